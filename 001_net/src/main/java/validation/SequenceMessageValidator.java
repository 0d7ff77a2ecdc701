/*
 * EMF invariant checks for a sequence message presentation. Its source and target ends must agree
 * with the message's send and receive events, and a top-level message sent from an execution
 * specification must send between that execution's start and finish. Each validate method
 * delegates to a public predicate; on failure it adds a BasicDiagnostic error to the chain, when
 * the chain is not null, and returns false. The predicates return true whenever their
 * preconditions do not hold, so they reject only the cases they can check.
 */
package validation;

import java.util.HashSet;
import java.util.Map;

import net.dalvavo.jmodel.ExecutionSpecificationPresentation;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.uml2.uml.ExecutionSpecification;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageEnd;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.OccurrenceSpecification;

public class SequenceMessageValidator {

    public static boolean validateSourceAndSendEventConsistency(SequenceMessagePresentation that,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        // Error code 19, with the presentation as the only data.
        if (isSourceAndSendEventConsistent(that)) {
            return true;
        }

        if (diagnostics != null) {
            diagnostics
                    .add(new BasicDiagnostic(Diagnostic.ERROR, "net.dalvavo.jmodel", 19,
                            EcorePlugin.INSTANCE.getString(
                                    "_UI_GenericInvariant_diagnostic",
                                    new Object[] {
                                            "validateSourceAndSendEventConsistency",
                                            EObjectValidator.getObjectLabel(that, context) }),
                            new Object[] { that }));
        }
        return false;

    }

    /**
     * @param that
     * @return true if the message’s send event and its source presentation 
     * both refer to either {@link OccurrenceSpecification} or an {@link ExecutionSpecification}
     * that is consistent (covering same lifeline).
     */
    public static boolean isSourceAndSendEventConsistent(SequenceMessagePresentation that) {
        // The check applies only when the source presentation is an
        // ExecutionSpecificationPresentation; every other source passes.
        JomtPresentation sourcePresentation = that.getSourcePresentation();
        if (sourcePresentation instanceof ExecutionSpecificationPresentation) {
            // that.getMessage() is dereferenced, so the presentation must have a message at this
            // point.
            MessageEnd sendEvent = that.getMessage().getSendEvent();
            EObject sourceElement = sourcePresentation.getModelElement();

            // either both are null or both non-null
            if ((sourceElement != null && sendEvent == null) || (sourceElement == null && sendEvent != null)) {
                // The check fails when one of sourceElement and sendEvent is null and the other is
                // not; when both are null the type check below is skipped and the check passes.
                return false;
            }

            if (sendEvent instanceof OccurrenceSpecification && sourceElement instanceof ExecutionSpecification) {
                OccurrenceSpecification sendEventSpec = (OccurrenceSpecification) sendEvent;
                ExecutionSpecification executionSpecSource = (ExecutionSpecification) sourceElement;

                // Covered lifelines are compared as sets, so order and repeats do not matter: {L1}
                // against {L1} passes, {L1} against {L2} fails. Any other pairing of event and
                // element types passes.
                return new HashSet<Lifeline>(sendEventSpec.getCovereds()).equals(
                    new HashSet<Lifeline>(executionSpecSource.getCovereds()));
            }
        }

        return true;
    }

    public static boolean validateTargetAndReceiveEventConsistency(SequenceMessagePresentation that,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (isTargetAndReceiveEventConsistent(that)) {
            return true;
        }

        // Error code 20, built the same way as the source check's diagnostic.
        if (diagnostics != null) {
            diagnostics
                    .add(new BasicDiagnostic(Diagnostic.ERROR, "net.dalvavo.jmodel", 20,
                            EcorePlugin.INSTANCE.getString(
                                    "_UI_GenericInvariant_diagnostic",
                                    new Object[] {
                                            "validateTargetAndReceiveEventConsistency",
                                            EObjectValidator.getObjectLabel(that, context) }),
                            new Object[] { that }));
        }

        return false;
    }

