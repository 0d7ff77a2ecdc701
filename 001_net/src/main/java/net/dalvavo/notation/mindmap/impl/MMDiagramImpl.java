package net.dalvavo.notation.mindmap.impl;

import net.dalvavo.notation.impl.DiagramImpl;
import net.dalvavo.notation.mindmap.MMDiagram;
import net.dalvavo.notation.mindmap.MMNotationPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>MMDiagram</b></em>'.
 *
 * @generated
 */
public class MMDiagramImpl extends DiagramImpl implements MMDiagram {
	protected EObject ownerElement;

	protected MMDiagramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MMNotationPackage.Literals.MM_DIAGRAM;
	}

	public EObject getOwnerElement() {
		if (ownerElement != null && ownerElement.eIsProxy()) {
			InternalEObject oldOwnerElement = (InternalEObject)ownerElement;
			ownerElement = (EObject)eResolveProxy(oldOwnerElement);
			if (ownerElement != oldOwnerElement) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, MMNotationPackage.MM_DIAGRAM__OWNER_ELEMENT, oldOwnerElement, ownerElement));
			}
		}
		return ownerElement;
	}

	public EObject basicGetOwnerElement() {
		return ownerElement;
	}

	public void setOwnerElement(EObject newOwnerElement) {
		EObject oldOwnerElement = ownerElement;
		ownerElement = newOwnerElement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MMNotationPackage.MM_DIAGRAM__OWNER_ELEMENT, oldOwnerElement, ownerElement));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MMNotationPackage.MM_DIAGRAM__OWNER_ELEMENT:
				if (resolve) return getOwnerElement();
				return basicGetOwnerElement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MMNotationPackage.MM_DIAGRAM__OWNER_ELEMENT:
				setOwnerElement((EObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MMNotationPackage.MM_DIAGRAM__OWNER_ELEMENT:
				setOwnerElement((EObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MMNotationPackage.MM_DIAGRAM__OWNER_ELEMENT:
				return ownerElement != null;
		}
		return super.eIsSet(featureID);
	}
}
