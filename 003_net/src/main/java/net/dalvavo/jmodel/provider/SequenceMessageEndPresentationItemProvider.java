/*
 * Supplies the EMF edit-layer behaviour for sequence message end presentations: property sheet
 * descriptors, label text and icon, viewer refresh on model changes, and two hooks that prune a
 * set of objects marked for deletion. Both pruning hooks receive the same deleted set. They read
 * the end's incoming and outgoing messages and its label presentation, then remove entries so that
 * an end is either kept apart from, or taken out together with, its messages and fragment.
 * getPropertyDescriptors builds the descriptor list on the first call through the
 * add...PropertyDescriptor methods and returns that cached list afterwards. Notifications for a
 * fixed set of feature IDs trigger a label-only refresh, and all others are passed to the
 * superclass.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.CombinedFragmentPresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.InteractionUsePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.InteractionFragment;

/**
 * Extends the rectangle presentation provider, so anything not overridden here comes from
 * RectPresentationItemProvider, including the behaviour reached through the super calls in the
 * deletion hook and in the descriptor list.
 */
public class SequenceMessageEndPresentationItemProvider extends RectPresentationItemProvider {

	/**
	 * The factory is kept by the superclass. The descriptor methods later cast it to
	 * ComposeableAdapterFactory to reach the root factory, so a factory that does not implement
	 * that interface makes building descriptors throw a ClassCastException.
	 */
	public SequenceMessageEndPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Drops the message end from the deleted set when none of its messages is deleted,
	 * or when its enclosing fragment (other than a frame) is not deleted.
	 */
	@Override
	protected boolean removeUnreferenced(EditingDomain editingDomain, Object owner, Set<Object> deleted) {
		// The owner must be a SequenceMessageEndPresentation, otherwise this cast throws.
		SequenceMessageEndPresentation me = (SequenceMessageEndPresentation) owner;
		
		// An end with no messages at all also counts as unreferenced, because anyMatch over empty
		// lists yields false, so such an end is dropped from the set at once. The returned value
		// reports whether the set actually changed, so it is false when the end was not in the set
		// to begin with.
		if (!isReferenced(me, deleted)) {
			boolean removed = deleted.remove(me);
			return removed;
		}
		
		// The label presentation acts as the enclosing fragment here. Example: an end whose
		// incoming message M is in the set and whose label is a combined fragment not in the set
		// is removed, and true is returned. If that label is a FramePresentation, or is itself in
		// the set, the end stays and false is returned.
		LabelPresentation fragment = me.getLabel();
		if ((fragment != null) && !(fragment instanceof FramePresentation)) {
			if (!deleted.contains(fragment)) {
				boolean removed = deleted.remove(me);
				return removed;
			}
		}
		
		// Reached when at least one message of the end is in the deleted set and the label is
		// null, a frame, or already in the set; the set is left as it was.
		return false;
	}

	/**
	 * Incoming and outgoing lists are scanned separately and joined by OR, so a deleted message on
	 * either side is enough to make the end referenced.
	 */
	protected boolean isReferenced(SequenceMessageEndPresentation me, Set<Object> deleted) {
		boolean incomings = me.getInMessages().stream().anyMatch(deleted::contains);
		boolean outgoings = me.getOutMessages().stream().anyMatch(deleted::contains);
		return incomings || outgoings;
	}

