package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.ObjectPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.ObjectPresentation} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class ObjectPresentationItemProvider extends LabelPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ObjectPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once and then cached. The superclass entries come first, and the
		// order of the calls below is the order in which the extra entries are listed.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addClassifierRolePropertyDescriptor(object);
			addLabelForDBTestPropertyDescriptor(object);
			addIconNotationPropertyDescriptor(object);
			addObjectIconWidthPropertyDescriptor(object);
			addObjectIconHeightPropertyDescriptor(object);
			addBaseVisibilityPropertyDescriptor(object);
			addNameVisibilityPropertyDescriptor(object);
			addActivePropertyDescriptor(object);
			addBaseStereotypesPropertyDescriptor(object);
			addNameHeightPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Classifier Role feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addClassifierRolePropertyDescriptor(Object object) {
		// Classifier role is read-only and is the only entry here with no image.
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjectPresentation_classifierRole_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjectPresentation_classifierRole_feature", "_UI_ObjectPresentation_type"),
						 JmodelPackage.Literals.OBJECT_PRESENTATION__CLASSIFIER_ROLE,
						 false,
						 false,
						 false,
						 null,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Label For DB Test feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addLabelForDBTestPropertyDescriptor(Object object) {
		// Read-only, shown with the generic value image.
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjectPresentation_labelForDBTest_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjectPresentation_labelForDBTest_feature", "_UI_ObjectPresentation_type"),
						 JmodelPackage.Literals.OBJECT_PRESENTATION__LABEL_FOR_DB_TEST,
						 false,
						 false,
						 false,
						 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Icon Notation feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addIconNotationPropertyDescriptor(Object object) {
		// Settable boolean with the boolean image. Base visibility, name visibility and active
		// follow the same pattern.
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjectPresentation_iconNotation_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjectPresentation_iconNotation_feature", "_UI_ObjectPresentation_type"),
						 JmodelPackage.Literals.OBJECT_PRESENTATION__ICON_NOTATION,
						 true,
						 false,
						 false,
						 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Object Icon Width feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addObjectIconWidthPropertyDescriptor(Object object) {
		// Icon width and height are read-only real values: they are shown but cannot be edited
		// through these descriptors.
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjectPresentation_objectIconWidth_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjectPresentation_objectIconWidth_feature", "_UI_ObjectPresentation_type"),
						 JmodelPackage.Literals.OBJECT_PRESENTATION__OBJECT_ICON_WIDTH,
						 false,
						 false,
						 false,
						 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Object Icon Height feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addObjectIconHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjectPresentation_objectIconHeight_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjectPresentation_objectIconHeight_feature", "_UI_ObjectPresentation_type"),
						 JmodelPackage.Literals.OBJECT_PRESENTATION__OBJECT_ICON_HEIGHT,
						 false,
						 false,
						 false,
						 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Base Visibility feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addBaseVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjectPresentation_baseVisibility_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjectPresentation_baseVisibility_feature", "_UI_ObjectPresentation_type"),
						 JmodelPackage.Literals.OBJECT_PRESENTATION__BASE_VISIBILITY,
						 true,
						 false,
						 false,
						 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Name Visibility feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addNameVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjectPresentation_nameVisibility_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjectPresentation_nameVisibility_feature", "_UI_ObjectPresentation_type"),
						 JmodelPackage.Literals.OBJECT_PRESENTATION__NAME_VISIBILITY,
						 true,
						 false,
						 false,
						 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Active feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addActivePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjectPresentation_active_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjectPresentation_active_feature", "_UI_ObjectPresentation_type"),
						 JmodelPackage.Literals.OBJECT_PRESENTATION__ACTIVE,
						 true,
						 false,
						 false,
						 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Base Stereotypes feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addBaseStereotypesPropertyDescriptor(Object object) {
		// Base stereotypes are read-only, shown with the generic value image.
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjectPresentation_baseStereotypes_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjectPresentation_baseStereotypes_feature", "_UI_ObjectPresentation_type"),
						 JmodelPackage.Literals.OBJECT_PRESENTATION__BASE_STEREOTYPES,
						 false,
						 false,
						 false,
						 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Name Height feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addNameHeightPropertyDescriptor(Object object) {
		// Name height is read-only like the icon size.
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjectPresentation_nameHeight_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjectPresentation_nameHeight_feature", "_UI_ObjectPresentation_type"),
						 JmodelPackage.Literals.OBJECT_PRESENTATION__NAME_HEIGHT,
						 false,
						 false,
						 false,
						 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This returns ObjectPresentation.png.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/ObjectPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		String label = ((ObjectPresentation)object).getName();
		// A null or empty name gives the type label alone. Otherwise the name follows the type
		// label after one space.
		return label == null || label.length() == 0 ?
			getString("_UI_ObjectPresentation_type") :
			getString("_UI_ObjectPresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before any viewer is notified.
		updateChildren(notification);

		switch (notification.getFeatureID(ObjectPresentation.class)) {
			case 92:
			case 93:
			case 94:
			case 95:
			case 96:
			case 97:
			case 98:
			case 99:
			case 100:
				// For the nine listed feature IDs the viewer gets a label update without a content
				// refresh. Returning keeps the superclass from handling them too.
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
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// No child types beyond the inherited ones are offered.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
