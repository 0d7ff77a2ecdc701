/*
 * Handles an edge that starts and ends on the same element and whose trimmed points all lie inside
 * that element. prepare() calls canRoute, which checks this case and, when it holds, appends one
 * command. That command sets both edge ends and the edge to the source bounds. In every other
 * case, prepare fails and nothing is appended.
 */
package app.diagram.commands;

import java.util.List;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.notation.DirectedRightAngleLine;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.LineConstraint;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EdgeSnapCommand extends CompoundCommand {

	Logger log = LoggerFactory.getLogger(EdgeSnapCommand.class);

	protected EditingDomain editingDomain;

	protected Edge edge;

	protected boolean autoRoute = true;

	public EdgeSnapCommand(EditingDomain domain, Edge edge) {
		super();

		this.editingDomain = domain;
		this.edge = edge;

		this.isExecutable = true;
	}

	@Override
	protected boolean prepare() {
		if (!canRoute()) {
			return false;
		}

		return super.prepare();
	}

	protected boolean canRoute() {
		// Without a domain, an edge or both endpoints, nothing can be routed and prepare fails.
		if (editingDomain == null || edge == null || edge.getSource() == null || edge.getTarget() == null) {
			return false;
		}

		LineConstraint lineContraint = edge.getLineConstraint();
		// Directed right-angle lines are never snapped by this command.
		if (lineContraint instanceof DirectedRightAngleLine) {
			return false;
		}

		EdgeLayoutContext layoutCalculator = new EdgeLayoutContext();

		Point requestedPos = layoutCalculator.positionOf(edge);
		List<Point> points = (EList<Point>) ConstraintSwitch.INSTANCE.doSwitch(edge.getLineConstraint());
		// Points are trimmed against the edge's requested position before the containment test.
		points = EdgeLayoutContext.trimPoints(points, requestedPos);

		GeomRectangle area = BoundsConverter
				.toRectangle(layoutCalculator.getSourceBounds(edge, requestedPos));

		// An empty point list passes allMatch, so a self-loop with no points left is still
		// snapped.
		if (edge.getSource() == edge.getTarget()
				&& points.stream().allMatch(pos -> area.contains(BoundsConverter.toPoint2D(pos)))) {
			append(createRouteCommand(area));
			return true;
		}

		return false;
	}

	private Command createRouteCommand(GeomRectangle area) {
		Bounds bounds = BoundsConverter.toBounds(area);
		CompoundCommand cmd = new CompoundCommand();
		// A null target is passed to each factory, and the commands run in this order: source end,
		// target end, then the edge bounds.
		cmd.append(EdgeEndCommand.create(editingDomain, null, edge, EdgeEndCommand.SOURCE_END, bounds));
		cmd.append(EdgeEndCommand.create(editingDomain, null, edge, EdgeEndCommand.TARGET_END, bounds));
		cmd.append(FeatureSetCommand.create(editingDomain, null, edge, bounds));
		return cmd.unwrap();
	}

}
