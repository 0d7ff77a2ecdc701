package net.dalvavo.notation.mindmap;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model.
 *
 * @see net.dalvavo.notation.mindmap.MMNotationPackage
 * @generated
 */
public interface MMNotationFactory extends EFactory {
	MMNotationFactory eINSTANCE = net.dalvavo.notation.mindmap.impl.MMNotationFactoryImpl.init();

	MMDiagram createMMDiagram();

	MMGraphicalShape createMMGraphicalShape();

	MMEdge createMMEdge();

	MMNotationPackage getMMNotationPackage();
}
