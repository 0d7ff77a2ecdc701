package app.editing;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.internal.postprocessor.factories.IChangeFactory;
import org.eclipse.emf.ecore.EClass;

/**
 * Makes the differences that stand for a change of an attribute of a UML element.
 */
public class UMLAttributeChangeFactory implements IChangeFactory {
  /**
   * The kind of difference this factory makes.
   */
  public abstract static class UMLAttributeChange extends Diff {
    protected UMLAttributeChange(EClass eClass) {
      super(eClass);
    }
  }

  @Override
  public Class<? extends Diff> getExtensionKind() {
    return UMLAttributeChange.class;
  }
}
