package net.dalvavo.golf.model;

/**
 * Something whose value a command sets.
 */
public interface ValueHolder {
	void setValue(Object value);
}
