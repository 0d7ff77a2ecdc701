package app.editing;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Builds the commands that put pasted or dropped objects into their new owner.
 */
public final class ClassifierCommandFactory {
  private ClassifierCommandFactory() {
  }

  /**
   * Adds the objects to the feature of the owner at the index, as the owner's item provider does.
   */
  public static Command create(EditingDomain domain, Object source, Object owner, Object feature, Collection<?> collection, int index) {
    return AddCommand.create(domain, owner, feature, collection, index);
  }

  /**
   * Adds the objects to the owner. With no feature given, the first changeable containment of the
   * owner that can hold all of them is taken; when there is none the command cannot execute.
   */
  public static Command createCommand(EditingDomain domain, Object source, EObject owner, Object feature, Collection<?> collection) {
    if (feature == null) {
      feature = findContainment(owner, collection);
      if (feature == null) {
        return UnexecutableCommand.INSTANCE;
      }
    }
    return AddCommand.create(domain, owner, feature, collection);
  }

  private static EReference findContainment(EObject owner, Collection<?> collection) {
    for (EReference reference : owner.eClass().getEAllContainments()) {
      if (reference.isChangeable() && !reference.isDerived() && reference.isMany()
          && collection.stream().allMatch(reference.getEReferenceType()::isInstance)) {
        return reference;
      }
    }
    return null;
  }
}