	/**
	 * Removes the related lifelines and messages from the deleted set, and the message end itself
	 * when it lies in a fragment inside an interaction operand.
	 */
	@Override
	protected boolean removeIfAncestorInSet(EditingDomain editingDomain, Object owner, Set<Object> deleted) {
		boolean modified = false;
		SequenceMessageEndPresentation me = (SequenceMessageEndPresentation) owner;

		// The label is removed before the operand check below. That check reads me.getLabel()
		// directly rather than the set, so this order does not change its outcome. Removing a
		// label that is not in the set just yields false.
		boolean lifelineRemoves = deleted.remove(me.getLabel());
		// All messages of the end are removed in one step; removeAll returns true if at least one
		// of them was in the set.
		boolean messageRemoves = deleted.removeAll(me.getAllMessages());
		// Both removals have already run by the time they are combined, so the short-circuit OR
		// does not skip either of them.
		modified |= messageRemoves || lifelineRemoves;
		
		// Only an end whose label is a combined fragment or interaction use nested inside an
		// operand is taken out of the set here. Ends on any other label stay, and only the
		// inherited rule below can remove them.
		if (isFragmentWithOperand(me.getLabel())) {
			modified |= deleted.remove(me);
		}
		
		// The compound |= does not short-circuit, so the inherited ancestor check runs even when
		// this method has already changed the set. The result is true if any step removed
		// something.
		modified |= super.removeIfAncestorInSet(editingDomain, owner, deleted);
		return modified;
	}

	
	  /**
	   * Returns true only for a CombinedFragmentPresentation or InteractionUsePresentation whose
	   * model element, read as a UML InteractionFragment, has an enclosing operand. A null label
	   * fails both instanceof tests and gives false. For these two types the model element must be
	   * an InteractionFragment, or the cast throws.
	   */
	  protected boolean isFragmentWithOperand(LabelPresentation fragment) { if (
	  !((fragment instanceof CombinedFragmentPresentation) ||
	  (fragment instanceof InteractionUsePresentation) )) { return false; } if
	  (((InteractionFragment)fragment.getModelElement()).getEnclosingOperand() == null) {
	  return false; } return true; }
	 

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built on the first call only. It is then reused for later calls and for
		// every adapted object, since the object argument is not consulted again. The super call
		// comes first so that the list exists and holds the inherited descriptors before the
		// additions below append to it.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// Descriptors are appended in this order, after the inherited ones, one entry per
			// feature of the message end.
			addNormalActivationPresentationPropertyDescriptor(object);
			addFatherPropertyDescriptor(object);
			addRelatedTpPropertyDescriptor(object);
			addLeftsPropertyDescriptor(object);
			addAllLeftsPropertyDescriptor(object);
			addRightsPropertyDescriptor(object);
			addActivatorMpPropertyDescriptor(object);
			addIncomingMessagesPropertyDescriptor(object);
			addOutgoingMessagesPropertyDescriptor(object);
			addAllMessagesPropertyDescriptor(object);
			addDefaultWidthPropertyDescriptor(object);
			addDefaultHeightPropertyDescriptor(object);
			addDestroyIncomeMessagePropertyDescriptor(object);
			addDoAutoResizePropertyDescriptor(object);
			addVisibilityPropertyDescriptor(object);
			addMostLeftActivationPropertyDescriptor(object);
			addResizeMinYPropertyDescriptor(object);
			addResizeMaxYPropertyDescriptor(object);
			addChainSourceApsPropertyDescriptor(object);
			addChainTargetApsPropertyDescriptor(object);
			addOnClassifierRolePropertyDescriptor(object);
			addTopestOutMessagePropertyDescriptor(object);
			addTopestInMessagePropertyDescriptor(object);
			addTargetApOfCreateMsgPropertyDescriptor(object);
			addSourceApOfCreateMsgPropertyDescriptor(object);
			addTargetApOfDestroyMsgPropertyDescriptor(object);
			addNumberOfLeftSelfApPropertyDescriptor(object);
			addMinLimitYPropertyDescriptor(object);
			addMinLimitMaxYPropertyDescriptor(object);
			addTermPsPropertyDescriptor(object);
			addOppositeApPropertyDescriptor(object);
			addAllIncomeMsgsReturnMsgPropertyDescriptor(object);
			addTargetAsynchronousApsPropertyDescriptor(object);
			addSelfMessageApsPropertyDescriptor(object);
		}
		// Holds the inherited descriptors followed by the ones added above.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Normal Activation Presentation feature.
	 */
	protected void addNormalActivationPresentationPropertyDescriptor(Object object) {
		// The root adapter factory is passed so that referenced values can be labelled by
		// whichever provider the composed factory yields for their type. The three false flags
		// make the entry read-only, single-line and unsorted, and the boolean icon marks it as a
		// true/false value. Category and filter flags are left null.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_normalActivationPresentation_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_normalActivationPresentation_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__NORMAL_ACTIVATION_PRESENTATION,
						false, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Father feature.
	 */
	protected void addFatherPropertyDescriptor(Object object) {
		// Read-only, with no fixed icon given for the entry.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_father_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_father_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__FATHER,
						false, false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Related Tp feature.
	 */
	protected void addRelatedTpPropertyDescriptor(Object object) {
		// Settable, and unlike most entries here its third flag asks for the choice list to be
		// sorted when a value is picked.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_relatedTp_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_relatedTp_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__RELATED_TP,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Lefts feature.
	 */
	protected void addLeftsPropertyDescriptor(Object object) {
		// Read-only. Display name and description both come from resource strings keyed by feature
		// and type, so renaming a feature also means updating those keys.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_lefts_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_lefts_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__LEFTS,
						false, false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the All Lefts feature.
	 */
	protected void addAllLeftsPropertyDescriptor(Object object) {
		// Same read-only form as the lefts entry, bound to its own feature ID.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_allLefts_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_allLefts_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__ALL_LEFTS,
						false, false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Rights feature.
	 */
	protected void addRightsPropertyDescriptor(Object object) {
		// Read-only entry without a fixed icon.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_rights_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_rights_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__RIGHTS,
						false, false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Activator Mp feature.
	 */
	protected void addActivatorMpPropertyDescriptor(Object object) {
		// Shown in the property sheet but not editable there.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_activatorMp_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_activatorMp_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__ACTIVATOR_MP,
						false, false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Incoming Messages feature.
	 */
	protected void addIncomingMessagesPropertyDescriptor(Object object) {
		// Read-only, with no icon, category or filter flags.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_incomingMessages_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_incomingMessages_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__INCOMING_MESSAGES,
						false, false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Outgoing Messages feature.
	 */
	protected void addOutgoingMessagesPropertyDescriptor(Object object) {
		// Same read-only form as the incoming messages entry.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_outgoingMessages_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_outgoingMessages_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__OUTGOING_MESSAGES,
						false, false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the All Messages feature.
	 */
	protected void addAllMessagesPropertyDescriptor(Object object) {
		// Read-only. isReferenced and removeIfAncestorInSet work on message lists of the end
		// directly rather than through this descriptor.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_allMessages_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_allMessages_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__ALL_MESSAGES,
						false, false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Default Width feature.
	 */
	protected void addDefaultWidthPropertyDescriptor(Object object) {
		// Read-only real-number entry, marked with the real-value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessageEndPresentation_defaultWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_defaultWidth_feature", "_UI_SequenceMessageEndPresentation_type"),
				 JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__DEFAULT_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Default Height feature.
	 */
	protected void addDefaultHeightPropertyDescriptor(Object object) {
		// Read-only real-number entry, the counterpart of the default width entry.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessageEndPresentation_defaultHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_defaultHeight_feature", "_UI_SequenceMessageEndPresentation_type"),
				 JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__DEFAULT_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Destroy Income Message feature.
	 */
	protected void addDestroyIncomeMessagePropertyDescriptor(Object object) {
		// Read-only, with no fixed icon.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_destroyIncomeMessage_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_destroyIncomeMessage_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__DESTROY_INCOME_MESSAGE,
						false, false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Do Auto Resize feature.
	 */
	protected void addDoAutoResizePropertyDescriptor(Object object) {
		// Settable boolean, so the property sheet offers an editable true/false cell that is
		// single-line and unsorted.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_doAutoResize_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_doAutoResize_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__DO_AUTO_RESIZE,
						true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Visibility feature.
	 */
	protected void addVisibilityPropertyDescriptor(Object object) {
		// Settable boolean, in the same form as the auto-resize entry.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_visibility_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_visibility_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__VISIBILITY,
						true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Most Left Activation feature.
	 */
	protected void addMostLeftActivationPropertyDescriptor(Object object) {
		// Read-only, with no fixed icon.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_mostLeftActivation_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_mostLeftActivation_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__MOST_LEFT_ACTIVATION,
						false, false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Resize Min Y feature.
	 */
	protected void addResizeMinYPropertyDescriptor(Object object) {
		// Read-only real-number entry.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessageEndPresentation_resizeMinY_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_resizeMinY_feature", "_UI_SequenceMessageEndPresentation_type"),
				 JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__RESIZE_MIN_Y,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Resize Max Y feature.
	 */
	protected void addResizeMaxYPropertyDescriptor(Object object) {
		// Read-only real-number entry, paired with the minimum entry above.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessageEndPresentation_resizeMaxY_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_resizeMaxY_feature", "_UI_SequenceMessageEndPresentation_type"),
				 JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__RESIZE_MAX_Y,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Chain Source Aps feature.
	 */
	protected void addChainSourceApsPropertyDescriptor(Object object) {
		// Read-only, with no fixed icon.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_chainSourceAps_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_chainSourceAps_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__CHAIN_SOURCE_APS,
						false, false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Chain Target Aps feature.
	 */
	protected void addChainTargetApsPropertyDescriptor(Object object) {
		// Read-only, in the same form as the chain source entry.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_chainTargetAps_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_chainTargetAps_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__CHAIN_TARGET_APS,
						false, false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the On Classifier Role feature.
	 */
	protected void addOnClassifierRolePropertyDescriptor(Object object) {
		// Read-only boolean entry with the boolean icon.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_onClassifierRole_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_onClassifierRole_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__ON_CLASSIFIER_ROLE,
						false, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Topest Out Message feature.
	 */
	protected void addTopestOutMessagePropertyDescriptor(Object object) {
		// Read-only, with no fixed icon.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_topestOutMessage_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_topestOutMessage_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__TOPEST_OUT_MESSAGE,
						false, false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Topest In Message feature.
	 */
	protected void addTopestInMessagePropertyDescriptor(Object object) {
		// Read-only, paired with the outgoing counterpart above.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_topestInMessage_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_topestInMessage_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__TOPEST_IN_MESSAGE,
						false, false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Target Ap Of Create Msg feature.
	 */
	protected void addTargetApOfCreateMsgPropertyDescriptor(Object object) {
		// Read-only boolean entry.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_targetApOfCreateMsg_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_targetApOfCreateMsg_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__TARGET_AP_OF_CREATE_MSG,
						false, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Source Ap Of Create Msg feature.
	 */
	protected void addSourceApOfCreateMsgPropertyDescriptor(Object object) {
		// Read-only boolean entry, in the same form as the create-message target entry.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_sourceApOfCreateMsg_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_sourceApOfCreateMsg_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__SOURCE_AP_OF_CREATE_MSG,
						false, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Target Ap Of Destroy Msg feature.
	 */
	protected void addTargetApOfDestroyMsgPropertyDescriptor(Object object) {
		// Read-only boolean entry.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_targetApOfDestroyMsg_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_targetApOfDestroyMsg_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__TARGET_AP_OF_DESTROY_MSG,
						false, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Number Of Left Self Ap feature.
	 */
	protected void addNumberOfLeftSelfApPropertyDescriptor(Object object) {
		// Read-only entry carrying the integral-value icon, the only one in this list with that
		// icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessageEndPresentation_numberOfLeftSelfAp_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_numberOfLeftSelfAp_feature", "_UI_SequenceMessageEndPresentation_type"),
				 JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__NUMBER_OF_LEFT_SELF_AP,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Min Limit Y feature.
	 */
	protected void addMinLimitYPropertyDescriptor(Object object) {
		// Read-only real-number entry.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessageEndPresentation_minLimitY_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_minLimitY_feature", "_UI_SequenceMessageEndPresentation_type"),
				 JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__MIN_LIMIT_Y,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Min Limit Max Y feature.
	 */
	protected void addMinLimitMaxYPropertyDescriptor(Object object) {
		// Read-only real-number entry.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessageEndPresentation_minLimitMaxY_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_minLimitMaxY_feature", "_UI_SequenceMessageEndPresentation_type"),
				 JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__MIN_LIMIT_MAX_Y,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Term Ps feature.
	 */
	protected void addTermPsPropertyDescriptor(Object object) {
		// Settable with sorted choices, matching the related entry near the top of the list.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_termPs_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_termPs_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__TERM_PS,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Opposite Ap feature.
	 */
	protected void addOppositeApPropertyDescriptor(Object object) {
		// Read-only, with no fixed icon.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_oppositeAp_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_oppositeAp_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__OPPOSITE_AP,
						false, false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the All Income Msgs Return Msg feature.
	 */
	protected void addAllIncomeMsgsReturnMsgPropertyDescriptor(Object object) {
		// Read-only boolean entry.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_allIncomeMsgsReturnMsg_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_allIncomeMsgsReturnMsg_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__ALL_INCOME_MSGS_RETURN_MSG,
						false, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Target Asynchronous Aps feature.
	 */
	protected void addTargetAsynchronousApsPropertyDescriptor(Object object) {
		// Read-only, with no fixed icon.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_targetAsynchronousAps_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_targetAsynchronousAps_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__TARGET_ASYNCHRONOUS_APS,
						false, false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Self Message Aps feature.
	 */
	protected void addSelfMessageApsPropertyDescriptor(Object object) {
		// Read-only. This is the last entry appended by getPropertyDescriptors, so it sits at the
		// end of the cached list.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
						getResourceLocator(), getString("_UI_SequenceMessageEndPresentation_selfMessageAps_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessageEndPresentation_selfMessageAps_feature",
								"_UI_SequenceMessageEndPresentation_type"), 
						JmodelPackage.FeatureIds.SEQUENCE_MESSAGE_END_PRESENTATION__SELF_MESSAGE_APS,
						false, false, false, null, null, null));
	}

	/**
	 * This returns SequenceMessageEndPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		// The icon is looked up by path through the resource locator and then passed to
		// overlayImage, which can decorate it for the given object.
		return overlayImage(object, getImage("dalvavo/SequenceMessageEndPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// Example: a name of "m1" yields the type string, a space, then "m1". A null or empty name
		// yields the type string alone, with no trailing space. The argument must be a
		// SequenceMessageEndPresentation, or the cast throws.
		String label = ((SequenceMessageEndPresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_SequenceMessageEndPresentation_type") :
			getString("_UI_SequenceMessageEndPresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer notification is fired, so a refresh sees
		// the current children.
		updateChildren(notification);

		// Feature IDs are resolved relative to SequenceMessageEndPresentation, so the numbers
		// below are feature positions within that class.
		switch (notification.getFeatureID(SequenceMessageEndPresentation.class)) {
			case 67:
			case 77:
			case 78:
			case 80:
			case 81:
			case 83:
			case 84:
			case 87:
			case 90:
			case 91:
			case 92:
			case 93:
			case 94:
			case 95:
			case 98:
				// The ViewerNotification flags request no content refresh but a label update.
				// Returning here keeps the superclass from handling the same notification a second
				// time.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Any other feature ID, including one the notifier does not map to this class, is left to
		// the inherited handling.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// No child descriptors are added beyond the inherited ones, so this type offers the same
		// new-child options as its superclass.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
