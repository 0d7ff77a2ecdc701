/*
 * Declares the contract for a UML State drawn as a container of presentations, with a name area,
 * internal actions and a grid of regions. Regions are addressed by int index and counted
 * separately along horizontal and vertical directions. Each region has position, size and bounds
 * getters, and there are add, remove and layout operations for regions. Geometry constants shared
 * by all implementors fix the margins, corner radius, name height and minimum width.
 */
package net.dalvavo.jmodel;

import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.Transition;
import org.eclipse.uml2.uml.Vertex;

public interface StatePresentation extends PresentationContainer, StateVertexPresentation {
	static final double STATE_CORNER_RADIUS = 10.0D;
	static final double STATE_NAME_MARGIN = 3.0D;
	/**
	 * The name height of 27 and the name margin of 3 are diagram units shared by every
	 * implementor, and since interface constants are inlined into callers, editing them means
	 * recompiling those callers.
	 */
	static final double STATE_NAME_HEIGHT = 27.0D;
	static final double STATE_MIN_WIDTH = 50.0D;
	static final double STATE_REGION_MARGIN = 10.0D;
	static final double STATE_INTERNAL_MARGIN = 10.0D;
	static final double STATE_BORDER_OFFSET = 0.0D;
	static final double STATE_LINE_SPACING = 3.0D;
	static final double STATE_COMPARTMENT_MARGIN = 5.0D;

	public abstract boolean isRegionVisible();

	boolean isAllActionVisibility();

	public abstract void setRegionVisible(boolean visible);

	void setAllActionVisibility(boolean newAllActionVisibility);

	public abstract double getNameHeight();

	double getMaxLabelWidth();

	List<String[]> getActionLabels();


	/**
	 * Region accessors come in two naming sets, one taking index and one taking regionIndex, and
	 * both are plain int positions with no range stated here.
	 */
	public abstract double getRegionX(int index);

	double getRegionMinY(int regionIndex);

	public abstract double getRegionY(int index);

	double getRegionMaxY(int regionIndex);

	/**
	 * Widths, heights and offsets are returned as lists of boxed Double values.
	 */
	public abstract List<Double> getRegionWidths();

	List<Double> getHorizontalOffsets();

	public abstract int getHorizontalRegionCount();

	GeomRectangle getRegionBounds();

	public abstract double getInternalWidth();

	public abstract GeomRectangle getNameBounds();

	double getMinimumWidth2();

	public abstract GeomRectangle getInternalBounds();

	GeomRectangle getBounds3();

	public abstract double getInternalHeight();

	double getMinimumHeight2();

	public abstract State getState();

	public abstract double getRegionHeight(int index);

	double getRegionLeftX(int regionIndex);

	public abstract double getRegionWidth(int index);

	double getRegionRightX(int regionIndex);

	public abstract List<Double> getRegionHeights();

	List<Double> getVerticalOffsets();

	public abstract int getVerticalRegionCount();

	public abstract boolean isComposite();

	boolean isDepthBeingSet();

	public abstract void addRegion(int index);

	void removeHorizontalOffset(int index);

	public abstract void removeRegion(int index);

	void removeVerticalOffset(int index);

	/**
	 * Depth updates take an explicit depth and a transition list, while
	 * updateIncidentTransitionDepths takes a single Vertex.
	 */
	void updateTransitionDepths(int depth, List<Transition> trns);

	public abstract void setInternalActionsVisible(boolean visible);

	void setSettingDepth(boolean isSettingDepth);

	public abstract void addSubvertex(Vertex vertex);

	void updateIncidentTransitionDepths(Vertex vertex);

	public abstract void layoutRegions();

	void addHorizontalRegion();

	public abstract void updateRegions();

	void addVerticalRegion();

	boolean validate(DiagnosticChain diagnostics, Map<Object, Object> context);

	int getActionCount();

	public abstract GeomRectangle getRegionBoundsAt(int index);

	void updateEntryExitPoints(GeomRectangle old, GeomRectangle newBounds);

	double getBoundsHeight();

	double getBoundsWidth();

	void relayout();


	public abstract Point2 getNamePosition();

	Point2 getPosition();

	int getRegionCount();
}
