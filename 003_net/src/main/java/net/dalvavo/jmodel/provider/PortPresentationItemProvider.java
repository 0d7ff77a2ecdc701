/*
 * Adapts PortPresentation model objects for EMF-based editors by supplying property-sheet rows,
 * tree children, icon and label, create-child menu entries and viewer refreshes after model
 * changes. Property descriptors and children features are built lazily into lists inherited from
 * the superclass. Each time, this type's entries are appended after the inherited ones. Incoming
 * notifications first update cached children, then become viewer notifications that either refresh
 * content or update only the label. Two containment features, leadingChildren and
 * trailingChildren, accept the same sixty-four presentation types, which is why create-child
 * labels for them also name the feature.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.PortPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.PortPresentation} object.
 */
public class PortPresentationItemProvider extends LabelPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public PortPresentationItemProvider(AdapterFactory adapterFactory) {
		// The factory is stored by the superclass, and every descriptor method below casts it to
		// ComposeableAdapterFactory, so a factory of any other kind makes the first call to
		// getPropertyDescriptors fail with a ClassCastException.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is cached in the inherited itemPropertyDescriptors field, so this branch runs
		// only on the first call for this provider instance; later calls return the same list
		// whatever object is passed.
		if (itemPropertyDescriptors == null) {
			// The superclass call must come first because this branch is entered only while the
			// list is null; it relies on the superclass creating the list and adding the inherited
			// rows before the three additions below append to it.
			super.getPropertyDescriptors(object);

			// The order of these calls fixes the order of the returned list: inherited rows first,
			// then type, name and multiplicity visibility.
			addTypeVisibilityPropertyDescriptor(object);
			addNameVisibilityPropertyDescriptor(object);
			addMultiplicityVisibilityPropertyDescriptor(object);
		}
		// The cached list itself is returned, so anything a caller adds to it shows up in every
		// later call.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Type Visibility feature.
	 */
	protected void addTypeVisibilityPropertyDescriptor(Object object) {
		// The arguments follow the EMF descriptor signature: a factory for finding providers of
		// values, a resource locator, two translated strings, the feature, then settable true,
		// multi-line false, sort choices false, a boolean-value icon, no category and no filter
		// flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PortPresentation_typeVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PortPresentation_typeVisibility_feature", "_UI_PortPresentation_type"),
				 JmodelPackage.FeatureIds.typeVisibility,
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
		// This has the same descriptor shape as the type visibility row; the three builders differ
		// only in their label keys and feature.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PortPresentation_nameVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PortPresentation_nameVisibility_feature", "_UI_PortPresentation_type"),
				 JmodelPackage.FeatureIds.nameVisibility,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Multiplicity Visibility feature.
	 */
	protected void addMultiplicityVisibilityPropertyDescriptor(Object object) {
		// This is also a settable, single-line boolean row, built like the two above apart from
		// its keys and feature.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PortPresentation_multiplicityVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PortPresentation_multiplicityVisibility_feature", "_UI_PortPresentation_type"),
				 JmodelPackage.FeatureIds.multiplicityVisibility,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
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
		// These are cached like the descriptors, filled once per provider instance in the
		// inherited childrenFeatures field; the superclass call creates and seeds that field
		// before the two additions.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// Leading children are listed before trailing ones, and getChildren walks the features
			// in this order, so leading children come first in a tree. Add, remove and move
			// commands pick a feature from this list when none is given.
			childrenFeatures.add(JmodelPackage.FeatureIds.leadingChildren);
			childrenFeatures.add(JmodelPackage.FeatureIds.trailingChildren);
		}
		return childrenFeatures;
	}

