/*
 * Checks that the lifelines drawn for an interaction fragment match the lifelines its model
 * fragment covers. Combined fragments, interaction uses and state invariants are exempt. A
 * mismatch is reported to the optional diagnostic chain and returns false.
 */
package validation;

import java.util.HashSet;
import java.util.Map;
import java.util.stream.Collectors;

import net.dalvavo.jmodel.CombinedFragmentPresentation;
import net.dalvavo.jmodel.InteractionFragmentPresentation;
import net.dalvavo.jmodel.InteractionUsePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.StateInvariantPresentation;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.uml2.uml.InteractionFragment;

public class InteractionFragmentValidator {

  /**
   * covered Lifelines of InteractionFragmentPresentation must be consisted with its referenced model
   *
   * @param fragment InteractionFragmentPresentation
   * @param diagnostics for error report
   * @param context for error report
   * @return true if there is no problem
   */
  public static boolean validateCoveredLifelinesConsistency(InteractionFragmentPresentation fragment, DiagnosticChain diagnostics, Map<Object, Object> context) {
    // Combined fragments, interaction uses and state invariants are not checked
    if (fragment instanceof CombinedFragmentPresentation || fragment instanceof InteractionUsePresentation || fragment instanceof StateInvariantPresentation) {
      return true;
    }
    // Reached only for fragment kinds outside the exempt three.
    if (hasConsistentLifelines(fragment)) {
      return true;
    }

    // This diagnostic is a plain BasicDiagnostic with code 11; the context map is used only for
    // the object label.
    if (diagnostics != null) {
      diagnostics.add
      (new BasicDiagnostic
        (Diagnostic.ERROR,
         "net.dalvavo.jmodel",
         11,
         EcorePlugin.INSTANCE.getString("_UI_GenericInvariant_diagnostic", new Object[] { "validateCoveredLifelinesConsistency", EObjectValidator.getObjectLabel(fragment, context) }),
         new Object [] { fragment }));
    }

    return false;
  }

  /**
   * Presentations without a model, or whose model is not an InteractionFragment, are treated as
   * consistent.
   */
  public static boolean hasConsistentLifelines(InteractionFragmentPresentation fragment) {
    var ref = fragment.getModelElement();
    if (ref == null) {
      return true;
    }
    if (ref instanceof InteractionFragment f) {
      // Both sides become sets, so order and repeats are ignored: two lifeline presentations of
      // one lifeline L1 against covereds [L1] compare equal, while a missing or extra lifeline
      // fails.
      return fragment.getLifelines().stream().
        map(Presentation::getModelElement).
        collect(Collectors.toSet()).
          equals(new HashSet<>(f.getCovereds()));
    }
    return true;
  }
}
