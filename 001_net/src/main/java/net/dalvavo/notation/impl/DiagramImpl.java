package net.dalvavo.notation.impl;

import java.util.Collection;
import net.dalvavo.notation.Diagram;
import net.dalvavo.notation.DiagramElement;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Style;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Diagram</b></em>'.
 *
 * @generated
 */
public class DiagramImpl extends net.dalvavo.dd.di.impl.DiagramImpl implements Diagram {
	protected Style referenceStyle;

	protected EList<net.dalvavo.dd.di.DiagramElement> children;

	protected DiagramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.DIAGRAM;
	}

	public Style getReferenceStyle() {
		if (referenceStyle != null && referenceStyle.eIsProxy()) {
			InternalEObject oldReferenceStyle = (InternalEObject)referenceStyle;
			referenceStyle = (Style)eResolveProxy(oldReferenceStyle);
			if (referenceStyle != oldReferenceStyle) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, NotationPackage.DIAGRAM__REFERENCE_STYLE, oldReferenceStyle, referenceStyle));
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
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.DIAGRAM__REFERENCE_STYLE, oldReferenceStyle, referenceStyle));
	}

	public EList<net.dalvavo.dd.di.DiagramElement> getChildren() {
		if (children == null) {
			children = new EObjectContainmentEList<net.dalvavo.dd.di.DiagramElement>(net.dalvavo.dd.di.DiagramElement.class, this, NotationPackage.DIAGRAM__CHILDREN);
		}
		return children;
	}

	/**
	 * @generated NOT
	 */
	public EList<EObject> getLinkedElements() {
		return DiagramElementImpl.linkedElements(this);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case NotationPackage.DIAGRAM__CHILDREN:
				return ((InternalEList<?>)getChildren()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.DIAGRAM__REFERENCE_STYLE:
				if (resolve) return getReferenceStyle();
				return basicGetReferenceStyle();
			case NotationPackage.DIAGRAM__CHILDREN:
				return getChildren();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.DIAGRAM__REFERENCE_STYLE:
				setReferenceStyle((Style)newValue);
				return;
			case NotationPackage.DIAGRAM__CHILDREN:
				getChildren().clear();
				getChildren().addAll((Collection<? extends net.dalvavo.dd.di.DiagramElement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.DIAGRAM__REFERENCE_STYLE:
				setReferenceStyle((Style)null);
				return;
			case NotationPackage.DIAGRAM__CHILDREN:
				getChildren().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.DIAGRAM__REFERENCE_STYLE:
				return referenceStyle != null;
			case NotationPackage.DIAGRAM__CHILDREN:
				return children != null && !children.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == DiagramElement.class) {
			switch (derivedFeatureID) {
				case NotationPackage.DIAGRAM__REFERENCE_STYLE: return NotationPackage.DIAGRAM_ELEMENT__REFERENCE_STYLE;
				case NotationPackage.DIAGRAM__CHILDREN: return NotationPackage.DIAGRAM_ELEMENT__CHILDREN;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == DiagramElement.class) {
			switch (baseFeatureID) {
				case NotationPackage.DIAGRAM_ELEMENT__REFERENCE_STYLE: return NotationPackage.DIAGRAM__REFERENCE_STYLE;
				case NotationPackage.DIAGRAM_ELEMENT__CHILDREN: return NotationPackage.DIAGRAM__CHILDREN;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
}
