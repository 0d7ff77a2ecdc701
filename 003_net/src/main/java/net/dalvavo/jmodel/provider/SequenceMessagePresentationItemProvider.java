/*
 * Adapts sequence message presentations for EMF editing: it decides which neighbouring objects
 * count as children or related objects, builds property descriptors, and chooses icons and labels.
 * collectChildren adds the message's own ends and then asks addEndPresentation whether each end
 * may join too. That answer depends on which messages the caller has already put into the children
 * collection, so the order in which messages are collected changes the result.
 * collectRelatedObjects uses canIncludeMessage and canIncludeEnd to grow or shrink a shared
 * descendants set, adding the message's ends and related presentations only when the lifelines
 * that own its ends are already in the set.
 */
package net.dalvavo.jmodel.provider;

import app.editing.MessageUtils;

import com.google.common.collect.Iterables;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.LifelinePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;
import net.dalvavo.jmodel.TimeConstraintPresentation;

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
import org.eclipse.uml2.uml.Gate;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageSort;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.SequenceMessagePresentation} object.
 */
public class SequenceMessagePresentationItemProvider extends BinaryRelationPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public SequenceMessagePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Ends without a model element are added straight away, before any check. Ends that are
	 * SequenceMessageEndPresentation instances then go through addEndPresentation. The base class
	 * contributes its children last, so they follow the ends in the collection.
	 */
	@Override
	public void collectChildren(EditingDomain editingDomain, Object object, Collection<Object> children) {
		// メッセージから直接接続されているメッセージ端を追加
		SequenceMessagePresentation messagePresentation = (SequenceMessagePresentation) object;
		// The source end is read here and the target end below; either may be null, and a null end
		// is skipped in both steps.
		JomtPresentation firstEnd = messagePresentation.getSourcePresentation();
		if (firstEnd != null && firstEnd.getModelElement() == null) {
			children.add(firstEnd);
		}
		JomtPresentation secondEnd = messagePresentation.getTargetPresentation();
		if (secondEnd != null && secondEnd.getModelElement() == null) {
			children.add(secondEnd);
		}
		
		// Message ends are added only under the conditions checked in addEndPresentation
		if (firstEnd != null && firstEnd instanceof SequenceMessageEndPresentation) {
			addEndPresentation(object, children, (SequenceMessageEndPresentation) firstEnd);
		}
		if (secondEnd != null && secondEnd instanceof SequenceMessageEndPresentation) {
			addEndPresentation(object, children, (SequenceMessageEndPresentation) secondEnd);
		}
		
		// The base class runs after the ends are gathered, so its own children come after the
		// message ends.
		super.collectChildren(editingDomain, object, children);
	}
	
	/**
	 * Adds the end, and its model element if it has one, only when every other message entering or
	 * leaving the end is already in children. On a lifeline it also needs every message reachable
	 * along the outgoing chain to be collected. For example, an end with in-messages [A] and
	 * out-messages [B], processed for A: it is added if B is already in children and left out
	 * otherwise.
	 */
	private void addEndPresentation(Object object, Collection<Object> children, SequenceMessageEndPresentation presentation) {
		List<SequenceMessagePresentation> incomingMsgs = presentation.getInMessages();
		List<SequenceMessagePresentation> outgoingMsgs = presentation.getOutMessages();
		// This starting value is overwritten at once by the incoming-message check below.
		boolean isAdd = true;
		
		// The end is added only if no other message at it is left uncollected
		isAdd = !incomingMsgs.stream().filter(e -> !children.contains(e)).anyMatch(msg -> {
			// The stream draws from incomingMsgs, so the contains test holds for each element and
			// the result rests on msg != object. Any uncollected incoming message other than the
			// one being processed blocks the end.
			return (incomingMsgs.contains(msg) && msg != object);
		});
		// The same test for outgoing messages. The && skips the stream entirely when an incoming
		// message has already blocked the end.
		isAdd = isAdd && !outgoingMsgs.stream().filter(e -> !children.contains(e)).anyMatch(msg -> {
			return (outgoingMsgs.contains(msg) && msg != object);
		});
		
		// On a lifeline without linked incoming messages, every message reachable
		// through linked outgoing messages must already be collected
		EObject endOwner = presentation.getLabel();
		// Only ends owned by a lifeline get the reachability walk. Ends on a frame, or with no
		// label owner, are decided by the two checks above alone.
		if (endOwner instanceof LifelinePresentation) {
			// This is true when no incoming message is both complete and non-gate, including when
			// the incoming list is empty.
			boolean anyPredecessorMsgOfThisUnconnected = !incomingMsgs.stream()
					.anyMatch(msg -> msg.isCompleteMessage() && !msg.isGateMessage());
			if (anyPredecessorMsgOfThisUnconnected) {
				// This starts true and is cleared at the first reachable message not found in
				// children.
				boolean isAnyActivationActivated = true;
				// Holds one iterator per end being scanned, so a partly scanned list of outgoing
				// messages resumes where it left off after a deeper branch finishes.
				Deque<Iterator<SequenceMessagePresentation>> msgDequeList = new ArrayDeque<>();
				
				// 深さ優先で辿る起点を積む
				for (SequenceMessagePresentation m : outgoingMsgs) {
					// Incomplete and gate messages are not followed, so whatever lies past them is
					// never checked.
					if (!m.isCompleteMessage() || m.isGateMessage()) {
						continue;
					}
					// The cast requires the target of a complete, non-gate message to be a
					// SequenceMessageEndPresentation; any other type throws ClassCastException.
					SequenceMessageEndPresentation nextEnd = (SequenceMessageEndPresentation) m.getTargetPresentation();
					// The first-level messages were already checked against children above, so
					// only the out-messages of their targets are pushed here.
					msgDequeList.push(nextEnd.getOutMessages().iterator());
				}
				
				// 辿った先のメッセージが全て収集済みであることを確認
				Iterator<SequenceMessagePresentation> it;
				// The label lets the inner loop break out of both loops at the first uncollected
				// message.
				search:
				while (!msgDequeList.isEmpty()) {
					// pop takes the most recently pushed iterator, so the walk goes depth first.
					it = msgDequeList.pop();
					while (it.hasNext()) {
						SequenceMessagePresentation m = it.next();
						if (children.contains(m)) {
							// A collected message that is incomplete or a gate message satisfies
							// the check but is not followed further.
							if (!m.isCompleteMessage() || m.isGateMessage()) {
								continue;
							}
							SequenceMessageEndPresentation nextEnd = (SequenceMessageEndPresentation) m.getTargetPresentation();
							// A collected, complete, non-gate message leads on to its target's
							// outgoing messages.
							msgDequeList.push(nextEnd.getOutMessages().iterator());
						} else {
							// One uncollected message anywhere along the chain is enough to keep
							// the end out.
							isAnyActivationActivated = false;
							break search;
						}
					}
				}
				isAdd = isAdd && isAnyActivationActivated;
			}
		}
		
		if (isAdd) {
			children.add(presentation);
			// The end's model element is added next to the end when present; ends without one were
			// already added by collectChildren.
			EObject model = presentation.getModelElement();
			if (model != null) {
				children.add(model);
			}
		}
	}

	/**
	 * Adds to or removes from the shared descendants set and reports whether the set changed.
	 * Because it is a Set, adding an object that is already present does not count as a change.
	 */
	@Override
	protected boolean collectRelatedObjects(EditingDomain editingDomain, Object object, Set<Object> descendants) {
		SequenceMessagePresentation presentation = (SequenceMessagePresentation) object;
		// The message is read unconditionally; the gate and related-message lookups below call it
		// without a null check.
		Message message = presentation.getMessage();
		boolean changed = false;
		if (canIncludeMessage(presentation, descendants)) {
			// Both ends are added when the message qualifies, even though canIncludeMessage only
			// checked their owners.
			changed |= descendants.add(presentation.getSourcePresentation());
			changed |= descendants.add(presentation.getTargetPresentation());

			// If it's a gate message, it's related to both its owner and its Gates.
			if (presentation.isGateMessage()) {
				// A Gate send event brings in every presentation of that gate; Iterables.addAll
				// returns true if any of them was new.
				if (message.getSendEvent() instanceof Gate) {
					changed |= Iterables.addAll(descendants, PresentationUtils2.getPresentations(message.getSendEvent()));
				}
				if (message.getReceiveEvent() instanceof Gate) {
					changed |= Iterables.addAll(descendants,
							PresentationUtils2.getPresentations(message.getReceiveEvent()));
				}
			}

			// The raw cast treats every nested child as a Presentation; only time constraint
			// presentations among them are added.
			for (Presentation nestedPresentation : (List<Presentation>) (List) presentation.getChildren()) {
				if (nestedPresentation instanceof TimeConstraintPresentation) {
					changed |= descendants.add(nestedPresentation);
				}
			}

			// The related message, if any, is included as well
			Message firstLevel = MessageUtils.findMessage(message);
			// When MessageUtils.findMessage returns a message, all of its presentations are added
			// too.
			if (firstLevel != null) {
				changed |= Iterables.addAll(descendants, PresentationUtils2.getPresentations(firstLevel));
			}
		} else {
			// A message whose ends no longer qualify is removed, so one admitted earlier drops out
			// once its owners leave the set; this counts as a change only if it was present.
			changed |= descendants.remove(presentation);
		}
		return changed;
	}

	/**
	 * A gate message needs its gate owner already in descendants; after that, both ends must pass
	 * canIncludeEnd. The casts require both ends to be SequenceMessageEndPresentation instances.
	 */
	private boolean canIncludeMessage(SequenceMessagePresentation msg, Set<Object> descendants) {
		if (msg.isGateMessage() && !descendants.contains(msg.getGateOwner())) {
			return false;
		}
		JomtPresentation firstEnd = msg.getSourcePresentation();
		JomtPresentation secondEnd = msg.getTargetPresentation();
		return canIncludeEnd(descendants, (SequenceMessageEndPresentation) firstEnd)
				&& canIncludeEnd(descendants, (SequenceMessageEndPresentation) secondEnd);
	}

	/**
	 * An end qualifies when it has no label owner, is owned by a frame, or its owner is already a
	 * descendant. For example, a message from lifeline L1 to L2 with only L1 in the set fails
	 * because of L2.
	 */
	private boolean canIncludeEnd(Set<Object> descendants, SequenceMessageEndPresentation endPresentation) {
		LabelPresentation owner = endPresentation.getLabel();
		return owner == null || owner instanceof FramePresentation || descendants.contains(owner);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once per provider instance; once the list exists, later calls
		// return it unchanged. The base class fills the list first, and the call order below sets
		// the order of the remaining entries.
		if (itemPropertyDescriptors==null) {
			super.getPropertyDescriptors(object);

			addParameterVisibilityPropertyDescriptor(object);
			addParameterTypeVisibilityPropertyDescriptor(object);
			addParameterDirectionKindVisibilityPropertyDescriptor(object);
			addReturnValueVisibilityPropertyDescriptor(object);
			addReturnValueVariableVisibilityPropertyDescriptor(object);
			addIndexPropertyDescriptor(object);
			addMessagePropertyDescriptor(object);
			addReserveMessagePropertyDescriptor(object);
			addReturnMsgPresentationPropertyDescriptor(object);
			addCreateMsgPresentationPropertyDescriptor(object);
			addDestroyMsgPresentationPropertyDescriptor(object);
			addLostMsgPresentationPropertyDescriptor(object);
			addFoundMsgPresentationPropertyDescriptor(object);
			addSelfMsgPresentationPropertyDescriptor(object);
			addPointsForJudgePropertyDescriptor(object);
			addRelatedInteractionUsePropertyDescriptor(object);
			addReturnMsgPropertyDescriptor(object);
			addActivatorPsPropertyDescriptor(object);
			addNormalMsgPresentationPropertyDescriptor(object);
			addAsynchMsgPresentationPropertyDescriptor(object);
			addTimeConstraintPresentationPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Parameter Visibility feature.
	 */
	protected void addParameterVisibilityPropertyDescriptor(Object object) {
		// The arguments after the feature mean settable true, multi-line false, sort choices
		// false, the boolean icon, then no category and no filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ParameterVisibilityChangeable_parameterVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ParameterVisibilityChangeable_parameterVisibility_feature", "_UI_ParameterVisibilityChangeable_type"),
				 JmodelPackage.Literals.PARAMETER_VISIBILITY_CHANGEABLE__PARAMETER_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Parameter Type Visibility feature.
	 */
	protected void addParameterTypeVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ParameterVisibilityChangeable_parameterTypeVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ParameterVisibilityChangeable_parameterTypeVisibility_feature", "_UI_ParameterVisibilityChangeable_type"),
				 JmodelPackage.Literals.PARAMETER_VISIBILITY_CHANGEABLE__PARAMETER_TYPE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Parameter Direction Kind Visibility feature.
	 */
	protected void addParameterDirectionKindVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ParameterVisibilityChangeable_parameterDirectionKindVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ParameterVisibilityChangeable_parameterDirectionKindVisibility_feature", "_UI_ParameterVisibilityChangeable_type"),
				 JmodelPackage.Literals.PARAMETER_VISIBILITY_CHANGEABLE__PARAMETER_DIRECTION_KIND_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Return Value Visibility feature.
	 */
	protected void addReturnValueVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ReturnValueVisibilityChangeable_returnValueVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ReturnValueVisibilityChangeable_returnValueVisibility_feature", "_UI_ReturnValueVisibilityChangeable_type"),
				 JmodelPackage.Literals.RETURN_VALUE_VISIBILITY_CHANGEABLE__RETURN_VALUE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Return Value Variable Visibility feature.
	 */
	protected void addReturnValueVariableVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ReturnValueVariableVisibilityChangeable_returnValueVariableVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ReturnValueVariableVisibilityChangeable_returnValueVariableVisibility_feature", "_UI_ReturnValueVariableVisibilityChangeable_type"),
				 JmodelPackage.Literals.RETURN_VALUE_VARIABLE_VISIBILITY_CHANGEABLE__RETURN_VALUE_VARIABLE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Index feature.
	 */
	protected void addIndexPropertyDescriptor(Object object) {
		// Index is editable and uses the generic value icon rather than the boolean one.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessagePresentation_index_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessagePresentation_index_feature", "_UI_SequenceMessagePresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__INDEX,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Message feature.
	 */
	protected void addMessagePropertyDescriptor(Object object) {
		// Message is read-only and has no static image, so the property view shows it without
		// editing.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessagePresentation_message_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessagePresentation_message_feature", "_UI_SequenceMessagePresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__MESSAGE,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Reserve Message feature.
	 */
	protected void addReserveMessagePropertyDescriptor(Object object) {
		// This and the other message-kind flags that follow are read-only booleans; the model sets
		// them, not the property sheet.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessagePresentation_reserveMessage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessagePresentation_reserveMessage_feature", "_UI_SequenceMessagePresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__RESERVE_MESSAGE,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Return Msg Presentation feature.
	 */
	protected void addReturnMsgPresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessagePresentation_returnMsgPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessagePresentation_returnMsgPresentation_feature", "_UI_SequenceMessagePresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__RETURN_MSG_PRESENTATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Create Msg Presentation feature.
	 */
	protected void addCreateMsgPresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessagePresentation_createMsgPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessagePresentation_createMsgPresentation_feature", "_UI_SequenceMessagePresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__CREATE_MSG_PRESENTATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Destroy Msg Presentation feature.
	 */
	protected void addDestroyMsgPresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessagePresentation_destroyMsgPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessagePresentation_destroyMsgPresentation_feature", "_UI_SequenceMessagePresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__DESTROY_MSG_PRESENTATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Lost Msg Presentation feature.
	 */
	protected void addLostMsgPresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessagePresentation_lostMsgPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessagePresentation_lostMsgPresentation_feature", "_UI_SequenceMessagePresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__LOST_MSG_PRESENTATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Found Msg Presentation feature.
	 */
	protected void addFoundMsgPresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessagePresentation_foundMsgPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessagePresentation_foundMsgPresentation_feature", "_UI_SequenceMessagePresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__FOUND_MSG_PRESENTATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Self Msg Presentation feature.
	 */
	protected void addSelfMsgPresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessagePresentation_selfMsgPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessagePresentation_selfMsgPresentation_feature", "_UI_SequenceMessagePresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__SELF_MSG_PRESENTATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Points For Judge feature.
	 */
	protected void addPointsForJudgePropertyDescriptor(Object object) {
		// Points For Judge is read-only with the generic icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessagePresentation_pointsForJudge_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessagePresentation_pointsForJudge_feature", "_UI_SequenceMessagePresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__POINTS_FOR_JUDGE,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Related Interaction Use feature.
	 */
	protected void addRelatedInteractionUsePropertyDescriptor(Object object) {
		// Related Interaction Use is a read-only reference without an image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessagePresentation_relatedInteractionUse_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessagePresentation_relatedInteractionUse_feature", "_UI_SequenceMessagePresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__RELATED_INTERACTION_USE,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Return Msg feature.
	 */
	protected void addReturnMsgPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessagePresentation_returnMsg_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessagePresentation_returnMsg_feature", "_UI_SequenceMessagePresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__RETURN_MSG,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Activator Ps feature.
	 */
	protected void addActivatorPsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessagePresentation_activatorPs_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessagePresentation_activatorPs_feature", "_UI_SequenceMessagePresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__ACTIVATOR_PS,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Normal Msg Presentation feature.
	 */
	protected void addNormalMsgPresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessagePresentation_normalMsgPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessagePresentation_normalMsgPresentation_feature", "_UI_SequenceMessagePresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__NORMAL_MSG_PRESENTATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Asynch Msg Presentation feature.
	 */
	protected void addAsynchMsgPresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessagePresentation_asynchMsgPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessagePresentation_asynchMsgPresentation_feature", "_UI_SequenceMessagePresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__ASYNCH_MSG_PRESENTATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Time Constraint Presentation feature.
	 */
	protected void addTimeConstraintPresentationPropertyDescriptor(Object object) {
		// Time Constraint Presentation is settable and is the only descriptor here with sort
		// choices turned on, so its candidate values are listed sorted.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SequenceMessagePresentation_timeConstraintPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SequenceMessagePresentation_timeConstraintPresentation_feature", "_UI_SequenceMessagePresentation_type"),
				 JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__TIME_CONSTRAINT_PRESENTATION,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns the image matching the message sort.
	 */
	@Override
	public Object getImage(Object object) {
		// The message must be non-null here. The first matching sort chooses the icon; every other
		// sort, including synchronous calls, falls through to the default icon.
		Message msg = ((SequenceMessagePresentation) object).getMessage();
		if (msg.getMessageSort() == MessageSort.CREATE_MESSAGE_LITERAL) {
			return overlayImage(object, getImage("dalvavo/CreateMessagePresentation.png"));
			
		} else if (msg.getMessageSort() == MessageSort.DELETE_MESSAGE_LITERAL) {
			return overlayImage(object, getImage("dalvavo/DeleteMessagePresentation.png"));

		} else if (msg.getMessageSort() == MessageSort.REPLY_LITERAL) {
			return overlayImage(object, getImage("dalvavo/ReplyMessagePresentation.png"));
			
		} else if (msg.getMessageSort() == MessageSort.ASYNCH_CALL_LITERAL) {
			return overlayImage(object, getImage("dalvavo/AsynchMessagePresentation.png"));
		}
		
		return overlayImage(object, getImage("dalvavo/SequenceMessagePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// A null or empty name yields the type text alone; a name such as "login" yields the type
		// text, a space, then "login".
		String label = ((SequenceMessagePresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_SequenceMessagePresentation_type") :
			getString("_UI_SequenceMessagePresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before any viewer is notified, so a label refresh sees the
		// current children.
		updateChildren(notification);

		// The listed feature IDs trigger only a label update (no content refresh) and return
		// without reaching the base class; all other features go to super.
		switch (notification.getFeatureID(SequenceMessagePresentation.class)) {
			case 84:
			case 85:
			case 86:
			case 87:
			case 88:
			case 89:
			case 91:
			case 92:
			case 93:
			case 94:
			case 95:
			case 96:
			case 97:
			case 98:
			case 102:
			case 103:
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
		// Adds nothing of its own; the child descriptors come entirely from the base class.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * This returns the text used to describe a new child of the object owner with respect to a feature.
	 */
	@Override
	public String getCreateChildText(Object owner, 
		Object feature, 
		Object child, 
		Collection<?> collection) {
		// The three lifeline message and activation features get the qualified text, which names
		// the child type, the feature and the owner type; other features use the base wording.
		boolean qualify =
			feature == JmodelPackage.Literals.LIFELINE_PRESENTATION__INCOMING_MESSAGES ||
			feature == JmodelPackage.Literals.LIFELINE_PRESENTATION__OUTGOING_MESSAGES ||
			feature == JmodelPackage.Literals.LIFELINE_PRESENTATION__ACTIVATION_PRESENTATIONS;
			
		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(child), getFeatureText(feature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, collection);
	}

	/**
	 * Builds a presentation set command in which any Point2 value keeps only its X coordinate. For
	 * example, (12.5, 40) becomes (12.5, 0). Values of any other type are passed through
	 * unchanged.
	 */
	protected Command createSetCommand3(Object owner, EditingDomain domain, CommandParameter commandParameter) {
		Object commandOwner = getCommandOwner(commandParameter);
		EObject featureOwner = commandParameter.getEOwner();
		Object feature = commandParameter.getFeature();
		Object newValue = commandParameter.getValue();
		if (newValue instanceof Point2) {
			// set point x only
			return createPresentationSetCommand(domain, commandOwner, featureOwner, feature,
					new Point2(((Point2) newValue).getX(), 0d));
		} else {
			return createPresentationSetCommand(domain, commandOwner, featureOwner, feature, newValue);
		}
	}
}
