package net.dalvavo.notation.impl;

import net.dalvavo.notation.AnchorConstraint;
import net.dalvavo.notation.NotationPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Anchor Constraint</b></em>'.
 *
 * @generated
 */
public class AnchorConstraintImpl extends MinimalEObjectImpl.Container implements AnchorConstraint {
	protected AnchorConstraintImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.ANCHOR_CONSTRAINT;
	}
}
