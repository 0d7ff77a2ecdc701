package net.dalvavo.notation.impl;

import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.NotationPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Line Constraint</b></em>'.
 *
 * @generated
 */
public abstract class LineConstraintImpl extends MinimalEObjectImpl.Container implements LineConstraint {
	protected LineConstraintImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.LINE_CONSTRAINT;
	}
}
