package app.diagram.commands;

import java.util.List;

import net.dalvavo.dd.dc.Point;

/**
 * Computes the points of an edge from its line constraint.
 */
public interface LineLayout {

	/**
	 * The route from the source to the target anchor, clipped to the end elements.
	 */
	List<Point> getRoutePoints(Object lineConstraint, Object edge, EdgeLayoutContext context);

	/**
	 * The source anchor, the points in between and the target anchor, unclipped.
	 */
	List<Point> getControlPoints(Object lineConstraint, Object edge, EdgeLayoutContext context);

	/**
	 * The point on the route that the anchor marks.
	 */
	Point getPointAtRatio(Object lineConstraint, Object edge, Object anchor, EdgeLayoutContext context);
}
