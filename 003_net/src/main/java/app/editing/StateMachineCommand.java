package app.editing;

import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.AbstractOverrideableCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * The kind of command that changes a behavior (a state machine, an activity or an interaction)
 * shown by a diagram. The item provider of the behavior creates it when the domain is asked for
 * this class with the behavior as owner.
 */
public abstract class StateMachineCommand extends AbstractOverrideableCommand {

    protected StateMachineCommand(EditingDomain domain) {
        super(domain);
    }

    /**
     * The state machine commands the domain gives for the elements, in order; an element whose
     * command cannot execute is left out.
     */
    public static CompoundCommand createCompound(EditingDomain domain, List<?> elements) {
        CompoundCommand compound = new CompoundCommand();
        for (Object element : elements) {
            compound.appendIfCanExecute(domain.createCommand(StateMachineCommand.class, new CommandParameter(element)));
        }
        return compound;
    }
}
