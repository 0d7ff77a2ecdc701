/*
 * Adapts path presentation model objects to the EMF.Edit framework so that trees, property sheets
 * and menus can show and edit them. Property descriptors and children features are built on the
 * first request and cached in inherited fields, so later calls return the same lists without
 * rebuilding them. Model changes arrive through notifyChanged, which first brings the cached
 * children up to date and then forwards a viewer notification whose refresh kind depends on which
 * feature changed. Create-child menus draw on collectNewChildDescriptors, and getCreateChildText
 * qualifies the labels for types that can go under more than one containment feature. During
 * copying, createInitializeCopyCommand records the copy of an edge whose source or target was not
 * copied along with it.
 */
package net.dalvavo.jmodel.provider;

import app.editing.CopySupport;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.PathPresentation;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Extends the shared presentation item provider. Each list-building override here calls up to it
 * before adding anything, so inherited descriptors, children features and child options always
 * come before the path-specific ones, while notifyChanged does the reverse and calls up only for
 * features it does not handle itself.
 */
public class PathPresentationItemProvider extends JomtPresentationItemProvider {
	/**
	 * The adapter factory is passed up unchanged. The add methods below cast it to
	 * ComposeableAdapterFactory to reach the root factory, so a factory of any other kind makes
	 * them fail with a ClassCastException when the property descriptors are first built.
	 */
	public PathPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Returns the property descriptors shown for a path presentation: the inherited ones first,
	 * then the Edge source and target, then the features of the path itself, in the order the add
	 * calls below run.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built only once. The inherited field stays null until the first call, and
		// after that the cached list is returned as it is, so the object argument only affects the
		// first build and never a later one.
		if (itemPropertyDescriptors == null) {
			// The super call creates the list and fills it with the inherited descriptors. The add
			// methods below depend on that, because they append to the field directly and never
			// check it for null.
			super.getPropertyDescriptors(object);

			// The order of these calls is the order of the returned list. Moving a call changes
			// where that property appears, and dropping one removes the property from every path
			// presentation, because the list is cached.
			addEdgeSourceFeatureDescriptor(object);
			addEdgeTargetFeatureDescriptor(object);
			addPointsPropertyDescriptor(object);
			addDefaultStereotypePntPropertyDescriptor(object);
			addDefaultNamePntPropertyDescriptor(object);
			addAllPointsPropertyDescriptor(object);
			addOuterPointsPropertyDescriptor(object);
			addMiddlePntPropertyDescriptor(object);
			addMiddlePntsStartEndPropertyDescriptor(object);
			addDefaultConstraintPntPropertyDescriptor(object);
		}
		// After the first call this is the same cached list, including the path descriptors
		// appended above.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Edge source feature.
	 */
	protected void addEdgeSourceFeatureDescriptor(Object object) {
		// The display name and description come from resource keys. In the description call, the
		// feature key and the Edge type key are looked up first and then put into the shared
		// description pattern. The three false flags make the source read-only, single-line and
		// unsorted, and the null image, category and filter flags leave those settings at their
		// defaults. The feature comes from the DI package, which is why the description names the
		// Edge type and not the path type.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Edge_source_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Edge_source_feature", "_UI_Edge_type"),
				DIPackage.Literals.EDGE__SOURCE,
				false,
				false,
				false,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Edge target feature.
	 */
	protected void addEdgeTargetFeatureDescriptor(Object object) {
		// Set up like the source descriptor: read-only, with no static image and no category. It
		// is keyed to the Edge target feature, so the property sheet shows both ends of the edge
		// with the same settings.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Edge_target_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Edge_target_feature", "_UI_Edge_type"),
				DIPackage.Literals.EDGE__TARGET,
				false,
				false,
				false,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Points feature.
	 */
	protected void addPointsPropertyDescriptor(Object object) {
		// Points is the only descriptor added in this file whose settable flag is true. The
		// property sheet therefore lets users edit it, while every other path property added here
		// is display-only. GENERIC_VALUE_IMAGE asks for the generic value icon next to the shown
		// value.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PathPresentation_points_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PathPresentation_points_feature", "_UI_PathPresentation_type"),
				JmodelPackage.Literals.PATH_PRESENTATION__POINTS,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Default Stereotype Pnt feature.
	 */
	protected void addDefaultStereotypePntPropertyDescriptor(Object object) {
		// Read-only, like every path property here except points. The feature key and the
		// PathPresentation type key are resolved through the resource locator and filled into the
		// shared description pattern, so renaming either key means changing the properties file
		// too.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PathPresentation_defaultStereotypePnt_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PathPresentation_defaultStereotypePnt_feature", "_UI_PathPresentation_type"),
				JmodelPackage.Literals.PATH_PRESENTATION__DEFAULT_STEREOTYPE_PNT,
				false,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Default Name Pnt feature.
	 */
	protected void addDefaultNamePntPropertyDescriptor(Object object) {
		// Same settings as the default stereotype descriptor, keyed to the default name feature of
		// the path.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PathPresentation_defaultNamePnt_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PathPresentation_defaultNamePnt_feature", "_UI_PathPresentation_type"),
				JmodelPackage.Literals.PATH_PRESENTATION__DEFAULT_NAME_PNT,
				false,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the All Points feature.
	 */
	protected void addAllPointsPropertyDescriptor(Object object) {
		// Read-only, with the generic value icon. No category is given, so the property sheet does
		// not group it with the other point properties.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PathPresentation_allPoints_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PathPresentation_allPoints_feature", "_UI_PathPresentation_type"),
				JmodelPackage.Literals.PATH_PRESENTATION__ALL_POINTS,
				false,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Outer Points feature.
	 */
	protected void addOuterPointsPropertyDescriptor(Object object) {
		// Keyed to the outer points feature, with the same read-only settings as all points.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PathPresentation_outerPoints_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PathPresentation_outerPoints_feature", "_UI_PathPresentation_type"),
				JmodelPackage.Literals.PATH_PRESENTATION__OUTER_POINTS,
				false,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Middle Pnt feature.
	 */
	protected void addMiddlePntPropertyDescriptor(Object object) {
		// Exposes the middle point as a read-only value with the generic value icon.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PathPresentation_middlePnt_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PathPresentation_middlePnt_feature", "_UI_PathPresentation_type"),
				JmodelPackage.Literals.PATH_PRESENTATION__MIDDLE_PNT,
				false,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Middle Pnts Start End feature.
	 */
	protected void addMiddlePntsStartEndPropertyDescriptor(Object object) {
		// Read-only descriptor for the middle points between start and end. It has no choice
		// sorting and no filter flags, so the descriptor does not hide it from any view.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PathPresentation_middlePntsStartEnd_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PathPresentation_middlePntsStartEnd_feature", "_UI_PathPresentation_type"),
				JmodelPackage.Literals.PATH_PRESENTATION__MIDDLE_PNTS_START_END,
				false,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Default Constraint Pnt feature.
	 */
	protected void addDefaultConstraintPntPropertyDescriptor(Object object) {
		// Added last, so it appears after every other path property in the list that
		// getPropertyDescriptors returns.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PathPresentation_defaultConstraintPnt_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PathPresentation_defaultConstraintPnt_feature", "_UI_PathPresentation_type"),
				JmodelPackage.Literals.PATH_PRESENTATION__DEFAULT_CONSTRAINT_PNT,
				false,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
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
		// Uses the same lazy caching as the property descriptors: the first call creates the list
		// through super, adds the inherited features, and then appends the four below. Later calls
		// skip the block.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// Waypoints are held in the Edge package feature, not in a path feature. The order of
			// these adds decides the order in which the groups of children appear in getChildren,
			// with waypoints first.
			childrenFeatures.add(DIPackage.Literals.EDGE__WAYPOINT);
			// These three path containment features are the same three that
			// collectNewChildDescriptors fills and getCreateChildText qualifies. A feature added
			// here without matching child descriptors gets no create-child menu entries.
			childrenFeatures.add(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS);
			childrenFeatures.add(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS);
			childrenFeatures.add(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS);
		}
		return childrenFeatures;
	}

	/**
	 * Leaves the choice of feature for a given child to the inherited lookup, which works over the
	 * children features listed above.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Passes both arguments through unchanged.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns PathPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		// The icon path is resolved through the resource locator, and the result goes through
		// overlayImage, which may decorate it before it is returned to the viewer.
		return overlayImage(object, getImage("dalvavo/PathPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The object is cast without a check, so only PathPresentation objects may be passed in.
		// Anything else throws a ClassCastException.
		String label = ((PathPresentation)object).getName();
		// A null name and an empty name both fall back to the bare type label. Otherwise the name
		// comes after the type label and one space, so a path named flowA reads as the type label,
		// a space, and then flowA.
		return label == null || label.length() == 0 ?
			getString("_UI_PathPresentation_type") :
			getString("_UI_PathPresentation_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs first so that any cached child lists already match the model by the time viewers
		// react to the notification fired below.
		updateChildren(notification);

		// The feature ID is taken relative to PathPresentation, so features it inherits map into
		// the same numbering. Each matched case returns at once, so the superclass only sees
		// notifications for features not listed here.
		switch (notification.getFeatureID(PathPresentation.class)) {
			// These four cases request a content refresh without a label update. Viewers then
			// reload the children of the notifier but keep its current text and icon.
			case 56:
			case 58:
			case 65:
			case 67:
				// The notifier is passed as the element to refresh, so only that object and not
				// its parent is updated in the viewer.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			// These eight cases request a label update without a content refresh. Viewers redraw
			// the text and icon of the notifier and do not reload its children. For example, a
			// notification with ID 57 takes this branch.
			case 57:
			case 59:
			case 60:
			case 61:
			case 62:
			case 63:
			case 64:
			case 66:
				// The flags are the reverse of the branch above: false for content and true for
				// label.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Any feature not matched above, including the ones the superclass defines, goes to the
		// inherited handling, which decides whether viewers are told about it.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited child options are collected first, so menus list them before the path-specific
		// ones added below.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Waypoints get a single option: a new Point from the DC factory. It is the only child in
		// this method that is created by a factory other than the jmodel one.
		newChildDescriptors.add
			(createChildParameter
				(DIPackage.Literals.EDGE__WAYPOINT,
				 DCFactory.eINSTANCE.createPoint()));

		// The PATH_ELEMENTS block offers 64 presentation types. Each is a new instance that the
		// jmodel factory makes every time this method runs, so the descriptors from two calls
		// never share a child object.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createAcceptEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createActivityFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createClassifierPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createCombinedFragmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createDeepHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createForkNodePresentation()));

		// Fork and ForkNode come from separate factory methods and each gets its own entry here,
		// as do Join and JoinNode further down.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInitialNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInitialStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createJunctionPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createNodeInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createNotePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createObjectNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPartPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createTextPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS,
				 JmodelFactory.eINSTANCE.createUseCasePresentation()));

		// OUTER_ELEMENTS gets the same 64 types in the same order as the block above, so the menu
		// offers identical choices for the two features.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createAcceptEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createActivityFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createClassifierPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createCombinedFragmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createDeepHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createForkNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInitialNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInitialStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createJunctionPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createNodeInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createNotePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createObjectNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPartPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createTextPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS,
				 JmodelFactory.eINSTANCE.createUseCasePresentation()));

		// PATH_CONTAINED_ELEMENTS repeats the list a third time. That brings the total added in
		// this method to 193 descriptors: one waypoint plus three times 64.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createAcceptEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createActivityFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createClassifierPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createCombinedFragmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createDeepHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createForkNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInitialNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInitialStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createJunctionPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createNodeInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createNotePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createObjectNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPartPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createTextPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS,
				 JmodelFactory.eINSTANCE.createUseCasePresentation()));
	}

	/**
	 * This returns the create-child label, qualified with the feature and owner for the
	 * path element features.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		// Local copies of the parameters. The qualification test below compares the feature by
		// identity with the package literals.
		Object childFeature = feature;
		Object childObject = child;

		// Qualification is needed because each of the 64 types appears under all three features. A
		// plain type name in the menu would not tell those entries apart, whereas waypoint entries
		// are unique and need no qualifier.
		boolean qualify =
			childFeature == JmodelPackage.Literals.PATH_PRESENTATION__PATH_ELEMENTS ||
			childFeature == JmodelPackage.Literals.PATH_PRESENTATION__OUTER_ELEMENTS ||
			childFeature == JmodelPackage.Literals.PATH_PRESENTATION__PATH_CONTAINED_ELEMENTS;

		if (qualify) {
			// The pattern receives the child type, the feature name and the owner type, in that
			// order. For example, an action presentation offered under OUTER_ELEMENTS gets its own
			// type text, then the outer elements feature text, then the type text of this path.
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// Waypoints and inherited features fall through to the default create-child label.
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Hands the copy of the edge to the application's copy helper when the edge check fails.
	 */
	@Override
	protected Command createInitializeCopyCommand(EditingDomain domain, EObject owner, CopyCommand.Helper helper) {
		// The instanceof test runs first and short-circuits, so the cast to Edge and the edge
		// check happen only for tracking helpers. With any other helper nothing is recorded.
		// getCopy returns the copy already made for this owner, and that copy is what gets marked.
		if ((helper instanceof CopySupport.TrackingHelper)
				&& !isEdgeCopyable((Edge)owner, helper)) {
			((CopySupport.TrackingHelper)helper).addIncompleteCopy(helper.getCopy(owner));
		}
		// The inherited initialize command is returned in both branches, so an edge with a missing
		// end is still copied. The recording above only marks its copy for the tracking helper.
		return super.createInitializeCopyCommand(domain, owner, helper);
	}

	/**
	 * Whether the copy of the edge is complete: both ends of the edge are copied with it.
	 */
	protected boolean isEdgeCopyable(Edge edge, CopyCommand.Helper helper) {
		// Both ends must be keys in the helper's map from originals to copies. For example,
		// copying an edge together with its source node but not its target makes the second test
		// false, so the caller records the edge copy as incomplete.
		return helper.containsKey(edge.getSource()) && helper.containsKey(edge.getTarget());
	}
}
