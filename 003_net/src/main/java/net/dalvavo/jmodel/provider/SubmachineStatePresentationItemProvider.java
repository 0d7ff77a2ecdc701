package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.SubmachineStatePresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.SubmachineStatePresentation} object.
 */
public class SubmachineStatePresentationItemProvider
	extends StatePresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public SubmachineStatePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Include Name and Dummy Drawing Include Str come last, after the vertex and state
		// descriptors. Both cannot be edited.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addIncludeNamePropertyDescriptor(object);
			addDummyDrawingIncludeStrPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Include Name feature.
	 */
	protected void addIncludeNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_SubmachineStatePresentation_includeName_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_SubmachineStatePresentation_includeName_feature", "_UI_SubmachineStatePresentation_type"),
			JmodelPackage.Literals.SUBMACHINE_STATE_PRESENTATION__INCLUDE_NAME,
			false,
			false,
			false,
			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the Dummy Drawing Include Str feature.
	 */
	protected void addDummyDrawingIncludeStrPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_SubmachineStatePresentation_dummyDrawingIncludeStr_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_SubmachineStatePresentation_dummyDrawingIncludeStr_feature", "_UI_SubmachineStatePresentation_type"),
			JmodelPackage.Literals.SUBMACHINE_STATE_PRESENTATION__DUMMY_DRAWING_INCLUDE_STR,
			false,
			false,
			false,
			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This returns SubmachineStatePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/SubmachineStatePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// A null or empty name yields only the type label. Otherwise the result is the type label,
		// one space, then the name.
		String label = ((SubmachineStatePresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_SubmachineStatePresentation_type") :
			getString("_UI_SubmachineStatePresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		switch (notification.getFeatureID(SubmachineStatePresentation.class)) {
			// 109 and 110 get a label-only refresh. Other IDs go to
			// StatePresentationItemProvider.notifyChanged, which calls updateChildren again and
			// handles its own IDs before falling through further.
			case 109:
			case 110:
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
