/*
 * Concrete package-diagram type whose behaviour is entirely inherited from StructureDiagramImpl;
 * eStaticClass reports UML_PACKAGE_DIAGRAM from JmodelPackage.ClassRegistry so that EMF reflection
 * identifies it.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UMLPackageDiagram;

import org.eclipse.emf.ecore.EClass;

/**
 * Uml package diagram implementation.
 */
public class UMLPackageDiagramImpl extends StructureDiagramImpl implements UMLPackageDiagram {

	/**
	 * Constructor.
	 */
	protected UMLPackageDiagramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.UML_PACKAGE_DIAGRAM;
	}

} // UMLPackageDiagramImpl
