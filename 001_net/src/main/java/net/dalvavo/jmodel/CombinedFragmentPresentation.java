package net.dalvavo.jmodel;

import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.GeomRectangle;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.uml2.uml.InteractionOperand;

/**
 * Combined fragment with operands, each addressable either by index (the *At methods) or by
 * InteractionOperand (the getOperand* methods).
 */
public interface CombinedFragmentPresentation extends InteractionFragmentPresentation, LabelPresentation {
	/**
	 * Header height and minimum body height are ints while the other metrics are doubles, so
	 * arithmetic that mixes them is done in double.
	 */
	public static final int HEADER_HEIGHT = 36;
	public static final int MIN_BODY_HEIGHT = 80;
	public static final double OPERAND_PADDING = 15.0;
	public static final double LABEL_GAP = 34.0;
	public static final double MARGIN_LEFT = 10.0;
	public static final double MARGIN_RIGHT = 10.0;
	public static final double BORDER_WIDTH = 2.0;
	
	public List<LabelPresentation> getOperandLabels();

	public String getConditionText();

	public List<Double> getOperandHeights();

	public List<Presentation> getOperandContents();

	public SequenceMessagePresentation getFirstMessage();

	public SequenceMessagePresentation getLastMessage();

	public List<SequenceMessagePresentation> getOutgoingMessages();

	public List<SequenceMessagePresentation> getIncomingMessages();

	public List<LabelPresentation> getGuardLabels();

	public List<LabelPresentation> getMessageLabels();

	public SequenceMessagePresentation getStartMessage();

	public SequenceMessagePresentation getEndMessage();
	
	public double getOperandWidth();
	
	public List<Presentation> getEnclosedElements();
	
	public List<Presentation> getBodyElements();

	List<Presentation> getHeaderElements();
	
	CombinedFragmentPresentation getParentFragment();

	public double getLeftBoundary();

	public double getRightBoundary();

	public void setLabelAt(int row, LabelPresentation selectedLabel);

	public LabelPresentation getLabelAt(int row);

	public void setHeightAt(int row, double height);

	public double getHeightAt(int index);

	public void removeOperandAt(int operand);

	public GeomRectangle getOperandBounds(int operand, String label);

	public List<SequenceMessagePresentation> getOutgoingMessagesAt(int operand);

	public List<LabelPresentation> getLabelsAt(int operand);

	public List<SequenceMessagePresentation> getMessagesInRange(double top, double bottom);

	public Presentation getOperandStart(InteractionOperand operand);

	public Presentation getOperandEnd(InteractionOperand operand);

	public List<LabelPresentation> getOperandLabels(InteractionOperand operand);

	public List<SequenceMessagePresentation> getOperandMessages( InteractionOperand operand);

	public List<Presentation> getOperandElements(InteractionOperand operand);

	public List<SequenceMessagePresentation> getOperandOutgoing(InteractionOperand operand);

	public void refreshOperands();

	public void setSelectedOperand(int indexOf);
	
	public void normalizeLayout();

	public List<Presentation> filterPresentations(List<Presentation> presentations);

	/**
	 * Follows the EMF validator convention: returns whether the fragment is valid and may add
	 * entries to the diagnostic chain.
	 */
	public boolean validateCombinedFragment(DiagnosticChain diagnostics, Map<Object, Object> context);
}
