/*
 * Declares an activity parameter node shape made of a rectangle, a name label and a type label. It
 * can show type and ordering, and it is independent of swimlanes.
 */
package net.dalvavo.jmodel;

import java.util.Map;

import net.dalvavo.golf.geom2D.GeomRectangle;

import org.eclipse.emf.common.util.DiagnosticChain;

public interface ActivityParameterNodePresentation extends ObjectNodePresentation, SwimlaneIndependable {
	/**
	 * Default edge length of the parameter square, in the same units as the other layout
	 * constants.
	 */
	double DEFAULT_PARAMETER_SIZE = 20d;

	RectPresentation getRectangle();

	void setRectangle(RectPresentation pp1);

	/**
	 * Takes two rectangles that set the shape's corners.
	 */
	void setCorners(GeomRectangle or, GeomRectangle or2);
	
	boolean isTypeShown();

	boolean isOrderingShown();

	/**
	 * Follows EMF's validation pattern: it reports problems to the DiagnosticChain and returns
	 * whether the shape is valid.
	 */
	boolean validateParameter(DiagnosticChain dc, Map<Object, Object> map);

	LabelPresentation getNameLabel();

	void setNameLabel(LabelPresentation pp1);

	LabelPresentation getTypeLabel();

	void setTypeLabel(LabelPresentation pp1);

	void setFlagged(boolean flagged);

}
