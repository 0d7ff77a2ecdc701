/*
 * Models a straight line by contained start and end points, and inherits start and end markers
 * from MarkedElementImpl and styles from GraphicalElementImpl. Each point has a setter that moves
 * the child into and out of this container, a basicSet method that swaps the field and queues a
 * notification, and an eInverseRemove branch for when the point is taken away from its own side.
 * The reflective switches route the two point feature IDs and pass all others upward.
 */
package net.dalvavo.dd.dg.impl;

import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.Line;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Line</b></em>'.
 */
public class LineImpl extends MarkedElementImpl implements Line {

	/**
	 * Contained point; it is null until set, and eIsSet reports it as unset while null.
	 */
	protected Point start;

	protected Point end;

	protected LineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DGPackage.Literals.LINE;
	}

	public Point getStart() {
		return start;
	}

	/**
	 * Shared by setStart and eInverseRemove. It changes only the field and adds a SET notification
	 * to msgs, or makes it the chain when msgs is null, without dispatching.
	 */
	public NotificationChain basicSetStart(Point newStart, NotificationChain msgs) {
		Point oldStart = start;
		start = newStart;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DGPackage.LINE__START, oldStart, newStart);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Compares by identity. Setting the same point again skips the inverse updates and just emits
	 * a SET notification carrying that point as both old and new value.
	 */
	public void setStart(Point newStart) {
		if (newStart != start) {
			NotificationChain msgs = null;
			// The old point is detached and the new one attached before the field swap, so every
			// resulting notification joins one chain and is dispatched once.
			if (start != null)
				msgs = ((InternalEObject)start).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DGPackage.LINE__START, null, msgs);
			if (newStart != null)
				msgs = ((InternalEObject)newStart).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DGPackage.LINE__START, null, msgs);
			msgs = basicSetStart(newStart, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DGPackage.LINE__START, newStart, newStart));
	}

	public Point getEnd() {
		return end;
	}

	public NotificationChain basicSetEnd(Point newEnd, NotificationChain msgs) {
		Point oldEnd = end;
		end = newEnd;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DGPackage.LINE__END, oldEnd, newEnd);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setEnd(Point newEnd) {
		if (newEnd != end) {
			NotificationChain msgs = null;
			if (end != null)
				msgs = ((InternalEObject)end).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DGPackage.LINE__END, null, msgs);
			if (newEnd != null)
				msgs = ((InternalEObject)newEnd).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DGPackage.LINE__END, null, msgs);
			msgs = basicSetEnd(newEnd, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DGPackage.LINE__END, newEnd, newEnd));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DGPackage.LINE__START:
				// The point has already left this container from its own side, so only the field
				// is cleared here.
				return basicSetStart(null, msgs);
			case DGPackage.LINE__END:
				return basicSetEnd(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DGPackage.LINE__START:
				return getStart();
			case DGPackage.LINE__END:
				return getEnd();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DGPackage.LINE__START:
				setStart((Point)newValue);
				return;
			case DGPackage.LINE__END:
				setEnd((Point)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DGPackage.LINE__START:
				// Goes through setStart so the old point is detached too.
				setStart((Point)null);
				return;
			case DGPackage.LINE__END:
				setEnd((Point)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DGPackage.LINE__START:
				return start != null;
			case DGPackage.LINE__END:
				return end != null;
		}
		return super.eIsSet(featureID);
	}
}
