package net.dalvavo.jmodel;

import net.dalvavo.golf.geom2D.Point2;

/**
 * Interface for MindMap boundary presentation.
 * 
 *
 */
public interface MMBoundaryPresentation extends MindMapElementPresentation, RectPresentation {

    /**
     * @return topic
     */
    MMTopicPresentation getTopic();

    /**
     * @param topic
     */
    void setTopic(MMTopicPresentation topic);

    /**
     * @return true if boundary is visible
     */
    boolean isVisible();

    /**
     * @param visible
     */
    void setVisible(boolean visible);

    /**
     * @return corner points of boundary
     */
    Point2[] getCorners();

}
