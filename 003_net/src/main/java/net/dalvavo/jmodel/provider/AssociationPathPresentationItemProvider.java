/*
 * Supplies the EMF edit-layer behaviour for association path presentations: related-object
 * collection, property descriptors, label, icon, notification handling and create-child labels.
 * Each method calls the superclass and adds only what differs for path presentations. Descriptors
 * are built once and cached in the inherited itemPropertyDescriptors field, and
 * collectRelatedObjects grows a set owned by the caller before the superclass sees it.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.AssociationClassAnchorPresentation;
import net.dalvavo.jmodel.AssociationPathPresentation;
import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class AssociationPathPresentationItemProvider extends AssociationPresentationItemProvider {
	
	/**
	 * This constructs an instance from a factory.
	 * 
	 */
	public AssociationPathPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
	
	/**
	 * Adds the association class anchor presentations and their classifier presentations.
	 */
	@Override
	protected boolean collectRelatedObjects(
			EditingDomain domain, Object object, Set<Object> related) {
		AssociationPathPresentation pathPresentation = (AssociationPathPresentation)object;
		boolean modified = false;
		// Each anchor presentation of the path joins the set; an anchor with no classifier
		// presentation still joins, and only its null classifier is skipped.
		for (AssociationClassAnchorPresentation anchorPres : pathPresentation.getAnchorPresentations()) {
			ClassifierPresentation classifierPres = anchorPres.getClassifier();
			// The non-short-circuit | makes the classifier add run even when the anchor add
			// already returned true; with || a newly added anchor would skip its classifier.
			// Example: anchor new and classifier new give true | true, and both end up in the set.
			modified |= related.add(anchorPres)
					|  (classifierPres != null && related.add(classifierPres));
		}
		
		// The superclass call stands left of ||, so it runs on every call whatever modified holds,
		// and sees the anchors and classifiers already added.
		return super.collectRelatedObjects(domain, object, related) || modified;
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built on the first call only; later calls, for any object, return the same
		// cached list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addAssociationClassAnchorPresentationsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Association Class Anchor Presentations feature.
	 */
	protected void addAssociationClassAnchorPresentationsPropertyDescriptor(Object object) {
		// The first boolean is isSettable and is false here, so this feature is read-only; it is
		// also single-line with unsorted choices.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationPathPresentation_associationClassAnchorPresentations_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationPathPresentation_associationClassAnchorPresentations_feature", "_UI_AssociationPathPresentation_type"),
				 JmodelPackage.Literals.ASSOCIATION_PATH_PRESENTATION__ASSOCIATION_CLASS_ANCHOR_PRESENTATIONS,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns AssociationPathPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/AssociationPathPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((AssociationPathPresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_AssociationPathPresentation_type") :
			getString("_UI_AssociationPathPresentation_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before the superclass handles the notification; no viewer
		// notification of its own is fired here.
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

	/**
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		// Features are compared by identity with the package literals, so only these exact feature
		// objects get the qualified label.
		boolean qualify = feature == JmodelPackage.Literals.PRESENTATION__OWNING_ELEMENT ||
			  feature == JmodelPackage.Literals.PRESENTATION__PARENT ||
			  feature == JmodelPackage.Literals.PARENT_PRESENTATION__PRESENTATIONS||
			  feature == JmodelPackage.Literals.ANCHOR_PRESENTATION__ASSOCIATION_PATH ||
			  feature == JmodelPackage.Literals.ANCHOR_PRESENTATION__IMPLICIT_PATH ||
			  feature == JmodelPackage.Literals.CLASSIFIER_PRESENTATION__ASSOCIATION_CLASS_ANCHOR_PRESENTATIONS ||
			  feature == JmodelPackage.Literals.PRESENTATION__ASSOCIATIONS;
		
		if (qualify)
		{
		  return getString
			("_UI_CreateChild_text2",
			 new Object[] { getTypeText(child), getFeatureText(feature),  getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
