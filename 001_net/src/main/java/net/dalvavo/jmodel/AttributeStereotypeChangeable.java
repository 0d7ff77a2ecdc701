/*
 * Declares a flag that marks whether an attribute's stereotype may be changed.
 */
package net.dalvavo.jmodel;

import org.eclipse.emf.ecore.EObject;

public interface AttributeStereotypeChangeable extends EObject {

	boolean isStereotypeChangeable2();

	void setStereotypeChangeable2(boolean f);

}
