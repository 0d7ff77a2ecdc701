/*
 * Declares an int visibility property on an EMF object, with constants 0 to 2 as its named values.
 */
package net.dalvavo.jmodel;

import org.eclipse.emf.ecore.EObject;

public interface PathVisibilityChangeable extends EObject {
  public static int VISIBILITY_PUBLIC = 0;
  public static int VISIBILITY_PACKAGE = 1;
  public static int VISIBILITY_PROTECTED = 2;

  public int getVisibility();

  public void setVisibility(int visibility);
}
