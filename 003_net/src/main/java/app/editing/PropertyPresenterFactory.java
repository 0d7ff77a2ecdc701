package app.editing;

import net.dalvavo.jmodel.Presentation;

/**
 * An adapter of a presentation that supplies the presenter of its properties.
 */
public interface PropertyPresenterFactory {
  /**
   * The presenter, or null to use a plain {@link PropertyPresenter}.
   */
  PropertyPresenter create(Presentation presentation);
}
