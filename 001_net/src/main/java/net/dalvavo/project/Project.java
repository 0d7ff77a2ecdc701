package net.dalvavo.project;

import net.dalvavo.model.extension.Preferences;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Project extends EObject {
	EList<Facet> getFacets();

	Preferences getPreferences();

	void setPreferences(Preferences value);

	/** The project's style defaults, read when neither a presentation nor its diagram has the style. */
	Preferences getStyleMap();

	void setStyleMap(Preferences value);

	/** The first facet with this symbolic name, or null. */
	Facet getFacet(String symbolicName);

	ElementIndex getElementIndex();
}
