package validation;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.TransactionalCommandStack;

/**
 * Runs a command on the command stack of an editing domain, so it can be undone.
 */
public class CommandExecutor {

    /**
     * On a transactional stack the command runs in a write transaction; a rolled back
     * transaction throws RollbackException.
     */
    public static void execute(EditingDomain domain, Command command) throws InterruptedException, RollbackException {
        CommandStack stack = domain.getCommandStack();
        if (stack instanceof TransactionalCommandStack) {
            ((TransactionalCommandStack) stack).execute(command, null);
        } else {
            stack.execute(command);
        }
    }
}
