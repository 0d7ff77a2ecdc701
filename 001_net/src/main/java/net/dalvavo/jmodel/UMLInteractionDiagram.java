package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Interaction;

/**
 * Diagram bound to one UML Interaction, with display flags that each have a getter and setter.
 */
public abstract interface UMLInteractionDiagram extends UMLDiagram {
	public abstract Interaction getInteraction();

	public abstract void setInteraction(Interaction interaction);

	public abstract boolean isAutoNumbering();

	public abstract void setAutoNumbering(boolean autoNumbering);

	public abstract boolean isReturnMessageVisible();

	public abstract void setReturnMessageVisible(boolean visible);

	public abstract boolean isActivationVisible();

	public abstract void setActivationVisible(boolean visible);

	public abstract boolean isMessageSignatureVisible();

	public abstract void setMessageSignatureVisible(boolean visible);

	public abstract boolean isGuardVisible();

	public abstract void setGuardVisible(boolean visible);

	/**
	 * Only the setter is declared here. getArgument comes from UMLDiagram, so any diagram can be
	 * read, but through these interfaces only interaction diagrams can be set.
	 */
	public abstract void setArgument(String argument);
}
