package app.editing;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.internal.postprocessor.factories.IChangeFactory;
import org.eclipse.emf.ecore.EClass;

/**
 * Makes the differences that stand for an element added or deleted.
 */
public class ElementAddDeleteChangeFactory implements IChangeFactory {
  /**
   * The kind of difference this factory makes.
   */
  public abstract static class ElementAddDeleteChange extends Diff {
    protected ElementAddDeleteChange(EClass eClass) {
      super(eClass);
    }
  }

  @Override
  public Class<? extends Diff> getExtensionKind() {
    return ElementAddDeleteChange.class;
  }
}
