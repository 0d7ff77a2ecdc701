/*
 * Computes a minimum height for combined fragment presentations and checks that their guard
 * regions match the operands of the referenced model. Both methods are static and keep no state;
 * validateOperandCount reports a mismatch to an optional diagnostic chain as well as returning
 * false.
 */
package validation;

import java.util.ArrayList;
import java.util.Map;

import net.dalvavo.jmodel.CombinedFragmentPresentation;
import net.dalvavo.jomt.jutil.FontUtil;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.uml2.uml.CombinedFragment;
import org.eclipse.uml2.uml.InteractionOperand;

/**
 * Validations for CombinedFragment
 *
 */
public class CombinedFragmentValidator {
  /**
   * The height depends on whether guard regions exist: with regions each adds a fixed 34 to a 36
   * base, and without them a text measurement of "m" decides.
   */
  public static double getMinSize(CombinedFragmentPresentation pres) {
    double height;
    // A null presentation is accepted here and falls back to the currently cached font, so callers
    // may ask for a size before a presentation exists.
    if (pres == null || pres.getGuardPresentations().isEmpty()) {
      // Without regions the minimum height follows the text height
      var fontSpec = pres != null ? FontUtils.measureTextHeight(pres.getFont(), "m") : FontUtils.measureTextHeight(FontUtil.getCachedFont(FontUtils.getCurrentFontSpec()), "m");
      // The outer max takes the larger of three candidates; for a text height of 10 this gives
      // max(max(36, 14), 50) = 50.
      height = Math.max(Math.max(36.0, fontSpec + 4.0), fontSpec * 2.0 + 30.0);
    } else {
      // For example, two guard regions give 36 + 34 * 2 = 104.
      height = 36.0 + 34.0 * pres.getGuardPresentations().size();
    }
    return height;
  }

  /**
   * InteractionOperand to CombinedFragmentRegion must be 1:1
   * @param pres combined fragment presentation
   * @param diagnostics for error report
   * @param context for error report
   * @return true if the counts match
   */
  public static boolean validateOperandCount(CombinedFragmentPresentation pres, DiagnosticChain diagnostics, Map<Object, Object> context) {
    var operands = pres.getGuardPresentations();
    var model = pres.getModelElement();
    // When the model is missing or is not a CombinedFragment, the operand list is empty, so any
    // guard region at all counts as a mismatch.
    var modelOperands =  (model != null && model instanceof CombinedFragment cf) ? cf.getOperands() : new ArrayList<InteractionOperand>();
    if (operands.size() != modelOperands.size()) {
      if (diagnostics != null) {
        // The diagnostic uses code 5 and is added only when a chain is supplied, but the method
        // returns false in either case.
        diagnostics.add
        (DiagnosticFactory.createDiagnostic
          (Diagnostic.ERROR,
           "net.dalvavo.jmodel",
           5,
           EcorePlugin.INSTANCE.getString("_UI_GenericInvariant_diagnostic", new Object[] { "validateOperandAndGuardRelatedness", EObjectValidator.getObjectLabel(pres, context) }),
           new Object [] { pres },
           context));
      }
      return false;
    }
    return true;
  }
}
