/*
 * Supplies the EMF edit-framework behaviour for activity parameter node presentations in the
 * editor: property sheet entries, tree children, icon and label text, viewer refresh events, the
 * create-child menu and the text of its entries. Property descriptors and children features are
 * built lazily on first request, each by letting ObjectNodePresentationItemProvider fill the
 * inherited list and then appending this class's entries, so later calls reuse the cached lists.
 * Notifications first pass through updateChildren and are then either turned into a viewer label
 * or content refresh here or handed to the superclass. Detaching a child that is an EModelElement
 * also updates the frame annotations of the owner's diagram frame. Setting a Point2 value on a
 * framed UML diagram replaces the point with one computed against that frame before the superclass
 * builds the set command.
 */
package net.dalvavo.jmodel.provider;

import app.editing.DiagramLookup;
import validation.FrameUtils;

import java.util.Collection;
import java.util.List;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.ActivityParameterNodePresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UMLDiagram;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Extends the inherited object-node presentation behaviour rather than replacing it: all overrides
 * except getImage and getText call the superclass implementation. The itemPropertyDescriptors,
 * childrenFeatures and adapterFactory fields used here belong to the superclass chain. One
 * instance caches its descriptor and feature lists, so every object that instance is asked about
 * shares them.
 */
public class ActivityParameterNodePresentationItemProvider extends
		ObjectNodePresentationItemProvider {
	/**
	 * The factory is kept by the superclass. addSwimlaneIndependentDescriptor later casts it to
	 * ComposeableAdapterFactory, so the factory passed here must be of that type, or the first
	 * getPropertyDescriptors call throws ClassCastException.
	 */
	public ActivityParameterNodePresentationItemProvider(
			AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Only the first call builds anything; the object argument matters only then, when it is
	 * passed to the superclass. The resulting order is the superclass descriptors first, then the
	 * swimlane-independent descriptor appended last.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Called for its side effect. The superclass is relied on to leave
			// itemPropertyDescriptors non-null and filled with the inherited entries, because the
			// append that follows adds to that field directly and the list this call returns is
			// not used.
			super.getPropertyDescriptors(object);

			// Runs only inside the null guard, so the descriptor is appended once per provider. A
			// second call to addSwimlaneIndependentDescriptor would add another identical entry to
			// the shared list.
			addSwimlaneIndependentDescriptor(object);
		}
		// The cached field itself is returned, not a copy, so a caller that changes this list
		// changes what every later call returns.
		return itemPropertyDescriptors;
	}

	/**
	 * Builds one descriptor for the SWIMLANE_INDEPENDABLE__SWIMLANE_INDEPENDENT feature and
	 * appends it to itemPropertyDescriptors, which must already exist. In EMF's argument order,
	 * the three flags after the feature are settable true, multi-line false and sort-choices
	 * false, so the sheet shows an editable single-line entry with the boolean value image. The
	 * two trailing nulls give it no category and no filter flags.
	 */
	protected void addSwimlaneIndependentDescriptor(Object object) {
		// The descriptor receives the root adapter factory rather than this provider's own
		// factory, so item providers for the values it shows are looked up through the whole
		// composed factory. The display name and description are localized strings from the
		// resource locator, and the description template is filled with the feature key and the
		// type key.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_SwimlaneIndependable_swimlaneIndependent_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_SwimlaneIndependable_swimlaneIndependent_feature", "_UI_SwimlaneIndependable_type"), //$NON-NLS-1$ //$NON-NLS-2$
						JmodelPackage.FeatureIds.SWIMLANE_INDEPENDABLE__SWIMLANE_INDEPENDENT, true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * Built lazily in the same way as the property descriptors: the list is created once per
	 * provider and reused, so the object argument only matters on the first call.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(
			Object object) {
		if (childrenFeatures == null) {
			// Relied on to create childrenFeatures and fill it with the inherited features. The
			// three adds below then append this class's features after them, so the inherited
			// features come first in iteration order.
			super.getChildrenFeatures(object);
			// The contained, incoming and outgoing features are appended in that order; EMF's
			// default getChildren gathers children feature by feature in list order. Each add runs
			// once because of the null guard, and repeating them would list the same feature
			// twice.
			childrenFeatures.add(JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS);
			childrenFeatures.add(JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS);
			childrenFeatures.add(JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS);
		}
		// As with the property descriptors, the returned list is the cached field itself, so
		// changes made by a caller persist across calls.
		return childrenFeatures;
	}

	/**
	 * Delegates unchanged, so the feature chosen for a child is whatever the inherited lookup
	 * picks from getChildrenFeatures. With EMF's default ItemProviderAdapter lookup, the first
	 * feature in list order that accepts the child wins, which makes the order of the adds above
	 * significant.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * Loads the base icon through the resource locator by its path and passes it to overlayImage,
	 * which lets the inherited logic decorate that icon for this particular object. The same base
	 * path is used for every activity parameter node presentation.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object,
				getImage("dalvavo/ActivityParameterNodePresentation.png")); //$NON-NLS-1$
	}

	/**
	 * Builds the label from the localized type name followed by the presentation's name. Example:
	 * a presentation named "amount" gives the type string, a space, then "amount". A null or empty
	 * name gives the type string alone, with no trailing space.
	 */
	@Override
	public String getText(Object object) {
		// Because of this cast, the provider only handles ActivityParameterNodePresentation
		// objects; any other object passed in throws ClassCastException before a label is built.
		String label = ((ActivityParameterNodePresentation) object).getName();
		// Both branches look up the same type key. The length check catches an empty name that a
		// null check alone would miss; without it, the empty name would produce the type string
		// followed by a lone space.
		return label == null || label.length() == 0 ? getString("_UI_ActivityParameterNodePresentation_type") : //$NON-NLS-1$
				getString("_UI_ActivityParameterNodePresentation_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Routes model change events to viewers. Every notification first goes through updateChildren,
	 * and then exactly one of two outcomes follows: a viewer notification fired here for the
	 * listed feature IDs, or the superclass handling for all other IDs.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch and before its early returns, so children state is updated for
		// every notification, including those handled entirely in this method.
		updateChildren(notification);

		// getFeatureID is asked relative to ActivityParameterNodePresentation, so the case labels
		// are feature IDs in that class's numbering. An ID that is not listed leaves the switch
		// and continues to the superclass.
		switch (notification
				.getFeatureID(ActivityParameterNodePresentation.class)) {
		// For this ID the ViewerNotification flags are content refresh false and label update
		// true, so viewers redraw the notifier's label without re-reading its children.
		case 105:
			// label update only
			fireNotifyChanged(new ViewerNotification(notification,
					notification.getNotifier(), false, true));
			// Returning here means the superclass never sees this notification, so any handling it
			// would add for the same feature is skipped.
			return;
		// These three IDs share one branch. Each fires a content refresh without a label update on
		// the notifier, so viewers re-read its children but keep the current label.
		case 106:
		case 107:
		case 108:
			// content update for the child features
			fireNotifyChanged(new ViewerNotification(notification,
					notification.getNotifier(), true, false));
			// As in the label case, returning keeps these notifications from also reaching the
			// superclass.
			return;
		}
		// Every feature ID not matched above takes the inherited handling, which decides whether
		// and how viewers are told.
		super.notifyChanged(notification);
	}

	/**
	 * Fills the create-child menu. The superclass adds its descriptors first; then this method
	 * adds one descriptor per child type for each of this class's contained, incoming and outgoing
	 * features. Each createChildParameter call pairs a feature with an object newly made by
	 * JmodelFactory, so every call of this method creates a fresh set of child objects.
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection<Object> newChildDescriptors, Object object) {
		// Inherited descriptors go in first, so they come before all of this class's entries in
		// the collection the menu is built from.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Child types offered under the contained-elements feature. This list is longer than the
		// incoming and outgoing lists: types such as NodePresentation, NotePresentation,
		// GatePresentation and HeaderCellPresentation are offered only here.
		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createAcceptTimeEventActionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createActionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createActivityPartitionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createActivityFinalNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createArtifactPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createAssociationPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createActivityNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createCallBehaviorActionPresentation()));

		// The presentation's own type is among the offered children, so one activity parameter
		// node presentation can be created under another. The incoming and outgoing lists below do
		// the same.
		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createActivityParameterNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createAssociationClassPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createChoicePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createCombinedFragmentPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createClassifierPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createComponentPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createConnectorPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createControlFlowPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createCommunicationMessagePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createDecisionNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createDependencyPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createComponentInstancePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createControlNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createEnumerationPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createDataTypePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createExtendPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createDeepHistoryPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createFlowFinalNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createForkNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createGeneralizationPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createImagePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createIncludePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createInitialNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createInputPinPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createInteractionUsePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createEntryPointPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createJoinNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createLifelinePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createLinePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createMergeNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createExecutableNodePresentation()));

		// Only the contained-elements feature offers this type; the incoming and outgoing lists
		// skip it.
		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createNotePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createNoteAnchorPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createObjectFlowPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createObjectNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createExecutionSpecificationPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createOutputPinPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createPackagePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createPartPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createPortPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createExitPointPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createFilledTransparentRectPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createRealizationPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createFinalStatePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createForkPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createSendSignalActionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createAcceptEventActionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createStatePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createStateInvariantPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createFramePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createGatePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createTextPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createHeaderCellPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createTransitionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createUsagePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createUseCasePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createInitialStatePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createInstancePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createInstanceSpecificationPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createInteractionFragmentPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createJoinPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createGroupPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createJunctionPointPresentation()));

		// Last of the contained entries. The same types reappear under the incoming and outgoing
		// features below, so one child type can produce up to three menu entries, which
		// getCreateChildText tells apart by naming the feature.
		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS,
						JmodelFactory.INSTANCE.createLabelPresentation()));

		// Child types offered under the incoming-elements feature. The order here differs from the
		// contained list, and it is the order in which these entries reach the collection.
		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createActionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createActivityPartitionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createAcceptTimeEventActionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createArtifactPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createAssociationPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createActivityFinalNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createCallBehaviorActionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createActivityNodePresentation()));

		// The presentation's own type is offered again, this time under the incoming feature.
		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createActivityParameterNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createAssociationClassPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createCombinedFragmentPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createChoicePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createComponentPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createConnectorPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createControlFlowPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createClassifierPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createDecisionNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createDependencyPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createCommunicationMessagePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createComponentInstancePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createEnumerationPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createControlNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createExtendPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createDataTypePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createFlowFinalNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createForkNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createGeneralizationPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createImagePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createInputPinPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createDeepHistoryPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createJoinNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createLifelinePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createLinePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createMergeNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createEntryPointPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createNoteAnchorPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createObjectFlowPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createObjectNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createExecutableNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createOutputPinPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createPackagePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createPortPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createExitPointPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createFinalStatePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createRealizationPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createForkPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createFramePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createSendSignalActionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createAcceptEventActionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createStatePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createStateInvariantPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createInitialNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createInitialStatePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createTextPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createInstancePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createTransitionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createUsagePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createUseCasePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createInstanceSpecificationPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createInteractionUsePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createJoinPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createJunctionPointPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createGroupPresentation()));

		// Last of the incoming entries. Each feature's list is written out separately, so a type
		// added to one list is not offered under the other features unless it is added there too.
		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS,
						JmodelFactory.INSTANCE.createLabelPresentation()));

		// Child types offered under the outgoing-elements feature. The entries name the same types
		// in the same order as the incoming list, so those two menus list their types identically.
		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createActionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createActivityPartitionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createAcceptTimeEventActionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createArtifactPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createAssociationPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createActivityFinalNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createCallBehaviorActionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createActivityNodePresentation()));

		// The presentation's own type is offered under the outgoing feature as well, matching the
		// contained and incoming lists.
		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createActivityParameterNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createAssociationClassPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createCombinedFragmentPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createChoicePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createComponentPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createConnectorPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createControlFlowPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createClassifierPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createDecisionNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createDependencyPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createCommunicationMessagePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createComponentInstancePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createEnumerationPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createControlNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createExtendPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createDataTypePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createFlowFinalNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createForkNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createGeneralizationPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createImagePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createInputPinPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createDeepHistoryPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createJoinNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createLifelinePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createLinePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createMergeNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createEntryPointPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createNoteAnchorPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createObjectFlowPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createObjectNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createExecutableNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createOutputPinPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createPackagePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createPortPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createExitPointPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createFinalStatePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createRealizationPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createForkPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createFramePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createSendSignalActionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createAcceptEventActionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createStatePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createStateInvariantPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createInitialNodePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createInitialStatePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createTextPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createInstancePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createTransitionPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createUsagePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createUseCasePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createInstanceSpecificationPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createInteractionUsePresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createJoinPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createJunctionPointPresentation()));

		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createGroupPresentation()));

		// Last descriptor added. Keeping the incoming and outgoing lists identical depends on
		// editing both of them whenever one changes.
		newChildDescriptors
				.add(createChildParameter(
						JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS,
						JmodelFactory.INSTANCE.createLabelPresentation()));
	}

	/**
	 * Builds the menu text for creating a child. For the six listed features, the text names the
	 * child type, the feature and the owner's type, because the same child type is offered under
	 * several features and the type alone would not tell the entries apart. All other features use
	 * the superclass text.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature,
			Object child, Collection<?> selection) {
		// The feature and child are used exactly as passed, with no unwrapping, so the comparison
		// below sees the object the caller gave.
		Object childFeature = feature;
		Object childObject = child;

		// Matched by reference against three generic presentation features and this class's three
		// features. Example: with this class's outgoing feature and a new ActionPresentation
		// child, qualify is true, and the text is built from the ActionPresentation type text, the
		// outgoing feature's text and the owner's type text.
		boolean qualify = childFeature == JmodelPackage.FeatureIds.PRESENTATION__CONTAINED_ELEMENTS
				|| childFeature == JmodelPackage.FeatureIds.PRESENTATION__INCOMING_ELEMENTS
				|| childFeature == JmodelPackage.FeatureIds.PRESENTATION__OUTGOING_ELEMENTS
				|| childFeature == JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__CONTAINED_ELEMENTS
				|| childFeature == JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__INCOMING_ELEMENTS
				|| childFeature == JmodelPackage.FeatureIds.ACTIVITY_PARAMETER_NODE_PRESENTATION__OUTGOING_ELEMENTS;

		// The selection argument is not used in this branch; only the superclass path receives it.
		if (qualify) {
			return getString(
					"_UI_CreateChild_text2", //$NON-NLS-1$
					new Object[] { getTypeText(childObject), getFeatureText(childFeature),
							getTypeText(owner) });
		}
		// Features not in the list above take the inherited text. So does any feature object that
		// is equal to a listed one but not the same reference.
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Removes a child and then, when the child is an EModelElement, updates the frame annotations
	 * of the owner's diagram frame for that child. The superclass detach runs first, so the
	 * annotations are set after the child has left the owner.
	 */
	@Override
	public void detachElement(EditingDomain domain, Object owner, Object child) {
		super.detachElement(domain, owner, child);
		// Children that are not EModelElements are detached without frame bookkeeping, and the
		// owner is not cast in that case.
		if (child instanceof EModelElement) {
			// Reached only for EModelElement children. The owner must then be an
			// ActivityParameterNodePresentation, or the cast throws ClassCastException after the
			// detach has already happened.
			ActivityParameterNodePresentation pres = ((ActivityParameterNodePresentation) owner);
			// The frame is found from the owner's diagram, not from the child, so an owner whose
			// diagram has no frame skips the annotation step.
			FramePresentation fp = FrameUtils.getFramePresentation(pres.getDiagram());
			if (fp != null) {
				// Receives the frame, the owner and the detached child together, and is called
				// once for each detached EModelElement.
				FrameUtils.setFrameAnnotations(fp, pres, (EModelElement) child);
			}
		}
	}

	/**
	 * Runs when a presentation property is being set. If the value is a Point2 and the owner's
	 * UML diagram has a frame, the point is clamped to that frame before the command is built. In
	 * every other case the value reaches the superclass unchanged.
	 */
	@Override
	protected Command createPresentationSetCommand(EditingDomain domain,
			Object owner, EObject feature, Object child, Object value) {
		// The owner's diagram is cast to UMLDiagram before the value is checked, so a non-null
		// diagram of another type throws ClassCastException even when the value is not a Point2. A
		// null diagram leaves the value untouched.
		UMLDiagram uml = (UMLDiagram) DiagramLookup.getDiagram(owner);
		// Only Point2 values get position handling. Every other kind of value, including null,
		// skips the frame lookup entirely.
		if (uml != null && value instanceof Point2) {
			// Looked up only when both conditions hold, and from the same UML diagram found above.
			FramePresentation fp = FrameUtils.getFramePresentation(uml);
			// With no frame found, the requested point is used as given.
			if (fp != null) {
				// The feature argument is cast here, not the owner, so with a Point2 value and a
				// framed diagram, the feature passed in must be an
				// ActivityParameterNodePresentation.
				ActivityParameterNodePresentation pres = (ActivityParameterNodePresentation) feature;
				// Cannot fail, because the instanceof check above has already confirmed the type.
				Point2 vp = (Point2) value;
				// keep the requested position within the diagram frame
				Point2 ap = (Point2) FrameUtils.computeFramePosition(fp, pres, vp);

				// The value is replaced rather than passed alongside, so the superclass builds its
				// command from the clamped point and never sees the unclamped one.
				value = ap;
			}
		}

		// The superclass receives the original domain, owner, feature and child; only value may
		// have been replaced by the frame-computed point.
		return super.createPresentationSetCommand(domain, owner, feature,
				child, value);
	}

}
