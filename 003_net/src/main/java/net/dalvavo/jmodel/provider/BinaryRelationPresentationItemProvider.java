/*
 * Supplies the EMF edit-layer behaviour for binary relation presentations, which have a source and
 * a target presentation. collectRelatedObjects removes the relation from a caller-owned set when
 * either end is missing from it, then lets the superclass continue with that set.
 * getPropertyDescriptors builds a cached descriptor list once, with the superclass descriptors
 * first and this type's end, geometry and flag features after them. notifyChanged sends label-only
 * viewer updates for a fixed range of feature IDs and passes every other notification to the
 * superclass.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.BinaryRelationPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class BinaryRelationPresentationItemProvider extends PathPresentationItemProvider {	
	
	/**
	 * This constructs an instance from a factory.
	 * 
	 */
	public BinaryRelationPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
	
	/**
	 * Drops this relation unless both its source and target presentations are collected.
	 */
	@Override
	protected boolean collectRelatedObjects(
			EditingDomain domain, Object object, Set<Object> related) {
		// The cast requires a BinaryRelationPresentation; any other object throws
		// ClassCastException here.
		BinaryRelationPresentation presentation = (BinaryRelationPresentation) object;
		boolean modified = false;
		
		JomtPresentation source = presentation.getSourcePresentation();
		JomtPresentation target = presentation.getTargetPresentation();
		// The relation stays only when both ends are already in the set. Example: source collected
		// and target not collected makes the second test true, so the relation is removed.
		if (!related.contains(source) || !related.contains(target)) {
			// Plain assignment is enough because modified is still false here; remove returns
			// false when the relation was not in the set, so modified reports only a real change.
			modified = related.remove(object);
		}
		
		// The superclass runs on every call, since it stands left of ||, and runs after the
		// removal, so it sees the set without this relation when an end was missing.
		return super.collectRelatedObjects(domain, object, related) || modified;
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built on the first call only; the superclass call creates and fills it, and
		// the calls below append this type's descriptors after it.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// The order of these calls sets the order of the descriptors in the cached list.
			addSourcePresentationPropertyDescriptor(object);
			addTargetPresentationPropertyDescriptor(object);
			addSourceEndPropertyDescriptor(object);
			addTargetEndPropertyDescriptor(object);
			addSourceEndXPropertyDescriptor(object);
			addSourceEndYPropertyDescriptor(object);
			addTargetEndXPropertyDescriptor(object);
			addTargetEndYPropertyDescriptor(object);
			addSelfRelationPropertyDescriptor(object);
			addSourceEndPntPropertyDescriptor(object);
			addTargetEndPntPropertyDescriptor(object);
			addSourceRectPropertyDescriptor(object);
			addTargetRectPropertyDescriptor(object);
			addRightAngleConstraintPropertyDescriptor(object);
			addVisibilityPropertyDescriptor(object);
			addCurvePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Source Presentation feature.
	 */
	protected void addSourcePresentationPropertyDescriptor(Object object) {
		// The booleans after the feature are isSettable, multiLine and sortChoices; here the
		// source presentation is settable, single-line and offers its choices sorted.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationPresentation_sourcePresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationPresentation_sourcePresentation_feature", "_UI_BinaryRelationPresentation_type"),
				 JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__SOURCE_PRESENTATION,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Target Presentation feature.
	 */
	protected void addTargetPresentationPropertyDescriptor(Object object) {
		// Same settings as the source presentation: settable, with sorted choices.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationPresentation_targetPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationPresentation_targetPresentation_feature", "_UI_BinaryRelationPresentation_type"),
				 JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__TARGET_PRESENTATION,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Source End feature.
	 */
	protected void addSourceEndPropertyDescriptor(Object object) {
		// The source end is settable and uses the generic value image rather than a typed one; the
		// target end below matches it.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationPresentation_sourceEnd_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationPresentation_sourceEnd_feature", "_UI_BinaryRelationPresentation_type"),
				 JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__SOURCE_END,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Target End feature.
	 */
	protected void addTargetEndPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationPresentation_targetEnd_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationPresentation_targetEnd_feature", "_UI_BinaryRelationPresentation_type"),
				 JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__TARGET_END,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Source End XFeature.
	 */
	protected void addSourceEndXPropertyDescriptor(Object object) {
		// Not settable, so this value is read-only and shown with the real-value image; the three
		// X and Y descriptors after it use the same settings.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationPresentation_sourceEndX_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationPresentation_sourceEndX_feature", "_UI_BinaryRelationPresentation_type"),
				 JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__SOURCE_END_X,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Source End YFeature.
	 */
	protected void addSourceEndYPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationPresentation_sourceEndY_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationPresentation_sourceEndY_feature", "_UI_BinaryRelationPresentation_type"),
				 JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__SOURCE_END_Y,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Target End XFeature.
	 */
	protected void addTargetEndXPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationPresentation_targetEndX_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationPresentation_targetEndX_feature", "_UI_BinaryRelationPresentation_type"),
				 JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__TARGET_END_X,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Target End YFeature.
	 */
	protected void addTargetEndYPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationPresentation_targetEndY_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationPresentation_targetEndY_feature", "_UI_BinaryRelationPresentation_type"),
				 JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__TARGET_END_Y,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Self Relation feature.
	 */
	protected void addSelfRelationPropertyDescriptor(Object object) {
		// Read-only, shown with the boolean image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationPresentation_selfRelation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationPresentation_selfRelation_feature", "_UI_BinaryRelationPresentation_type"),
				 JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__SELF_RELATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Source End Pnt feature.
	 */
	protected void addSourceEndPntPropertyDescriptor(Object object) {
		// This and the three descriptors after it, for the Pnt and Rect features, are read-only
		// and use the generic value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationPresentation_sourceEndPnt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationPresentation_sourceEndPnt_feature", "_UI_BinaryRelationPresentation_type"),
				 JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__SOURCE_END_PNT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Target End Pnt feature.
	 */
	protected void addTargetEndPntPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationPresentation_targetEndPnt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationPresentation_targetEndPnt_feature", "_UI_BinaryRelationPresentation_type"),
				 JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__TARGET_END_PNT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Source Rect feature.
	 */
	protected void addSourceRectPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationPresentation_sourceRect_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationPresentation_sourceRect_feature", "_UI_BinaryRelationPresentation_type"),
				 JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__SOURCE_RECT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Target Rect feature.
	 */
	protected void addTargetRectPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationPresentation_targetRect_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationPresentation_targetRect_feature", "_UI_BinaryRelationPresentation_type"),
				 JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__TARGET_RECT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Right Angle Constraint feature.
	 */
	protected void addRightAngleConstraintPropertyDescriptor(Object object) {
		// Read-only, shown with the boolean image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationPresentation_rightAngleConstraint_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationPresentation_rightAngleConstraint_feature", "_UI_BinaryRelationPresentation_type"),
				 JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__RIGHT_ANGLE_CONSTRAINT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Visibility feature.
	 */
	protected void addVisibilityPropertyDescriptor(Object object) {
		// Visibility is the only boolean feature of this type that is settable; self relation,
		// right angle constraint and curve are read-only.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationPresentation_visibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationPresentation_visibility_feature", "_UI_BinaryRelationPresentation_type"),
				 JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Curve feature.
	 */
	protected void addCurvePropertyDescriptor(Object object) {
		// Added last, so it closes the descriptor list for this type.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationPresentation_curve_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationPresentation_curve_feature", "_UI_BinaryRelationPresentation_type"),
				 JmodelPackage.Literals.BINARY_RELATION_PRESENTATION__CURVE,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns BinaryRelationPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		// The icon is looked up through getImage, and overlayImage may add decoration on top of it
		// before it is returned.
		return overlayImage(object, getImage("dalvavo/BinaryRelationPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((BinaryRelationPresentation)object).getName();
		// A null or empty name gives only the type label; a name such as R gives the type label,
		// one space and R.
		return label == null || label.length() == 0 ?
			getString("_UI_BinaryRelationPresentation_type") :
			getString("_UI_BinaryRelationPresentation_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated first, before any early return, so they stay current even
		// for the feature IDs handled below.
		updateChildren(notification);

		// Feature IDs are resolved relative to BinaryRelationPresentation, so the case numbers
		// below are counted within that class's features.
		switch (notification.getFeatureID(BinaryRelationPresentation.class)) {
			case 70:
			case 71:
			case 72:
			case 73:
			case 74:
			case 75:
			case 76:
			case 77:
			case 78:
			case 79:
			case 80:
			case 81:
			case 82:
			case 83:
				// For the fourteen listed IDs the viewer gets a label update without a content
				// refresh, and the early return keeps the superclass from handling the same
				// notification.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Any other feature ID falls through to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Adds no child descriptors of its own, so the creatable children are exactly those of the
		// superclass.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		// Only these three features, compared by identity, get the qualified label; the
		// association path provider also qualifies anchor, path and association features.
		boolean qualify =
			feature == JmodelPackage.Literals.PRESENTATION__OWNING_ELEMENT ||
			feature == JmodelPackage.Literals.PRESENTATION__PARENT ||
			feature == JmodelPackage.Literals.PARENT_PRESENTATION__PRESENTATIONS;
		
		if (qualify)
		{
		  // The qualified text takes child type, feature name and owner type as its three
		  // arguments.
		  return getString
			("_UI_CreateChild_text2",
			 new Object[] { getTypeText(child), getFeatureText(feature),  getTypeText(owner) });
		}
		// Every other feature uses the superclass label.
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
