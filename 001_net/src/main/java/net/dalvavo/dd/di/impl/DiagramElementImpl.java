/*
 * Holds the state and reflective access shared by the diagram element classes: a contained local
 * style, a shared style that resolves proxies, and derived owner, owned and model-element views
 * computed from the containment tree on each call. The typed getters and setters hold the logic.
 * eGet, eSet, eUnset and eIsSet map feature IDs onto them and pass unknown IDs to the superclass,
 * which lets subclasses handle their own IDs first and then call up.
 */
package net.dalvavo.dd.di.impl;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Style;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EModelElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEList;

/**
 * An implementation of the model object '<em><b>Diagram Element</b></em>'.
 * <p>
 * Owning and owned elements follow containment: the owning element is the nearest diagram element
 * among the containers, and the owned elements are the nearest diagram elements among the
 * contents, so the two always agree. The model elements are empty here; subclasses that depict
 * model elements override {@link #getModelElements()}.
 */
public abstract class DiagramElementImpl extends EModelElementImpl implements DiagramElement {

	/**
	 * A containment: the style assigned here has this element as its container, and setLocalStyle
	 * keeps both ends in step.
	 */
	protected Style localStyle;

	/**
	 * A plain reference that may hold an unresolved proxy until getSharedStyle resolves it.
	 */
	protected Style sharedStyle;

