/*
 * Presents a UML Pseudostate of kind initial and stores it as the inherited model element. The
 * pseudostate feature, ID 95, is derived from that element: eGet returns it resolved or raw
 * depending on the resolve flag, eIsSet reports whether a model element is present, and this class
 * adds no eSet or eUnset case for it.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.InitialStatePresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.uml2.uml.Pseudostate;
import org.eclipse.uml2.uml.PseudostateKind;

/**
 * An implementation of the model object '<em><b>Initial State Presentation</b></em>'.
 */
public class InitialStatePresentationImpl extends PseudoStatePresentationImpl implements InitialStatePresentation {
	protected InitialStatePresentationImpl() {
		super();
	}

	@Override
	public boolean isObjectValid(EObject object) {
		// Pseudostates of any other kind, such as a choice or a junction, are rejected before the
		// inherited check runs.
		return object instanceof Pseudostate && ((Pseudostate) object).getKind() == PseudostateKind.INITIAL_LITERAL
				&& super.isObjectValid(object);
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.INITIAL_STATE_PRESENTATION;
	}

	@Override
	public Pseudostate getPseudostate() {
		Pseudostate pseudostate = basicGetPseudostate();
		if (pseudostate != null && pseudostate.eIsProxy()) {
			return (Pseudostate) eResolveProxy((InternalEObject) pseudostate);
		}
		return pseudostate;
	}

	public Pseudostate basicGetPseudostate() {
		// The cast throws ClassCastException when the model element is not a Pseudostate, and a
		// null element gives null.
		return (Pseudostate) getModelElement();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 95:
			return resolve ? getPseudostate() : basicGetPseudostate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 95:
			return basicGetPseudostate() != null;
		}
		return super.eIsSet(featureID);
	}
}
