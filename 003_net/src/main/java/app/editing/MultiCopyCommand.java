package app.editing;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.command.CopyToClipboardCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Copies several objects to the clipboard with one copy helper, so that references between them
 * lead to the copies.
 */
public class MultiCopyCommand extends CopyToClipboardCommand {
  public MultiCopyCommand(EditingDomain domain, Collection<?> collection) {
    super(domain, collection);
  }

  @Override
  protected boolean prepare() {
    Collection<?> collection = filterCollection(sourceObjects);
    if (collection.isEmpty()) {
      return false;
    }
    copyCommand = createSortedCommand(domain, collection);
    return copyCommand.canExecute();
  }

  /**
   * The objects to copy.
   */
  protected Collection<?> filterCollection(Collection<?> collection) {
    return collection;
  }

  /**
   * The copy of the objects, in the order given.
   */
  protected Command createSortedCommand(EditingDomain domain, Collection<?> collection) {
    return createCommand(domain, collection, createHelper());
  }

  protected CopyCommand.Helper createHelper() {
    return new CopyCommand.Helper();
  }

  protected Command createCommand(EditingDomain domain, Collection<?> collection, CopyCommand.Helper helper) {
    CompoundCommand command = new CompoundCommand(CompoundCommand.MERGE_COMMAND_ALL);
    for (Object object : collection) {
      command.append(domain.createCommand(CopyCommand.class, new CommandParameter(object, null, helper)));
    }
    return command.unwrap();
  }
}
