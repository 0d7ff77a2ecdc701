package app.editing;

/**
 * Marks the item providers whose objects are copied with presentation copy commands.
 */
public interface ItemCopyProvider {
}
