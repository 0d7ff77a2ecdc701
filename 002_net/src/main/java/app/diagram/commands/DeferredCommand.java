package app.diagram.commands;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;

/**
 * A command that is built only when it is first needed.
 */
public abstract class DeferredCommand extends CommandWrapper {

	@Override
	protected abstract Command createCommand();
}
