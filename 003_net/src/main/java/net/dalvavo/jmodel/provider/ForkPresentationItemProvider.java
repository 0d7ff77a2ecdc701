package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.ForkPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.ForkPresentation} object.
 */
public class ForkPresentationItemProvider
	extends PseudoStatePresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public ForkPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once and cached. Swimlane Independent is appended before Fork, which fixes their
		// order after the inherited entries.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addSwimlaneIndependentDescriptor(object);
			addForkDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Swimlane Independent feature.
	 */
	protected void addSwimlaneIndependentDescriptor(Object object) {
		// Keys come from SwimlaneIndependable. The property is settable with the boolean image, no
		// category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SwimlaneIndependable_swimlaneIndependent_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SwimlaneIndependable_swimlaneIndependent_feature", "_UI_SwimlaneIndependable_type"),
				 JmodelPackage.FeatureIds.SWIMLANE_INDEPENDENT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Fork feature.
	 */
	protected void addForkDescriptor(Object object) {
		// Not settable and with no static image, so Fork is shown read-only.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ForkPresentation_fork_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ForkPresentation_fork_feature", "_UI_ForkPresentation_type"),
				 JmodelPackage.FeatureIds.FORK,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns ForkPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/ForkPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String name = ((ForkPresentation)object).getName();
		// A null or empty name yields only the type label. Otherwise the name follows after one
		// space.
		return name == null || name.length() == 0 ?
			getString("_UI_ForkPresentation_type") :
			getString("_UI_ForkPresentation_type") + " " + name;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(ForkPresentation.class)) {
			// This class-relative feature ID gets a label-only refresh and returns early. Any
			// other ID is handled by the superclass.
			case 95:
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
