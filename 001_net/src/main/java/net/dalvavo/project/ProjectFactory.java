/*
 * Creates projects and facets; eINSTANCE holds the shared factory, obtained once from
 * ProjectFactoryImpl.init() when first used.
 */
package net.dalvavo.project;

import net.dalvavo.project.impl.ProjectFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ProjectFactory extends EFactory {
	ProjectFactory eINSTANCE = ProjectFactoryImpl.init();

	Project createProject();

	Facet createFacet();

	ProjectPackage getProjectPackage();
}
