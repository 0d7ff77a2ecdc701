package net.dalvavo.project;

import net.dalvavo.project.impl.ProjectPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The project structure kept beside the model in a project's resource set: the project with its
 * preferences and style defaults, and its facets, each grouping some of the model's root objects.
 */
public interface ProjectPackage extends EPackage {
	String eNAME = "project";

	String eNS_URI = "http://dalvavo.net/project/1.0.0/project";

	String eNS_PREFIX = "project";

	ProjectPackage eINSTANCE = ProjectPackageImpl.init();

	int PROJECT = 0;

	int PROJECT__FACETS = 0;

	int PROJECT__PREFERENCES = 1;

	int PROJECT__STYLE_MAP = 2;

	int FACET = 1;

	int FACET__SYMBOLIC_NAME = 0;

	int FACET__PREFERENCES = 1;

	int FACET__ROOTS = 2;

	EClass getProject();

	EReference getProject_Facets();

	EReference getProject_Preferences();

	EReference getProject_StyleMap();

	EClass getFacet();

	EAttribute getFacet_SymbolicName();

	EReference getFacet_Preferences();

	EReference getFacet_Roots();

	ProjectFactory getProjectFactory();

	interface Literals {
		EClass PROJECT = eINSTANCE.getProject();

		EReference PROJECT__FACETS = eINSTANCE.getProject_Facets();

		EReference PROJECT__PREFERENCES = eINSTANCE.getProject_Preferences();

		EReference PROJECT__STYLE_MAP = eINSTANCE.getProject_StyleMap();

		EClass FACET = eINSTANCE.getFacet();

		EAttribute FACET__SYMBOLIC_NAME = eINSTANCE.getFacet_SymbolicName();

		EReference FACET__PREFERENCES = eINSTANCE.getFacet_Preferences();

		EReference FACET__ROOTS = eINSTANCE.getFacet_Roots();
	}
}
