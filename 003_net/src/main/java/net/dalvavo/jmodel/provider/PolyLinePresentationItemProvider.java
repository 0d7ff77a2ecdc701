/*
 * Gives poly-line presentations their EMF editing behaviour: a cached property list extended with
 * an editable points property, a fixed icon, a name-based label, and a notification filter that
 * turns one feature ID into a label update. New-child options and all other notifications are left
 * to the line presentation superclass.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.PolyLinePresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class PolyLinePresentationItemProvider
	extends LinePresentationItemProvider {
	public PolyLinePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// Runs after the superclass call so points is listed after the inherited line
			// properties, and only once because the list is cached.
			addPointsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addPointsPropertyDescriptor(Object object) {
		// Requires the adapter factory to be a ComposeableAdapterFactory, or the cast throws; the
		// flags make the property settable, single-line and unsorted, with no category and no
		// filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_PolyLinePresentation_points_feature"),
					getString("_UI_PropertyDescriptor_description", "_UI_PolyLinePresentation_points_feature", "_UI_PolyLinePresentation_type"),
					JmodelPackage.FeatureIds.POINTS_FEATURE,
					true,
					false,
					false,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					null,
					null));
	}

	/**
	 * This returns PolyLinePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/PolyLinePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String labelValue = ((PolyLinePresentation) object).getName();
		return labelValue == null || labelValue.length() == 0
			? getString("_UI_PolyLinePresentation_type")
			: getString("_UI_PolyLinePresentation_type") + " " + labelValue;
	}

	/**
	 * This handles model notifications by calling updateChildren to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(PolyLinePresentation.class)) {
			case 62:
				// Requests a label update but no content refresh, then returns so the superclass
				// does not also handle this notification.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Adds no child options of its own, so a poly line offers exactly what its superclass
		// offers.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
