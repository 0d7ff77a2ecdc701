/*
 * Copies model objects the way its presentation-copy base does, but widens the objects gathered
 * for each object and feature. The values a ContainmentSwitch for that feature returns are added
 * to the base set, so the copy also takes in those objects.
 */
package app.editing;

import java.util.Collection;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class ContainmentCopyCommand extends PresentationCopyCommand {
  public ContainmentCopyCommand(EditingDomain domain, Object source, EObject target, CopyCommand.Helper helper) {
    this(domain, source, target, helper, true);
  }

  public ContainmentCopyCommand(EditingDomain domain, Object source, EObject target, CopyCommand.Helper helper, boolean flag) {
    super(domain, source, target, helper, flag);
  }

  @Override
  protected Set<EObject> collectReferences(EObject eObject, int feature) {
    Set<EObject> set = super.collectReferences(eObject, feature);
    // The switch result is treated as a collection and merged into the set returned by the base,
    // so duplicates collapse.
    Collection values = (Collection) new ContainmentSwitch(feature).doSwitch(eObject);
    set.addAll(values);
    return set;
  }
}
