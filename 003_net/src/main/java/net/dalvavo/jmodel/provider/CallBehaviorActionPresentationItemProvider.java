package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.CallBehaviorActionPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for CallBehaviorActionPresentation. It adds two visibility flags to the inherited
 * executable node descriptors.
 */
public class CallBehaviorActionPresentationItemProvider extends ExecutableNodePresentationItemProvider {
	
	/**
	 * This constructs an instance from a factory.
	 * 
	 */
	public CallBehaviorActionPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached. The super call creates the list and adds the
		// inherited entries, so it must run before the two additions here.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addBehaviorVisibilityPropertyDescriptor(object);
			addNameVisibilityPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Behavior Visibility feature.
	 */
	protected void addBehaviorVisibilityPropertyDescriptor(Object object) {
		// Settable boolean with unsorted choices. The name visibility descriptor is built the same
		// way.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CallBehaviorActionPresentation_behaviorVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CallBehaviorActionPresentation_behaviorVisibility_feature", "_UI_CallBehaviorActionPresentation_type"),
				 JmodelPackage.Literals.CALL_BEHAVIOR_ACTION_PRESENTATION__BEHAVIOR_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Name Visibility feature.
	 */
	protected void addNameVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CallBehaviorActionPresentation_nameVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CallBehaviorActionPresentation_nameVisibility_feature", "_UI_CallBehaviorActionPresentation_type"),
				 JmodelPackage.Literals.CALL_BEHAVIOR_ACTION_PRESENTATION__NAME_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns CallBehaviorActionPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/CallBehaviorActionPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((CallBehaviorActionPresentation)object).getName();
		// A null or empty name yields the type label alone. Otherwise the result is the type
		// label, a space and the name.
		return label == null || label.length() == 0 ?
			getString("_UI_CallBehaviorActionPresentation_type") :
			getString("_UI_CallBehaviorActionPresentation_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Feature IDs 97 and 98 get a label-only refresh with no content refresh. The return keeps
		// the superclass from also handling them, and every other ID falls through to super.
		switch (notification.getFeatureID(CallBehaviorActionPresentation.class)) {
			case 97:
			case 98:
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
		// This only delegates, so no child descriptors are added beyond those of the superclass.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
