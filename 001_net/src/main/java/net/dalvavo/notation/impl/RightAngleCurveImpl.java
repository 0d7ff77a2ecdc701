package net.dalvavo.notation.impl;

import java.util.Collection;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.RightAngleCurve;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Right Angle Curve</b></em>'.
 *
 * @generated
 */
public class RightAngleCurveImpl extends LineConstraintImpl implements RightAngleCurve {
	protected EList<Point> points;

	protected RightAngleCurveImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.RIGHT_ANGLE_CURVE;
	}

	public EList<Point> getPoints() {
		if (points == null) {
			points = new EObjectContainmentEList<Point>(Point.class, this, NotationPackage.RIGHT_ANGLE_CURVE__POINTS);
		}
		return points;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case NotationPackage.RIGHT_ANGLE_CURVE__POINTS:
				return ((InternalEList<?>)getPoints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.RIGHT_ANGLE_CURVE__POINTS:
				return getPoints();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.RIGHT_ANGLE_CURVE__POINTS:
				getPoints().clear();
				getPoints().addAll((Collection<? extends Point>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.RIGHT_ANGLE_CURVE__POINTS:
				getPoints().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.RIGHT_ANGLE_CURVE__POINTS:
				return points != null && !points.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
