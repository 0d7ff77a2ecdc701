package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.PrimitiveTypePresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.PrimitiveTypePresentation} object.
 */
public class PrimitiveTypePresentationItemProvider
	extends DataTypePresentationItemProvider {

	/**
	 * This constructs an instance from a factory.
	 */
	public PrimitiveTypePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Adds no descriptors of its own; the list is whatever the superclass builds and caches.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns PrimitiveTypePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/PrimitiveTypePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((PrimitiveTypePresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_PrimitiveTypePresentation_type") :
			getString("_UI_PrimitiveTypePresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// No feature gets special handling here; after cached children are updated, every
		// notification goes to the superclass.
		updateChildren(notification);

		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Offers the same new children as the superclass and nothing more.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
