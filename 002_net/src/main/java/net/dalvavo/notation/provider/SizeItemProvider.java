package net.dalvavo.notation.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Size;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.notation.Size} object.
 * 
 */
public class SizeItemProvider extends SizeConstraintItemProvider {

	public SizeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}


	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Width and height are appended after the inherited descriptors, in that order, and cached
		// after the first call.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addWidthPropertyDescriptor(object);
			addHeightPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}


	protected void addWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Size_width_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Size_width_feature", "_UI_Size_type"),
				NotationPackage.Literals.SIZE__WIDTH, true, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				null, null));
	}

	protected void addHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Size_height_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Size_height_feature", "_UI_Size_type"),
				NotationPackage.Literals.SIZE__HEIGHT, true, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				null, null));
	}


	/**
	 * This returns the Size icon.
	 * 
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Size"));
	}


	/**
	 * This returns the label text for the adapted class.
	 * 
	 */
	@Override
	public String getText(Object object) {
		// For example, width 10.0 and height 5.0 give the type name followed by " (width: 10.0,
		// height: 5.0)".
		StringBuilder sb = new StringBuilder(getString("_UI_Size_type"));
		Size size = (Size) object;
		sb.append(" (width: ");
		sb.append(size.getWidth());
		sb.append(", height: ");
		sb.append(size.getHeight());
		sb.append(")");
		return sb.toString();
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}.
	 * 
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// SIZE__WIDTH and SIZE__HEIGHT only change the label, so the viewer relabels without refreshing
		// content. Other features go to the superclass.
		switch (notification.getFeatureID(Size.class)) {
			case NotationPackage.SIZE__WIDTH:
			case NotationPackage.SIZE__HEIGHT:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}


	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * 
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}


	@Override
	protected Command createChildAddCommand(EditingDomain domain, Object owner, EObject feature, Object reference,
			Object collection) {
		// The feature argument must be the Size itself, or the cast throws ClassCastException. The
		// reference argument is ignored here.
		Size pos = (Size) feature;
		return ShapeVectorProvider.INSTANCE.createContainerCommand(domain, owner, pos, collection);
	}


	@Override
	protected Command createChildRemoveCommand(EditingDomain domain, Object owner, EObject feature, Object reference,
			Object collection) {
		// As above, the argument must be a Size. The reference is not checked, unlike in the shape
		// provider.
		Size pos = (Size) feature;
		return PointCommandProvider.instance.createContainerCommand(domain, owner, pos,
				collection);
	}


	@Override
	protected Command createOtherChildAddCommand(EditingDomain domain, Object owner, EObject feature, Object reference,
			Object collection) {
		// The argument must be a Size. Width and height are handled by the dimension provider,
		// whatever the reference.
		Size pos = (Size) feature;
		return DimensionCommandProvider.instance.createContainerCommand(domain, owner, pos, collection);
	}

}
