package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.MergeNodePresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.MergeNodePresentation} object.
 */
public class MergeNodePresentationItemProvider extends ControlNodePresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public MergeNodePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// No properties of its own. The cached list is exactly what the superclass builds on the
		// first call.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns MergeNodePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/MergeNodePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((MergeNodePresentation)object).getName();
		// A null or empty name yields the type label alone.
		return label == null || label.length() == 0 ?
			getString("_UI_MergeNodePresentation_type") :
			getString("_UI_MergeNodePresentation_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
        // Cached children are updated first. No feature is handled here, so every notification
        // then goes to the superclass.
        updateChildren(notification);

		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
