package app.diagram.commands;

/**
 * A reference to a model object within the reference to its parent.
 */
public interface ModelRef {

	Object getModel();

	ModelRef getParentRef();
}
