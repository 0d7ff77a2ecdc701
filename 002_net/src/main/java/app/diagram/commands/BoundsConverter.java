/*
 * Copies x, y, width and height between DC bounds and points and the golf and AWT geometry types,
 * with no scaling or rounding.
 */
package app.diagram.commands;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;

/**
 * Conversions between DC bounds and points and the golf geometry types. Each result is a new
 * object; a null input gives null.
 */
public class BoundsConverter {

	public static GeomRectangle toRectangle(Bounds bounds) {
		return bounds == null ? null
				: new GeomRectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
	}

	public static Bounds toBounds(Rectangle2D rectangle) {
		return rectangle == null ? null
				: DCFactory.eINSTANCE.createBounds(rectangle.getX(), rectangle.getY(), rectangle.getWidth(),
						rectangle.getHeight());
	}

	public static Point2 toPoint2D(Point point) {
		return point == null ? null : new Point2(point.getX(), point.getY());
	}

	/**
	 * Unlike the single-value methods, a null list throws NullPointerException at points.size(),
	 * while a null element becomes a null entry.
	 */
	public static List<Point2> toAnchors(List<Point> points) {
		List<Point2> result = new ArrayList<>(points.size());
		for (Point point : points) {
			result.add(toPoint2D(point));
		}
		return result;
	}

	public static Point2[] toPoint2DArray(List<Point> points) {
		// The zero-length array only supplies the element type; toArray allocates an array of the
		// right size.
		return toAnchors(points).toArray(new Point2[0]);
	}

	public static List<Point> toPoints(List<? extends java.awt.geom.Point2D> points) {
		List<Point> result = new ArrayList<>(points.size());
		for (java.awt.geom.Point2D point : points) {
			// Accepts any AWT Point2D subtype, e.g. Point2D.Double(1.5, 2) becomes a DC point at
			// (1.5, 2.0).
			result.add(DCFactory.eINSTANCE.createPoint(point.getX(), point.getY()));
		}
		return result;
	}
}
