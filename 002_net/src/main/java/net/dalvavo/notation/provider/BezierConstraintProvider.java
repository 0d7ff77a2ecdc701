/*
 * Evaluates points on a cubic Bézier curve and finds an edge's route points next to a reference
 * point; CurveItemProvider uses it as its LineRouter. A single shared instance is created on the
 * first getInstance call.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.ConstraintSwitch;
import app.diagram.commands.EdgeLayoutContext;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.LineConstraint;

public class BezierConstraintProvider extends LineRouter {
	/**
	 * Singleton.
	 */
	private static BezierConstraintProvider instance;

	/**
	 * Get the singleton Bezier point calculator.
	 *
	 * @return instance as a BezierConstraintProvider
	 */
	public static BezierConstraintProvider getInstance() {
		if (instance == null) {
			instance = new BezierConstraintProvider();
		}
		return instance;
	}

	@Override
	public Point getPointAlongPath(double t,
		List<Point> points) {
		Point[] bPoints = points.toArray(new Point[points.size()]);
		// Applies the cubic Bernstein form with the first, second, second-to-last and last points
		// as control points; any points between them are ignored, and at least two points are
		// needed. t = 0 gives the first point and t = 1 the last. At t = 0.5 the weights are 1/8,
		// 3/8, 3/8 and 1/8, so x values 0, 0, 10 and 10 give 5.
		double bx = bPoints[0].getX() * Math.pow((1 - t), 3)
			+ 3 * bPoints[1].getX() * t * Math.pow((1 - t), 2)
			+ 3 * bPoints[bPoints.length - 2].getX() * Math.pow(t, 2) * (1 - t)
			+ bPoints[bPoints.length - 1].getX() * Math.pow(t, 3);
		double by = bPoints[0].getY() * Math.pow((1 - t), 3)
			+ 3 * bPoints[1].getY() * t * Math.pow((1 - t), 2)
			+ 3 * bPoints[bPoints.length - 2].getY() * Math.pow(t, 2) * (1 - t)
			+ bPoints[bPoints.length - 1].getY() * Math.pow(t, 3);
		return DCFactory.eINSTANCE.createPoint(bx, by);
	}

	@Override
	protected Collection<Point> getAdjacentPoints(Edge edge, Point reference,
		EdgeLayoutContext layoutContext) {
		// Looks up the edge's line constraint in the layout context and turns it into a point list
		// with ConstraintSwitch. That list is then trimmed relative to the reference point.
		LineConstraint constraint = EdgeConstraintLookup.getEdgeLineConstraint(edge, layoutContext);
		List<Point> pointList = (List<Point>) ConstraintSwitch.INSTANCE.doSwitch(constraint);
		return EdgeLayoutContext.trimPoints(pointList, reference);
	}
}
