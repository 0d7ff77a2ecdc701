package net.dalvavo.notation;

import net.dalvavo.dd.dc.Point;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Right Angle Line</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getRightAngleLine()
 * @model
 * @generated
 */
public interface RightAngleLine extends LineConstraint {
	EList<Point> getPoints();
}
