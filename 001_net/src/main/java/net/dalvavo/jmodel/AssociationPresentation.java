/*
 * Declares an association path that combines a binary relation with a name direction. It exposes
 * paired source and target accessors for aggregation, navigability, ends, labels, end points,
 * margins and flip state. It also exposes qualifier boxes, the center labels and their visibility,
 * and the computation of end points and label points from two coordinates.
 */
package net.dalvavo.jmodel;

import java.util.List;

import net.dalvavo.golf.geom2D.Point2;

import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Property;

public interface AssociationPresentation extends BinaryRelationNameDirectionPresentation, BinaryRelationPresentation {

	AggregationKind getSourceAggregation();

	AggregationKind getTargetAggregation();

	boolean isSourceNavigable();

	boolean isTargetNavigable();

	List<QualifierBoxPresentation> getQualifierBoxes();

	Property getSourceEnd();

	Property getTargetEnd();

	List<LabelPresentation> getSourceLabels();

	List<LabelPresentation> getTargetLabels();

	Point2 getSourceEndPoint();

	Point2 getTargetEndPoint();

	double getSourceMarginX();

	double getSourceMarginY();

	double getTargetMarginX();

	double getTargetMarginY();

	List<LabelPresentation> getCenterLabels();

	boolean isCenterLabelShown();

	void setCenterLabelShown(boolean f);

	boolean isSourceLabelShown();

	void setSourceLabelShown(boolean f);

	boolean isTargetLabelShown();

	boolean isPropertyFlippedUnused();

	void setTargetLabelShown(boolean f);

	void setVisibilityShownUnused(boolean isFlipped);

	boolean isSourceFlipped();

	boolean isTargetFlipped();

	/**
	 * The two compute pairs, for end points and for label points, take the same two double
	 * arguments for the source and the target.
	 */
	Point2 computeSourceEndPoint(double f, double f2);

	Point2 computeTargetEndPoint(double f, double f2);

	Point2 computeSourceLabelPoint(double f, double f2);

	Point2 computeTargetLabelPoint(double f, double f2);


	/**
	 * Reports whether the given style key applies to this association.
	 */
	boolean isStyleKeySupported(String styleKey);
}
