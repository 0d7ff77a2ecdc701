/*
 * Project objects that declare no Java fields of their own: every feature is read and written
 * reflectively through eGet and eSet with the package literals. Two lookups are built on top, a
 * scan of the facets by symbolic name and an element index over the project.
 */
package net.dalvavo.project.impl;

import net.dalvavo.model.extension.Preferences;
import net.dalvavo.project.ElementIndex;
import net.dalvavo.project.Facet;
import net.dalvavo.project.Project;
import net.dalvavo.project.ProjectPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class ProjectImpl extends MinimalEObjectImpl.Container implements Project {
	protected ProjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProjectPackage.Literals.PROJECT;
	}

	/**
	 * Reporting zero static features makes every feature dynamic, so MinimalEObjectImpl keeps the
	 * values in its own settings storage instead of generated fields.
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	public EList<Facet> getFacets() {
		return (EList<Facet>) eGet(ProjectPackage.Literals.PROJECT__FACETS, true);
	}

	public Preferences getPreferences() {
		return (Preferences) eGet(ProjectPackage.Literals.PROJECT__PREFERENCES, true);
	}

	public void setPreferences(Preferences newPreferences) {
		eSet(ProjectPackage.Literals.PROJECT__PREFERENCES, newPreferences);
	}

	public Preferences getStyleMap() {
		return (Preferences) eGet(ProjectPackage.Literals.PROJECT__STYLE_MAP, true);
	}

	public void setStyleMap(Preferences newStyleMap) {
		eSet(ProjectPackage.Literals.PROJECT__STYLE_MAP, newStyleMap);
	}

	/**
	 * Returns the first facet in list order whose symbolic name equals the argument, or null when
	 * none does; the argument must not be null, and facets with a null name never match.
	 */
	public Facet getFacet(String symbolicName) {
		for (Facet facet : getFacets()) {
			if (symbolicName.equals(facet.getSymbolicName())) {
				return facet;
			}
		}
		return null;
	}

	/**
	 * Constructs a new ElementIndex on every call; nothing is cached here.
	 */
	public ElementIndex getElementIndex() {
		return new ElementIndex(this);
	}
}
