package app.editing;

import net.dalvavo.emf.compare.diagram.DiagramCompareOptions;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.internal.postprocessor.factories.IChangeFactory;
import org.eclipse.emf.ecore.EClass;

/**
 * Makes the differences that stand for a change of an option of a request, under the given
 * compare options (null for none).
 */
public class RequestOptionChangeFactory implements IChangeFactory {
  /**
   * The kind of difference this factory makes.
   */
  public abstract static class RequestOptionChange extends Diff {
    protected RequestOptionChange(EClass eClass) {
      super(eClass);
    }
  }

  protected final DiagramCompareOptions options;

  public RequestOptionChangeFactory(DiagramCompareOptions options) {
    this.options = options;
  }

  @Override
  public Class<? extends Diff> getExtensionKind() {
    return RequestOptionChange.class;
  }
}