	/**
	 * This is a plain delegation. EMF's default returns the first children feature that accepts
	 * the child. Both features here accept the same types, so a child without an explicit feature
	 * resolves to leadingChildren, unless an inherited feature listed earlier also accepts it.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns PortPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		// The icon is loaded by path through the plugin's resource locator and then passed to
		// overlayImage, which may decorate it depending on the object's state.
		return overlayImage(object, getImage("dalvavo/PortPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The cast assumes the adapted object is a PortPresentation; anything else throws a
		// ClassCastException.
		String label = ((PortPresentation)object).getName();
		// Null and empty names both fall back to the bare type label. For example, a name of "p1"
		// yields the type label, a space and "p1", while a name of "" yields the type label alone
		// with no trailing space.
		return label == null || label.length() == 0 ?
			getString("_UI_PortPresentation_type") :
			getString("_UI_PortPresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer notification is fired, so a viewer that
		// refreshes in response already sees the new children.
		updateChildren(notification);

		// Feature IDs are resolved relative to PortPresentation, so the case numbers follow this
		// class's feature numbering, which includes inherited features.
		switch (notification.getFeatureID(PortPresentation.class)) {
			// These two IDs produce a notification with content refresh on and label update off,
			// so the viewer re-reads the element's children.
			case 91:
			case 95:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				// Returning here keeps the superclass from firing a second notification for the
				// same change.
				return;
			// These three IDs produce a notification with only a label update, so the viewer
			// redraws the element's text and icon without re-reading its children.
			case 92:
			case 93:
			case 94:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Every other feature ID falls through to the superclass, which handles the inherited
		// features.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The superclass runs first, so inherited child descriptors come before this class's
		// entries in the collection.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each entry pairs a feature with a freshly created object from the factory singleton, and
		// that object is the value added when the matching create-child command runs. Every call
		// to this method therefore creates sixty-four new objects for leading children and
		// sixty-four for trailing ones.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createAcceptEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createActivityFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createClassifierPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createCombinedFragmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createDeepHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createForkNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createInitialNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createInitialStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createJunctionPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createNodeInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createNotePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createObjectNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createPartPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createPinPresentation()));

		// A port presentation may hold further port presentations under either feature, because
		// the same type is offered here and again in the trailing list.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createTextPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.leadingChildren,
				 JmodelFactory.INSTANCE.createUseCasePresentation()));

		// The trailing list repeats the leading list type for type and in the same order, so every
		// one of the sixty-four types is offered twice, once per feature.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createAcceptEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createActivityFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createClassifierPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createCombinedFragmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createDeepHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createForkNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createInitialNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createInitialStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createJunctionPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createNodeInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createNotePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createObjectNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createPartPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createTextPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.trailingChildren,
				 JmodelFactory.INSTANCE.createUseCasePresentation()));
	}

	/**
	 * For the two child features the label names the child type, the feature and the owner type.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		// The locals only alias the parameters. The feature is compared by identity, so the
		// qualified label is used only when it is the very object held in
		// JmodelPackage.FeatureIds.
		Object childFeature = feature;
		Object childObject = child;

		// Only the two containment features get the qualified form. The same child type appears
		// under both of them, and naming the feature tells those two menu entries apart.
		boolean qualify =
			childFeature == JmodelPackage.FeatureIds.leadingChildren ||
			childFeature == JmodelPackage.FeatureIds.trailingChildren;

		if (qualify) {
			// The substitution array holds the child type text, the feature text and the owner
			// type text in that order; the key's template decides which of them appear and where.
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}

		// Children offered under any other feature, including features inherited from the
		// superclass, keep the superclass label.
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Drops this presentation from the related objects unless its parent presentation is among them.
	 */
	@Override
	protected boolean collectRelatedObjects(EditingDomain editingDomain, Object object, Set<Object> relatedObjects) {
		// The cast requires a PortPresentation. The inherited getParentPresentation result is used
		// only to test membership in the set.
		PortPresentation presentation = (PortPresentation)object;
		boolean result = false;
		// If the parent presentation is missing from the set, this presentation is removed from
		// it. For example, with a set holding this presentation but not its parent, the removal
		// happens and result becomes true; if the parent is present, the set is left unchanged
		// here.
		if (!relatedObjects.contains(
				getParentPresentation(presentation))) {
			// Set.remove reports whether the element was present, so result becomes true only when
			// the presentation was actually removed.
			result |= relatedObjects.remove(presentation);
		}

		// The superclass call is the left operand, so it always runs after the removal, even when
		// result is already true; the method returns true if either step returned true.
		return super.collectRelatedObjects(editingDomain, object, relatedObjects) || result;
	}
}
