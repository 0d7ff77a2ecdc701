/*
 * Holds a grid's row tuples, column tuples and its single definition, all owned by containment.
 * The two tuple lists are created lazily. The definition is a plain field, kept consistent with
 * the definition's container link through setDefinition, basicSetDefinition and eInverseRemove.
 * setDefinition runs the detach and attach steps on the objects involved, collects their
 * notifications in one chain, and dispatches that chain once the new value is stored.
 */
package net.dalvavo.table.impl;

import java.util.Collection;

import net.dalvavo.table.Definition;
import net.dalvavo.table.Grid;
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

public class GridImpl extends MinimalEObjectImpl.Container implements Grid {
	/**
	 * rows and columns are separate containment lists, so a tuple sits in at most one of them at a
	 * time; adding it to one removes it from the other.
	 */
	protected EList<Tuple> rows;

	protected EList<Tuple> columns;

	protected Definition definition;

	protected GridImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablePackage.Literals.GRID;
	}

	public EList<Tuple> getRows() {
		if (rows == null) {
			rows = new EObjectContainmentEList<Tuple>(Tuple.class, this, TablePackage.GRID__ROWS);
		}
		return rows;
	}

	public EList<Tuple> getColumns() {
		if (columns == null) {
			columns = new EObjectContainmentEList<Tuple>(Tuple.class, this, TablePackage.GRID__COLUMNS);
		}
		return columns;
	}

	public Definition getDefinition() {
		return definition;
	}

	/**
	 * Stores the new definition and appends a SET notification to msgs without dispatching it;
	 * callers dispatch the chain, and when msgs was null the returned chain is the new
	 * notification itself.
	 */
	public NotificationChain basicSetDefinition(Definition newDefinition, NotificationChain msgs) {
		Definition oldDefinition = definition;
		definition = newDefinition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TablePackage.GRID__DEFINITION, oldDefinition, newDefinition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefinition(Definition newDefinition) {
		// When the reference is the same, nothing moves, but listeners still get a SET whose old
		// and new values are equal.
		if (newDefinition != definition) {
			NotificationChain msgs = null;
			if (definition != null)
				msgs = ((InternalEObject)definition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TablePackage.GRID__DEFINITION, null, msgs);
			if (newDefinition != null)
				msgs = ((InternalEObject)newDefinition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TablePackage.GRID__DEFINITION, null, msgs);
			msgs = basicSetDefinition(newDefinition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablePackage.GRID__DEFINITION, newDefinition, newDefinition));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TablePackage.GRID__ROWS:
				return ((InternalEList<?>)getRows()).basicRemove(otherEnd, msgs);
			case TablePackage.GRID__COLUMNS:
				return ((InternalEList<?>)getColumns()).basicRemove(otherEnd, msgs);
			case TablePackage.GRID__DEFINITION:
				// Reached when the contained definition moves elsewhere; only the field is
				// cleared, since the definition handles its own side.
				return basicSetDefinition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TablePackage.GRID__ROWS:
				return getRows();
			case TablePackage.GRID__COLUMNS:
				return getColumns();
			case TablePackage.GRID__DEFINITION:
				return getDefinition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TablePackage.GRID__ROWS:
				getRows().clear();
				getRows().addAll((Collection<? extends Tuple>)newValue);
				return;
			case TablePackage.GRID__COLUMNS:
				getColumns().clear();
				getColumns().addAll((Collection<? extends Tuple>)newValue);
				return;
			case TablePackage.GRID__DEFINITION:
				setDefinition((Definition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TablePackage.GRID__ROWS:
				getRows().clear();
				return;
			case TablePackage.GRID__COLUMNS:
				getColumns().clear();
				return;
			case TablePackage.GRID__DEFINITION:
				setDefinition((Definition)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TablePackage.GRID__ROWS:
				return rows != null && !rows.isEmpty();
			case TablePackage.GRID__COLUMNS:
				return columns != null && !columns.isEmpty();
			case TablePackage.GRID__DEFINITION:
				return definition != null;
		}
		return super.eIsSet(featureID);
	}
}
