/*
 * Checks that a duration constraint presentation joins two sequence message presentations and that
 * its model agrees with them. validateDurationConstraint checks the presentation types first and
 * only then the model, and each failure goes through reportError.
 */
package validation;

import java.util.Map;

import net.dalvavo.jmodel.DurationConstraintPresentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.uml2.uml.DurationConstraint;

public class DurationConstraintValidator {

  /**
   * Source and target of DurationConstraintPresentation must be SequenceMessagePresentation
   *
   * @param constraintPres DurationConstraintPresentation
   * @param diagnostics for error report
   * @param context for error report
   * @return true if there is no problem
   */
  public static boolean validateDurationConstraint(DurationConstraintPresentation constraintPres, DiagnosticChain diagnostics,
    Map<Object, Object> context) {
    var source = constraintPres.getSourcePresentation();
    var target = constraintPres.getTargetPresentation();
    var model = constraintPres.getModelElement();
    // Both ends must be message presentations; if either one is not, the model is never inspected.
    if (!(source instanceof SequenceMessagePresentation && target instanceof SequenceMessagePresentation)) {
      reportError(constraintPres, diagnostics, context, "Source and target should be Messages");
      return false;
    }

    var message1 = (SequenceMessagePresentation) source;
    var message2 = (SequenceMessagePresentation) target;
    // The model check runs only when the model is a DurationConstraint, so a presentation with no
    // model or another model type passes once its ends are messages.
    if (model instanceof DurationConstraint dc) {
      var constrainedElements = dc.getConstrainedElements();
      // The model must constrain exactly two elements in order, the source message first and the
      // target message second; identity is compared, so swapped ends fail.
      if (constrainedElements.size() != 2 || constrainedElements.get(0) != message1.getMessage() || constrainedElements.get(1) != message2.getMessage()) {
        reportError(constraintPres, diagnostics, context,
            "Duration constraint presentation's model is inconsistent with source and target");
        return false;
      }
    }
    return true;
  }

  /**
   * Nothing is recorded without a chain; otherwise the message fills the generic invariant
   * template under code 7 with the presentation as data.
   */
  private static void reportError(DurationConstraintPresentation pres, DiagnosticChain diagnostics, Map<Object, Object> context, String message) {
    if (diagnostics != null) {
      diagnostics.add
      (DiagnosticFactory.createDiagnostic
        (Diagnostic.ERROR,
         "net.dalvavo.jmodel",
         7,
         EcorePlugin.INSTANCE.getString("_UI_GenericInvariant_diagnostic", new Object[] { message, EObjectValidator.getObjectLabel(pres, context) }),
         new Object [] { pres },
         context));
    }
  }
}
