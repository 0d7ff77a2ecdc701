package net.dalvavo.emf.common.ecore;

import org.eclipse.emf.ecore.EObject;

/**
 * The state of EObjects.
 */
public final class EcoreSupport {

	private EcoreSupport() {
	}

	/**
	 * Whether the object is a resolved object that lies in a resource.
	 */
	public static boolean isUsable(EObject object) {
		return object != null && !object.eIsProxy() && object.eResource() != null;
	}
}
