package net.dalvavo.emf.common.ecore;

/**
 * Casts that yield null instead of failing.
 */
public final class EObjectCasts {

	private EObjectCasts() {
	}

	/**
	 * The object as the type, or null when it is not an instance of it.
	 */
	public static <T> T cast(Class<T> type, Object object) {
		return type.isInstance(object) ? type.cast(object) : null;
	}
}
