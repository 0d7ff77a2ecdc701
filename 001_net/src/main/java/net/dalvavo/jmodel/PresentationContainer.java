/*
 * Declares a rectangle presentation that holds child presentations, given both as a list and as a
 * collection.
 */
package net.dalvavo.jmodel;

import java.util.Collection;
import java.util.List;

public interface PresentationContainer extends RectPresentation {

  public List<JomtPresentation> getChildPresentations();

  public Collection<JomtPresentation> getPresentations();

}
