/*
 * Declares the points, child shapes and anchor links of an association class shape.
 */
package net.dalvavo.jmodel;

import java.util.List;

import net.dalvavo.golf.geom2D.Point2;

public interface AssociationClassPresentation extends ClassifierPresentation {

	List<Point2> getPoints();

	List<Presentation> getChildPresentations2();

	List<AssociationClassAnchorPresentation> getAnchorPresentations();
}
