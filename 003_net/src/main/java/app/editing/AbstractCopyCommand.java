package app.editing;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Copies an object with its contents. The objects it refers to that the copy must share with the
 * original ({@link #collectReferences}, {@link #addReferenceCopyCommands}) are reference copies:
 * each stands for its own copy. An object that the helper maps to no copy is left out.
 */
public abstract class AbstractCopyCommand extends CopyCommand {
  /**
   * The context the copy is made for.
   */
  protected Object source;

  private final Set<EObject> referenced = new HashSet<>();

  protected AbstractCopyCommand(EditingDomain domain, Object source, EObject owner, CopyCommand.Helper helper, boolean optimize) {
    super(domain, owner, helper, optimize);
    this.source = source;
  }

  @Override
  protected boolean prepare() {
    // An object mapped to no copy has nothing to initialize.
    for (Iterator<EObject> i = copyHelper.initializationIterator(); i.hasNext();) {
      if (copyHelper.get(i.next()) == null) {
        i.remove();
      }
    }
    return super.prepare();
  }

  @Override
  protected void addCreateCopyCommands(CompoundCommand command, EObject object) {
    super.addCreateCopyCommands(command, object);
    for (EReference reference : object.eClass().getEAllReferences()) {
      if (!reference.isContainment() && !reference.isContainer()) {
        for (EObject value : collectReferences(object, object.eClass().getFeatureID(reference))) {
          addReferenceCopyCommands(command, value);
        }
      }
    }
  }

  /**
   * Makes the object its own copy, unless the helper knows it already (as copied or left out).
   */
  protected void addReferenceCopyCommands(CompoundCommand command, EObject reference) {
    if (copyHelper.containsKey(reference) || !referenced.add(reference)) {
      return;
    }
    command.append(new AbstractCommand() {
      @Override
      protected boolean prepare() {
        return true;
      }

      @Override
      public void execute() {
        copyHelper.put(reference, reference);
        // The original needs no initialization from itself.
        for (Iterator<EObject> i = copyHelper.initializationIterator(); i.hasNext();) {
          if (i.next() == reference) {
            i.remove();
          }
        }
      }

      @Override
      public void undo() {
        copyHelper.remove(reference);
      }

      @Override
      public void redo() {
        execute();
      }
    });
  }

  /**
   * The objects the object refers to through the feature (a feature ID of its class) that the copy
   * shares with the original; none here.
   */
  protected Set<EObject> collectReferences(EObject eObject, int feature) {
    return new LinkedHashSet<>();
  }
}
