/*
 * Adapts rectangle presentations for EMF editing views. On first use it appends twelve property
 * descriptors to the inherited ones: width, height and body color are editable, and the rest are
 * read-only. It also adds the shape bounds feature to the inherited children features, so the
 * child list and add, remove and move commands can use it. Notifications are split into one
 * feature ID that refreshes content and a run of IDs that only update labels, with all others
 * handed to the superclass. New-child menus gain a fresh Bounds object under the shape bounds
 * feature.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.RectPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class RectPresentationItemProvider extends JomtPresentationItemProvider {
    /**
     * This constructs an instance from a factory.
     */
    public RectPresentationItemProvider(final AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The calls below set the order in which the descriptors appear after the inherited ones,
        // and the list is built only once and then cached.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addMinXDescriptor(object);
            addMaxXDescriptor(object);
            addMinYDescriptor(object);
            addMaxYDescriptor(object);
            addWidthDescriptor(object);
            addHeightDescriptor(object);
            addMinWidthDescriptor(object);
            addMinHeightDescriptor(object);
            addRectDescriptor(object);
            addBodyColorDescriptor(object);
            addCenterXDescriptor(object);
            addCenterYDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Min X feature.
     */
    protected void addMinXDescriptor(Object object) {
        // The settable flag is false, so min X is shown in the property sheet but cannot be edited
        // there.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_RectPresentation_minX_feature"), getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_minX_feature",
                        "_UI_RectPresentation_type"), JmodelPackage.FeatureIds.RECT_PRESENTATION__MIN_X, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Max X feature.
     */
    protected void addMaxXDescriptor(Object object) {
        // Like min X, max X is read-only and shows with the real-number icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_RectPresentation_maxX_feature"), getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_maxX_feature",
                        "_UI_RectPresentation_type"), JmodelPackage.FeatureIds.RECT_PRESENTATION__MAX_X, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Min Y feature.
     */
    protected void addMinYDescriptor(Object object) {
        // Min Y and max Y follow the same read-only pattern as the X bounds.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_RectPresentation_minY_feature"), getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_minY_feature",
                        "_UI_RectPresentation_type"), JmodelPackage.FeatureIds.RECT_PRESENTATION__MIN_Y, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Max Y feature.
     */
    protected void addMaxYDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_RectPresentation_maxY_feature"), getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_maxY_feature",
                        "_UI_RectPresentation_type"), JmodelPackage.FeatureIds.RECT_PRESENTATION__MAX_Y, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Width feature.
     */
    protected void addWidthDescriptor(Object object) {
        // Width is one of three editable descriptors in this class: settable is true, while
        // multi-line and sort-choices are false.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_RectPresentation_width_feature"), getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_width_feature",
                        "_UI_RectPresentation_type"), JmodelPackage.FeatureIds.RECT_PRESENTATION__WIDTH, true, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Height feature.
     */
    protected void addHeightDescriptor(Object object) {
        // Height is editable in the same way as width.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_RectPresentation_height_feature"), getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_height_feature",
                        "_UI_RectPresentation_type"), JmodelPackage.FeatureIds.RECT_PRESENTATION__HEIGHT, true, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Min Width feature.
     */
    protected void addMinWidthDescriptor(Object object) {
        // Minimum width and minimum height are displayed but read-only.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_RectPresentation_minWidth_feature"), getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_minWidth_feature",
                        "_UI_RectPresentation_type"), JmodelPackage.FeatureIds.RECT_PRESENTATION__MIN_WIDTH, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Min Height feature.
     */
    protected void addMinHeightDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_RectPresentation_minHeight_feature"), getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_minHeight_feature",
                        "_UI_RectPresentation_type"), JmodelPackage.FeatureIds.RECT_PRESENTATION__MIN_HEIGHT, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Rect feature.
     */
    protected void addRectDescriptor(Object object) {
        // The rect value uses the generic icon instead of the real-number one and cannot be set
        // here.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_RectPresentation_rect_feature"), getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_rect_feature",
                        "_UI_RectPresentation_type"), JmodelPackage.FeatureIds.RECT_PRESENTATION__RECT, false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Body Color feature.
     */
    protected void addBodyColorDescriptor(Object object) {
        // Body color is editable and, like rect, uses the generic value icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_RectPresentation_bodyColor_feature"), getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_bodyColor_feature",
                        "_UI_RectPresentation_type"), JmodelPackage.FeatureIds.RECT_PRESENTATION__BODY_COLOR, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Center X feature.
     */
    protected void addCenterXDescriptor(Object object) {
        // Center X and center Y are both read-only real values.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_RectPresentation_centerX_feature"), getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_centerX_feature",
                        "_UI_RectPresentation_type"), JmodelPackage.FeatureIds.RECT_PRESENTATION__CENTER_X, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Center Y feature.
     */
    protected void addCenterYDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_RectPresentation_centerY_feature"), getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_centerY_feature",
                        "_UI_RectPresentation_type"), JmodelPackage.FeatureIds.RECT_PRESENTATION__CENTER_Y, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This specifies how to implement {@link #getChildren} and is used to
     * deduce an appropriate feature for an
     * {@link org.eclipse.emf.edit.command.AddCommand},
     * {@link org.eclipse.emf.edit.command.RemoveCommand} or
     * {@link org.eclipse.emf.edit.command.MoveCommand} in
     * {@link #createCommand}.
     */
    @Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
        // The list is built lazily, with the superclass features first and then shape bounds, so
        // later calls return the same list without adding bounds twice.
        if (childrenFeatures == null) {
            super.getChildrenFeatures(object);
            childrenFeatures.add(DIPackage.Literals.SHAPE__BOUNDS);
        }
        return childrenFeatures;
    }

    /**
     * This returns the child feature of the given child.
     */
    @Override
    protected EStructuralFeature getChildFeature(Object object, Object child) {
        // This delegates to the superclass and adds no rule of its own for finding a child's
        // feature.
        return super.getChildFeature(object, child);
    }

    /**
     * This returns RectPresentation.png.
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/RectPresentation.png"));
    }

    /**
     * This returns the label text for the adapted class.
     */
    @Override
    public String getText(Object object) {
        // A rect named Box shows as the type string, a space and Box; with no name, only the type
        // string is shown.
        String label = ((RectPresentation) object).getName();
        if (label == null || label.length() == 0) {
            return getString("_UI_RectPresentation_type");
        } else {
            return getString("_UI_RectPresentation_type") + " " + label;
        }
    }

    /**
     * This handles model notifications by calling
     * {@link #updateChildren} to update any cached children and by creating
     * a viewer notification, which it passes to {@link #fireNotifyChanged}.
     */
    @Override
    public void notifyChanged(Notification notification) {
        // Children cached from the features above are brought up to date before viewers are told
        // of the change.
        updateChildren(notification);

        switch (notification.getFeatureID(RectPresentation.class)) {
        // This one feature ID asks for a content refresh (true) without a label update (false), so
        // viewers reload the element's children.
        case 54:
            fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
            return;
        // The twelve IDs from 55 through 66 only need a label update, and as with 54, handling
        // stops here without reaching the superclass.
        case 55:
        case 56:
        case 57:
        case 58:
        case 59:
        case 60:
        case 61:
        case 62:
        case 63:
        case 64:
        case 65:
        case 66:
            fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
            return;
        }
        // Any other feature ID falls through to the inherited handling.
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
     * describing the children that can be created under this object.
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);

        // Each call builds a new Bounds from the factory, so every create-child entry carries its
        // own instance to be placed under shape bounds.
        newChildDescriptors.add(createChildParameter(DIPackage.Literals.SHAPE__BOUNDS, DCFactory.INSTANCE.createBounds()));
    }

}
