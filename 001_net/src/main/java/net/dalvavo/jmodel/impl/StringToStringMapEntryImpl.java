/*
 * EMF map entry from a String key to a String value. Writes to key and value send SET
 * notifications for features 0 and 1, and neither feature needs proxy handling because both are
 * plain strings. The hash is computed once from the key and cached. The BasicEMap.Entry methods
 * delegate to the read and write pairs, and getMap finds the owning map through the container's
 * containment feature.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class StringToStringMapEntryImpl extends MinimalEObjectImpl.Container
		implements BasicEMap.Entry<String, String> {

	protected static final String DEFAULT_KEY = null;

	protected String key = DEFAULT_KEY;

	/**
	 * Null by default, so eIsSet reports the value as set only when it is non-null.
	 */
	protected static final String DEFAULT_VALUE = null;

	protected String value = DEFAULT_VALUE;

	// -1 means the hash has not been computed yet
	protected int cachedHash = -1;

	protected StringToStringMapEntryImpl() {
	}

	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.STRING_TO_STRING_MAP_ENTRY;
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
			// Sent only when listeners need it. Event type 1 is SET and feature 0 is the key.
			eNotify(
					new ENotificationImpl(this, 1, 0, oldKey, key));
		}
	}

	public String readValue() {
		return readValueField();
	}

	protected String readValueField() {
		return value;
	}

	public void writeValue(String newValue) {
		writeValueField(newValue);
	}

	protected void writeValueField(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			// The old value is captured before the assignment, so listeners receive both the
			// previous and the new value for feature 1.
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
			writeValueField((String) newValue);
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
			// Unsetting restores the null default, which makes eIsSet return false.
			writeValueField(DEFAULT_VALUE);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return (DEFAULT_KEY == null) ? key != null : !DEFAULT_KEY.equals(key);
		case 1:
			return (DEFAULT_VALUE == null) ? value != null : !DEFAULT_VALUE.equals(value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		// Example: key "k" with value "v" appends " (key: k, value: v)" to the inherited text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (key: ");
		result.append(key);
		result.append(", value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

	public int getHash() {
		// Computed lazily from getKey; setHash can store any value, including one the map has
		// already computed.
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

	public String getValue() {
		return readValue();
	}

	public String replaceValue(String value) {
		// Returns the previous value, or null if none was set.
		String oldValue = getValue();
		writeValue(value);
		return oldValue;
	}

	public EMap<String, String> getMap() {
		EObject container = eContainer();
		// Null for an entry that has no container yet; otherwise the container's value for the
		// feature holding this entry, cast to an EMap.
		return container == null ? null
				: (EMap<String, String>) container.eGet(eContainmentFeature());
	}

	@Override
	public String setValue(String value) {
		return replaceValue(value);
	}

}
