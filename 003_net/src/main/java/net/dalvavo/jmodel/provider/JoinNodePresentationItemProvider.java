/*
 * Supplies the editing-framework view of a JoinNodePresentation: its label, its icon, its
 * property-sheet descriptors and how a viewer refreshes when it changes. getPropertyDescriptors
 * lets the superclass chain build the inherited descriptors once, appends one boolean descriptor
 * and keeps the shared list cached for later calls. notifyChanged turns changes of one feature id
 * into a label-only viewer update and hands every other change to the superclass.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JoinNodePresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class JoinNodePresentationItemProvider extends ControlNodePresentationItemProvider {
    public JoinNodePresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The list is built on the first call only; later calls return the same cached list, so
        // the descriptor is never added twice.
        if (itemPropertyDescriptors == null) {
            // Must run first: it creates the cached list that the add below writes into, and it
            // puts the inherited descriptors ahead of this class's one.
            super.getPropertyDescriptors(object);

            addSwimlaneIndependentPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }
    /**
     * Registers a settable, single-line boolean property with no sorted choices, no category and
     * no filter flags; its label and description come from the resource keys.
     */
    protected void addSwimlaneIndependentPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_SwimlaneIndependable_swimlaneIndependent_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_SwimlaneIndependable_swimlaneIndependent_feature", "_UI_SwimlaneIndependable_type"),
                 JmodelPackage.FeatureIds.swimlaneIndependent,
                 true,
                 false,
                 false,
                 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                 null,
                 null));
    }
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/JoinNodePresentation.png"));
    }
    @Override
    public String getText(Object object) {
        String label = ((JoinNodePresentation)object).getName();
        // A null or empty name yields the type label alone; a name such as J1 yields the type
        // label, a space, then J1.
        return label == null || label.length() == 0 ?
            getString("_UI_JoinNodePresentation_type") :
            getString("_UI_JoinNodePresentation_type") + " " + label;
    }
    @Override
    public void notifyChanged(Notification notification) {
        // Runs for every notification before the switch, so child updates happen even when the
        // switch returns early.
        updateChildren(notification);
        switch (notification.getFeatureID(JoinNodePresentation.class)) {
            case 94:
                // Refreshes only the label of the changed object, with no content refresh; the
                // return keeps this change from also reaching the superclass.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }
        super.notifyChanged(notification);
    }
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // Adds nothing of its own, so the new-child choices are exactly the inherited ones.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }
}
