/*
 * Declares whether a relation's name direction is shown, and which direction it has.
 */
package net.dalvavo.jmodel;

import org.eclipse.emf.ecore.EObject;

public interface BinaryRelationNameDirectionPresentation extends EObject {
	/**
	 * Values used by getDirection and setDirection: 0 for no direction and 1 for forward.
	 */
	int NAME_DIRECTION_NONE = 0;
	int NAME_DIRECTION_FORWARD = 1;

	boolean isDirectionShown();

	void setDirectionShown(boolean f);

	int getDirection();

	void setDirection(int direction);

}
