/*
 * Stores a rectangle's x, y, width and height as plain doubles that start at 0. They are reachable
 * through the typed getters and setters and through EMF's reflective eGet, eSet, eUnset and
 * eIsSet, which dispatch on the DCPackage feature IDs. Each of the four setters, and so each
 * reflective write and unset, fires a SET notification carrying the old and new value whenever
 * notification is required. valueEquals and valueHash give value semantics over the four fields
 * and leave the inherited equals and hashCode unchanged.
 */
package net.dalvavo.dd.dc.impl;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Bounds</b></em>'.
 */
public class BoundsImpl extends MinimalEObjectImpl.Container implements Bounds {
	protected static final double X_EDEFAULT = 0;

	protected double x = X_EDEFAULT;

	protected static final double Y_EDEFAULT = 0;

	protected double y = Y_EDEFAULT;

	protected static final double WIDTH_EDEFAULT = 0;

	protected double width = WIDTH_EDEFAULT;

	protected static final double HEIGHT_EDEFAULT = 0;

	protected double height = HEIGHT_EDEFAULT;

	protected BoundsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DCPackage.Literals.BOUNDS;
	}

	public double getX() {
		return x;
	}

	/**
	 * Keeps the old value before overwriting it so the notification can report both; with no
	 * listeners, eNotificationRequired is false and no notification object is built.
	 */
	public void setX(double newX) {
		double oldX = x;
		x = newX;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DCPackage.BOUNDS__X, oldX, x));
	}

	public double getY() {
		return y;
	}

	public void setY(double newY) {
		double oldY = y;
		y = newY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DCPackage.BOUNDS__Y, oldY, y));
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double newWidth) {
		double oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DCPackage.BOUNDS__WIDTH, oldWidth, width));
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double newHeight) {
		double oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DCPackage.BOUNDS__HEIGHT, oldHeight, height));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DCPackage.BOUNDS__X:
				return getX();
			case DCPackage.BOUNDS__Y:
				return getY();
			case DCPackage.BOUNDS__WIDTH:
				return getWidth();
			case DCPackage.BOUNDS__HEIGHT:
				return getHeight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DCPackage.BOUNDS__X:
				// The cast unboxes, so a null value throws NullPointerException and a boxed value
				// of another type, such as an Integer, throws ClassCastException.
				setX((Double)newValue);
				return;
			case DCPackage.BOUNDS__Y:
				setY((Double)newValue);
				return;
			case DCPackage.BOUNDS__WIDTH:
				setWidth((Double)newValue);
				return;
			case DCPackage.BOUNDS__HEIGHT:
				setHeight((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DCPackage.BOUNDS__X:
				// Unsetting writes the default 0 through the setter, so listeners see it as an
				// ordinary SET.
				setX(X_EDEFAULT);
				return;
			case DCPackage.BOUNDS__Y:
				setY(Y_EDEFAULT);
				return;
			case DCPackage.BOUNDS__WIDTH:
				setWidth(WIDTH_EDEFAULT);
				return;
			case DCPackage.BOUNDS__HEIGHT:
				setHeight(HEIGHT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DCPackage.BOUNDS__X:
				// A feature counts as set only when it differs from 0. A field explicitly set to 0
				// reports unset, and so does -0.0, because -0.0 != 0 is false.
				return x != X_EDEFAULT;
			case DCPackage.BOUNDS__Y:
				return y != Y_EDEFAULT;
			case DCPackage.BOUNDS__WIDTH:
				return width != WIDTH_EDEFAULT;
			case DCPackage.BOUNDS__HEIGHT:
				return height != HEIGHT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Equal when the other object is a Bounds with the same values.
	 */
	public boolean valueEquals(Object object) {
		if (!(object instanceof Bounds)) {
			return false;
		}
		Bounds other = (Bounds)object;
		// Double.compare treats -0.0 and 0.0 as different and NaN as equal to NaN, which agrees
		// with Double.hashCode in valueHash, so equal bounds hash alike.
		return Double.compare(x, other.getX()) == 0 && Double.compare(y, other.getY()) == 0
				&& Double.compare(width, other.getWidth()) == 0 && Double.compare(height, other.getHeight()) == 0;
	}

	public int valueHash() {
		// Folds the four field hashes in the order x, y, width, height, starting from 17 and
		// multiplying by 31 before each step.
		int result = 17;
		result = 31 * result + Double.hashCode(x);
		result = 31 * result + Double.hashCode(y);
		result = 31 * result + Double.hashCode(width);
		result = 31 * result + Double.hashCode(height);
		return result;
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, without field values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (x: ");
		result.append(x);
		result.append(", y: ");
		result.append(y);
		result.append(", width: ");
		result.append(width);
		result.append(", height: ");
		result.append(height);
		result.append(')');
		return result.toString();
	}
}
