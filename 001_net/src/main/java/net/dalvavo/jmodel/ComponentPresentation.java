/*
 * Declares a component box that can hold child presentations. It adds icon and port measures,
 * left, right, outer and child bounds, and per-side free space and minimum gaps.
 */
package net.dalvavo.jmodel;

import net.dalvavo.golf.geom2D.GeomRectangle;

import java.util.List;

public interface ComponentPresentation extends ClassifierPresentation, PresentationContainer {
	public static final double ICON_WIDTH = 8.0;
	public static final double ICON_HEIGHT = 8.0;
	public static final double ICON_MARGIN = 4.0;
	public static final double ICON_PADDING = 4.0;
	public static final double MIN_LEFT = 0.0;
	public static final double MIN_TOP = 0.0;
	public static final double MIN_CONTENT_WIDTH = 21.0;
	public static final double MIN_CONTENT_HEIGHT = 15.0;
	public static final double LABEL_HEIGHT = 15.0;
	
	public double getPortWidth();

	double getLabelWidth();

	public double getPortHeight();

	double getBoundsWidth();

	public GeomRectangle getLeftBounds();

	public GeomRectangle getRightBounds();

	GeomRectangle getOuterBounds();

	GeomRectangle getChildBounds();

	void clampChildDepths(int depth, List<Presentation> controlJoints);

	void adjustBounds();

	/**
	 * The getSpace queries and the getMin...Gap queries each come as right, bottom, left and top,
	 * one value per side.
	 */
	double getSpaceRight();

	double getSpaceBottom();

	double getSpaceLeft();

	double getSpaceTop();

	double getMinRightGap();

	double getMinBottomGap();

	double getMinLeftGap();

	double getMinTopGap();
}
