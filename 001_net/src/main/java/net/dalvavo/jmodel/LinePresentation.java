/*
 * Declares a line shape that is both a diagram-interchange Shape and a JomtPresentation. It
 * exposes two end points, colour, decorations, arrows, bend style and lookups of style keys and
 * their default values.
 */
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

    Color getBaseColor();

    net.dalvavo.golf.widget.ColorValue getPaint();
    void setPaint(ColorValue paint);

    Point2 getStartPoint();
    void setStartPoint(Point2 point);

    Point2 getEndPoint();
    void setEndPoint(Point2 point);

    /**
     * Decorations, arrows, line type and bend style are plain int codes. This interface defines no
     * constants for them, so nothing here limits which values the setters accept.
     */
    int getStartDecoration();

    int getLineType();
    void setStartDecoration(int decoration);

    void setLineType(int newLinetype);

    int getEndDecoration();

    int getStartArrow();
    void setEndDecoration(int decoration);

    void setStartArrow(int newStartArrow);

    int getBendStyle();

    int getEndArrow();
    void setBendStyle(int bend);

    void setEndArrow(int newEndArrow);

    void setPoints(Point2 pt1, Point2 pt2);


    net.dalvavo.golf.geom2D.GeomRectangle getBoundingRectangle();

    boolean isStyleKey(String styleKey);

    String createStyleKey(String styleName);

    String getStyleKey(String styleName);

    String getDefaultStyleValue(String styleKey);
}
