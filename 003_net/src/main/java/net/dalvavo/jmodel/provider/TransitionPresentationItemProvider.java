/*
 * Adapts transition presentation objects for EMF-based editors: label text and icon, two read-only
 * property entries, one appended children feature, and the templates that can be created under it.
 * getPropertyDescriptors and getChildrenFeatures fill their cached lists once, after the
 * superclass, and return the same list on every later call. notifyChanged turns three feature IDs
 * into viewer updates and passes the rest up. getCreateChildText names the feature in create-child
 * labels for four features, and isSettingAllowed answers false for any input.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.TransitionPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Each list-building override calls BinaryRelationPresentationItemProvider first and appends to
 * its result, so inherited entries come first.
 */
public class TransitionPresentationItemProvider
	extends BinaryRelationPresentationItemProvider
 {
	/**
	 * The factory is held by the inherited code; the descriptor methods cast it to
	 * ComposeableAdapterFactory, so any other kind of factory makes property building throw
	 * ClassCastException.
	 */
	public TransitionPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Answers false whatever object and editing domain are passed; neither argument is read.
	 */
	@Override
	protected boolean isSettingAllowed(Object object, EditingDomain editingDomain) {
		return false;
	}


	/**
	 * Lazy and cached like TimeConstraintPresentationItemProvider: the first call lets the
	 * superclass create and fill itemPropertyDescriptors, then appends the object-flow and
	 * name-font entries; every later call returns that same list untouched, whatever object is
	 * passed.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// The object-flow entry goes in before the name-font entry, so it comes earlier in the
			// returned list.
			addObjectFlowPropertyDescriptor(object);
			addNameFontPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Marked not settable, single-line and unsorted, with the boolean value image as its icon, so
	 * the property sheet lists the value without offering an editor for it. The description is the
	 * generic pattern filled with the resolved objectFlow feature label and the type label.
	 */
	protected void addObjectFlowPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_TransitionPresentation_objectFlow_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_TransitionPresentation_objectFlow_feature", "_UI_TransitionPresentation_type"),
				 JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__OBJECT_FLOW,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Also not settable, single-line and unsorted, but shown with the generic value image rather
	 * than the boolean one.
	 */
	protected void addNameFontPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_TransitionPresentation_nameFont_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_TransitionPresentation_nameFont_feature", "_UI_TransitionPresentation_type"),
				 JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__NAME_FONT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * The superclass creates childrenFeatures on the first call, then the children feature is
	 * appended; unlike the time-constraint provider, this override adds no bounds feature, and
	 * this single feature is the one given templates in collectNewChildDescriptors.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			// Must precede the append, since it is the call that creates childrenFeatures while it
			// is still null.
			super.getChildrenFeatures(object);
			childrenFeatures.add(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN);
		}
		return childrenFeatures;
	}

	/**
	 * Delegates unchanged; the inherited lookup picks the earliest feature from
	 * getChildrenFeatures that can hold the child, so the appended children feature is only chosen
	 * when no inherited feature fits first.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * Loads the icon from this resource path and passes it through overlayImage, which may
	 * decorate it for the object.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/TransitionPresentation.png"));
	}

	/**
	 * Requires a TransitionPresentation, or the cast throws; a null or empty name yields only the
	 * type label, while a name such as go yields the type label, a space, then go.
	 */
	@Override
	public String getText(Object object) {
		String name = ((TransitionPresentation)object).getName();
		return name == null || name.length() == 0 ?
			getString("_UI_TransitionPresentation_type") :
			getString("_UI_TransitionPresentation_type") + " " + name;
	}

	/**
	 * updateChildren goes first so the inherited child bookkeeping is current before viewers are
	 * told. The feature ID is taken relative to TransitionPresentation; matched IDs produce a
	 * viewer notification on the notifier and return early, keeping those changes away from the
	 * superclass.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(TransitionPresentation.class)) {
			// IDs 84 and 85 only update the notifier's label; its content is not refreshed.
			case 84:
			case 85:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// ID 86 refreshes the notifier's content but leaves its label alone, the opposite
			// split from 84 and 85.
			case 86:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Any other ID, including the value given for a feature outside this class, goes to the
		// superclass.
		super.notifyChanged(notification);
	}

	/**
	 * After the inherited choices, appends one template per listed presentation type, each paired
	 * with the children feature and built fresh by the factory on every call. The types and their
	 * alphabetical order match the children list of TimeConstraintPresentationItemProvider, which
	 * in addition offers a Bounds template.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Every entry from here to the end uses the children feature, which is also one of the
		// features that makes getCreateChildText add the feature name to the label.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createAcceptEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createActivityFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createClassifierPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createCombinedFragmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createDeepHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createForkNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createInitialNodePresentation()));

		// InitialNodePresentation and InitialStatePresentation are separate types with separate
		// templates.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createInitialStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createJunctionPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createNodeInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createNotePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createObjectNodePresentation()));

		// ObjectNodePresentation precedes ObjectPresentation because the ordering follows the full
		// type name.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createPartPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createTextPresentation()));

		// Last entry; a presentation type is offered as a child here only when it appears in this
		// list.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createUseCasePresentation()));
	}

	/**
	 * Picks the create-child label. For the four features tested, the _UI_CreateChild_text2
	 * pattern is filled with the child's type text, the feature text and the owner's type text, in
	 * that order, so the label names the feature as well as the types; any other feature gets the
	 * superclass label.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		// Plain aliases of the parameters; the values are tested as received.
		Object childFeature = feature;
		Object childObject = child;

		// Compared by identity, so only these exact feature objects qualify; three are
		// PATH_PRESENTATION literals and the last is the children feature used in
		// collectNewChildDescriptors.
		boolean qualify =
			childFeature == JmodelPackage.Literals.PATH_PRESENTATION__NAME_PRESENTATION ||
			childFeature == JmodelPackage.Literals.PATH_PRESENTATION__STEREOTYPE_PRESENTATIONS ||
			childFeature == JmodelPackage.Literals.PATH_PRESENTATION__CONSTRAINT_PRESENTATIONS ||
			childFeature == JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// The selection argument is used only on this path; the qualified label ignores it.
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
