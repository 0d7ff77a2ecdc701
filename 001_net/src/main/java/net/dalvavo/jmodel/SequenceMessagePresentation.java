package net.dalvavo.jmodel;

import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.Point2;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.uml2.uml.Message;

/**
 * Presentation of a sequence message. It combines a binary relation with three
 * visibility-changeable interfaces.
 */
public interface SequenceMessagePresentation extends BinaryRelationPresentation, ParameterVisibilityChangeable, ReturnValueVariableVisibilityChangeable, ReturnValueVisibilityChangeable {
	/**
	 * The index is a String, not a number, so it is stored and compared as text.
	 */
	public abstract String getIndex();

	public abstract void setIndex(String index);

	public abstract Message getUmlMessage();

	public abstract List<InteractionUsePresentation> getInteractionUses();

	public abstract SequenceMessagePresentation getPreviousMessage();

	public abstract SequenceMessagePresentation getNextMessage();

	public abstract boolean isSelfMessage();

	public abstract boolean isReturnMessage();

	public abstract TimeConstraintPresentation getTimeConstraint();

	public abstract void setTimeConstraint(TimeConstraintPresentation timeConstraint);

	public abstract boolean hasTimeConstraint();

	public abstract boolean precedesAll(List<SequenceMessagePresentation> messages);

	public abstract boolean followsAll(List<SequenceMessagePresentation> messages);

	public abstract void updateIndex();

	/**
	 * The validate methods follow the EMF validator signature: a boolean result, a DiagnosticChain
	 * for reports and a context map.
	 */
	public abstract boolean validateSource(DiagnosticChain diagnostics, Map<Object, Object> context);

	public abstract boolean validateTarget(DiagnosticChain diagnostics, Map<Object, Object> context);

	public abstract boolean validateIndex(DiagnosticChain diagnostics, Map<Object, Object> context);

	public abstract boolean isReply();

	/**
	 * Points come back as an array here, while TimeConstraintPresentation.getPoints returns a
	 * List.
	 */
	public abstract Point2[] getPoints();

	public abstract boolean isSynchronousCall();

	public abstract boolean isAsynchronousCall();

	public abstract boolean isCreateMessage();

	public abstract boolean isDestroyMessage();

	public abstract boolean isFoundMessage();

	public abstract boolean isLostMessage();
}
