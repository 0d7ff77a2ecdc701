package app.editing;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * An adapter of a diagram that creates the copy commands for the elements it contains.
 */
public interface CopyCommandAdapter extends Adapter {
    Command createCopyCommand(EObject owner, EditingDomain domain, Class<? extends Command> commandClass,
            CommandParameter commandParameter);
}
