/*
 * Stores a point's x and y as doubles that start at 0, readable and writable through typed
 * accessors and through EMF's reflective calls keyed by the DCPackage point feature IDs. Each
 * setter notifies listeners of the old and new value when notification is required, and eUnset
 * resets through those setters. valueEquals and valueHash give value semantics over the two
 * coordinates.
 */
package net.dalvavo.dd.dc.impl;

import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.dc.DCPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Point</b></em>'.
 */
public class PointImpl extends MinimalEObjectImpl.Container implements Point {
	protected static final double X_EDEFAULT = 0;

	protected double x = X_EDEFAULT;

	protected static final double Y_EDEFAULT = 0;

	protected double y = Y_EDEFAULT;

	protected PointImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DCPackage.Literals.POINT;
	}

	public double getX() {
		return x;
	}

	/**
	 * Captures the old x first so the SET notification can carry it.
	 */
	public void setX(double newX) {
		double oldX = x;
		x = newX;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DCPackage.POINT__X, oldX, x));
	}

	public double getY() {
		return y;
	}

	public void setY(double newY) {
		double oldY = y;
		y = newY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DCPackage.POINT__Y, oldY, y));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DCPackage.POINT__X:
				return getX();
			case DCPackage.POINT__Y:
				return getY();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DCPackage.POINT__X:
				// The cast unboxes, so null or a non-Double value throws instead of setting x.
				setX((Double)newValue);
				return;
			case DCPackage.POINT__Y:
				setY((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DCPackage.POINT__X:
				setX(X_EDEFAULT);
				return;
			case DCPackage.POINT__Y:
				setY(Y_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DCPackage.POINT__X:
				// Only a nonzero coordinate counts as set; x = 0 and x = -0.0 both report unset.
				return x != X_EDEFAULT;
			case DCPackage.POINT__Y:
				return y != Y_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Equal when the other object is a Point with the same values.
	 */
	public boolean valueEquals(Object object) {
		if (!(object instanceof Point)) {
			return false;
		}
		Point other = (Point)object;
		// Double.compare separates 0.0 from -0.0 and treats NaN as equal to itself, which agrees
		// with Double.hashCode, so equal points hash alike.
		return Double.compare(x, other.getX()) == 0 && Double.compare(y, other.getY()) == 0;
	}

	public int valueHash() {
		int result = 17;
		// Starts from 17 and multiplies by 31 before adding each coordinate's hash, x before y.
		result = 31 * result + Double.hashCode(x);
		result = 31 * result + Double.hashCode(y);
		return result;
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (x: ");
		result.append(x);
		result.append(", y: ");
		result.append(y);
		result.append(')');
		return result.toString();
	}
}
