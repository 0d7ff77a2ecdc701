/*
 * Declares a boolean flag for showing the return type on an EMF object.
 */
package net.dalvavo.jmodel;

import org.eclipse.emf.ecore.EObject;

public interface ReturnTypeVisibilityChangeable extends EObject {
  public boolean isReturnTypeVisible();

  public void setReturnTypeVisible(boolean visible);
}
