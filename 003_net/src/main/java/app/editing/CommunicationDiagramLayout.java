package app.editing;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.dalvavo.jmodel.CommunicationMessagePresentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.UMLCommunicationDiagram;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Message;

import validation.CommunicationMessageNumbering;
import validation.CommunicationMessageOrder;

/**
 * Keeps the messages of a communication diagram in the order of their numbers.
 */
public final class CommunicationDiagramLayout {

    private CommunicationDiagramLayout() {
    }

    /**
     * Numbers the messages again in the order of the interaction.
     */
    public static void layout(UMLCommunicationDiagram diagram) {
        CommunicationMessageNumbering.numberMessages(diagram);
    }

    /**
     * Moves the messages of the interaction into the order of the numbers shown on their
     * presentations (messages without a number go last), then numbers them again.
     */
    public static void arrange(UMLCommunicationDiagram diagram) {
        EList<Message> messages = diagram.getInteraction().getMessages();
        List<Message> sorted = new ArrayList<Message>(messages);
        sorted.sort(Comparator.comparing(CommunicationDiagramLayout::indexOf,
                Comparator.nullsLast(CommunicationMessageOrder::compareIndex)));
        for (int i = 0; i < sorted.size(); i++) {
            CommunicationMessageOrder.moveMessage(messages, sorted.get(i), i);
        }
        layout(diagram);
    }

    private static String indexOf(Message message) {
        Object presentation = PresentationUtils2.getPresentation(message);
        return presentation instanceof CommunicationMessagePresentation
                ? ((CommunicationMessagePresentation) presentation).getIndex() : null;
    }
}
