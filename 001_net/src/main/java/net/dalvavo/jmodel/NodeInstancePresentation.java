package net.dalvavo.jmodel;

import validation.Bounds2;

import java.util.List;

/**
 * Represents a InstanceSpecification
 * for deployment diagrams.
 *
 */
public interface NodeInstancePresentation extends InstancePresentation, PresentationContainer {

    /**
     * These accessors are prefixed with Instance, so they stay distinct from the Node-prefixed
     * members of NodePresentation.
     */
    String getName();
    double getHeight();
    double getInstanceMinimumWidth();
    double getInstanceMinimumHeight();
    Bounds2 getInstanceInnerBounds();
    Bounds2 getInstanceOuterBounds();
    void attachInstanceChild(JomtPresentation pres);
    /**
     * The int order is passed together with an already sorted presentation list.
     */
    void arrangeInstanceChildren(int order, List<Presentation> sorted);

    /**
     * Horizontal padding.
     */
    double INSTANCE_PADDING_X = 8.0;
    /**
     * Vertical padding.
     */
    double INSTANCE_PADDING_Y = 8.0;
    /**
     * Horizontal margin.
     */
    double INSTANCE_MARGIN_X = 4.0;
    /**
     * Vertical margin.
     */
    double INSTANCE_MARGIN_Y = 4.0;
    /**
     * Minimum gap.
     */
    double INSTANCE_MIN_GAP = 0.0;

    /**
     * Header height.
     */
    double INSTANCE_HEADER_HEIGHT = 15.0;

    /**
     * Header width and label height both equal INSTANCE_HEADER_HEIGHT (15.0).
     */
    double INSTANCE_HEADER_WIDTH = 15.0;
    double INSTANCE_LABEL_HEIGHT = 15.0;

}
