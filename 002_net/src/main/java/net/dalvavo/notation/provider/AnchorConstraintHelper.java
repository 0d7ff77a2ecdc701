/*
 * Turns a point picked on a diagram element into an anchor constraint stored relative to that
 * element. Shapes get a ratio anchor from their bounds, or a side anchor when the line constraint
 * is a DirectedRightAngleLine. Edges get a ratio along their route, with the second ratio fixed at
 * 0.5. Each public method builds its own EdgeLayoutContext to read bounds, route points and anchor
 * points. Every stored ratio passes through clampRatio, so it stays within 0.01 to 0.99.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.BoundsConverter;
import app.diagram.commands.EdgeLayoutContext;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.geom2D.Line2d;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.notation.AnchorConstraint;
import net.dalvavo.notation.Curve;
import net.dalvavo.notation.DirectedRightAngleLine;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.RatioAnchor;
import net.dalvavo.notation.RightAngleCurve;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.SideAnchor;
import net.dalvavo.notation.SideKind;

public class AnchorConstraintHelper {

	public static AnchorConstraint createLineConstraint(LineConstraint lineConstraint, DiagramElement anchorOwner,
			Point point) {
		// Both conditions must hold; any other combination falls through to
		// createAnchorConstraint, which returns null for owners that are neither an Edge nor a
		// Shape.
		if (lineConstraint instanceof DirectedRightAngleLine && anchorOwner instanceof Shape) {
			EdgeLayoutContext layoutContext = new EdgeLayoutContext();

			SideAnchor anchor = NotationFactory.INSTANCE.createSideAnchor();

			Bounds bounds = layoutContext.getBounds(anchorOwner);

			SideKind sideKind = findNearestSide(point, bounds);

			anchor.setSide(sideKind);
			anchor.setPosition(computeSideOffset(sideKind, point, bounds));

			return anchor;
		}

		return createAnchorConstraint(anchorOwner, point);
	}

	private static double computeSideOffset(SideKind sideKind, Point point, Bounds bounds) {
		if (sideKind == SideKind.TOP || sideKind == SideKind.BOTTOM) {
			// The position is the fraction along the side, measured from its left end: with bounds
			// x=10, width=100 and point x=60, the ratio is 0.5.
			double ratio = (point.getX() - bounds.getX()) / bounds.getWidth();
			return clampRatio(ratio);
		} else {
			double ratio = (point.getY() - bounds.getY()) / bounds.getHeight();
			return clampRatio(ratio);
		}
	}

	// The sides are checked in the order top, bottom, left, right; the index selects the side kind.
	private static SideKind findNearestSide(Point point, Bounds bounds) {
		double left = bounds.getX();
		double top = bounds.getY();
		double right = left + bounds.getWidth();
		double bottom = top + bounds.getHeight();

		Line2d[] sides = {
				new Line2d(left, top, right, top),
				new Line2d(left, bottom, right, bottom),
				new Line2d(left, top, left, bottom),
				new Line2d(right, top, right, bottom)
		};

		// Distances are measured to each side's infinite line, not to the segment, so a point left
		// of the box is compared with the top and bottom lines by its vertical offset alone.
		double minDistance = Double.MAX_VALUE;
		int nearestIndex = 0;

		for (int i = 0; i < sides.length; i++) {
			double distance = sides[i].ptLineDist(point.getX(), point.getY());

			// The comparison is strict, so on a tie the earlier side in the array wins, for
			// example top over left at a corner.
			if (distance < minDistance) {
				minDistance = distance;
				nearestIndex = i;
			}
		}

		return SideKind.get(nearestIndex);
	}

	public static AnchorConstraint createAnchorConstraint(DiagramElement anchorOwner, Point point) {
		EdgeLayoutContext layoutContext = new EdgeLayoutContext();

		if (anchorOwner instanceof Edge) {
			Point2 routePoint = BoundsConverter.toPoint2D(point);
			double ratio = computeEdgeRatio(routePoint, (Edge) anchorOwner, layoutContext.positionOf(anchorOwner), layoutContext);
			// For an edge only the x ratio carries the position along the route; the y ratio is
			// always 0.5.
			return NotationFactory.INSTANCE.createRatioAnchor(clampRatio(ratio), 0.5);
		} else if (anchorOwner instanceof Shape) {
			Bounds bounds = layoutContext.getBounds(anchorOwner);

			double x = (point.getX() - bounds.getX()) / bounds.getWidth();
			double y = (point.getY() - bounds.getY()) / bounds.getHeight();

			return NotationFactory.INSTANCE.createRatioAnchor(clampRatio(x), clampRatio(y));
		}
		return null;
	}

	private static double clampRatio(double value) {
		// Values outside the range are pulled in: 1.2 becomes 0.99 and -0.3 becomes 0.01.
		return Math.max(0.01, Math.min(value, 0.99));
	}

	private static double computeEdgeRatio(Point2 point, Edge edge, Point start, EdgeLayoutContext layoutContext) {
		LineConstraint lineConstraint = edge.getLineConstraint();
		// Curve and RightAngleCurve are located by sampling anchor points. Any other constraint is
		// located by projecting the point onto the polyline of route points.
		if (lineConstraint instanceof Curve || lineConstraint instanceof RightAngleCurve) {
			return findBestEdgeRatio(point, edge, start, layoutContext);
		} else {
			return computeCurveRatio(point, edge, start, layoutContext);
		}
	}

	// Samples the edge in 1% steps and returns the ratio whose anchor point lies closest to the point.
	private static double findBestEdgeRatio(Point2 point, Edge edge, Point start,
			EdgeLayoutContext layoutContext) {
		double bestRatio = 0.5;
		double minDistance = Double.MAX_VALUE;
		int steps = 100;

		// One anchor is reused for all 101 samples, from 0.0 to 1.0; only its x ratio changes, and
		// ties keep the earlier ratio.
		RatioAnchor anchor = NotationFactory.INSTANCE.createRatioAnchor();

		for (int i = 0; i <= steps; i++) {
			double ratio = (double) i / steps;
			anchor.setXRatio(ratio);

			Point pr = layoutContext.getAnchorPoint(edge, anchor, start);
			double distance = point.distance(BoundsConverter.toPoint2D(pr));

			if (distance < minDistance) {
				minDistance = distance;
				bestRatio = ratio;
			}
		}

		return bestRatio;
	}

	private static double computeCurveRatio(Point2 point, Edge edge, Point start,
			EdgeLayoutContext layoutContext) {
		double totalLength = computeTotalLength(edge, start, layoutContext);
		double lengthToPoint = computeArcLengthToPoint(point, edge, start, layoutContext);

		// With a route of total length 200 and a projection 50 along it, the ratio is 0.25.
		return lengthToPoint / totalLength;
	}

	// Length along the route up to the projection of the point onto its nearest segment.
	private static double computeArcLengthToPoint(Point2 point, Edge edge, Point start,
			EdgeLayoutContext layoutContext) {
		Point2[] routePoints = BoundsConverter.toPoint2DArray(layoutContext.getRoutePoints((Object) edge, start));
		// At least two route points are needed, since the segment end is read at segmentIndex + 1.
		int segmentIndex = findSegmentIndex(point, routePoints);

		Point2 segStart = routePoints[segmentIndex];
		Point2 segEnd = routePoints[segmentIndex + 1];

		double distance = Point2.distance(segStart.x,
				segStart.y, point.getX(), point.getY());
		double linePointDist = Line2d.ptLineDist(segStart.x, segStart.y,
				segEnd.x, segEnd.y, point.getX(), point.getY());
		// By Pythagoras this is the distance from the segment start to the foot of the
		// perpendicular: a start distance of 5 and a perpendicular distance of 3 give 4.
		double arcLength = Math.sqrt(distance * distance - linePointDist * linePointDist);

		// The full lengths of all earlier segments are added to the offset within the chosen
		// segment.
		for (int i = 0; i < segmentIndex; i++) {
			arcLength += routePoints[i].distance(routePoints[i + 1]);
		}

		return arcLength;
	}

	private static double computeTotalLength(Edge edge, Point start, EdgeLayoutContext layoutContext) {
		Point2[] routePoints = BoundsConverter.toPoint2DArray(layoutContext.getRoutePoints((Object) edge, start));

		double total = 0;

		// Fewer than two route points give a total of 0.
		for (int i = 0; i < routePoints.length - 1; i++) {
			total += routePoints[i].distance(routePoints[i + 1]);
		}

		return total;
	}

	private static int findSegmentIndex(Point2 point, Point2[] routePoints) {
		int segmentIndex = 0;
		double minDistance = Double.MAX_VALUE;

		for (int i = 0; i < routePoints.length - 1; i++) {
			Line2d segment = new Line2d(routePoints[i], routePoints[i + 1]);
			// Unlike findNearestSide, this uses distance to the finite segment, so the nearest
			// actual piece of the route is chosen; on a tie the earlier segment is kept.
			double distance = segment.ptSegDist(point);

			if (distance < minDistance) {
				minDistance = distance;
				segmentIndex = i;
			}
		}

		return segmentIndex;
	}
}
