package net.dalvavo.notation.impl;

import net.dalvavo.notation.Location;
import net.dalvavo.notation.NotationPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Location</b></em>'.
 *
 * @generated
 */
public class LocationImpl extends LocationConstraintImpl implements Location {
	protected static final double X_EDEFAULT = 0.0;
	protected double x = X_EDEFAULT;

	protected static final double Y_EDEFAULT = 0.0;
	protected double y = Y_EDEFAULT;

	protected LocationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.LOCATION;
	}

	public double getX() {
		return x;
	}

	public void setX(double newX) {
		double oldX = x;
		x = newX;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.LOCATION__X, oldX, x));
	}

	public double getY() {
		return y;
	}

	public void setY(double newY) {
		double oldY = y;
		y = newY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.LOCATION__Y, oldY, y));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.LOCATION__X:
				return getX();
			case NotationPackage.LOCATION__Y:
				return getY();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.LOCATION__X:
				setX((Double)newValue);
				return;
			case NotationPackage.LOCATION__Y:
				setY((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.LOCATION__X:
				setX(X_EDEFAULT);
				return;
			case NotationPackage.LOCATION__Y:
				setY(Y_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.LOCATION__X:
				return x != X_EDEFAULT;
			case NotationPackage.LOCATION__Y:
				return y != Y_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Equal when the other object is a Location with the same values.
	 */
	public boolean valueEquals(Object object) {
		if (!(object instanceof Location)) {
			return false;
		}
		Location other = (Location)object;
		return Double.compare(x, other.getX()) == 0 && Double.compare(y, other.getY()) == 0;
	}

	public int valueHash() {
		int result = 17;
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
