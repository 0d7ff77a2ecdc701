/*
 * Diagram bound to a UML Interaction, adding an argument setter and an element list. It also has
 * getters and setters for message index, flat index, return messages, activations, parameters,
 * parameter types and direction kinds, signatures and guards.
 */
package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Interaction;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public abstract interface UMLInteractionDiagram extends UMLDiagram {
	public abstract Interaction getInteraction();

	public abstract void setInteraction(Interaction interaction);

	/**
	 * Visibility flags are declared as paired is- and set- methods.
	 */
	boolean isMessageIndexVisible();

	void setMessageIndexVisible(boolean newMessageIndexVisible);

	public abstract boolean isReturnMessageVisible();

	boolean isFlatMessageIndex();

	public abstract void setReturnMessageVisible(boolean visible);

	void setFlatMessageIndex(boolean newFlatMessageIndex);

	public abstract boolean isActivationVisible();

	boolean isMessageParamVisible();

	public abstract void setActivationVisible(boolean visible);

	void setMessageParamVisible(boolean newMessageParamVisible);

	public abstract boolean isMessageSignatureVisible();

	boolean isMessageParamTypeVisible();

	public abstract void setMessageSignatureVisible(boolean visible);

	void setMessageParamTypeVisible(boolean newMessageParamTypeVisible);

	public abstract boolean isGuardVisible();

	boolean isMessageParamDirectionKindVisible();

	public abstract void setGuardVisible(boolean visible);

	void setMessageParamDirectionKindVisible(boolean newMessageParamDirectionKindVisible);

	/**
	 * The matching getter, getArgument, is declared in UMLDiagram rather than here.
	 */
	public abstract void setArgument(String argument);

	/**
	 * getElements also appears with the same signature in UMLActivityDiagram.
	 */
	EList<EObject> getElements();
}
