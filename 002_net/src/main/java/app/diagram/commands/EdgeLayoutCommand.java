/*
 * Builds a compound command that re-lays out the first Edge found in the selection. prepare()
 * picks that edge and builds an EdgeLayoutContext, using the target's EdgeLayoutStore adapter when
 * there is one, then hands both to layoutEdge. layoutEdge gets an offset from computeOffset,
 * writes the line-constraint points shifted by it through a forked context, and asks the fork for
 * route points. It then appends either one move-by-offset command or three commands that fit a
 * self-loop to its element's bounds. Commands are appended only inside prepare(), so the command
 * stays empty until it is prepared.
 */
package app.diagram.commands;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.EqualityUtil;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.Vector;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * An auto layout command to layout edges.
 */
public class EdgeLayoutCommand extends CompoundCommand implements Targeted {

	protected EditingDomain editingDomain;

	protected Object target;

	/**
	 * Its points are read and shifted by the offset. It is also used as the key under which the
	 * shifted points are stored.
	 */
	protected LineConstraint lineConstraint;

	/**
	 * Only the first Edge in this collection is used; other members are ignored.
	 */
	protected Collection<?> selection;

	/**
	 * Creates a {@link EdgeLayoutCommand} command object.
	 * 
	 * @param domain
	 *            editingDomain
	 * @param target
	 *            the target of the command.
	 * @param lineConstraint
	 *            lineConstraint
	 * @param selection
	 *            selection
	 */
	public EdgeLayoutCommand(EditingDomain domain, Object target, LineConstraint lineConstraint, Collection<?> selection) {
		super();

		this.editingDomain = domain;
		this.target = target;
		this.lineConstraint = lineConstraint;
		this.selection = selection;
	}

	@Override
	public Object getTarget() {
		return target;
	}

	/**
	 * @return editingDomain
	 */
	public EditingDomain getDomain() {
		return editingDomain;
	}

	@Override
	protected boolean prepare() {
		// A false result here makes the whole command unexecutable before any child command is
		// built.
		if (editingDomain == null || lineConstraint == null || selection == null) {
			return false;
		}

		// The filter and first-element lookup follow the selection's iteration order. A selection
		// with no Edge yields null, so prepare fails.
		Edge edge = Iterables.getFirst(Iterables.filter(selection, Edge.class), null);
		if (edge == null) {
			return false;
		}

		EdgeLayoutContext layoutCalculator;

		// With a store adapter on the target, the context reads layout data from that store;
		// otherwise a default context is used.
		EdgeLayoutStore edgeLayoutStore = AdapterLookup.find(target, EdgeLayoutStore.class);
		if (edgeLayoutStore != null) {
			layoutCalculator = new EdgeLayoutContext(new DefaultGeometryCalculator(), edgeLayoutStore);
		} else {
			layoutCalculator = new EdgeLayoutContext();
		}

		layoutEdge(edge, layoutCalculator);
		// CompoundCommand.prepare fails on an empty list. If layoutEdge appended nothing, because
		// there is neither an offset nor a containing bound, the command cannot execute.
		return super.prepare();
	}

