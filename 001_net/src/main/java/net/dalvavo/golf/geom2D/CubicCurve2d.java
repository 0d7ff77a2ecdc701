/*
 * A cubic Bezier segment of doubles whose equals and hashCode work on its eight coordinates rather
 * than on identity.
 */
package net.dalvavo.golf.geom2D;

import java.awt.geom.CubicCurve2D;

/**
 * A cubic Bezier segment of doubles; the "CubicCurve2d" data type.
 */
public class CubicCurve2d extends CubicCurve2D.Double {
	private static final long serialVersionUID = 1L;

	public CubicCurve2d(double x1, double y1, double ctrlx1, double ctrly1, double ctrlx2, double ctrly2, double x2,
			double y2) {
		super(x1, y1, ctrlx1, ctrly1, ctrlx2, ctrly2, x2, y2);
	}

	@Override
	public boolean equals(Object o) {
		// Null and objects of other classes are unequal; a subclass instance is compared by its
		// coordinates.
		if (!(o instanceof CubicCurve2d)) {
			return false;
		}
		CubicCurve2d c = (CubicCurve2d) o;
		return x1 == c.x1 && y1 == c.y1 && ctrlx1 == c.ctrlx1 && ctrly1 == c.ctrly1 && ctrlx2 == c.ctrlx2
				&& ctrly2 == c.ctrly2 && x2 == c.x2 && y2 == c.y2;
	}

	@Override
	public int hashCode() {
		// Hashes the eight coordinates in the same order that equals compares them.
		return java.util.Arrays.hashCode(new double[] { x1, y1, ctrlx1, ctrly1, ctrlx2, ctrly2, x2, y2 });
	}
}
