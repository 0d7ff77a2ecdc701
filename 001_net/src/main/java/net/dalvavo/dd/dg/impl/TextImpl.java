/*
 * Adds a text string and a contained bounds object to the graphical element it extends. Reflective
 * access by TEXT feature IDs is routed to these two features, and all other IDs go to the
 * superclass.
 */
package net.dalvavo.dd.dg.impl;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.Text;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Text</b></em>'.
 */
public class TextImpl extends GraphicalElementImpl implements Text {

	protected static final String TEXT_EDEFAULT = null;

	/**
	 * Not unsettable: with no set flag, a null text and an unset text are the same state.
	 */
	protected String text = TEXT_EDEFAULT;

	/**
	 * Contained; setBounds keeps the bounds object's container link pointing at this text.
	 */
	protected Bounds bounds;

	protected TextImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DGPackage.Literals.TEXT;
	}

	public String getText() {
		return text;
	}

	public void setText(String newText) {
		String oldText = text;
		text = newText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DGPackage.TEXT__TEXT, oldText, text));
	}

	public Bounds getBounds() {
		return bounds;
	}

	public NotificationChain basicSetBounds(Bounds newBounds, NotificationChain msgs) {
		Bounds oldBounds = bounds;
		bounds = newBounds;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DGPackage.TEXT__BOUNDS, oldBounds, newBounds);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches the old bounds, attaches the new one, then swaps the field and dispatches the
	 * collected notifications together. Assigning the same object again only sends a SET with
	 * equal old and new values.
	 */
	public void setBounds(Bounds newBounds) {
		if (newBounds != bounds) {
			NotificationChain msgs = null;
			if (bounds != null)
				msgs = ((InternalEObject)bounds).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DGPackage.TEXT__BOUNDS, null, msgs);
			if (newBounds != null)
				msgs = ((InternalEObject)newBounds).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DGPackage.TEXT__BOUNDS, null, msgs);
			msgs = basicSetBounds(newBounds, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DGPackage.TEXT__BOUNDS, newBounds, newBounds));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DGPackage.TEXT__BOUNDS:
				return basicSetBounds(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DGPackage.TEXT__TEXT:
				return getText();
			case DGPackage.TEXT__BOUNDS:
				return getBounds();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DGPackage.TEXT__TEXT:
				setText((String)newValue);
				return;
			case DGPackage.TEXT__BOUNDS:
				setBounds((Bounds)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DGPackage.TEXT__TEXT:
				// Unsetting means assigning the null default through setText, so listeners get an
				// ordinary SET rather than an UNSET.
				setText(TEXT_EDEFAULT);
				return;
			case DGPackage.TEXT__BOUNDS:
				setBounds((Bounds)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DGPackage.TEXT__TEXT:
				// Since the default is null, this reduces to text != null, so an empty string
				// counts as set.
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
			case DGPackage.TEXT__BOUNDS:
				return bounds != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Only the text is printed; bounds are left out, and a proxy prints just the superclass
		// form.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (text: ");
		result.append(text);
		result.append(')');
		return result.toString();
	}
}
