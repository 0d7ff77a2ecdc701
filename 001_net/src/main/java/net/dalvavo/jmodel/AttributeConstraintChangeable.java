/*
 * Declares a flag that marks whether an attribute's constraint may be changed.
 */
package net.dalvavo.jmodel;

import org.eclipse.emf.ecore.EObject;

public interface AttributeConstraintChangeable extends EObject {

	boolean isConstraintChangeable2();

	void setConstraintChangeable2(boolean f);

}
