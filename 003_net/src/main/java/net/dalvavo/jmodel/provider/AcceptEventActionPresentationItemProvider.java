package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.AcceptEventActionPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for accept event action presentations. It adds one boolean property for signal
 * reverse.
 */
public class AcceptEventActionPresentationItemProvider extends
		ExecutableNodePresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public AcceptEventActionPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Inherited descriptors come first. The cache check means this runs only once per
			// provider.
			super.getPropertyDescriptors(object);

			addSignalReversePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Signal Reverse feature.
	 */
	protected void addSignalReversePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AcceptEventActionPresentation_signalReverse_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AcceptEventActionPresentation_signalReverse_feature", "_UI_AcceptEventActionPresentation_type"),
				 JmodelPackage.FeatureIds.ACCEPT_EVENT_ACTION_PRESENTATION__SIGNAL_REVERSE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns AcceptEventActionPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/AcceptEventActionPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((AcceptEventActionPresentation)object).getName();
		// A null or empty name gives just the type string. Otherwise the name follows the type
		// string after one space.
		return label == null || label.length() == 0 ?
			getString("_UI_AcceptEventActionPresentation_type") :
			getString("_UI_AcceptEventActionPresentation_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Only feature ID 97 gets a label-only refresh and skips the superclass. Every other ID
		// falls through to super.
		switch (notification.getFeatureID(AcceptEventActionPresentation.class)) {
			case 97:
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
	 * Returns the same image as {@link #getImage(Object)}; the second argument is ignored.
	 */
	public Object getDisplayImage(Object object, Object imageSize) {
		return getImage(object);
	}

}
