/*
 * Stores a width and a height as doubles that start at 0, with typed accessors and EMF reflective
 * access keyed by the DCPackage dimension feature IDs. Each write sends a notification whenever
 * notification is required. valueEquals and valueHash treat two dimensions as equal when both
 * numbers compare equal with ==.
 */
package net.dalvavo.dd.dc.impl;

import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.DCPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Dimension</b></em>'.
 */
public class DimensionImpl extends MinimalEObjectImpl.Container implements Dimension {
	protected static final double WIDTH_EDEFAULT = 0;

	protected double width = WIDTH_EDEFAULT;

	protected static final double HEIGHT_EDEFAULT = 0;

	protected double height = HEIGHT_EDEFAULT;

	protected DimensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DCPackage.Literals.DIMENSION;
	}

	public double getWidth() {
		return width;
	}

	/**
	 * The notification carries the old and new widths, so listeners can tell what changed.
	 */
	public void setWidth(double newWidth) {
		double oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DCPackage.DIMENSION__WIDTH, oldWidth, width));
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double newHeight) {
		double oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DCPackage.DIMENSION__HEIGHT, oldHeight, height));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DCPackage.DIMENSION__WIDTH:
				return getWidth();
			case DCPackage.DIMENSION__HEIGHT:
				return getHeight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DCPackage.DIMENSION__WIDTH:
				// Unboxes a Double; null or another boxed type throws.
				setWidth((Double)newValue);
				return;
			case DCPackage.DIMENSION__HEIGHT:
				setHeight((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DCPackage.DIMENSION__WIDTH:
				setWidth(WIDTH_EDEFAULT);
				return;
			case DCPackage.DIMENSION__HEIGHT:
				setHeight(HEIGHT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DCPackage.DIMENSION__WIDTH:
				// A width written as 0 reports unset, just like a fresh object.
				return width != WIDTH_EDEFAULT;
			case DCPackage.DIMENSION__HEIGHT:
				return height != HEIGHT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Equal when the other object is a Dimension with the same values.
	 */
	public boolean valueEquals(Object object) {
		if (!(object instanceof Dimension)) {
			return false;
		}
		Dimension other = (Dimension)object;
		// Uses == rather than Double.compare, so 0.0 and -0.0 count as equal, and valueHash has to
		// agree with that.
		return width == other.getWidth() && height == other.getHeight();
	}

	public int valueHash() {
		int result = 17;
		// Folding -0.0 to 0.0 keeps the hash consistent with valueEquals. Double.hashCode gives
		// different results for the two zeros, but (0, 5) and (-0.0, 5) must hash alike because ==
		// calls them equal.
		result = 31 * result + Double.hashCode(width == 0.0 ? 0.0 : width);
		result = 31 * result + Double.hashCode(height == 0.0 ? 0.0 : height);
		return result;
	}

	@Override
	public String toString() {
		// Proxies print without the width and height.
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
