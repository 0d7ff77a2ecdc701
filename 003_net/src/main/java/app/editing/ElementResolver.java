package app.editing;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils2;

import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageSort;

import validation.CommunicationMessageOrder;

/**
 * Goes from diagram elements to the model elements they show, and back.
 */
public final class ElementResolver {
  private ElementResolver() {
  }

  /**
   * The object itself when it is of the type, else the model element of a diagram element when
   * that is of the type; null otherwise.
   */
  public static <T> T resolve(Object object, Class<T> type) {
    Object element = object;
    if (!type.isInstance(element) && element instanceof DiagramElement) {
      element = ((DiagramElement) element).getModelElement();
    }
    return type.isInstance(element) ? type.cast(element) : null;
  }

  /**
   * The presentations of the message and of the message that goes with it: the call a reply
   * answers, or the reply that answers a call ({@link MessageUtils#findMessage}).
   */
  public static List<Presentation> collectRelatedElements(Message message) {
    List<Presentation> result = new ArrayList<>(PresentationUtils2.getPresentations(message));
    Message related = message.getMessageSort() == MessageSort.REPLY_LITERAL
        ? CommunicationMessageOrder.getCorrespondingMessage(message) : MessageUtils.findMessage(message);
    if (related != null) {
      result.addAll(PresentationUtils2.getPresentations(related));
    }
    return result;
  }
}
