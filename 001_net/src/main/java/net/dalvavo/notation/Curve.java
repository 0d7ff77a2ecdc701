package net.dalvavo.notation;

import net.dalvavo.dd.dc.Point;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Curve</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getCurve()
 * @model
 * @generated
 */
public interface Curve extends LineConstraint {
	EList<Point> getPoints();
}
