/*
 * Checks that a binary relation presentation lies in the same diagram as both of its end
 * presentations. A mismatch makes the method return false and records an error diagnostic with
 * code 3 when a chain is given.
 */
package validation;

import java.util.Map;

import net.dalvavo.jmodel.BinaryRelationPresentation;
import net.dalvavo.jmodel.Presentation;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class BinaryRelationValidator {

  /**
   * Make sure presentation and its end presentations are in same diagram.
   *
   * @param p
   *     BinaryRelationPresentation instance
   * @param diagnostics
   *     diagnostics
   * @param context
   *     context
   *
   * @return true if valid
   */
  public static boolean validateSameDiagram(
      final BinaryRelationPresentation p,
      final DiagnosticChain diagnostics,
      final Map<Object, Object> context) {
    boolean result = true;
    // Ends that are not Presentation instances, including null ends, are not checked and leave the
    // result true.
    if (p.getSource() instanceof Presentation && p.getTarget() instanceof Presentation) {
      final Presentation source = (Presentation) p.getSource();
      final Presentation target = (Presentation) p.getTarget();
      // Diagrams are compared by identity, so an equal but distinct diagram object counts as
      // different.
      if (p.getDiagram() != source.getDiagram() || p.getDiagram() != target.getDiagram()) {
        result = false;
        // Without a diagnostic chain, only the returned false reports the problem.
        if (diagnostics != null) {
          diagnostics
            .add(DiagnosticFactory
              .createDiagnostic(
                Diagnostic.ERROR,
                "net.dalvavo.jmodel",
                3,
                EcorePlugin.INSTANCE
                  .getString(
                    "_UI_GenericInvariant_diagnostic",
                    new Object[]{"validateEachHasSameDiagram", EObjectValidator.getObjectLabel(p, context)}),
                new Object[]{p},
                context));
        }
      }
    }
    return result;
  }
}
