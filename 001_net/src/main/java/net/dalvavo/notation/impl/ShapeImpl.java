package net.dalvavo.notation.impl;

import java.util.Collection;
import net.dalvavo.notation.DiagramElement;
import net.dalvavo.notation.LocationConstraint;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.Size;
import net.dalvavo.notation.SizeConstraint;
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
 * An implementation of the model object '<em><b>Shape</b></em>'.
 *
 * @generated
 */
public class ShapeImpl extends net.dalvavo.dd.di.impl.ShapeImpl implements Shape {
	protected Style referenceStyle;

	protected EList<net.dalvavo.dd.di.DiagramElement> children;

	protected static final boolean VISIBLE_EDEFAULT = true;
	protected boolean visible = VISIBLE_EDEFAULT;

	protected LocationConstraint locationConstraint;

	protected SizeConstraint sizeConstraint;

	protected ShapeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.SHAPE;
	}

	public Style getReferenceStyle() {
		if (referenceStyle != null && referenceStyle.eIsProxy()) {
			InternalEObject oldReferenceStyle = (InternalEObject)referenceStyle;
			referenceStyle = (Style)eResolveProxy(oldReferenceStyle);
			if (referenceStyle != oldReferenceStyle) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, NotationPackage.SHAPE__REFERENCE_STYLE, oldReferenceStyle, referenceStyle));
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
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.SHAPE__REFERENCE_STYLE, oldReferenceStyle, referenceStyle));
	}

	public EList<net.dalvavo.dd.di.DiagramElement> getChildren() {
		if (children == null) {
			children = new EObjectContainmentEList<net.dalvavo.dd.di.DiagramElement>(net.dalvavo.dd.di.DiagramElement.class, this, NotationPackage.SHAPE__CHILDREN);
		}
		return children;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean newVisible) {
		boolean oldVisible = visible;
		visible = newVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.SHAPE__VISIBLE, oldVisible, visible));
	}

	public LocationConstraint getLocationConstraint() {
		return locationConstraint;
	}

	public NotificationChain basicSetLocationConstraint(LocationConstraint newLocationConstraint, NotificationChain msgs) {
		LocationConstraint oldLocationConstraint = locationConstraint;
		locationConstraint = newLocationConstraint;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.SHAPE__LOCATION_CONSTRAINT, oldLocationConstraint, newLocationConstraint);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLocationConstraint(LocationConstraint newLocationConstraint) {
		if (newLocationConstraint != locationConstraint) {
			NotificationChain msgs = null;
			if (locationConstraint != null)
				msgs = ((InternalEObject)locationConstraint).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NotationPackage.SHAPE__LOCATION_CONSTRAINT, null, msgs);
			if (newLocationConstraint != null)
				msgs = ((InternalEObject)newLocationConstraint).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NotationPackage.SHAPE__LOCATION_CONSTRAINT, null, msgs);
			msgs = basicSetLocationConstraint(newLocationConstraint, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.SHAPE__LOCATION_CONSTRAINT, newLocationConstraint, newLocationConstraint));
	}

	public SizeConstraint getSizeConstraint() {
		return sizeConstraint;
	}

	public NotificationChain basicSetSizeConstraint(SizeConstraint newSizeConstraint, NotificationChain msgs) {
		SizeConstraint oldSizeConstraint = sizeConstraint;
		sizeConstraint = newSizeConstraint;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.SHAPE__SIZE_CONSTRAINT, oldSizeConstraint, newSizeConstraint);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSizeConstraint(SizeConstraint newSizeConstraint) {
		if (newSizeConstraint != sizeConstraint) {
			NotificationChain msgs = null;
			if (sizeConstraint != null)
				msgs = ((InternalEObject)sizeConstraint).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NotationPackage.SHAPE__SIZE_CONSTRAINT, null, msgs);
			if (newSizeConstraint != null)
				msgs = ((InternalEObject)newSizeConstraint).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NotationPackage.SHAPE__SIZE_CONSTRAINT, null, msgs);
			msgs = basicSetSizeConstraint(newSizeConstraint, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.SHAPE__SIZE_CONSTRAINT, newSizeConstraint, newSizeConstraint));
	}

	/**
	 * @generated NOT
	 */
	public EList<EObject> getLinkedElements() {
		return DiagramElementImpl.linkedElements(this);
	}

	/**
	 * A plain shape has nothing to take a size from.
	 *
	 * @generated NOT
	 */
	public Size getDefaultSize() {
		return null;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case NotationPackage.SHAPE__CHILDREN:
				return ((InternalEList<?>)getChildren()).basicRemove(otherEnd, msgs);
			case NotationPackage.SHAPE__LOCATION_CONSTRAINT:
				return basicSetLocationConstraint(null, msgs);
			case NotationPackage.SHAPE__SIZE_CONSTRAINT:
				return basicSetSizeConstraint(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.SHAPE__REFERENCE_STYLE:
				if (resolve) return getReferenceStyle();
				return basicGetReferenceStyle();
			case NotationPackage.SHAPE__CHILDREN:
				return getChildren();
			case NotationPackage.SHAPE__VISIBLE:
				return isVisible();
			case NotationPackage.SHAPE__LOCATION_CONSTRAINT:
				return getLocationConstraint();
			case NotationPackage.SHAPE__SIZE_CONSTRAINT:
				return getSizeConstraint();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.SHAPE__REFERENCE_STYLE:
				setReferenceStyle((Style)newValue);
				return;
			case NotationPackage.SHAPE__CHILDREN:
				getChildren().clear();
				getChildren().addAll((Collection<? extends net.dalvavo.dd.di.DiagramElement>)newValue);
				return;
			case NotationPackage.SHAPE__VISIBLE:
				setVisible((Boolean)newValue);
				return;
			case NotationPackage.SHAPE__LOCATION_CONSTRAINT:
				setLocationConstraint((LocationConstraint)newValue);
				return;
			case NotationPackage.SHAPE__SIZE_CONSTRAINT:
				setSizeConstraint((SizeConstraint)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.SHAPE__REFERENCE_STYLE:
				setReferenceStyle((Style)null);
				return;
			case NotationPackage.SHAPE__CHILDREN:
				getChildren().clear();
				return;
			case NotationPackage.SHAPE__VISIBLE:
				setVisible(VISIBLE_EDEFAULT);
				return;
			case NotationPackage.SHAPE__LOCATION_CONSTRAINT:
				setLocationConstraint((LocationConstraint)null);
				return;
			case NotationPackage.SHAPE__SIZE_CONSTRAINT:
				setSizeConstraint((SizeConstraint)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.SHAPE__REFERENCE_STYLE:
				return referenceStyle != null;
			case NotationPackage.SHAPE__CHILDREN:
				return children != null && !children.isEmpty();
			case NotationPackage.SHAPE__VISIBLE:
				return visible != VISIBLE_EDEFAULT;
			case NotationPackage.SHAPE__LOCATION_CONSTRAINT:
				return locationConstraint != null;
			case NotationPackage.SHAPE__SIZE_CONSTRAINT:
				return sizeConstraint != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == DiagramElement.class) {
			switch (derivedFeatureID) {
				case NotationPackage.SHAPE__REFERENCE_STYLE: return NotationPackage.DIAGRAM_ELEMENT__REFERENCE_STYLE;
				case NotationPackage.SHAPE__CHILDREN: return NotationPackage.DIAGRAM_ELEMENT__CHILDREN;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == DiagramElement.class) {
			switch (baseFeatureID) {
				case NotationPackage.DIAGRAM_ELEMENT__REFERENCE_STYLE: return NotationPackage.SHAPE__REFERENCE_STYLE;
				case NotationPackage.DIAGRAM_ELEMENT__CHILDREN: return NotationPackage.SHAPE__CHILDREN;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (visible: ");
		result.append(visible);
		result.append(')');
		return result.toString();
	}
}
