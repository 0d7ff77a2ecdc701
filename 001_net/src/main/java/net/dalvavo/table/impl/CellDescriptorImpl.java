/*
 * Holds a cell descriptor's name and field as plain string fields, each null by default. The typed
 * setters store the value and send a SET notification with the old and new value, but only when
 * adapters listen. The reflective eGet, eSet, eUnset and eIsSet dispatch on the table feature IDs
 * to those accessors and fall back to the superclass for other IDs.
 */
package net.dalvavo.table.impl;

import java.util.Objects;

import net.dalvavo.table.CellDescriptor;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class CellDescriptorImpl extends MinimalEObjectImpl.Container implements CellDescriptor {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String FIELD_EDEFAULT = null;

	protected String field = FIELD_EDEFAULT;

	protected CellDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablePackage.Literals.CELL_DESCRIPTOR;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// eNotificationRequired avoids building notification objects when no adapter is attached;
		// the field is updated either way, even when the value is unchanged.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablePackage.CELL_DESCRIPTOR__NAME, oldName, name));
	}

	public String getField() {
		return field;
	}

	public void setField(String newField) {
		String oldField = field;
		field = newField;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablePackage.CELL_DESCRIPTOR__FIELD, oldField, field));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TablePackage.CELL_DESCRIPTOR__NAME:
				return getName();
			case TablePackage.CELL_DESCRIPTOR__FIELD:
				return getField();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TablePackage.CELL_DESCRIPTOR__NAME:
				setName((String)newValue);
				return;
			case TablePackage.CELL_DESCRIPTOR__FIELD:
				setField((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TablePackage.CELL_DESCRIPTOR__NAME:
				// Unsetting writes the null default back through the setter, so listeners see an
				// ordinary SET.
				setName(NAME_EDEFAULT);
				return;
			case TablePackage.CELL_DESCRIPTOR__FIELD:
				setField(FIELD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TablePackage.CELL_DESCRIPTOR__NAME:
				// A feature counts as set only while it differs from its null default, so
				// setName(null) makes it unset again; Objects.equals handles null on both sides.
				return !Objects.equals(NAME_EDEFAULT, name);
			case TablePackage.CELL_DESCRIPTOR__FIELD:
				return !Objects.equals(FIELD_EDEFAULT, field);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();
		return super.toString() + " (name: " + name + ", field: " + field + ')';
	}
}
