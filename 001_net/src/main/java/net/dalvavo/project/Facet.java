package net.dalvavo.project;

import java.util.function.Predicate;

import net.dalvavo.model.extension.Preferences;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A part of a project, named by its symbolic name, with its own preferences and the root objects
 * of the model it groups.
 */
public interface Facet extends EObject {
	String getSymbolicName();

	void setSymbolicName(String value);

	Preferences getPreferences();

	void setPreferences(Preferences value);

	EList<EObject> getRoots();

	/** The project that holds this facet, or null. */
	Project getProject();

	/**
	 * The first of defaultName0, defaultName1, ... that isUnique accepts. key is the label key the
	 * default name was read under.
	 */
	String uniqueName(String key, String defaultName, Predicate<String> isUnique);
}
