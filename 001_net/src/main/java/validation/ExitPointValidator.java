/*
 * Validates where an exit point presentation sits: inside a frame it must belong to the diagram's
 * state machine, and inside a state presentation it must belong to that state. Any other
 * container, or none, is an error. Failures are reported through reportError and make the method
 * return false.
 */
package validation;

import java.util.Map;

import net.dalvavo.jmodel.ExitPointPresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.StatePresentation;
import net.dalvavo.jmodel.UMLStateChartDiagram;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.uml2.uml.Pseudostate;

public class ExitPointValidator {

  /**
   * exitPoint's container must be FramePresentation or StatePresentation.
   * exitPoint's container model must match exitPoint's StateMachine or State
   *
   * @param exitPointPres for validation
   * @param diagnostics for error report
   * @param context for error report
   * @return true if there is no problem
   */
  public static boolean validateExitPoint(ExitPointPresentation exitPointPres, DiagnosticChain diagnostics, Map<Object, Object> context) {
    var container = exitPointPres.getContainer();
    // Without a container nothing else can be compared, so this fails before the vertex is read.
    if (container == null) {
      reportError(exitPointPres, diagnostics, context, "exitPoint's container cannot be null");
      return false;
    }

    // The vertex is assumed to be a Pseudostate; the cast is unchecked.
    var exitPoint = (Pseudostate) exitPointPres.getVertex();
    if (container instanceof FramePresentation) {
      // The diagram is cast to a state chart diagram, and its state machine must be the very
      // object that owns the exit point.
      var diagram = (UMLStateChartDiagram) exitPointPres.getDiagram();
      if (exitPoint.getStateMachine() != diagram.getStateMachine()) {
        reportError(exitPointPres, diagnostics, context, "exitPoint's container model should be StateMachine.");
        return false;
      }
      return true;
    } else if (container instanceof StatePresentation) {
      // The state presentation's model and the exit point's owning State must be the same object;
      // a null owner matches only a null model.
      if (container.getModelElement() != exitPoint.getState()) {
        reportError(exitPointPres, diagnostics, context, "exitPoint's container presentation's model is not exitPoint's State");
        return false;
      }
      return true;
    }
    // Reached for a container that is neither a frame nor a state presentation.
    reportError(exitPointPres, diagnostics, context, "exitPoint's container presentation is incorrect");
    return false;
  }

  /**
   * Reports with code 10 only when diagnostics is non-null, filling the generic invariant template
   * with the message and the object's label.
   */
  private static void reportError(ExitPointPresentation pres, DiagnosticChain diagnostics, Map<Object, Object> context, String message) {
    if (diagnostics != null) {
      diagnostics.add
      (DiagnosticFactory.createDiagnostic
        (Diagnostic.ERROR,
         "net.dalvavo.jmodel",
         10,
         EcorePlugin.INSTANCE.getString("_UI_GenericInvariant_diagnostic", new Object[] { message, EObjectValidator.getObjectLabel(pres, context) }),
         new Object [] { pres },
         context));
    }
  }
}
