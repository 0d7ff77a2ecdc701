package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.ComponentPresentation;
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
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.ComponentPresentation} object.
 */
public class ComponentPresentationItemProvider extends ClassifierPresentationItemProvider {
	public ComponentPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Sub elements are listed ahead of the inherited children. The object must be a
	 * PresentationContainer, or the cast fails.
	 */
	@Override
	public void collectChildren(EditingDomain editingDomain, Object object, Collection<Object> collection) {
		collection.addAll(((PresentationContainer)object).getChildPresentations());
		super.collectChildren(editingDomain, object, collection);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built once on the first call and cached. Later calls return the same list.
		if (itemPropertyDescriptors == null) {
			// This call must run first. It creates the list and adds the inherited descriptors,
			// and the four below are appended after them; an add method run earlier would hit a
			// null list.
			super.getPropertyDescriptors(object);

			addComponentResizeWidthPropertyDescriptor(object);
			addComponentResizeHeightPropertyDescriptor(object);
			addComponentResizeRectPropertyDescriptor(object);
			addComponentInternalBodyBlockRectPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Component Resize Width feature.
	 */
	protected void addComponentResizeWidthPropertyDescriptor(Object object) {
		// All four descriptors in this class are read-only. Width and height use the real-value
		// image; the rect ones use the generic image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ComponentPresentation_resizeWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ComponentPresentation_resizeWidth_feature", "_UI_ComponentPresentation_type"),
				 JmodelPackage.FeatureIds.COMPONENT_PRESENTATION__RESIZE_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Component Resize Height feature.
	 */
	protected void addComponentResizeHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ComponentPresentation_resizeHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ComponentPresentation_resizeHeight_feature", "_UI_ComponentPresentation_type"),
				 JmodelPackage.FeatureIds.COMPONENT_PRESENTATION__RESIZE_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Component Resize Rect feature.
	 */
	protected void addComponentResizeRectPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ComponentPresentation_resizeRect_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ComponentPresentation_resizeRect_feature", "_UI_ComponentPresentation_type"),
				 JmodelPackage.FeatureIds.COMPONENT_PRESENTATION__RESIZE_RECT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Component Internal Body Block Rect feature.
	 */
	protected void addComponentInternalBodyBlockRectPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ComponentPresentation_internalBodyBlockRect_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ComponentPresentation_internalBodyBlockRect_feature", "_UI_ComponentPresentation_type"),
				 JmodelPackage.FeatureIds.COMPONENT_PRESENTATION__INTERNAL_BODY_BLOCK_RECT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns ComponentPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/ComponentPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// A null or empty name yields only the type label. Otherwise the result is the type label,
		// one space, then the name.
		String label = ((ComponentPresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_ComponentPresentation_type") :
			getString("_UI_ComponentPresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// The children cache is updated before viewers are notified.
		updateChildren(notification);
		switch (notification.getFeatureID(ComponentPresentation.class)) {
			// These feature IDs cause a label-only viewer update and skip the superclass handler.
			// All other IDs fall through to it.
			case 153:
			case 154:
			case 155:
			case 156:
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
		// This class adds no child types of its own.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
