/*
 * Presents a UML InformationFlow as a link whose information source and target are the link's own
 * source and target presentations, so the information features keep no state of their own. The
 * getters resolve a proxy presentation through eResolveProxy before returning it, while the
 * setters cast to JomtPresentation and write the link ends directly. The reflective eGet, eSet,
 * eUnset and eIsSet methods route feature IDs 84 and 85 to these accessors and pass every other ID
 * to the superclass.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.InformationFlowPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.Presentation;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.uml2.uml.InformationFlow;

/**
 * An implementation of the model object '<em><b>Information Flow Presentation</b></em>'. Its
 * information source and target are the source and target presentations of the link.
 */
public class InformationFlowPresentationImpl extends BinaryRelationPresentationImpl implements InformationFlowPresentation {
	protected InformationFlowPresentationImpl() {
		super();
	}

	@Override
	public boolean isObjectValid(EObject obj) {
		// Both checks must pass, and the InformationFlow test comes first, so the inherited check
		// runs only for information flows.
		return obj instanceof InformationFlow && super.isObjectValid(obj);
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.INFORMATION_FLOW_PRESENTATION;
	}

	@Override
	public Presentation getInformationSource() {
		return resolve(getSourcePresentation());
	}

	@Override
	public void setInformationSource(Presentation informationSource) {
		// A Presentation that is not a JomtPresentation makes this cast throw ClassCastException,
		// while null passes through the cast and clears the end.
		setSourcePresentation((JomtPresentation) informationSource);
	}

	@Override
	public Presentation getInformationTarget() {
		return resolve(getTargetPresentation());
	}

	@Override
	public void setInformationTarget(Presentation informationTarget) {
		setTargetPresentation((JomtPresentation) informationTarget);
	}

	private Presentation resolve(Presentation presentation) {
		if (presentation != null && presentation.eIsProxy()) {
			return (Presentation) eResolveProxy((InternalEObject) presentation);
		}
		return presentation;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 84:
			// With resolve false the raw source presentation is returned, and it may still be a
			// proxy.
			return resolve ? getInformationSource() : getSourcePresentation();
		case 85:
			return resolve ? getInformationTarget() : getTargetPresentation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 84:
			setInformationSource((Presentation) newValue);
			return;
		case 85:
			setInformationTarget((Presentation) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 84:
			setInformationSource(null);
			return;
		case 85:
			setInformationTarget(null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 84:
			return getSourcePresentation() != null;
		case 85:
			return getTargetPresentation() != null;
		}
		return super.eIsSet(featureID);
	}
}
