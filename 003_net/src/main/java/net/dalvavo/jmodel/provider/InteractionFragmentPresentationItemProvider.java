/*
 * Supplies the EMF edit-layer view of an InteractionFragmentPresentation on top of
 * RectPresentationItemProvider. It adds one editable property row for the covered elements to the
 * inherited rows, builds that list once, and reuses it afterwards. The label is the type string
 * plus the name. Notifications and child choices are left entirely to the superclass once cached
 * children are updated.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.InteractionFragmentPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class InteractionFragmentPresentationItemProvider
	extends RectPresentationItemProvider {

	public InteractionFragmentPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built only on the first call; the superclass fills the list before the covered row is
		// appended.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addCoveredsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Editable, single-line row with sorted choices and no static image.
	 */
	protected void addCoveredsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InteractionFragmentPresentation_covereds_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InteractionFragmentPresentation_covereds_feature", "_UI_InteractionFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COVEREDS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/InteractionFragmentPresentation.png"));
	}

	@Override
	public String getText(Object object) {
		String label = ((InteractionFragmentPresentation)object).getName();
		// A null or empty name falls back to the bare type string.
		return label == null || label.length() == 0 ?
			getString("_UI_InteractionFragmentPresentation_type") :
			getString("_UI_InteractionFragmentPresentation_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// No feature gets its own viewer notification here; after the children update, every
		// change goes to the superclass.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}
}
