package app.editing;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.internal.postprocessor.factories.IChangeFactory;
import org.eclipse.emf.ecore.EClass;

/**
 * Makes the differences that stand for a change of the target of a request.
 */
public class RequestTargetChangeFactory implements IChangeFactory {
  /**
   * The kind of difference this factory makes.
   */
  public abstract static class RequestTargetChange extends Diff {
    protected RequestTargetChange(EClass eClass) {
      super(eClass);
    }
  }

  @Override
  public Class<? extends Diff> getExtensionKind() {
    return RequestTargetChange.class;
  }
}
