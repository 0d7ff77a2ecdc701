/*
 * Adapts DI style objects for EMF edit views, taking its default behaviour from the Ecore model
 * element provider. Every style gets the same label, property descriptors are built once and
 * cached, and change notifications refresh children before the superclass handles them. Strings
 * and images are looked up through DIEditPlugin unless a subclass swaps the locator.
 */
package net.dalvavo.dd.di.provider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.provider.EModelElementItemProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link net.dalvavo.dd.di.Style} object.
 */
public class StyleItemProvider extends EModelElementItemProvider {

	public StyleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The superclass fills the cached itemPropertyDescriptors field, so only the first call
		// builds the list and later calls return the same list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		return super.getChildrenFeatures(object);
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	@Override
	public String getText(Object object) {
		// The object is not read, so all styles show the same type label.
		return getString("_UI_Style_type");
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Children are refreshed before the superclass handles the notification, so the child list
		// is current when viewers are told.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return DIEditPlugin.INSTANCE;
	}
}
