package net.dalvavo.notation;

import net.dalvavo.dd.dc.Point;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Line</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getLine()
 * @model
 * @generated
 */
public interface Line extends LineConstraint {
	EList<Point> getPoints();
}
