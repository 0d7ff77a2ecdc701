package net.dalvavo.notation.impl;

import java.util.Collection;
import net.dalvavo.notation.DiagramElement;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Style;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Diagram Element</b></em>'.
 *
 * @generated
 */
public class DiagramElementImpl extends net.dalvavo.dd.di.impl.DiagramElementImpl implements DiagramElement {
	protected Style referenceStyle;

	protected EList<net.dalvavo.dd.di.DiagramElement> children;

	protected DiagramElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.DIAGRAM_ELEMENT;
	}

	public Style getReferenceStyle() {
		if (referenceStyle != null && referenceStyle.eIsProxy()) {
			InternalEObject oldReferenceStyle = (InternalEObject)referenceStyle;
			referenceStyle = (Style)eResolveProxy(oldReferenceStyle);
			if (referenceStyle != oldReferenceStyle) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, NotationPackage.DIAGRAM_ELEMENT__REFERENCE_STYLE, oldReferenceStyle, referenceStyle));
			}
		}
		return referenceStyle;
	}

	public Style basicGetReferenceStyle() {
		return referenceStyle;
	}

	public void setReferenceStyle(Style newReferenceStyle) {
		Style oldReferenceStyle = referenceStyle;
		referenceStyle = newReferenceStyle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.DIAGRAM_ELEMENT__REFERENCE_STYLE, oldReferenceStyle, referenceStyle));
	}

	public EList<net.dalvavo.dd.di.DiagramElement> getChildren() {
		if (children == null) {
			children = new EObjectContainmentEList<net.dalvavo.dd.di.DiagramElement>(net.dalvavo.dd.di.DiagramElement.class, this, NotationPackage.DIAGRAM_ELEMENT__CHILDREN);
		}
		return children;
	}

	/**
	 * @generated NOT
	 */
	public EList<EObject> getLinkedElements() {
		return linkedElements(this);
	}

	/**
	 * The edges of the element's resource (or, outside a resource, of its containment tree) whose
	 * source or target element is the given element.
	 *
	 * @generated NOT
	 */
	static EList<EObject> linkedElements(EObject element) {
		Resource resource = element.eResource();
		Collection<EStructuralFeature.Setting> settings = resource != null
				? EcoreUtil.UsageCrossReferencer.find(element, resource)
				: EcoreUtil.UsageCrossReferencer.find(element, EcoreUtil.getRootContainer(element));
		EList<EObject> edges = new UniqueEList<EObject>();
		for (EStructuralFeature.Setting setting : settings) {
			EStructuralFeature feature = setting.getEStructuralFeature();
			if (feature == NotationPackage.Literals.EDGE__SOURCE_ELEMENT || feature == NotationPackage.Literals.EDGE__TARGET_ELEMENT) {
				edges.add(setting.getEObject());
			}
		}
		return ECollections.unmodifiableEList(edges);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case NotationPackage.DIAGRAM_ELEMENT__CHILDREN:
				return ((InternalEList<?>)getChildren()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.DIAGRAM_ELEMENT__REFERENCE_STYLE:
				if (resolve) return getReferenceStyle();
				return basicGetReferenceStyle();
			case NotationPackage.DIAGRAM_ELEMENT__CHILDREN:
				return getChildren();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.DIAGRAM_ELEMENT__REFERENCE_STYLE:
				setReferenceStyle((Style)newValue);
				return;
			case NotationPackage.DIAGRAM_ELEMENT__CHILDREN:
				getChildren().clear();
				getChildren().addAll((Collection<? extends net.dalvavo.dd.di.DiagramElement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.DIAGRAM_ELEMENT__REFERENCE_STYLE:
				setReferenceStyle((Style)null);
				return;
			case NotationPackage.DIAGRAM_ELEMENT__CHILDREN:
				getChildren().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.DIAGRAM_ELEMENT__REFERENCE_STYLE:
				return referenceStyle != null;
			case NotationPackage.DIAGRAM_ELEMENT__CHILDREN:
				return children != null && !children.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
