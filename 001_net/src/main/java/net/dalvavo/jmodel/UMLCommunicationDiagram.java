package net.dalvavo.jmodel;

/**
 * Interaction diagram with message-number and return-value visibility flags, each with a getter
 * and setter.
 */
public abstract interface UMLCommunicationDiagram extends UMLInteractionDiagram {
	boolean isMessageReturnValueVisible();

	void setMessageReturnValueVisible(boolean newMessageReturnValueVisible);

	boolean isMessageReturnValueVariableVisible();

	void setMessageReturnValueVariableVisible(boolean newMessageReturnValueVariableVisible);
}