	protected DiagramElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DIPackage.Literals.DIAGRAM_ELEMENT;
	}

	public EList<EObject> getModelElements() {
		// Returns a fresh, empty, unmodifiable list on every call (size 0, no data); subclasses
		// return the elements they depict.
		return new EcoreEList.UnmodifiableEList<EObject>(this, DIPackage.Literals.DIAGRAM_ELEMENT__MODEL_ELEMENT, 0, null);
	}

	public EObject getModelElement() {
		EList<EObject> modelElements = getModelElements();
		return modelElements.isEmpty() ? null : modelElements.get(0);
	}

	public DiagramElement getOwningElement() {
		// Walks up the container chain and stops at the first diagram element, passing over any
		// other containers; a detached or root element gets null. For example, a shape held by a
		// non-diagram object that is held by a diagram yields the diagram.
		for (EObject container = eContainer(); container != null; container = container.eContainer()) {
			if (container instanceof DiagramElement) {
				return (DiagramElement)container;
			}
		}
		return null;
	}

	public EList<DiagramElement> getOwnedElements() {
		List<DiagramElement> owned = new ArrayList<DiagramElement>();
		// Walks all contents depth first. prune() after a hit keeps the walk from descending into
		// that element: for diagram D containing shape S containing shape T, D's list is [S], and
		// T appears only in S's list. Contents that are not diagram elements are walked through.
		for (TreeIterator<EObject> contents = eAllContents(); contents.hasNext();) {
			EObject content = contents.next();
			if (content instanceof DiagramElement) {
				owned.add((DiagramElement)content);
				contents.prune();
			}
		}
		// The list is rebuilt on each call, so a held list does not follow later changes to the
		// contents.
		return new EcoreEList.UnmodifiableEList<DiagramElement>(this, DIPackage.Literals.DIAGRAM_ELEMENT__OWNED_ELEMENT, owned.size(), owned.toArray());
	}

	public Style getLocalStyle() {
		return localStyle;
	}

	/**
	 * Stores the value without touching the style's container and appends a SET notification to
	 * the chain, starting the chain when msgs is null; the caller dispatches it.
	 */
	public NotificationChain basicSetLocalStyle(Style newLocalStyle, NotificationChain msgs) {
		Style oldLocalStyle = localStyle;
		localStyle = newLocalStyle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DIPackage.DIAGRAM_ELEMENT__LOCAL_STYLE, oldLocalStyle, newLocalStyle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLocalStyle(Style newLocalStyle) {
		// For a different style, the old one is detached from this container and the new one
		// attached, which removes it from any earlier container; the value is then stored and all
		// notifications are dispatched together. Passing the same style only sends a SET with
		// equal old and new values.
		if (newLocalStyle != localStyle) {
			NotificationChain msgs = null;
			if (localStyle != null)
				msgs = ((InternalEObject)localStyle).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DIPackage.DIAGRAM_ELEMENT__LOCAL_STYLE, null, msgs);
			if (newLocalStyle != null)
				msgs = ((InternalEObject)newLocalStyle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DIPackage.DIAGRAM_ELEMENT__LOCAL_STYLE, null, msgs);
			msgs = basicSetLocalStyle(newLocalStyle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DIPackage.DIAGRAM_ELEMENT__LOCAL_STYLE, newLocalStyle, newLocalStyle));
	}

	public Style getSharedStyle() {
		// A proxy is replaced lazily by the resolved object, which is kept in the field; a RESOLVE
		// notification goes out only if resolution produced a different object.
		if (sharedStyle != null && sharedStyle.eIsProxy()) {
			InternalEObject oldSharedStyle = (InternalEObject)sharedStyle;
			sharedStyle = (Style)eResolveProxy(oldSharedStyle);
			if (sharedStyle != oldSharedStyle) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DIPackage.DIAGRAM_ELEMENT__SHARED_STYLE, oldSharedStyle, sharedStyle));
			}
		}
		return sharedStyle;
	}

	/**
	 * Returns the field as is, proxy or not; eGet uses it when resolve is false.
	 */
	public Style basicGetSharedStyle() {
		return sharedStyle;
	}

	public void setSharedStyle(Style newSharedStyle) {
		// There is no equality check, so setting the same style still sends a SET notification
		// with equal old and new values.
		Style oldSharedStyle = sharedStyle;
		sharedStyle = newSharedStyle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DIPackage.DIAGRAM_ELEMENT__SHARED_STYLE, oldSharedStyle, sharedStyle));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Reached when the local style moves into another container; the field is cleared
			// without calling back into the style.
			case DIPackage.DIAGRAM_ELEMENT__LOCAL_STYLE:
				return basicSetLocalStyle(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DIPackage.DIAGRAM_ELEMENT__MODEL_ELEMENT:
				return getModelElements();
			case DIPackage.DIAGRAM_ELEMENT__OWNING_ELEMENT:
				return getOwningElement();
			case DIPackage.DIAGRAM_ELEMENT__OWNED_ELEMENT:
				return getOwnedElements();
			case DIPackage.DIAGRAM_ELEMENT__LOCAL_STYLE:
				return getLocalStyle();
			case DIPackage.DIAGRAM_ELEMENT__SHARED_STYLE:
				if (resolve) return getSharedStyle();
				return basicGetSharedStyle();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DIPackage.DIAGRAM_ELEMENT__LOCAL_STYLE:
				setLocalStyle((Style)newValue);
				return;
			case DIPackage.DIAGRAM_ELEMENT__SHARED_STYLE:
				setSharedStyle((Style)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DIPackage.DIAGRAM_ELEMENT__LOCAL_STYLE:
				// Unsetting goes through the setter, so a contained local style is detached and
				// listeners are notified.
				setLocalStyle((Style)null);
				return;
			case DIPackage.DIAGRAM_ELEMENT__SHARED_STYLE:
				setSharedStyle((Style)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DIPackage.DIAGRAM_ELEMENT__MODEL_ELEMENT:
				// The derived features count as set when they have content; each check recomputes
				// its value, and the owned-elements check walks the contents again.
				return !getModelElements().isEmpty();
			case DIPackage.DIAGRAM_ELEMENT__OWNING_ELEMENT:
				return getOwningElement() != null;
			case DIPackage.DIAGRAM_ELEMENT__OWNED_ELEMENT:
				return !getOwnedElements().isEmpty();
			case DIPackage.DIAGRAM_ELEMENT__LOCAL_STYLE:
				return localStyle != null;
			case DIPackage.DIAGRAM_ELEMENT__SHARED_STYLE:
				return sharedStyle != null;
		}
		return super.eIsSet(featureID);
	}
}
