/*
 * Line router that places points by arc length along a polyline and takes its intermediate points
 * from the edge's line constraint. One instance, created on first request, is shared by every
 * caller of getInstance.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.ConstraintSwitch;
import app.diagram.commands.EdgeLayoutContext;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.LineConstraint;

public class PathLineRouter extends LineRouter {
	private static PathLineRouter instance;

	public static PathLineRouter getInstance() {
		// Created on the first call and reused afterwards.
		if (instance == null) {
			instance = new PathLineRouter();
		}
		return instance;
	}

	@Override
	public Point getPointAlongPath(double ratio, List<Point> pathPoints) {
		Point result = null;
		double totalLength = 0;
		// n points give n-1 segments, so the last slot of the array stays zero.
		double[] segmentLengths = new double[pathPoints.size()];

		for (int i = 0; i < pathPoints.size() - 1; i++) {
			segmentLengths[i] = new Point2(pathPoints.get(i).getX(), pathPoints.get(i).getY())
					.distance(new Point2(pathPoints.get(i + 1).getX(), pathPoints.get(i + 1).getY()));
			totalLength += segmentLengths[i];
		}

		// A path whose total length is under 1e-05 is treated as a single point, and a copy of the
		// first point is returned.
		if (totalLength < 1e-05) {
			return DCFactory.eINSTANCE.copyPoint(pathPoints.get(0));
		}

		// Walk the segments until the distance at the given ratio falls inside one.
		double targetDistance = totalLength * ratio;
		Point2 tempPoint = new Point2();

		// A ratio of exactly 1 returns a copy of the last point without walking the segments.
		if (ratio == 1) {
			return DCFactory.eINSTANCE.copyPoint(pathPoints.get(pathPoints.size() - 1));
		}

		for (int i = 0; i < pathPoints.size() - 1; i++) {
			// Example: segment lengths 10 and 30 with ratio 0.5 give a target of 20. Since 20 >
			// 10, 10 remains, which is at most 30, so t = 10/30 on the second segment.
			if (targetDistance > segmentLengths[i]) {
				targetDistance -= segmentLengths[i];
			} else {
				// A zero-length segment gives t = 0 rather than dividing by zero.
				double t = segmentLengths[i] == 0 ? 0 : targetDistance / segmentLengths[i];

				tempPoint.interpolate(
						new Point2(pathPoints.get(i).getX(), pathPoints.get(i).getY()),
						new Point2(pathPoints.get(i + 1).getX(), pathPoints.get(i + 1).getY()),
						t);

				result = DCFactory.eINSTANCE.createPoint(tempPoint.getX(), tempPoint.getY());
				break;
			}
		}

		// Stays null if the target passes every segment, as with a ratio above 1.
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Collection<Point> getAdjacentPoints(Edge edge, Point currentPoint, EdgeLayoutContext context) {
		LineConstraint constraint = EdgeConstraintLookup.getEdgeLineConstraint(edge, context);
		// The constraint's points are trimmed against currentPoint by
		// EdgeLayoutContext.trimPoints.
		List<Point> constraintPoints = (List<Point>) ConstraintSwitch.INSTANCE.doSwitch(constraint);
		return EdgeLayoutContext.trimPoints(constraintPoints, currentPoint);
	}
}
