package app.editing;

/**
 * Draws operations; the context decides how.
 */
public class OperationPresenter extends ContextPresenter {
}
