package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.ControlNodePresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.ControlNodePresentation} object.
 */
public class ControlNodePresentationItemProvider extends ActivityNodePresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public ControlNodePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addInitialWidthPropertyDescriptor(object);
			addInitialHeightPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Initial Width feature.
	 */
	protected void addInitialWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_ControlNodePresentation_initialWidth_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_ControlNodePresentation_initialWidth_feature", "_UI_ControlNodePresentation_type"),
			  JmodelPackage.Literals.CONTROL_NODE_PRESENTATION__INITIAL_WIDTH,
			  false,
			  false,
			  false,
			  ItemPropertyDescriptor.REAL_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Initial Height feature.
	 */
	protected void addInitialHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_ControlNodePresentation_initialHeight_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_ControlNodePresentation_initialHeight_feature", "_UI_ControlNodePresentation_type"),
			  JmodelPackage.Literals.CONTROL_NODE_PRESENTATION__INITIAL_HEIGHT,
			  false,
			  false,
			  false,
			  ItemPropertyDescriptor.REAL_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This returns ControlNodePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/ControlNodePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((ControlNodePresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_ControlNodePresentation_type") :
			getString("_UI_ControlNodePresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// The features of this class refresh the label only and are not passed to the superclass.
		Object feature = notification.getFeature();
		if (feature == JmodelPackage.Literals.CONTROL_NODE_PRESENTATION__INITIAL_WIDTH ||
			feature == JmodelPackage.Literals.CONTROL_NODE_PRESENTATION__INITIAL_HEIGHT) {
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
}
