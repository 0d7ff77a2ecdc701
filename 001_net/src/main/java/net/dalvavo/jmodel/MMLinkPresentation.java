package net.dalvavo.jmodel;

import net.dalvavo.golf.geom2D.Point2;

/**
 * Interface for MindMap link presentation.
 * 
 *
 */
public interface MMLinkPresentation extends BinaryRelationPresentation, MindMapElementPresentation {

    /**
     * @return start topic
     */
    MMTopicPresentation getFromTopic();

    /**
     * @return end topic
     */
    MMTopicPresentation getToTopic();

    /**
     * @return start point
     */
    Point2 getFromPoint();

    /**
     * @param point
     */
    void setFromPoint(Point2 point);

    /**
     * @return end point
     */
    Point2 getToPoint();

    /**
     * @param point
     */
    void setToPoint(Point2 point);

    /**
     * @param key
     * @param point
     */
    void putPoint(String key, Point2 point);

    /**
     * Start and end points are computed from the same pair of topics, passed in the same order.
     */
    Point2 computeStartPoint(MMTopicPresentation tp1, MMTopicPresentation tp2);
    Point2 computeEndPoint(MMTopicPresentation tp1, MMTopicPresentation tp2);

    /**
     * Width of the given string. countLines gives the line count for multi-line text.
     */
    double measureTextWidth(String str);

    int countLines(String text);

}
