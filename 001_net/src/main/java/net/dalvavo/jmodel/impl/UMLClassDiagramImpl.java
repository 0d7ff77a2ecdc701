package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage.ClassRegistry;
import net.dalvavo.jmodel.UMLClassDiagram;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>UML Class Diagram</b></em>'.
 */
public class UMLClassDiagramImpl extends StructureDiagramImpl implements UMLClassDiagram {


	protected UMLClassDiagramImpl() {
		super();
	}

	/**
	 * Ties this class to its registered EClass, which drives reflective feature access.
	 */
	@Override
	protected EClass eStaticClass() {
		return ClassRegistry.UML_CLASS_DIAGRAM_CLASS;
	}

} //UMLClassDiagramImpl
