package app.table.editor;

import net.dalvavo.table.Cell;
import net.dalvavo.table.CellDescriptor;
import net.dalvavo.table.TablePackage;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

/**
 * Builds the property of one cell of a row: the value of the row's cell at the column's position,
 * shown under the descriptor's name.
 */
public final class CellPropertyDescriptorFactory {

    private CellPropertyDescriptorFactory() {
    }

    /**
     * Returns null when the row has no cell at the column's position.
     */
    public static IItemPropertyDescriptor createPropertyDescriptor(AdapterFactory adapterFactory,
            CellDescriptor descriptor, Tuple row, Tuple column) {
        int position = column.getPosition();
        if (position < 0 || position >= row.getCells().size()) {
            return null;
        }
        Cell cell = row.getCells().get(position);
        return new ItemPropertyDescriptor(adapterFactory, descriptor.getName(), null, TablePackage.Literals.CELL__VALUE,
                true, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE) {
            @Override
            public Object getPropertyValue(Object object) {
                return super.getPropertyValue(cell);
            }

            @Override
            public boolean isPropertySet(Object object) {
                return super.isPropertySet(cell);
            }

            @Override
            public boolean canSetProperty(Object object) {
                return super.canSetProperty(cell);
            }

            @Override
            public void setPropertyValue(Object object, Object value) {
                super.setPropertyValue(cell, value);
            }

            @Override
            public void resetPropertyValue(Object object) {
                super.resetPropertyValue(cell);
            }
        };
    }
}
