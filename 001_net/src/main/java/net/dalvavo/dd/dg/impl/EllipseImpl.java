/*
 * Holds an ellipse's center point and radii as two single-valued containment references, on top of
 * the styles inherited from GraphicalElementImpl. Each reference has three parts. A public setter
 * detaches the old child, attaches the new one and then records the field change. A basicSet
 * method only swaps the field and queues a notification. An eInverseRemove branch clears the field
 * when the child is taken away from its own side. The reflective eGet, eSet, eUnset and eIsSet
 * switches route the two feature IDs to these accessors and pass every other ID to the superclass.
 */
package net.dalvavo.dd.dg.impl;

import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.Ellipse;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Ellipse</b></em>'.
 */
public class EllipseImpl extends GraphicalElementImpl implements Ellipse {

	protected Point center;

	protected Dimension radii;

	protected EllipseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DGPackage.Literals.ELLIPSE;
	}

	public Point getCenter() {
		return center;
	}

	/**
	 * Swaps the field without touching the child's container link, which is why setCenter and
	 * eInverseRemove can both use it. The SET notification is added to msgs, or becomes the chain
	 * when msgs is null, and dispatching is left to the caller.
	 */
	public NotificationChain basicSetCenter(Point newCenter, NotificationChain msgs) {
		Point oldCenter = center;
		center = newCenter;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DGPackage.ELLIPSE__CENTER, oldCenter, newCenter);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Compares by identity. A different object goes through the inverse updates, while the same
	 * object only produces a SET notification whose old and new values are identical.
	 */
	public void setCenter(Point newCenter) {
		if (newCenter != center) {
			NotificationChain msgs = null;
			// The old center is detached and the new one attached before the field changes, so
			// every resulting notification joins one chain that is dispatched once.
			if (center != null)
				msgs = ((InternalEObject)center).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DGPackage.ELLIPSE__CENTER, null, msgs);
			if (newCenter != null)
				msgs = ((InternalEObject)newCenter).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DGPackage.ELLIPSE__CENTER, null, msgs);
			msgs = basicSetCenter(newCenter, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DGPackage.ELLIPSE__CENTER, newCenter, newCenter));
	}

	public Dimension getRadii() {
		return radii;
	}

	public NotificationChain basicSetRadii(Dimension newRadii, NotificationChain msgs) {
		Dimension oldRadii = radii;
		radii = newRadii;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DGPackage.ELLIPSE__RADII, oldRadii, newRadii);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRadii(Dimension newRadii) {
		if (newRadii != radii) {
			NotificationChain msgs = null;
			if (radii != null)
				msgs = ((InternalEObject)radii).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DGPackage.ELLIPSE__RADII, null, msgs);
			if (newRadii != null)
				msgs = ((InternalEObject)newRadii).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DGPackage.ELLIPSE__RADII, null, msgs);
			msgs = basicSetRadii(newRadii, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DGPackage.ELLIPSE__RADII, newRadii, newRadii));
	}

	/**
	 * Reached from the child's side when the center or radii object is moved or removed elsewhere.
	 * The child has already dropped its link, so only the field is cleared here.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DGPackage.ELLIPSE__CENTER:
				return basicSetCenter(null, msgs);
			case DGPackage.ELLIPSE__RADII:
				return basicSetRadii(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DGPackage.ELLIPSE__CENTER:
				return getCenter();
			case DGPackage.ELLIPSE__RADII:
				return getRadii();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DGPackage.ELLIPSE__CENTER:
				setCenter((Point)newValue);
				return;
			case DGPackage.ELLIPSE__RADII:
				setRadii((Dimension)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DGPackage.ELLIPSE__CENTER:
				// Goes through setCenter so the old point is detached as well as dropped from the
				// field.
				setCenter((Point)null);
				return;
			case DGPackage.ELLIPSE__RADII:
				setRadii((Dimension)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DGPackage.ELLIPSE__CENTER:
				return center != null;
			case DGPackage.ELLIPSE__RADII:
				return radii != null;
		}
		return super.eIsSet(featureID);
	}
}
