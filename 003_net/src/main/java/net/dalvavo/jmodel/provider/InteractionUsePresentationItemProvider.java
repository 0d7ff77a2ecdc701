/*
 * Supplies the EMF edit-layer view of an InteractionUsePresentation and adjusts editing rules. Its
 * property list is built once: superclass rows first, then editable covered and sub-element rows,
 * then read-only size, gate and message rows. Two overrides prune a caller's set of presentations
 * in place. One drops this presentation when a covered lifeline has a presentation outside the
 * set; the other drops it when its interaction use has an enclosing operand. Each also applies the
 * superclass rule and reports whether either rule removed anything. createSetCommand2 sets the y
 * of point values to 0 before building the command.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.InteractionUsePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.PresentationUtils2;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionUse;
import org.eclipse.uml2.uml.Lifeline;

/**
 * Extends LabelPresentationItemProvider; its pruning overrides change the set they are given
 * rather than returning a new one.
 */
public class InteractionUsePresentationItemProvider
extends LabelPresentationItemProvider {
	/**
	 * The factory must be a ComposeableAdapterFactory, because every descriptor method casts it.
	 */
	public InteractionUsePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built only on the first call and cached; the superclass must fill the list before the
		// rows below are appended in this order.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addCoveredsPropertyDescriptor(object);
			addSubElementsPropertyDescriptor(object);
			addInteractionUsePropertyDescriptor(object);
			addNameWidthPropertyDescriptor(object);
			addNameHeightPropertyDescriptor(object);
			addHeadNameWidthPropertyDescriptor(object);
			addHeadNameHeightPropertyDescriptor(object);
			addAllRelatedMessagesPropertyDescriptor(object);
			addTopGatePsPropertyDescriptor(object);
			addBottomGatePsPropertyDescriptor(object);
			addParentCombinedFragmentPropertyDescriptor(object);
			addAllIncomingMessagesPropertyDescriptor(object);
			addAllOutgoingMessagesPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Reuses the InteractionFragmentPresentation label keys, so this row reads the same as on the
	 * fragment provider; it is editable and its choices are sorted.
	 */
	protected void addCoveredsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InteractionFragmentPresentation_covereds_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InteractionFragmentPresentation_covereds_feature", "_UI_InteractionFragmentPresentation_type"),
				 JmodelPackage.FeatureIds.COVEREDS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * Takes its labels from the PresentationContainer keys; editable, single-line, sorted choices,
	 * no static image.
	 */
	protected void addSubElementsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PresentationContainer_subElements_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PresentationContainer_subElements_feature", "_UI_PresentationContainer_type"),
				 JmodelPackage.FeatureIds.SUB_ELEMENTS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * Read-only row with no static image.
	 */
	protected void addInteractionUsePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InteractionUsePresentation_interactionUse_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InteractionUsePresentation_interactionUse_feature", "_UI_InteractionUsePresentation_type"),
				 JmodelPackage.FeatureIds.INTERACTION_USE,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * Its feature comes from the JmodelPackage.Literals constant, while its sibling rows use
	 * FeatureIds; the row is read-only and uses the real-number icon.
	 */
	protected void addNameWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InteractionUsePresentation_nameWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InteractionUsePresentation_nameWidth_feature", "_UI_InteractionUsePresentation_type"),
				 JmodelPackage.Literals.INTERACTION_USE_PRESENTATION__NAME_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Uses INTERACTION_USE_NAME_HEIGHT, a different constant from the name height in the
	 * instance-specification provider.
	 */
	protected void addNameHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InteractionUsePresentation_nameHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InteractionUsePresentation_nameHeight_feature", "_UI_InteractionUsePresentation_type"),
				 JmodelPackage.FeatureIds.INTERACTION_USE_NAME_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Read-only numeric row with the real-number icon.
	 */
	protected void addHeadNameWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InteractionUsePresentation_headNameWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InteractionUsePresentation_headNameWidth_feature", "_UI_InteractionUsePresentation_type"),
				 JmodelPackage.FeatureIds.HEAD_NAME_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Read-only numeric row; it is the last of the four size rows.
	 */
	protected void addHeadNameHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InteractionUsePresentation_headNameHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InteractionUsePresentation_headNameHeight_feature", "_UI_InteractionUsePresentation_type"),
				 JmodelPackage.FeatureIds.HEAD_NAME_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This row and the five after it are read-only, with no static image, category or filter
	 * flags.
	 */
	protected void addAllRelatedMessagesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InteractionUsePresentation_allRelatedMessages_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InteractionUsePresentation_allRelatedMessages_feature", "_UI_InteractionUsePresentation_type"),
				 JmodelPackage.FeatureIds.ALL_RELATED_MESSAGES,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	protected void addTopGatePsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InteractionUsePresentation_topGatePs_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InteractionUsePresentation_topGatePs_feature", "_UI_InteractionUsePresentation_type"),
				 JmodelPackage.FeatureIds.TOP_GATE_PS,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	protected void addBottomGatePsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InteractionUsePresentation_bottomGatePs_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InteractionUsePresentation_bottomGatePs_feature", "_UI_InteractionUsePresentation_type"),
				 JmodelPackage.FeatureIds.BOTTOM_GATE_PS,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	protected void addParentCombinedFragmentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InteractionUsePresentation_parentCombinedFragment_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InteractionUsePresentation_parentCombinedFragment_feature", "_UI_InteractionUsePresentation_type"),
				 JmodelPackage.FeatureIds.PARENT_COMBINED_FRAGMENT,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	protected void addAllIncomingMessagesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InteractionUsePresentation_allIncomingMessages_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InteractionUsePresentation_allIncomingMessages_feature", "_UI_InteractionUsePresentation_type"),
				 JmodelPackage.FeatureIds.ALL_INCOMING_MESSAGES,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	protected void addAllOutgoingMessagesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InteractionUsePresentation_allOutgoingMessages_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InteractionUsePresentation_allOutgoingMessages_feature", "_UI_InteractionUsePresentation_type"),
				 JmodelPackage.FeatureIds.ALL_OUTGOING_MESSAGES,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns InteractionUsePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		// overlayImage lets EMF lay its standard decorations over the base icon before it is
		// returned.
		return overlayImage(object, getImage("dalvavo/InteractionUsePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The cast requires an InteractionUsePresentation; a null or empty name gives just the
		// type string.
		String label = ((InteractionUsePresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_InteractionUsePresentation_type") :
			getString("_UI_InteractionUsePresentation_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Children are updated for every notification, including those that return early below.
		updateChildren(notification);

		// IDs are relative to InteractionUsePresentation; 94 to 97 get a label-only refresh and
		// stop here, and every other ID goes to the superclass.
		switch (notification.getFeatureID(InteractionUsePresentation.class)) {
			case 94:
			case 95:
			case 96:
			case 97:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Removes from the caller's set in place; returns true if this rule or the superclass rule
	 * removed something.
	 */
	@Override
	protected boolean removeUncoveredElements(
			EditingDomain domain,
			Object object,
			Set<Object> sources) {
		// The object must be a JomtPresentation whose model element is an InteractionFragment;
		// otherwise a cast throws ClassCastException.
		JomtPresentation presentation = (JomtPresentation) object;
		// Stays false when no lifeline is covered, which leaves the result to the superclass
		// alone.
		boolean result = false;

		// Drop this presentation once a covered lifeline has presentations outside the set.
		for (Iterator<Lifeline> it =
				((InteractionFragment) presentation.getModelElement()).getCovereds().iterator(); it.hasNext();) {
			Lifeline covered = it.next();

			// Checked at the top of each pass, so after a removal the remaining lifelines are
			// skipped. If remove returned false because the presentation was not in the set, the
			// loop goes on to the next lifeline.
			if (result) {
				break;
			}

			// For example, a lifeline with presentations {A, B} and a set {A, this} fails
			// containsAll, so this presentation is removed. An empty collection of presentations
			// passes containsAll and removes nothing.
			boolean coveredPresentationsRemoved =
					!sources.containsAll(PresentationUtils2.getPresentations(covered));

			if (coveredPresentationsRemoved) {
				// Set.remove returns true only when the element was present, so result marks a
				// real removal.
				result = sources.remove(presentation);
			}
		}

		// The superclass call is the left operand so it always runs; with result first, the ||
		// would skip the superclass rule whenever this rule had already removed something.
		return super.removeUncoveredElements(domain, object, sources) || result;
	} 

	/**
	 * Prunes in place like removeUncoveredElements, but the test looks at the interaction use's
	 * enclosing operand, not at covered lifelines.
	 */
	@Override
	protected boolean removeIfAncestorInSet(
			EditingDomain domain,
			Object object,
			Set<Object> sources) {
		InteractionUsePresentation interactionUse = (InteractionUsePresentation) object;
		// getInteractionUse must return a non-null value here, because the next check calls a
		// method on it.
		InteractionUse orphanedInteractionUse = interactionUse.getInteractionUse();

		boolean result = false;

		// Drop the presentation when its interaction use lies inside an operand.
		if (orphanedInteractionUse.getEnclosingOperand() != null) {
			// remove returns false if the presentation was not in the set, so result is true only
			// after a real removal.
			result = sources.remove(interactionUse);
		}

		// The superclass runs first and always, for the same short-circuit reason as in
		// removeUncoveredElements.
		return super.removeIfAncestorInSet(domain, object, sources) || result;
	}

	/**
	 * Builds the set command for the owner given by the parameter; only point values are changed
	 * before the command is built.
	 */
	@Override
	protected Command createSetCommand2(
			Object target,
			EditingDomain domain,
			CommandParameter commandParameter) {
		// The incoming target is overwritten before use, so the argument passed in has no effect
		// on the command.
		target = getCommandOwner(commandParameter);
		// The parameter's EOwner is passed on separately, next to the target from getCommandOwner.
		EObject pos = commandParameter.getEOwner();
		Object feat = commandParameter.getFeature();
		Object value = commandParameter.getValue();

		// Points keep only their x coordinate; y is reset to 0.
		if (value instanceof Point2) {
			// For example, a point at (12.5, 40.0) is set as (12.5, 0.0). A new point is built, so
			// the parameter's point is not modified. A null value is not a Point2 and
			// takes the plain branch.
			return createPresentationSetCommand(
					domain,
					target,
					pos,
					feat,
					new Point2(((Point2) value).getX(), 0.0));
		} else {
			// Values that are not points go to the same command builder unchanged.
			return createPresentationSetCommand(domain, target, pos, feat, value);
		}
	}
}
