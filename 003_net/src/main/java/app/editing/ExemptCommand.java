package app.editing;

/**
 * Marks a command that a drag and drop never counts as a non-containment change.
 */
public interface ExemptCommand {
}
