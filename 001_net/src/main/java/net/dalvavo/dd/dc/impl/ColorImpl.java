/*
 * Holds the red, green and blue components of a color as ints that start at 0, with typed
 * accessors and EMF reflective access dispatched on the DCPackage color feature IDs. Setters store
 * the given int as is and fire a SET notification with the old and new values when notification is
 * required. The reflective eSet and eUnset go through those setters. valueEquals and valueHash
 * compare and hash the three components.
 */
package net.dalvavo.dd.dc.impl;

import net.dalvavo.dd.dc.Color;
import net.dalvavo.dd.dc.DCPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Color</b></em>'.
 */
public class ColorImpl extends MinimalEObjectImpl.Container implements Color {
	protected static final int RED_EDEFAULT = 0;

	protected int red = RED_EDEFAULT;

	protected static final int GREEN_EDEFAULT = 0;

	protected int green = GREEN_EDEFAULT;

	protected static final int BLUE_EDEFAULT = 0;

	protected int blue = BLUE_EDEFAULT;

	protected ColorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DCPackage.Literals.COLOR;
	}

	public int getRed() {
		return red;
	}

	/**
	 * Any int is stored here without clamping or masking; the factory's packed-RGB constructor is
	 * what limits values to a single byte.
	 */
	public void setRed(int newRed) {
		int oldRed = red;
		red = newRed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DCPackage.COLOR__RED, oldRed, red));
	}

	public int getGreen() {
		return green;
	}

	public void setGreen(int newGreen) {
		int oldGreen = green;
		green = newGreen;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DCPackage.COLOR__GREEN, oldGreen, green));
	}

	public int getBlue() {
		return blue;
	}

	public void setBlue(int newBlue) {
		int oldBlue = blue;
		blue = newBlue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DCPackage.COLOR__BLUE, oldBlue, blue));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DCPackage.COLOR__RED:
				return getRed();
			case DCPackage.COLOR__GREEN:
				return getGreen();
			case DCPackage.COLOR__BLUE:
				return getBlue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DCPackage.COLOR__RED:
				// Expects a boxed Integer; null, or another boxed type such as Long, makes the
				// cast or the unboxing throw.
				setRed((Integer)newValue);
				return;
			case DCPackage.COLOR__GREEN:
				setGreen((Integer)newValue);
				return;
			case DCPackage.COLOR__BLUE:
				setBlue((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DCPackage.COLOR__RED:
				setRed(RED_EDEFAULT);
				return;
			case DCPackage.COLOR__GREEN:
				setGreen(GREEN_EDEFAULT);
				return;
			case DCPackage.COLOR__BLUE:
				setBlue(BLUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DCPackage.COLOR__RED:
				// A component set to 0 reports as unset, the same as one that was never written.
				return red != RED_EDEFAULT;
			case DCPackage.COLOR__GREEN:
				return green != GREEN_EDEFAULT;
			case DCPackage.COLOR__BLUE:
				return blue != BLUE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Equal when the other object is a Color with the same values.
	 */
	public boolean valueEquals(Object object) {
		if (!(object instanceof Color)) {
			return false;
		}
		Color other = (Color)object;
		// Compares against any Color implementation through its getters, not only against
		// ColorImpl.
		return red == other.getRed() && green == other.getGreen() && blue == other.getBlue();
	}

	public int valueHash() {
		// With 17 and 31, black (0,0,0) hashes to 17*31*31*31 = 506447. Each component is added
		// unhashed, since it is already an int.
		int result = 17;
		result = 31 * result + red;
		result = 31 * result + green;
		result = 31 * result + blue;
		return result;
	}

	@Override
	public String toString() {
		// Proxies skip the component list.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (red: ");
		result.append(red);
		result.append(", green: ");
		result.append(green);
		result.append(", blue: ");
		result.append(blue);
		result.append(')');
		return result.toString();
	}
}
