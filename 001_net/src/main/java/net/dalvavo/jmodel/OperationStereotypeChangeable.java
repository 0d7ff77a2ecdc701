/*
 * Mixes into an EMF object one boolean flag, read by isStereotypeChangeable and written by
 * setStereotypeChangeable.
 */
package net.dalvavo.jmodel;

import org.eclipse.emf.ecore.EObject;

public interface OperationStereotypeChangeable extends EObject {

    boolean isStereotypeChangeable();

    void setStereotypeChangeable(boolean isStereotypeChangeable);

}
