/*
 * Presentation for a deep-history pseudostate. It accepts only Pseudostate model elements of the
 * deep-history kind. It exposes that element as feature 95, with or without proxy resolution. Its
 * symbol stays square, with a minimum side of 10 and a default side of 20, and its reported symbol
 * size is always the default side.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.DeepHistoryPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.uml2.uml.Pseudostate;
import org.eclipse.uml2.uml.PseudostateKind;

public class DeepHistoryPresentationImpl extends PseudoStatePresentationImpl
		implements DeepHistoryPresentation {
	protected DeepHistoryPresentationImpl() {
	}

	@Override
	public boolean isObjectValid(EObject object) {
		// All three checks must pass: the right type, the deep-history kind, and the superclass
		// check. The instanceof test runs first, so the cast cannot fail.
		if ((object instanceof Pseudostate)
				&& (((Pseudostate) object)
						.getKind() == PseudostateKind.DEEP_HISTORY_LITERAL)
				&& (super.isObjectValid(object))) {
			return true;
		}
		return false;
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.DEEP_HISTORY_PRESENTATION;
	}

	@Override
	public Pseudostate getPseudostate() {
		return getResolvedPseudostate();
	}

	protected Pseudostate getResolvedPseudostate() {
		// The model element is fetched on each call. A proxy is resolved and the result returned,
		// but nothing here stores it, so resolution runs again on every call.
		Pseudostate newPseudostate = getPseudostateModel();
		if ((newPseudostate != null) && (newPseudostate.eIsProxy())) {
			return (Pseudostate) eResolveProxy((InternalEObject) newPseudostate);
		}
		return newPseudostate;
	}

	public Pseudostate getPseudostateModel() {
		// Class.cast throws ClassCastException when the model element is not a Pseudostate; a null
		// element passes through as null.
		return (Pseudostate) Pseudostate.class.cast(getModelElement());
	}

	// The symbol is kept square: width and height always change together.
	@Override
	public void setWidth(double width) {
		super.setWidth(width);
		super.setHeight(width);
	}

	@Override
	public void setHeight(double height) {
		// setHeight(15) sets both sides to 15, just as setWidth(15) does.
		super.setWidth(height);
		super.setHeight(height);
	}

	@Override
	public double getMinWidth() {
		return 10.0;
	}

	@Override
	public double getMinHeight() {
		return getMinWidth();
	}

	@Override
	public double getDefaultWidth() {
		return 20.0;
	}

	@Override
	public double getDefaultHeight() {
		return getDefaultWidth();
	}

	@Override
	public double getSymbolWidth() {
		// Symbol width and height both come from the default width, so the symbol is always 20 by
		// 20 regardless of the current size.
		return getDefaultWidth();
	}

	@Override
	public double getSymbolHeight() {
		return getDefaultWidth();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		// Feature 95 is the pseudostate reference; the resolve flag chooses between the
		// proxy-resolving getter and the raw one.
		case 95:
			if (resolve) {
				return getResolvedPseudostate();
			}
			return getPseudostateModel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 95:
			return getPseudostateModel() != null;
		}
		return super.eIsSet(featureID);
	}
}
