package net.dalvavo.notation;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Line Constraint</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getLineConstraint()
 * @model abstract="true"
 * @generated
 */
public interface LineConstraint extends EObject {
}
