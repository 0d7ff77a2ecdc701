/*
 * Adds optional start and end markers to graphical elements as plain, non-containing references
 * that may be proxies. The getters resolve a proxy on first use and store the resolved object back
 * into the field. The basicGet methods return the field as it is, and the reflective eGet picks
 * between the two by its resolve flag. Setters only assign and notify, with no inverse
 * bookkeeping, because the marker is not owned here.
 */
package net.dalvavo.dd.dg.impl;

import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.MarkedElement;
import net.dalvavo.dd.dg.Marker;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>MarkedElement</b></em>'.
 */
public abstract class MarkedElementImpl extends GraphicalElementImpl implements MarkedElement {

	protected Marker startMarker;

	protected Marker endMarker;

	protected MarkedElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DGPackage.Literals.MARKED_ELEMENT;
	}

	/**
	 * When the field holds a proxy, eResolveProxy is asked for the real object. If it returns a
	 * different one, the field is replaced and a RESOLVE notification reports the swap; otherwise
	 * the proxy stays in the field and is returned.
	 */
	public Marker getStartMarker() {
		if (startMarker != null && startMarker.eIsProxy()) {
			InternalEObject oldStartMarker = (InternalEObject)startMarker;
			startMarker = (Marker)eResolveProxy(oldStartMarker);
			if (startMarker != oldStartMarker) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DGPackage.MARKED_ELEMENT__START_MARKER, oldStartMarker, startMarker));
			}
		}
		return startMarker;
	}

	/**
	 * Returns the stored reference, proxy or not, without trying to resolve it.
	 */
	public Marker basicGetStartMarker() {
		return startMarker;
	}

	/**
	 * Assigns and notifies even if the marker is unchanged, since there is no comparison.
	 */
	public void setStartMarker(Marker newStartMarker) {
		Marker oldStartMarker = startMarker;
		startMarker = newStartMarker;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DGPackage.MARKED_ELEMENT__START_MARKER, oldStartMarker, startMarker));
	}

	public Marker getEndMarker() {
		if (endMarker != null && endMarker.eIsProxy()) {
			InternalEObject oldEndMarker = (InternalEObject)endMarker;
			endMarker = (Marker)eResolveProxy(oldEndMarker);
			if (endMarker != oldEndMarker) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DGPackage.MARKED_ELEMENT__END_MARKER, oldEndMarker, endMarker));
			}
		}
		return endMarker;
	}

	public Marker basicGetEndMarker() {
		return endMarker;
	}

	public void setEndMarker(Marker newEndMarker) {
		Marker oldEndMarker = endMarker;
		endMarker = newEndMarker;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DGPackage.MARKED_ELEMENT__END_MARKER, oldEndMarker, endMarker));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DGPackage.MARKED_ELEMENT__START_MARKER:
				// A false resolve flag gives the raw field, which can be an unresolved proxy.
				if (resolve) return getStartMarker();
				return basicGetStartMarker();
			case DGPackage.MARKED_ELEMENT__END_MARKER:
				if (resolve) return getEndMarker();
				return basicGetEndMarker();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DGPackage.MARKED_ELEMENT__START_MARKER:
				setStartMarker((Marker)newValue);
				return;
			case DGPackage.MARKED_ELEMENT__END_MARKER:
				setEndMarker((Marker)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DGPackage.MARKED_ELEMENT__START_MARKER:
				setStartMarker((Marker)null);
				return;
			case DGPackage.MARKED_ELEMENT__END_MARKER:
				setEndMarker((Marker)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DGPackage.MARKED_ELEMENT__START_MARKER:
				// Checks the field without resolving it, so an unresolved proxy counts as set.
				return startMarker != null;
			case DGPackage.MARKED_ELEMENT__END_MARKER:
				return endMarker != null;
		}
		return super.eIsSet(featureID);
	}
}
