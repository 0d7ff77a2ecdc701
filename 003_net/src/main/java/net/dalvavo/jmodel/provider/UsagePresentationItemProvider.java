package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UsagePresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.UsagePresentation} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * 
 */
public class UsagePresentationItemProvider extends DependencyPresentationItemProvider {
    /**
     * This constructs an instance from a factory. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public UsagePresentationItemProvider(AdapterFactory adapterFactory) {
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
     * This returns the icon image for the adapted class. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * 
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/UsagePresentation.png"));
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * 
     */
    @Override
    public String getText(Object object) {
        String label = ((UsagePresentation) object).getName();
        // A null or empty name yields only the type label. Otherwise the type label and the name
        // are joined by one space.
        return label == null || label.length() == 0 ? getString("_UI_UsagePresentation_type")
                : getString("_UI_UsagePresentation_type") + " " + label;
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
        // Cached children are updated before the superclass handles the notification.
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

    @Override
    public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
        Object childFeature = feature;
        Object childObject = child;

        // For the client, supplier and dependency features, the label names the child type, the
        // feature and the owner type. This tells apart children that could be created under more
        // than one of these features. Every other feature uses the inherited text.
        boolean qualify = childFeature == JmodelPackage.FeatureIds.clientFeature
                || childFeature == JmodelPackage.FeatureIds.supplierFeature
                || childFeature == JmodelPackage.FeatureIds.dependencyFeature;

        if (qualify) {
            return getString(
                    "_UI_CreateChild_text2",
                    new Object[] { getTypeText(childObject), getFeatureText(childFeature),
                            getTypeText(owner) });
        }
        return super.getCreateChildText(owner, feature, child, selection);
    }
}
