/*
 * Reroutes an edge instead of only translating it. It reuses the parent's offset calculation and
 * stores the shifted constraint points in a forked context. From the route anchors and the
 * obstacle rectangles it computes a full route, trimmed to the source and target bounds. A
 * self-loop whose route stays inside its element gets the parent's three bound-fitting commands.
 * Any other edge gets its new points set directly.
 */
package app.diagram.commands;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.ConnectorRouting;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * An auto layout command to layout edges.
 */
public class EdgeRerouteCommand extends EdgeLayoutCommand {

	public EdgeRerouteCommand(EditingDomain domain, Object target, LineConstraint lineConstraint, Collection<?> selection) {
		super(domain, target, lineConstraint, selection);
	}

	@Override
	protected void layoutEdge(Edge edge, EdgeLayoutContext layoutCalculator) {
		final Point requestedPos = layoutCalculator.positionOf(edge);
		final EdgeLayoutContext sliced = layoutCalculator.fork();

		Vector offset = computeOffset(edge, layoutCalculator);
		if (offset != null) {
			List<Point> requestedPoints = new ArrayList<>();
			EList<Point> lineConstraintPoints = (EList<Point>) ConstraintSwitch.INSTANCE.doSwitch(lineConstraint);
			lineConstraintPoints.forEach((requestedPoint) -> {
				requestedPoints.add(DCFactory.eINSTANCE.createPoint(requestedPoint.getX() + offset.getX(), requestedPoint.getY() + offset.getY()));
			});
			sliced.getLayoutStore().set(lineConstraint, Point.class, requestedPoints);
		}

		List<Point> anchors = sliced.getRoutePoints(edge, requestedPos);

		// When the edge changes owner, the source and target bounds are queried at the offset
		// position, so the route matches the new container.
		Point offsetAnchorPos = requestedPos;
		if (offset != null) {
			offsetAnchorPos = EdgeLayoutContext.translate(offsetAnchorPos, DCFactory.eINSTANCE.createPoint(offset.getX(), offset.getY()));
		}
		GeomRectangle pathBounds = BoundsConverter
				.toRectangle(layoutCalculator.getSourceBounds(edge, offsetAnchorPos));
		GeomRectangle elemBounds = BoundsConverter
				.toRectangle(layoutCalculator.getTargetBounds(edge, offsetAnchorPos));

		List<GeomRectangle> obstacleBounds = EdgeLayoutUtil.obstacleBounds(edge.getSource(), edge.getTarget());

		// The route is computed around obstacles and then trimmed where it enters the source and
		// target rectangles.
		List<Point2> route = ConnectorRouting.computeRoute(pathBounds, elemBounds, BoundsConverter.toAnchors(anchors), obstacleBounds);
		List<Point> points = BoundsConverter.toPoints(
				ConnectorRouting.trimRoute(pathBounds, elemBounds, route.toArray(new Point2[0])));

		Bounds containingBounds = containingBounds(edge, points, layoutCalculator);

		if (containingBounds == null) {
			// Unlike the parent, this branch always appends a command, so prepare has something to
			// run.
			append(FeatureSetCommand.create(editingDomain, target, edge, points));
		} else {
			append(EdgeEndCommand.create(editingDomain, target, edge, EdgeEndCommand.SOURCE_END, containingBounds));
			append(EdgeEndCommand.create(editingDomain, target, edge, EdgeEndCommand.TARGET_END, containingBounds));
			append(FeatureSetCommand.create(editingDomain, target, edge, containingBounds));
		}
	}
}
