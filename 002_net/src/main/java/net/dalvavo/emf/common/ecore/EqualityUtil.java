package net.dalvavo.emf.common.ecore;

import java.util.Objects;

/**
 * Equality of values that may be {@link ExtendedEObject}s.
 */
public final class EqualityUtil {

	private EqualityUtil() {
	}

	/**
	 * Value objects are compared with {@link ExtendedEObject#valueEquals(Object)}, anything else
	 * with {@link Objects#equals(Object, Object)}.
	 */
	public static boolean equalValues(Object first, Object second) {
		if (first == second) {
			return true;
		}
		if (first instanceof ExtendedEObject) {
			return ((ExtendedEObject) first).valueEquals(second);
		}
		return Objects.equals(first, second);
	}
}
