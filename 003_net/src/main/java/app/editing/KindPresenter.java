package app.editing;

import net.dalvavo.golf.model.PresentationNode;

/**
 * Draws an element as the requested kind of presentation.
 */
public class KindPresenter implements PresentationNode {
  protected final PresentationKinds.Kind kind;

  public KindPresenter(PresentationKinds.Kind kind) {
    this.kind = kind;
  }

  public PresentationKinds.Kind getKind() {
    return kind;
  }
}
