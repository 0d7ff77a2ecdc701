/*
 * Holds a facet's symbolic name, preferences and root objects, reading and writing each through
 * reflective eGet and eSet with the package's feature literals rather than Java fields. Its
 * project is its container, when that container is a Project.
 */
package net.dalvavo.project.impl;

import java.util.function.Predicate;

import net.dalvavo.model.extension.Preferences;
import net.dalvavo.project.Facet;
import net.dalvavo.project.Project;
import net.dalvavo.project.ProjectPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class FacetImpl extends MinimalEObjectImpl.Container implements Facet {
	protected FacetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProjectPackage.Literals.FACET;
	}

	/**
	 * Reporting zero static features sends every feature through the reflective, dynamically
	 * stored path that the accessors below use.
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	public String getSymbolicName() {
		return (String) eGet(ProjectPackage.Literals.FACET__SYMBOLIC_NAME, true);
	}

	public void setSymbolicName(String newSymbolicName) {
		eSet(ProjectPackage.Literals.FACET__SYMBOLIC_NAME, newSymbolicName);
	}

	public Preferences getPreferences() {
		return (Preferences) eGet(ProjectPackage.Literals.FACET__PREFERENCES, true);
	}

	public void setPreferences(Preferences newPreferences) {
		eSet(ProjectPackage.Literals.FACET__PREFERENCES, newPreferences);
	}

	@SuppressWarnings("unchecked")
	public EList<EObject> getRoots() {
		return (EList<EObject>) eGet(ProjectPackage.Literals.FACET__ROOTS, true);
	}

	public Project getProject() {
		return eContainer() instanceof Project ? (Project) eContainer() : null;
	}

	/**
	 * Tries defaultName followed by 0, 1, 2 and so on; with "Topic0" taken, "Topic" gives
	 * "Topic1". The loop ends only when isUnique accepts a name.
	 */
	public String uniqueName(String key, String defaultName, Predicate<String> isUnique) {
		for (int i = 0;; i++) {
			String name = defaultName + i;
			if (isUnique.test(name)) {
				return name;
			}
		}
	}
}
