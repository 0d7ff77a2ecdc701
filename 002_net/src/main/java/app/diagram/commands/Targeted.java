package app.diagram.commands;

/**
 * A command made for a target object.
 */
public interface Targeted {

	Object getTarget();
}
