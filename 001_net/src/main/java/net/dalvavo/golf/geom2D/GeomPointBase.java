package net.dalvavo.golf.geom2D;

import java.awt.geom.Point2D;

/**
 * A pair of doubles, the base of {@link Point2} and {@link Box}; the "Tpl2d" data type.
 */
public abstract class GeomPointBase extends Point2D.Double {
	private static final long serialVersionUID = 1L;

	public GeomPointBase() {
	}

	public GeomPointBase(double x, double y) {
		super(x, y);
	}

	public GeomPointBase(Point2D p) {
		super(p.getX(), p.getY());
	}

	/** Adds t to this tuple. */
	public void add(Point2D t) {
		x += t.getX();
		y += t.getY();
	}

	/** "(x, y)", the form {@link #valueOf(String)} reads. */
	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}

	/** Reads the "(x, y)" form of toString as a point. */
	public static GeomPointBase valueOf(String text) {
		String[] xy = text.replace("(", "").replace(")", "").split(",");
		return new Point2(java.lang.Double.parseDouble(xy[0].trim()), java.lang.Double.parseDouble(xy[1].trim()));
	}

	@Override
	public GeomPointBase clone() {
		return (GeomPointBase) super.clone();
	}
}
