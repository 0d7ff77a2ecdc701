/*
 * Adapts an EntryPointPresentation for EMF editors by building on
 * PseudoStatePresentationItemProvider and changing four things. It adds one children feature,
 * labels the node with its type string and name, and sends changes to feature ID 95 to viewers as
 * structural refreshes. It also offers a fixed list of child presentation kinds for creation under
 * the entry-point children feature. When removal candidates are collected, it drops an entry point
 * from the removal set if its parent state presentation is not itself being removed. The property
 * descriptor and children feature lists are lazily built fields shared with the superclass, so the
 * superclass must always populate them before this class appends.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.EntryPointPresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.StatePresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.EntryPointPresentation} object.
 */
public class EntryPointPresentationItemProvider
	extends PseudoStatePresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public EntryPointPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list stays null until the first call. The superclass then builds it, and
		// nothing is added here, so an entry point shows exactly the inherited properties. Later
		// calls return the cached list whatever object is passed.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The cache is built once per provider instance, and the superclass fills it first. That
		// puts the inherited features ahead of the entry-point children feature, and the same list
		// then serves every object this provider adapts.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// Children are gathered feature by feature in list order, so objects under this
			// feature are listed after those of every inherited children feature. Add, remove and
			// move commands can also resolve to this feature.
			childrenFeatures.add(JmodelPackage.FeatureIds.entryPointChildrenFeature);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature corresponding to the value of the parent parameter of the given child.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Delegates unchanged, so the feature for a child is chosen from the list built above,
		// which already contains the entry-point children feature.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns EntryPointPresentation.png as the icon for the adapted class.
	 */
	@Override
	public Object getImage(Object object) {
		// The icon path is resolved through this provider's resource locator, and overlayImage may
		// decorate the base image for the given object before returning it.
		return overlayImage(object, getImage("dalvavo/EntryPointPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The cast throws ClassCastException if the object is not an EntryPointPresentation, and a
		// null name is handled on the next line.
		String label = ((EntryPointPresentation)object).getName();
		// A null or empty name yields only the localized type string. A name such as "start"
		// yields that type string, a single space, then "start".
		return label == null || label.length() == 0 ?
			getString("_UI_EntryPointPresentation_type") :
			getString("_UI_EntryPointPresentation_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer is notified, so a refresh triggered below
		// already sees the new child list.
		updateChildren(notification);

		// The ID is looked up relative to EntryPointPresentation, so it is only meaningful for
		// features of that class and its supertypes.
		switch (notification.getFeatureID(EntryPointPresentation.class)) {
			case 95:
				// The flags request a content refresh of the notifier's subtree and no label
				// update. Returning here keeps the superclass from also handling this
				// notification.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Every feature ID other than 95 is handled by the superclass handlers.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited child descriptors are listed first. Each entry below pairs the entry-point
		// children feature with a fresh instance from JmodelFactory.INSTANCE, so every call
		// creates all these objects again.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// The descriptors are appended in this fixed order, which is the order in which creation
		// choices are collected for this node.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createAcceptEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createActivityFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createClassifierPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createCombinedFragmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createDeepHistoryPresentation()));

		// EntryPointPresentation itself is offered, so an entry point can be created under another
		// entry point through this feature.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createForkNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createInitialNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createInitialStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createJunctionPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createNodeInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createNotePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createObjectNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createPartPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createTextPresentation()));

		// This is the final entry, and nothing filters the collection afterwards, so every
		// descriptor added above is kept.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createUseCasePresentation()));
	}

	/**
	 * Keeps this presentation out of the removal set when it is anchored on a state presentation
	 * that is not being removed itself.
	 */
	@Override
	protected boolean collectRemovableChildren(EditingDomain domain, Object object, Set<Object> descendents) {
		// The cast assumes the adapted object is a JomtPresentation and throws ClassCastException
		// for any other type. The parent presentation is read through that type.
		JomtPresentation source = (JomtPresentation) object;
		boolean isOrphanStatePresentation = false;
		// The entry point is taken out only when its parent is a StatePresentation that is absent
		// from the removal set. A parent of any other type, or a state that is itself being
		// removed, leaves the set unchanged.
		if (source.getParentPresentation() instanceof StatePresentation && !descendents.contains(source.getParentPresentation())) {
			// The flag records whether the entry point was actually in the set, so it stays false
			// when the source was not already a removal candidate.
			isOrphanStatePresentation = descendents.remove(source);
		}
		// The superclass is always called, and it runs after the source has been taken out, so it
		// works on the reduced set. For example, with an unremoved parent state and a set holding
		// this entry point E and another item X, the set becomes {X}. The flag is then true, so
		// this method returns true even when the superclass returns false.
		return super.collectRemovableChildren(domain, object, descendents) || isOrphanStatePresentation;
	}

}
