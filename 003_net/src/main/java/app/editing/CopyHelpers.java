package app.editing;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CopyCommand;

/**
 * Copy helpers of the diagram copy commands.
 */
public final class CopyHelpers {
  private CopyHelpers() {
  }

  /**
   * The helper of a copy to the clipboard. It keeps the copies that could not be made complete,
   * such as an edge whose ends were left out, so that they are left off the clipboard.
   */
  public static class ClippingHelper extends CopyCommand.Helper implements CopySupport.TrackingHelper {
    private static final long serialVersionUID = 1L;

    protected final Set<EObject> incompleteCopies = new HashSet<>();

    @Override
    public void addIncompleteCopy(EObject copy) {
      incompleteCopies.add(copy);
    }

    public boolean isIncomplete(EObject copy) {
      return incompleteCopies.contains(copy);
    }
  }
}
