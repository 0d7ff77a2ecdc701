/*
 * Mixes into an EMF object one boolean flag, read by isConstraintChangeable and written by
 * setConstraintChangeable.
 */
package net.dalvavo.jmodel;

import org.eclipse.emf.ecore.EObject;

public interface OperationConstraintChangeable extends EObject {

	boolean isConstraintChangeable();

	void setConstraintChangeable(boolean isConstraintChangeable);

}
