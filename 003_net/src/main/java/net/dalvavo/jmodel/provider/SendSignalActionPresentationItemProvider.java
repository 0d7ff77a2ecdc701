/*
 * Adapts send-signal action presentations for EMF editing views by adding one editable boolean
 * signal-reverse property after the executable-node descriptors. It also gives the icon and label
 * text, and maps one feature ID to a label-only refresh while passing every other notification to
 * the superclass.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.SendSignalActionPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class SendSignalActionPresentationItemProvider extends ExecutableNodePresentationItemProvider {
    public SendSignalActionPresentationItemProvider(final AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The first call builds and caches the list, with the inherited descriptors first and then
        // signal reverse.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addSignalReverseDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Signal Reverse feature.
     */
    protected void addSignalReverseDescriptor(Object object) {
        // Settable is true, so the boolean can be toggled in the property sheet, while multi-line
        // and sort-choices are off.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_SendSignalActionPresentation_signalReverse_feature"), getString("_UI_PropertyDescriptor_description", "_UI_SendSignalActionPresentation_signalReverse_feature",
                        "_UI_SendSignalActionPresentation_type"), JmodelPackage.FeatureIds.SEND_SIGNAL_ACTION_PRESENTATION__SIGNAL_REVERSE, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                null, null));
    }

    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/SendSignalActionPresentation.png"));
    }

    @Override
    public String getText(Object object) {
        // A name of Send gives the type string followed by a space and Send; a null or empty name
        // gives only the type string.
        String label = ((SendSignalActionPresentation) object).getName();
        if (label == null || label.length() == 0) {
            return getString("_UI_SendSignalActionPresentation_type");
        } else {
            return getString("_UI_SendSignalActionPresentation_type") + " " + label;
        }
    }

    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        switch (notification.getFeatureID(SendSignalActionPresentation.class)) {
        // This feature ID gets a label update with no content refresh and returns before the
        // superclass sees it.
        case 97:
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
}
