package net.dalvavo.notation;

import net.dalvavo.dd.dc.Point;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Directed Right Angle Line</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getDirectedRightAngleLine()
 * @model
 * @generated
 */
public interface DirectedRightAngleLine extends LineConstraint {
	EList<Point> getPoints();
}
