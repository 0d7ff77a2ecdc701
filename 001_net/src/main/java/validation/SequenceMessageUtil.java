/*
 * Editing operations on UML messages for sequence and communication diagrams: deleting a message
 * with its events, collecting the fragments tied to a message, validating and changing a
 * communication message's dotted index, and moving message ends between lifelines. Presentations
 * are reached through PresentationUtils2.getPresentation and cast to the expected diagram kind, so
 * each method needs the message to be shown in a diagram of that kind. reindexMessage relies on
 * isValidNewIndex, findMessageByIndex and getParentIndex. Both reassign methods call
 * reindexMessage to push the affected messages to the end of the numbering.
 */
package validation;

import com.google.common.base.Strings;

import java.util.List;
import java.util.Optional;

import net.dalvavo.jmodel.CommunicationMessagePresentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;
import net.dalvavo.jmodel.UMLCommunicationDiagram;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.uml2.uml.BehaviorExecutionSpecification;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageEnd;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.MessageSort;

public class SequenceMessageUtil {

    /**
     * Delete the message together with its send and receive events.
     * An execution specification that starts or finishes at one of
     * these events gets a new occurrence on the same lifeline.
     * @param message
     */
    public static void deleteMessage(Message message) {
        if (message == null) {
            return;
        }
        
        // The receive event is handled first. An execution specification at the target that starts
        // at this event gets a fresh start occurrence on the same lifeline before the event is
        // destroyed, so the execution does not keep a destroyed event as its start.
        if (message.getReceiveEvent() instanceof MessageOccurrenceSpecification) {
            MessageOccurrenceSpecification receiveEvent = (MessageOccurrenceSpecification) message.getReceiveEvent();
            // The cast and the dereference below require the message to have a
            // SequenceMessagePresentation.
            SequenceMessagePresentation messagePresentation = (SequenceMessagePresentation) PresentationUtils2.getPresentation(message);
            SequenceMessageEndPresentation targetPresentation = (SequenceMessageEndPresentation) messagePresentation.getTargetPresentation();
            if (targetPresentation != null && targetPresentation.getModelElement() instanceof BehaviorExecutionSpecification) {
                BehaviorExecutionSpecification behaviorExecution = (BehaviorExecutionSpecification) targetPresentation.getModelElement();
                if (behaviorExecution.getStart() == message.getReceiveEvent()) {
                    behaviorExecution.setStart(OccurrenceSpecificationUtil.createOccurrence(receiveEvent.getCovered()));
                }
            }
            receiveEvent.destroy();
        }
        
        // For a reply, a source execution specification that finishes at the send event gets a new
        // finish occurrence; the send event is read here, before it is destroyed below.
        if (message.getMessageSort() == MessageSort.REPLY_LITERAL) {
            SequenceMessagePresentation messagePresentation = (SequenceMessagePresentation) PresentationUtils2.getPresentation(message);
            SequenceMessageEndPresentation sourcePresentation = (SequenceMessageEndPresentation) messagePresentation.getSourcePresentation();
            if (sourcePresentation != null && sourcePresentation.getModelElement() instanceof BehaviorExecutionSpecification) {
                BehaviorExecutionSpecification behaviorExecution = (BehaviorExecutionSpecification) sourcePresentation.getModelElement();
                if (behaviorExecution.getFinish() == message.getSendEvent()) {
                    behaviorExecution.setFinish(OccurrenceSpecificationUtil.createOccurrence(((MessageOccurrenceSpecification) message.getSendEvent()).getCovered()));
                }
            }
        }
        // The send event is destroyed whatever the message sort, and the message is then handed to
        // MessageCleanup.removeMessage.
        if (message.getSendEvent() != null) {
            message.getSendEvent().destroy();
        }
        MessageCleanup.removeMessage(message);
    }
    
    /**
     * Find all {@link InteractionFragment}s in the diagram that are parts of
     * the given message's sender and the receiver.
     * 
     * @param message
     * @return InteractionFragments of the message
     */
    public static EList<InteractionFragment> getMessageFragments(Message message) {
        // UniqueEList drops repeats, so an execution start that is also the send or receive event
        // appears only once.
        EList<InteractionFragment> fragments = new UniqueEList<>();
        
        if (message.getSendEvent() instanceof InteractionFragment) {
            fragments.add((InteractionFragment) message.getSendEvent());
        }
        
        if (message.getReceiveEvent() instanceof InteractionFragment) {
            fragments.add((InteractionFragment) message.getReceiveEvent());
        }
        
        // Execution specifications are added only when the message has a
        // SequenceMessagePresentation; any other presentation yields just the two events.
        Object ptr = PresentationUtils2.getPresentation(message);
        if (ptr instanceof SequenceMessagePresentation) {
            addExecutionSpecification(
                    fragments,
                    (SequenceMessageEndPresentation) ((SequenceMessagePresentation) ptr).getSourcePresentation());
            addExecutionSpecification(
                    fragments,
                    (SequenceMessageEndPresentation) ((SequenceMessagePresentation) ptr).getTargetPresentation());
        }
        return fragments;
    }

