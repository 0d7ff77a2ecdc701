/*
 * Supplies the editing-framework view of a header cell presentation: its tree children, its
 * property sheet rows, its icon and label, and how model changes reach viewers. Children are the
 * container's child presentations followed by whatever the cell provider collects. The property
 * list appends seventeen rows after the inherited ones: rectangle geometry and colour rows
 * labelled with RectPresentation keys, a sub elements row with PresentationContainer keys, and
 * parent, visibility, header type and column header rows. Most geometry rows are read-only, while
 * size, colour, references, visibility and header type can be edited. notifyChanged turns a fixed
 * set of feature IDs into label refreshes and passes the rest up.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.HeaderCellPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.PresentationContainer;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.HeaderCellPresentation} object.
 */
public class HeaderCellPresentationItemProvider extends CellPresentationItemProvider {
    public HeaderCellPresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * Adds the container's child presentations before the inherited children.
     */
    @Override
    public void collectChildren(EditingDomain domain, Object object, Collection<Object> children) {
        // The child presentations are added before the inherited children, so a viewer receives
        // them first. The cast requires the object to be a PresentationContainer; any other type
        // throws ClassCastException here.
        children.addAll(((PresentationContainer)object).getChildPresentations());
        super.collectChildren(domain, object, children);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // Built only on the first call and reused afterwards. The inherited descriptors are added
        // first, then these seventeen, in the order shown.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            // The rectangle rows use RectPresentation label keys and feature IDs. Their order here
            // is their order in the descriptor list.
            addMinXPropertyDescriptor(object);
            addMaxXPropertyDescriptor(object);
            addMinYPropertyDescriptor(object);
            addMaxYPropertyDescriptor(object);
            addWidthPropertyDescriptor(object);
            addHeightPropertyDescriptor(object);
            addMinWidthPropertyDescriptor(object);
            addMinHeightPropertyDescriptor(object);
            addRectPropertyDescriptor(object);
            addBodyColorPropertyDescriptor(object);
            addCenterXPropertyDescriptor(object);
            addCenterYPropertyDescriptor(object);
            addSubElementsPropertyDescriptor(object);
            addParentPropertyDescriptor(object);
            addVisiblePropertyDescriptor(object);
            addHeaderTypePropertyDescriptor(object);
            addColumnHeaderPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * Read-only real-valued row: not settable, single-line, unsorted, with the real value icon.
     * Max x, min y, max y, min width, min height, center x and center y are built the same way
     * with their own keys and feature IDs.
     */
    protected void addMinXPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_RectPresentation_minX_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_minX_feature", "_UI_RectPresentation_type"),
                     JmodelPackage.FeatureIds.RECT_PRESENTATION__MIN_X,
                     false,
                     false,
                     false,
                     ItemPropertyDescriptor.REAL_VALUE_IMAGE,
                     null,
                     null));
    }

    /**
     * Same read-only real-valued settings as min x.
     */
    protected void addMaxXPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_RectPresentation_maxX_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_maxX_feature", "_UI_RectPresentation_type"),
                     JmodelPackage.FeatureIds.RECT_PRESENTATION__MAX_X,
                     false,
                     false,
                     false,
                     ItemPropertyDescriptor.REAL_VALUE_IMAGE,
                     null,
                     null));
    }

    protected void addMinYPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_RectPresentation_minY_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_minY_feature", "_UI_RectPresentation_type"),
                     JmodelPackage.FeatureIds.RECT_PRESENTATION__MIN_Y,
                     false,
                     false,
                     false,
                     ItemPropertyDescriptor.REAL_VALUE_IMAGE,
                     null,
                     null));
    }

    protected void addMaxYPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_RectPresentation_maxY_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_maxY_feature", "_UI_RectPresentation_type"),
                     JmodelPackage.FeatureIds.RECT_PRESENTATION__MAX_Y,
                     false,
                     false,
                     false,
                     ItemPropertyDescriptor.REAL_VALUE_IMAGE,
                     null,
                     null));
    }

    /**
     * Unlike the bounds, width can be set from the property sheet. It keeps the real value icon
     * and has no category.
     */
    protected void addWidthPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_RectPresentation_width_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_width_feature", "_UI_RectPresentation_type"),
                     JmodelPackage.FeatureIds.RECT_PRESENTATION__WIDTH,
                     true,
                     false,
                     false,
                     ItemPropertyDescriptor.REAL_VALUE_IMAGE,
                     null,
                     null));
    }

    /**
     * Settable real value, paired with width.
     */
    protected void addHeightPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_RectPresentation_height_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_height_feature", "_UI_RectPresentation_type"),
                     JmodelPackage.FeatureIds.RECT_PRESENTATION__HEIGHT,
                     true,
                     false,
                     false,
                     ItemPropertyDescriptor.REAL_VALUE_IMAGE,
                     null,
                     null));
    }

    /**
     * Minimum width is not settable from this row, even though width itself is.
     */
    protected void addMinWidthPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_RectPresentation_minWidth_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_minWidth_feature", "_UI_RectPresentation_type"),
                     JmodelPackage.FeatureIds.RECT_PRESENTATION__MIN_WIDTH,
                     false,
                     false,
                     false,
                     ItemPropertyDescriptor.REAL_VALUE_IMAGE,
                     null,
                     null));
    }

    protected void addMinHeightPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_RectPresentation_minHeight_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_minHeight_feature", "_UI_RectPresentation_type"),
                     JmodelPackage.FeatureIds.RECT_PRESENTATION__MIN_HEIGHT,
                     false,
                     false,
                     false,
                     ItemPropertyDescriptor.REAL_VALUE_IMAGE,
                     null,
                     null));
    }

    /**
     * The whole rectangle is read-only. It uses the generic value icon rather than the real value
     * icon used by the single coordinates.
     */
    protected void addRectPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_RectPresentation_rect_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_rect_feature", "_UI_RectPresentation_type"),
                     JmodelPackage.FeatureIds.RECT_PRESENTATION__RECT,
                     false,
                     false,
                     false,
                     ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                     null,
                     null));
    }

    /**
     * Body colour is settable and shown with the generic value icon.
     */
    protected void addBodyColorPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_RectPresentation_bodyColor_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_bodyColor_feature", "_UI_RectPresentation_type"),
                     JmodelPackage.FeatureIds.RECT_PRESENTATION__BODY_COLOR,
                     true,
                     false,
                     false,
                     ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                     null,
                     null));
    }

    /**
     * Read-only real value, like the bounds. Center y below is the same.
     */
    protected void addCenterXPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_RectPresentation_centerX_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_centerX_feature", "_UI_RectPresentation_type"),
                     JmodelPackage.FeatureIds.RECT_PRESENTATION__CENTER_X,
                     false,
                     false,
                     false,
                     ItemPropertyDescriptor.REAL_VALUE_IMAGE,
                     null,
                     null));
    }

    protected void addCenterYPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_RectPresentation_centerY_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_RectPresentation_centerY_feature", "_UI_RectPresentation_type"),
                     JmodelPackage.FeatureIds.RECT_PRESENTATION__CENTER_Y,
                     false,
                     false,
                     false,
                     ItemPropertyDescriptor.REAL_VALUE_IMAGE,
                     null,
                     null));
    }

    /**
     * Sub elements is a settable reference with sorted choices. It is labelled with
     * PresentationContainer keys rather than RectPresentation ones.
     */
    protected void addSubElementsPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_PresentationContainer_subElements_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_PresentationContainer_subElements_feature", "_UI_PresentationContainer_type"),
                     JmodelPackage.FeatureIds.PRESENTATION_CONTAINER__SUB_ELEMENTS,
                     true,
                     false,
                     true,
                     null,
                     null,
                     null));
    }

    /**
     * Parent is a settable reference with sorted choices, labelled with HeaderCellPresentation
     * keys.
     */
    protected void addParentPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_HeaderCellPresentation_parent_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_HeaderCellPresentation_parent_feature", "_UI_HeaderCellPresentation_type"),
                     JmodelPackage.FeatureIds.HEADER_CELL_PRESENTATION__PARENT,
                     true,
                     false,
                     true,
                     null,
                     null,
                     null));
    }

    /**
     * Visible is a settable boolean, unlike the read-only column header flag further down.
     */
    protected void addVisiblePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_HeaderCellPresentation_visible_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_HeaderCellPresentation_visible_feature", "_UI_HeaderCellPresentation_type"),
                     JmodelPackage.FeatureIds.HEADER_CELL_PRESENTATION__VISIBLE,
                      true,
                      false,
                      false,
                      ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                      null,
                      null));
    }

    /**
     * Header type is settable and shown with the integral value icon.
     */
    protected void addHeaderTypePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_HeaderCellPresentation_headerType_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_HeaderCellPresentation_headerType_feature", "_UI_HeaderCellPresentation_type"),
                     JmodelPackage.FeatureIds.HEADER_CELL_PRESENTATION__HEADER_TYPE,
                      true,
                      false,
                      false,
                      ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
                      null,
                      null));
    }

    /**
     * Column header is a boolean that cannot be set from the property sheet.
     */
    protected void addColumnHeaderPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_HeaderCellPresentation_columnHeader_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_HeaderCellPresentation_columnHeader_feature", "_UI_HeaderCellPresentation_type"),
                     JmodelPackage.FeatureIds.HEADER_CELL_PRESENTATION__COLUMN_HEADER,
                      false,
                      false,
                      false,
                      ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                      null,
                      null));
    }

    /**
     * This returns HeaderCellPresentation.png.
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/HeaderCellPresentation.png"));
    }

    /**
     * This returns the label text for the adapted class.
     */
    @Override
    public String getText(Object object) {
        // Example: a name of "Total" gives the type string, a space, then Total. A null or empty
        // name gives the type string alone.
        String label = ((HeaderCellPresentation)object).getName();
        return label == null || label.length() == 0 ?
                getString("_UI_HeaderCellPresentation_type") :
                getString("_UI_HeaderCellPresentation_type") + " " + label;
    }


    @Override
    public void notifyChanged(Notification notification) {
        // Runs before the switch, so child bookkeeping is updated whichever branch is taken.
        updateChildren(notification);

        // Feature IDs 56 to 67 and 70 to 72 are fired as label updates without a content refresh
        // and stop here. IDs 68 and 69 are not listed, so they go to the base provider like every
        // other ID.
        switch (notification.getFeatureID(HeaderCellPresentation.class)) {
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
            case 67:
            case 70:
            case 71:
            case 72:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
            default:
                super.notifyChanged(notification);
                return;
        }
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // Adds no child descriptors of its own; the inherited ones are the whole result.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }
}
