package app.editing;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.internal.postprocessor.factories.IChangeFactory;
import org.eclipse.emf.ecore.EClass;

/**
 * Makes the differences that stand for a modified element.
 */
public class ElementModifyChangeFactory implements IChangeFactory {
  /**
   * The kind of difference this factory makes.
   */
  public abstract static class ElementModifyChange extends Diff {
    protected ElementModifyChange(EClass eClass) {
      super(eClass);
    }
  }

  @Override
  public Class<? extends Diff> getExtensionKind() {
    return ElementModifyChange.class;
  }
}
