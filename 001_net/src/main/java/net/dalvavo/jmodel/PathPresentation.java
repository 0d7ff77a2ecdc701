/*
 * Defines a routed edge that joins the diagram-interchange Edge with JomtPresentation. It exposes
 * the route as control points, bend points, segments and an array, manages labels by index, and
 * offers geometry helpers such as pointAt and offsetPoints; reroute and updateLabels recompute the
 * route and the labels.
 */
package net.dalvavo.jmodel;

import java.util.List;

import net.dalvavo.dd.di.Edge;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.dd.di.DiagramElement;

public interface PathPresentation extends Edge, JomtPresentation {

    List<Point2> getControlPoints();

    LabelPresentation getLabel2();

    void setLabel2(LabelPresentation labelPresentation);

    Point2 getStartPoint();

    Point2 getEndPoint();

    List<Point2> getSegments();

    List<Point2> getBendPoints();

    Point2 getMidPoint();

    Point2[] getPointArray();

    List<LabelPresentation> getLabels();

    Point2 getLabelPosition();

    List<LabelPresentation> getAllLabels();

    void updateLabels();

    void reroute();

    Point2 pointAt(double positionAlongPath);

    Point2 pointOnPath(Point2[] points, double angle);

    LabelPresentation getLabelAt(int pathPosition);

    void setLabelIndex(int pathPosition);

    LabelPresentation removeLabelAt(int e);

    void moveLabel(int pathPosition);

    Point2[] offsetPoints(Point2[] points, double length);



}
