package net.dalvavo.golf.model;

/**
 * Something that holds values under keys.
 */
public interface KeyedValueHolder {
	void setValue(Object key, Object value);
}
