/*
 * Clears the referenced value of messages in an interaction diagram's interaction that
 * MessageUtils reports as not actually referencing it. prepare only accepts interaction diagrams,
 * so execute's cast holds once preparation succeeds.
 */
package app.editing;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.jmodel.UMLInteractionDiagram;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.Message;

public class MessageCleanupCommand extends CompoundCommand {
  private Diagram diagram;

  public MessageCleanupCommand(Diagram diagram) {
    this.diagram = diagram;
  }

  @Override
  protected boolean prepare() {
    return diagram instanceof UMLInteractionDiagram;
  }

  @Override
  public void execute() {
    Interaction interaction = ((UMLInteractionDiagram) diagram).getInteraction();
    for (Message message : interaction.getMessages()) {
      // The current referenced value is fetched and checked against the message, and it is nulled
      // only when the check fails.
      if (!MessageUtils.isReferencing(message, MessageUtils.getReferenced(message))) {
        MessageUtils.setReferenced(message, null);
      }
    }
  }
}
