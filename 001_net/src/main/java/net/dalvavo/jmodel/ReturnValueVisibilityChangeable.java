/*
 * Declares a boolean flag for showing the return value on an EMF object.
 */
package net.dalvavo.jmodel;

import org.eclipse.emf.ecore.EObject;

public interface ReturnValueVisibilityChangeable extends EObject {
  public boolean isReturnValueVisible();

  public void setReturnValueVisible(boolean visible);
}
