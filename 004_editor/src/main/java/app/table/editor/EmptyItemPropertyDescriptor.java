package app.table.editor;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

/**
 * A property with no feature behind it: it has no value and cannot be set.
 */
public class EmptyItemPropertyDescriptor extends ItemPropertyDescriptor {

    public EmptyItemPropertyDescriptor(AdapterFactory adapterFactory, String displayName) {
        super(adapterFactory, displayName, null, (EStructuralFeature) null, false);
    }

    @Override
    public Object getPropertyValue(Object object) {
        return null;
    }

    @Override
    public boolean isPropertySet(Object object) {
        return false;
    }

    @Override
    public boolean canSetProperty(Object object) {
        return false;
    }

    @Override
    public void setPropertyValue(Object object, Object value) {
        // nothing to set
    }

    @Override
    public void resetPropertyValue(Object object) {
        // nothing to reset
    }

    @Override
    public boolean isMany(Object object) {
        return false;
    }
}
