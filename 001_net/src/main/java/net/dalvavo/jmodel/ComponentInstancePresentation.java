/*
 * Declares an instance of a component, drawn as a box with an icon, side port areas and an inner
 * area. It adds queries for its size, how far it may move in each direction, and how far its
 * contents overflow each side.
 */
package net.dalvavo.jmodel;

import net.dalvavo.golf.geom2D.GeomRectangle;

import java.util.List;

public interface ComponentInstancePresentation extends InstancePresentation, PresentationContainer {
	/**
	 * These have the same names and values as ComponentPresentation's constants but are declared
	 * separately, so editing one set leaves the other unchanged.
	 */
	public static final double ICON_WIDTH = 8.0;
	public static final double ICON_HEIGHT = 8.0;
	public static final double ICON_MARGIN = 4.0;
	public static final double ICON_PADDING = 4.0;
	public static final double MIN_LEFT = 0.0;
	public static final double MIN_TOP = 0.0;
	public static final double MIN_CONTENT_WIDTH = 21.0;
	public static final double MIN_CONTENT_HEIGHT = 15.0;
	public static final double LABEL_HEIGHT = 15.0;
	
	String getDisplayLabel();

	public double getHeight();

	public double getPortWidth();

	double getTextWidth3();

	public double getPortHeight();

	double getBoundsWidth();

	public GeomRectangle getLeftBounds();

	public GeomRectangle getRightBounds();

	GeomRectangle getInnerBounds();


	void connectRelations(int depth, List<Presentation> relatedLines);

	void updateSize();

	double getBoundsHeight();

	double getMaxLeftMove();

	double getMaxUpMove();

	double getMaxRightMove();

	double getMaxDownMove();

	double getOverflowRight();

	double getOverflowBottom();

	double getOverflowLeft();

	double getOverflowTop();

	double computeMinHeight();

	double computeMinWidth();
}
