/*
 * EMF map entry from a String key to a LabelPresentation, used as an element of an EMap held by
 * its container. Key and value writes send SET notifications for features 0 and 1. Reading the
 * value resolves a proxy, stores the result, and sends a RESOLVE notification when the object
 * changes. The hash is derived from the key and cached until setHash overwrites it. getMap returns
 * the owning map by reading the container's containment feature.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;

import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class StringToLabelMapEntryImpl extends MinimalEObjectImpl.Container
		implements BasicEMap.Entry<String, LabelPresentation> {

	protected static final String DEFAULT_KEY = null;

	/**
	 * Null by default, and eIsSet reports the key as set only when it is non-null.
	 */
	protected String key = DEFAULT_KEY;

	/**
	 * May hold an unresolved proxy: readValueField returns it as is, while readValueResolved
	 * replaces it with the resolved object.
	 */
	protected LabelPresentation value;

	// -1 means the hash has not been computed yet
	protected int cachedHash = -1;

	protected StringToLabelMapEntryImpl() {
	}

	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.STRING_TO_LABEL_MAP_ENTRY;
	}

	public String readKey() {
		return readKeyField();
	}

	protected String readKeyField() {
		return key;
	}

	public void writeKey(String newKey) {
		writeKeyField(newKey);
	}

	protected void writeKeyField(String newKey) {
		String oldKey = key;
		key = newKey;
		if (eNotificationRequired()) {
			// Sent only when listeners need it. Event type 1 is Notification.SET and feature 0 is
			// the key, carrying both the old and new value.
			eNotify(
					new ENotificationImpl(this, 1, 0, oldKey, key));
		}
	}

	public LabelPresentation readValue() {
		return readValueResolved();
	}

	protected LabelPresentation readValueResolved() {
		if (value != null && value.eIsProxy()) {
			// The resolved object is written back into the field, so later reads skip resolution.
			// A RESOLVE notification (event type 9) for feature 1 goes out only when resolution
			// produced a different object.
			InternalEObject oldValue = (InternalEObject) value;
			value = (LabelPresentation) eResolveProxy(oldValue);
			if (value != oldValue) {
				if (eNotificationRequired()) {
					eNotify(
							new ENotificationImpl(this, 9, 1, oldValue, value));
				}
			}
		}
		return value;
	}

	public LabelPresentation readValueField() {
		return value;
	}

	public void writeValue(LabelPresentation newValue) {
		writeValueField(newValue);
	}

	protected void writeValueField(LabelPresentation newValue) {
		LabelPresentation oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			eNotify(
					new ENotificationImpl(this, 1, 1, oldValue, value));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return readKeyField();
		case 1:
			// With resolve false, a stored proxy is returned unresolved.
			if (resolve)
				return readValueResolved();
			return readValueField();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			writeKeyField((String) newValue);
			return;
		case 1:
			writeValueField((LabelPresentation) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			writeKeyField(DEFAULT_KEY);
			return;
		case 1:
			writeValueField((LabelPresentation) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// Since DEFAULT_KEY is null, this reduces to key != null.
			return (DEFAULT_KEY == null) ? key != null : !DEFAULT_KEY.equals(key);
		case 1:
			return value != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited text, without the key.
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (key: ");
		result.append(key);
		result.append(')');
		return result.toString();
	}

	public int getHash() {
		// Example: key "a" stores "a".hashCode() once, and a null key stores 0. A key whose hash
		// really is -1 is recomputed on every call, because it matches the marker.
		if (cachedHash == -1) {
			String theKey = getKey();
			cachedHash = (theKey == null ? 0 : theKey.hashCode());
		}
		return cachedHash;
	}

	public void setHash(int hash) {
		cachedHash = hash;
	}

	public String getKey() {
		return readKey();
	}

	public void setKey(String key) {
		writeKey(key);
	}

	public LabelPresentation getValue() {
		// Value reads take the resolving path, so getValue may replace a proxy and send a
		// notification.
		return readValueCopy();
	}

	public LabelPresentation readValueCopy() {
		return readValue();
	}

	public LabelPresentation replaceValue(LabelPresentation value) {
		// The old value is read with proxy resolution before the write, and that resolved value is
		// what gets returned.
		LabelPresentation oldValue = readValueCopy();
		writeValue(value);
		return oldValue;
	}

	public EMap<String, LabelPresentation> getMap() {
		EObject container = eContainer();
		// Null when the entry has no container. Otherwise it is the container's value for the
		// feature that holds this entry, cast to an EMap without a check.
		return container == null ? null
				: (EMap<String, LabelPresentation>) container.eGet(eContainmentFeature());
	}

	@Override
	public LabelPresentation setValue(LabelPresentation value) {
		return replaceValue(value);
	}

}
