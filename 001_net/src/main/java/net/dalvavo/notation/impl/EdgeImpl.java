package net.dalvavo.notation.impl;

import java.util.Collection;
import net.dalvavo.notation.AnchorConstraint;
import net.dalvavo.notation.DiagramElement;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.LineConstraint;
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
 * An implementation of the model object '<em><b>Edge</b></em>'.
 *
 * @generated
 */
public class EdgeImpl extends net.dalvavo.dd.di.impl.EdgeImpl implements Edge {
	protected Style referenceStyle;

	protected EList<net.dalvavo.dd.di.DiagramElement> children;

	protected AnchorConstraint sourceAnchor;

	protected AnchorConstraint targetAnchor;

	protected LineConstraint lineConstraint;

	protected net.dalvavo.dd.di.DiagramElement sourceElement;

	protected net.dalvavo.dd.di.DiagramElement targetElement;

	protected EdgeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.EDGE;
	}

	public Style getReferenceStyle() {
		if (referenceStyle != null && referenceStyle.eIsProxy()) {
			InternalEObject oldReferenceStyle = (InternalEObject)referenceStyle;
			referenceStyle = (Style)eResolveProxy(oldReferenceStyle);
			if (referenceStyle != oldReferenceStyle) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, NotationPackage.EDGE__REFERENCE_STYLE, oldReferenceStyle, referenceStyle));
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
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.EDGE__REFERENCE_STYLE, oldReferenceStyle, referenceStyle));
	}

	public EList<net.dalvavo.dd.di.DiagramElement> getChildren() {
		if (children == null) {
			children = new EObjectContainmentEList<net.dalvavo.dd.di.DiagramElement>(net.dalvavo.dd.di.DiagramElement.class, this, NotationPackage.EDGE__CHILDREN);
		}
		return children;
	}

	public AnchorConstraint getSourceAnchor() {
		return sourceAnchor;
	}

	public NotificationChain basicSetSourceAnchor(AnchorConstraint newSourceAnchor, NotificationChain msgs) {
		AnchorConstraint oldSourceAnchor = sourceAnchor;
		sourceAnchor = newSourceAnchor;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.EDGE__SOURCE_ANCHOR, oldSourceAnchor, newSourceAnchor);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSourceAnchor(AnchorConstraint newSourceAnchor) {
		if (newSourceAnchor != sourceAnchor) {
			NotificationChain msgs = null;
			if (sourceAnchor != null)
				msgs = ((InternalEObject)sourceAnchor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NotationPackage.EDGE__SOURCE_ANCHOR, null, msgs);
			if (newSourceAnchor != null)
				msgs = ((InternalEObject)newSourceAnchor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NotationPackage.EDGE__SOURCE_ANCHOR, null, msgs);
			msgs = basicSetSourceAnchor(newSourceAnchor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.EDGE__SOURCE_ANCHOR, newSourceAnchor, newSourceAnchor));
	}

	public AnchorConstraint getTargetAnchor() {
		return targetAnchor;
	}

	public NotificationChain basicSetTargetAnchor(AnchorConstraint newTargetAnchor, NotificationChain msgs) {
		AnchorConstraint oldTargetAnchor = targetAnchor;
		targetAnchor = newTargetAnchor;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.EDGE__TARGET_ANCHOR, oldTargetAnchor, newTargetAnchor);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTargetAnchor(AnchorConstraint newTargetAnchor) {
		if (newTargetAnchor != targetAnchor) {
			NotificationChain msgs = null;
			if (targetAnchor != null)
				msgs = ((InternalEObject)targetAnchor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NotationPackage.EDGE__TARGET_ANCHOR, null, msgs);
			if (newTargetAnchor != null)
				msgs = ((InternalEObject)newTargetAnchor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NotationPackage.EDGE__TARGET_ANCHOR, null, msgs);
			msgs = basicSetTargetAnchor(newTargetAnchor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.EDGE__TARGET_ANCHOR, newTargetAnchor, newTargetAnchor));
	}

	public LineConstraint getLineConstraint() {
		return lineConstraint;
	}

	public NotificationChain basicSetLineConstraint(LineConstraint newLineConstraint, NotificationChain msgs) {
		LineConstraint oldLineConstraint = lineConstraint;
		lineConstraint = newLineConstraint;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.EDGE__LINE_CONSTRAINT, oldLineConstraint, newLineConstraint);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLineConstraint(LineConstraint newLineConstraint) {
		if (newLineConstraint != lineConstraint) {
			NotificationChain msgs = null;
			if (lineConstraint != null)
				msgs = ((InternalEObject)lineConstraint).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NotationPackage.EDGE__LINE_CONSTRAINT, null, msgs);
			if (newLineConstraint != null)
				msgs = ((InternalEObject)newLineConstraint).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NotationPackage.EDGE__LINE_CONSTRAINT, null, msgs);
			msgs = basicSetLineConstraint(newLineConstraint, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.EDGE__LINE_CONSTRAINT, newLineConstraint, newLineConstraint));
	}

	public net.dalvavo.dd.di.DiagramElement getSourceElement() {
		if (sourceElement != null && sourceElement.eIsProxy()) {
			InternalEObject oldSourceElement = (InternalEObject)sourceElement;
			sourceElement = (net.dalvavo.dd.di.DiagramElement)eResolveProxy(oldSourceElement);
			if (sourceElement != oldSourceElement) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, NotationPackage.EDGE__SOURCE_ELEMENT, oldSourceElement, sourceElement));
			}
		}
		return sourceElement;
	}

	public net.dalvavo.dd.di.DiagramElement basicGetSourceElement() {
		return sourceElement;
	}

	public void setSourceElement(net.dalvavo.dd.di.DiagramElement newSourceElement) {
		net.dalvavo.dd.di.DiagramElement oldSourceElement = sourceElement;
		sourceElement = newSourceElement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.EDGE__SOURCE_ELEMENT, oldSourceElement, sourceElement));
	}

	public net.dalvavo.dd.di.DiagramElement getTargetElement() {
		if (targetElement != null && targetElement.eIsProxy()) {
			InternalEObject oldTargetElement = (InternalEObject)targetElement;
			targetElement = (net.dalvavo.dd.di.DiagramElement)eResolveProxy(oldTargetElement);
			if (targetElement != oldTargetElement) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, NotationPackage.EDGE__TARGET_ELEMENT, oldTargetElement, targetElement));
			}
		}
		return targetElement;
	}

	public net.dalvavo.dd.di.DiagramElement basicGetTargetElement() {
		return targetElement;
	}

	public void setTargetElement(net.dalvavo.dd.di.DiagramElement newTargetElement) {
		net.dalvavo.dd.di.DiagramElement oldTargetElement = targetElement;
		targetElement = newTargetElement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.EDGE__TARGET_ELEMENT, oldTargetElement, targetElement));
	}

	/**
	 * @generated NOT
	 */
	public EList<EObject> getLinkedElements() {
		return DiagramElementImpl.linkedElements(this);
	}

	/**
	 * The source of the diagram interchange edge is the source element.
	 *
	 * @generated NOT
	 */
	@Override
	public net.dalvavo.dd.di.DiagramElement basicGetSource() {
		return basicGetSourceElement();
	}

	/**
	 * The target of the diagram interchange edge is the target element.
	 *
	 * @generated NOT
	 */
	@Override
	public net.dalvavo.dd.di.DiagramElement basicGetTarget() {
		return basicGetTargetElement();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case NotationPackage.EDGE__CHILDREN:
				return ((InternalEList<?>)getChildren()).basicRemove(otherEnd, msgs);
			case NotationPackage.EDGE__SOURCE_ANCHOR:
				return basicSetSourceAnchor(null, msgs);
			case NotationPackage.EDGE__TARGET_ANCHOR:
				return basicSetTargetAnchor(null, msgs);
			case NotationPackage.EDGE__LINE_CONSTRAINT:
				return basicSetLineConstraint(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.EDGE__REFERENCE_STYLE:
				if (resolve) return getReferenceStyle();
				return basicGetReferenceStyle();
			case NotationPackage.EDGE__CHILDREN:
				return getChildren();
			case NotationPackage.EDGE__SOURCE_ANCHOR:
				return getSourceAnchor();
			case NotationPackage.EDGE__TARGET_ANCHOR:
				return getTargetAnchor();
			case NotationPackage.EDGE__LINE_CONSTRAINT:
				return getLineConstraint();
			case NotationPackage.EDGE__SOURCE_ELEMENT:
				if (resolve) return getSourceElement();
				return basicGetSourceElement();
			case NotationPackage.EDGE__TARGET_ELEMENT:
				if (resolve) return getTargetElement();
				return basicGetTargetElement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.EDGE__REFERENCE_STYLE:
				setReferenceStyle((Style)newValue);
				return;
			case NotationPackage.EDGE__CHILDREN:
				getChildren().clear();
				getChildren().addAll((Collection<? extends net.dalvavo.dd.di.DiagramElement>)newValue);
				return;
			case NotationPackage.EDGE__SOURCE_ANCHOR:
				setSourceAnchor((AnchorConstraint)newValue);
				return;
			case NotationPackage.EDGE__TARGET_ANCHOR:
				setTargetAnchor((AnchorConstraint)newValue);
				return;
			case NotationPackage.EDGE__LINE_CONSTRAINT:
				setLineConstraint((LineConstraint)newValue);
				return;
			case NotationPackage.EDGE__SOURCE_ELEMENT:
				setSourceElement((net.dalvavo.dd.di.DiagramElement)newValue);
				return;
			case NotationPackage.EDGE__TARGET_ELEMENT:
				setTargetElement((net.dalvavo.dd.di.DiagramElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.EDGE__REFERENCE_STYLE:
				setReferenceStyle((Style)null);
				return;
			case NotationPackage.EDGE__CHILDREN:
				getChildren().clear();
				return;
			case NotationPackage.EDGE__SOURCE_ANCHOR:
				setSourceAnchor((AnchorConstraint)null);
				return;
			case NotationPackage.EDGE__TARGET_ANCHOR:
				setTargetAnchor((AnchorConstraint)null);
				return;
			case NotationPackage.EDGE__LINE_CONSTRAINT:
				setLineConstraint((LineConstraint)null);
				return;
			case NotationPackage.EDGE__SOURCE_ELEMENT:
				setSourceElement((net.dalvavo.dd.di.DiagramElement)null);
				return;
			case NotationPackage.EDGE__TARGET_ELEMENT:
				setTargetElement((net.dalvavo.dd.di.DiagramElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.EDGE__REFERENCE_STYLE:
				return referenceStyle != null;
			case NotationPackage.EDGE__CHILDREN:
				return children != null && !children.isEmpty();
			case NotationPackage.EDGE__SOURCE_ANCHOR:
				return sourceAnchor != null;
			case NotationPackage.EDGE__TARGET_ANCHOR:
				return targetAnchor != null;
			case NotationPackage.EDGE__LINE_CONSTRAINT:
				return lineConstraint != null;
			case NotationPackage.EDGE__SOURCE_ELEMENT:
				return sourceElement != null;
			case NotationPackage.EDGE__TARGET_ELEMENT:
				return targetElement != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == DiagramElement.class) {
			switch (derivedFeatureID) {
				case NotationPackage.EDGE__REFERENCE_STYLE: return NotationPackage.DIAGRAM_ELEMENT__REFERENCE_STYLE;
				case NotationPackage.EDGE__CHILDREN: return NotationPackage.DIAGRAM_ELEMENT__CHILDREN;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == DiagramElement.class) {
			switch (baseFeatureID) {
				case NotationPackage.DIAGRAM_ELEMENT__REFERENCE_STYLE: return NotationPackage.EDGE__REFERENCE_STYLE;
				case NotationPackage.DIAGRAM_ELEMENT__CHILDREN: return NotationPackage.EDGE__CHILDREN;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
}