    private static void addExecutionSpecification(EList<InteractionFragment> fragments,
            SequenceMessageEndPresentation messageEnd) {
        
        // Adds the execution specification followed by its start and finish, only when the end
        // presentation shows an execution specification.
        if (messageEnd != null && messageEnd.getModelElement() instanceof BehaviorExecutionSpecification) {
            BehaviorExecutionSpecification e = (BehaviorExecutionSpecification) messageEnd.getModelElement();
            fragments.add(e);
            fragments.add(e.getStart());
            fragments.add(e.getFinish());
        }
    }
    
    /**
     * Check if the given index is a valid index for the given message,
     * i.e. a positive number whose parent index, if any, belongs to
     * a message that may contain this message.
     * 
     * @param message
     * @param index
     * @return true if the index is valid
     */
    public static boolean isValidMessageIndex(Message message, String index) {
        // The message must have a CommunicationMessagePresentation on a UMLCommunicationDiagram;
        // the index is validated against all message presentations of that diagram.
        UMLCommunicationDiagram diagram = (UMLCommunicationDiagram) ((CommunicationMessagePresentation) PresentationUtils2.getPresentation(message)).getDiagram();
        return isValidNewIndex(CommunicationMessageNumbering.getMessagePresentations(diagram), message, index);
    }
    
    /**
     * Modify the index (sequence number) of the message.
     * The new index is validated before the message is moved
     * in the order and attached to its parent message.
     * @param message
     * @param newIndex
     * @return true if index was modified as requested, false otherwise
     */
    public static boolean reindexMessage(Message message, String newIndex) {
        CommunicationMessagePresentation messagePresentation = (CommunicationMessagePresentation) PresentationUtils2.getPresentation(message);
        UMLCommunicationDiagram diagram = (UMLCommunicationDiagram) messagePresentation.getDiagram();
        EList<Message> messages = message.getInteraction().getMessages();
        List<CommunicationMessagePresentation> messagePresentations = CommunicationMessageNumbering.getMessagePresentations(diagram);
        
        // An invalid index, or one equal to the current index, leaves everything untouched and
        // returns false.
        if (!isValidNewIndex(messagePresentations, message, newIndex)
                || messagePresentation.getIndex().equals(newIndex)) {
            return false;
        }
        
        // position is the first presentation, in the order getMessagePresentations returns them,
        // whose index CommunicationMessageOrder.compareIndex places at or after newIndex; when
        // none qualifies it is the last slot.
        Optional<CommunicationMessagePresentation> opt = messagePresentations.stream()
                .filter(p -> CommunicationMessageOrder.compareIndex(p.getIndex(), newIndex) >= 0)
                .findFirst();
        
        int position = messagePresentations.size() -1;
        if (opt.isPresent()) {
            position = messagePresentations.indexOf(opt.get());
            
            // This compares the presentation position with the message's position in the
            // interaction's message list. When the target lies after the message and its index is
            // not an exact match, one is subtracted. Example: presentations 1, 2, 3, the message
            // at list position 0 and a first match at position 2 with a different index give
            // position 1.
            if (position > messages.indexOf(message) && !newIndex.equals(opt.get().getIndex())) {
                position--;
            }
        }
        
        // The parent is looked up before the move, from the part of newIndex before its last dot.
        Message parentMessage = findMessageByIndex(messagePresentations, getParentIndex(newIndex));
        
        CommunicationMessageOrder.moveMessage(messages, message, position);
        CommunicationMessageOrder.setParentMessage(message, parentMessage);
        
        return true;
    }

    private static Message findMessageByIndex(
            List<CommunicationMessagePresentation> messagePresentations, String message) {
        
        // Matches the index as an exact string; the first match wins, and null is returned when
        // nothing matches.
        Optional<CommunicationMessagePresentation> opt = messagePresentations.stream()
                .filter(p -> p.getIndex().equals(message))
                .findFirst();
        
        return opt.isPresent() ? opt.get().getMessage() : null;
    }
    
