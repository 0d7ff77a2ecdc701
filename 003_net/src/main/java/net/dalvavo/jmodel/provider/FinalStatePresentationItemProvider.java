package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.FinalStatePresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.FinalStatePresentation} object.
 */
public class FinalStatePresentationItemProvider
	extends StatePresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public FinalStatePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once and cached. The superclass must fill the list before the Final State
		// descriptor is appended.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addFinalStateDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Final State feature.
	 */
	protected void addFinalStateDescriptor(Object object) {
		// Not settable, so the property is shown read-only. It has no static image, category or
		// filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FinalStatePresentation_finalState_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FinalStatePresentation_finalState_feature", "_UI_FinalStatePresentation_type"),
				 JmodelPackage.FeatureIds.FINAL_STATE,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns FinalStatePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/FinalStatePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The cast requires a FinalStatePresentation; any other object throws ClassCastException.
		String name = ((FinalStatePresentation)object).getName();
		return name == null || name.length() == 0 ?
			getString("_UI_FinalStatePresentation_type") :
			getString("_UI_FinalStatePresentation_type") + " " + name;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children before passing them on to the superclass.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		// No feature gets its own viewer notification here. Every change goes to the superclass
		// after cached children are updated.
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
