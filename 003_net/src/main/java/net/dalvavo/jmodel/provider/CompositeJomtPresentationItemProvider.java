/*
 * Supplies the EMF edit-framework behavior for CompositeJomtPresentation objects: a settable
 * elements property, a bounds child, an icon, a label and change notifications. Property
 * descriptors and children features are each built once into inherited cached lists, extending
 * what the superclass supplies. The SHAPE__BOUNDS feature links getChildrenFeatures to
 * collectNewChildDescriptors, which offers a new Bounds for it. notifyChanged refreshes viewer
 * content when the one listed feature ID changes.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.jmodel.CompositeJomtPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.CompositeJomtPresentation} object.
 */
public class CompositeJomtPresentationItemProvider extends JomtPresentationItemProvider {
    public CompositeJomtPresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // Built once: the superclass call creates and fills the shared list, and then the elements
        // descriptor is appended. Later calls return the cached list unchanged.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addCompositeElementsPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    protected void addCompositeElementsPropertyDescriptor(Object object) {
        // Settable, single-line and with sorted choices according to the three booleans, and with
        // no static image, category or filter flags.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                    getResourceLocator(),
                    getString("_UI_CompositeJomtPresentation_elements_feature"),
                    getString("_UI_PropertyDescriptor_description", "_UI_CompositeJomtPresentation_elements_feature", "_UI_CompositeJomtPresentation_type"),
                    JmodelPackage.FeatureIds.COMPOSITE_JOMT_PRESENTATION__ELEMENTS,
                    true,
                    false,
                    true,
                    null,
                    null,
                    null));
    }

    @Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
        // Fills the cached list lazily after the inherited features, so bounds is added as a child
        // feature only once.
        if (childrenFeatures == null) {
            super.getChildrenFeatures(object);
            childrenFeatures.add(DIPackage.Literals.SHAPE__BOUNDS);
        }
        return childrenFeatures;
    }

    @Override
    protected EStructuralFeature getChildFeature(Object object, Object child) {
        // Delegates unchanged, so the mapping from child to feature follows the superclass.
        return super.getChildFeature(object, child);
    }

    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/CompositeJomtPresentation.png"));
    }

    @Override
    public String getText(Object object) {
        String label = ((CompositeJomtPresentation)object).getName();
        // A null or empty name gives only the type string; otherwise the result is the type
        // string, a space and the name.
        return label == null || label.length() == 0 ?
            getString("_UI_CompositeJomtPresentation_type") :
            getString("_UI_CompositeJomtPresentation_type") + " " + label;
    }

    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);
        switch (notification.getFeatureID(CompositeJomtPresentation.class)) {
            case 54:
                // Unlike the label-only updates elsewhere, this asks viewers for a content refresh
                // with no label update. It then returns so that the superclass does not also
                // handle the change.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
                return;
        }
        super.notifyChanged(notification);
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);

        // Each call creates a fresh Bounds from DCFactory.INSTANCE as the candidate child for
        // SHAPE__BOUNDS, the feature added in getChildrenFeatures.
        newChildDescriptors.add
            (createChildParameter
                (DIPackage.Literals.SHAPE__BOUNDS,
                    DCFactory.INSTANCE.createBounds()));
    }
}
