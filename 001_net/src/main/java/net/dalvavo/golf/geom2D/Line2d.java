package net.dalvavo.golf.geom2D;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * A line segment of doubles; the "Line2d" data type.
 */
public class Line2d extends Line2D.Double {
	private static final long serialVersionUID = 1L;

	public Line2d(double x1, double y1, double x2, double y2) {
		super(x1, y1, x2, y2);
	}

	public Line2d(Point2D p1, Point2D p2) {
		super(p1, p2);
	}

	/** The angle in radians of the direction from the first point to the second. */
	public double getAngle() {
		return Math.atan2(y2 - y1, x2 - x1);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Line2d)) {
			return false;
		}
		Line2d l = (Line2d) o;
		return x1 == l.x1 && y1 == l.y1 && x2 == l.x2 && y2 == l.y2;
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(new double[] { x1, y1, x2, y2 });
	}
}
