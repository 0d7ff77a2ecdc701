package app.diagram.commands;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;

/**
 * Wraps a command that can only be prepared once the commands chained before it have run. It
 * always reports that it can execute; the wrapped command, given or made by createCommand, is
 * prepared when this command executes and runs only if it can.
 */
public class DeferredCommand extends CommandWrapper {

    protected boolean executed;

    public DeferredCommand() {
        super();
    }

    public DeferredCommand(Command command) {
        super(command);
    }

    @Override
    protected boolean prepare() {
        return true;
    }

    @Override
    public void execute() {
        if (command == null) {
            command = createCommand();
        }
        executed = command.canExecute();
        if (executed) {
            command.execute();
        }
    }

    @Override
    public Collection<?> getAffectedObjects() {
        return executed ? command.getAffectedObjects() : Collections.emptyList();
    }

    @Override
    public boolean canUndo() {
        return !executed || command.canUndo();
    }

    @Override
    public void undo() {
        if (executed) {
            command.undo();
        }
    }

    @Override
    public void redo() {
        if (executed) {
            command.redo();
        }
    }
}
