package app.table.editor;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.dalvavo.table.CellDescriptor;
import net.dalvavo.table.Dataset;
import net.dalvavo.table.Grid;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Finds the descriptors a dataset gives for the field shown in a column.
 */
public final class CellDescriptorLookup {

    private CellDescriptorLookup() {
    }

    /**
     * The column's position picks the field in the grid's definition. No dataset, or a column
     * outside the fields, gives an empty list.
     */
    public static List<CellDescriptor> findDescriptors(AdapterFactory adapterFactory, Dataset dataset, Tuple row,
            Tuple column) {
        if (dataset == null) {
            return Collections.emptyList();
        }
        List<String> fields = ((Grid) column.eContainer()).getDefinition().getFields();
        int position = column.getPosition();
        if (position < 0 || position >= fields.size()) {
            return Collections.emptyList();
        }
        String field = fields.get(position);
        return dataset.getDescriptors().stream().filter(d -> Objects.equals(d.getField(), field)).toList();
    }
}
