package app.diagram.commands;

import java.util.List;

import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.Location;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.Vector;
import net.dalvavo.notation.provider.ConstraintCommandFactory;
import net.dalvavo.notation.provider.ShapeVectorProvider;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Commands that move notation elements by a vector, or add to a point list.
 */
public class IndexedAddCommands {

	public static Command create(EditingDomain domain, Object context, EObject owner, Object value) {
		return create(domain, context, owner, null, value);
	}

	/**
	 * Moves the owner by the vector value: the location of a shape, every point of an edge's line,
	 * a location or a DC point. Any other value cannot be added.
	 */
	public static Command create(EditingDomain domain, Object context, EObject owner, Object feature, Object value) {
		if (!(value instanceof Vector)) {
			return UnexecutableCommand.INSTANCE;
		}
		Vector vector = (Vector) value;
		if (owner instanceof Shape) {
			return ShapeVectorProvider.INSTANCE.createCommand(domain, context, owner, NotationPackage.Literals.SHAPE__LOCATION_CONSTRAINT, vector);
		}
		if (owner instanceof Edge) {
			return ConstraintCommandFactory.INSTANCE.createSetCommand(domain, context, owner, null, vector);
		}
		if (owner instanceof Location) {
			Location location = (Location) owner;
			return CommandFactory.setPair(domain, owner, NotationPackage.Literals.LOCATION__X, location.getX() + vector.getX(), NotationPackage.Literals.LOCATION__Y, location.getY() + vector.getY());
		}
		if (owner instanceof Point) {
			Point point = (Point) owner;
			return CommandFactory.setPair(domain, owner, DCPackage.Literals.POINT__X, point.getX() + vector.getX(), DCPackage.Literals.POINT__Y, point.getY() + vector.getY());
		}
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Moves the point at the index of an edge's line by the vector value.
	 */
	public static Command create(EditingDomain domain, Object context, EObject owner, Object value, int index) {
		List<Point> points = owner instanceof Edge ? ConstraintSwitch.INSTANCE.doSwitch(((Edge) owner).getLineConstraint()) : null;
		if (points == null || index < 0 || index >= points.size()) {
			return UnexecutableCommand.INSTANCE;
		}
		return create(domain, context, points.get(index), null, value);
	}

	/**
	 * Adds the value at the index of the owner's point list.
	 */
	public static Command createAdd(EditingDomain domain, Object context, EObject owner, Object value, int index) {
		EStructuralFeature points = owner == null ? null : owner.eClass().getEStructuralFeature("points");
		return points == null ? UnexecutableCommand.INSTANCE : AddCommand.create(domain, owner, points, value, index);
	}
}
