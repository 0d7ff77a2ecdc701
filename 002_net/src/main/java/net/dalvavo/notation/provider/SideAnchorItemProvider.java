package net.dalvavo.notation.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.SideAnchor;
import net.dalvavo.notation.SideKind;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.notation.SideAnchor} object.
 */
public class SideAnchorItemProvider extends NotationItemProviderBase {
	/**
	 * This constructs an instance from a factory.
	 */
	public SideAnchorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once and cached. Side comes before position, after the inherited descriptors.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addSidePropertyDescriptor(object);
			addPositionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Side feature.
	 */
	protected void addSidePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SideAnchor_side_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SideAnchor_side_feature", "_UI_SideAnchor_type"),
				 NotationPackage.Literals.SIDE_ANCHOR__SIDE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Position feature.
	 */
	protected void addPositionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SideAnchor_position_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SideAnchor_position_feature", "_UI_SideAnchor_type"),
				 NotationPackage.Literals.SIDE_ANCHOR__POSITION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the SideAnchor icon.
	 */
	@Override
	public Object getImage(Object object) {
		// The icon is the SideAnchor image, with any overlay the base class adds.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/SideAnchor"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// When the side is null or prints as empty, the label is just the type name. Otherwise the
		// side is appended after a space.
		SideKind labelValue = ((SideAnchor)object).getSide();
		String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0 ?
			getString("_UI_SideAnchor_type") :
			getString("_UI_SideAnchor_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// SIDE_ANCHOR__SIDE and SIDE_ANCHOR__POSITION only change the label, so the viewer relabels without refreshing
		// content. All other features go to the superclass.
		switch (notification.getFeatureID(SideAnchor.class)) {
			case NotationPackage.SIDE_ANCHOR__SIDE:
			case NotationPackage.SIDE_ANCHOR__POSITION:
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
