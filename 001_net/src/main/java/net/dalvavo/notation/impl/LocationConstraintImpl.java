package net.dalvavo.notation.impl;

import net.dalvavo.notation.LocationConstraint;
import net.dalvavo.notation.NotationPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Location Constraint</b></em>'.
 *
 * @generated
 */
public abstract class LocationConstraintImpl extends MinimalEObjectImpl.Container implements LocationConstraint {
	protected LocationConstraintImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.LOCATION_CONSTRAINT;
	}
}
