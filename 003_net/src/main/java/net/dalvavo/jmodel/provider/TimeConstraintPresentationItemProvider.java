/*
 * Adapts time-constraint presentation objects for EMF-based editors: it supplies their label text
 * and icon, two extra property sheet entries, the child features shown in tree views, and the
 * children that can be created under them. getPropertyDescriptors and getChildrenFeatures build
 * their lists once, on the first call, after the superclass has filled them, so inherited entries
 * come first and the cached list is reused for every later object. notifyChanged turns model
 * changes into viewer notifications. collectNewChildDescriptors offers a bounds object plus one
 * template of each listed presentation type under the children feature.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.TimeConstraintPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * The list-building overrides below each call this superclass first and append to what it
 * produced, so inherited entries keep their place at the front.
 */
public class TimeConstraintPresentationItemProvider
	extends JomtPresentationItemProvider
	 {
	/**
	 * The adapter factory is held by the inherited code; the descriptor methods cast it to
	 * ComposeableAdapterFactory, so a factory of any other kind makes building the property list
	 * throw ClassCastException.
	 */
	public TimeConstraintPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The null check makes the list lazy and shared across all objects this provider serves: on
	 * the first call the superclass creates and fills itemPropertyDescriptors, then the two
	 * entries are appended; later calls return the cached list, so the object argument only
	 * matters for the first build. Calling the add methods before super would find the list still
	 * null.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// The message-presentation entry is added before the points entry, so it sits earlier
			// in the returned list.
			addMessagePresentationPropertyDescriptor(object);
			addPointsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Adds the message-presentation entry as settable, single-line and with sorted choices, with
	 * no static image, category or filter flags. Its description is the generic description
	 * pattern filled with the resolved feature label and type label; the root adapter factory is
	 * passed so labels for the offered values come from the whole composed factory, not just this
	 * one.
	 */
	protected void addMessagePresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_TimeConstraintPresentation_messagePresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_TimeConstraintPresentation_messagePresentation_feature", "_UI_TimeConstraintPresentation_type"),
				 JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__MESSAGE_PRESENTATION,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * Follows the message-presentation entry except that choices are left unsorted and the generic
	 * value image is shown beside the entry.
	 */
	protected void addPointsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_TimeConstraintPresentation_points_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_TimeConstraintPresentation_points_feature", "_UI_TimeConstraintPresentation_type"),
				 JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__POINTS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Built once in the same way as the property list: the superclass creates childrenFeatures,
	 * then the bounds feature and the children feature are appended in that order. Both features
	 * also receive templates in collectNewChildDescriptors, so their contents can be shown in
	 * trees and created from menus.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			// Must run before the two additions, because it is the call that creates
			// childrenFeatures while it is still null.
			super.getChildrenFeatures(object);
			childrenFeatures.add(DIPackage.Literals.SHAPE__BOUNDS);
			childrenFeatures.add(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN);
		}
		return childrenFeatures;
	}

	/**
	 * Delegates unchanged; the inherited lookup walks the features from getChildrenFeatures, so a
	 * child that fits more than one of them is tied to the earliest in that list.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * The icon is loaded from this resource path and then handed to overlayImage, which may
	 * decorate it for the given object.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/TimeConstraintPresentation.png"));
	}

	/**
	 * The object must be a TimeConstraintPresentation, or the cast throws. A null or empty name
	 * gives just the type label; a name such as t1 gives the type label, one space, then t1.
	 */
	@Override
	public String getText(Object object) {
		String name = ((TimeConstraintPresentation)object).getName();
		return name == null || name.length() == 0 ?
			getString("_UI_TimeConstraintPresentation_type") :
			getString("_UI_TimeConstraintPresentation_type") + " " + name;
	}

	/**
	 * updateChildren runs first so the inherited child bookkeeping is current before any viewer is
	 * told. getFeatureID resolves the changed feature relative to TimeConstraintPresentation, and
	 * the switch turns selected IDs into viewer notifications aimed at the notifier; each matched
	 * case returns early, so the superclass never sees those changes.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(TimeConstraintPresentation.class)) {
			// IDs 54 and 56 share a branch: the third ViewerNotification argument asks for the
			// notifier's content to be refreshed, the fourth leaves its label as it is.
			case 54:
			case 56:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			// ID 57 is the reverse: only the label is updated and the content is not refreshed.
			case 57:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Every other ID, including the value returned for a feature that does not belong to this
		// class, is left to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * Gathers create-child choices after the inherited ones: a new Bounds for the bounds feature,
	 * then one new presentation of each listed type for the children feature. The factories build
	 * fresh objects on every call, so templates are never shared between two gatherings of
	 * choices.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// The only template for the bounds feature, matching the bounds entry added in
		// getChildrenFeatures.
		newChildDescriptors.add
			(createChildParameter
				(DIPackage.Literals.SHAPE__BOUNDS,
				 DCFactory.eINSTANCE.createBounds()));

		// From here every entry targets the children feature and the types run in alphabetical
		// order of their names; TransitionPresentationItemProvider offers the same types under its
		// own children feature.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createAcceptEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createActivityFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createClassifierPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createCombinedFragmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createDeepHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createForkNodePresentation()));

		// ForkNodePresentation and ForkPresentation are distinct types and each gets its own
		// template; the same holds for JoinNodePresentation and JoinPresentation.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createInitialNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createInitialStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createJunctionPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createNodeInstancePresentation()));

		// NodeInstancePresentation precedes NodePresentation here because the ordering follows the
		// full type name.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createNotePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createObjectNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createPartPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createTextPresentation()));

		// Last template in the list; a presentation type is only offered under this feature if it
		// has an entry here.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.createUseCasePresentation()));
	}

}
