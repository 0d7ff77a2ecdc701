package net.dalvavo.golf.geom2D;

import java.awt.geom.RoundRectangle2D;

/**
 * A rounded rectangle of doubles; the "RoundRectangle2d" data type.
 */
public class RoundRectangle2d extends RoundRectangle2D.Double {
	private static final long serialVersionUID = 1L;

	/**
	 * A rectangle rounded by its size: both arcs are half of its shorter side.
	 */
	public RoundRectangle2d(double x, double y, double w, double h) {
		super(x, y, w, h, Math.min(w, h) / 2, Math.min(w, h) / 2);
	}

	public RoundRectangle2d(double x, double y, double w, double h, double arcw, double arch) {
		super(x, y, w, h, arcw, arch);
	}
}
