package app.editing;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.ConnectableElement;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageEnd;
import org.eclipse.uml2.uml.MessageSort;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.OccurrenceSpecification;
import org.eclipse.uml2.uml.Operation;

import validation.CommunicationMessageOrder;

/**
 * The element a message refers to (its signature) and the message that goes with another one.
 */
public final class MessageUtils {
  private MessageUtils() {
  }

  public static Object getReferenced(Message message) {
    return message.getSignature();
  }

  public static void setReferenced(Message message, Object referenced) {
    message.setSignature((NamedElement) referenced);
  }

  /**
   * Whether the message may still refer to the element: nothing referred to always may; a deleted
   * element (in no resource and no container) may not; an operation only while the type of the
   * receiving lifeline, when it has one, still has it.
   */
  public static boolean isReferencing(Message message, Object referenced) {
    if (referenced == null) {
      return true;
    }
    EObject element = (EObject) referenced;
    if (element.eResource() == null && element.eContainer() == null) {
      return false;
    }
    if (element instanceof Operation) {
      Classifier type = getReceiverType(message);
      return type == null || type.getAllOperations().contains(element);
    }
    return true;
  }

  /**
   * The reply that answers a synchronous call, or null for any other message and for a call that
   * has no reply.
   */
  public static Message findMessage(Message message) {
    if (message.getMessageSort() != MessageSort.SYNCH_CALL_LITERAL || message.getInteraction() == null) {
      return null;
    }
    for (Message other : message.getInteraction().getMessages()) {
      if (other.getMessageSort() == MessageSort.REPLY_LITERAL && CommunicationMessageOrder.getCorrespondingMessage(other) == message) {
        return other;
      }
    }
    return null;
  }

  /**
   * The messages the lifeline receives: those of its interaction whose receive event covers it.
   */
  public static List<Message> getMessages(Object lifeline) {
    List<Message> result = new ArrayList<>();
    if (lifeline instanceof Lifeline && ((Lifeline) lifeline).getInteraction() != null) {
      for (Message message : ((Lifeline) lifeline).getInteraction().getMessages()) {
        MessageEnd end = message.getReceiveEvent();
        if (end instanceof OccurrenceSpecification && ((OccurrenceSpecification) end).getCovereds().contains(lifeline)) {
          result.add(message);
        }
      }
    }
    return result;
  }

  private static Classifier getReceiverType(Message message) {
    MessageEnd end = message.getReceiveEvent();
    if (end instanceof OccurrenceSpecification && !((OccurrenceSpecification) end).getCovereds().isEmpty()) {
      Lifeline lifeline = ((OccurrenceSpecification) end).getCovereds().get(0);
      ConnectableElement represents = lifeline.getRepresents();
      if (represents != null && represents.getType() instanceof Classifier) {
        return (Classifier) represents.getType();
      }
    }
    return null;
  }
}
