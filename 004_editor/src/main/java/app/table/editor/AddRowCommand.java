/*
 * Wraps an EMF add of tuples into a grid's rows feature so the editing domain can treat row
 * insertion as its own command type. The static create methods go through the domain's command
 * factory, and the constructors build the wrapper directly. Either way, createCommand later builds
 * the real AddCommand on GRID__ROWS with the stored collection and index. newRowTuple separately
 * builds a tuple ready to be added.
 */
package app.table.editor;

import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Collections;

import net.dalvavo.table.Dataset;
import net.dalvavo.table.Grid;
import net.dalvavo.table.TableFactory;
import net.dalvavo.table.TablePackage;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;

public class AddRowCommand extends CommandWrapper implements RowCommand {

    protected EditingDomain editingDomain;

    protected EObject owner;

    protected Collection<?> collection;

    /**
     * Insert position in the rows list; -1 means append, since EMF's AddCommand treats that value
     * as no index.
     */
    protected int index;

    public static Command createSingle(EditingDomain editingDomain, Object owner, Object object) {
        return createAtIndex(editingDomain, owner, object, -1);
    }

    public static Command createAtIndex(EditingDomain editingDomain, Object owner, Object object, int index) {
        return create(editingDomain, owner, Collections.singleton(object), index);
    }

    public static Command createForCollection(EditingDomain editingDomain, Object owner, Collection<?> collection) {
        return create(editingDomain, owner, collection, -1);
    }

    public static Command create(EditingDomain editingDomain, Object owner, Collection<?> collection, int index) {
        // The feature slot of the parameter is left null because createCommand fixes it to
        // GRID__ROWS; the caller gets whatever the domain's factory returns for this class.
        return editingDomain.createCommand(AddRowCommand.class, new CommandParameter(owner, null, collection, index));
    }

    public AddRowCommand(EditingDomain editingDomain, EObject owner, Object object) {
        this(editingDomain, owner, Collections.singleton(object), -1);
    }

    public AddRowCommand(EditingDomain editingDomain, EObject owner, Object object, int index) {
        this(editingDomain, owner, Collections.singleton(object), index);
    }

    public AddRowCommand(EditingDomain editingDomain, EObject owner, Collection<?> collection) {
        this(editingDomain, owner, collection, -1);
    }

    public AddRowCommand(EditingDomain editingDomain, EObject owner, Collection<?> collection, int index) {
        super("AddRowCommand", "Add new row to grid model");
        this.editingDomain = editingDomain;
        this.owner = owner;
        this.collection = collection;
        this.index = index;
    }

    public static Tuple newRowTuple(Grid grid, int index) {
        Tuple tuple = TableFactory.INSTANCE.createTuple();
        EList<Tuple> rows = grid.getRows();
        // An index outside the current rows, such as 5 in a grid of 3 rows or -1, takes the first
        // dataset of the grid definition, or null when it has none; otherwise the new tuple shares
        // the dataset of the row at that index.
        if (index < 0 || index >= rows.size()) {
            tuple.setDataset((Dataset) Iterables.getFirst(grid.getDefinition().getDatasets(), null));
        }
        else {
            tuple.setDataset(rows.get(index).getDataset());
        }
        // pad the row with one cell per field of the grid
        int size = grid.getDefinition().getFields().size();
        EList cells = tuple.getCells();
        // This only adds cells, so a tuple already holding more cells than fields keeps them; the
        // tuple is not inserted into the grid here.
        while (cells.size() < size) {
            cells.add(TableFactory.INSTANCE.createCell());
        }
        return tuple;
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

    public int getIndex() {
        return index;
    }

    /**
     * CommandWrapper calls this when the wrapper is prepared, so the add uses the fields as they
     * are at that time.
     */
    protected Command createCommand() {
        return AddCommand.create(editingDomain, owner, TablePackage.Literals.GRID__ROWS, collection, index);
    }
}
