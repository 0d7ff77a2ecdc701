package net.dalvavo.notation;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.Point;
import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model.
 *
 * @see net.dalvavo.notation.NotationPackage
 * @generated
 */
public interface NotationFactory extends EFactory {
	NotationFactory eINSTANCE = net.dalvavo.notation.impl.NotationFactoryImpl.init();

	/**
	 * The singleton instance of the factory, under its second name.
	 */
	NotationFactory INSTANCE = eINSTANCE;

	DiagramElement createDiagramElement();

	Shape createShape();

	GraphicalShape createGraphicalShape();

	ImageShape createImageShape();

	Edge createEdge();

	EdgeLabel createEdgeLabel();

	Diagram createDiagram();

	Style createStyle();

	Location createLocation();

	Vector createVector();

	Size createSize();

	AnchorConstraint createAnchorConstraint();

	RatioAnchor createRatioAnchor();

	SideAnchor createSideAnchor();

	Line createLine();

	RightAngleLine createRightAngleLine();

	DirectedRightAngleLine createDirectedRightAngleLine();

	Curve createCurve();

	RightAngleCurve createRightAngleCurve();

	Location createLocation(double x, double y);

	Vector createVector(double x, double y);

	Size createSize(double width, double height);

	RatioAnchor createRatioAnchor(double xRatio, double yRatio);

	/**
	 * Returns a ratio anchor at the given point of the given bounds, which must have a positive
	 * width and height.
	 */
	RatioAnchor createAnchor(Bounds bounds, Point point);

	/**
	 * Returns an anchor at the centre of an element.
	 */
	RatioAnchor createDefaultAnchor();

	NotationPackage getNotationPackage();
}
