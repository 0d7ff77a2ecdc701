package net.dalvavo.notation;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Location Constraint</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getLocationConstraint()
 * @model abstract="true"
 * @generated
 */
public interface LocationConstraint extends EObject {
}
