/*
 * Supplies the EMF editing behaviour for pin presentations: the tree label and icon, the child
 * features, the new-child menu entries, and which model changes refresh viewers. Property
 * descriptors and child features are built once on first request into fields inherited from the
 * EMF base class and reused afterwards, while the new-child descriptors are rebuilt on every call.
 * getChildrenFeatures extends the superclass list with two pin child features, and
 * collectNewChildDescriptors offers the same 64 presentation kinds under each of them, so
 * getCreateChildText names the feature in each label to tell the entries apart. notifyChanged
 * turns two feature IDs into content refreshes and passes every other change to the superclass,
 * and removePresentationFromSet takes a pin out of a removal set when its container is not in that
 * set.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.PinPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Keeps the object-node provider's property descriptors unchanged and adds pin-specific children
 * on top; every lazily built list lives in a field owned by the EMF base class, not in this class.
 */
public class PinPresentationItemProvider
	extends ObjectNodePresentationItemProvider {
	/**
	 * Passes the factory up unchanged and sets up no pin-specific state, so each cached list
	 * starts null and is filled on its first request.
	 */
	public PinPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Adds no descriptors of its own, so a pin shows exactly the properties the object-node
	 * superclass builds.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The null check limits the build to the first call; every later call returns the same
		// cached list.
		if (itemPropertyDescriptors == null) {
			// The return value is ignored because this method returns the inherited field, so it
			// relies on the superclass filling that field rather than only returning a list.
			super.getPropertyDescriptors(object);

		}
		// Returns the cached list itself, so a caller that modifies it changes what every later
		// caller sees.
		return itemPropertyDescriptors;
	}

	/**
	 * The cached list decides which features' values show as children of a pin; it is built once
	 * per provider instance and shared by all pins it serves.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Only the first call builds the list, so the two pin features are never added twice even
		// though this method runs on every request.
		if (childrenFeatures == null) {
			// Must come first: the superclass creates the list and adds its own features, so the
			// two pin features follow the inherited ones and the add calls have a list to add to.
			super.getChildrenFeatures(object);
			// Identity matters here, because getCreateChildText below recognizes these same
			// constants with == when it builds menu labels.
			childrenFeatures.add(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE);
			childrenFeatures.add(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE);
		}
		// Returns the cached list object itself, so changes made by a caller persist for all later
		// calls.
		return childrenFeatures;
	}

	/**
	 * Delegates unchanged, so which of the two pin features a given child maps to is decided
	 * entirely by the superclass chain.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns PinPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		// The same base icon serves every pin; overlayImage lets per-object decoration be layered
		// on top of it.
		return overlayImage(object, getImage("dalvavo/PinPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// Casts without a check, so passing anything other than a PinPresentation throws
		// ClassCastException.
		String labelValue = ((PinPresentation) object).getName();
		// Example: a pin named "result" gets the type text, one space, then "result"; a pin whose
		// name is null or "" gets the type text alone, with no trailing space.
		return labelValue == null || labelValue.length() == 0
			? getString("_UI_PinPresentation_type")
			: getString("_UI_PinPresentation_type") + " " + labelValue;
	}

	/**
	 * This handles model notifications by calling updateChildren to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch so cached children are brought up to date before any viewer
		// reacts to the notification built below.
		updateChildren(notification);

		// Feature IDs are resolved relative to PinPresentation, so the numbers in the cases below
		// only match that class's feature numbering.
		switch (notification.getFeatureID(PinPresentation.class)) {
			// Both IDs share one branch and are handled identically.
			case 105:
			case 106:
				// Requests a content refresh (third argument true) but no label update (fourth
				// argument false), then returns early, so the superclass never receives these two
				// notifications.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Every other feature ID, including those of inherited features, falls through to the
		// object-node provider's handling.
		super.notifyChanged(notification);
	}

	/**
	 * Builds the new-child options for a pin: the superclass entries first, then one descriptor
	 * per presentation kind for each of the two pin child features, 128 additions in total,
	 * appended in the fixed order written here.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Keeps the inherited child options ahead of the pin-specific ones; without this call
		// every option the superclass offers would disappear.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each entry pairs a feature with a freshly created, unattached presentation from the
		// factory; the creation runs every time this method runs, so each call allocates all 128
		// objects whether or not one is chosen.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createAcceptEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createActivityFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createClassifierPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createCombinedFragmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createDeepHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createForkNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createInitialNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createInitialStatePresentation()));

		// Input and output pin kinds sit in the same list as every other kind; nothing in this
		// method restricts which kind may go under which feature.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createJunctionPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createNodeInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createNotePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createObjectNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createPartPresentation()));

		// A pin presentation is itself offered as a child of a pin, so the creation options allow
		// a pin to be placed inside another pin.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createTextPresentation()));

		// Last entry for the first feature; a kind added to one list needs a matching entry in the
		// second list to keep both features' offers identical.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createUseCasePresentation()));

		// The second pin feature starts here with the same 64 kinds in the same order, so each
		// kind is offered twice and the two entries differ only in the feature name that
		// getCreateChildText puts into the label.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createAcceptEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createActivityFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createClassifierPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createCombinedFragmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createDeepHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createForkNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createInitialNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createInitialStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createJunctionPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createNodeInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createNotePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createObjectNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createPartPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createTextPresentation()));

		// Last entry for the second feature, matching the last kind offered under the first
		// feature.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createUseCasePresentation()));
	}

	/**
	 * Builds the label for a new-child entry; for the five listed features the label names child
	 * type, feature and owner type, so identical child kinds offered under different features read
	 * differently.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		// Local aliases only; neither is reassigned, so they always equal the parameters.
		Object childFeature = feature;
		Object childObject = child;

		// Compared by identity, so only these exact feature constants qualify; the selection
		// parameter plays no part in the decision.
		boolean qualify =
			childFeature == JmodelPackage.FeatureIds.BASE_FIRST_CHILD_FEATURE ||
				childFeature == JmodelPackage.FeatureIds.BASE_SECOND_CHILD_FEATURE ||
				childFeature == JmodelPackage.FeatureIds.BASE_THIRD_CHILD_FEATURE ||
				childFeature == JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE ||
				childFeature == JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE;

		if (qualify) {
			// Arguments are passed as child type, feature name, owner type; reordering them
			// changes which value lands in which slot of the localized text.
			return getString
				("_UI_CreateChild_text2",
					new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// Every other feature falls back to the superclass label, which receives all four original
		// arguments.
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Removes the presentation from the set unless its owner is in the set too.
	 */
	@Override
	protected boolean removePresentationFromSet(EditingDomain editingDomain, Object owner,
		Set<Object> presentations) {
		// Casts the owner without a check, so a non-presentation owner throws ClassCastException;
		// the set is changed in place and the same set goes to the superclass call below.
		JomtPresentation presentation = (JomtPresentation) owner;
		// Tracks only this method's own removal; it stays false when the container is in the set
		// or when the pin was not in the set.
		boolean isModified = false;

		// A pin whose container is also in the set stays in it; a pin whose container is absent is
		// taken out here.
		if (!presentations.contains(presentation.getContainer())) {
			// Set.remove returns true only if the pin was present, so the flag becomes true only
			// when the set actually shrank.
			boolean envolved1 = presentations.remove(presentation) || isModified;
			isModified = envolved1;
		}

		// The superclass call sits on the left of || so it always runs, even after this method
		// removed the pin. Example: for a set holding the pin and one other shape, with the pin's
		// container absent, the pin is removed, the flag is true and the result is true whatever
		// the superclass returns; with the container in the set, the result is the superclass's
		// alone.
		return super.removePresentationFromSet(editingDomain, owner, presentations) || isModified;
	}
}
