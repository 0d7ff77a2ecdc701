/*
 * Adapts qualifier box presentations for EMF editing views by adding an editable boolean
 * type-visibility property on top of the inherited label-presentation descriptors. It also
 * supplies the icon and label text, maps one feature ID to a label-only viewer refresh, and widens
 * removal so that the owner itself can be taken out of a removal set.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.QualifierBoxPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class QualifierBoxPresentationItemProvider extends LabelPresentationItemProvider {
    public QualifierBoxPresentationItemProvider(final AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The inherited descriptors are built first and the type-visibility one is appended once,
        // and the list is cached for later calls.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addTypeVisibilityDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Type Visibility feature.
     */
    protected void addTypeVisibilityDescriptor(Object object) {
        // The first flag is true, so the value can be set in the property sheet, where it shows
        // with the boolean icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_QualifierBoxPresentation_typeVisibility_feature"), getString("_UI_PropertyDescriptor_description", "_UI_QualifierBoxPresentation_typeVisibility_feature",
                        "_UI_QualifierBoxPresentation_type"), JmodelPackage.FeatureIds.QUALIFIER_BOX_PRESENTATION__TYPE_VISIBILITY, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null,
                null));
    }

    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/QualifierBoxPresentation.png"));
    }

    @Override
    public String getText(Object object) {
        // A null or empty name yields only the type string; otherwise the name follows the type
        // string after one space.
        String label = ((QualifierBoxPresentation) object).getName();
        if (label == null || label.length() == 0) {
            return getString("_UI_QualifierBoxPresentation_type");
        } else {
            return getString("_UI_QualifierBoxPresentation_type") + " " + label;
        }
    }

    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        switch (notification.getFeatureID(QualifierBoxPresentation.class)) {
        // This feature ID triggers a label update without a content refresh and skips the
        // superclass handling.
        case 91:
            fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
            return;
        }
        super.notifyChanged(notification);
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // No child options are added beyond the inherited ones.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    @Override
    protected boolean removeFromSet(EditingDomain domain, Object owner, Set<Object> set) {
        // This returns true if the superclass removed something, and the owner itself is removed
        // from the set only when it did not. For example, with a set holding just the owner and
        // nothing removed by the superclass, the result is true and the set ends empty.
        return super.removeFromSet(domain, owner, set) || set.remove(owner);
    }
}
