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

	boolean isAllActionVisibility();

	void setAllActionVisibility(boolean newAllActionVisibility);

	double getMaxLabelWidth();

	List<String[]> getActionLabels();


	double getRegionMinY(int regionIndex);

	double getRegionMaxY(int regionIndex);

	List<Double> getHorizontalOffsets();

	/**
	 * Horizontal and vertical region counts are declared separately from getRegionCount.
	 */
	public abstract int getHorizontalRegionCount();

	GeomRectangle getRegionBounds();

	double getMinimumWidth2();

	GeomRectangle getBounds3();

	double getMinimumHeight2();

	public abstract State getState();

	double getRegionLeftX(int regionIndex);

	double getRegionRightX(int regionIndex);

	List<Double> getVerticalOffsets();

	public abstract int getVerticalRegionCount();

	boolean isDepthBeingSet();

	void removeHorizontalOffset(int index);

	void removeVerticalOffset(int index);

	void updateTransitionDepths(int depth, List<Transition> trns);

	void setSettingDepth(boolean isSettingDepth);

	void updateIncidentTransitionDepths(Vertex vertex);

	void addHorizontalRegion();

	void addVerticalRegion();

	boolean validate(DiagnosticChain diagnostics, Map<Object, Object> context);

	int getActionCount();

	public abstract GeomRectangle getRegionBoundsAt(int index);

	void updateEntryExitPoints(GeomRectangle old, GeomRectangle newBounds);

	double getBoundsHeight();

	double getBoundsWidth();

	void relayout();


	Point2 getPosition();

	int getRegionCount();
}
