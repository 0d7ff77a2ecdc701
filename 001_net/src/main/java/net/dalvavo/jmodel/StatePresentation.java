package net.dalvavo.jmodel;

import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.Transition;
import org.eclipse.uml2.uml.Vertex;

/**
 * State presentation that is also a container and a state vertex. Its constants are shared by
 * every implementer.
 */
public interface StatePresentation extends PresentationContainer, StateVertexPresentation {
	static final double STATE_CORNER_RADIUS = 10.0D;
	static final double STATE_NAME_MARGIN = 3.0D;
	static final double STATE_NAME_HEIGHT = 27.0D;
	static final double STATE_MIN_WIDTH = 50.0D;
	static final double STATE_REGION_MARGIN = 10.0D;
	static final double STATE_INTERNAL_MARGIN = 10.0D;
	/**
	 * STATE_BORDER_OFFSET is zero, so adding it changes nothing.
	 */
	static final double STATE_BORDER_OFFSET = 0.0D;
	static final double STATE_LINE_SPACING = 3.0D;
	static final double STATE_COMPARTMENT_MARGIN = 5.0D;

	public abstract boolean isRegionVisible();

	public abstract void setRegionVisible(boolean visible);

	public abstract double getNameHeight();

	public abstract List<String[]> getInternalActions();

	public abstract Point2 getNamePosition();

	/**
	 * Per-region values are read by index here, and as boxed Double lists from getRegionWidths and
	 * getRegionHeights.
	 */
	public abstract double getRegionX(int index);

	public abstract double getRegionY(int index);

	public abstract List<Double> getRegionWidths();

	/**
	 * Horizontal and vertical region counts are declared separately from getRegionCount.
	 */
	public abstract int getHorizontalRegionCount();

	public abstract GeomRectangle getInternalBounds();

	public abstract double getInternalWidth();

	public abstract GeomRectangle getNameBounds();

	public abstract double getInternalHeight();

	public abstract State getState();

	public abstract double getRegionHeight(int index);

	public abstract double getRegionWidth(int index);

	public abstract List<Double> getRegionHeights();

	public abstract int getVerticalRegionCount();

	public abstract boolean isComposite();

	/**
	 * addRegion and removeRegion take a position index rather than a region object.
	 */
	public abstract void addRegion(int index);

	public abstract void removeRegion(int index);

	public abstract void moveTransitions(int index, List<Transition> transitions);

	public abstract void setInternalActionsVisible(boolean visible);

	public abstract void addSubvertex(Vertex vertex);

	public abstract void layoutRegions();

	public abstract void updateRegions();

	/**
	 * Follows the EMF validator signature: a boolean result, a diagnostics chain and a context
	 * map.
	 */
	public abstract boolean validateRegions(DiagnosticChain diagnostics, Map<Object, Object> context);

	public abstract int getRegionCount();

	public abstract GeomRectangle getRegionBounds(int index);
}
