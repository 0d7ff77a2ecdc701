/*
 * Provides static routing helpers for edges. calculateLinePoints trims the requested constraint
 * points and fixes up the first and last of them, or computes them when none remain. It then asks
 * ConnectorRouting for the final route between the source and target points. obstacleBounds
 * supplies the rectangles that routing must avoid: every obstacle element in the shared diagram
 * except the endpoints, their ancestors, their mapped elements and edges.
 */
package app.diagram.commands;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.EcoreHelper;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.ConnectorRouting;
import net.dalvavo.notation.Edge;

import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class EdgeLayoutUtil {

	public static List<Point> calculateLinePoints(Edge edge,
			List<Point> lineConstraintPoints, Point requestedPos, EdgeLayoutContext layoutCalculator) {
		// requestedPos is not checked here and is passed on to the context as given.
		Objects.requireNonNull(edge, "edge");
		Objects.requireNonNull(lineConstraintPoints, "lineConstraintPoints");
		Objects.requireNonNull(layoutCalculator, "layoutCalculator");

		// A fresh ArrayList is passed, so the caller's list is not the one handed to trimPoints.
		List<Point> lineConstraints = EdgeLayoutContext.trimPoints(new ArrayList<Point>(lineConstraintPoints),
				requestedPos);
		GeomRectangle pathBounds = BoundsConverter
				.toRectangle(layoutCalculator.getSourceBounds(edge, requestedPos));
		GeomRectangle elemBounds = BoundsConverter
				.toRectangle(layoutCalculator.getTargetBounds(edge, requestedPos));
		Point source = layoutCalculator.getSourcePoint(edge, requestedPos);
		Point target = layoutCalculator.getTargetPoint(edge, requestedPos);

		// With no constraint points left, a route around the obstacles between the source and
		// target anchors becomes the constraint list.
		if (lineConstraints.size() == 0) {
			List<Point> anchors = Lists.newArrayList();
			anchors.add(source);
			anchors.add(target);
			List<GeomRectangle> obstacleBounds = EdgeLayoutUtil.obstacleBounds(edge.getSource(), edge.getTarget());
			List<Point2> obstacles = ConnectorRouting.computeRoute(pathBounds, elemBounds, BoundsConverter.toAnchors(anchors), obstacleBounds);
			List<Point> calculatedPoints = BoundsConverter.toPoints(obstacles);
			lineConstraints.addAll(calculatedPoints);
		} else if (lineConstraints.size() == 1) {
			// The point is copied before it is changed, so the original list element is not
			// mutated. Example: with source (0, 0), target (100, 50) and point (40, 0), x matches
			// neither end, y matches the source, so x becomes 100. The result is the corner (100,
			// 0).
			Point anchored = (Point) EcoreUtil.copy(lineConstraints.get(0));
			if (anchored.getX() == source.getX()) {
				anchored.setY(target.getY());
			}
			else if (anchored.getX() == target.getX()) {
				anchored.setY(source.getY());
			}
			if (anchored.getY() == source.getY()) {
				anchored.setX(target.getX());
			}
			else {
				anchored.setX(source.getX());
			}
			lineConstraints.set(0, anchored);
		} else if (lineConstraints.size() > 1) {
			// on source edge
			if (ConnectorRouting.isHorizontalSegment(BoundsConverter.toPoint2D(lineConstraints.get(0)),
					BoundsConverter.toPoint2D(lineConstraints.get(1)))) {
				// The first segment is horizontal, so the first point takes the source x and keeps
				// its y. For example, (30, 10) with source (5, 40) becomes (5, 10).
				lineConstraints.set(0, DCFactory.eINSTANCE.createPoint(source.getX(),
						lineConstraints.get(0).getY()));
			}
			else {
				// For a non-horizontal first segment, the first point takes the source y instead.
				lineConstraints.set(0, DCFactory.eINSTANCE.createPoint(lineConstraints.get(0).getX(),
						source.getY()));
			}
			// on target edge
			int lastIdx = lineConstraints.size() - 1;
			// lastIdx - 1 is at least 0 because this branch needs two or more points.
			if (ConnectorRouting.isHorizontalSegment(BoundsConverter.toPoint2D(lineConstraints.get(lastIdx)),
					BoundsConverter.toPoint2D(lineConstraints.get(lastIdx - 1)))) {
				lineConstraints.set(lastIdx, DCFactory.eINSTANCE.createPoint(target.getX(),
						lineConstraints.get(lastIdx).getY()));
			}
			else {
				lineConstraints.set(lastIdx, DCFactory.eINSTANCE.createPoint(lineConstraints.get(lastIdx).getX(),
						target.getY()));
			}
		}
		// The final route always goes through ConnectorRouting.routeBetween, whichever branch
		// prepared the constraints.
		List<Point> calculatedPoints = BoundsConverter.toPoints(ConnectorRouting.routeBetween(pathBounds,
				BoundsConverter.toPoint2D(source), elemBounds,
				BoundsConverter.toPoint2D(target),
				BoundsConverter.toPoint2DArray(lineConstraints)));
		return calculatedPoints;
	}

	public static List<GeomRectangle> obstacleBounds(DiagramElement source, DiagramElement target) {
		Diagram sourceOwnerDiagram = EcoreHelper.findContainer(Diagram.class, source);
		// Endpoints without a diagram container, or in different diagrams, get no obstacles.
		if (sourceOwnerDiagram == null || EcoreHelper.findContainer(Diagram.class, target) != sourceOwnerDiagram) {
			return Collections.emptyList();
		}

		// UniqueEList keeps only one of several equal rectangles.
		List<GeomRectangle> result = new UniqueEList<>();

		// FastCompare checks membership by identity rather than equals().
		List excludes = new UniqueEList.FastCompare();
		addAncestors(excludes, source);
		addAncestors(excludes, target);
		Iterables.addAll(excludes, ElementMapper.elementsOf(source));
		Iterables.addAll(excludes, ElementMapper.elementsOf(target));
		// A fresh default context is used; no layout store is consulted for obstacle bounds.
		EdgeLayoutContext layoutCalculator = new EdgeLayoutContext();
		for (DiagramElement e : (Iterable<DiagramElement>) (Iterable) ElementMapper.elementsOf(sourceOwnerDiagram)) {
			// The endpoints themselves and all edges are never obstacles.
			if (e == source || e == target || e instanceof Edge) {
				continue;
			}
			if (!ElementRules.isObstacle(e) || ElementRules.isExcluded(e)) {
				continue;
			}
			if (excludes.contains(e)) {
				continue;
			}
			Bounds bounds = layoutCalculator.getBounds(e);
			if (bounds == null) {
				continue;
			}
			GeomRectangle geomBounds = BoundsConverter.toRectangle(bounds);
			// Missing or empty bounds would not block a route, so they are skipped.
			if (geomBounds.isEmpty()) {
				continue;
			}
			result.add(geomBounds);
		}

		if (result.isEmpty()) {
			// With no obstacles found, the immutable empty list is returned instead of the
			// collected list.
			return Collections.emptyList();
		} else {
			return result;
		}
	}

	/**
	 * Parents are added up to, but not including, the first Diagram reached. The walk stops early
	 * at a null owner.
	 */
	private static void addAncestors(List<DiagramElement> accumulator, DiagramElement descendant) {
		DiagramElement ancestor = descendant.getOwningElement();
		while (ancestor != null && !(ancestor instanceof Diagram)) {
			accumulator.add(ancestor);
			ancestor = ancestor.getOwningElement();
		}
	}
}
