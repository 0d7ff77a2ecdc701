/*
 * Adapts CombinedFragmentPresentation objects for EMF editing views: it supplies property-sheet
 * descriptors, the tree children feature, the label and icon, viewer refreshes on model change,
 * the new-child menu entries, and rules for pruning a working set before a command runs.
 * Descriptor and children-feature lists are built lazily on first request and cached in inherited
 * fields, with the superclass entries placed first. Model notifications first pass through
 * updateChildren, then certain feature ids become content or label refreshes, and every other id
 * is handed to the superclass. The two removal hooks take this presentation out of a caller's set
 * and always run the superclass rule as well, while the set-command hook rewrites Point2 values
 * before building the command.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.CombinedFragmentPresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.PresentationUtils2;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.Lifeline;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.CombinedFragmentPresentation} object.
 */
public class CombinedFragmentPresentationItemProvider
	extends LabelPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public CombinedFragmentPresentationItemProvider(AdapterFactory adapterFactory) {
		// The superclass keeps this factory, and each descriptor method below casts it to
		// ComposeableAdapterFactory to reach the root factory. A factory of any other type
		// therefore fails with a ClassCastException the first time the property descriptors are
		// requested, not here.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built once per adapter and then reused, so the object passed on later calls
		// has no effect on what is returned. The descriptors describe features, not values, so one
		// list serves every object this adapter handles.
		if (itemPropertyDescriptors == null) {
			// This must run first: the superclass creates the itemPropertyDescriptors list and
			// fills in the inherited descriptors, so the add calls below would hit a null list
			// without it, and the inherited rows come before this type's rows.
			super.getPropertyDescriptors(object);

			// The order of these calls sets the order of the entries in the returned list.
			// Inserting or moving a call changes the position of every later entry.
			addCoveredsPropertyDescriptor(object);
			addOffsetStringPropertyDescriptor(object);
			addOperandOffsetsPropertyDescriptor(object);
			addAllChildPresentationsPropertyDescriptor(object);
			addLowestMessagePropertyDescriptor(object);
			addTopestMessagePropertyDescriptor(object);
			addAllAboveMessagesPropertyDescriptor(object);
			addAllBelowMessagesPropertyDescriptor(object);
			addAboveFragmentsPropertyDescriptor(object);
			addBelowFragmentsPropertyDescriptor(object);
			addMsgClosest2TopOfLifelinePropertyDescriptor(object);
			addClosestAboveMessagePropertyDescriptor(object);
			addOffset2ClosestAboveMessagePropertyDescriptor(object);
			addAllOwnedFragmentsPropertyDescriptor(object);
			addAllOwnedFragmentsRecursivelyPropertyDescriptor(object);
			addAllOwnedMessagesPropertyDescriptor(object);
			addParentCombinedFragmentPropertyDescriptor(object);
			addDefaultMinHeightPropertyDescriptor(object);
			addDefaultMinWidthPropertyDescriptor(object);
		}
		// This returns the cached list itself, not a copy, so anything a caller adds to or removes
		// from it persists for all later requests on this adapter.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Covereds feature.
	 */
	protected void addCoveredsPropertyDescriptor(Object object) {
		// Only this descriptor and the Operand Offsets descriptor pass true for the settable flag,
		// so this is one of two rows a user can edit. Its sort-choices flag is also true, so the
		// selectable values are shown in sorted order. Its label keys come from the
		// InteractionFragmentPresentation entries and not the CombinedFragmentPresentation ones,
		// because the feature is inherited from that type.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InteractionFragmentPresentation_covereds_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InteractionFragmentPresentation_covereds_feature", "_UI_InteractionFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.INTERACTION_FRAGMENT_PRESENTATION__COVEREDS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Offset String feature.
	 */
	protected void addOffsetStringPropertyDescriptor(Object object) {
		// The settable flag is false, so the value is shown read-only. The description is built by
		// filling the generic description template with the feature key and the type key, and it
		// shows with the generic value icon and no category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_offsetString_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_offsetString_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__OFFSET_STRING,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Operand Offsets feature.
	 */
	protected void addOperandOffsetsPropertyDescriptor(Object object) {
		// This descriptor is editable because the settable flag is true, while the multi-line and
		// sort-choices flags stay false. Like Offset String, it shows with the generic value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_operandOffsets_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_operandOffsets_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__OPERAND_OFFSETS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the All Child Presentations feature.
	 */
	protected void addAllChildPresentationsPropertyDescriptor(Object object) {
		// Read-only, with no static image, so the icon is left to the descriptor's default
		// handling of the value. This pattern of false, false, false and three nulls repeats in
		// most of the following descriptors.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_allChildPresentations_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_allChildPresentations_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__ALL_CHILD_PRESENTATIONS,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Lowest Message feature.
	 */
	protected void addLowestMessagePropertyDescriptor(Object object) {
		// Read-only, with no icon, category or filter flags. The displayed value is whatever the
		// feature yields on the selected presentation, resolved through the root adapter factory.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_lowestMessage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_lowestMessage_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__LOWEST_MESSAGE,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Topest Message feature.
	 */
	protected void addTopestMessagePropertyDescriptor(Object object) {
		// Same shape as the Lowest Message descriptor, pointing at the Topest Message feature with
		// its own label key.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_topestMessage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_topestMessage_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__TOPEST_MESSAGE,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the All Above Messages feature.
	 */
	protected void addAllAboveMessagesPropertyDescriptor(Object object) {
		// Read-only descriptor. Because the description key is formatted with the feature and type
		// keys, renaming either resource key changes both the row label and its tooltip text.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_allAboveMessages_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_allAboveMessages_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__ALL_ABOVE_MESSAGES,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the All Below Messages feature.
	 */
	protected void addAllBelowMessagesPropertyDescriptor(Object object) {
		// Read-only descriptor paired with the All Above Messages one, using the All Below
		// Messages feature id and keys.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_allBelowMessages_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_allBelowMessages_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__ALL_BELOW_MESSAGES,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Above Fragments feature.
	 */
	protected void addAboveFragmentsPropertyDescriptor(Object object) {
		// Read-only descriptor. Editing this value from the property sheet is not possible while
		// the settable flag is false, even if the underlying feature can be changed in code.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_aboveFragments_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_aboveFragments_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__ABOVE_FRAGMENTS,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Below Fragments feature.
	 */
	protected void addBelowFragmentsPropertyDescriptor(Object object) {
		// Read-only descriptor paired with the Above Fragments one, using the Below Fragments
		// feature id and keys.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_belowFragments_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_belowFragments_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__BELOW_FRAGMENTS,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Msg Closest2Top Of Lifeline feature.
	 */
	protected void addMsgClosest2TopOfLifelinePropertyDescriptor(Object object) {
		// Read-only descriptor. The resource key embeds the feature name exactly as it is spelled,
		// so the key and the properties entry must match character for character.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_msgClosest2TopOfLifeline_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_msgClosest2TopOfLifeline_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__MSG_CLOSEST2_TOP_OF_LIFELINE,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Closest Above Message feature.
	 */
	protected void addClosestAboveMessagePropertyDescriptor(Object object) {
		// Read-only descriptor with no static image, using the Closest Above Message feature id
		// and keys.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_closestAboveMessage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_closestAboveMessage_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CLOSEST_ABOVE_MESSAGE,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Offset2Closest Above Message feature.
	 */
	protected void addOffset2ClosestAboveMessagePropertyDescriptor(Object object) {
		// Read-only descriptor using the real-value icon, as do Default Min Height and Default Min
		// Width, which marks the value as a floating-point number in the sheet.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_offset2ClosestAboveMessage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_offset2ClosestAboveMessage_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__OFFSET2_CLOSEST_ABOVE_MESSAGE,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the All Owned Fragments feature.
	 */
	protected void addAllOwnedFragmentsPropertyDescriptor(Object object) {
		// Read-only descriptor for the owned fragments feature. The recursive variant that follows
		// is a separate feature with its own row.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_allOwnedFragments_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_allOwnedFragments_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__ALL_OWNED_FRAGMENTS,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the All Owned Fragments Recursively feature.
	 */
	protected void addAllOwnedFragmentsRecursivelyPropertyDescriptor(Object object) {
		// Read-only descriptor, kept as a separate entry from All Owned Fragments so that both
		// rows appear in the sheet.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_allOwnedFragmentsRecursively_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_allOwnedFragmentsRecursively_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__ALL_OWNED_FRAGMENTS_RECURSIVELY,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the All Owned Messages feature.
	 */
	protected void addAllOwnedMessagesPropertyDescriptor(Object object) {
		// Read-only descriptor using the All Owned Messages feature id and keys, with no icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_allOwnedMessages_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_allOwnedMessages_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__ALL_OWNED_MESSAGES,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Parent Combined Fragment feature.
	 */
	protected void addParentCombinedFragmentPropertyDescriptor(Object object) {
		// Read-only descriptor using the Parent Combined Fragment feature id and keys.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_parentCombinedFragment_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_parentCombinedFragment_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__PARENT_COMBINED_FRAGMENT,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Default Min Height feature.
	 */
	protected void addDefaultMinHeightPropertyDescriptor(Object object) {
		// Read-only descriptor with the real-value icon. Its label key and its description's
		// feature key are the same Default Min Height key.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_defaultMinHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_defaultMinHeight_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__DEFAULT_MIN_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Default Min Width feature.
	 */
	protected void addDefaultMinWidthPropertyDescriptor(Object object) {
		// The last descriptor added, so it is the final row after all inherited rows and the ones
		// above. Read-only with the real-value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CombinedFragmentPresentation_defaultMinWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CombinedFragmentPresentation_defaultMinWidth_feature", "_UI_CombinedFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__DEFAULT_MIN_WIDTH,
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
		// Built lazily in the same way as the property descriptors: the superclass call creates
		// the childrenFeatures list and adds inherited features, and then this type appends its
		// own children feature.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// Adding the Child Presentations feature makes nested presentations show as tree
			// children. It is also the feature that add, remove and move commands resolve to when
			// a child is dropped onto this presentation.
			childrenFeatures.add(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS);
		}
		// The cached list is returned directly and is shared by every later call on this adapter.
		return childrenFeatures;
	}

	/**
	 * This override only delegates, so the choice of feature for a given child is exactly the
	 * superclass's choice.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns CombinedFragmentPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		// The CombinedFragmentPresentation.png icon is looked up through the resource locator and
		// passed to overlayImage, which can add decorations based on the object before returning
		// it.
		return overlayImage(object, getImage("dalvavo/CombinedFragmentPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The cast assumes this adapter is only ever asked about CombinedFragmentPresentation
		// objects; any other type throws a ClassCastException here.
		String label = ((CombinedFragmentPresentation)object).getName();
		// A null or empty name gives just the localized type name; otherwise the name follows it
		// after one space. For example, a presentation named loop1 is shown as the type string, a
		// space and loop1.
		return label == null || label.length() == 0 ?
			getString("_UI_CombinedFragmentPresentation_type") :
			getString("_UI_CombinedFragmentPresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before the viewer is told about the change, so a refreshed
		// viewer sees the new child list.
		updateChildren(notification);

		// The feature id is taken relative to CombinedFragmentPresentation, so the numbers in the
		// cases refer to that class's feature numbering and would shift if features were added to
		// or removed from the model.
		switch (notification.getFeatureID(CombinedFragmentPresentation.class)) {
			// For id 92 the viewer notification requests a content refresh without a label update,
			// which makes the tree re-read this element's children.
			case 92:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				// Each handled case returns at once, so the superclass never sees these ids and no
				// second notification is fired for them.
				return;
			// Ids 93, 94, 104, 109 and 110 share one branch that requests only a label update with
			// no content refresh, so the element's text and icon are redrawn but its children are
			// not re-read.
			case 93:
			case 94:
			case 104:
			case 109:
			case 110:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Any id not listed above, including features inherited from supertypes, is handed to the
		// superclass to handle.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited child options are collected first, so they come ahead of this type's options
		// in the list.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each entry pairs the Child Presentations feature with a fresh instance from the factory.
		// Every call to this method creates new prototype objects, so no entry is shared between
		// calls. All entries below use the same feature and differ only in the presentation type
		// created.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createAcceptEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createActivityFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createClassifierPresentation()));

		// Combined fragment presentations are offered as children of a combined fragment
		// presentation, so these presentations can be nested inside one another.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createCombinedFragmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createDeepHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createForkNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createInitialNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createInitialStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createJunctionPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createNodeInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createNotePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createObjectNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createPartPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createTextPresentation()));

		// The last option added, so it is the final new-child entry after the inherited options
		// and those above.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMBINED_FRAGMENT_PRESENTATION__CHILD_PRESENTATIONS,
				 JmodelFactory.eINSTANCE.createUseCasePresentation()));
	}

	/**
	 * This method iterates along the lifelines covered
	 * by this, and, in the process, removes this from the set
	 * if the presentations of any of those lifelines are not
	 * all contained in the set.
	 * Only remove the InteractionFragment's presentation.
	 */
	@Override
	protected boolean removeWhenLifelineMissing(EditingDomain domain, Object parent, Set<Object> set) {
		
		// The parent is the presentation this rule is evaluated for, and it is also the object
		// removed from the set. Its model element must be an InteractionFragment, or the cast
		// below throws.
		JomtPresentation inio = (JomtPresentation)parent;
		InteractionFragment inf = (InteractionFragment)inio.getModelElement();
		// When the fragment covers no lifelines, the loop does nothing, result stays false and
		// only the superclass rule can report a change.
		EList<Lifeline> covereds = inf.getCovereds();
		
		boolean result = false;
		for (Lifeline covered : covereds) {
			// Once this presentation has been removed, no further lifeline is checked, because
			// removing it again would change nothing.
			if (result) {
				break;
			}
			// A lifeline counts as missing when any of its presentations is absent from the set.
			// For example, if a covered lifeline has presentations P1 and P2 and only P1 is in the
			// set, the check fails and this presentation is removed. If the presentation was not
			// in the set, remove returns false, result stays false and the loop goes on to the
			// next lifeline.
			if (!set.containsAll(PresentationUtils2.getPresentations(covered))) {
				// the lifeline is not wholly in the set, so take this presentation out of it
				result = set.remove(inio);
			}
		}

		// The superclass call comes first in the expression, so it is always evaluated even when
		// this method already removed the presentation. Putting result first would skip the
		// superclass rule whenever result is true.
		return super.removeWhenLifelineMissing(domain, parent, set) || result;

	}
	
	/**
	 * Removes this from the set if its fragment lies inside an interaction operand.
	 */
	@Override
	protected boolean removeIfAncestorInSet(EditingDomain domain, Object obj, Set<Object> set) {
		// The object must be a CombinedFragmentPresentation whose model element is an
		// InteractionFragment, or one of these casts throws.
		CombinedFragmentPresentation cfPresenetation = (CombinedFragmentPresentation)obj;
		InteractionFragment inf = (InteractionFragment)cfPresenetation.getModelElement();
		// A non-null enclosing operand means the fragment sits inside an operand of another
		// fragment, and that alone is enough to remove this presentation. The set's contents are
		// not checked for the operand or its owner.
		InteractionOperand operand = inf.getEnclosingOperand();

		boolean result = false;
		if (operand != null) {
			// If the presentation was not in the set, remove returns false, so result tells
			// whether this call actually changed the set.
			result = set.remove(cfPresenetation);
		}

		// As in the lifeline rule, the superclass is always evaluated first, so its own removal
		// logic runs regardless of what happened above, and the return value is true if either
		// step changed the set.
		return super.removeIfAncestorInSet(domain, obj, set) || result;
	}

	/**
	 * Builds the set command for this presentation, with all values going through
	 * createPresentationSetCommand, so changing that method changes both branches below.
	 */
	@Override
	protected Command createSetCommand2(Object object, EditingDomain domain, CommandParameter commandParameter) {
		// The command owner comes from the command parameter through getCommandOwner and is passed
		// on separately from the EObject owner read on the next line, so the command receives
		// both.
		Object obj = getCommandOwner(commandParameter);
		EObject owner = commandParameter.getEOwner();
		Object feature = commandParameter.getFeature();
		Object value = commandParameter.getValue();

		// A Point2 value is never passed through as given. A new point is built with the
		// same x and a y of 0.0, so whatever vertical position the caller supplied is dropped and
		// the caller's own point object is left unchanged. For example, (12.5, 40.0) becomes
		// (12.5, 0.0).
		if (value instanceof Point2) {
			Point2 positionedPoint = (Point2)value;
			// Keep the x coordinate and force the y value to zero.
			return createPresentationSetCommand(domain, obj, owner, feature, new Point2(positionedPoint.getX(), 0.0));

		} else {
			// Every value that is not a Point2, including null, reaches
			// createPresentationSetCommand unchanged, together with the same object, owner and feature.
			return createPresentationSetCommand(domain, obj, owner, feature, value);
		}
	}
}
