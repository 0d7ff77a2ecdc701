package net.dalvavo.notation;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Anchor Constraint</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getAnchorConstraint()
 * @model
 * @generated
 */
public interface AnchorConstraint extends EObject {
}
