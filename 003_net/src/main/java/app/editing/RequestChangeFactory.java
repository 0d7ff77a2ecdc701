package app.editing;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.internal.postprocessor.factories.IChangeFactory;
import org.eclipse.emf.ecore.EClass;

/**
 * Makes the differences that stand for a change of a request.
 */
public class RequestChangeFactory implements IChangeFactory {
  /**
   * The kind of difference this factory makes.
   */
  public abstract static class RequestChange extends Diff {
    protected RequestChange(EClass eClass) {
      super(eClass);
    }
  }

  @Override
  public Class<? extends Diff> getExtensionKind() {
    return RequestChange.class;
  }
}
