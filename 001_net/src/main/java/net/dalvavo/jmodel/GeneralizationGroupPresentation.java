/*
 * Declares a composite view that gathers several generalizations toward one supertype, with a
 * horizontal or vertical direction code, a center point, a joint position and separate x and y
 * offsets.
 */
package net.dalvavo.jmodel;

import java.util.List;

import net.dalvavo.golf.geom2D.Point2;

public interface GeneralizationGroupPresentation extends
        CompositeJomtPresentation {

    /**
     * The only direction codes this interface defines; getDirection and setDirection use plain
     * ints rather than an enum.
     */
    public static final int DIRECTION_HORIZONTAL = 0;
    public static final int DIRECTION_VERTICAL = 1;

    public abstract int getDirection();

    public abstract void setDirection(int direction);

    public abstract Point2 getCenter();

    public abstract void setCenter(Point2 center);

    public abstract List<GeneralizationPresentation> getGeneralizations();

    public abstract Presentation getSupertype();

    public abstract double getOffsetX();

    public abstract void setOffsetX(double offsetX);

    public abstract double getOffsetY();

    public abstract void setOffsetY(double offsetY);

    public abstract Point2 getJoint();

    /**
     * Takes the joint as two coordinates, while getJoint returns it as a Point2.
     */
    public abstract void setJointPosition(double x, double y);

}
