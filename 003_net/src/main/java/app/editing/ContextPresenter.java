package app.editing;

import net.dalvavo.golf.model.PresentationNode;

/**
 * A presenter that draws according to a {@link PresentationContext}.
 */
public abstract class ContextPresenter implements PresentationNode {
  protected PresentationContext context;

  public PresentationContext getContext() {
    return context;
  }

  public void setContext(PresentationContext context) {
    this.context = context;
  }
}
