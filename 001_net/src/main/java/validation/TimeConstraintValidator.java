/*
 * Checks that a time-constraint shape is attached to a message shape and that its Constraint model
 * points at exactly that message, reporting each failure as an error diagnostic when a chain is
 * given.
 */
package validation;

import java.util.List;
import java.util.Map;

import net.dalvavo.jmodel.SequenceMessagePresentation;
import net.dalvavo.jmodel.TimeConstraintPresentation;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.uml2.uml.Constraint;

public class TimeConstraintValidator {
    public static boolean validate(TimeConstraintPresentation timeConstraint, DiagnosticChain diagnostics, Map<Object,Object> context) {
       boolean result = true;
       SequenceMessagePresentation messageShape = timeConstraint.getMessagePresentation();
       if (messageShape == null) {
           result = false;
           reportError(timeConstraint, diagnostics, context, "Time constraint presentation\'s message presentation is null");
       }
       else {
           if (timeConstraint.getModelElement() instanceof Constraint) {
               Constraint constraint = (Constraint) timeConstraint.getModelElement();
               List constrainedElements = constraint.getConstrainedElements();
               // The constraint must name exactly one element, the very message of the attached
               // shape, compared by identity. A constraint on two elements fails even if the first
               // is that message, and a model element that is not a Constraint skips this check.
               if (constrainedElements.size() != 1 || messageShape.getMessage() != constrainedElements.get(0)) {
                   result = false;
                   reportError(timeConstraint, diagnostics, context, "Time constraint presentation\'s model is inconsistent");
               }
           }
       }
       return result;
    }

    /**
     * Adds nothing when diagnostics is null, but validate still returns false, so callers can rely
     * on the result alone.
     */
    private static void reportError(TimeConstraintPresentation timeConstraint, DiagnosticChain diagnostics, Map<Object,Object> context, String message) {
        if (diagnostics != null) {
            diagnostics.add(DiagnosticFactory.createDiagnostic(Diagnostic.ERROR, "net.dalvavo.jmodel", 23, EcorePlugin.INSTANCE.getString("_UI_GenericInvariant_diagnostic", new Object[]{message, EObjectValidator.getObjectLabel(timeConstraint, context)}), ( 
                new Object[] {
                timeConstraint
            }), context));
        }
    }

}
