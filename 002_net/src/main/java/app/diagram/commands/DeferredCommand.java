package app.diagram.commands;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;

/**
 * A command that is built only when it is first needed: when it executes, so it sees what the
 * commands before it have done.
 */
public abstract class DeferredCommand extends CommandWrapper {

	@Override
	protected boolean prepare() {
		return true;
	}

	@Override
	public void execute() {
		if (command == null) {
			command = createCommand();
		}
		command.execute();
	}

	@Override
	protected abstract Command createCommand();
}
