/*
 * Interaction diagram adding getters and setters for message numbers, return values, return value
 * variables and message return values, and UMLSequenceDiagram declares the same eight methods.
 */
package net.dalvavo.jmodel;

public abstract interface UMLCommunicationDiagram extends UMLInteractionDiagram {
	public abstract boolean isMessageNumberVisible();

	boolean isMessageReturnValueVisible();

	public abstract void setMessageNumberVisible(boolean visible);

	void setMessageReturnValueVisible(boolean newMessageReturnValueVisible);

	public abstract boolean isReturnValueVisible();

	boolean isMessageReturnValueVariableVisible();

	public abstract void setReturnValueVisible(boolean visible);

	void setMessageReturnValueVariableVisible(boolean newMessageReturnValueVariableVisible);
}
