package net.dalvavo.jmodel.provider;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.AssociationClassAnchorPresentation;
import net.dalvavo.jmodel.AssociationClassPresentation;
import net.dalvavo.jmodel.AssociationPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for AssociationClassPresentation. Its collectRelatedObjects can add associations
 * to the removal set and can also take this presentation back out of it.
 */
public class AssociationClassPresentationItemProvider extends ClassifierPresentationItemProvider {
	
	/**
	 * This constructs an instance from a factory.
	 * 
	 */
	public AssociationClassPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Adds the anchored associations whose related presentations are all collected,
	 * and drops this presentation when none of those associations is collected.
	 */
	@Override
	protected boolean collectRelatedObjects(
			EditingDomain domain, Object object, Set<Object> removables) {
		AssociationClassPresentation pres = (AssociationClassPresentation)object;
		boolean modified = false;
		List<AssociationPresentation> targetAssociation = Lists.newArrayList();
		// Filtering by class skips null entries and any element that is not an
		// AssociationClassAnchorPresentation.
		for (AssociationClassAnchorPresentation pnt : Iterables.filter(pres.getChildPresentations2(), AssociationClassAnchorPresentation.class)) {
			targetAssociation.add(pnt.getAssociation());
		}
		
		// An association is added only when every one of its related presentations is already in
		// removables. An association with no related presentations passes allMatch and is always
		// added.
		for (AssociationPresentation p : targetAssociation) {
			if (p.getLinkedPresentations().stream().allMatch(rel -> removables.contains(rel))) {
				modified |= removables.add(p);
			}
		}
		// This runs after the additions above, so associations added in this call count. With no
		// anchors the list is empty, noneMatch is true, and this presentation is removed.
		if (targetAssociation.stream().noneMatch(t -> removables.contains(t))) {
			modified = removables.remove(object);
		}
		
		// The super call is the left operand, so it always runs, and it sees removables after the
		// changes made here.
		return super.collectRelatedObjects(domain, object, removables) || modified;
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

			addPointsPropertyDescriptor(object);
			addAssociationClassAnchorPresentationsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Points feature.
	 */
	protected void addPointsPropertyDescriptor(Object object) {
		// Settable, single-line, choices unsorted, shown with the generic value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationClassPresentation_points_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationClassPresentation_points_feature", "_UI_AssociationClassPresentation_type"),
				 JmodelPackage.Literals.ASSOCIATION_CLASS_PRESENTATION__POINTS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Association Class Anchor Presentations feature.
	 */
	protected void addAssociationClassAnchorPresentationsPropertyDescriptor(Object object) {
		// Settable, with sorted choices and no image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationClassPresentation_associationClassAnchorPresentations_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationClassPresentation_associationClassAnchorPresentations_feature", "_UI_AssociationClassPresentation_type"),
				 JmodelPackage.Literals.ASSOCIATION_CLASS_PRESENTATION__ASSOCIATION_CLASS_ANCHOR_PRESENTATIONS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns AssociationClassPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/AssociationClassPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((AssociationClassPresentation)object).getName();
		// A null or empty name yields the type label alone. Otherwise the result is the type
		// label, a space and the name.
		return label == null || label.length() == 0 ?
			getString("_UI_AssociationClassPresentation_type") :
			getString("_UI_AssociationClassPresentation_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Feature ID 153 gets a label-only refresh with no content refresh. The return keeps the
		// superclass from also handling it, and every other ID falls through to super.
		switch (notification.getFeatureID(AssociationClassPresentation.class)) {
			case 153:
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
