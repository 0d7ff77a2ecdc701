package net.dalvavo.jmodel;

import java.awt.Color;

import net.dalvavo.dd.di.Shape;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.widget.ColorValue;

/**
 * Abstract base interface for the Presentation of a Line.
 * Represents presentation of Line
 * Provides information of Line presentation such as color and position.
 *
 */
public interface LinePresentation extends Shape, JomtPresentation {

    /**
     * getColor returns a java.awt.Color, while the ColorValue accessors below store the widget
     * color value.
     */
    Color getColor();

    ColorValue getColorValue();
    void setColorValue(ColorValue colorValue);

    Point2 getStartPoint();
    void setStartPoint(Point2 point);

    Point2 getEndPoint();
    void setEndPoint(Point2 point);

    /**
     * Start and end decorations are int codes set independently for each end.
     */
    int getStartDecoration();
    void setStartDecoration(int decoration);

    int getEndDecoration();
    void setEndDecoration(int decoration);

    int getBendStyle();
    void setBendStyle(int bend);

    /**
     * Sets both endpoints in one call.
     */
    void setEndpoints(Point2 startPoint, Point2 endPoint);

}
