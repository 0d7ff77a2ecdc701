/*
 * Diagram bound to a replaceable UML StateMachine, with its contents given as an EList of EObject.
 */
package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public abstract interface UMLStateChartDiagram extends UMLDiagram {
	public abstract StateMachine getStateMachine();

	public abstract void setStateMachine(StateMachine stateMachine);

	EList<EObject> getContents();
}
