/*
 * Adds the waypoint list and the derived source and target to the diagram-element base. Source and
 * target come from basicGetSource and basicGetTarget, which return null here, and getSource and
 * getTarget add proxy resolution on top. The waypoints are a containment list created lazily. The
 * reflective methods map the three feature IDs onto these methods and defer any other ID to
 * DiagramElementImpl.
 */
package net.dalvavo.dd.di.impl;

import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Edge</b></em>'. Source and target are derived
 * unions: this class has no features that feed them, so they are <code>null</code> until a
 * subclass overrides {@link #basicGetSource()} and {@link #basicGetTarget()}.
 */
public abstract class EdgeImpl extends DiagramElementImpl implements Edge {

	/**
	 * Null until first requested; only getWaypoints creates it.
	 */
	protected EList<Point> waypoints;

	protected EdgeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DIPackage.Literals.EDGE;
	}

	public DiagramElement getSource() {
		DiagramElement source = basicGetSource();
		// The resolved object is returned but not stored, since there is no field to cache it, so
		// each call resolves again.
		return source != null && source.eIsProxy() ? (DiagramElement)eResolveProxy((InternalEObject)source) : source;
	}

	public DiagramElement basicGetSource() {
		return null;
	}

	public DiagramElement getTarget() {
		DiagramElement target = basicGetTarget();
		return target != null && target.eIsProxy() ? (DiagramElement)eResolveProxy((InternalEObject)target) : target;
	}

	public DiagramElement basicGetTarget() {
		return null;
	}

	public EList<Point> getWaypoints() {
		if (waypoints == null) {
			// As a containment list, adding a point makes this edge its container and takes it out
			// of any earlier one.
			waypoints = new EObjectContainmentEList<Point>(Point.class, this, DIPackage.EDGE__WAYPOINT);
		}
		return waypoints;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DIPackage.EDGE__WAYPOINT:
				// Called when a contained point moves elsewhere; it is removed from the list
				// without calling back into the point.
				return ((InternalEList<?>)getWaypoints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DIPackage.EDGE__SOURCE:
				if (resolve) return getSource();
				return basicGetSource();
			case DIPackage.EDGE__TARGET:
				if (resolve) return getTarget();
				return basicGetTarget();
			case DIPackage.EDGE__WAYPOINT:
				return getWaypoints();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DIPackage.EDGE__WAYPOINT:
				// Replaces the whole list: clear detaches every current point, then the given
				// collection is added in its order.
				getWaypoints().clear();
				getWaypoints().addAll((java.util.Collection<? extends Point>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DIPackage.EDGE__WAYPOINT:
				getWaypoints().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DIPackage.EDGE__SOURCE:
				// Uses the unresolved values, so this check never triggers proxy resolution.
				return basicGetSource() != null;
			case DIPackage.EDGE__TARGET:
				return basicGetTarget() != null;
			case DIPackage.EDGE__WAYPOINT:
				// Reads the field directly, so asking does not create an empty list.
				return waypoints != null && !waypoints.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
