package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.DataTypePresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.DataTypePresentation} object.
 */
public class DataTypePresentationItemProvider extends ClassifierPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public DataTypePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns DataTypePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/DataTypePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((DataTypePresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_DataTypePresentation_type") :
			getString("_UI_DataTypePresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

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
