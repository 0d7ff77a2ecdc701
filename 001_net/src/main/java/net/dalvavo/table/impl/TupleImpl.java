/*
 * An EMF model object for a table row that holds a reference to a Dataset and an owned list of
 * Cells, and derives its position from where its container keeps it. The reflective eGet, eSet,
 * eUnset and eIsSet methods map TablePackage feature IDs onto the typed accessors. Reflective and
 * typed access therefore share the same fields and send the same notifications.
 */
package net.dalvavo.table.impl;

import java.util.Collection;
import java.util.List;

import net.dalvavo.table.Cell;
import net.dalvavo.table.Dataset;
import net.dalvavo.table.TablePackage;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class TupleImpl extends MinimalEObjectImpl.Container implements Tuple {
	protected Dataset dataset;

	protected EList<Cell> cells;

	protected TupleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablePackage.Literals.TUPLE;
	}

	public Dataset getDataset() {
		// A stored proxy is resolved on read and the resolved object replaces it in the field. A
		// RESOLVE notification goes out only when resolution returned a different object.
		if (dataset != null && dataset.eIsProxy()) {
			InternalEObject oldDataset = (InternalEObject)dataset;
			dataset = (Dataset)eResolveProxy(oldDataset);
			if (dataset != oldDataset) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, TablePackage.TUPLE__DATASET, oldDataset, dataset));
			}
		}
		return dataset;
	}

	/**
	 * Returns the field without proxy resolution; eGet uses this when resolve is false.
	 */
	public Dataset basicGetDataset() {
		return dataset;
	}

	public void setDataset(Dataset newDataset) {
		Dataset oldDataset = dataset;
		dataset = newDataset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablePackage.TUPLE__DATASET, oldDataset, dataset));
	}

	public EList<Cell> getCells() {
		if (cells == null) {
			// The list is made on first access, and eIsSet treats a null list like an empty one.
			// Being a containment list, it makes this tuple the container of each added cell.
			cells = new EObjectContainmentEList<Cell>(Cell.class, this, TablePackage.TUPLE__CELLS);
		}
		return cells;
	}

	public int getPosition() {
		// Gives -1 when the tuple has no container or sits in a single-valued feature; for
		// example, the third tuple in its container's list gets 2.
		if (eInternalContainer() == null || !eContainmentFeature().isMany()) {
			return -1;
		}
		return ((List<?>)eInternalContainer().eGet(eContainmentFeature())).indexOf(this);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TablePackage.TUPLE__CELLS:
				// Takes the cell out of the list when it moves to another container, with no
				// inverse call back to the cell.
				return ((InternalEList<?>)getCells()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TablePackage.TUPLE__DATASET:
				if (resolve) return getDataset();
				return basicGetDataset();
			case TablePackage.TUPLE__CELLS:
				return getCells();
			case TablePackage.TUPLE__POSITION:
				return getPosition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TablePackage.TUPLE__DATASET:
				setDataset((Dataset)newValue);
				return;
			case TablePackage.TUPLE__CELLS:
				// Replaces the whole list: clearing first drops the old cells, then each given
				// cell becomes contained here.
				getCells().clear();
				getCells().addAll((Collection<? extends Cell>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TablePackage.TUPLE__DATASET:
				setDataset((Dataset)null);
				return;
			case TablePackage.TUPLE__CELLS:
				getCells().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TablePackage.TUPLE__DATASET:
				return dataset != null;
			case TablePackage.TUPLE__CELLS:
				return cells != null && !cells.isEmpty();
			case TablePackage.TUPLE__POSITION:
				// Position counts as set whenever the tuple sits in a many-valued containment
				// feature.
				return getPosition() != -1;
		}
		return super.eIsSet(featureID);
	}
}
