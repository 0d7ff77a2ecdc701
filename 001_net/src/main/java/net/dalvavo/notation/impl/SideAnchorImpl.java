package net.dalvavo.notation.impl;

import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.SideAnchor;
import net.dalvavo.notation.SideKind;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Side Anchor</b></em>'.
 *
 * @generated
 */
public class SideAnchorImpl extends AnchorConstraintImpl implements SideAnchor {
	protected static final SideKind SIDE_EDEFAULT = SideKind.TOP;
	protected SideKind side = SIDE_EDEFAULT;

	protected static final double POSITION_EDEFAULT = 0.0;
	protected double position = POSITION_EDEFAULT;

	protected SideAnchorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.SIDE_ANCHOR;
	}

	public SideKind getSide() {
		return side;
	}

	public void setSide(SideKind newSide) {
		SideKind oldSide = side;
		side = newSide == null ? SIDE_EDEFAULT : newSide;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.SIDE_ANCHOR__SIDE, oldSide, side));
	}

	public double getPosition() {
		return position;
	}

	public void setPosition(double newPosition) {
		double oldPosition = position;
		position = newPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.SIDE_ANCHOR__POSITION, oldPosition, position));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.SIDE_ANCHOR__SIDE:
				return getSide();
			case NotationPackage.SIDE_ANCHOR__POSITION:
				return getPosition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.SIDE_ANCHOR__SIDE:
				setSide((SideKind)newValue);
				return;
			case NotationPackage.SIDE_ANCHOR__POSITION:
				setPosition((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.SIDE_ANCHOR__SIDE:
				setSide(SIDE_EDEFAULT);
				return;
			case NotationPackage.SIDE_ANCHOR__POSITION:
				setPosition(POSITION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.SIDE_ANCHOR__SIDE:
				return side != SIDE_EDEFAULT;
			case NotationPackage.SIDE_ANCHOR__POSITION:
				return position != POSITION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (side: ");
		result.append(side);
		result.append(", position: ");
		result.append(position);
		result.append(')');
		return result.toString();
	}
}
