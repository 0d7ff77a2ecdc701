package app.editing;

/**
 * Draws object nodes; the context decides how.
 */
public class ObjectNodePresenter extends ContextPresenter {
}
