package net.dalvavo.golf.geom2D;

import java.awt.geom.Arc2D;

/**
 * An elliptical arc of doubles; the "Arc2d" data type.
 */
public class Arc2d extends Arc2D.Double {
	private static final long serialVersionUID = 1L;

	public Arc2d(double x, double y, double w, double h, double start, double extent, int type) {
		super(x, y, w, h, start, extent, type);
	}
}
