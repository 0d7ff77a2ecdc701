package app.table.editor;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A command on the rows of a grid: the editing domain it runs in and the grid it changes.
 */
public interface RowCommand {
    EditingDomain getDomain();

    EObject getOwner();
}
