/*
 * Wraps an EMF removal of tuples from a grid's rows feature so the editing domain can tell row
 * deletions apart from other removals. create sends the owner and collection through the domain's
 * command factory. When the wrapper is prepared, createCommand builds the real RemoveCommand on
 * GRID__ROWS.
 */
package app.table.editor;

import java.util.Collection;
import java.util.Collections;

import net.dalvavo.table.TablePackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class DeleteRowCommand extends CommandWrapper implements RowCommand {

    protected EditingDomain editingDomain;

    protected EObject owner;

    protected Collection<?> collection;

    public static Command createSingle(EditingDomain editingDomain, Object owner, Object object) {
        return create(editingDomain, owner, Collections.singleton(object));
    }

    public static Command create(EditingDomain editingDomain, Object owner, Collection<?> collection) {
        // No feature is passed because it is fixed to GRID__ROWS in createCommand; the domain
        // decides which command this class maps to.
        return editingDomain.createCommand(DeleteRowCommand.class, new CommandParameter(owner, null, collection));
    }

    public DeleteRowCommand(EditingDomain editingDomain, EObject owner, Object object) {
        // A single row is wrapped in an immutable one-element set.
        this(editingDomain, owner, Collections.singleton(object));
    }

    public DeleteRowCommand(EditingDomain editingDomain, EObject owner, Collection<?> collection) {
        super("DeleteRowCommand", "Delete row from grid model");
        this.editingDomain = editingDomain;
        this.owner = owner;
        this.collection = collection;
    }

    @Override
    public EditingDomain getDomain() {
        return editingDomain;
    }

    @Override
    public EObject getOwner() {
        return owner;
    }

    public Collection<?> getCollection() {
        return collection;
    }

    @Override
    protected Command createCommand() {
        return RemoveCommand.create(editingDomain, owner, TablePackage.Literals.GRID__ROWS, collection);
    }
}
