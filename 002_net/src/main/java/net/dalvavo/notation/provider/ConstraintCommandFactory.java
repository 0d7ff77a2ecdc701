/*
 * Builds EMF commands that set an edge's line constraint, and reroutes copied edges.
 * createSetCommandAt accepts only the edge line constraint feature (or a null feature). It turns a
 * Vector value into a shifted copy of the edge's current constraint, writes the final value into
 * any EdgeLayoutStore adapter on the owner, and returns a FeatureSetCommand. The store is written
 * while the command is being created, so layout queries see the new value before the command runs.
 * getLineConstraint resolves the current constraint through EdgeConstraintLookup, using an empty
 * store when the owner has none.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.AdapterLookup;
import app.diagram.commands.ConstraintSwitch;
import app.diagram.commands.DefaultGeometryCalculator;
import app.diagram.commands.EdgeLayoutContext;
import app.diagram.commands.EdgeLayoutStore;
import app.diagram.commands.EdgeRerouteCommand;
import app.diagram.commands.FeatureSetCommand;

import java.util.Collections;
import java.util.List;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Vector;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

public class ConstraintCommandFactory {
	public static ConstraintCommandFactory INSTANCE = new ConstraintCommandFactory();

	/**
	 * Delegates with index -1, which reaches FeatureSetCommand unchanged.
	 */
	public Command createSetCommand(EditingDomain domain, Object owner, EObject eOwner, Object feature, Object value) {
		return createSetCommandAt(domain, owner, eOwner, feature, value, -1);
	}

	@SuppressWarnings("unchecked")
	public Command createSetCommandAt(EditingDomain domain, Object owner, EObject eOwner, Object feature, Object value,
			int index) {
		// A null feature is treated as the line constraint. Any other feature gets an unexecutable
		// command, which callers detect through canExecute.
		if (feature != null && feature != NotationPackage.Literals.EDGE__LINE_CONSTRAINT) {
			return UnexecutableCommand.INSTANCE;
		}
		// The cast comes after the feature check, so eOwner must be an Edge whenever that check
		// passes.
		Edge edge = (Edge) eOwner;
		// A vector value means: copy the current constraint with every point moved by the vector.
		if (value instanceof Vector vector) {
			LineConstraint constraint = getLineConstraint(edge, owner);
			if (constraint == null) {
				return UnexecutableCommand.INSTANCE;
			}
			// A new instance of the same EClass keeps the constraint's concrete type.
			// ConstraintSwitch returns its live point list, and the loop below fills that list.
			// For example, a point (10, 20) moved by the vector (5, -3) becomes (15, 17).
			LineConstraint offsetConstraint = (LineConstraint) NotationFactory.eINSTANCE.create(constraint.eClass());
			List<Point> offsetConstraintPoints = (List<Point>) ConstraintSwitch.INSTANCE.doSwitch(offsetConstraint);
			List<Point> constraintPoints = (List<Point>) ConstraintSwitch.INSTANCE.doSwitch(constraint);
			constraintPoints.forEach((Point point) -> offsetConstraintPoints
					.add(DCFactory.eINSTANCE.createPoint(point.getX() + vector.getX(), point.getY() + vector.getY())));
			// From here on, both the layout store and the command receive the shifted copy instead
			// of the vector.
			value = offsetConstraint;
		}

		// The store is updated now, not on execute, so it holds the value even if the command is
		// never run.
		EdgeLayoutStore edgeLayout = findConstraintHolder(owner);
		if (edgeLayout != null) {
			edgeLayout.set(eOwner, NotationPackage.Literals.EDGE__LINE_CONSTRAINT,
					value);
		}

		// Always targets the line constraint feature; by this point the feature argument is either
		// null or that same feature.
		return new FeatureSetCommand(domain, owner, eOwner, NotationPackage.Literals.EDGE__LINE_CONSTRAINT, value, index);
	}

	/**
	 * Routes the copy of an edge orthogonally around the obstacles, at once.
	 */
	public void rerouteEdge(EditingDomain domain, Object owner, Edge original, Edge copy) {
		// Only the copy's constraint is used; a copy without one is left as it is.
		LineConstraint constraint = copy.getLineConstraint();
		if (constraint == null) {
			return;
		}
		Command command = new EdgeRerouteCommand(domain, owner, constraint, Collections.singletonList(copy));
		// Runs the command directly rather than through the domain's command stack, and only when
		// it reports that it can execute.
		if (command.canExecute()) {
			command.execute();
		}
	}

	private EdgeLayoutStore findConstraintHolder(Object owner) {
		// Returns the EdgeLayoutStore adapter attached to owner, or null when there is none.
		return (EdgeLayoutStore) AdapterLookup
				.find(owner, EdgeLayoutStore.class);
	}

	private LineConstraint getLineConstraint(Edge edge, Object owner) {
		EdgeLayoutStore edgeLayout = findConstraintHolder(owner);
		// A fresh store stands in when the owner has none, so the lookup still gets a context;
		// this store is discarded afterwards.
		if (edgeLayout == null) {
			edgeLayout = new EdgeLayoutStore();
		}
		return EdgeConstraintLookup.getEdgeLineConstraint(edge,
				new EdgeLayoutContext(new DefaultGeometryCalculator(), edgeLayout));
	}
}
