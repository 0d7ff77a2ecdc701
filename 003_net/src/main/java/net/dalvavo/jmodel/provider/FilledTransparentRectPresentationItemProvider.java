package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.FilledTransparentRectPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.FilledTransparentRectPresentation} object.
 */
public class FilledTransparentRectPresentationItemProvider
	extends RectPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public FilledTransparentRectPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built on the first call and cached, so later calls return the same list
		// whatever object is passed.
		if (itemPropertyDescriptors == null) {
			// The superclass call has to come first. It creates the list and adds the inherited
			// descriptors, and the three adds below append after them; without it they would hit a
			// null list.
			super.getPropertyDescriptors(object);

			addFilledDescriptor(object);
			addAlphaDescriptor(object);
			addRimWidthDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Filled feature.
	 */
	protected void addFilledDescriptor(Object object) {
		// Settable, single line, unsorted, with no category or filter flags. Labels resolve
		// through the root adapter factory rather than this one.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FilledTransparentRectPresentation_filled_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FilledTransparentRectPresentation_filled_feature", "_UI_FilledTransparentRectPresentation_type"),
				 JmodelPackage.FeatureIds.FILLED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Alpha feature.
	 */
	protected void addAlphaDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FilledTransparentRectPresentation_alpha_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FilledTransparentRectPresentation_alpha_feature", "_UI_FilledTransparentRectPresentation_type"),
				 JmodelPackage.FeatureIds.ALPHA,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Rim Width feature.
	 */
	protected void addRimWidthDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FilledTransparentRectPresentation_rimWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FilledTransparentRectPresentation_rimWidth_feature", "_UI_FilledTransparentRectPresentation_type"),
				 JmodelPackage.FeatureIds.RIM_WIDTH,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns FilledTransparentRectPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		// The class icon goes through overlayImage, which may decorate it per object.
		return overlayImage(object, getImage("dalvavo/FilledTransparentRectPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String name = ((FilledTransparentRectPresentation)object).getName();
		// A null or empty name gives only the type label. Otherwise the type label, one space and
		// the name are joined, so name "A" gives the type label followed by " A".
		return name == null || name.length() == 0 ?
			getString("_UI_FilledTransparentRectPresentation_type") :
			getString("_UI_FilledTransparentRectPresentation_type") + " " + name;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(FilledTransparentRectPresentation.class)) {
			// These class-relative feature IDs get a label-only refresh (no content refresh) and
			// return early, skipping the superclass handling. Any other ID is passed on.
			case 67:
			case 68:
			case 69:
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
		// Offers no children beyond those of the superclass.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
