package validation;

import java.util.Collection;
import java.util.Map;

import net.dalvavo.jmodel.ExecutionSpecificationPresentation;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.uml2.common.util.UML2Util;
import org.eclipse.uml2.uml.BehaviorExecutionSpecification;
import org.eclipse.uml2.uml.ExecutionSpecification;

public class ExecutionSpecificationValidator {

  /**
   * Keep unattached ExecutionSpecifications and remove the others
   *
   * @param eObject
   * @param feature
   * @param values
   * @return a filtered list of ExecutionSpecifications
   */
  public static EList<BehaviorExecutionSpecification> filterExecutionSpecifications(EObject eObject, EStructuralFeature feature, Collection<?> values) {
    // Order is kept. Attached specifications are not just left out: they are removed through
    // ExecutionSpecificationRemover, so calling this changes the model.
    EList<BehaviorExecutionSpecification> filtered = new BasicEList<BehaviorExecutionSpecification>();
    for (var o : values) {
      var b = (BehaviorExecutionSpecification) o;
      if (isUnattached(b)) {
        filtered.add(b);
      } else {
        ExecutionSpecificationRemover.remove(b);
      }
    }
    return filtered;
  }

  public static boolean isUnattached(ExecutionSpecification execution) {
    // An execution that covers no lifeline counts as unattached.
    if (execution.getCovereds().isEmpty()) {
      return true;
    }

    // Scans the objects that refer to this execution. One message end presentation with no
    // messages is enough to make it unattached.
    Collection<EStructuralFeature.Setting> references = UML2Util.getNonNavigableInverseReferences(execution);
    for (EStructuralFeature.Setting s : references) {
      var referer = s.getEObject();
      if (referer instanceof SequenceMessageEndPresentation) {
        var endPresentation = (SequenceMessageEndPresentation) referer;
        // If at least it is not connected to a SequenceMessagePresentation, it
        // is considered to be unattached.
        if (endPresentation.getInMessages().isEmpty()
        && endPresentation.getOutMessages().isEmpty()) {
          return true;
        }
      }
    }

    // This includes the case where no message end presentation refers to it at all.
    return false;
  }

  /**
   * ExecutionSpecificationPresentation must have only one CoveredLifeline,
   * or none if it has no model
   *
   * @param p ExecutionSpecificationPresentation
   * @param diagnostics
   * @param context
   * @return true if the covered lifelines are valid, otherwise false.
   */
  public static boolean validateCoveredLifelines(ExecutionSpecificationPresentation p, DiagnosticChain diagnostics, Map<Object, Object> context) {
    // Returns true without touching diagnostics.
    if (hasSingleLifeline(p)) {
      return true;
    }

    // Reported with code 9 through BasicDiagnostic directly, without the context map.
    if (diagnostics != null) {
      diagnostics.add
      (new BasicDiagnostic
        (Diagnostic.ERROR,
         "net.dalvavo.jmodel",
         9,
         EcorePlugin.INSTANCE.getString("_UI_GenericInvariant_diagnostic", new Object[] { "validateCoveredLifelines", EObjectValidator.getObjectLabel(p, context) }),
         new Object [] { p }));
    }
    return false;
  }

  /**
   * Without a model there must be zero lifelines; with a model there must be exactly one. Two
   * lifelines always fail.
   */
  public static boolean hasSingleLifeline(ExecutionSpecificationPresentation p) {
    var lifelines = p.getLifelines();
    if (p.getModelElement() == null) {
      return lifelines.isEmpty();
    }
    return lifelines.size() == 1;
  }
}
