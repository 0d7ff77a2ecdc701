/*
 * Drag-and-drop command for diagrams. For a move that is not cross-domain and is not already
 * handled by the base rules, it builds its own drop and drag pair. The drop adds the whole dragged
 * collection, and the drag removes from their containers only the dragged EObjects that have one.
 * A drop that the analysis marks as non-containment is disposed and replaced by an unexecutable
 * command. ExemptCommand instances are never treated as non-containment.
 */
package app.editing;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.DragAndDropCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class DiagramDragAndDropCommand extends DragAndDropCommand {
  public DiagramDragAndDropCommand(EditingDomain domain, Object owner, float location, int operations, int operation, Collection<?> collection) {
    super(domain, owner, location, operations, operation, collection);
  }

  @Override
  protected Object getParent(Object object) {
    // A parent that is not an EObject is reported as no parent at all.
    Object parent = super.getParent(object);
    return parent instanceof EObject ? parent : null;
  }

  @Override
  protected boolean prepare() {
    if (!super.prepare()) {
      return false;
    }
    // If preparation left both drag and drop as the identity command there is nothing to do, so
    // the command reports it cannot execute.
    return dragCommand != IdentityCommand.INSTANCE || dropCommand != IdentityCommand.INSTANCE;
  }

  @Override
  protected boolean analyzeForNonContainment(Command command) {
    if (command instanceof ExemptCommand) {
      return false;
    }
    return super.analyzeForNonContainment(command);
  }

  @Override
  protected boolean prepareDropMoveInsert(Object child, Collection<?> siblings, int childCount) {
    // The inherited insert logic is used when the owner is among the dragged objects, when every
    // dragged object is already a sibling, or when the drag crosses domains.
    if (collection.contains(owner) || siblings.containsAll(collection) || isCrossDomain()) {
      return super.prepareDropMoveInsert(child, siblings, childCount);
    }
    // The whole dragged collection is added to the first argument at the index given by the third,
    // with no explicit feature.
    dropCommand = AddCommand.create(domain, child, null, this.collection, childCount);
    if (analyzeForNonContainment(dropCommand)) {
      dropCommand.dispose();
      dropCommand = UnexecutableCommand.INSTANCE;
      dragCommand = IdentityCommand.INSTANCE;
    } else {
      // Only dragged EObjects that have a container are removed. Non-EObjects and roots are added
      // without a matching removal.
      List<?> values = collection.stream().filter(element -> element instanceof EObject && ((EObject) element).eContainer() != null).collect(Collectors.toList());
      // When nothing needs removing, the identity command keeps the drag side executable.
      if (values.isEmpty()) {
        dragCommand = IdentityCommand.INSTANCE;
      } else {
        dragCommand = RemoveCommand.create(domain, values);
      }
    }
    return dragCommand.canExecute() && dropCommand.canExecute();
  }

  @Override
  protected boolean prepareDropMoveOn() {
    // Cross-domain moves keep the inherited behaviour, and every other move onto the owner uses
    // the add and remove pair below.
    if (isCrossDomain()) {
      return super.prepareDropMoveOn();
    }
    // Unlike the insert case, no index is given, so the add uses the command's default position.
    dropCommand = AddCommand.create(domain, owner, null, collection);
    if (analyzeForNonContainment(dropCommand)) {
      dropCommand.dispose();
      dropCommand = UnexecutableCommand.INSTANCE;
      dragCommand = IdentityCommand.INSTANCE;
    } else {
      List<?> values = collection.stream().filter(element -> element instanceof EObject && ((EObject) element).eContainer() != null).collect(Collectors.toList());
      if (values.isEmpty()) {
        dragCommand = IdentityCommand.INSTANCE;
      } else {
        dragCommand = RemoveCommand.create(domain, values);
      }
    }
    return dragCommand.canExecute() && dropCommand.canExecute();
  }
}
