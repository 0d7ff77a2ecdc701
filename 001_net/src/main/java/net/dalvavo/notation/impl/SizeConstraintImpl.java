package net.dalvavo.notation.impl;

import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.SizeConstraint;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Size Constraint</b></em>'.
 *
 * @generated
 */
public abstract class SizeConstraintImpl extends MinimalEObjectImpl.Container implements SizeConstraint {
	protected SizeConstraintImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.SIZE_CONSTRAINT;
	}
}
