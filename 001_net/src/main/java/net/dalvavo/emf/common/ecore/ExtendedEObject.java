package net.dalvavo.emf.common.ecore;

import org.eclipse.emf.ecore.EObject;

/**
 * An EObject that can be compared by value.
 */
public interface ExtendedEObject extends EObject {

	/**
	 * Whether the other object is of the same kind and holds the same values.
	 */
	boolean valueEquals(Object other);

	/**
	 * A hash code consistent with {@link #valueEquals(Object)}.
	 */
	int valueHash();
}
