package net.dalvavo.notation;

import net.dalvavo.dd.dc.Point;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Right Angle Curve</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getRightAngleCurve()
 * @model
 * @generated
 */
public interface RightAngleCurve extends LineConstraint {
	EList<Point> getPoints();
}
