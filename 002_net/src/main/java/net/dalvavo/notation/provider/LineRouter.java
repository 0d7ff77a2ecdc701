/*
 * Computes edge geometry from line constraints. getControlPoints builds the unclipped path. It
 * uses points cached for the edge in the context's layout store if there are any; otherwise it
 * builds source anchor, the subclass's adjacent points, then target anchor. It returns empty when
 * the constraint or edge is null, an anchor is missing, or a chain of edges attached to edges
 * leads back to the edge. getRoutePoints clips that path against the source and target bounds.
 * getPointAtRatio takes the context's route and hands it to the subclass's getPointAlongPath.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.BoundsConverter;
import app.diagram.commands.ConstraintSwitch;
import app.diagram.commands.EdgeLayoutContext;
import app.diagram.commands.EdgeLayoutStore;
import app.diagram.commands.ListUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.RatioAnchor;

import validation.SegmentSideFinder;

public abstract class LineRouter {
	protected abstract Point getPointAlongPath(double ratio, List<Point> pathPoints);

	protected abstract Collection<Point> getAdjacentPoints(Edge edge, Point currentPoint, EdgeLayoutContext context);

	protected Point2[] clipPoints(GeomRectangle sourceBounds, GeomRectangle targetBounds, Point2[] pathPoints) {
		// When findOuterPoints returns null, the path is kept unclipped.
		Point2[] clipped = SegmentSideFinder.findOuterPoints(sourceBounds, targetBounds, pathPoints);
		return clipped != null ? clipped : pathPoints;
	}

	public List<Point> getRoutePoints(LineConstraint lineConstraint, Edge edge, EdgeLayoutContext context) {
		List<Point> pathPoints = getControlPoints(lineConstraint, edge, context);
		// An empty control path skips clipping; any non-empty path, even a single point, goes on
		// to computeClippedPath.
		return pathPoints.isEmpty() ? Collections.emptyList() : computeClippedPath(edge, pathPoints, null, context);
	}

	protected List<Point> computeClippedPath(Edge edge, List<Point> pathPoints, Point currentPoint,
			EdgeLayoutContext context) {
		assert pathPoints.size() >= 2 : "The size of controlPoints is less than 2.";

		// Each bounds lookup receives the matching path endpoint and currentPoint, which
		// getRoutePoints passes as null.
		Bounds sourceBounds = context.getElementBounds(edge, context.getSource(edge),
				pathPoints.get(0), currentPoint);
		Bounds targetBounds = context.getElementBounds(edge, context.getTarget(edge),
				pathPoints.get(pathPoints.size() - 1), currentPoint);

		// Returns empty only when both bounds are missing; a single null bound is still passed to
		// BoundsConverter.
		if (pathPoints.isEmpty() || sourceBounds == null && targetBounds == null) {
			return Collections.emptyList();
		}
		GeomRectangle src = BoundsConverter.toRectangle(sourceBounds);
		GeomRectangle tgt = BoundsConverter.toRectangle(targetBounds);
		// Points are converted to Point2 for the geometry library and converted back after
		// clipping.
		Point2[] path = pathPoints.stream().map(BoundsConverter::toPoint2D)
				.toArray(Point2[]::new);
		path = clipPoints(src, tgt, path);
		return BoundsConverter.toPoints(Arrays.asList(path));
	}

	@SuppressWarnings("unchecked")
	public List<Point> getControlPoints(LineConstraint lineConstraint, Edge edge, EdgeLayoutContext context) {
		if (lineConstraint != null && edge != null) {
			// Cached points are stored under the edge with List.class as the key.
			List<Point> storedPoints = (List<Point>) EdgeLayoutStore
					.cast(context.getLayoutStore().get(edge, List.class), List.class);
			// The cache is used only when it is non-empty and its first element is a Point;
			// otherwise the path is built fresh.
			if (storedPoints != null && !storedPoints.isEmpty() && storedPoints.get(0) instanceof Point) {
				return storedPoints;
			} else if (reachesItself(edge, context)) {
				return Collections.emptyList();
			}
			Point sourcePoint = EdgeConstraintLookup.getSourceAnchorPoint(edge, context);
			if (sourcePoint == null) {
				return Collections.emptyList();
			}
			Point targetPoint = EdgeConstraintLookup.getTargetAnchorPoint(edge, context);
			if (targetPoint == null) {
				return Collections.emptyList();
			}
			List<Point> path = new ArrayList<>();
			path.add(sourcePoint);
			// Intermediate points are requested with a null currentPoint.
			path.addAll(getAdjacentPoints(edge, null, context));
			path.add(targetPoint);
			return path;
		} else {

			return Collections.emptyList();
		}

	}

	// Follows edges attached to other edges; true when the chain leads back to the given edge.
	private boolean reachesItself(Edge edge, EdgeLayoutContext context) {
		// Breadth-first walk. For example, edge A's target is edge B and B's source is A: A queues
		// B; B is polled, recorded and queues A; A is polled and matches, so the result is true.
		List<Edge> reached = new ArrayList<>();
		ArrayDeque<Edge> connected = new ArrayDeque<>();
		collectConnectedEdges(connected, edge, context);
		for (Edge cursor = connected.pollFirst(); cursor != null; cursor = connected.pollFirst()) {
			if (cursor == edge) {
				return true;
			}
			// Recording reached edges stops a cycle that does not include the start edge from
			// looping forever.
			if (!reached.contains(cursor)) {
				reached.add(cursor);
				collectConnectedEdges(connected, cursor, context);
			}
		}

		return false;
	}

	private void collectConnectedEdges(ArrayDeque<Edge> connected, Edge edge, EdgeLayoutContext context) {
		DiagramElement source = context.getSource(edge);
		// Only source and target ends that are themselves edges are followed, and an edge already
		// queued is not queued again.
		if (source instanceof Edge && !connected.contains(source)) {
			connected.add((Edge) source);
		}
		DiagramElement target = context.getTarget(edge);
		if (target instanceof Edge && !connected.contains(target)) {
			connected.add((Edge) target);
		}
	}

	public Point getPointAtRatio(LineConstraint lineConstraint, Edge edge, Object anchor, Point limitPoint,
			EdgeLayoutContext context) {
		if (anchor instanceof RatioAnchor || anchor == null) {
			// A null anchor means the midpoint, 0.5; a RatioAnchor supplies its X ratio. Any other
			// anchor type returns null.
			double ratio = anchor != null ? ((RatioAnchor) anchor).getXRatio() : 0.5;
			// The route comes from the context for the edge, bounded by limitPoint.
			List<Point> routePoints = context.getRoutePoints((Object) edge, limitPoint);
			if (!routePoints.isEmpty()) {
				return getPointAlongPath(ratio, routePoints);
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	protected List<Point> getConstraintPoints(LineConstraint lineConstraint, EdgeLayoutContext context) {
		// A layout store entry for the constraint, keyed by Point.class, takes priority over the
		// constraint's own points.
		Object cache = context.getLayoutStore().get(lineConstraint, Point.class);
		if (cache != null) {
			return (List<Point>) ListUtil.toList(EdgeLayoutStore.cast(cache, List.class));
		} else {
			return (List<Point>) ConstraintSwitch.INSTANCE.doSwitch(lineConstraint);
		}
	}
}
