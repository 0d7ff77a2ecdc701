package net.dalvavo.golf.geom2D;

import java.awt.geom.Rectangle2D;

/**
 * A rectangle of doubles; the "Rectangle2d" data type.
 */
public class GeomRectangle extends Rectangle2D.Double {
	private static final long serialVersionUID = 1L;

	public GeomRectangle() {
	}

	public GeomRectangle(double x, double y, double w, double h) {
		super(x, y, w, h);
	}

	public Point2 getLocation() {
		return new Point2(x, y);
	}

	/**
	 * Returns where the segment from (x1, y1) to (x2, y2) first crosses this rectangle's border,
	 * or null when it does not cross it.
	 */
	public Point2 intersectSegment(double x1, double y1, double x2, double y2) {
		double[][] edges = { { x, y, x + width, y }, { x + width, y, x + width, y + height },
				{ x + width, y + height, x, y + height }, { x, y + height, x, y } };
		Point2 best = null;
		double bestT = java.lang.Double.MAX_VALUE;
		double dx = x2 - x1, dy = y2 - y1;
		for (double[] e : edges) {
			double ex = e[2] - e[0], ey = e[3] - e[1];
			double den = dx * ey - dy * ex;
			if (den == 0) {
				continue;
			}
			double t = ((e[0] - x1) * ey - (e[1] - y1) * ex) / den;
			double u = ((e[0] - x1) * dy - (e[1] - y1) * dx) / den;
			if (t >= 0 && t <= 1 && u >= 0 && u <= 1 && t < bestT) {
				bestT = t;
				best = new Point2(x1 + t * dx, y1 + t * dy);
			}
		}
		return best;
	}

	@Override
	public GeomRectangle clone() {
		return (GeomRectangle) super.clone();
	}
}
