package net.dalvavo.dd.di.provider;

/**
 * Names a property of a diagram element whose value is kept in its extension attribute.
 */
public class PropertyKey {

	private final String key;

	public PropertyKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
