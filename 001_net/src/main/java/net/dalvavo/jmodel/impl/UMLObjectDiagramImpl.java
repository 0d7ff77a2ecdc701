/*
 * Concrete object-diagram type whose behaviour is entirely inherited from StructureDiagramImpl;
 * eStaticClass reports UML_OBJECT_DIAGRAM from JmodelPackage.ClassRegistry so that EMF reflection
 * identifies it.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UMLObjectDiagram;

import org.eclipse.emf.ecore.EClass;

/**
 * Uml object diagram implementation.
 */
public class UMLObjectDiagramImpl extends StructureDiagramImpl implements UMLObjectDiagram {

	/**
	 * Constructor.
	 */
	protected UMLObjectDiagramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.UML_OBJECT_DIAGRAM;
	}

} // UMLObjectDiagramImpl
