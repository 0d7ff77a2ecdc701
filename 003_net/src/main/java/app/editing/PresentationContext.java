package app.editing;

/**
 * What a presenter is drawing for, handed to the presenters that depend on it.
 */
public interface PresentationContext {
}
