package app.editing;

/**
 * Draws instance specifications; the context decides how.
 */
public class InstanceSpecificationPresenter extends ContextPresenter {
}
