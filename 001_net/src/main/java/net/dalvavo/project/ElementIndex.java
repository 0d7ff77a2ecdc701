package net.dalvavo.project;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Finds the objects of a project's facets by name.
 */
public class ElementIndex {
	private final Project project;

	public ElementIndex(Project project) {
		this.project = project;
	}

	/**
	 * The first object, in facet and containment order, whose "name" feature equals name; null
	 * when none has.
	 */
	public EObject findByName(String name) {
		for (Facet facet : project.getFacets()) {
			for (Iterator<EObject> i = EcoreUtil.getAllContents(facet.getRoots()); i.hasNext();) {
				EObject object = i.next();
				EStructuralFeature feature = object.eClass().getEStructuralFeature("name");
				if (feature != null && !feature.isMany() && name.equals(object.eGet(feature))) {
					return object;
				}
			}
		}
		return null;
	}
}
