package app.editing;

/**
 * A command that knows the context object (the source) it was created for.
 */
public interface IValueCommand {
  Object getSource();
}
