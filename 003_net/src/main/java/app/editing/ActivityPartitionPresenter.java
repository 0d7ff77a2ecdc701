package app.editing;

/**
 * Draws activity partitions; the context decides how.
 */
public class ActivityPartitionPresenter extends ContextPresenter {
}
