/*
 * EMF object with one boolean flag, read by isSwimlaneIndependent and written by
 * setSwimlaneIndependent.
 */
package net.dalvavo.jmodel;

import org.eclipse.emf.ecore.EObject;

public abstract interface SwimlaneIndependable extends EObject {
  boolean isSwimlaneIndependent();

  public abstract void setSwimlaneIndependent(boolean independent);
}
