/*
 * Shows a UML Extend relationship as a binary relation between two use case presentations. The
 * inherited source presentation holds the extended use case and the target holds the extension use
 * case. Getters resolve EMF proxies, while the basicGet variants return the stored reference as
 * is. The reflective eGet, eSet, eUnset and eIsSet route feature IDs 84 (extended) and 85
 * (extension) to these accessors.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.ExtendPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.UseCasePresentation;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.uml2.uml.Extend;

public class ExtendPresentationImpl extends BinaryRelationPresentationImpl
		implements ExtendPresentation {
	
	protected ExtendPresentationImpl() {
		super();
	}

	
	@Override
	public boolean isObjectValid(EObject object) {
		// Accepts only Extend elements that the superclass also accepts.
		if (object instanceof Extend && super.isObjectValid(object)) {
			return true;
		}
		return false;
	}

	
	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.EXTEND_PRESENTATION;
	}

	
	@Override
	public UseCasePresentation getExtendedUseCase() {
		return getResolvedUseCase();
	}

	
	protected UseCasePresentation getResolvedUseCase() {
		// The reference is taken from the source presentation; the proxy is resolved only when the
		// stored object is a proxy, and null passes through.
		UseCasePresentation resolvedUseCase = basicGetUseCase();
		if(resolvedUseCase != null) {
			if(resolvedUseCase.eIsProxy()) {
				resolvedUseCase = (UseCasePresentation) eResolveProxy((InternalEObject) resolvedUseCase);
			}
		}
		return resolvedUseCase;
	}

	
	@Override
	public void setExtendedUseCase(UseCasePresentation newUseCase) {
		setUseCase(newUseCase);
	}

	
	public UseCasePresentation basicGetUseCase() {
		// The cast fails if the source presentation is not a UseCasePresentation.
		return (UseCasePresentation) getSourcePresentation();
	}

	
	private void setUseCase(UseCasePresentation value) {
		// Writes through the inherited source presentation, so setting the extended use case
		// replaces the relation's source end.
		setSourcePresentation((JomtPresentation) value);
	}

	
	@Override
	public UseCasePresentation getExtensionUseCase() {
		return getResolvedAddition();
	}

	
	protected UseCasePresentation getResolvedAddition() {
		// Mirrors getResolvedUseCase, reading the target presentation instead.
		UseCasePresentation resolvedAddition = basicGetAddition();
		if(resolvedAddition != null) {
			if(resolvedAddition.eIsProxy()) {
				resolvedAddition = (UseCasePresentation) eResolveProxy((InternalEObject) resolvedAddition);
			}
		}
		return resolvedAddition;
	}

	
	@Override
	public void setExtensionUseCase(UseCasePresentation newAddition) {
		setAddition(newAddition);
	}

	
	public UseCasePresentation basicGetAddition() {
		return (UseCasePresentation) getTargetPresentation();
	}

	
	private void setAddition(UseCasePresentation value) {
		// Writes through the inherited target presentation.
		setTargetPresentation(value);
	}

	@Override
	public String getStereotypeLabel() {
		return "«extend»";
	}

	@Override
	public String getStereotype() {
		return "extend";
	}

	@Override
	public void handleNotification(Notifier notifier, Object feature) {
		// Notifications are ignored entirely while the relation is not valid, so no superclass
		// update runs for it.
		if (isValid()) {
			super.handleNotification(notifier, null);
		}
	}
	
	@Override
	public String toString() {
	    StringBuilder result = new StringBuilder();
	    // Wraps the inherited description, producing for example "[Extend,…]".
	    result.append("[Extend,");
	    result.append(super.toString());
	    result.append("]");
	    return result.toString();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 84:
				// With resolve false the stored reference is returned as is, even when it is a
				// proxy.
				if (resolve) return getResolvedUseCase();
				return basicGetUseCase();
			case 85:
				if (resolve) return getResolvedAddition();
				return basicGetAddition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 84 :
				setUseCase((UseCasePresentation)newValue);
				return;
			case 85 :
				setAddition((UseCasePresentation)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 84 :
				setUseCase((UseCasePresentation)null);
				return;
			case 85 :
				setAddition((UseCasePresentation)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 84 :
				// Counts as set whenever the source presentation is non-null.
				return basicGetUseCase() != null;
			case 85 :
				return basicGetAddition() != null;
		}
		return super.eIsSet(featureID);
	}
} //ExtendPresentationImpl
