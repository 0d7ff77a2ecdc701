package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UseCasePresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.UseCasePresentation} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class UseCasePresentationItemProvider extends ClassifierPresentationItemProvider {
    /**
     * This constructs an instance from a factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public UseCasePresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addStereotypeWidthPropertyDescriptor(object);
            addInitialWidthPropertyDescriptor(object);
            addInitialHeightPropertyDescriptor(object);
            addExtensionPointsWidthPropertyDescriptor(object);
            addExtensionPointHeightPropertyDescriptor(object);
            addExtensionPointNumPropertyDescriptor(object);
            addWithinOvalNamePropertyDescriptor(object);
            addExtendPointsBodyHeightPropertyDescriptor(object);
            addExtensionPointVisibilityPropertyDescriptor(object);
            addStereotypeAboveOvalPropertyDescriptor(object);
            addStereotypeAboveOvalForDBTestPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Stereotype Width feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addStereotypeWidthPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_UseCasePresentation_stereotypeWidth_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_UseCasePresentation_stereotypeWidth_feature", "_UI_UseCasePresentation_type"), JmodelPackage.FeatureIds.USE_CASE_PRESENTATION__STEREOTYPE_WIDTH, false,
                false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Initial Width feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addInitialWidthPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_UseCasePresentation_initialWidth_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_UseCasePresentation_initialWidth_feature", "_UI_UseCasePresentation_type"), JmodelPackage.FeatureIds.USE_CASE_PRESENTATION__INITIAL_WIDTH, false,
                false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Initial Height feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addInitialHeightPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_UseCasePresentation_initialHeight_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_UseCasePresentation_initialHeight_feature", "_UI_UseCasePresentation_type"), JmodelPackage.FeatureIds.USE_CASE_PRESENTATION__INITIAL_HEIGHT, false,
                false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Extension Points Width feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addExtensionPointsWidthPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_UseCasePresentation_extensionPointsWidth_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_UseCasePresentation_extensionPointsWidth_feature", "_UI_UseCasePresentation_type"),
                JmodelPackage.FeatureIds.USE_CASE_PRESENTATION__EXTENSION_POINTS_WIDTH, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Extension Point Height feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addExtensionPointHeightPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_UseCasePresentation_extensionPointHeight_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_UseCasePresentation_extensionPointHeight_feature", "_UI_UseCasePresentation_type"),
                JmodelPackage.FeatureIds.USE_CASE_PRESENTATION__EXTENSION_POINT_HEIGHT, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Extension Point Num feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addExtensionPointNumPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_UseCasePresentation_extensionPointNum_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_UseCasePresentation_extensionPointNum_feature", "_UI_UseCasePresentation_type"), JmodelPackage.FeatureIds.USE_CASE_PRESENTATION__EXTENSION_POINT_NUM,
                false, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Within Oval Name feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addWithinOvalNamePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_UseCasePresentation_withinOvalName_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_UseCasePresentation_withinOvalName_feature", "_UI_UseCasePresentation_type"), JmodelPackage.FeatureIds.USE_CASE_PRESENTATION__WITHIN_OVAL_NAME,
                true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Extend Points Body Height feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addExtendPointsBodyHeightPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_UseCasePresentation_extendPointsBodyHeight_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_UseCasePresentation_extendPointsBodyHeight_feature", "_UI_UseCasePresentation_type"),
                JmodelPackage.FeatureIds.USE_CASE_PRESENTATION__EXTEND_POINTS_BODY_HEIGHT, false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Extension Point Visibility feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addExtensionPointVisibilityPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_UseCasePresentation_extensionPointVisibility_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_UseCasePresentation_extensionPointVisibility_feature", "_UI_UseCasePresentation_type"), JmodelPackage.FeatureIds.USE_CASE_PRESENTATION__EXTENSION_POINT_VISIBILITY,
                true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Stereotype Above Oval feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addStereotypeAboveOvalPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_UseCasePresentation_stereotypeAboveOval_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_UseCasePresentation_stereotypeAboveOval_feature", "_UI_UseCasePresentation_type"), JmodelPackage.FeatureIds.USE_CASE_PRESENTATION__STEREOTYPE_ABOVE_OVAL,
                true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Stereptype Above Oval For DB Test feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addStereotypeAboveOvalForDBTestPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_UseCasePresentation_stereptypeAboveOvalForDBTest_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_UseCasePresentation_stereptypeAboveOvalForDBTest_feature", "_UI_UseCasePresentation_type"),
                JmodelPackage.FeatureIds.USE_CASE_PRESENTATION__STEREPTYPE_ABOVE_OVAL_FOR_DB_TEST, false, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * This returns UseCasePresentation.png.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/UseCasePresentation.png"));
    }

    /**
     * This returns the label text for the adapted class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getText(Object object) {
        String label = ((UseCasePresentation) object).getName();
        return label == null || label.length() == 0 ? getString("_UI_UseCasePresentation_type") : getString("_UI_UseCasePresentation_type") + " " + label;
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        switch (notification.getFeatureID(UseCasePresentation.class)) {
        case 153:
        case 154:
        case 155:
        case 156:
        case 157:
        case 158:
        case 159:
        case 160:
        case 161:
        case 162:
        case 163:
            fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
            return;
        }
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
     * that can be created under this object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

}
