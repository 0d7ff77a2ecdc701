package net.dalvavo.project;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Finds the project and the facet that a model object, resource or resource set belongs to.
 */
public class ProjectUtil {

	/**
	 * The project of a resource set is the first Project among the root objects of its resources.
	 * A resource or an object is looked up through its resource set; an object that is in no
	 * resource is looked up through its root container. Null when there is none.
	 */
	public static Project getProject(Notifier notifier) {
		if (notifier instanceof ResourceSet) {
			for (Resource resource : ((ResourceSet) notifier).getResources()) {
				Project project = findRoot(resource);
				if (project != null) {
					return project;
				}
			}
			return null;
		} else if (notifier instanceof Resource) {
			Resource resource = (Resource) notifier;
			return resource.getResourceSet() != null ? getProject(resource.getResourceSet()) : findRoot(resource);
		} else if (notifier instanceof EObject) {
			EObject root = EcoreUtil.getRootContainer((EObject) notifier);
			if (root instanceof Project) {
				return (Project) root;
			}
			return root.eResource() != null ? getProject(root.eResource()) : null;
		}
		return null;
	}

	private static Project findRoot(Resource resource) {
		for (EObject root : resource.getContents()) {
			if (root instanceof Project) {
				return (Project) root;
			}
		}
		return null;
	}

	/**
	 * The facet that holds the object or one of its containers, else the facet of its project
	 * that lists the object's root container among its roots; null when there is none.
	 */
	public static Facet getFacet(EObject object) {
		for (EObject o = object; o != null; o = o.eContainer()) {
			if (o instanceof Facet) {
				return (Facet) o;
			}
		}
		Project project = getProject(object);
		if (project != null) {
			EObject root = EcoreUtil.getRootContainer(object);
			for (Facet facet : project.getFacets()) {
				if (facet.getRoots().contains(root)) {
					return facet;
				}
			}
		}
		return null;
	}

	public static Iterator<EObject> rootIterator(Facet facet) {
		return facet.getRoots().iterator();
	}

	/**
	 * A name made by the facet with that symbolic name from label, that no other object in the
	 * element's container has as its value of feature; null when the element is in no project or
	 * its project has no such facet.
	 */
	public static String getLocalizedName(EObject element, String symbolicName, String key, String label,
			EStructuralFeature feature) {
		List<Object> taken = new ArrayList<>();
		if (element.eContainer() != null) {
			for (EObject sibling : element.eContainer().eContents()) {
				if (sibling != element && sibling.eClass().getEAllStructuralFeatures().contains(feature)) {
					taken.add(sibling.eGet(feature));
				}
			}
		}
		Project project = getProject(element);
		Facet facet = project != null ? project.getFacet(symbolicName) : null;
		return facet != null ? facet.uniqueName(key, label, name -> !taken.contains(name)) : null;
	}
}
