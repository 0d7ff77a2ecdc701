/*
 * Gives a group presentation its icon and a label made of the type string, followed by the
 * element's name when one is set. It adds no property descriptors, notification cases or child
 * descriptors of its own, so all of these come from the composite presentation provider it
 * extends.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.GroupPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class GroupPresentationItemProvider extends CompositeJomtPresentationItemProvider {
    public GroupPresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // Only the inherited descriptors are collected, once, on the first call, and the same list
        // is returned afterwards.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

        }
        return itemPropertyDescriptors;
    }

    /**
     * This returns GroupPresentation.png.
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/GroupPresentation.png"));
    }

    /**
     * This returns the label text for the adapted class.
     */
    @Override
    public String getText(Object object) {
        String label = ((GroupPresentation)object).getName();
        return label == null || label.length() == 0 ?
                getString("_UI_GroupPresentation_type") :
                getString("_UI_GroupPresentation_type") + " " + label;
    }


    @Override
    public void notifyChanged(Notification notification) {
        // Child bookkeeping is updated first. Every feature ID then goes to the base provider,
        // since the switch has only a default branch.
        updateChildren(notification);

        switch (notification.getFeatureID(GroupPresentation.class)) {
            default:
                super.notifyChanged(notification);
                return;
        }
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }
}
