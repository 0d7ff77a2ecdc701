package net.dalvavo.notation.impl;

import net.dalvavo.notation.ImageShape;
import net.dalvavo.notation.NotationPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Image Shape</b></em>'.
 *
 * @generated
 */
public class ImageShapeImpl extends ShapeImpl implements ImageShape {
	protected static final String SOURCE_EDEFAULT = null;
	protected String source = SOURCE_EDEFAULT;

	protected static final boolean IS_ASPECT_RATIO_PRESERVED_EDEFAULT = false;
	protected boolean isAspectRatioPreserved = IS_ASPECT_RATIO_PRESERVED_EDEFAULT;

	protected ImageShapeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.IMAGE_SHAPE;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String newSource) {
		String oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.IMAGE_SHAPE__SOURCE, oldSource, source));
	}

	public boolean isAspectRatioPreserved() {
		return isAspectRatioPreserved;
	}

	public void setAspectRatioPreserved(boolean newAspectRatioPreserved) {
		boolean oldAspectRatioPreserved = isAspectRatioPreserved;
		isAspectRatioPreserved = newAspectRatioPreserved;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.IMAGE_SHAPE__IS_ASPECT_RATIO_PRESERVED, oldAspectRatioPreserved, isAspectRatioPreserved));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.IMAGE_SHAPE__SOURCE:
				return getSource();
			case NotationPackage.IMAGE_SHAPE__IS_ASPECT_RATIO_PRESERVED:
				return isAspectRatioPreserved();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.IMAGE_SHAPE__SOURCE:
				setSource((String)newValue);
				return;
			case NotationPackage.IMAGE_SHAPE__IS_ASPECT_RATIO_PRESERVED:
				setAspectRatioPreserved((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.IMAGE_SHAPE__SOURCE:
				setSource(SOURCE_EDEFAULT);
				return;
			case NotationPackage.IMAGE_SHAPE__IS_ASPECT_RATIO_PRESERVED:
				setAspectRatioPreserved(IS_ASPECT_RATIO_PRESERVED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.IMAGE_SHAPE__SOURCE:
				return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
			case NotationPackage.IMAGE_SHAPE__IS_ASPECT_RATIO_PRESERVED:
				return isAspectRatioPreserved != IS_ASPECT_RATIO_PRESERVED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (source: ");
		result.append(source);
		result.append(", isAspectRatioPreserved: ");
		result.append(isAspectRatioPreserved);
		result.append(')');
		return result.toString();
	}
}
