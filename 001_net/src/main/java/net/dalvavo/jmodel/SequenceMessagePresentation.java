/*
 * Declares the contract for a message drawn between ends of a sequence diagram. It wraps a UML
 * Message and extends a binary-relation presentation plus three visibility-changing interfaces.
 * Messages link to previous, next, reply and counterpart messages and may carry a time constraint
 * presentation. EMF-style validation hooks report problems into a DiagnosticChain.
 */
package net.dalvavo.jmodel;

import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.Point2;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.uml2.uml.Message;

public interface SequenceMessagePresentation extends BinaryRelationPresentation, ParameterVisibilityChangeable, ReturnValueVariableVisibilityChangeable, ReturnValueVisibilityChangeable {
	/**
	 * The index is typed as a String, not a number, and setIndex writes it.
	 */
	public abstract String getIndex();

	public abstract void setIndex(String index);

	Message getMessage();

	List<InteractionUsePresentation> getAttachedInteractionUses();

	public abstract SequenceMessagePresentation getPreviousMessage();

	SequenceMessagePresentation getReply();

	public abstract SequenceMessagePresentation getNextMessage();

	SequenceMessagePresentation getCounterpart();

	public abstract boolean isSelfMessage();

	public abstract boolean isReturnMessage();

	boolean isAsynchronous();

	public abstract TimeConstraintPresentation getTimeConstraint();

	public abstract void setTimeConstraint(TimeConstraintPresentation timeConstraint);

	public abstract boolean hasTimeConstraint();

	boolean isReverseDirection();

	/**
	 * Both ordering checks take the full list of messages to compare against.
	 */
	boolean isSendOrderFirst(List<SequenceMessagePresentation> allMessages);

	boolean isSendOrderNotFirst(List<SequenceMessagePresentation> allMessages);

	public abstract void updateIndex();

	void resetEndAnchors();

	/**
	 * Validation methods follow the EMF validator shape: a DiagnosticChain that collects problems,
	 * a context map and a boolean result.
	 */
	boolean validateSourceAndSendEventConsistency(DiagnosticChain diagnostics, Map<Object, Object> context);

	boolean validateTargetAndReceiveEventConsistency(DiagnosticChain diagnostics, Map<Object, Object> context);

	public abstract boolean validateIndex(DiagnosticChain diagnostics, Map<Object, Object> context);

	boolean validateSendEventRelation(DiagnosticChain diagnostics, Map<Object, Object> context);

	public abstract boolean isReply();


	public abstract boolean isSynchronousCall();

	boolean isReplyMessage();

	public abstract boolean isAsynchronousCall();

	boolean isDeleteMessage();

	public abstract boolean isCreateMessage();

	public abstract boolean isDestroyMessage();

	boolean isToSelf();

	public abstract boolean isFoundMessage();

	public abstract boolean isLostMessage();

	void setTimeConstraintPresentation(TimeConstraintPresentation newTimeConstraint);

	boolean isLeadingMessage();

	boolean isCompleteMessage();

	boolean isStyleApplicable(String name);

	void setLabelPosition(int position);

	/**
	 * Geometry comes back as arrays of Point2 from two separate methods, getSegmentPoints and
	 * getPoints.
	 */
	Point2[] getSegmentPoints();

	boolean isGateMessage();

	LabelPresentation getGateOwner();

	boolean isToInnerEnd();

	boolean isToOuterEnd();

	Point2[] getPoints();
}
