package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.InstancePresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.InstancePresentation} object.
 */
public class InstancePresentationItemProvider extends LabelPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public InstancePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addInstanceTypeVisibilityPropertyDescriptor(object);
			addInstanceNameVisibilityPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Instance Type Visibility feature.
	 */
	protected void addInstanceTypeVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_InstancePresentation_instanceTypeVisibility_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_InstancePresentation_instanceTypeVisibility_feature", "_UI_InstancePresentation_type"),
			  JmodelPackage.Literals.INSTANCE_PRESENTATION__INSTANCE_TYPE_VISIBILITY,
			  true,
			  false,
			  false,
			  ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Instance Name Visibility feature.
	 */
	protected void addInstanceNameVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_InstancePresentation_instanceNameVisibility_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_InstancePresentation_instanceNameVisibility_feature", "_UI_InstancePresentation_type"),
			  JmodelPackage.Literals.INSTANCE_PRESENTATION__INSTANCE_NAME_VISIBILITY,
			  true,
			  false,
			  false,
			  ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
			  null,
			  null));
	}

	/**
	 * This returns InstancePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/InstancePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((InstancePresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_InstancePresentation_type") :
			getString("_UI_InstancePresentation_type") + " " + label;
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
		if (feature == JmodelPackage.Literals.INSTANCE_PRESENTATION__INSTANCE_TYPE_VISIBILITY ||
			feature == JmodelPackage.Literals.INSTANCE_PRESENTATION__INSTANCE_NAME_VISIBILITY) {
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
