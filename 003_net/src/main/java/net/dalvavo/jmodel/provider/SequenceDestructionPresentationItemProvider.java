package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.SequenceDestructionPresentation;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.SequenceDestructionPresentation} object.
 */
public class SequenceDestructionPresentationItemProvider
	extends InteractionFragmentPresentationItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public SequenceDestructionPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached, and the superclass descriptors are added first so
		// inherited properties come before these.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addRelatedApPropertyDescriptor(object);
			addLabelPropertyDescriptor(object);
			addDefaultWidthPropertyDescriptor(object);
			addDefaultHeightPropertyDescriptor(object);
			addFatherPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Related Ap feature.
	 */
	protected void addRelatedApPropertyDescriptor(Object object) {
		// Related Ap is the only settable property here, and its choices are sorted; it is
		// single-line and has no image, category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceDestructionPresentation_relatedAp_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceDestructionPresentation_relatedAp_feature", "_UI_SequenceDestructionPresentation_type"),
				 JmodelPackage.FeatureIds.RELATED_AP,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Label feature.
	 */
	protected void addLabelPropertyDescriptor(Object object) {
		// Label is read-only and shown with the generic value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceDestructionPresentation_label_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceDestructionPresentation_label_feature", "_UI_SequenceDestructionPresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_DESTRUCTION_PRESENTATION__LABEL,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Default Width feature.
	 */
	protected void addDefaultWidthPropertyDescriptor(Object object) {
		// Default Width is read-only and shown as a real number.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceDestructionPresentation_defaultWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceDestructionPresentation_defaultWidth_feature", "_UI_SequenceDestructionPresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_DESTRUCTION_PRESENTATION__DEFAULT_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Default Height feature.
	 */
	protected void addDefaultHeightPropertyDescriptor(Object object) {
		// Default Height is read-only and shown as a real number.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceDestructionPresentation_defaultHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceDestructionPresentation_defaultHeight_feature", "_UI_SequenceDestructionPresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_DESTRUCTION_PRESENTATION__DEFAULT_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Father feature.
	 */
	protected void addFatherPropertyDescriptor(Object object) {
		// Father is read-only and has no image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceDestructionPresentation_father_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceDestructionPresentation_father_feature", "_UI_SequenceDestructionPresentation_type"),
				 JmodelPackage.FeatureIds.FATHER,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns SequenceDestructionPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		// Any overlay for the object is applied on top of the base icon.
		return overlayImage(object, getImage("dalvavo/SequenceDestructionPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String name = ((SequenceDestructionPresentation)object).getName();
		// A null or empty name yields the type label alone; a name such as "d1" yields the type
		// label, a space, then "d1".
		return name == null || name.length() == 0 ?
			getString("_UI_SequenceDestructionPresentation_type") :
			getString("_UI_SequenceDestructionPresentation_type") + " " + name;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are brought up to date before any viewer notification is fired.
		updateChildren(notification);

		// Feature IDs 69, 70 and 71 only refresh this item's label, not its children, and return
		// early so the superclass never handles them as well.
		switch (notification.getFeatureID(SequenceDestructionPresentation.class)) {
			case 69:
			case 70:
			case 71:
				// The flags mean no content refresh and a label update.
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
		// No child descriptors are added beyond the inherited ones.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Removes the destruction presentation from the owner-referenced objects when it has a
	 * message end whose lifeline presentation is not among them.
	 */
	@Override
	protected boolean removeIfUnreferenced(EditingDomain domain, Object object, Set<Object> ownerReferencedEObjects) {
		SequenceDestructionPresentation destructionPresentation = (SequenceDestructionPresentation)object;
		boolean removed = false;
		
		// Without a message end the object is never removed and the result is false.
		SequenceMessageEndPresentation end = destructionPresentation.getMessageEnd();
		if (end != null) {
			Object lifelinePresentation = end.getLabel();
			// Removal happens only when the lifeline presentation of the message end is missing
			// from the owner-referenced set.
			if (!ownerReferencedEObjects.contains(lifelinePresentation)) {
				// This is true only if the set actually held this destruction presentation.
				removed = ownerReferencedEObjects.remove(destructionPresentation);
			}
		}
		
		return removed;
	}
	
}
