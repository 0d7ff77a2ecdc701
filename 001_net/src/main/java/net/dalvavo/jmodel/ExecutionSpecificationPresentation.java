/*
 * Joins the interaction-fragment and message-end contracts for an execution specification and adds
 * an EMF-style validation method.
 */
package net.dalvavo.jmodel;

import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;

public interface ExecutionSpecificationPresentation extends
        InteractionFragmentPresentation, SequenceMessageEndPresentation {

    public abstract boolean validateExecution(DiagnosticChain diagnostics,
            Map<Object, Object> context);

}
