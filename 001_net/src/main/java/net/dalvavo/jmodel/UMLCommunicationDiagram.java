package net.dalvavo.jmodel;

/**
 * Interaction diagram with message-number and return-value visibility flags, each with a getter
 * and setter.
 */
public abstract interface UMLCommunicationDiagram extends UMLInteractionDiagram {
	public abstract boolean isMessageNumberVisible();

	public abstract void setMessageNumberVisible(boolean visible);

	public abstract boolean isReturnValueVisible();

	public abstract void setReturnValueVisible(boolean visible);
}
