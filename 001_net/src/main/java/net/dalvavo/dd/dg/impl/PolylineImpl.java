/*
 * Models a polyline as an ordered containment list of points, plus the start and end markers
 * inherited from MarkedElementImpl. The list is created on first access. The reflective switches
 * handle only the points feature before deferring to the superclasses.
 */
package net.dalvavo.dd.dg.impl;

import java.util.Collection;

import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.Polyline;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Polyline</b></em>'.
 */
public class PolylineImpl extends MarkedElementImpl implements Polyline {

	protected EList<Point> points;

	protected PolylineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DGPackage.Literals.POLYLINE;
	}

	/**
	 * Points are kept in insertion order; adding a point here makes this polyline its container.
	 */
	public EList<Point> getPoints() {
		if (points == null) {
			points = new EObjectContainmentEList<Point>(Point.class, this, DGPackage.POLYLINE__POINTS);
		}
		return points;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DGPackage.POLYLINE__POINTS:
				// Called when a point is removed from the point's own side, so the list drops it
				// without calling back into it.
				return ((InternalEList<?>)getPoints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DGPackage.POLYLINE__POINTS:
				return getPoints();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DGPackage.POLYLINE__POINTS:
				// Clearing and then adding replaces the whole sequence; the value must be a
				// collection of Point.
				getPoints().clear();
				getPoints().addAll((Collection<? extends Point>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DGPackage.POLYLINE__POINTS:
				getPoints().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DGPackage.POLYLINE__POINTS:
				// Reads the field directly so no list is created; null and empty both mean unset.
				return points != null && !points.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
