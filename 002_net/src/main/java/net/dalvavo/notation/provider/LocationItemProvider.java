/*
 * Item provider for Location objects. It adds editable x and y property descriptors, labels a
 * location with its coordinates, and limits x and y notifications to label refreshes. Three helper
 * methods build container commands for a location, each through a different provider:
 * ShapeVectorProvider, PointCommandProvider and DimensionCommandProvider.
 */
package net.dalvavo.notation.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.notation.Location;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class LocationItemProvider extends LocationConstraintItemProvider {
	public LocationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list first; x and then y are appended only on the
			// first call.
			super.getPropertyDescriptors(object);

			addXPropertyDescriptor(object);
			addYPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addXPropertyDescriptor(Object object) {
		// Arguments after the feature are: settable true, multi-line false, sort choices false,
		// the real-number image, and no category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Location_x_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Location_x_feature", "_UI_Location_type"),
				 NotationPackage.Literals.LOCATION__X,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addYPropertyDescriptor(Object object) {
		// Built like the x descriptor, but for LOCATION__Y.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Location_y_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Location_y_feature", "_UI_Location_type"),
				 NotationPackage.Literals.LOCATION__Y,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Location"));
	}

	@Override
	public String getText(Object object) {
		// Yields the type label followed by " (x: …, y: …)", with each coordinate formatted by
		// StringBuilder's append for its type.
		StringBuilder string = new StringBuilder(getString("_UI_Location_type"));
		// object must be a Location, or the cast fails.
		Location location = (Location)object;
		string.append(" (x: ");
		string.append(location.getX());
		string.append(", y: ");
		string.append(location.getY());
		string.append(')');
		return string.toString();
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// LOCATION__X and LOCATION__Y trigger a label update only, without a content refresh, and stop
		// here. Other features go to the superclass.
		switch (notification.getFeatureID(Location.class)) {
			case NotationPackage.LOCATION__X:
			case NotationPackage.LOCATION__Y:
				// The flags request no content refresh (false) and a label update (true), matching
				// getText, which shows x and y.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	protected Command createSetXCommand(EditingDomain domain, Object owner, EObject eOwner, Object feature, Object value) {
		Location eownerLocation = (Location)eOwner;
		// Builds a container command for the location and value through ShapeVectorProvider.
		return ShapeVectorProvider.INSTANCE.createContainerCommand(domain, owner, eownerLocation, value);
	}

	protected Command createRemoveXCommand(EditingDomain domain, Object owner, EObject eOwner, Object feature, Object value) {
		Location location = (Location)eOwner;
		// Same shape of call as createSetXCommand, but built through PointCommandProvider.
		return PointCommandProvider.instance.createContainerCommand(domain, owner, location, value);
	}

	protected Command createMoveXCommand(EditingDomain domain, Object owner, EObject eOwner, Object feature, Object value) {
		Location location = (Location)eOwner;
		// Same shape of call again, built through DimensionCommandProvider.
		return DimensionCommandProvider.instance.createContainerCommand(domain, owner, location, value);
	}
}
