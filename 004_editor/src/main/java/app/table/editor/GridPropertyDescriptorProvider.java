/*
 * Supplies the property sheet entries for a grid row, with one descriptor per grid column. The
 * real descriptor for each column is looked up from the cell descriptors that match the row, the
 * column and the chosen dataset. getPropertyDescriptors builds the wrappers, each wrapper's
 * resolve calls resolveDescriptor on demand, and selectDataset picks the dataset the lookup uses.
 * When no specific descriptor applies, a shared empty descriptor stands in.
 */
package app.table.editor;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.dalvavo.table.CellDescriptor;
import net.dalvavo.table.Dataset;
import net.dalvavo.table.Grid;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

public class GridPropertyDescriptorProvider extends GridItemProviderBase {

    private static final ItemPropertyDescriptor defaultDescriptor = new EmptyItemPropertyDescriptor(new AdapterFactoryImpl(), null);

    public GridPropertyDescriptorProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * Rows shown through this provider have no child items.
     */
    @Override
    public Collection<?> getChildren(Object object) {
        return Collections.emptyList();
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The object must be a Tuple, and one whose container is not a Grid has no properties.
        Tuple tuple = (Tuple) object;
        EObject parent = tuple.eContainer();
        if (parent instanceof Grid) {
            Grid grid = (Grid) parent;
            // Lists.transform returns a lazy view, so each access to an element creates a new
            // descriptor wrapper for that column.
            return Lists.transform(grid.getColumns(), element -> createDescriptor(tuple, element));
        }
        return Collections.emptyList();
    }

    protected IItemPropertyDescriptor createDescriptor(Tuple row, Tuple column) {
        return new TuplePropertyDescriptor(row) {
            private String id;

            @Override
            public String getId(Object object) {
                // The id is the column's position as text, computed once per wrapper and then
                // reused.
                return this.id != null ? this.id : (this.id = String.valueOf(column.getPosition()));
            }

            // resolved on each request, not when the wrapper is created
            @Override
            protected IItemPropertyDescriptor resolve() {
                return GridPropertyDescriptorProvider.this.resolveDescriptor(row, column);
            }
        };
    }

    protected IItemPropertyDescriptor resolveDescriptor(Tuple row, Tuple column) {
        Dataset dataset = this.selectDataset(row, column);
        List<CellDescriptor> descriptors = CellDescriptorLookup.findDescriptors(adapterFactory, dataset, row, column);
        // Exactly one match is turned into a descriptor by the factory; a null from the factory,
        // or no match at all, falls back to the default.
        if (descriptors.size() == 1) {
            CellDescriptor descriptor = descriptors.get(0);
            IItemPropertyDescriptor desc = CellPropertyDescriptorFactory.createPropertyDescriptor(adapterFactory, descriptor, row, column);
            if (desc != null) {
                return desc;
            }
            return this.getDefaultDescriptor();
        } else if (descriptors.isEmpty()) {
            return this.getDefaultDescriptor();
        } else {
            // ambiguous
            throw new UnsupportedOperationException("TODO");
        }
    }

    protected IItemPropertyDescriptor getDefaultDescriptor() {
        return defaultDescriptor;
    }

    /**
     * Prefers the column's dataset, then the row's, and returns null when neither is available.
     */
    protected Dataset selectDataset(Tuple row, Tuple column) {
        Dataset dataset = column.getDataset();
        if (dataset.isAvailable()) {
            return dataset;
        }
        dataset = row.getDataset();
        if (dataset.isAvailable()) {
            return dataset;
        }
        return null;
    }

}
