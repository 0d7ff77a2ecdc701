/*
 * Validates sequence diagrams by checking that every message occurrence specification covering the
 * interaction's lifelines refers to a message. The check ignores destruction occurrences.
 * validateLifelineMessages runs hasAllMessagesResolved and, when it fails, adds an EMF error
 * diagnostic for the diagram if a diagnostic chain was given.
 */
package validation;

import static java.util.function.Predicate.not;

import java.util.Map;

import net.dalvavo.jmodel.UMLSequenceDiagram;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.uml2.uml.DestructionOccurrenceSpecification;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;

public class SequenceDiagramValidator {

    /**
     * Checks that every message occurrence on the diagram's lifelines has a message.
     * 
     * @param diagram
     * @param diagnostics
     * @param context
     * @return
     */
    public static boolean validateLifelineMessages(
            final UMLSequenceDiagram diagram,
            final DiagnosticChain diagnostics,
            final Map<Object, Object> context) {
        if (hasAllMessagesResolved(diagram)) {
            return true;
        }
        // Without a chain the failure is still returned as false, just not reported.
        if (diagnostics != null) {
            // Error with source "net.dalvavo.jmodel" and code 24. The text comes from the Ecore
            // plugin's generic invariant template, filled with "validateLifelineMos" and the
            // diagram's label.
            diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, "net.dalvavo.jmodel", 24,
                    EcorePlugin.INSTANCE.getString("_UI_GenericInvariant_diagnostic",
                            new Object[]{"validateLifelineMos", EObjectValidator.getObjectLabel(diagram, context)}),
                    new Object[]{diagram}));
        }
        return false;
    }

    public static boolean hasAllMessagesResolved(UMLSequenceDiagram diagram) {
        // A missing diagram or interaction counts as valid.
        if (diagram == null) {
            return true;
        }

        var interaction = diagram.getInteraction();
        if (interaction == null) {
            return true;
        }

        // In UML2 a destruction occurrence is itself a message occurrence specification, so the
        // second filter removes what the first lets through. Diagrams with no lifelines or no
        // covering occurrences pass, because allMatch on an empty stream is true.
        final var result = interaction.getLifelines().stream()
                .flatMap(lifeline -> lifeline.getCoveredBys().stream())
                .filter(MessageOccurrenceSpecification.class::isInstance)
                .filter(not(DestructionOccurrenceSpecification.class::isInstance))
                .map(MessageOccurrenceSpecification.class::cast)
                .map(MessageOccurrenceSpecification::getMessage)
                .allMatch(m -> m != null);
        return result;
    }
}
