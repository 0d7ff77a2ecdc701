package app.editing;

import java.util.Collection;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A compound that is filled, when it is prepared, with the commands that rearrange the
 * presentations of a diagram; sortKind says how.
 */
public abstract class AbstractPresentationCommand extends CompoundCommand {
  protected EditingDomain editingDomain;
  protected Object owner;
  protected EObject diagram;
  protected Collection<?> src;
  protected int sortKind;

  protected AbstractPresentationCommand(EditingDomain domain, Object owner, EObject diagram, Collection<?> src, int sortKind) {
    this.editingDomain = domain;
    this.owner = owner;
    this.diagram = diagram;
    this.src = src;
    this.sortKind = sortKind;
  }

  /**
   * Appends the commands that rearrange the presentations; src holds the selected ones.
   */
  protected abstract void reorderPresentations(int sortKind, Collection<?> src);

  @Override
  protected boolean prepare() {
    reorderPresentations(sortKind, src);
    return super.prepare();
  }
}
