/*
 * Keeps every preference as a string in one string-to-string EMap. Each typed getter reads the raw
 * text through getString and converts it, and each setter writes text back. A key that is absent
 * or mapped to null returns the default.
 */
package net.dalvavo.model.extension.impl;

import net.dalvavo.model.extension.ExtensionPackage;
import net.dalvavo.model.extension.Preferences;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class PreferencesImpl extends MinimalEObjectImpl.Container implements Preferences {
	protected PreferencesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ExtensionPackage.Literals.PREFERENCES;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	public EMap<String, String> getValues() {
		return (EMap<String, String>) eGet(ExtensionPackage.Literals.PREFERENCES__VALUES, true);
	}

	public String getString(String key) {
		return getValues().get(key);
	}

	public String getString(String key, String defaultValue) {
		String value = getString(key);
		return value == null ? defaultValue : value;
	}

	public void setString(String key, String value) {
		getValues().put(key, value);
	}

	/**
	 * The text is trimmed before parsing, and any text other than "true" (ignoring case) gives
	 * false. For example, " yes " yields false, not the default.
	 */
	public Boolean getBoolean(String key) {
		String value = getString(key);
		return value == null ? null : Boolean.valueOf(value.trim());
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		Boolean value = getBoolean(key);
		return value == null ? defaultValue : value;
	}

	public Integer getInteger(String key) {
		String value = getString(key);
		// Text such as "1.5" makes Integer.valueOf throw NumberFormatException. getInt does not
		// catch it, so a malformed value fails instead of returning the default.
		return value == null ? null : Integer.valueOf(value.trim());
	}

	public int getInt(String key, int defaultValue) {
		Integer value = getInteger(key);
		return value == null ? defaultValue : value;
	}

	public void setInt(String key, int value) {
		setString(key, String.valueOf(value));
	}

	public Double getDouble(String key) {
		String value = getString(key);
		return value == null ? null : Double.valueOf(value.trim());
	}

	public Object getValue(String key, EDataType type, Object defaultValue) {
		String value = getString(key);
		// Unlike the typed getters, this path does not trim the text before converting it.
		return value == null ? defaultValue : EcoreUtil.createFromString(type, value);
	}
}
