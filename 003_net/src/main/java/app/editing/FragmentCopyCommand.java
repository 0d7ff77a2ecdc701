package app.editing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.dalvavo.emf.common.ecore.EcoreOrdering;
import net.dalvavo.emf.edit.ClippedFragment;
import net.dalvavo.emf.edit.ClippedReference;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Copies objects with one helper and hands the copies on as a single {@link ClippedFragment}: the
 * new copies of the objects are its contents, and each original with its copy (itself for a
 * reference copy) is one of its references. Copies the helper marks incomplete are left out.
 */
public class FragmentCopyCommand extends CompoundCommand {
  protected EditingDomain domain;
  protected Object source;
  protected Collection<?> collection;
  protected CopyCommand.Helper helper;
  protected ClippedFragment fragment;

  public FragmentCopyCommand(EditingDomain domain, Object source, Collection<?> collection, CopyCommand.Helper helper) {
    super(CompoundCommand.MERGE_COMMAND_ALL);
    this.domain = domain;
    this.source = source;
    this.collection = collection;
    this.helper = helper;
  }

  @Override
  protected boolean prepare() {
    for (Object object : collection) {
      append(domain.createCommand(CopyCommand.class, new CommandParameter(object, null, helper)));
    }
    return super.prepare();
  }

  @Override
  public void execute() {
    super.execute();
    fragment = createFragment(helper, collection);
  }

  @Override
  public Collection<?> getResult() {
    return fragment == null ? Collections.emptyList() : Collections.singletonList(fragment);
  }

  protected ClippedFragment createFragment(CopyCommand.Helper helper, Collection<?> collection) {
    ClippedFragment fragment = new ClippedFragment();
    for (Object object : collection) {
      EObject copy = object instanceof EObject ? helper.getCopy((EObject) object) : null;
      if (copy != object && isComplete(helper, copy)) {
        fragment.getContents().add(copy);
      }
    }
    List<EObject> originals = new ArrayList<>(helper.keySet());
    originals.sort(EcoreOrdering.defaultOrder());
    for (EObject original : originals) {
      EObject copy = helper.getCopy(original);
      if (isComplete(helper, copy)) {
        createReference(fragment, original, copy);
      }
    }
    return fragment;
  }

  /**
   * Adds the link between an original and its copy to the fragment.
   */
  protected ClippedReference createReference(ClippedFragment fragment, EObject source, EObject copy) {
    ClippedReference reference = new ClippedReference(source, copy);
    fragment.getReferences().add(reference);
    return reference;
  }

  private static boolean isComplete(CopyCommand.Helper helper, EObject copy) {
    return copy != null && !(helper instanceof CopyHelpers.ClippingHelper && ((CopyHelpers.ClippingHelper) helper).isIncomplete(copy));
  }
}
