/*
 * Models a rectangle by a contained Bounds object and a corner radius that defaults to 0. Bounds
 * is a containment reference handled by setBounds, basicSetBounds and eInverseRemove to keep the
 * child's container link consistent. The radius is a plain double attribute. The reflective
 * switches map both feature IDs to these accessors, eUnset restores null bounds and a zero radius,
 * and toString adds the radius to the superclass text.
 */
package net.dalvavo.dd.dg.impl;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.Rectangle;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Rectangle</b></em>'.
 */
public class RectangleImpl extends GraphicalElementImpl implements Rectangle {

	protected Bounds bounds;

	protected static final double CORNER_RADIUS_EDEFAULT = 0;

	protected double cornerRadius = CORNER_RADIUS_EDEFAULT;

	protected RectangleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DGPackage.Literals.RECTANGLE;
	}

	public Bounds getBounds() {
		return bounds;
	}

	/**
	 * Swaps the field and queues a SET notification on msgs without touching the Bounds object's
	 * container, which is why both setBounds and eInverseRemove can use it.
	 */
	public NotificationChain basicSetBounds(Bounds newBounds, NotificationChain msgs) {
		Bounds oldBounds = bounds;
		bounds = newBounds;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DGPackage.RECTANGLE__BOUNDS, oldBounds, newBounds);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * For a new object, the old bounds are detached and the new child attached before the swap,
	 * with one combined dispatch. Setting the same object again only emits a SET notification with
	 * matching old and new values.
	 */
	public void setBounds(Bounds newBounds) {
		if (newBounds != bounds) {
			NotificationChain msgs = null;
			if (bounds != null)
				msgs = ((InternalEObject)bounds).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DGPackage.RECTANGLE__BOUNDS, null, msgs);
			if (newBounds != null)
				msgs = ((InternalEObject)newBounds).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DGPackage.RECTANGLE__BOUNDS, null, msgs);
			msgs = basicSetBounds(newBounds, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DGPackage.RECTANGLE__BOUNDS, newBounds, newBounds));
	}

	public double getCornerRadius() {
		return cornerRadius;
	}

	/**
	 * Stores and notifies without range or equality checks, so a negative value is kept as given.
	 */
	public void setCornerRadius(double newCornerRadius) {
		double oldCornerRadius = cornerRadius;
		cornerRadius = newCornerRadius;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DGPackage.RECTANGLE__CORNER_RADIUS, oldCornerRadius, cornerRadius));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DGPackage.RECTANGLE__BOUNDS:
				return basicSetBounds(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DGPackage.RECTANGLE__BOUNDS:
				return getBounds();
			case DGPackage.RECTANGLE__CORNER_RADIUS:
				return getCornerRadius();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DGPackage.RECTANGLE__BOUNDS:
				setBounds((Bounds)newValue);
				return;
			case DGPackage.RECTANGLE__CORNER_RADIUS:
				// Unboxes the Double, so the value must not be null; eUnset is the way back to 0.
				setCornerRadius((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DGPackage.RECTANGLE__BOUNDS:
				setBounds((Bounds)null);
				return;
			case DGPackage.RECTANGLE__CORNER_RADIUS:
				setCornerRadius(CORNER_RADIUS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DGPackage.RECTANGLE__BOUNDS:
				return bounds != null;
			case DGPackage.RECTANGLE__CORNER_RADIUS:
				// Uses numeric comparison, so -0.0 equals 0 and counts as unset, while NaN never
				// equals 0 and counts as set.
				return cornerRadius != CORNER_RADIUS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Bounds are not included. A fresh rectangle prints the superclass text followed by "
		// (cornerRadius: 0.0)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (cornerRadius: ");
		result.append(cornerRadius);
		result.append(')');
		return result.toString();
	}
}
