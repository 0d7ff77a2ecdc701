package net.dalvavo.notation;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Size Constraint</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getSizeConstraint()
 * @model abstract="true"
 * @generated
 */
public interface SizeConstraint extends EObject {
}
