/*
 * Computes the axis-aligned bounding box of a graphical element as a Bounds value. Each shape case
 * reads its geometry through GeometryUtil, which prefers values held in an EdgeLayoutStore over
 * the model's own features, and turns that geometry into an x, y, width, height box; groups merge
 * their members' boxes. The store sits in a field of the shared instance for one calculateBounds
 * call and is restored afterwards, so a nested call with another store does not leak into the
 * outer one. Recursion inside a calculation goes through super.doSwitch, because the overridden
 * doSwitch resets the store to null.
 */
package app.diagram.commands;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.dg.Ellipse;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Image;
import net.dalvavo.dd.dg.Line;
import net.dalvavo.dd.dg.Polyline;
import net.dalvavo.dd.dg.Rectangle;
import net.dalvavo.dd.dg.Text;

import org.eclipse.emf.ecore.EObject;

public class BoundsCalculator extends ElementSwitch<Bounds> {

	/**
	 * The shared instance of the bounds calculator.
	 */
	public static BoundsCalculator INSTANCE = new BoundsCalculator();

	/**
	 * Store consulted by the box methods during the current calculation; null means GeometryUtil
	 * reads only the model features.
	 */
	private EdgeLayoutStore anchorContext;

	public Bounds boundsOf(EObject eObject) {
		return calculateBounds(eObject, null);
	}

	/**
	 * Swaps in the given store for one switch pass and puts the previous one back in finally, even
	 * when a case throws.
	 */
	public Bounds calculateBounds(EObject eObject, EdgeLayoutStore anchorContext) {
		EdgeLayoutStore oldContext = this.anchorContext;
		try {
			this.anchorContext = anchorContext;
			return (Bounds) super.doSwitch(eObject);
		} finally {
			this.anchorContext = oldContext;
		}
	}

	protected EdgeLayoutStore getContext() {
		return anchorContext;
	}

	/**
	 * Members whose box is null are skipped, so an empty group, or one with no measurable member,
	 * yields null. Members are measured through super.doSwitch, so they use the same store as the
	 * group.
	 */
	public Bounds getGroupBox(Group group) {
		Bounds bounds = null;
		for (GraphicalElement child : group.getMembers()) {
			Bounds childBounds = (Bounds) super.doSwitch(child);
			if (childBounds != null) {
				if (bounds == null) {
					bounds = childBounds;
				} else {
					bounds = BoundsMerger.merge(bounds, childBounds);
				}
			}
		}
		return bounds;
	}

	public Bounds getEllipseBox(Ellipse ellipse) {
		Point center = GeometryUtil.getCenter(ellipse, getContext());
		Dimension radii = GeometryUtil.getRadii(ellipse, getContext());
		// The center is the middle and the radii are half-extents: center (50,30) with radii
		// (20,10) gives x 30, y 20, width 40, height 20.
		double x = center.getX() - radii.getWidth();
		double y = center.getY() - radii.getHeight();
		double width = radii.getWidth() * 2;
		double height = radii.getHeight() * 2;
		return DCFactory.eINSTANCE.createBounds(x, y, width, height);
	}

	public Bounds getImageBox(Image image) {
		Bounds imageBounds = GeometryUtil.getImageBounds(image, getContext());
		return DCFactory.eINSTANCE.copyBounds(imageBounds);
	}

	public Bounds getLineBox(Line line) {
		Point startPoint = GeometryUtil.getStartPoint(line, getContext());
		Point endPoint = GeometryUtil.getEndPoint(line, getContext());
		// Taking min and max per axis keeps the box right whichever end lies left or above: start
		// (10,40) and end (30,5) give (10,5,20,35).
		double x = Math.min(startPoint.getX(), endPoint.getX());
		double y = Math.min(startPoint.getY(), endPoint.getY());
		double maxX = Math.max(startPoint.getX(), endPoint.getX());
		double maxY = Math.max(startPoint.getY(), endPoint.getY());
		return DCFactory.eINSTANCE.createBounds(x, y, maxX - x, maxY - y);
	}

	public Bounds getPolylineBox(Polyline polyline) {
		return boundsOfPoints(GeometryUtil.getPoints(polyline, getContext()));
	}

	public Bounds getRectangleBox(Rectangle rectangle) {
		Bounds bounds = GeometryUtil.getRectangleBounds(rectangle, getContext());
		return DCFactory.eINSTANCE.copyBounds(bounds);
	}

	public Bounds getTextBox(Text text) {
		Bounds textBounds = GeometryUtil.getTextBounds(text, getContext());
		// Pads the text box by 10 on the left and by 4 above and below; the width grows by 18, so
		// the right edge ends 8 past the text. Text bounds (100,50,40,12) give (90,46,58,20).
		double left = textBounds.getX() - 10.0;
		double top = textBounds.getY() - 4.0;
		double width = textBounds.getWidth() + 20.0 - 2.0;
		double height = textBounds.getHeight() + 4.0 + 4.0;
		return DCFactory.eINSTANCE.createBounds(left, top, width, height);
	}

	/**
	 * With no points the extremes keep their starting infinities, giving an origin at positive
	 * infinity and a width and height of negative infinity.
	 */
	public static Bounds boundsOfPoints(Iterable<Point> points) {
		double left = Double.POSITIVE_INFINITY;
		double top = Double.POSITIVE_INFINITY;
		double right = Double.NEGATIVE_INFINITY;
		double bottom = Double.NEGATIVE_INFINITY;
		for (Point p : points) {
			left = Math.min(left, p.getX());
			top = Math.min(top, p.getY());
			right = Math.max(right, p.getX());
			bottom = Math.max(bottom, p.getY());
		}
		return DCFactory.eINSTANCE.createBounds(left, top, right - left, bottom - top);
	}

	@Override
	public Object caseImage(Image object) {
		return getImageBox(object);
	}

	@Override
	public Object casePolyline(Polyline object) {
		return getPolylineBox(object);
	}

	@Override
	public Object caseLine(Line object) {
		return getLineBox(object);
	}

	@Override
	public Object caseText(Text object) {
		return getTextBox(object);
	}

	@Override
	public Object caseEllipse(Ellipse object) {
		return getEllipseBox(object);
	}

	@Override
	public Object caseRectangle(Rectangle object) {
		return getRectangleBox(object);
	}

	@Override
	public Object caseGroup(Group object) {
		return getGroupBox(object);
	}

	/**
	 * Entry through doSwitch always starts without a store, because boundsOf passes null; callers
	 * that need a store use calculateBounds.
	 */
	@Override
	public Bounds doSwitch(EObject eObject) {
		return boundsOf(eObject);
	}

}
