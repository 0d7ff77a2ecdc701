/*
 * Scans a sequence diagram's interaction for interaction uses whose referred interaction has no
 * owning interaction diagram. Each such use has its reference unset, and the referred interactions
 * are deleted together through CommandExecutor as a separate command. Undo and redo do nothing, so
 * these changes are not reverted by this command.
 */
package app.editing;

import java.util.Collection;
import java.util.HashSet;

import net.dalvavo.jmodel.UMLSequenceDiagram;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.AbstractOverrideableCommand;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionUse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import validation.CommandExecutor;
import validation.InteractionDiagramUtil;

/**
 * Removes dangling references
 */
public class RemoveDanglingReferencesCommand extends AbstractOverrideableCommand implements IValueCommand {
  /**
   * Only the interaction of this diagram is scanned, and only its top-level fragments.
   */
  private UMLSequenceDiagram diagram;
  private static final Logger logger = LoggerFactory.getLogger(RemoveDanglingReferencesCommand.class);

  public RemoveDanglingReferencesCommand(EditingDomain domain, UMLSequenceDiagram diagram) {
    super(domain);
    this.diagram = diagram;
  }

  @Override
  public void doExecute() {
    removeUnusedReferences();
  }

  private void removeUnusedReferences() {
    // A set, so an interaction referred to by several uses is deleted once.
    Collection<Object> collection = new HashSet<>();
    Interaction interaction = diagram.getInteraction();
    for (InteractionFragment fragment : interaction.getFragments()) {
      if (!(fragment instanceof InteractionUse)) {
        continue;
      }
      InteractionUse interactionUse = (InteractionUse) fragment;
      Interaction interactionRefersTo = interactionUse.getRefersTo();
      if (interactionRefersTo != null) {
        // An interaction that no interaction diagram shows is unset on the use and collected for
        // removal.
        if (InteractionDiagramUtil.findOwningDiagram(interactionRefersTo) == null) {
          // The reference is cleared before the deletion runs, so the use no longer points at the
          // interaction being deleted.
          interactionUse.setRefersTo(null);
          collection.add(interactionRefersTo);
        }
      }
    }
    // Deletion failures from interruption or rollback are logged and not rethrown, leaving the
    // references already cleared.
    try {
      Command command = DeleteCommand.create(domain, collection);
      CommandExecutor.execute(domain, command);
    } catch (InterruptedException | RollbackException e) {
      logger.error("An exception has occurred", e);
    }
  }

  @Override
  protected boolean prepare() {
    // A null diagram makes the command unexecutable. The diagram's interaction is not checked
    // here.
    return this.diagram != null;
  }

  @Override
  public Object getSource() {
    return null;
  }

  /**
   * Undo is a no-op, which matches the deletion and reference clearing running outside this
   * command's own undo.
   */
  @Override
  public void doUndo() {
    // do nothing
  }

  @Override
  public void doRedo() {
    // do nothing
  }
}
