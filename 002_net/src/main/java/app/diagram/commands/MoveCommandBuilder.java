/*
 * Builds commands that translate graphical elements by a Vector offset. Each shape case reads the
 * current geometry through GeometryUtil, using the layout store found via the adaptable, shifts
 * each point or box origin by the vector, writes the shifted value into that store and appends a
 * set command holding both new and old values to the shared compound. Sizes are left unchanged; a
 * missing point or box, or an offset that is not a Vector, yields UnexecutableCommand in place of
 * a set command.
 */
package app.diagram.commands;

import com.google.common.collect.Iterables;

import java.util.List;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.Ellipse;
import net.dalvavo.dd.dg.Image;
import net.dalvavo.dd.dg.Line;
import net.dalvavo.dd.dg.Polyline;
import net.dalvavo.dd.dg.Rectangle;
import net.dalvavo.dd.dg.Text;
import net.dalvavo.notation.Vector;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.domain.EditingDomain;

public class MoveCommandBuilder extends CommandBuilder {

	public MoveCommandBuilder(EditingDomain editingDomain, Object adaptable, Object offset) {
		super(editingDomain, adaptable, offset);
	}

	public Command moveEllipse(Ellipse ellipse) {
		// Only the center moves and the radii stay, so the ellipse keeps its size.
		Point center = GeometryUtil.getCenter(ellipse, getContext());
		compoundCommand.append(createPointCommand(ellipse, DGPackage.Literals.ELLIPSE__CENTER, center));
		return (Command) super.caseEllipse(ellipse);
	}

	public Command moveImage(Image image) {
		Bounds bounds = GeometryUtil.getImageBounds(image, getContext());
		compoundCommand.append(createBoundsCommand(image, DGPackage.Literals.IMAGE__BOUNDS, bounds));
		return (Command) super.caseImage(image);
	}

	public Command moveLine(Line line) {
		Point startPoint = GeometryUtil.getStartPoint(line, getContext());
		Point endPoint = GeometryUtil.getEndPoint(line, getContext());
		// Both ends shift by the same vector, so the line keeps its length and direction; the
		// start command is appended before the end command.
		compoundCommand.append(createPointCommand(line, DGPackage.Literals.LINE__START, startPoint));
		compoundCommand.append(createPointCommand(line, DGPackage.Literals.LINE__END, endPoint));
		return (Command) super.caseLine(line);
	}

	public Command movePolyline(Polyline polyline) {
		List<Point> points = GeometryUtil.getPoints(polyline, getContext());
		compoundCommand.append(createPolylineCommand(polyline, DGPackage.Literals.POLYLINE__POINTS, points));
		return (Command) super.casePolyline(polyline);
	}

	public Command moveRectangle(Rectangle rectangle) {
		Bounds bounds = GeometryUtil.getRectangleBounds(rectangle, getContext());
		compoundCommand.append(createBoundsCommand(rectangle, DGPackage.Literals.RECTANGLE__BOUNDS, bounds));
		return (Command) super.caseRectangle(rectangle);
	}

	public Command moveText(Text text) {
		Bounds bounds = GeometryUtil.getTextBounds(text, getContext());
		compoundCommand.append(createBoundsCommand(text, DGPackage.Literals.TEXT__BOUNDS, bounds));
		return (Command) super.caseText(text);
	}

	protected Command createPointCommand(EObject owner, EReference feature, Point point) {
		// Either guard returns UnexecutableCommand, and an EMF CompoundCommand holding an
		// unexecutable member cannot execute as a whole.
		if (point == null || !(offset instanceof Vector)) {
			return UnexecutableCommand.INSTANCE;
		}
		Vector vector = (Vector) offset;
		// Point (10,20) with vector (5,-3) moves to (15,17).
		Point movedPoint = offsetPoint(point, vector);
		// Writing into the store before building the command lets later reads through the same
		// store see the moved value.
		applyValue(owner, feature, movedPoint);
		return ChangeCommands.create(editingDomain, owner, feature, movedPoint, point);
	}

	protected Command createBoundsCommand(EObject owner, EReference feature, Bounds bounds) {
		if (bounds == null || !(offset instanceof Vector)) {
			return UnexecutableCommand.INSTANCE;
		}
		Vector vector = (Vector) offset;
		Bounds movedBounds = offsetBounds(bounds, vector);
		applyValue(owner, feature, movedBounds);
		return ChangeCommands.create(editingDomain, owner, feature, movedBounds, bounds);
	}

	protected Command createPolylineCommand(EObject owner, EReference feature, List<Point> points) {
		if (!(offset instanceof Vector)) {
			return UnexecutableCommand.INSTANCE;
		}
		Vector vector = (Vector) offset;
		// Iterables.transform returns a lazy view, so each iteration runs offsetPoint again and
		// yields new Point objects; no copy of the list is taken.
		Iterable<Point> value = Iterables.transform(points, t -> offsetPoint(t, vector));
		applyValue(owner, feature, value);
		return ChangeCommands.create(editingDomain, owner, feature, value, points);
	}

	/**
	 * Returns a new point and leaves the input point as it is.
	 */
	protected Point offsetPoint(Point point, Vector vector) {
		double x = point.getX() + vector.getX();
		double y = point.getY() + vector.getY();
		return DCFactory.eINSTANCE.createPoint(x, y);
	}

	/**
	 * Only the origin shifts: (10,20,30,40) with vector (5,5) gives (15,25,30,40).
	 */
	protected Bounds offsetBounds(Bounds point, Vector vector) {
		double x = point.getX() + vector.getX();
		double y = point.getY() + vector.getY();
		double width = point.getWidth();
		double height = point.getHeight();
		return DCFactory.eINSTANCE.createBounds(x, y, width, height);
	}

	@Override
	public Object caseImage(Image object) {
		return moveImage(object);
	}

	@Override
	public Object casePolyline(Polyline object) {
		return movePolyline(object);
	}

	@Override
	public Object caseLine(Line object) {
		return moveLine(object);
	}

	@Override
	public Object caseText(Text object) {
		return moveText(object);
	}

	@Override
	public Object caseEllipse(Ellipse object) {
		return moveEllipse(object);
	}

	@Override
	public Object caseRectangle(Rectangle object) {
		return moveRectangle(object);
	}

}
