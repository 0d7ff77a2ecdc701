package net.dalvavo.emf.common.ecore;

/**
 * Reads a value of an object.
 */
public interface FeatureAccessor<T, V> {

	V getValue(T object);
}
