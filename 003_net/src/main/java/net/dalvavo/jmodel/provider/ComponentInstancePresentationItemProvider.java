/*
 * Supplies the EMF edit-framework behavior for ComponentInstancePresentation objects in tree and
 * property views: children, property-sheet entries, icon, label text and change notifications.
 * getPropertyDescriptors builds its list only once, taking the inherited descriptors first and
 * then appending seven more through the add methods, which all write into the inherited
 * itemPropertyDescriptors list. notifyChanged first lets updateChildren refresh cached children.
 * It then turns changes to six listed feature IDs into label-only viewer updates and passes every
 * other change to the superclass. The remaining overrides either delegate or put the container's
 * child presentations ahead of the inherited children.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.ComponentInstancePresentation;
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
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.ComponentInstancePresentation} object.
 */
public class ComponentInstancePresentationItemProvider extends InstancePresentationItemProvider {
	public ComponentInstancePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public void collectChildren(EditingDomain editingDomain, Object object, Collection<Object> collection) {
		// Casts to PresentationContainer, so an object that is not one fails with a
		// ClassCastException. Its child presentations are added before whatever the superclass
		// collects, so they come first in the collection.
		collection.addAll(((PresentationContainer)object).getChildPresentations());
		super.collectChildren(editingDomain, object, collection);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built lazily: it is null on the first call, and later calls return the
		// cached list without adding descriptors again. A new descriptor must be added inside this
		// block to appear at all.
		if (itemPropertyDescriptors == null) {
			// The superclass call must come first because it creates the shared list and fills in
			// the inherited entries; without it the add calls below would hit a null list. Their
			// order sets the order of the entries after the inherited ones.
			super.getPropertyDescriptors(object);

			addSubElementsPropertyDescriptor(object);
			addLabelForDBTestPropertyDescriptor(object);
			addNameWidthPropertyDescriptor(object);
			addComponentInstanceResizeWidthPropertyDescriptor(object);
			addComponentInstanceResizeHeightPropertyDescriptor(object);
			addComponentInstanceResizeRectPropertyDescriptor(object);
			addComponentInstanceInternalBodyBlockRectPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Sub Elements feature.
	 */
	protected void addSubElementsPropertyDescriptor(Object object) {
		// Only this descriptor is settable and sorts its choices (the first and third booleans of
		// createItemPropertyDescriptor); it is not multi-line and has no static image. The display
		// name and description come from the resource locator's _UI_ keys.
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
	 * This adds a property descriptor for the Label For DB Test feature.
	 */
	protected void addLabelForDBTestPropertyDescriptor(Object object) {
		// Read-only, single-line and unsorted, shown with the generic value icon. The description
		// string is built from the feature key and the type key.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ComponentInstancePresentation_labelForDBTest_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ComponentInstancePresentation_labelForDBTest_feature", "_UI_ComponentInstancePresentation_type"),
				 JmodelPackage.FeatureIds.COMPONENT_INSTANCE_PRESENTATION__LABEL_FOR_DB_TEST,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Name Width feature.
	 */
	protected void addNameWidthPropertyDescriptor(Object object) {
		// Read-only like the resize width and height, and shown with the real-number value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ComponentInstancePresentation_nameWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ComponentInstancePresentation_nameWidth_feature", "_UI_ComponentInstancePresentation_type"),
				 JmodelPackage.FeatureIds.COMPONENT_INSTANCE_PRESENTATION__NAME_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Component Instance Resize Width feature.
	 */
	protected void addComponentInstanceResizeWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ComponentInstancePresentation_resizeWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ComponentInstancePresentation_resizeWidth_feature", "_UI_ComponentInstancePresentation_type"),
				 JmodelPackage.FeatureIds.COMPONENT_INSTANCE_PRESENTATION__RESIZE_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Component Instance Resize Height feature.
	 */
	protected void addComponentInstanceResizeHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ComponentInstancePresentation_resizeHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ComponentInstancePresentation_resizeHeight_feature", "_UI_ComponentInstancePresentation_type"),
				 JmodelPackage.FeatureIds.COMPONENT_INSTANCE_PRESENTATION__RESIZE_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Component Instance Resize Rect feature.
	 */
	protected void addComponentInstanceResizeRectPropertyDescriptor(Object object) {
		// Read-only and shown with the generic value icon, the same settings as the label and
		// internal body block rectangle descriptors.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ComponentInstancePresentation_resizeRect_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ComponentInstancePresentation_resizeRect_feature", "_UI_ComponentInstancePresentation_type"),
				 JmodelPackage.FeatureIds.COMPONENT_INSTANCE_PRESENTATION__RESIZE_RECT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Component Instance Internal Body Block Rect feature.
	 */
	protected void addComponentInstanceInternalBodyBlockRectPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ComponentInstancePresentation_internalBodyBlockRect_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ComponentInstancePresentation_internalBodyBlockRect_feature", "_UI_ComponentInstancePresentation_type"),
				 JmodelPackage.FeatureIds.COMPONENT_INSTANCE_PRESENTATION__INTERNAL_BODY_BLOCK_RECT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns ComponentInstancePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		// Loads the dalvavo/ComponentInstancePresentation.png icon through the resource locator
		// and lets overlayImage add any overlay that applies to this object.
		return overlayImage(object, getImage("dalvavo/ComponentInstancePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((ComponentInstancePresentation)object).getName();
		// A null or empty name yields the type string alone; a name such as Pump yields the type
		// string, a space and Pump.
		return label == null || label.length() == 0 ?
			getString("_UI_ComponentInstancePresentation_type") :
			getString("_UI_ComponentInstancePresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch so that cached children are updated for every notification,
		// including those handled here.
		updateChildren(notification);
		switch (notification.getFeatureID(ComponentInstancePresentation.class)) {
			case 94:
			case 95:
			case 96:
			case 97:
			case 98:
			case 99:
				// Label-only update: the boolean pair asks viewers for no content refresh but a
				// label update of the notifier. Returning here keeps the superclass from handling
				// these IDs a second time.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Any feature ID outside the listed cases goes on to the inherited handling.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Adds no child descriptors of its own, so the creatable children are exactly those the
		// superclass offers.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
