package app.editing;

/**
 * Kinds of presentation that a caller may ask for instead of the element's own presenter.
 */
public final class PresentationKinds {
  private PresentationKinds() {
  }

  /**
   * A kind of presentation; {@link KindPresenter} draws an element as its kind says.
   */
  public interface Kind {
  }
}
