/*
 * Intercepts the creation of the two row commands and builds them straight from the command
 * parameter's owner, collection and index. Every other command class is left to the default item
 * provider behaviour.
 */
package app.table.editor;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * The item provider of a grid. It builds the row commands that AddRowCommand.create and
 * DeleteRowCommand.create ask the editing domain for.
 */
public class GridItemProvider extends GridItemProviderBase {

    public GridItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public Command createCommand(Object object, EditingDomain domain, Class<? extends Command> commandClass,
            CommandParameter commandParameter) {
        // Classes are compared by identity, so a subclass of either command goes to super instead;
        // the delete command takes no index.
        if (commandClass == AddRowCommand.class) {
            return new AddRowCommand(domain, commandParameter.getEOwner(), commandParameter.getCollection(),
                    commandParameter.getIndex());
        }
        if (commandClass == DeleteRowCommand.class) {
            return new DeleteRowCommand(domain, commandParameter.getEOwner(), commandParameter.getCollection());
        }
        return super.createCommand(object, domain, commandClass, commandParameter);
    }
}
