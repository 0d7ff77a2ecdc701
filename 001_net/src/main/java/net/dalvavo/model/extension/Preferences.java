package net.dalvavo.model.extension;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;

/**
 * Key/value settings kept in the model (by a project or a facet). Values are stored as strings;
 * the typed getters give null, or the default passed, for a missing key.
 */
public interface Preferences extends EObject {
	EMap<String, String> getValues();

	String getString(String key);

	String getString(String key, String defaultValue);

	void setString(String key, String value);

	Boolean getBoolean(String key);

	boolean getBoolean(String key, boolean defaultValue);

	Integer getInteger(String key);

	int getInt(String key, int defaultValue);

	void setInt(String key, int value);

	Double getDouble(String key);

	/**
	 * The value converted by the data type's factory, or defaultValue when the key is missing.
	 */
	Object getValue(String key, EDataType type, Object defaultValue);
}
