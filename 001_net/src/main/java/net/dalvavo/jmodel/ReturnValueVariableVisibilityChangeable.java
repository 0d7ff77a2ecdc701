/*
 * Declares a boolean flag for showing the return value variable on an EMF object.
 */
package net.dalvavo.jmodel;

import org.eclipse.emf.ecore.EObject;

public interface ReturnValueVariableVisibilityChangeable extends EObject {
  public boolean isReturnValueVariableVisible();

  public void setReturnValueVariableVisible(boolean visible);
}
