/*
 * Creates instances of the project model classes for EMF. init returns the factory already
 * attached to the package registered under the project namespace URI, or else a fresh one. create
 * maps a requested EClass to createProject or createFacet by its classifier ID.
 */
package net.dalvavo.project.impl;

import net.dalvavo.model.extension.ExtensionFactory;
import net.dalvavo.project.Facet;
import net.dalvavo.project.Project;
import net.dalvavo.project.ProjectFactory;
import net.dalvavo.project.ProjectPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class ProjectFactoryImpl extends EFactoryImpl implements ProjectFactory {

	public static ProjectFactory init() {
		Object registered = EPackage.Registry.INSTANCE.get(ProjectPackage.eNS_URI);
		// Both checks are needed because the registry entry may be missing or not an EPackage, and
		// its factory may not be a ProjectFactory.
		if (registered instanceof EPackage && ((EPackage) registered).getEFactoryInstance() instanceof ProjectFactory) {
			return (ProjectFactory) ((EPackage) registered).getEFactoryInstance();
		}
		return new ProjectFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ProjectPackage.PROJECT:
				return createProject();
			case ProjectPackage.FACET:
				return createFacet();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Project createProject() {
		Project project = new ProjectImpl();
		// A project made here comes with a preferences object from the extension factory already
		// attached, while a Facet is returned as a bare instance.
		project.setPreferences(ExtensionFactory.INSTANCE.createPreferences());
		return project;
	}

	public Facet createFacet() {
		return new FacetImpl();
	}

	public ProjectPackage getProjectPackage() {
		return (ProjectPackage) getEPackage();
	}
}
