package app.editing;

/**
 * Draws lifelines; the context decides how.
 */
public class LifelinePresenter extends ContextPresenter {
}
