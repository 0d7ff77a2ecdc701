package net.dalvavo.notation.impl;

import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Size;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Size</b></em>'.
 *
 * @generated
 */
public class SizeImpl extends SizeConstraintImpl implements Size {
	protected static final double WIDTH_EDEFAULT = 0.0;
	protected double width = WIDTH_EDEFAULT;

	protected static final double HEIGHT_EDEFAULT = 0.0;
	protected double height = HEIGHT_EDEFAULT;

	protected SizeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.SIZE;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double newWidth) {
		double oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.SIZE__WIDTH, oldWidth, width));
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double newHeight) {
		double oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.SIZE__HEIGHT, oldHeight, height));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.SIZE__WIDTH:
				return getWidth();
			case NotationPackage.SIZE__HEIGHT:
				return getHeight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.SIZE__WIDTH:
				setWidth((Double)newValue);
				return;
			case NotationPackage.SIZE__HEIGHT:
				setHeight((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.SIZE__WIDTH:
				setWidth(WIDTH_EDEFAULT);
				return;
			case NotationPackage.SIZE__HEIGHT:
				setHeight(HEIGHT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.SIZE__WIDTH:
				return width != WIDTH_EDEFAULT;
			case NotationPackage.SIZE__HEIGHT:
				return height != HEIGHT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Equal when the other object is a Size with the same values.
	 */
	public boolean valueEquals(Object object) {
		if (!(object instanceof Size)) {
			return false;
		}
		Size other = (Size)object;
		return Double.compare(width, other.getWidth()) == 0 && Double.compare(height, other.getHeight()) == 0;
	}

	public int valueHash() {
		int result = 17;
		result = 31 * result + Double.hashCode(width);
		result = 31 * result + Double.hashCode(height);
		return result;
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (width: ");
		result.append(width);
		result.append(", height: ");
		result.append(height);
		result.append(')');
		return result.toString();
	}
}
