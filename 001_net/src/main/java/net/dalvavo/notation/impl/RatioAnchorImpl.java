package net.dalvavo.notation.impl;

import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.RatioAnchor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Ratio Anchor</b></em>'.
 *
 * @generated
 */
public class RatioAnchorImpl extends AnchorConstraintImpl implements RatioAnchor {
	protected static final double X_RATIO_EDEFAULT = 0.0;
	protected double xRatio = X_RATIO_EDEFAULT;

	protected static final double Y_RATIO_EDEFAULT = 0.0;
	protected double yRatio = Y_RATIO_EDEFAULT;

	protected RatioAnchorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.RATIO_ANCHOR;
	}

	public double getXRatio() {
		return xRatio;
	}

	public void setXRatio(double newXRatio) {
		double oldXRatio = xRatio;
		xRatio = newXRatio;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.RATIO_ANCHOR__X_RATIO, oldXRatio, xRatio));
	}

	public double getYRatio() {
		return yRatio;
	}

	public void setYRatio(double newYRatio) {
		double oldYRatio = yRatio;
		yRatio = newYRatio;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.RATIO_ANCHOR__Y_RATIO, oldYRatio, yRatio));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.RATIO_ANCHOR__X_RATIO:
				return getXRatio();
			case NotationPackage.RATIO_ANCHOR__Y_RATIO:
				return getYRatio();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.RATIO_ANCHOR__X_RATIO:
				setXRatio((Double)newValue);
				return;
			case NotationPackage.RATIO_ANCHOR__Y_RATIO:
				setYRatio((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.RATIO_ANCHOR__X_RATIO:
				setXRatio(X_RATIO_EDEFAULT);
				return;
			case NotationPackage.RATIO_ANCHOR__Y_RATIO:
				setYRatio(Y_RATIO_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.RATIO_ANCHOR__X_RATIO:
				return xRatio != X_RATIO_EDEFAULT;
			case NotationPackage.RATIO_ANCHOR__Y_RATIO:
				return yRatio != Y_RATIO_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (xRatio: ");
		result.append(xRatio);
		result.append(", yRatio: ");
		result.append(yRatio);
		result.append(')');
		return result.toString();
	}
}
