package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.StateMachine;

/**
 * Diagram bound to one UML StateMachine, with a getter and a setter.
 */
public abstract interface UMLStateChartDiagram extends UMLDiagram {
	public abstract StateMachine getStateMachine();

	public abstract void setStateMachine(StateMachine stateMachine);
}
