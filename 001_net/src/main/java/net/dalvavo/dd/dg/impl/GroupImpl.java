/*
 * Holds an ordered, lazily created containment list of member graphical elements, so a group owns
 * the elements nested below it. The reflective switches handle the member feature and pass other
 * IDs to GraphicalElementImpl. Because the members are contained, they also appear in eContents
 * and therefore in getOwnedElements.
 */
package net.dalvavo.dd.dg.impl;

import java.util.Collection;

import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Group;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Group</b></em>'.
 */
public class GroupImpl extends GraphicalElementImpl implements Group {

	protected EList<GraphicalElement> member;

	protected GroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DGPackage.Literals.GROUP;
	}

	/**
	 * Adding an element here makes this group its container; an EMF containment list first takes
	 * the element out of any earlier container.
	 */
	public EList<GraphicalElement> getMembers() {
		if (member == null) {
			member = new EObjectContainmentEList<GraphicalElement>(GraphicalElement.class, this, DGPackage.GROUP__MEMBER);
		}
		return member;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DGPackage.GROUP__MEMBER:
				// Runs when a member is moved or removed from the member's side, and drops it from
				// the list without calling back into it.
				return ((InternalEList<?>)getMembers()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DGPackage.GROUP__MEMBER:
				return getMembers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DGPackage.GROUP__MEMBER:
				// Clearing first means eSet replaces the list rather than appending to it; the
				// value must be a collection of GraphicalElement.
				getMembers().clear();
				getMembers().addAll((Collection<? extends GraphicalElement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DGPackage.GROUP__MEMBER:
				getMembers().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DGPackage.GROUP__MEMBER:
				// A null or an empty list both count as unset, and reading the field directly
				// avoids creating the list.
				return member != null && !member.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
