package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.PackagePresentation;
import net.dalvavo.jmodel.PresentationContainer;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.PackagePresentation} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class PackagePresentationItemProvider extends LabelPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public PackagePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public void collectChildren(EditingDomain domain, Object owner,
			Collection<Object> children) {
		// The owner must implement PresentationContainer. Its sub-elements are added before the
		// superclass children, so they come first in the collected order.
		children.addAll(((PresentationContainer) owner).getChildPresentations());
		super.collectChildren(domain, owner, children);
	}

	/**
	 * Adds the package's sub-elements, then whatever the superclass contributes, and reports
	 * whether either step grew the set. Because result is a Set, elements already present are not
	 * added again and do not count as a change. The owner must be a PackagePresentation.
	 */
	@Override
	protected boolean addContainedElements(EditingDomain domain,
			Object owner, Set<Object> result) {
		// For each pres, we need to collect its sub elements.
		boolean changed = result.addAll(((PackagePresentation) owner).getChildPresentations());
		// The superclass call is the left operand so it always runs. Written as "changed ||
		// super..." it would be skipped whenever the sub-elements had already changed the set.
		changed = super.addContainedElements(domain, owner, result) || changed;
		return changed;
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached. The superclass entries come first, followed by
		// the entries below in call order.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addPathVisibilityPropertyDescriptor(object);
			addSubElementsPropertyDescriptor(object);
			addLabelForDBTestPropertyDescriptor(object);
			addNameAndStereotypeWidthPropertyDescriptor(object);
			addNameAndStereotypeHeightPropertyDescriptor(object);
			addResizeWidthPropertyDescriptor(object);
			addResizeHeightPropertyDescriptor(object);
			addResizeRectPropertyDescriptor(object);
			addInternalBodyBlockRectPropertyDescriptor(object);
			addWithinBodyNamePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Path Visibility feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPathVisibilityPropertyDescriptor(Object object) {
		// Path visibility is settable and uses the integral image. Its label and description keys
		// come from PathVisibilityChangeable, not from PackagePresentation.
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_PathVisibilityChangeable_pathVisibility_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_PathVisibilityChangeable_pathVisibility_feature", "_UI_PathVisibilityChangeable_type"),
						 JmodelPackage.Literals.PATH_VISIBILITY_CHANGEABLE__PATH_VISIBILITY,
						 true,
						 false,
						 false,
						 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Sub Elements feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSubElementsPropertyDescriptor(Object object) {
		// Sub-elements are settable, and the sort flag is true, so the choices offered when
		// editing this reference are sorted. Its keys come from PresentationContainer.
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_PresentationContainer_subElements_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_PresentationContainer_subElements_feature", "_UI_PresentationContainer_type"),
						 JmodelPackage.Literals.PRESENTATION_CONTAINER__SUB_ELEMENTS,
						 true,
						 false,
						 true,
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
						 getString("_UI_PackagePresentation_labelForDBTest_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_PackagePresentation_labelForDBTest_feature", "_UI_PackagePresentation_type"),
						 JmodelPackage.Literals.PACKAGE_PRESENTATION__LABEL_FOR_DB_TEST,
						 false,
						 false,
						 false,
						 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Name And Stereotype Width feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addNameAndStereotypeWidthPropertyDescriptor(Object object) {
		// The name-and-stereotype size and the resize size below are read-only real values.
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_PackagePresentation_nameAndStereotypeWidth_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_PackagePresentation_nameAndStereotypeWidth_feature", "_UI_PackagePresentation_type"),
						 JmodelPackage.Literals.PACKAGE_PRESENTATION__NAME_AND_STEREOTYPE_WIDTH,
						 false,
						 false,
						 false,
						 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Name And Stereotype Height feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addNameAndStereotypeHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_PackagePresentation_nameAndStereotypeHeight_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_PackagePresentation_nameAndStereotypeHeight_feature", "_UI_PackagePresentation_type"),
						 JmodelPackage.Literals.PACKAGE_PRESENTATION__NAME_AND_STEREOTYPE_HEIGHT,
						 false,
						 false,
						 false,
						 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Resize Width feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addResizeWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_PackagePresentation_resizeWidth_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_PackagePresentation_resizeWidth_feature", "_UI_PackagePresentation_type"),
						 JmodelPackage.Literals.PACKAGE_PRESENTATION__RESIZE_WIDTH,
						 false,
						 false,
						 false,
						 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Resize Height feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addResizeHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_PackagePresentation_resizeHeight_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_PackagePresentation_resizeHeight_feature", "_UI_PackagePresentation_type"),
						 JmodelPackage.Literals.PACKAGE_PRESENTATION__RESIZE_HEIGHT,
						 false,
						 false,
						 false,
						 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Resize Rect feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addResizeRectPropertyDescriptor(Object object) {
		// The two rectangles are read-only and shown with the generic value image.
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_PackagePresentation_resizeRect_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_PackagePresentation_resizeRect_feature", "_UI_PackagePresentation_type"),
						 JmodelPackage.Literals.PACKAGE_PRESENTATION__RESIZE_RECT,
						 false,
						 false,
						 false,
						 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Internal Body Block Rect feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addInternalBodyBlockRectPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_PackagePresentation_internalBodyBlockRect_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_PackagePresentation_internalBodyBlockRect_feature", "_UI_PackagePresentation_type"),
						 JmodelPackage.Literals.PACKAGE_PRESENTATION__INTERNAL_BODY_BLOCK_RECT,
						 false,
						 false,
						 false,
						 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Within Body Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addWithinBodyNamePropertyDescriptor(Object object) {
		// Within body name is a settable boolean with the boolean image.
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_PackagePresentation_withinBodyName_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_PackagePresentation_withinBodyName_feature", "_UI_PackagePresentation_type"),
						 JmodelPackage.Literals.PACKAGE_PRESENTATION__WITHIN_BODY_NAME,
						 true,
						 false,
						 false,
						 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This returns PackagePresentation.png.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/PackagePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		String label = ((PackagePresentation)object).getName();
		// A null or empty name gives the type label alone. Otherwise the name follows after one
		// space.
		return label == null || label.length() == 0 ?
			getString("_UI_PackagePresentation_type") :
			getString("_UI_PackagePresentation_type") + " " + label;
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

		switch (notification.getFeatureID(PackagePresentation.class)) {
			case 91:
			case 93:
			case 94:
			case 95:
			case 96:
			case 97:
			case 98:
			case 99:
			case 100:
				// For the listed feature IDs the viewer gets a label update without a content
				// refresh, and the superclass is skipped. ID 92 is not in the list, so it falls
				// through to the superclass.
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
