package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.ShallowHistoryPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.ShallowHistoryPresentation} object.
 */
public class ShallowHistoryPresentationItemProvider extends PseudoStatePresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public ShallowHistoryPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built once and cached; the superclass descriptors come first and
		// shallowHistory is appended last.
		if (itemPropertyDescriptors==null) {
			super.getPropertyDescriptors(object);

			addShallowHistoryPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Shallow History feature.
	 */
	protected void addShallowHistoryPropertyDescriptor(Object object) {
		// This descriptor is read-only in the property sheet, with no static image, category or
		// filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ShallowHistoryPresentation_shallowHistory_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ShallowHistoryPresentation_shallowHistory_feature", "_UI_ShallowHistoryPresentation_type"),
				 JmodelPackage.Literals.SHALLOW_HISTORY_PRESENTATION__SHALLOW_HISTORY,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns ShallowHistoryPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/ShallowHistoryPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((ShallowHistoryPresentation)object).getName();
		// A null or empty name gives the type label alone; otherwise the result is the type label,
		// a space and the name.
		return label == null || label.length() == 0 ?
			getString("_UI_ShallowHistoryPresentation_type") :
			getString("_UI_ShallowHistoryPresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children before passing the notification on.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// This type adds no handling of its own; every notification goes to the superclass once
		// cached children are updated.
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
