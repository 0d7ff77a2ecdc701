package net.dalvavo.jmodel;

import validation.Bounds2;

import java.util.List;

/**
 * Represents a UML Deployment diagram node.
 *
 */
public interface NodePresentation extends ClassifierPresentation, PresentationContainer {

    /**
     * Same shape as the Instance-prefixed methods of NodeInstancePresentation, but with
     * Node-prefixed names.
     */
    double getNodeMinimumWidth();
    double getNodeMinimumHeight();
    Bounds2 getNodeInnerBounds();
    Bounds2 getNodeOuterBounds();
    void attachNodeChild(JomtPresentation pres);
    /**
     * The int order is passed with an already sorted presentation list.
     */
    void arrangeNodeChildren(int order, List<Presentation> sorted);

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

}
