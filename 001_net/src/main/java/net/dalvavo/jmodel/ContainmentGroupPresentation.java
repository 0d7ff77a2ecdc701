/*
 * Declares a group that bundles containment lines, with a group type, a bundling direction, an
 * owner presentation, a position and the source end where the bundle starts.
 */
package net.dalvavo.jmodel;

import java.util.List;

import net.dalvavo.golf.geom2D.Point2;

public interface ContainmentGroupPresentation
		extends CompositeJomtPresentation {
	int GROUP_TYPE_SINGLE = 0;
	int GROUP_TYPE_MULTIPLE = 1;
	int getGroupType();

	int getDirection();
	void setGroupType(int type);

	void setBundledDirection(int newBundledDirection);
	Point2 getComputedPosition();
	List<ContainmentPresentation> getContainmentList();
	Presentation getOwnerPresentation();


	double getSourceEndXValue();
	void setSourceEndX(double newSourceEndX);


	double getSourceEndYValue();
	void setSourceEndY(double newSourceEndY);
	void setBundledDirectionName(String directionName);
	/**
	 * The source end can be set as a point, as x and y, or one coordinate at a time.
	 */
	void setSourceEnds(Point2 point);
	void setSourceEnds(double x, double y);


	void setPosition(Point2 position);

	Point2 getPosition();
}
