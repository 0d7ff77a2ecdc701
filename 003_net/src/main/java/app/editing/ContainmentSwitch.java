package app.editing;

import java.util.ArrayList;
import java.util.Collection;

import net.dalvavo.dd.di.DiagramElement;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.UMLPackage;

import validation.PresentationSwitch;

/**
 * The model elements a diagram element refers to through the feature (a feature ID of its class):
 * in a copy of diagram content they stay the originals. Never null.
 */
public class ContainmentSwitch extends PresentationSwitch<Collection<EObject>> {
  protected final int feature;

  public ContainmentSwitch(int feature) {
    this.feature = feature;
  }

  @Override
  public Collection<EObject> caseDiagramElement(DiagramElement object) {
    Collection<EObject> result = new ArrayList<>();
    EStructuralFeature structuralFeature = object.eClass().getEStructuralFeature(feature);
    if (structuralFeature instanceof EReference && ((EReference) structuralFeature).getEReferenceType().getEPackage() == UMLPackage.eINSTANCE) {
      Object value = object.eGet(structuralFeature);
      if (value instanceof Collection) {
        for (Object element : (Collection<?>) value) {
          result.add((EObject) element);
        }
      } else if (value != null) {
        result.add((EObject) value);
      }
    }
    return result;
  }

  @Override
  public Collection<EObject> defaultCase(EObject object) {
    return new ArrayList<>();
  }
}
