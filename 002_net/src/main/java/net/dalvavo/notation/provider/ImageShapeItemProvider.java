/*
 * Item provider for an ImageShape that adds two editable property rows, the image source and
 * whether the aspect ratio is preserved, after the inherited ones, and refreshes the label when
 * either value changes. Descriptors are built lazily on the first getPropertyDescriptors call and
 * cached; other notifications and child descriptors are left to ShapeItemProvider.
 */
package net.dalvavo.notation.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.notation.ImageShape;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class ImageShapeItemProvider extends ShapeItemProvider {
    public ImageShapeItemProvider(AdapterFactory aAdapterFactory) {
        super(aAdapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object aObject) {
        // The superclass fills the cached list first, so the two image rows follow the inherited
        // ones, source before aspect ratio; later calls reuse the list.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(aObject);
            addSourceDescriptor(aObject);
            addAspectRatioDescriptor(aObject);
        }
        return itemPropertyDescriptors;
    }

    protected void addSourceDescriptor(Object aObject) {
        // The row is settable, single-line and unsorted, with the generic value icon and no
        // category or filter flags.
        itemPropertyDescriptors.add
        (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                        getResourceLocator(),
                        getString("_UI_ImageShape_source_feature"),
                        getString("_UI_PropertyDescriptor_description", "_UI_ImageShape_source_feature", "_UI_ImageShape_type"),
                        NotationPackage.Literals.IMAGE_SHAPE__SOURCE,
                        true,
                        false,
                        false,
                        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                        null,
                        null));
    }

    protected void addAspectRatioDescriptor(Object aObject) {
        // Same settings as the source row except for the boolean value icon.
        itemPropertyDescriptors.add
        (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                        getResourceLocator(),
                        getString("_UI_ImageShape_isAspectRatioPreserved_feature"),
                        getString("_UI_PropertyDescriptor_description", "_UI_ImageShape_isAspectRatioPreserved_feature", "_UI_ImageShape_type"),
                        NotationPackage.Literals.IMAGE_SHAPE__IS_ASPECT_RATIO_PRESERVED,
                        true,
                        false,
                        false,
                        ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                        null,
                        null));
    }

    /**
     * Returns the ImageShape icon.
     */
    public Object getImage(Object aObject) {
        return overlayImage(aObject, getResourceLocator().getImage("full/obj16/ImageShape"));
    }

    @Override
    public String getText(Object aObject) {
        ImageShape lImageShape = (ImageShape) aObject;
        // The label is the localized type name followed by the visible flag.
        return getString("_UI_ImageShape_type") + " " + lImageShape.isVisible();
    }


    @Override
    public void notifyChanged(Notification aNotification) {
        // Unlike GraphicalShapeItemProvider, there is no extra notify adapter here. IMAGE_SHAPE__SOURCE
        // and IMAGE_SHAPE__IS_ASPECT_RATIO_PRESERVED trigger a label-only refresh (content false, label true).
        updateChildren(aNotification);
        switch (aNotification.getFeatureID(ImageShape.class)) {
            case NotationPackage.IMAGE_SHAPE__IS_ASPECT_RATIO_PRESERVED:
            // Both cases share one refresh; any other feature goes to the superclass.
            case NotationPackage.IMAGE_SHAPE__SOURCE:
                fireNotifyChanged(new ViewerNotification(aNotification, aNotification.getNotifier(), false, true));
                return;
            default:
                super.notifyChanged(aNotification);
                return;
        }
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> aNewChildDescriptors, Object aObject) {
        // Adds no child descriptors beyond the superclass's.
        super.collectNewChildDescriptors(aNewChildDescriptors, aObject);
    }
}
