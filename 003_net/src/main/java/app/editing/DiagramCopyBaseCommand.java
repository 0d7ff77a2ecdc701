/*
 * Base for copying diagram selections into clipped fragments. It narrows the collection to what
 * ElementFinder accepts for CopyCommand, orders the elements in default Ecore order, and creates a
 * CopyDiagramCommand with a ClippingHelper for the result. The source given at construction is
 * exposed through getSource and passed on to every CopyDiagramCommand it creates.
 */
package app.editing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import net.dalvavo.emf.common.ecore.EcoreOrdering;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class DiagramCopyBaseCommand extends MultiCopyCommand implements IValueCommand {
  /**
   * Compares EObjects by the default Ecore ordering, built once and shared by all instances.
   */
  private static final Comparator<Object> sortComparator = ComparatorFactory.builder().comparing(EObject.class, EcoreOrdering.defaultOrder()).build();
  protected Object source;

  public DiagramCopyBaseCommand(EditingDomain domain, Object source, Collection<?> collection) {
    super(domain, collection);
    this.source = source;
  }

  @Override
  public Object getSource() {
    return source;
  }

  @Override
  protected Collection<?> filterCollection(Collection<?> collection) {
    // The base filter runs first, and its output is then filtered by type for the copy command
    // class.
    return ElementFinder.filterByType(domain, CopyCommand.class, super.filterCollection(collection));
  }

  protected CopyCommand.Helper createHelper() {
    return new CopyHelpers.ClippingHelper();
  }

  protected Command createCommand(EditingDomain domain, Collection<?> collection, CopyCommand.Helper helper) {
    return new CopyDiagramCommand(domain, source, collection, helper);
  }

  @Override
  protected Command createSortedCommand(EditingDomain domain, Collection<?> collection) {
    // The collection is copied into a list so it can be sorted without touching the caller's
    // collection, and the sorted list is what the base receives.
    List<?> list = new ArrayList<>(collection);
    list.sort(sortComparator);
    return super.createSortedCommand(domain, list);
  }
}
