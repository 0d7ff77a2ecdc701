/*
 * Declares a message drawn along a connector in a communication diagram. It carries a sequence
 * index, the connector it belongs to, a position along that link held as a ratio, a direction
 * flag, and the bend and arrow points drawn from them. Message kind is exposed through boolean
 * queries next to getMessage. ROW_SPACING and COLUMN_SPACING fix spacings of 20 and 40.
 */
package net.dalvavo.jmodel;

import java.util.List;

import net.dalvavo.golf.geom2D.Point2;

import org.eclipse.uml2.uml.Message;

public interface CommunicationMessagePresentation extends LabelPresentation, ParameterVisibilityChangeable, ReturnValueVariableVisibilityChangeable, ReturnValueVisibilityChangeable {
	public static final double ROW_SPACING = 20.0;
	public static final double COLUMN_SPACING = 40.0;

	LabelPresentation getLabel2();

	void setLabel2(LabelPresentation newLabelPresentation);

	public String getIndex();

	public void setIndex(String index);

	double getPointRatioValue();

	void setPointRatioValue(double newRatio);
	
	public boolean isAnchored();

	boolean isDirectionValue();

	public void setAnchored(boolean anchored);

	void setDirectionValue(boolean newDirection);

	ConnectorPresentation getLinkPresentation();

	void setLinkPresentation(ConnectorPresentation newConnectorPresentation);

	Point2[] getBendPoints();

	void setBendPoints(Point2[] points);

	public Point2 getEndPoint();

	public Point2 getStartPoint();

	Point2[] getOffsetArrowPoints();

	Point2 getLinkMidpoint();
	
	public Message getMessage();

	public boolean isFound();

	boolean isReplyMessageValue();
	
	public boolean isCreateMessage();

	public boolean isDeleteMessage();

	public boolean isSynchronous();

	boolean isCreateMessageValue();

	public List<LabelPresentation> getLabels();

	public void layoutLabels();

	void reroute();


	public void updateLabels();

	/**
	 * Unlike getOffsetArrowPoints, this takes the connector, the label anchor and the offset as
	 * arguments instead of reading them from this presentation.
	 */
	Point2[] computeArrowPoints(ConnectorPresentation connectorPs, Point2 labelAnchor, double offset);


	public LabelPresentation getLabelAt(int i);

	public void setLabels(List<LabelPresentation> labels);

	boolean isDeleteMessageValue();

	boolean isZeroLengthLinkValue();

	public void setLabel(LabelPresentation label);

	void addLabelPresentation(LabelPresentation labelPs);

	void refresh();
}
