package net.dalvavo.golf.geom2D;

import java.awt.geom.Ellipse2D;

/**
 * An ellipse of doubles; the "Ellipse2d" data type.
 */
public class Ellipse2d extends Ellipse2D.Double {
	private static final long serialVersionUID = 1L;

	public Ellipse2d(double x, double y, double w, double h) {
		super(x, y, w, h);
	}

	/**
	 * The first point, going from (x1, y1) towards (x2, y2), where that segment crosses the
	 * outline, or null when it does not cross it.
	 */
	public Point2 crossPoint(double x1, double y1, double x2, double y2) {
		double a = getWidth() / 2, b = getHeight() / 2;
		if (a <= 0 || b <= 0) {
			return null;
		}
		double ex = (x1 - getCenterX()) / a, ey = (y1 - getCenterY()) / b;
		double dx = (x2 - x1) / a, dy = (y2 - y1) / b;
		double qa = dx * dx + dy * dy, qb = 2 * (ex * dx + ey * dy), qc = ex * ex + ey * ey - 1;
		double disc = qb * qb - 4 * qa * qc;
		if (qa == 0 || disc < 0) {
			return null;
		}
		double root = Math.sqrt(disc);
		for (double t : new double[] { (-qb - root) / (2 * qa), (-qb + root) / (2 * qa) }) {
			if (t >= 0 && t <= 1) {
				return new Point2(x1 + t * (x2 - x1), y1 + t * (y2 - y1));
			}
		}
		return null;
	}
}
