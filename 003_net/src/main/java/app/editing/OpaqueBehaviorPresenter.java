package app.editing;

import net.dalvavo.golf.model.PresentationNode;

import org.eclipse.emf.ecore.EReference;

/**
 * Draws an opaque behavior; a behavior of a state is drawn as the state slot (feature) it fills.
 */
public class OpaqueBehaviorPresenter implements PresentationNode {
  protected EReference feature;

  public EReference getFeature() {
    return feature;
  }

  public void setFeature(EReference feature) {
    this.feature = feature;
  }
}
