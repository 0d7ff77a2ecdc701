package net.dalvavo.golf.geom2D;

import java.awt.geom.Point2D;

/**
 * A 2-D vector, used for offsets and sizes (width = x, height = y); the "Vec2d" data type.
 */
public class Box extends GeomPointBase {
	private static final long serialVersionUID = 1L;

	public Box() {
	}

	public Box(double x, double y) {
		super(x, y);
	}

	public Box(Point2D p) {
		super(p);
	}

	/** The vector from p1 to p2. */
	public Box(Point2D p1, Point2D p2) {
		super(p2.getX() - p1.getX(), p2.getY() - p1.getY());
	}

	public double getWidth() {
		return x;
	}

	public double getHeight() {
		return y;
	}

	public void setSize(double width, double height) {
		setLocation(width, height);
	}

	public void scale(double s) {
		x *= s;
		y *= s;
	}

	public void normalize() {
		double len = Math.sqrt(x * x + y * y);
		if (len != 0) {
			x /= len;
			y /= len;
		}
	}

	@Override
	public Box clone() {
		return (Box) super.clone();
	}
}
