package validation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.uml2.uml.CombinedFragment;
import org.eclipse.uml2.uml.ExecutionSpecification;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageEnd;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.MessageSort;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.OccurrenceSpecification;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * The tree of messages: a message is nested under the message whose receipt activated it. The
 * parent is set explicitly in communication diagrams; otherwise it is the message that started
 * the execution the message is sent from.
 */
public class CommunicationMessageOrder {
    private static final String ACTIVATOR = "http://dalvavo.net/jomt/1.0.0/jmodel/activator";

    public static Message getParentMessage(Message message) {
        EAnnotation annotation = message.getEAnnotation(ACTIVATOR);
        if (annotation != null) {
            return annotation.getReferences().isEmpty() ? null : (Message) annotation.getReferences().get(0);
        }
        return findActivator(message);
    }

    /** Sets the parent; null makes the message a top-level message. */
    public static void setParentMessage(Message message, Message parent) {
        EAnnotation annotation = message.getEAnnotation(ACTIVATOR);
        if (annotation == null) {
            annotation = message.createEAnnotation(ACTIVATOR);
        }
        annotation.getReferences().clear();
        if (parent != null) {
            annotation.getReferences().add(parent);
        }
    }

    /** The messages nested directly under the message, in interaction order. */
    public static List<Message> getChildMessages(Message message) {
        return message.getInteraction().getMessages().stream().filter(m -> getParentMessage(m) == message)
                .collect(Collectors.toList());
    }

    /**
     * The sibling numbered just before a nested message: the latest earlier message with the same
     * parent. Null for a top-level or first nested message.
     */
    public static Message getNextMessage(Message message) {
        Message parent = getParentMessage(message);
        if (parent == null) {
            return null;
        }
        Message result = null;
        for (Message other : message.getInteraction().getMessages()) {
            if (other == message) {
                break;
            }
            if (getParentMessage(other) == parent) {
                result = other;
            }
        }
        return result;
    }

    public static Operation getOperation(Message message) {
        return message.getSignature() instanceof Operation ? (Operation) message.getSignature() : null;
    }

    /** The arguments' values joined by ", ". */
    public static String getArgumentsText(Message message) {
        return message.getArguments().stream().map(ValueSpecification::stringValue).collect(Collectors.joining(", "));
    }

    /**
     * The synchronous call a reply answers: the latest earlier call with the same signature sent
     * by the reply's receiver to the reply's sender.
     */
    public static Message getCorrespondingMessage(Message reply) {
        Message result = null;
        for (Message call : reply.getInteraction().getMessages()) {
            if (call == reply) {
                break;
            }
            if (call.getMessageSort() == MessageSort.SYNCH_CALL_LITERAL && call.getSignature() == reply.getSignature()
                    && lifelineOf(call.getReceiveEvent()) == lifelineOf(reply.getSendEvent())
                    && lifelineOf(call.getSendEvent()) == lifelineOf(reply.getReceiveEvent())) {
                result = call;
            }
        }
        return result;
    }

    /** Compares message numbers such as "1.2" and "1.10" segment by segment, numerically. */
    public static int compareIndex(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            int result;
            try {
                result = Integer.compare(Integer.parseInt(a[i]), Integer.parseInt(b[i]));
            } catch (NumberFormatException e) {
                result = a[i].compareTo(b[i]);
            }
            if (result != 0) {
                return result;
            }
        }
        return Integer.compare(a.length, b.length);
    }

    public static void moveMessage(EList<Message> messages, Message message, int position) {
        messages.move(position, message);
    }

    /**
     * A message may be nested under another message that is neither itself nor nested under it,
     * and that is received by the lifeline sending the message.
     */
    public static boolean isValidParent(Message message, Message parent) {
        for (Message m = parent; m != null; m = getParentMessage(m)) {
            if (m == message) {
                return false;
            }
        }
        Lifeline receiver = lifelineOf(parent.getReceiveEvent());
        Lifeline sender = lifelineOf(message.getSendEvent());
        return receiver == null || sender == null || receiver == sender;
    }

    private static Lifeline lifelineOf(MessageEnd end) {
        if (end instanceof OccurrenceSpecification && !((OccurrenceSpecification) end).getCovereds().isEmpty()) {
            return ((OccurrenceSpecification) end).getCovereds().get(0);
        }
        return null;
    }

    /** The message that started the innermost execution around the message's send event. */
    private static Message findActivator(Message message) {
        MessageEnd send = message.getSendEvent();
        Lifeline lifeline = lifelineOf(send);
        if (lifeline == null || message.getInteraction() == null) {
            return null;
        }
        Map<InteractionFragment, Integer> order = new HashMap<>();
        number(message.getInteraction().getFragments(), order);
        Integer sendPosition = order.get(send);
        Message result = null;
        int innermost = -1;
        for (InteractionFragment fragment : lifeline.getCoveredBys()) {
            if (fragment instanceof ExecutionSpecification) {
                ExecutionSpecification execution = (ExecutionSpecification) fragment;
                Integer start = order.get(execution.getStart());
                Integer finish = order.get(execution.getFinish());
                if (execution.getStart() instanceof MessageOccurrenceSpecification && sendPosition != null
                        && start != null && finish != null && start < sendPosition && sendPosition < finish
                        && start > innermost) {
                    Message activator = ((MessageOccurrenceSpecification) execution.getStart()).getMessage();
                    if (activator != null && activator != message) {
                        result = activator;
                        innermost = start;
                    }
                }
            }
        }
        return result;
    }

    private static void number(List<InteractionFragment> fragments, Map<InteractionFragment, Integer> order) {
        for (InteractionFragment fragment : fragments) {
            order.put(fragment, order.size());
            if (fragment instanceof CombinedFragment) {
                for (InteractionOperand operand : ((CombinedFragment) fragment).getOperands()) {
                    number(operand.getFragments(), order);
                }
            }
        }
    }
}
