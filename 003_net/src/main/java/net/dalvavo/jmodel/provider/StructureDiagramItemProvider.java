package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.UMLStructureDiagram;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.UMLStructureDiagram} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * 
 */
public class StructureDiagramItemProvider extends DiagramWithAssociationsItemProvider {
    /**
     * This constructs an instance from a factory. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public StructureDiagramItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // Built once on first call. Nothing is added beyond the inherited descriptors.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * 
     */
    @Override
    public String getText(Object object) {
        String label = ((UMLStructureDiagram) object).getName();
        // A null or empty name yields only the type label. Otherwise the type label and the name
        // are joined by one space.
        return label == null || label.length() == 0 ? getString("_UI_UMLStructureDiagram_type")
                : getString("_UI_UMLStructureDiagram_type") + " " + label;
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    @Override
    public void notifyChanged(Notification notification) {
        // Cached children are updated before the superclass handles the notification. This type
        // has no features of its own to filter.
        updateChildren(notification);
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that
     * can be created under this object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // Adds no child descriptors beyond those of the superclass.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }
}
