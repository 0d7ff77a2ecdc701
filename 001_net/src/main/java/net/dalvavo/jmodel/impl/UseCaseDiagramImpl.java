/*
 * Use-case diagram type that reports UML_USE_CASE_DIAGRAM as its EMF class and returns the fixed
 * string uc as its prefix value; everything else comes from DiagramWithAssociationsImpl.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UMLUseCaseDiagram;

import org.eclipse.emf.ecore.EClass;

public class UseCaseDiagramImpl extends DiagramWithAssociationsImpl implements
		UMLUseCaseDiagram {

	/**
	 * Initializes an instance of this class.
	 */
	protected UseCaseDiagramImpl() {
		super();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
	 */
	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.UML_USE_CASE_DIAGRAM;
	}

	@Override
	protected String getPrefixValue() {
		return "uc";
	}
} //UseCaseDiagramImpl
