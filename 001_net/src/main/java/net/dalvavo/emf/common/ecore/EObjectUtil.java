package net.dalvavo.emf.common.ecore;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Common ancestors and the state of EObjects.
 */
public final class EObjectUtil {

	private EObjectUtil() {
	}

	/**
	 * The nearest object that is one of the given ones or contains both, or null.
	 */
	public static EObject findCommonContainer(EObject first, EObject second) {
		for (EObject container = first; container != null; container = container.eContainer()) {
			if (EcoreUtil.isAncestor(container, second)) {
				return container;
			}
		}
		return null;
	}

	/**
	 * The nearest object that is one of the given ones or an ancestor of both in the tree of the
	 * adapter; an object that is no child in that tree has its container as parent.
	 */
	public static EObject findCommonAncestor(EObjectIDs.TreeAdapter adapter, EObject first, EObject second) {
		Map<EObject, EObject> parents = new HashMap<EObject, EObject>();
		EObject root = EcoreUtil.getRootContainer(first);
		addChildren(adapter, root, parents);
		for (TreeIterator<EObject> contents = root.eAllContents(); contents.hasNext();) {
			addChildren(adapter, contents.next(), parents);
		}
		for (EObject ancestor = first; ancestor != null; ancestor = parentOf(ancestor, parents)) {
			for (EObject other = second; other != null; other = parentOf(other, parents)) {
				if (other == ancestor) {
					return ancestor;
				}
			}
		}
		return null;
	}

	private static void addChildren(EObjectIDs.TreeAdapter adapter, EObject parent, Map<EObject, EObject> parents) {
		for (EObject child : adapter.getChildObjects(parent)) {
			parents.putIfAbsent(child, parent);
		}
	}

	private static EObject parentOf(EObject object, Map<EObject, EObject> parents) {
		EObject parent = parents.get(object);
		return parent != null ? parent : object.eContainer();
	}

	/**
	 * Whether the object is a resolved object in a resource of the domain's resource set.
	 */
	public static boolean isAttached(EditingDomain domain, EObject object) {
		if (object == null || object.eIsProxy()) {
			return false;
		}
		Resource resource = object.eResource();
		return resource != null && (domain == null || resource.getResourceSet() == domain.getResourceSet());
	}
}
