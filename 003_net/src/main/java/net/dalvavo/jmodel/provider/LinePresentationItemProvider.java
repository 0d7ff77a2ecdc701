package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LinePresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.LinePresentation} object.
 */
public class LinePresentationItemProvider extends JomtPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public LinePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built only on the first call and then shared. The superclass descriptors come first,
		// followed by the line ones in the order below.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addBaseColorPropertyDescriptor(object);
			addBodyColorPropertyDescriptor(object);
			addStartLocationPropertyDescriptor(object);
			addEndLocationPropertyDescriptor(object);
			addLineTypePropertyDescriptor(object);
			addStartArrowPropertyDescriptor(object);
			addEndArrowPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Base Color feature.
	 */
	protected void addBaseColorPropertyDescriptor(Object object) {
		// Base Color is read-only; every other line property added below is settable.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LinePresentation_baseColor_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LinePresentation_baseColor_feature", "_UI_LinePresentation_type"),
				 JmodelPackage.FeatureIds.BASE_COLOR,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Body Color feature.
	 */
	protected void addBodyColorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LinePresentation_bodyColor_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LinePresentation_bodyColor_feature", "_UI_LinePresentation_type"),
				 JmodelPackage.FeatureIds.BODY_COLOR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Start Location feature.
	 */
	protected void addStartLocationPropertyDescriptor(Object object) {
		// Locations and colors are composite values and get the generic image; line type and both
		// arrows get the integer image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LinePresentation_startLocation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LinePresentation_startLocation_feature", "_UI_LinePresentation_type"),
				 JmodelPackage.FeatureIds.START_LOCATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the End Location feature.
	 */
	protected void addEndLocationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LinePresentation_endLocation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LinePresentation_endLocation_feature", "_UI_LinePresentation_type"),
				 JmodelPackage.FeatureIds.END_LOCATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Line Type feature.
	 */
	protected void addLineTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LinePresentation_lineType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LinePresentation_lineType_feature", "_UI_LinePresentation_type"),
				 JmodelPackage.FeatureIds.LINE_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Start Arrow feature.
	 */
	protected void addStartArrowPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LinePresentation_startArrow_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LinePresentation_startArrow_feature", "_UI_LinePresentation_type"),
				 JmodelPackage.FeatureIds.START_ARROW,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the End Arrow feature.
	 */
	protected void addEndArrowPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LinePresentation_endArrow_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LinePresentation_endArrow_feature", "_UI_LinePresentation_type"),
				 JmodelPackage.FeatureIds.END_ARROW,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

		/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Filled only once. The graphic child feature is appended after the inherited ones, and
		// this list then drives getChildren and the feature chosen for add, remove and move
		// commands.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(DIPackage.Literals.SHAPE__BOUNDS);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns LinePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/LinePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((LinePresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_LinePresentation_type") :
			getString("_UI_LinePresentation_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
        // Cached children are updated before viewers are notified, so a changed child list is
        // already current when the refresh arrives.
        updateChildren(notification);

		switch (notification.getFeatureID(LinePresentation.class)) {
			// For feature 54 viewers get a content refresh without a label update.
			case 54:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			// These IDs get only a label update. Both branches return early and skip the
			// superclass handler.
			case 55:
			case 56:
			case 57:
			case 58:
			case 59:
			case 60:
			case 61:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Every feature not listed above is handled by the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// After the superclass entries, one more child is offered: a GraphicChild under the
		// graphic child feature. A new instance is created on every call.
		newChildDescriptors.add
			(createChildParameter
				(DIPackage.Literals.SHAPE__BOUNDS,
				 DCFactory.INSTANCE.createBounds()));
	}

}
