package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.FlowFinalNodePresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.FlowFinalNodePresentation} object.
 */
public class FlowFinalNodePresentationItemProvider
	extends ControlNodePresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public FlowFinalNodePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Cached after the first call. The superclass populates the list first, and the two name
		// descriptors are appended after its entries in this order.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNameHeightDescriptor(object);
			addNameWidthDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name Height feature.
	 */
	protected void addNameHeightDescriptor(Object object) {
		// Read-only real-valued property: not settable, single line, unsorted, no category or
		// filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FlowFinalNodePresentation_nameHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FlowFinalNodePresentation_nameHeight_feature", "_UI_FlowFinalNodePresentation_type"),
				 JmodelPackage.Literals.FLOW_FINAL_NODE_PRESENTATION__NAME_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Name Width feature.
	 */
	protected void addNameWidthDescriptor(Object object) {
		// Uses the same read-only settings as Name Height.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FlowFinalNodePresentation_nameWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FlowFinalNodePresentation_nameWidth_feature", "_UI_FlowFinalNodePresentation_type"),
				 JmodelPackage.Literals.FLOW_FINAL_NODE_PRESENTATION__NAME_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns FlowFinalNodePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/FlowFinalNodePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String name = ((FlowFinalNodePresentation)object).getName();
		// A null or empty name yields only the type label. Otherwise the name follows the type
		// label after one space.
		return name == null || name.length() == 0 ?
			getString("_UI_FlowFinalNodePresentation_type") :
			getString("_UI_FlowFinalNodePresentation_type") + " " + name;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(FlowFinalNodePresentation.class)) {
			// These two class-relative feature IDs get a label-only refresh and bypass the
			// superclass. Any other ID is passed on.
			case 94:
			case 95:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Delegates to the superclass, always passing true as the last flag.
	 */
	@Override
	public Object adjustResizeResult(EditingDomain editingDomain, Object object, Object resizeResult, Object resizeElement, boolean top) {
		// The caller's top flag is ignored, and the superclass always receives true.
		return super.adjustResizeResult(editingDomain, object, resizeResult, resizeElement, true);
	}

}
