package app.diagram.commands;

import org.eclipse.emf.common.command.Command;

/**
 * The class of the commands for an anchor: item providers make an edge anchored on an edge, or
 * delete the selected points of a line, when asked for it.
 */
public interface AnchorCommandFactory extends Command {
}
