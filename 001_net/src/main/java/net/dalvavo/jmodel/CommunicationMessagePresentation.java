package net.dalvavo.jmodel;

import java.util.List;

import net.dalvavo.golf.geom2D.GolfPoint2D;

import org.eclipse.uml2.uml.Message;

public interface CommunicationMessagePresentation extends LabelPresentation, ParameterVisibilityChangeable, ReturnValueVariableVisibilityChangeable, ReturnValueVisibilityChangeable {
	/**
	 * Column spacing is twice the row spacing: 40 against 20.
	 */
	public static final double ROW_SPACING = 20.0;
	public static final double COLUMN_SPACING = 40.0;

	LabelPresentation getMessageLabel();

	void setMessageLabel(LabelPresentation messageLabel);

	/**
	 * The index is held as text, not as a number.
	 */
	public String getIndex();

	public void setIndex(String index);

	public double getOffset();

	public void setOffset(double offset);
	
	public boolean isAnchored();

	public void setAnchored(boolean anchored);

	ConnectorPresentation getConnector();

	void setConnector(ConnectorPresentation sourceRole);

	public GolfPoint2D[] getRoute();

	public void setRoute(GolfPoint2D[] route);

	public GolfPoint2D getEndPoint();

	public GolfPoint2D getStartPoint();

	public GolfPoint2D[] getInnerRoute();

	GolfPoint2D getAnchorPoint();
	
	public Message getMessage();

	public boolean isFound();
	
	public boolean isCreateMessage();

	public boolean isDeleteMessage();

	public boolean isSynchronous();

	public List<LabelPresentation> getLabels();

	public void layoutLabels();

	public void updateLabelPositions();

	public void updateLabels();

	public GolfPoint2D[] computeRoute(ConnectorPresentation connector, GolfPoint2D anchor, double offset);

	public void setLabel(LabelPresentation label);

	public LabelPresentation getLabelAt(int i);

	public void setLabels(List<LabelPresentation> labels);
}
