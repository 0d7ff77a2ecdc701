/*
 * Presentation of a UML Dependency drawn as a binary relation between two presentations. Source
 * and target live in the inherited source and target presentation fields. The public getters
 * resolve proxies, while the Value accessors and feature IDs 84 and 85 give raw access through EMF
 * reflection. While the presentation is valid, each notification runs the inherited handling and
 * then unlocks the source once the dependency passes validation. The name label's visibility is
 * set from an application setting when that label is attached.
 */
package net.dalvavo.jmodel.impl;

import validation.ApplicationSettings;
import validation.DependencyValidator;

import net.dalvavo.jmodel.DependencyPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.Presentation;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.uml2.uml.Dependency;

public class DependencyPresentationImpl extends BinaryRelationPresentationImpl
		implements DependencyPresentation {
	protected DependencyPresentationImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.DEPENDENCY_PRESENTATION;
	}

	@Override
	public Presentation getSource() {
		return getResolvedSource();
	}

	protected Presentation getResolvedSource() {
		Presentation newSource = getSourceValue();
		// A proxy source is resolved on each call; the resolved object is returned but not written
		// back to the stored field.
		if ((newSource != null) && (newSource.eIsProxy())) {
			return (Presentation) eResolveProxy((InternalEObject) newSource);
		} else
			return newSource;
	}

	@Override
	public Presentation getTarget() {
		return getResolvedTarget();
	}

	protected Presentation getResolvedTarget() {
		Presentation newTarget = getTargetValue();
		if ((newTarget != null) && (newTarget.eIsProxy())) {
			return (Presentation) eResolveProxy((InternalEObject) newTarget);
		} else
			return newTarget;
	}

	@Override
	public void setSource(Presentation newSource) {
		setSourceValue(newSource);

	}

	protected void setSourceValue(Presentation newSource) {
		// The cast requires any Presentation passed in to be a JomtPresentation as well, otherwise
		// a ClassCastException is thrown; null passes the cast.
		setSourcePresentation((JomtPresentation) newSource);
	}

	public Presentation getSourceValue() {
		return getSourcePresentation();
	}

	@Override
	public void setTarget(Presentation newTarget) {
		setTargetValue(newTarget);

	}

	protected void setTargetValue(Presentation newTarget) {
		setTargetPresentation((JomtPresentation) newTarget);
	}

	public Presentation getTargetValue() {
		return getTargetPresentation();
	}

	@Override
	public boolean isObjectValid(EObject object) {
		// Only Dependency elements that also pass the superclass check are accepted.
		if ((object instanceof Dependency) && (super.isObjectValid(object))) {
			return true;
		}
		return false;
	}

	@Override
	public void handleNotification(Notifier from, Object notification) {
		// Notifications are ignored entirely while isValid() is false. Otherwise the refresh runs
		// after the inherited handling.
		if (isValid()) {
			super.handleNotification(from, null);
			refreshVisibility();
		}
	}

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append("[Dependency," + super.toString() + "]");
		return buf.toString();
	}

	private void refreshVisibility() {
		// The cast relies on isObjectValid admitting only Dependency elements. When validation
		// fails nothing changes, so a locked source stays locked.
		Dependency dependency = (Dependency) getModelElement();
		if (isDependencyValid(dependency)) {
			setSourceLocked(false);
		}
	}

	private boolean isDependencyValid(Dependency dependency) {
		return DependencyValidator.isValid(dependency);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		// IDs 84 and 85 are source and target; resolve selects the proxy-resolving getter.
		case 84:
			if (resolve)
				return getResolvedSource();
			return getSourceValue();
		case 85:
			if (resolve)
				return getResolvedTarget();
			return getTargetValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 84:
			// Setting through reflection goes through the same cast path as setSource, so the
			// value must be a JomtPresentation.
			setSourceValue((Presentation) newValue);
			return;
		case 85:
			setTargetValue((Presentation) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case 84:
			// Unsetting stores null, which eIsSet then reports as unset.
			setSourceValue((Presentation) null);
			return;
		case 85:
			setTargetValue((Presentation) null);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 84:
			return getSourceValue() != null;
		case 85:
			return getTargetValue() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	protected void setNamePresentation(LabelPresentation namePresentation) {
		// Visibility is read from the message bundle when the label is attached. A null label
		// skips this and is passed on as is.
		if (namePresentation != null) {
			namePresentation.setVisibility(
					ApplicationSettings.MessageBundle.getBoolean("uml.dependency.name_visibility"));
		}
		super.setNamePresentation(namePresentation);
	}

}
