/*
 * Holds two boolean display flags for an instance label, both defaulting to true, on top of the
 * inherited label presentation. Each setter stores the new value and then sends a SET notification
 * with the old and new value, but only when eNotificationRequired reports listeners. The
 * reflective methods route IDs 91 and 92 to these accessors, and toString prints the flags under
 * the names instanceTypeVisibility and instanceNameVisibility.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.InstancePresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Instance Presentation</b></em>'. The slot flag is
 * the feature instanceTypeVisibility (91) and shows the " : Type" part; the classifier flag is
 * instanceNameVisibility (92) and shows the instance name.
 */
public class InstancePresentationImpl extends LabelPresentationImpl implements InstancePresentation {

	protected static final boolean SLOT_VISIBLE_EDEFAULT = true;

	protected boolean slotVisible = SLOT_VISIBLE_EDEFAULT;

	protected static final boolean CLASSIFIER_VISIBLE_EDEFAULT = true;

	protected boolean classifierVisible = CLASSIFIER_VISIBLE_EDEFAULT;

	protected InstancePresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.INSTANCE_PRESENTATION;
	}

	@Override
	public boolean isSlotVisible() {
		return slotVisible;
	}

	@Override
	public void setSlotVisible(boolean newSlotVisible) {
		boolean oldSlotVisible = slotVisible;
		slotVisible = newSlotVisible;
		// The notification goes out even when the value does not change, so setting true over true
		// still produces a SET event with equal old and new values.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 91, oldSlotVisible, slotVisible));
	}

	@Override
	public boolean isClassifierVisible() {
		return classifierVisible;
	}

	@Override
	public void setClassifierVisible(boolean newClassifierVisible) {
		boolean oldClassifierVisible = classifierVisible;
		classifierVisible = newClassifierVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 92, oldClassifierVisible, classifierVisible));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 91:
			return isSlotVisible();
		case 92:
			return isClassifierVisible();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 91:
			// Unboxing throws NullPointerException when newValue is null and ClassCastException
			// when it is not a Boolean.
			setSlotVisible((Boolean) newValue);
			return;
		case 92:
			setClassifierVisible((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 91:
			// Unsetting restores the default true through the setter, so listeners are notified
			// just as for any other set.
			setSlotVisible(SLOT_VISIBLE_EDEFAULT);
			return;
		case 92:
			setClassifierVisible(CLASSIFIER_VISIBLE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 91:
			// A flag counts as set only when it is false, because its default is true; for
			// example, hiding the type part makes eIsSet(91) return true.
			return slotVisible != SLOT_VISIBLE_EDEFAULT;
		case 92:
			return classifierVisible != CLASSIFIER_VISIBLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (instanceTypeVisibility: ");
		result.append(slotVisible);
		result.append(", instanceNameVisibility: ");
		result.append(classifierVisible);
		result.append(')');
		return result.toString();
	}
}
