/*
 * Validates where an entry point presentation sits in a state chart: its container must be a frame
 * or a state presentation. The pseudostate's owner must also match that container's model. Every
 * failure goes through reportError with its own message and returns false.
 */
package validation;

import java.util.Map;

import net.dalvavo.jmodel.EntryPointPresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.StatePresentation;
import net.dalvavo.jmodel.UMLStateChartDiagram;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.uml2.uml.Pseudostate;

public class EntryPointValidator {

  /**
   * entryPoint's container must be FramePresentation or StatePresentation.
   * entryPoint's container model must match entryPoint's StateMachine or State
   *
   * @param entryPointPres for validation
   * @param diagnostics for error report
   * @param context for error report
   * @return true if there is no problem
   */
  public static boolean validateEntryPoint(EntryPointPresentation entryPointPres, DiagnosticChain diagnostics, Map<Object, Object> context) {
    var container = entryPointPres.getContainer();
    // A missing container fails at once, before the vertex is cast or read.
    if (container == null) {
      reportError(entryPointPres, diagnostics, context, "entryPoint's container cannot be null");
      return false;
    }
    // The vertex is cast to Pseudostate without a check, so a vertex of another kind fails with a
    // class cast here.
    var entryPoint = (Pseudostate) entryPointPres.getVertex();
    if (container instanceof FramePresentation) {
      // Inside a frame the owner is compared with the state machine of the diagram, which is cast
      // to a state chart diagram; a pseudostate owned by a state fails this identity test.
      var diagram = (UMLStateChartDiagram) entryPointPres.getDiagram();
      if (entryPoint.getStateMachine() != diagram.getStateMachine()) {
        reportError(entryPointPres, diagnostics, context, "entryPoint's container model should be StateMachine.");
        return false;
      }
      return true;
    } else if (container instanceof StatePresentation) {
      // Inside a state presentation the pseudostate's owning State must be the same object as that
      // presentation's model element.
      if (entryPoint.getState() != container.getModelElement()) {
        reportError(entryPointPres, diagnostics, context, "entryPoint's container presentation's model is not entryPoint's State");
        return false;
      }
      return true;
    }
    // Any other container kind is rejected, even when its model would match.
    reportError(entryPointPres, diagnostics, context, "entryPoint's container presentation is incorrect");
    return false;
  }

  /**
   * The diagnostic is added only when a chain is given, using code 8 and the message substituted
   * into the generic invariant text.
   */
  private static void reportError(EntryPointPresentation pres, DiagnosticChain diagnostics, Map<Object, Object> context, String message) {
    if (diagnostics != null) {
      diagnostics.add
      (DiagnosticFactory.createDiagnostic
        (Diagnostic.ERROR,
         "net.dalvavo.jmodel",
         8,
         EcorePlugin.INSTANCE.getString("_UI_GenericInvariant_diagnostic", new Object[] { message, EObjectValidator.getObjectLabel(pres, context) }),
         new Object [] { pres },
         context));
    }
  }
}
