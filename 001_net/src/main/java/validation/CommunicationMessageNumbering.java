/*
 * Assigns display indexes to the presentations of an interaction's messages, walking the messages
 * in list order. In flat mode each message gets the next value of one counter; otherwise only
 * messages without a parent take counter values, and a nested message is numbered from its
 * parent's or next message's index as found by CommunicationMessageOrder. Presentations are looked
 * up through PresentationUtils2, and each one found is cast to CommunicationMessagePresentation.
 */
package validation;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.jmodel.CommunicationMessagePresentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.UMLCommunicationDiagram;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Message;

public class CommunicationMessageNumbering {

	public static void numberMessages(UMLCommunicationDiagram diagram) {
		// The counter only advances for flat numbering or for a message with no parent, so for
		// three top-level messages with one reply between them the top-level ones still get "1",
		// "2" and "3".
		int counter = 1;
		EList messages = diagram.getInteraction().getMessages();
		for (int i = 0; i < messages.size(); i++) {
			Message m = (Message) messages.get(i);
			CommunicationMessagePresentation messagePresentation = getMessagePresentation(m);
			final String messageNumber;
			if (diagram.isFlatMessageIndex()) {
				messageNumber = String.valueOf(counter++);
			} else {
				Message previous = CommunicationMessageOrder.getParentMessage(m);
				if (previous == null) {
					messageNumber = String.valueOf(counter++);
				} else {
					Message next = CommunicationMessageOrder.getNextMessage(m);
					if (next == null) {
						// A parent message with no next message yields the parent's index plus
						// ".1", e.g. parent "2" gives "2.1".
						messageNumber = getMessagePresentation(previous)
								.getIndex() + ".1";
					} else {
						// The result depends on the next message's presentation already holding an
						// index string.
						messageNumber = incrementIndex(
								getMessagePresentation(next).getIndex());
					}
				}
			}
			messagePresentation.setIndex(messageNumber);
		}

	}

	/**
	 * Adds one to the last dot-separated part: "2.3" splits at index 1 into "2." and "3", giving
	 * "2.4"; with no dot, lastIndexOf is -1, so "5" becomes "6" with an empty prefix.
	 */
	private static String incrementIndex(String currentIndex) {
		int i = currentIndex.lastIndexOf(".");
		int num = Integer.valueOf(currentIndex.substring(i + 1));
		return String.format("%s%d", currentIndex.substring(0, i + 1), ++num);
	}

	/**
	 * 全てのCommunicationMessageのPresentationを取得します。
	 */
	public static List<CommunicationMessagePresentation> getMessagePresentations(
			UMLCommunicationDiagram diagram) {
		List<CommunicationMessagePresentation> presentations = new ArrayList<CommunicationMessagePresentation>();
		diagram.getInteraction().getMessages().stream().forEach(
				message -> presentations.add(getMessagePresentation(message)));
		return presentations;
	}

	private static CommunicationMessagePresentation getMessagePresentation(
			Message message) {
		return (CommunicationMessagePresentation) PresentationUtils2
				.getPresentation(message);
	}
}
