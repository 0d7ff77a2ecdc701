/*
 * Adds three stored attributes to a rectangle presentation: a filled flag, an alpha value and a
 * rim width. The public API names differ from the stored fields: transparency reads and writes
 * alpha, and corner radius reads and writes rimWidth. Each setter fires an EMF SET notification
 * only when notification is required. Feature IDs 67, 68 and 69 route reflective access to these
 * attributes, and eUnset restores the declared defaults.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.FilledTransparentRectPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Filled Transparent Rectangle Presentation</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link FilledTransparentRectPresentationImpl#isFilledValue <em>Filled</em>}</li>
 *   <li>{@link FilledTransparentRectPresentationImpl#getAlphaValue <em>Alpha</em>}</li>
 *   <li>{@link FilledTransparentRectPresentationImpl#getRimWidthValue <em>Rim Width</em>}</li>
 * </ul>
 */
public class FilledTransparentRectPresentationImpl extends RectPresentationImpl implements FilledTransparentRectPresentation {
	/**
	 * The default value of the '{@link #isFilledValue() <em>Filled</em>}' attribute.
	 */
	protected static final boolean DEFAULT_FILLED = false;
	/**
	 * The cached value of the '{@link #isFilledValue() <em>Filled</em>}' attribute.
	 */
	protected boolean filled = DEFAULT_FILLED;

	/**
	 * The default value of the '{@link #getAlphaValue() <em>Alpha</em>}' attribute.
	 */
	protected static final float DEFAULT_ALPHA = 0.0F;
	/**
	 * The cached value of the '{@link #getAlphaValue() <em>Alpha</em>}' attribute.
	 */
	protected float alpha = DEFAULT_ALPHA;

	/**
	 * The default value of the '{@link #getRimWidthValue() <em>Rim Width</em>}' attribute.
	 */
	protected static final int DEFAULT_RIM_WIDTH = 0;
	/**
	 * The cached value of the '{@link #getRimWidthValue() <em>Rim Width</em>}' attribute.
	 */
	protected int rimWidth = DEFAULT_RIM_WIDTH;

	protected FilledTransparentRectPresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.FILLED_TRANSPARENT_RECT_PRESENTATION;
	}

	/**
	 * Backing getter for the public isFilled.
	 */
	protected boolean isFilledValue() {
		return filled;
	}

	protected void setFilledValue(boolean newFilled) {
		boolean oldFilled = filled;
		filled = newFilled;
		// The notification carries the old and new values under feature 67, and is built only when
		// something is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 67, oldFilled, filled));
	}

	@Override
	public float getTransparency() {
		// Transparency is the stored alpha value, with no conversion.
		return getAlphaValue();
	}

	@Override
	public boolean isFilled() {
		return isFilledValue();
	}

	protected float getAlphaValue() {
		return alpha;
	}

	@Override
	public void setTransparency(float newTransparency) {
		setAlphaValue(newTransparency);
	}

	@Override
	public void setFilled(boolean filled) {
		setFilledValue(filled);
	}

	protected void setAlphaValue(float newAlpha) {
		float oldAlpha = alpha;
		alpha = newAlpha;
		// Fires under feature 68 with the previous alpha as the old value.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 68, oldAlpha, alpha));
	}

	@Override
	public int getCornerRadius() {
		// The corner radius is the value stored in rimWidth.
		return getRimWidthValue();
	}

	protected int getRimWidthValue() {
		return rimWidth;
	}

	@Override
	public void setCornerRadius(int newCornerRadius) {
		setRimWidthValue(newCornerRadius);
	}

	protected void setRimWidthValue(int newRimWidth) {
		int oldRimWidth = rimWidth;
		rimWidth = newRimWidth;
		// Fires under feature 69.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 69, oldRimWidth, rimWidth));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 67 :
				return isFilledValue();
			case 68 :
				return getAlphaValue();
			case 69 :
				return getRimWidthValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 67 :
				// The unboxing casts require a Boolean, Float or Integer; any other type fails
				// with a ClassCastException.
				setFilledValue((Boolean)newValue);
				return;
			case 68 :
				setAlphaValue((Float)newValue);
				return;
			case 69 :
				setRimWidthValue((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 67 :
				setFilledValue(DEFAULT_FILLED);
				return;
			case 68 :
				setAlphaValue(DEFAULT_ALPHA);
				return;
			case 69 :
				setRimWidthValue(DEFAULT_RIM_WIDTH);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 67 :
				// Because the default is false, filled reports set exactly when it is true.
				return filled;
			case 68 :
				// Any alpha other than 0.0F, including a tiny non-zero value, counts as set.
				return alpha != DEFAULT_ALPHA;
			case 69 :
				return rimWidth != DEFAULT_RIM_WIDTH;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the inherited text, since their attributes are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (filled: ");
		result.append(filled);
		result.append(", alpha: ");
		result.append(alpha);
		result.append(", rimWidth: ");
		result.append(rimWidth);
		result.append(')');
		return result.toString();
	}

} //FilledTransparentRectPresentationImpl
