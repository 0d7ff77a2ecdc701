package net.dalvavo.jmodel;

import java.util.List;

import net.dalvavo.golf.geom2D.GolfPoint2D;

public interface ContainmentGroupPresentation
		extends CompositeJomtPresentation {
	/**
	 * Values accepted by setGroupType: 0 for a single containment, 1 for multiple.
	 */
	int GROUP_TYPE_SINGLE = 0;
	int GROUP_TYPE_MULTIPLE = 1;
	int getGroupType();
	void setGroupType(int type);
	GolfPoint2D getAnchorPoint();
	List<ContainmentPresentation> getContainments();
	Presentation getOwner();


	double getSourceOffsetX();
	void setSourceOffsetX(double offset);


	double getSourceOffsetY();
	void setSourceOffsetY(double offset);
	GolfPoint2D getSourceAnchorPoint();
	void setLabelText(String labelText);
	void setAnchorPoint(GolfPoint2D gnew);
	void setSourceAnchorXY(double xx, double yy);
	void setSourceAnchorPoint(GolfPoint2D cnew);

}