    /**
     * @param that
     * @return true if the message’s receive event and its target presentation 
     * both refer to either {@link OccurrenceSpecification} or an {@link ExecutionSpecification}
     * that is consistent (covering same lifeline).
     */
    public static boolean isTargetAndReceiveEventConsistent(SequenceMessagePresentation that) {
        JomtPresentation targetPresentation = that.getTargetPresentation();
        if (targetPresentation instanceof ExecutionSpecificationPresentation) {
            // Mirrors the source check, applied to the target presentation and the receive event.
            MessageEnd receiveEvent = that.getMessage().getReceiveEvent();
            EObject targetElement = targetPresentation.getModelElement();

            // either both are null or both non-null
            if ((targetElement != null && receiveEvent == null) || (targetElement == null && receiveEvent != null)) {
                return false;
            }

            // As on the source side, equal sets of covered lifelines are required when both
            // objects are of the expected types, and other combinations pass.
            if (receiveEvent instanceof OccurrenceSpecification && targetElement instanceof ExecutionSpecification) {
                OccurrenceSpecification receiveEventSpec = (OccurrenceSpecification) receiveEvent;
                ExecutionSpecification executionSpecTarget = (ExecutionSpecification) targetElement;

                return new HashSet<Lifeline>(receiveEventSpec.getCovereds()).equals(
                    new HashSet<Lifeline>(executionSpecTarget.getCovereds()));
            }
        }

        return true;
    }

    public static boolean validateSendEventRelation(SequenceMessagePresentation that,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (isSendEventRelated(that)) {
            return true;
        }

        if (diagnostics != null) {
            // Error code 21 when the send event lies outside its execution.
            diagnostics
                    .add(new BasicDiagnostic(Diagnostic.ERROR, "net.dalvavo.jmodel", 21,
                            EcorePlugin.INSTANCE.getString(
                                    "_UI_GenericInvariant_diagnostic",
                                    new Object[] {
                                            "validateSendEventRelation",
                                            EObjectValidator.getObjectLabel(that, context) }),
                            new Object[] { that }));
        }

        return false;
    }

    /**
     * <p>For a {@link Message} without a parent message whose source is an
     * {@link ExecutionSpecification}, this checks that the message's send event
     * lies between the start and the finish of that execution specification
     * on their lifeline.</p>
     *     
     * @return true if the send event is correctly ordered or the check does not apply.
     */
    public static boolean isSendEventRelated(SequenceMessagePresentation that) {
        EObject message = that.getModelElement();
        JomtPresentation source = that.getSourcePresentation();

        // All four conditions must hold for the check to apply: the element is a Message, it has
        // no parent message, the source is an execution specification presentation, and that
        // presentation shows an ExecutionSpecification.
        if ((message instanceof Message)
                && CommunicationMessageOrder.getParentMessage((Message) message) == null
                && (source instanceof ExecutionSpecificationPresentation)
                && ((ExecutionSpecificationPresentation) source).getModelElement() instanceof ExecutionSpecification) {

            ExecutionSpecification exec = (ExecutionSpecification) ((ExecutionSpecificationPresentation) source)
                .getModelElement();
            OccurrenceSpecification start = exec.getStart();
            OccurrenceSpecification finish = exec.getFinish();

            MessageEnd sendEvent = ((Message) message).getSendEvent();

            // Start, finish and a MessageOccurrenceSpecification send event are all needed, and
            // start and finish must cover the same lifeline; otherwise the message passes.
            if (start != null && finish != null && (sendEvent instanceof MessageOccurrenceSpecification)) {
                Lifeline lifeline = start.getCovered();
                if (lifeline != null && finish.getCovered() == lifeline) {
                    EList<InteractionFragment> lifelineEvents = lifeline.getCoveredBys();

                    // Order is taken from the lifeline's covered fragments. Example: [start, send,
                    // finish] gives send 1, start 0 and finish 2, so 0 < 1 < 2 passes; a send
                    // event missing from the list gets -1 and fails whenever start is found.
                    int idx = lifelineEvents.indexOf((MessageOccurrenceSpecification) sendEvent);
                    return idx > lifelineEvents.indexOf(start) && idx < lifelineEvents.indexOf(finish);
                }
            }
        }

        return true;
    }
}
