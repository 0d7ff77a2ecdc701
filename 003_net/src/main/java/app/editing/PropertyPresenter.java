package app.editing;

import net.dalvavo.jmodel.Presentation;

/**
 * Draws a property, as shown by the presentation it belongs to.
 */
public class PropertyPresenter extends ContextPresenter {
  protected Presentation presentation;

  public Presentation getPresentation() {
    return presentation;
  }

  public void setPresentation(Presentation presentation) {
    this.presentation = presentation;
  }
}
