/*
 * Abstract structure-diagram base that only reports UML_STRUCTURE_DIAGRAM as its EMF class, so
 * subclasses share the behaviour of DiagramWithAssociationsImpl otherwise unchanged.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UMLStructureDiagram;

import org.eclipse.emf.ecore.EClass;

public abstract class StructureDiagramImpl extends DiagramWithAssociationsImpl implements
		UMLStructureDiagram {

	/**
	 * Initializes an instance of this class.
	 */
	protected StructureDiagramImpl() {
		super();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
	 */
	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.UML_STRUCTURE_DIAGRAM;
	}
} //StructureDiagramImpl