    private static boolean isValidNewIndex(List<CommunicationMessagePresentation> messagePresentations, Message message, String newIndex) {
        if (Strings.isNullOrEmpty(newIndex)) {
            return false;
        }
        
        // The current index is needed to reject new indices below the message itself: message 2
        // cannot become 2.1 or 2.1.4, which would make it its own ancestor.
        CommunicationMessagePresentation messagePresentation = (CommunicationMessagePresentation) PresentationUtils2.getPresentation(message);
        
        // refuse to make the index "a derivation of itself"
        if (newIndex.startsWith(messagePresentation.getIndex() + ".")) {
            return false;
        }
        
        // Without a dot the index is top-level and must be a positive integer: 3 passes, while 0,
        // -1 and x fail.
        int idx = newIndex.lastIndexOf(".");
        if (idx == -1) {
            // message is top-level message
            return isPositiveInteger(newIndex);
        }
        
        // For 2.3 the leaf is 3 and the parent is 2. The leaf must be positive, the parent index
        // must belong to a shown message, and CommunicationMessageOrder.isValidParent must accept
        // that message.
        String leaf = newIndex.substring(idx + 1);
        String parent = getParentIndex(newIndex);
        Message p = findMessageByIndex(messagePresentations, parent);
        
        return isPositiveInteger(leaf)
                && p != null
                && CommunicationMessageOrder.isValidParent(message, p);
    }

    private static boolean isPositiveInteger(String newIndex) {
        try {
            // Integer.parseInt also accepts a leading plus sign and leading zeros, so +3 and 03
            // pass; values beyond the int range throw and count as invalid.
            return Integer.parseInt(newIndex) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String getParentIndex(String newIndex) {
        // Drops the last segment, so 1.2.3 gives 1.2.
        int idx = newIndex.lastIndexOf(".");
        return idx == -1 ? "" : newIndex.substring(0, idx);
    }
    
    /**
     * Reassign a message end to another lifeline. The send event is moved
     * when the second lifeline covers it, otherwise the receive event is moved.
     * 
     * @param currentLifeline
     * @param newLifeline
     * @param message
     */
    public static void reassignMessageToLifeline(Lifeline currentLifeline, Lifeline newLifeline,
            Message message) {
        
        if (currentLifeline == newLifeline) {
            return;
        }
        
        // lastIndex is the message count as text, so 5 messages give 5; it serves as the top-level
        // number at the end of the order. reindexMessage still validates it and does nothing if it
        // is invalid or already the current index.
        String lastIndex = String.valueOf(message.getInteraction().getMessages().size());
        MessageEnd sendEvent = message.getSendEvent();

        // When newLifeline covers the send event, the send side moves. A nested message is first
        // renumbered to lastIndex, then the send event is removed from newLifeline's covered
        // fragments and added to currentLifeline's.
        if (newLifeline.getCoveredBys().contains(sendEvent)) {
            boolean isInnerMessage = CommunicationMessageOrder.getParentMessage(message) != null;
            if (isInnerMessage) {
                reindexMessage(message, lastIndex);
            }
            
            newLifeline.getCoveredBys().remove(sendEvent);
            currentLifeline.getCoveredBys().add((InteractionFragment) sendEvent);
        } else {
            // Otherwise the receive side moves: each child message is renumbered to lastIndex, the
            // receive event is taken from newLifeline and added to currentLifeline, and any
            // signature is cleared.
            List<Message> subMessages = CommunicationMessageOrder.getChildMessages(message);
            for (Message subMessage : subMessages) {
                reindexMessage(subMessage, lastIndex);
            }
            MessageEnd receiveEvent = message.getReceiveEvent();
            newLifeline.getCoveredBys().remove(receiveEvent);
            currentLifeline.getCoveredBys().add((InteractionFragment) receiveEvent);
            if (message.getSignature() != null) {
                message.setSignature(null);
            }
        }
    }
    
    /**
     * Reassign a message end to another lifeline.
     * Renumber the messages as necessary to maintain orderly message flow.
     * 
     * @param currentLifeline
     * @param newLifeline
     * @param messageEnd
     */
    public static void reassignMessageEndToLifeline(Lifeline currentLifeline, Lifeline newLifeline,
            MessageEnd messageEnd) {
        
        if (currentLifeline == newLifeline) {
            return;
        }
        
        // Works like reassignMessageToLifeline, except that the side is chosen by whether the
        // given end is the message's send event, and the given end is the one moved.
        String lastIndex = String.valueOf(messageEnd.getMessage().getInteraction().getMessages().size());
        Message message = messageEnd.getMessage();
        
        if (messageEnd == message.getSendEvent()) {
            boolean isInnerMessage = CommunicationMessageOrder.getParentMessage(message) != null;
            if (isInnerMessage) {
                reindexMessage(message, lastIndex);
            }
            
            newLifeline.getCoveredBys().remove(messageEnd);
            currentLifeline.getCoveredBys().add((InteractionFragment) messageEnd);
        } else {
            List<Message> subMessages = CommunicationMessageOrder.getChildMessages(message);
            for (Message subMessage : subMessages) {
                reindexMessage(subMessage, lastIndex);
            }
            
            newLifeline.getCoveredBys().remove(messageEnd);
            currentLifeline.getCoveredBys().add((InteractionFragment) messageEnd);
            if (message.getSignature() != null) {
                message.setSignature(null);
            }
        }
    }
}
