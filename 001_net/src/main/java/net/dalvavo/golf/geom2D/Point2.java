package net.dalvavo.golf.geom2D;

import java.awt.geom.Point2D;

/**
 * A 2-D point of doubles; the "Pnt2d" data type.
 */
public class Point2 extends GeomPointBase {
	private static final long serialVersionUID = 1L;

	public Point2() {
	}

	public Point2(double x, double y) {
		super(x, y);
	}

	public Point2(Point2D p) {
		super(p);
	}

	public void moveTo(double x, double y) {
		setLocation(x, y);
	}

	public void copyFrom(Point2D p) {
		setLocation(p);
	}

	/** Moves this point by d. */
	public void translate(Point2D d) {
		add(d);
	}

	/** Moves this point by d. */
	public void translateBy(Point2D d) {
		add(d);
	}

	/** Moves this point by -p, leaving the offset from p. */
	public void subtract(Point2D p) {
		x -= p.getX();
		y -= p.getY();
	}

	/** The angle in radians of the direction from this point to p, as Math.atan2 gives it. */
	public double angleTo(Point2D p) {
		return Math.atan2(p.getY() - y, p.getX() - x);
	}

	/** Sets this point to a + t * (b - a). */
	public void interpolate(Point2D a, Point2D b, double t) {
		setLocation(a.getX() + (b.getX() - a.getX()) * t, a.getY() + (b.getY() - a.getY()) * t);
	}

	@Override
	public Point2 clone() {
		return (Point2) super.clone();
	}
}
