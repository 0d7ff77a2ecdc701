/*
 * Declares a deployment-diagram node shape that is both a classifier presentation and a container.
 * It reports minimum sizes, body and label geometry, move limits and extents on each side, and it
 * can add children and relations.
 */
package net.dalvavo.jmodel;

import net.dalvavo.golf.geom2D.GeomRectangle;

import java.util.List;

/**
 * Represents a UML Deployment diagram node.
 *
 */
public interface NodePresentation extends ClassifierPresentation, PresentationContainer {

    double getNodeMinimumWidth();

    double getLabelWidth();
    double getNodeMinimumHeight();

    double getBoundsWidth2();
    GeomRectangle getBounds9();
    GeomRectangle getBodyBlockRect();
    void addChild(JomtPresentation childPresentation);
    /**
     * addRelations takes an int depth together with the full presentation list.
     * NodeInstancePresentation declares a similar pair, attachPresentation and relinkRelations,
     * with an int delta instead.
     */
    void addRelations(int depth, List<Presentation> allPresentations);

    /**
     * Horizontal padding.
     */
    double PADDING_X = 8.0;
    /**
     * Vertical padding.
     */
    double PADDING_Y = 8.0;

    /**
     * Minimum gap.
     */
    double MIN_GAP = 0.0;
    /**
     * Header height.
     */
    double HEADER_HEIGHT = 15.0;


    void setStereotypeVisibility(boolean visible);

    void updateSize();

    double getMaxRightMove();

    double getMaxDownMove();

    double getMaxLeftMove();

    double getMaxUpMove();

    double getLeftExtent();

    double getTopExtent();

    double getRightExtent();

    double getBottomExtent();
}
