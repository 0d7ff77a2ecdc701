/*
 * Tries five concrete line types in turn with instanceof checks and returns the list that the
 * matching type's getPoints gives.
 */
package app.diagram.commands;

import net.dalvavo.dd.dc.Point;
import net.dalvavo.notation.Curve;
import net.dalvavo.notation.DirectedRightAngleLine;
import net.dalvavo.notation.Line;
import net.dalvavo.notation.RightAngleCurve;
import net.dalvavo.notation.RightAngleLine;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Gives the point list of a line constraint; null for anything else.
 */
public class ConstraintSwitch {

	/**
	 * One shared instance; the class holds no state, so every caller can use the same one.
	 */
	public static final ConstraintSwitch INSTANCE = new ConstraintSwitch();

	public EList<Point> doSwitch(EObject lineConstraint) {
		if (lineConstraint instanceof Line) {
			return ((Line) lineConstraint).getPoints();
		}
		if (lineConstraint instanceof RightAngleLine) {
			return ((RightAngleLine) lineConstraint).getPoints();
		}
		if (lineConstraint instanceof DirectedRightAngleLine) {
			return ((DirectedRightAngleLine) lineConstraint).getPoints();
		}
		if (lineConstraint instanceof Curve) {
			return ((Curve) lineConstraint).getPoints();
		}
		if (lineConstraint instanceof RightAngleCurve) {
			return ((RightAngleCurve) lineConstraint).getPoints();
		}
		// A null argument also ends here, since instanceof is false for null.
		return null;
	}
}