	/**
	 * Layout the edge.
	 * 
	 * @param edge
	 *            target
	 * @param layoutCalculator
	 *            layoutCalculator
	 */
	protected void layoutEdge(Edge edge, EdgeLayoutContext layoutCalculator) {
		// The position is read from the unforked context before any shifted points are stored.
		final Point requestedPos = layoutCalculator.positionOf(edge);
		// The shifted constraint points below are set through this fork's layout store, and
		// routing is then asked of the fork.
		final EdgeLayoutContext sliced = layoutCalculator.fork();

		Vector offset = computeOffset(edge, layoutCalculator);

		if (offset != null) {
			List<Point> requestedPoints = new ArrayList<>();
			EList<Point> lineConstraintPoints = (EList<Point>) ConstraintSwitch.INSTANCE.doSwitch(lineConstraint);
			// Each constraint point is shifted by the offset. For example, (10, 20) with offset
			// (5, -3) becomes (15, 17).
			lineConstraintPoints.forEach((requestedPoint) -> {
				requestedPoints.add(DCFactory.eINSTANCE.createPoint(requestedPoint.getX() + offset.getX(), requestedPoint.getY() + offset.getY()));
			});
			sliced.getLayoutStore().set(lineConstraint, Point.class, requestedPoints);
		}

		List<Point> points = sliced.getRoutePoints(edge, requestedPos);

		Bounds containingBounds = containingBounds(edge, points, layoutCalculator);
		// A null result means the edge is not a self-loop whose points all lie inside its element.
		// In that case, only the owner offset is applied.
		if (containingBounds == null) {
			if (offset != null) {
				append(IndexedAddCommands.create(editingDomain, target, edge, offset));
			}
			return;
		}

		// Source end first, then target end, then the edge itself is set to the same bounds.
		append(EdgeEndCommand.create(editingDomain, target, edge, EdgeEndCommand.SOURCE_END, containingBounds));
		append(EdgeEndCommand.create(editingDomain, target, edge, EdgeEndCommand.TARGET_END, containingBounds));
		append(FeatureSetCommand.create(editingDomain, target, edge, containingBounds));
	}

	/**
	 * @param edge
	 *            the edge to layout
	 * @param layoutCalculator
	 *            layoutCalculator
	 * @return the offset between the current and the calculated owner, or null
	 */
	protected Vector computeOffset(Edge edge, EdgeLayoutContext layoutCalculator) {
		// A non-null offset needs two distinct, non-null containers: the edge's current owner and
		// the owner the context reports. Their origins must also differ.
		Vector offset = null;
		DiagramElement destContainer = edge.getOwningElement();
		DiagramElement srcContainer = layoutCalculator.getOwner(edge);
		if (destContainer != srcContainer && destContainer != null && srcContainer != null) {
			Point srcOrigin = layoutCalculator.pointOn(srcContainer, edge,
					layoutCalculator.positionOf(srcContainer));
			Point destOrigin = layoutCalculator.pointOn(destContainer, edge,
					layoutCalculator.positionOf(destContainer));
			if (!EqualityUtil.equalValues(srcOrigin, destOrigin)) {
				Point delta = EdgeLayoutContext.difference(destOrigin, srcOrigin);
				// A zero delta, such as (0, 0), is treated like equal origins and leaves the
				// offset null.
				if (delta != null && (delta.getX() != 0.0 || delta.getY() != 0.0)) {
					offset = NotationFactory.eINSTANCE.createVector(delta.getX(), delta.getY());
				}
			}
		}
		return offset;
	}

	/**
	 * @param edge
	 *            the edge to layout
	 * @param requestedPoints
	 *            the points of the edge
	 * @param layoutCalculator
	 *            layoutCalculator
	 * @return the bounds of the source element when source and target are the same element and all points lie
	 *         inside it, otherwise null.
	 */
	protected Bounds containingBounds(Edge edge, Collection<Point> requestedPoints, EdgeLayoutContext layoutCalculator) {
		// This local variable hides the command's target field for the rest of the method.
		DiagramElement source = layoutCalculator.getSource(edge);
		DiagramElement target = layoutCalculator.getTarget(edge);
		if (source == target) {
			Bounds sourceBounds = layoutCalculator.getBounds(source);
			// An empty point list counts as lying inside the source, so the source bounds are
			// returned.
			if (requestedPoints.isEmpty()) {
				return sourceBounds;
			}

			GeomRectangle geomBounds = BoundsConverter.toRectangle(sourceBounds);
			// Every point must be inside the source rectangle; a single point outside yields null.
			if (requestedPoints.stream().allMatch((point) -> geomBounds.contains(BoundsConverter.toPoint2D(point)))) {
				return sourceBounds;
			}
		}
		return null;
	}

}
