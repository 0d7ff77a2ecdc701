/*
 * Adapts TableRowPresentation objects for EMF editors by supplying their property sheet entries,
 * tree children, icon, label, refresh behaviour and create-child choices. The property and
 * child-feature lists are built on the first request. The superclass fills its part first, and
 * then the two read-only row descriptors or the bounds feature are appended. Both lists are cached
 * in inherited fields and reused on later calls. Change notifications are sorted by feature ID
 * into content refreshes or label updates, and every other ID is passed to the superclass.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.TableRowPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class TableRowPresentationItemProvider extends JomtPresentationItemProvider {

    /**
     * The adapter factory has to be a ComposeableAdapterFactory, because both descriptor methods
     * below cast it to reach the root factory. Any other factory type makes them throw
     * ClassCastException on first use.
     */
    public TableRowPresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The inherited list is null until the first call. The superclass call creates and fills
        // it, and then the row's two entries are appended. Later calls return the cached list
        // untouched, so the entries are never added twice.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addModelIdPropertyDescriptor(object);
            addTextPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * The three false flags make the model ID not settable, single-line and with unsorted choices,
     * and the two nulls give it no category and no filter flags. The display name and description
     * are looked up through the resource locator by string key.
     */
    protected void addModelIdPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_TableRowPresentation_modelId_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_TableRowPresentation_modelId_feature", "_UI_TableRowPresentation_type"),
                 JmodelPackage.FeatureIds.TABLE_ROW_MODEL_ID,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }

    /**
     * The text entry uses the same read-only settings as the model ID entry, so the property sheet
     * shows the row's text but offers no editor for it.
     */
    protected void addTextPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_TableRowPresentation_text_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_TableRowPresentation_text_feature", "_UI_TableRowPresentation_type"),
                 JmodelPackage.FeatureIds.TABLE_ROW_TEXT,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }

    @Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
        // The list is cached the same way as the property descriptors. Adding bounds after the
        // superclass call places it after every inherited children feature.
        if (childrenFeatures == null) {
            super.getChildrenFeatures(object);
            childrenFeatures.add(DIPackage.Literals.SHAPE__BOUNDS);
        }
        return childrenFeatures;
    }

    @Override
    protected EStructuralFeature getChildFeature(Object object, Object child) {
        // The inherited lookup picks the feature for a child from the cached children features, so
        // the bounds entry added above is one of the candidates.
        return super.getChildFeature(object, child);
    }

    @Override
    public Object getImage(Object object) {
        // overlayImage lets the base class add any decoration on top of the fixed row icon.
        return overlayImage(object, getImage("dalvavo/TableRowPresentation.png"));
    }

    @Override
    public String getText(Object object) {
        String label = ((TableRowPresentation)object).getName();
        // If the name is null or empty, only the type string is returned. A row named "R1" yields
        // the type string, one space, then "R1".
        return label == null || label.length() == 0 ?
            getString("_UI_TableRowPresentation_type") :
            getString("_UI_TableRowPresentation_type") + " " + label;
    }

    @Override
    public void notifyChanged(Notification notification) {
        // This runs before the switch so that stored children match the change before any viewer
        // is told about it.
        updateChildren(notification);

        switch (notification.getFeatureID(TableRowPresentation.class)) {
            // Feature 54 refreshes the notifier's content without updating its label. The return
            // keeps the superclass from firing a second notification for the same change.
            case 54:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
                return;
            // Features 55 and 56 update only the notifier's label. Its children are not refreshed.
            case 55:
            case 56:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }
        // Every other feature ID, including all inherited features, is left to the superclass.
        super.notifyChanged(notification);
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // The superclass descriptors come first, so the bounds choice is listed after the
        // inherited ones.
        super.collectNewChildDescriptors(newChildDescriptors, object);

        // A new Bounds instance is built on every collection pass, so each set of descriptors
        // carries its own prototype object.
        newChildDescriptors.add
            (createChildParameter
                (DIPackage.Literals.SHAPE__BOUNDS, DCFactory.INSTANCE.createBounds()));
    }

}
