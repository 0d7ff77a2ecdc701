/*
 * Base for the graphical element implementations in this package. It keeps a contained list of
 * local styles and a non-containing list of shared styles, and creates both lazily on first
 * access. Subclasses extend the reflective eGet, eSet, eUnset, eIsSet and eInverseRemove switches
 * and fall back to these for the style feature IDs. getOwnedElements derives its result from what
 * the object currently contains rather than from a stored field.
 */
package net.dalvavo.dd.dg.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Style;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>GraphicalElement</b></em>'.
 */
public abstract class GraphicalElementImpl extends MinimalEObjectImpl.Container implements GraphicalElement {

	/**
	 * Created on the first getLocalStyles call; styles added here become contained by this
	 * element.
	 */
	protected EList<Style> localStyle;

	/**
	 * Reference-only list that resolves proxies; adding a style here does not change the style's
	 * container.
	 */
	protected EList<Style> sharedStyle;

	protected GraphicalElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DGPackage.Literals.GRAPHICAL_ELEMENT;
	}

	public EList<Style> getLocalStyles() {
		if (localStyle == null) {
			localStyle = new EObjectContainmentEList<Style>(Style.class, this, DGPackage.GRAPHICAL_ELEMENT__LOCAL_STYLE);
		}
		return localStyle;
	}

	public EList<Style> getSharedStyles() {
		if (sharedStyle == null) {
			sharedStyle = new EObjectResolvingEList<Style>(Style.class, this, DGPackage.GRAPHICAL_ELEMENT__SHARED_STYLE);
		}
		return sharedStyle;
	}

	/**
	 * Builds a new snapshot on each call by filtering eContents to GraphicalElement instances.
	 * Later changes to the contents are not reflected in it, and the returned list cannot be
	 * modified.
	 */
	public EList<GraphicalElement> getOwnedElements() {
		List<GraphicalElement> owned = new ArrayList<GraphicalElement>();
		for (EObject content : eContents()) {
			if (content instanceof GraphicalElement) {
				owned.add((GraphicalElement)content);
			}
		}
		return ECollections.unmodifiableEList(owned);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DGPackage.GRAPHICAL_ELEMENT__LOCAL_STYLE:
				// A local style is being moved or removed from its own side, so the list drops it
				// without calling back into the style.
				return ((InternalEList<?>)getLocalStyles()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DGPackage.GRAPHICAL_ELEMENT__LOCAL_STYLE:
				return getLocalStyles();
			case DGPackage.GRAPHICAL_ELEMENT__SHARED_STYLE:
				return getSharedStyles();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DGPackage.GRAPHICAL_ELEMENT__LOCAL_STYLE:
				// Replaces the whole list. The cast is unchecked, so the collection must hold only
				// Style objects.
				getLocalStyles().clear();
				getLocalStyles().addAll((Collection<? extends Style>)newValue);
				return;
			case DGPackage.GRAPHICAL_ELEMENT__SHARED_STYLE:
				getSharedStyles().clear();
				getSharedStyles().addAll((Collection<? extends Style>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DGPackage.GRAPHICAL_ELEMENT__LOCAL_STYLE:
				getLocalStyles().clear();
				return;
			case DGPackage.GRAPHICAL_ELEMENT__SHARED_STYLE:
				getSharedStyles().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DGPackage.GRAPHICAL_ELEMENT__LOCAL_STYLE:
				// Reads the field directly so that asking does not create the list; a
				// never-created list and an empty one both count as unset.
				return localStyle != null && !localStyle.isEmpty();
			case DGPackage.GRAPHICAL_ELEMENT__SHARED_STYLE:
				return sharedStyle != null && !sharedStyle.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
