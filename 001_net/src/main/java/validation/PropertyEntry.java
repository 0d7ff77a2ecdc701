package validation;

/**
 * A key and value pair; the "JEntry" data type, written as "key=value".
 */
public class PropertyEntry {
	private final String key;

	private final String value;

	/** Reads the "key=value" form written by toString. */
	public PropertyEntry(String text) {
		int i = text.indexOf('=');
		key = i < 0 ? text : text.substring(0, i);
		value = i < 0 ? null : text.substring(i + 1);
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PropertyEntry && java.util.Objects.equals(key, ((PropertyEntry) o).key)
				&& java.util.Objects.equals(value, ((PropertyEntry) o).value);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(key, value);
	}

	@Override
	public String toString() {
		return value == null ? key : key + "=" + value;
	}
}
