/*
 * Declares a deployment-diagram instance shape that is also a PresentationContainer. It reports
 * its minimum size, the bounds of itself and of its children, and how far it may move or overhang
 * on each side. It can also attach child presentations and relink relations of moved
 * presentations. Fixed spacing constants are declared alongside.
 */
package net.dalvavo.jmodel;

import net.dalvavo.golf.geom2D.GeomRectangle;

import java.util.List;

/**
 * Represents a InstanceSpecification
 * for deployment diagrams.
 *
 */
public interface NodeInstancePresentation extends InstancePresentation, PresentationContainer {

    String getName();
    double getHeight();
    double getInstanceMinimumWidth();

    double getTextWidth2();
    double getInstanceMinimumHeight();

    double getBoundsWidth();
    GeomRectangle getBounds8();
    GeomRectangle getChildrenBounds();
    void attachPresentation(JomtPresentation presentation);
    void relinkRelations(int delta, List<Presentation> movedPresens);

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
     * INSTANCE_HEADER_WIDTH and INSTANCE_LABEL_HEIGHT both equal INSTANCE_HEADER_HEIGHT at 15.0.
     * Like every interface constant, they are inlined into the classes that read them at compile
     * time.
     */
    double INSTANCE_HEADER_WIDTH = 15.0;
    double INSTANCE_LABEL_HEIGHT = 15.0;


    void adjustBounds();

    double getBoundsHeight();

    double getMaxRightSpace();

    double getMaxDownSpace();

    double getMaxLeftSpace();

    double getMaxUpSpace();

    double getOverhangRight();

    double getOverhangBottom();

    double getOverhangLeft();

    double getOverhangTop();

    double computeMinimumHeight();

    double computeMinimumWidth();

    String getDisplayName();
}
