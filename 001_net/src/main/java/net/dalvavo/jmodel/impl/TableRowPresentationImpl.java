package net.dalvavo.jmodel.impl;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.TableRowPresentation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * class representing table row.
 * 上位表のテーブル行を表す<br>
 * {@link TableRowPresentation}
 */
public class TableRowPresentationImpl extends JomtPresentationImpl implements TableRowPresentation {
		
	/**
	 * The cached value of the '{@link #getShapeBounds() <em>Bounds</em>}' reference.
	 * @see #getShapeBounds()
	 */
	protected Bounds bounds;

	/**
	 * The default value of the '{@link #getName3() <em>Name</em>}' attribute.
	 * @see #getName3()
	 */
	protected static final String nameEDefault = null;

	/**
	 * The default value of the '{@link #getText() <em>Text</em>}' attribute.
	 * @see #getText()
	 */
	protected static final String textEDefault = null;

	/**
	 * Creates an instance.
	 * 空のインスタンスを生成する。
	 */
	protected TableRowPresentationImpl() {
		super();
	}

	/**
	 * Returns EClass.  
	 * @return {@link JmodelPackage.ClassRegistry#TABLE_ROW_PRESENTATION}
	 */
	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.TABLE_ROW_PRESENTATION;
	}

	/**
	 * Returns shape's bounds.
	 * @return non-containment, bidirectional single-value reference returned by {@link #basicGetBounds()}.
	 */
	public Bounds getShapeBounds() {
		return basicGetBounds();
	}

	/**
	 * Returns non-containment a bidirectional single-value reference.
	 * @return non-containment, bidirectional single-value reference
	 */
	protected Bounds basicGetBounds() {
		return bounds;
	}

	/**
	 * Sets non-containment, bidirectional single-value reference to this object and reports updates to eAdapters.
	 * @see #getShapeBounds()
	 */
	public NotificationChain basicSetBounds(Bounds newBounds, NotificationChain msgs) {
		// Replaces the field and queues a SET notification for feature 54 only. The bounds
		// object's back-reference is left untouched, so callers that need both ends kept in step
		// go through updateBounds.
		Bounds oldBounds = bounds;
		bounds = newBounds;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 54, oldBounds, newBounds);
			// With no chain passed in, this notification becomes the chain, and the caller must
			// dispatch it.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * object 図形境界 をセットする。
	 * @param newBounds non-containment, bidirectional single-value reference
	 */
	public void setBounds(Bounds newBounds) {
		updateBounds(newBounds);
	}

	/**
	 * shape's bounds
	 * @param newBounds non-containment, bidirectional single-value reference
	 */
	protected void updateBounds(Bounds newBounds) {
		if (newBounds != bounds) {
			NotificationChain msgs = null;
			if (bounds != null) {
				// The old bounds is detached before the new one is attached. Both inverse calls
				// address this object's feature 54 through EOPPOSITE_FEATURE_BASE - 54.
				msgs = ((InternalEObject)bounds).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 54, null, msgs);
			}
			if (newBounds != null) {
				msgs = ((InternalEObject)newBounds).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 54, null, msgs);
			}
			msgs = basicSetBounds(newBounds, msgs);
			// Notifications from both ends and from the field change go out together, after the
			// field already holds the new bounds.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 54, newBounds, newBounds));
	}

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 */
	@Override
	public String getName3() {
		return basicGetName();
	}

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 */
	protected String basicGetName() {
		// Name is never stored. It is always the empty string.
		return ""; //$NON-NLS-1$
	}

	/**
	 * Returns the value of the '<em><b>Text</b></em>' attribute.
	 * @return the value of the '<em>Text</em>' attribute.
	 */
	@Override
	public String getText() {
		return basicGetText();
	}

	/**
	 * stereotypeを持つ可能かのフラグ。
	 * @return always true
	 */
	@Override
	public boolean isBindedByUMLNotation() {
		return true;
	}

	/**
	 * Returns the value of the '<em><b>Text</b></em>' attribute.
	 * @return the value of the '<em>Text</em>' attribute.
	 */
	protected String basicGetText() {
		return ""; //$NON-NLS-1$
	}

	/**
	 * Clears the bounds reference when the opposite end is removed.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 54:
				// Called from the bounds side when it drops this row. Only the field is cleared,
				// and no further inverse call is made back to the bounds.
				return basicSetBounds(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// Feature ids 54 to 56 are bounds, name and text. They must match the ids in the
			// notifications and in the Shape mapping below.
			case 54:
				return basicGetBounds();
			case 55:
				return basicGetName();
			case 56:
				return basicGetText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Only bounds is writable. Writes to 55 and 56 fall through to the superclass.
		switch (featureID) {
			case 54:
				updateBounds((Bounds)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsets the bounds
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 54:
				updateBounds((Bounds)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 54:
				return bounds != null;
			case 55:
				// Both defaults are null and both getters return "", so name and text always
				// report as set.
				return nameEDefault == null ? getName3() != null : !nameEDefault.equals(getName3());
			case 56:
				return textEDefault == null ? getText() != null : !textEDefault.equals(getText());
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps the bounds feature to its feature id in {@link Shape}.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == Shape.class) {
			switch (derivedFeatureID) {
				// Feature 54 here is feature 6 of Shape. No other feature has a Shape counterpart,
				// so -1 is returned.
				case 54: return 6;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Maps the bounds feature id of {@link Shape} to this class's feature id.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == Shape.class) {
			switch (baseFeatureID) {
				// Inverse of eBaseStructuralFeatureID; the two mappings must stay consistent.
				case 6: return 54;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

}
