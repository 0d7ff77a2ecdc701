/*
 * Describes an image element by a source string, a contained Bounds object and an aspect-ratio
 * flag. Source and flag are plain attributes whose setters always assign and notify. Bounds is a
 * containment reference handled through setBounds, basicSetBounds and eInverseRemove so that the
 * child's container link stays in step. The reflective switches map the three feature IDs to these
 * accessors, and eUnset restores the declared defaults: a null source, unset bounds and a false
 * flag.
 */
package net.dalvavo.dd.dg.impl;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.Image;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Image</b></em>'.
 */
public class ImageImpl extends GraphicalElementImpl implements Image {

	/**
	 * Default for source; eUnset restores it and eIsSet compares against it.
	 */
	protected static final String SOURCE_EDEFAULT = null;

	protected String source = SOURCE_EDEFAULT;

	protected Bounds bounds;

	protected static final boolean IS_ASPECT_RATIO_PRESERVED_EDEFAULT = false;

	protected boolean isAspectRatioPreserved = IS_ASPECT_RATIO_PRESERVED_EDEFAULT;

	protected ImageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DGPackage.Literals.IMAGE;
	}

	public String getSource() {
		return source;
	}

	/**
	 * Assigns and notifies even when the new string equals the old one, because there is no
	 * equality check.
	 */
	public void setSource(String newSource) {
		String oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DGPackage.IMAGE__SOURCE, oldSource, source));
	}

	public Bounds getBounds() {
		return bounds;
	}

	public NotificationChain basicSetBounds(Bounds newBounds, NotificationChain msgs) {
		Bounds oldBounds = bounds;
		bounds = newBounds;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DGPackage.IMAGE__BOUNDS, oldBounds, newBounds);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * For a different Bounds object, the old child is detached and the new one attached before the
	 * field changes, and all notifications are dispatched together. Passing the current object
	 * again only sends a SET notification whose old and new values match.
	 */
	public void setBounds(Bounds newBounds) {
		if (newBounds != bounds) {
			NotificationChain msgs = null;
			if (bounds != null)
				msgs = ((InternalEObject)bounds).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DGPackage.IMAGE__BOUNDS, null, msgs);
			if (newBounds != null)
				msgs = ((InternalEObject)newBounds).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DGPackage.IMAGE__BOUNDS, null, msgs);
			msgs = basicSetBounds(newBounds, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DGPackage.IMAGE__BOUNDS, newBounds, newBounds));
	}

	public boolean isAspectRatioPreserved() {
		return isAspectRatioPreserved;
	}

	public void setAspectRatioPreserved(boolean newIsAspectRatioPreserved) {
		boolean oldIsAspectRatioPreserved = isAspectRatioPreserved;
		isAspectRatioPreserved = newIsAspectRatioPreserved;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DGPackage.IMAGE__IS_ASPECT_RATIO_PRESERVED, oldIsAspectRatioPreserved, isAspectRatioPreserved));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DGPackage.IMAGE__BOUNDS:
				return basicSetBounds(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DGPackage.IMAGE__SOURCE:
				return getSource();
			case DGPackage.IMAGE__BOUNDS:
				return getBounds();
			case DGPackage.IMAGE__IS_ASPECT_RATIO_PRESERVED:
				return isAspectRatioPreserved();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DGPackage.IMAGE__SOURCE:
				setSource((String)newValue);
				return;
			case DGPackage.IMAGE__BOUNDS:
				setBounds((Bounds)newValue);
				return;
			case DGPackage.IMAGE__IS_ASPECT_RATIO_PRESERVED:
				// Unboxes the value, so a null here throws a NullPointerException instead of
				// resetting the flag; eUnset is the way back to false.
				setAspectRatioPreserved((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DGPackage.IMAGE__SOURCE:
				setSource(SOURCE_EDEFAULT);
				return;
			case DGPackage.IMAGE__BOUNDS:
				setBounds((Bounds)null);
				return;
			case DGPackage.IMAGE__IS_ASPECT_RATIO_PRESERVED:
				setAspectRatioPreserved(IS_ASPECT_RATIO_PRESERVED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DGPackage.IMAGE__SOURCE:
				// Because the default is null, this reduces to source != null, so any non-null
				// string counts as set.
				return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
			case DGPackage.IMAGE__BOUNDS:
				return bounds != null;
			case DGPackage.IMAGE__IS_ASPECT_RATIO_PRESERVED:
				// Only true counts as set, since the default is false.
				return isAspectRatioPreserved != IS_ASPECT_RATIO_PRESERVED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text.
		if (eIsProxy()) return super.toString();

		// Bounds are left out. A fresh image prints the superclass text followed by " (source:
		// null, isAspectRatioPreserved: false)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (source: ");
		result.append(source);
		result.append(", isAspectRatioPreserved: ");
		result.append(isAspectRatioPreserved);
		result.append(')');
		return result.toString();
	}
}
