package net.dalvavo.golf.model;

import org.eclipse.emf.ecore.EObject;

/**
 * The "Presentation" class of the golf model: a drawn view of a model element.
 */
public interface Presentation2 extends EObject {
	void setChanged();
}
