/*
 * Hands out the table editor's item providers: one shared GridItemProvider for every grid and one
 * shared GridPropertyDescriptorProvider for every row, each built the first time it is needed.
 * Callers must ask for one of the five interfaces in SUPPORTED_TYPES. adapt returns null for any
 * other type, and also when the adapter it finds does not implement the requested class.
 */
package app.table.editor;

import java.util.List;

import net.dalvavo.table.Grid;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * Adapts a grid to its GridItemProvider and a row to its GridPropertyDescriptorProvider, for an
 * AdapterFactoryEditingDomain over the table model.
 */
public class GridAdapterFactory extends AdapterFactoryImpl {

    private static final List<Object> SUPPORTED_TYPES = List.of(IEditingDomainItemProvider.class,
            IStructuredItemContentProvider.class, ITreeItemContentProvider.class, IItemLabelProvider.class,
            IItemPropertySource.class);

    /**
     * Shared by every grid and null until the first grid is adapted; rowItemProvider below works
     * the same way for rows.
     */
    protected GridItemProvider gridItemProvider;

    protected GridPropertyDescriptorProvider rowItemProvider;

    @Override
    public boolean isFactoryForType(Object type) {
        return SUPPORTED_TYPES.contains(type);
    }

    @Override
    protected Adapter createAdapter(Notifier target) {
        if (target instanceof Grid) {
            if (gridItemProvider == null) {
                gridItemProvider = new GridItemProvider(this);
            }
            return gridItemProvider;
        }
        if (target instanceof Tuple) {
            if (rowItemProvider == null) {
                rowItemProvider = new GridPropertyDescriptorProvider(this);
            }
            return rowItemProvider;
        }
        // Any notifier that is neither a grid nor a row gets no adapter.
        return null;
    }

    @Override
    public Object adapt(Object object, Object type) {
        if (isFactoryForType(type)) {
            Object adapter = super.adapt(object, type);
            // A Class type is honoured only when the adapter implements it, so a caller can always
            // cast the result; any other type key passes the adapter through as found.
            if (!(type instanceof Class<?>) || ((Class<?>) type).isInstance(adapter)) {
                return adapter;
            }
        }
        return null;
    }
}
