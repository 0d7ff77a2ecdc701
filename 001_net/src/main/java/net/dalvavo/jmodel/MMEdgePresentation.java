package net.dalvavo.jmodel;

import net.dalvavo.golf.geom2D.Point2;

/**
 * Interface for MindMap edge presentation.
 * 
 *
 */
public interface MMEdgePresentation extends MindMapElementPresentation, PathPresentation {

    /**
     * @return line style
     */
    int getLineStyle();

    /**
     * @return start point
     */
    Point2 getSourcePoint();

    /**
     * @param point
     */
    void setSourcePoint(Point2 point);

    /**
     * @return end point
     */
    Point2 getTargetPoint();

    /**
     * @param point
     */
    void setTargetPoint(Point2 point);

    /**
     * @return start topic
     */
    MMTopicPresentation getSourceTopic();

    /**
     * @param topic
     */
    void setSourceTopic(MMTopicPresentation topic);

    /**
     * @return end topic
     */
    MMTopicPresentation getTargetTopic();

}
