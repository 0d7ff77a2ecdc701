/*
 * Orders EObjects by an integer path from the resource down: the resource's index in its set, the
 * root's index in the resource, then, for each container level, the feature ID and the position in
 * that feature. Paths compare entry by entry, and an ancestor, whose path is a prefix of its
 * descendants' paths, sorts first.
 */
package net.dalvavo.emf.common.ecore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Orders of EObjects.
 */
public final class EcoreOrdering {

	private static final Comparator<EObject> DEFAULT_ORDER = new Comparator<EObject>() {
		public int compare(EObject first, EObject second) {
			List<Integer> firstPath = pathOf(first);
			List<Integer> secondPath = pathOf(second);
			for (int i = 0; i < firstPath.size() && i < secondPath.size(); i++) {
				int result = Integer.compare(firstPath.get(i), secondPath.get(i));
				if (result != 0) {
					return result;
				}
			}
			return Integer.compare(firstPath.size(), secondPath.size());
		}
	};

	private EcoreOrdering() {
	}

	/**
	 * The document order: by resource in the resource set, root in the resource, then feature and
	 * position in each container; objects outside any resource come first.
	 */
	public static Comparator<EObject> defaultOrder() {
		return DEFAULT_ORDER;
	}

	private static List<Integer> pathOf(EObject object) {
		List<Integer> path = new ArrayList<Integer>();
		EObject current = object;
		for (EObject container = current.eContainer(); container != null; current = container, container = container.eContainer()) {
			EStructuralFeature feature = current.eContainingFeature();
			// Inserting at the front keeps the path ordered from the top, so a child at position 2
			// of feature 5 under root 0 of resource 1 gives [1, 0, 5, 2]. Single-valued features
			// count as position 0.
			path.add(0, feature.isMany() ? ((List<?>)container.eGet(feature, false)).indexOf(current) : 0);
			path.add(0, container.eClass().getFeatureID(feature));
		}
		Resource resource = current.eResource();
		path.add(0, resource == null ? -1 : resource.getContents().indexOf(current));
		// A missing resource or resource set gives -1, which sorts such objects first.
		path.add(0, resource == null || resource.getResourceSet() == null ? -1 : resource.getResourceSet().getResources().indexOf(resource));
		return path;
	}
}
