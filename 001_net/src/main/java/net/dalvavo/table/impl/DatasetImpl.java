/*
 * Holds a dataset's availability flag, true by default, and its list of cell descriptors, which it
 * owns by containment. The list is created lazily on first access. The reflective methods dispatch
 * on DATASET__AVAILABLE and DATASET__DESCRIPTORS, and eIsSet reads the field directly so that no
 * empty list is created just to answer.
 */
package net.dalvavo.table.impl;

import java.util.Collection;

import net.dalvavo.table.CellDescriptor;
import net.dalvavo.table.Dataset;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class DatasetImpl extends MinimalEObjectImpl.Container implements Dataset {
	protected static final boolean AVAILABLE_EDEFAULT = true;

	protected boolean available = AVAILABLE_EDEFAULT;

	/**
	 * Null until getDescriptors is first called, so code in this class that only inspects the list
	 * must allow for null.
	 */
	protected EList<CellDescriptor> descriptors;

	protected DatasetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablePackage.Literals.DATASET;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean newAvailable) {
		boolean oldAvailable = available;
		available = newAvailable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablePackage.DATASET__AVAILABLE, oldAvailable, available));
	}

	public EList<CellDescriptor> getDescriptors() {
		if (descriptors == null) {
			// A containment list: adding a descriptor makes this dataset its container and takes
			// it out of any previous container.
			descriptors = new EObjectContainmentEList<CellDescriptor>(CellDescriptor.class, this, TablePackage.DATASET__DESCRIPTORS);
		}
		return descriptors;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TablePackage.DATASET__DESCRIPTORS:
				// Called when a descriptor leaves this dataset from the other side, for example by
				// moving to another container; basicRemove drops it from the list without calling
				// back into the descriptor.
				return ((InternalEList<?>)getDescriptors()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TablePackage.DATASET__AVAILABLE:
				return isAvailable();
			case TablePackage.DATASET__DESCRIPTORS:
				return getDescriptors();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TablePackage.DATASET__AVAILABLE:
				// newValue must be a non-null Boolean; null fails when it is unboxed.
				setAvailable((Boolean)newValue);
				return;
			case TablePackage.DATASET__DESCRIPTORS:
				// Replacing the list clears it first, which detaches the old descriptors, and then
				// adds every element of the given collection.
				getDescriptors().clear();
				getDescriptors().addAll((Collection<? extends CellDescriptor>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TablePackage.DATASET__AVAILABLE:
				setAvailable(AVAILABLE_EDEFAULT);
				return;
			case TablePackage.DATASET__DESCRIPTORS:
				getDescriptors().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TablePackage.DATASET__AVAILABLE:
				// With a default of true, only false counts as set.
				return available != AVAILABLE_EDEFAULT;
			case TablePackage.DATASET__DESCRIPTORS:
				return descriptors != null && !descriptors.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
