/*
 * Edit-side adapter for artifact presentations. It takes its property descriptors and child
 * descriptors entirely from the classifier provider, and supplies its own icon and a label made of
 * the type name plus the presentation's name. notifyChanged refreshes children before the
 * inherited handling runs.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.ArtifactPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class ArtifactPresentationItemProvider extends ClassifierPresentationItemProvider {
    public ArtifactPresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // Descriptors come entirely from the superclass and are cached in itemPropertyDescriptors
        // after the first call.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);
        }
        return itemPropertyDescriptors;
    }

    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/ArtifactPresentation.png"));
    }

    @Override
    public String getText(Object object) {
        String label = ((ArtifactPresentation) object).getName();
        // A null or empty name gives the type label alone; otherwise the name follows it after one
        // space.
        return label == null || label.length() == 0 ? getString("_UI_ArtifactPresentation_type") : getString("_UI_ArtifactPresentation_type") + " " + label;
    }

    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);
        super.notifyChanged(notification);
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }
}
