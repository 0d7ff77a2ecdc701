/*
 * Holds a definition's datasets, owned by containment, and its field names, a plain list of
 * strings; both lists are created on first access. eInverseRemove handles only datasets, because
 * strings have no container. The reflective eSet replaces a list's contents by clearing it and
 * adding the given collection.
 */
package net.dalvavo.table.impl;

import java.util.Collection;

import net.dalvavo.table.Dataset;
import net.dalvavo.table.Definition;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class DefinitionImpl extends MinimalEObjectImpl.Container implements Definition {
	protected EList<Dataset> datasets;

	protected EList<String> fields;

	protected DefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablePackage.Literals.DEFINITION;
	}

	public EList<Dataset> getDatasets() {
		if (datasets == null) {
			datasets = new EObjectContainmentEList<Dataset>(Dataset.class, this, TablePackage.DEFINITION__DATASETS);
		}
		return datasets;
	}

	public EList<String> getFields() {
		if (fields == null) {
			// EDataTypeEList holds values rather than objects and is not unique, so the same name
			// may appear more than once, which matches the non-unique fields attribute in the
			// package.
			fields = new EDataTypeEList<String>(String.class, this, TablePackage.DEFINITION__FIELDS);
		}
		return fields;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TablePackage.DEFINITION__DATASETS:
				// Removes a dataset that left this definition from the other side, without calling
				// back into it.
				return ((InternalEList<?>)getDatasets()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TablePackage.DEFINITION__DATASETS:
				return getDatasets();
			case TablePackage.DEFINITION__FIELDS:
				return getFields();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TablePackage.DEFINITION__DATASETS:
				// Clearing first detaches the datasets already contained; the new collection's
				// datasets are then moved in, which takes them out of any previous container.
				getDatasets().clear();
				getDatasets().addAll((Collection<? extends Dataset>)newValue);
				return;
			case TablePackage.DEFINITION__FIELDS:
				getFields().clear();
				getFields().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TablePackage.DEFINITION__DATASETS:
				getDatasets().clear();
				return;
			case TablePackage.DEFINITION__FIELDS:
				getFields().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TablePackage.DEFINITION__DATASETS:
				// Checking the field first avoids creating an empty list just to answer; an empty
				// list counts as unset.
				return datasets != null && !datasets.isEmpty();
			case TablePackage.DEFINITION__FIELDS:
				return fields != null && !fields.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
