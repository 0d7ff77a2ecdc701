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

	/**
	 * Each move appends its change to the compound command and returns the inherited result. That
	 * result is usually null, so buildCommand falls back to the compound.
	 */
	public Command moveEllipse(Ellipse ellipse) {
		Point center = GeometryUtil.getCenter(ellipse, getContext());
		compoundCommand.append(createPointCommand(ellipse, DGPackage.a.zG, center));
		return (Command) super.visitEllipse(ellipse);
	}

	public Command moveImage(Image image) {
		Bounds bounds = GeometryUtil.getImageBounds(image, getContext());
		compoundCommand.append(createBoundsCommand(image, DGPackage.a.Am, bounds));
		return (Command) super.visitImage(image);
	}

	public Command moveLine(Line line) {
		Point startPoint = GeometryUtil.getStartPoint(line, getContext());
		Point endPoint = GeometryUtil.getEndPoint(line, getContext());
		compoundCommand.append(createPointCommand(line, DGPackage.a.zN, startPoint));
		compoundCommand.append(createPointCommand(line, DGPackage.a.zO, endPoint));
		return (Command) super.visitLine(line);
	}

	public Command movePolyline(Polyline polyline) {
		List<Point> points = GeometryUtil.getPoints(polyline, getContext());
		compoundCommand.append(createPolylineCommand(polyline, DGPackage.a.zQ, points));
		return (Command) super.visitPolyline(polyline);
	}

	public Command moveRectangle(Rectangle rectangle) {
		Bounds bounds = GeometryUtil.getRectangleBounds(rectangle, getContext());
		compoundCommand.append(createBoundsCommand(rectangle, DGPackage.a.zD, bounds));
		return (Command) super.visitRectangle(rectangle);
	}

	public Command moveText(Text text) {
		Bounds bounds = GeometryUtil.getTextBounds(text, getContext());
		compoundCommand.append(createBoundsCommand(text, DGPackage.a.zK, bounds));
		return (Command) super.visitText(text);
	}

	/**
	 * An unexecutable command here makes the whole compound unexecutable. The store is updated
	 * before the command is created, and the command carries both the new and the old value.
	 */
	protected Command createPointCommand(EObject owner, EReference feature, Point point) {
		if (point == null || !(offset instanceof Vector)) {
			return UnexecutableCommand.INSTANCE;
		}
		Vector vector = (Vector) offset;
		Point movedPoint = offsetPoint(point, vector);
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

	/**
	 * Unlike the point and bounds cases, points must not be null once offset is a Vector. The
	 * value is a lazy Guava view, so each iteration builds new Point objects from the original
	 * list.
	 */
	protected Command createPolylineCommand(EObject owner, EReference feature, List<Point> points) {
		if (!(offset instanceof Vector)) {
			return UnexecutableCommand.INSTANCE;
		}
		Vector vector = (Vector) offset;
		Iterable<Point> value = Iterables.transform(points, t -> offsetPoint(t, vector));
		applyValue(owner, feature, value);
		return ChangeCommands.create(editingDomain, owner, feature, value, points);
	}

	protected Point offsetPoint(Point point, Vector vector) {
		double x = point.fA() + vector.fA();
		double y = point.fB() + vector.fB();
		return DCFactory.oe.a(x, y);
	}

	/**
	 * Only the position moves; width and height are kept.
	 */
	protected Bounds offsetBounds(Bounds point, Vector vector) {
		double x = point.fA() + vector.fA();
		double y = point.fB() + vector.fB();
		double width = point.getWidth();
		double height = point.getHeight();
		return DCFactory.oe.a(x, y, width, height);
	}

	@Override
	public Object visitImage(Image object) {
		return moveImage(object);
	}

	@Override
	public Object visitPolyline(Polyline object) {
		return movePolyline(object);
	}

	@Override
	public Object visitLine(Line object) {
		return moveLine(object);
	}

	@Override
	public Object visitText(Text object) {
		return moveText(object);
	}

	@Override
	public Object visitEllipse(Ellipse object) {
		return moveEllipse(object);
	}

	@Override
	public Object visitRectangle(Rectangle object) {
		return moveRectangle(object);
	}

}
