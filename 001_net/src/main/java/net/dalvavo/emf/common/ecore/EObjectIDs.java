package net.dalvavo.emf.common.ecore;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Identifiers of EObjects.
 */
public final class EObjectIDs {

	/**
	 * A view of objects as a tree other than their containment.
	 */
	public interface TreeAdapter {

		/**
		 * The object the given one stands for, or null.
		 */
		EObject getOwnedObject(EObject eObject);

		/**
		 * The children of the object in this tree.
		 */
		List<? extends EObject> getChildObjects(EObject eObject);
	}

	private EObjectIDs() {
	}

	/**
	 * The ID of the object in its XML resource, else the value of its ID attribute, else null.
	 */
	public static String getID(EObject object) {
		Resource resource = object.eResource();
		if (resource instanceof XMLResource) {
			String id = ((XMLResource)resource).getID(object);
			if (id != null) {
				return id;
			}
		}
		return EcoreUtil.getID(object);
	}
}
