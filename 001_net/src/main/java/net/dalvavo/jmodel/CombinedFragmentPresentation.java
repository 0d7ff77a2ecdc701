/*
 * Declares a combined fragment in a sequence diagram, drawn with a header, guard labels and one or
 * more operands. Offsets, guard presentations and bounds are addressed by operand index. Contents,
 * labels and messages can also be asked for by InteractionOperand, so a caller holding either
 * handle can reach an operand. Other queries find the messages entering, leaving, preceding,
 * following and nested in the fragment, and the fragment that encloses it. calculateOperandOffsets
 * and rearrangeOperands recompute operand placement as a whole.
 */
package net.dalvavo.jmodel;

import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.GeomRectangle;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.uml2.uml.InteractionOperand;

public interface CombinedFragmentPresentation extends InteractionFragmentPresentation, LabelPresentation {
	/**
	 * HEADER_HEIGHT and MIN_BODY_HEIGHT are ints, while the paddings, margins and border width
	 * below are doubles, so arithmetic that mixes them is promoted to double.
	 */
	public static final int HEADER_HEIGHT = 36;
	public static final int MIN_BODY_HEIGHT = 80;
	public static final double OPERAND_PADDING = 15.0;
	public static final double LABEL_GAP = 34.0;
	public static final double MARGIN_LEFT = 10.0;
	public static final double MARGIN_RIGHT = 10.0;
	public static final double BORDER_WIDTH = 2.0;
	

	public String getConditionText();

	String getOperandOffsetText();

	List<LabelPresentation> getGuardPresentations();

	List<Double> getOperandOffsetValues();

	public List<Presentation> getOperandContents();

	public SequenceMessagePresentation getFirstMessage();

	SequenceMessagePresentation getBottomMostMessage();

	public SequenceMessagePresentation getLastMessage();

	SequenceMessagePresentation getTopMostMessage();

	List<Presentation> getContainedPresentations();

	List<Presentation> getMessagePresentations();

	List<Presentation> getHeaderElements();

	List<Presentation> getDirectChildPresentations();

	List<Presentation> getNestedPresentations();

	public SequenceMessagePresentation getStartMessage();

	SequenceMessagePresentation getNearestMessageToCovereds();

	public SequenceMessagePresentation getEndMessage();

	SequenceMessagePresentation getNearestMessageAbove();
	
	public double getOperandWidth();

	double getRequiredHeight();
	
	public List<SequenceMessagePresentation> getOutgoingMessages();

	List<SequenceMessagePresentation> getPrecedingMessages();
	
	public List<SequenceMessagePresentation> getIncomingMessages();

	List<SequenceMessagePresentation> getFollowingMessages();

	public List<LabelPresentation> getMessageLabels();

	List<LabelPresentation> getFollowingOperandLabels();
	
	CombinedFragmentPresentation getEnclosingPresentation();

	public double getLeftBoundary();

	double getRequiredWidth();

	public double getRightBoundary();

	double getLabelWidth();

	void setGuardPresentation(int index, LabelPresentation labelPresentation);


	/**
	 * Offset access is by operand index, so removing an operand shifts which offset each later
	 * index refers to unless the offsets are rebuilt.
	 */
	void setOperandOffset(int index, double offset);

	double getOperandOffset(int index);

	public void removeOperandAt(int operand);

	void updateGuardPresentation(int index);

	public GeomRectangle getOperandBounds(int operand, String label);

	GeomRectangle getGuardRectangle(int index, String guard);

	List<LabelPresentation> getLabelsFromOperand(int operandIndex);

	List<SequenceMessagePresentation> getMessagesFromOperand(int operandIndex);

	/**
	 * Bounded by two double values rather than by two messages or operands.
	 */
	List<SequenceMessagePresentation> getMessagesBetween(double from, double to);

	Presentation getTopMostOperandPresentation(InteractionOperand interactionOperand);

	Presentation getBottomMostOperandPresentation(InteractionOperand interactionOperand);

	public List<LabelPresentation> getOperandLabels(InteractionOperand operand);

	List<SequenceMessagePresentation> getNestedMessages(InteractionOperand interactionOperand);

	List<Presentation> getOperandContents(InteractionOperand interactionOperand);

	List<LabelPresentation> getLabelsInOperand(InteractionOperand operand);

	void calculateOperandOffsets();

	public void setSelectedOperand(int indexOf);

	void removeOperandOffset(int index);
	
	void rearrangeOperands();

	public List<Presentation> filterPresentations(List<Presentation> presentations);

	List<Presentation> getAllNestedElementPresentations(List<Presentation> presentations);

	/**
	 * Follows the EMF validation style: it returns whether the check passed and reports any
	 * problems to the diagnostic chain, with the context map shared across checks.
	 */
	boolean validateWellformedOperandCount(DiagnosticChain diagnostics, Map<Object, Object> context);

	public List<SequenceMessagePresentation> getOperandOutgoing(InteractionOperand operand);

	List<SequenceMessagePresentation> getCoveredMessages(InteractionOperand interactionOperand);

	LabelPresentation getGuardPresentation(int index);

	double getNearestMessageDistance();

	List<LabelPresentation> getFollowingFragmentLabels();

	public List<LabelPresentation> getOperandLabels();
}
