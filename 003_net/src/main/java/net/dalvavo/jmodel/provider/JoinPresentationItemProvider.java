/*
 * Supplies the editing-framework view of a JoinPresentation: its label, its icon, its
 * property-sheet descriptors and how a viewer refreshes when it changes. getPropertyDescriptors
 * lets the superclass chain build the inherited descriptors once, then appends a settable boolean
 * descriptor and a read-only join descriptor, and keeps the shared list cached. notifyChanged
 * turns changes of one feature id into a label-only viewer update and hands every other change to
 * the superclass.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JoinPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class JoinPresentationItemProvider extends PseudoStatePresentationItemProvider {
    public JoinPresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The list is built on the first call only; later calls return the same cached list, so no
        // descriptor is added twice.
        if (itemPropertyDescriptors == null) {
            // Must run first: it creates the cached list the adds below write into; the two added
            // descriptors then follow the inherited ones in this order.
            super.getPropertyDescriptors(object);

            addSwimlaneIndependentPropertyDescriptor(object);
            addJoinPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }
    /**
     * Registers a settable, single-line boolean property with no sorted choices, no category and
     * no filter flags; label and description come from the resource keys.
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
    /**
     * Registers the join feature as read-only (not settable), single-line, with no sorted choices
     * and no value icon, so the property sheet shows it but does not edit it.
     */
    protected void addJoinPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JoinPresentation_join_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JoinPresentation_join_feature", "_UI_JoinPresentation_type"),
                 JmodelPackage.FeatureIds.join,
                 false,
                 false,
                 false,
                 null,
                 null,
                 null));
    }
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/JoinPresentation.png"));
    }
    @Override
    public String getText(Object object) {
        String label = ((JoinPresentation)object).getName();
        // A null or empty name yields the type label alone; a name such as J1 yields the type
        // label, a space, then J1.
        return label == null || label.length() == 0 ?
            getString("_UI_JoinPresentation_type") :
            getString("_UI_JoinPresentation_type") + " " + label;
    }
    @Override
    public void notifyChanged(Notification notification) {
        // Runs for every notification before the switch, so child updates happen even when the
        // switch returns early.
        updateChildren(notification);
        switch (notification.getFeatureID(JoinPresentation.class)) {
            case 95:
                // Refreshes only the label of the changed object, with no content refresh; the
                // return keeps this change from also reaching the superclass.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }
        // Every feature id other than the one matched above is handled by the superclass.
        super.notifyChanged(notification);
    }
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // Adds nothing of its own, so the new-child choices are exactly the inherited ones.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }
}
