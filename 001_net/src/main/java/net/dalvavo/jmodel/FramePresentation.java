/*
 * Declares a frame: a labelled presentation that contains others, with size limits, margins,
 * padding and text fragments, plus queries for minimum sizes, label and name widths, and how far
 * content extends on each of the four sides.
 */
package net.dalvavo.jmodel;

public interface FramePresentation extends LabelPresentation,
        PresentationContainer {

    /**
     * An int bound of Integer.MAX_VALUE, kept apart from the double MAX_WIDTH and MAX_HEIGHT
     * limits below.
     */
    public static final int MAX_SIZE = Integer.MAX_VALUE;

    public static final double MARGIN_LEFT = 5;
    public static final double MARGIN_TOP = 5;
    public static final double DEFAULT_WIDTH4 = 320;
    public static final double DEFAULT_HEIGHT4 = 240;
    public static final double MAX_WIDTH = 640;
    public static final double MAX_HEIGHT = 480;
    public static final double PADDING_X = 15;
    public static final double PADDING_Y = 15;
    public static final String OPEN_PAREN = "(";
    public static final String CLOSE_PAREN = ")";
    public static final String SPACE = " ";
    public static final String INDENT = "   ";

    public abstract double getMinimumWidth3();

    public abstract double getMinimumHeight3();

    public abstract String getTitle();

    public abstract double getLabelWidth();

    public abstract double getLabelHeight();


    double getMinWidth4();

    void updateBounds2();

    /**
     * Receives the bounds both before and after a change, not only the new rectangle.
     */
    void relocatePoints(net.dalvavo.golf.geom2D.GeomRectangle oldBounds, net.dalvavo.golf.geom2D.GeomRectangle newBounds);

    double getNameWidth();

    double getBottomExtent();

    double getLeftExtent();

    double getRightExtent();

    double getTopExtent();

    double getMinHeight4();
}
