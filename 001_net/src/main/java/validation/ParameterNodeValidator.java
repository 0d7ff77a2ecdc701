/*
 * Checks that the diagram frame passed for an activity parameter node presentation exists and is
 * visible. Otherwise the method returns false and records an error diagnostic with code 1.
 */
package validation;

import java.util.Map;

import net.dalvavo.jmodel.ActivityParameterNodePresentation;
import net.dalvavo.jmodel.FramePresentation;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class ParameterNodeValidator {

  /**
   * The node presentation is used only as the subject of the diagnostic. A null frame and an
   * invisible frame are reported by separate exclusive branches, so at most one diagnostic is
   * added.
   */
  public static boolean validateFrame(
      final ActivityParameterNodePresentation c,
      final FramePresentation diagramFrame,
      final DiagnosticChain diagnostics,
      final Map<Object, Object> context) {
    boolean result = true;
    if (diagramFrame == null) {
      result = false;
      reportProblem(c, diagnostics, context, "diagram's frame is Null");
    } else if (!diagramFrame.isVisibility()) {
      result = false;
      reportProblem(c, diagnostics, context, "diagram's frame's should be visibile");
    }
    return result;
  }

  private static void reportProblem(
      final ActivityParameterNodePresentation c,
      final DiagnosticChain diagnostics,
      final Map<Object, Object> context,
      final String message) {
    // The message text fills the first slot of the generic invariant string, and the node's label
    // fills the second. Nothing is recorded when the chain is null.
    if (diagnostics != null) {
      diagnostics
        .add(DiagnosticFactory
          .createDiagnostic(
            Diagnostic.ERROR,
            "net.dalvavo.jmodel",
            1,
            EcorePlugin.INSTANCE
              .getString(
                "_UI_GenericInvariant_diagnostic",
                new Object[]{message, EObjectValidator.getObjectLabel(c, context)}),
            new Object[]{c},
            context));
    }
  }
}
