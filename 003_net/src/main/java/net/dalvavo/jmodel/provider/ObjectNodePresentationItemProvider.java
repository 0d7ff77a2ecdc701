/*
 * Supplies the EMF.Edit item provider for ObjectNodePresentation model objects: it extends the
 * activity node presentation provider with ten extra property descriptors and three child
 * features. The property and children feature lists are built lazily on the first request. The
 * superclass fills each list first, this class appends its own entries, and the cached list is
 * returned on every later call. getText labels an object with the localized type name plus its
 * name, and notifyChanged turns model changes into viewer notifications: label-only for ten
 * feature IDs, a content refresh for three others, and the superclass for the rest.
 * collectNewChildDescriptors offers the same alphabetical set of presentation types under each of
 * the three child features, and getCreateChildText puts the feature name into the menu text so
 * those entries can be told apart.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.ObjectNodePresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a
 * {@link net.dalvavo.jmodel.ObjectNodePresentation} object.
 */
public class ObjectNodePresentationItemProvider extends
		ActivityNodePresentationItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public ObjectNodePresentationItemProvider(AdapterFactory adapterFactory) {
		// The superclass stores the factory. Every descriptor built below casts it to
		// ComposeableAdapterFactory to reach the root factory, so a factory of any other type
		// makes the first getPropertyDescriptors call fail with a ClassCastException.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built once per provider instance and then shared. The object argument
		// matters only on the first call; later calls return the cached list whatever object they
		// pass.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates itemPropertyDescriptors and fills it with the inherited
			// descriptors. It must run before the add methods below, because they append to that
			// field and would otherwise meet a null list.
			super.getPropertyDescriptors(object);

			// Descriptors are appended in this order after the inherited ones, so the order of
			// these calls is their order in the returned list.
			addNameHeightPropertyDescriptor(object);
			addNameWidthPropertyDescriptor(object);
			addIconNotationPropertyDescriptor(object);
			addBaseVisibilityPropertyDescriptor(object);
			addNameVisibilityPropertyDescriptor(object);
			addObjectIconWidthPropertyDescriptor(object);
			addObjectIconHeightPropertyDescriptor(object);
			addStateHeightPropertyDescriptor(object);
			addIdVisibilityPropertyDescriptor(object);
			addWOffsetPropertyDescriptor(object);
		}
		// The same list object is returned each time, so anything a caller adds to it or removes
		// from it changes what every later caller receives.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name Height feature.
	 */
	protected void addNameHeightPropertyDescriptor(Object object) {
		// Arguments in order: the root adapter factory (so lookups run across the whole composed
		// factory), the resource locator, the localized display name, the description, the
		// feature, then the settable, multi-line and sort-choices flags, the static image, the
		// category and the filter flags. Settable is false here, so the property is shown
		// read-only, with the real-number image and no category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectNodePresentation_nameHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectNodePresentation_nameHeight_feature", "_UI_ObjectNodePresentation_type"),
				 JmodelPackage.FeatureIds.NAME_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Name Width feature.
	 */
	protected void addNameWidthPropertyDescriptor(Object object) {
		// Same shape as the name-height descriptor: read-only, with the real-number image. The
		// description comes from the generic _UI_PropertyDescriptor_description pattern, into
		// which the feature key and the type key are each looked up and substituted.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectNodePresentation_nameWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectNodePresentation_nameWidth_feature", "_UI_ObjectNodePresentation_type"),
				 JmodelPackage.FeatureIds.NAME_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Icon Notation feature.
	 */
	protected void addIconNotationPropertyDescriptor(Object object) {
		// The feature is passed through the Literals constant rather than a FeatureIds constant;
		// both go into the argument slot that expects the structural feature. The descriptor is
		// read-only and carries the boolean value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectNodePresentation_iconNotation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectNodePresentation_iconNotation_feature", "_UI_ObjectNodePresentation_type"),
				 JmodelPackage.Literals.OBJECT_NODE_PRESENTATION__ICON_NOTATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Base Visibility feature.
	 */
	protected void addBaseVisibilityPropertyDescriptor(Object object) {
		// This is the first descriptor with settable set to true, so the property can be edited
		// rather than only displayed. It carries the boolean image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectNodePresentation_baseVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectNodePresentation_baseVisibility_feature", "_UI_ObjectNodePresentation_type"),
				 JmodelPackage.FeatureIds.BASE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Name Visibility feature.
	 */
	protected void addNameVisibilityPropertyDescriptor(Object object) {
		// Settable like base visibility. Of the ten descriptors added by this class, only base,
		// name and id visibility pass true for settable.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectNodePresentation_nameVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectNodePresentation_nameVisibility_feature", "_UI_ObjectNodePresentation_type"),
				 JmodelPackage.Literals.OBJECT_NODE_PRESENTATION__NAME_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Object Icon Width feature.
	 */
	protected void addObjectIconWidthPropertyDescriptor(Object object) {
		// A read-only real-valued property. Multi-line and sort-choices are false for every one of
		// the ten descriptors in this class, and none sets a category, so all ten land in the
		// default group.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectNodePresentation_objectIconWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectNodePresentation_objectIconWidth_feature", "_UI_ObjectNodePresentation_type"),
				 JmodelPackage.FeatureIds.OBJECT_ICON_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Object Icon Height feature.
	 */
	protected void addObjectIconHeightPropertyDescriptor(Object object) {
		// Uses a Literals constant, like icon notation and name visibility. The other seven
		// descriptors pass FeatureIds constants.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectNodePresentation_objectIconHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectNodePresentation_objectIconHeight_feature", "_UI_ObjectNodePresentation_type"),
				 JmodelPackage.Literals.OBJECT_NODE_PRESENTATION__OBJECT_ICON_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the State Height feature.
	 */
	protected void addStateHeightPropertyDescriptor(Object object) {
		// A read-only real-valued property. The display name key and the feature key in the
		// description are the same string, so changing that entry in the properties file changes
		// both texts.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectNodePresentation_stateHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectNodePresentation_stateHeight_feature", "_UI_ObjectNodePresentation_type"),
				 JmodelPackage.FeatureIds.STATE_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Id Visibility feature.
	 */
	protected void addIdVisibilityPropertyDescriptor(Object object) {
		// A settable boolean with the boolean image, and the last of the three properties a user
		// can change from this provider.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectNodePresentation_idVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectNodePresentation_idVisibility_feature", "_UI_ObjectNodePresentation_type"),
				 JmodelPackage.FeatureIds.ID_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the W OFFSET feature.
	 */
	protected void addWOffsetPropertyDescriptor(Object object) {
		// The last descriptor appended, so it ends the list. Its keys use the mixed spelling
		// w_OFFSET and must match the properties entries exactly for the lookup to find them.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectNodePresentation_w_OFFSET_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectNodePresentation_w_OFFSET_feature", "_UI_ObjectNodePresentation_type"),
				 JmodelPackage.FeatureIds.W_OFFSET,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Built once, like the property descriptors. The cached collection is reused for every
		// object, and getChildren and the command feature deduction described above both read from
		// it.
		if (childrenFeatures == null) {
			// Creates childrenFeatures and adds the inherited child features first. The three adds
			// below append to that collection and need it to exist.
			super.getChildrenFeatures(object);
			// These three follow the inherited features, and the collection keeps that order for
			// every later reader.
			childrenFeatures.add(JmodelPackage.FeatureIds.CHILD_FEATURE_1);
			childrenFeatures.add(JmodelPackage.FeatureIds.CHILD_FEATURE_2);
			childrenFeatures.add(JmodelPackage.FeatureIds.CHILD_FEATURE_3);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Pure delegation that changes nothing. The superclass alone decides which of the
		// collected children features applies to a child, working from the collection built in
		// getChildrenFeatures.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns ObjectNodePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		// getImage resolves the path through the resource locator, and overlayImage may decorate
		// that base icon for the given object. The base icon is the same for every object node
		// presentation.
		return overlayImage(object, getImage("dalvavo/ObjectNodePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The cast assumes this adapter is only asked about ObjectNodePresentation objects; any
		// other object raises a ClassCastException here.
		String name = ((ObjectNodePresentation)object).getName();
		String label;
		// A null or empty name falls back to the bare type label, so no trailing space appears. A
		// name such as "Buffer" gives the type label, one space, then "Buffer".
		if (name == null || name.length() == 0) {
			label = getString("_UI_ObjectNodePresentation_type");
		} else {
			label = getString("_UI_ObjectNodePresentation_type") + " " + name;
		}
		return label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren runs first so that any cached children reflect the change before viewers
		// are told to refresh. Reversing the two steps could let a viewer read stale children.
		updateChildren(notification);

		// The ID is resolved relative to ObjectNodePresentation. Ten IDs form the first group and
		// three the second, and each return keeps the notification from also reaching the
		// superclass.
		switch (notification.getFeatureID(ObjectNodePresentation.class)) {
			// property features: only the label changes
			case 92:
			case 93:
			case 94:
			case 95:
			case 96:
			case 97:
			case 98:
			case 99:
			case 100:
			case 101:
				// After the notification come the element to update (the notifier), contentRefresh
				// false and labelUpdate true. The viewer relabels the item without rebuilding its
				// children.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// child features: the content changes
			case 102:
			case 103:
			case 104:
				// contentRefresh true and labelUpdate false: the viewer reloads the element's
				// children, because a child list changed, and leaves the label as it is.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Any other ID, including those of inherited features, is passed to the superclass, which
		// handles it by its own rules.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Called first so the inherited child descriptors come before the ones added here. The
		// order of the add calls is the order of the resulting collection.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each child feature receives all 64 label kinds, which is 3 × 64 = 192 parameters. They
		// are ordered by feature 1, 2, 3 and by classifier within each feature. Every call builds all 192 child objects anew
		// through JmodelFactory.FACTORY, even when only one of them is later used.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createAcceptEventActionPresentation()));

		// createChildParameter pairs the feature with a freshly created instance, and that
		// instance is the object added as the child if this entry is chosen. Each descriptor
		// therefore gets its own object rather than one shared across features.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createActivityFinalNodePresentation()));

		// Each run is sorted alphabetically by type name, so a new type belongs at the same
		// position in all three runs to keep them aligned.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createClassifierPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createCombinedFragmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createDeepHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createForkNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createInitialNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createInitialStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createJunctionPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createNodeInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createNotePresentation()));

		// The provider's own type is offered as a child, so an ObjectNodePresentation can contain
		// another ObjectNodePresentation under any of the three features.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createObjectNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createPartPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createTextPresentation()));

		// Ends the CHILD_FEATURE_1 run at UseCase; the next run starts over from
		// AcceptEventAction.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_1,
				 JmodelFactory.FACTORY.createUseCasePresentation()));

		// The second run repeats the same type list in the same order under CHILD_FEATURE_2. Each
		// entry again builds a new instance instead of reusing the one made for the first run.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createAcceptEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createActivityFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createClassifierPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createCombinedFragmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createDeepHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createForkNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createInitialNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createInitialStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createJunctionPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createNodeInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createNotePresentation()));

		// The self-type entry for the second feature, matching the one in the first run.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createObjectNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createPartPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createTextPresentation()));

		// Ends the CHILD_FEATURE_2 run; this run and the third must list the same types as the
		// first for the three to stay parallel.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_2,
				 JmodelFactory.FACTORY.createUseCasePresentation()));

		// The third run, under CHILD_FEATURE_3, again covers the full alphabetical list. Only the
		// feature tells these entries apart from the same types in the first two runs, which is
		// why getCreateChildText qualifies them.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createAcceptEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createActivityFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createClassifierPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createCombinedFragmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createDeepHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createForkNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createInitialNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createInitialStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createJunctionPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createNodeInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createNotePresentation()));

		// The self-type entry for the third feature.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createObjectNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createPartPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createTextPresentation()));

		// The final entry. Nothing here depends on the object's current contents, so every call
		// adds the same entries however many children already exist.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.CHILD_FEATURE_3,
				 JmodelFactory.FACTORY.createUseCasePresentation()));
	}

	/**
	 * Qualifies the create-child text when the feature is one of this class's child features.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		// The locals only alias the parameters.
		Object childFeature = feature;
		Object childObject = child;

		// The comparison is by reference, so only the exact constant objects from FeatureIds
		// match; an equal but distinct feature object falls through to the superclass.
		boolean qualify =
			childFeature == JmodelPackage.FeatureIds.CHILD_FEATURE_1 ||
			childFeature == JmodelPackage.FeatureIds.CHILD_FEATURE_2 ||
			childFeature == JmodelPackage.FeatureIds.CHILD_FEATURE_3;

		// All three features share one list of child types, so without the feature name the three
		// entries for a type would look the same.
		if (qualify) {
			// _UI_CreateChild_text2 takes three substitutions: the child's type text, the feature
			// text and the owner's type text. The same type offered under CHILD_FEATURE_1 and
			// CHILD_FEATURE_2 therefore yields two texts that differ only in the feature part.
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// Features other than the three, such as inherited ones, get the superclass's text. The
		// selection argument is used only on this path.
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
