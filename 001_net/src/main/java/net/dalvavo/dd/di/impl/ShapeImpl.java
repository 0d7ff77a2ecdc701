/*
 * Gives a shape one contained bounds object, read through getShapeBounds and written through
 * setBounds. The setter keeps the containment in step with the Bounds object and batches its
 * notifications, and the reflective methods route the bounds feature ID to these accessors before
 * deferring to DiagramElementImpl.
 */
package net.dalvavo.dd.di.impl;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.Shape;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Shape</b></em>'.
 */
public abstract class ShapeImpl extends DiagramElementImpl implements Shape {

	/**
	 * A containment: the bounds assigned here have this shape as their container.
	 */
	protected Bounds bounds;

	protected ShapeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DIPackage.Literals.SHAPE;
	}

	public Bounds getShapeBounds() {
		return bounds;
	}

	/**
	 * Stores the value without updating the bounds' container and adds a SET notification to the
	 * chain, starting one when msgs is null.
	 */
	public NotificationChain basicSetBounds(Bounds newBounds, NotificationChain msgs) {
		Bounds oldBounds = bounds;
		bounds = newBounds;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DIPackage.SHAPE__BOUNDS, oldBounds, newBounds);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setBounds(Bounds newBounds) {
		// For a different object, the old bounds are detached and the new ones attached, which
		// moves them out of any other container; the value is then stored and the batched
		// notifications are dispatched once. Passing the same object only sends a SET with equal
		// old and new values.
		if (newBounds != bounds) {
			NotificationChain msgs = null;
			if (bounds != null)
				msgs = ((InternalEObject)bounds).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DIPackage.SHAPE__BOUNDS, null, msgs);
			if (newBounds != null)
				msgs = ((InternalEObject)newBounds).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DIPackage.SHAPE__BOUNDS, null, msgs);
			msgs = basicSetBounds(newBounds, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DIPackage.SHAPE__BOUNDS, newBounds, newBounds));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DIPackage.SHAPE__BOUNDS:
				// Reached when the bounds move into another container; the field is cleared
				// without calling back.
				return basicSetBounds(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DIPackage.SHAPE__BOUNDS:
				return getShapeBounds();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DIPackage.SHAPE__BOUNDS:
				setBounds((Bounds)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DIPackage.SHAPE__BOUNDS:
				// Goes through setBounds, so the old bounds are detached and listeners are
				// notified.
				setBounds((Bounds)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DIPackage.SHAPE__BOUNDS:
				// True exactly when a bounds object is present.
				return bounds != null;
		}
		return super.eIsSet(featureID);
	}
}
