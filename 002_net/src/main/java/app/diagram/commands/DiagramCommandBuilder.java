/*
 * Builds EMF commands that move diagram graphics to the inherited offset when it is a Point. Each
 * case method is dispatched by graphic type, may append to the inherited compoundCommand, and then
 * returns the superclass case result. Images and rectangles keep their size and take the offset as
 * their origin. Text takes the origin that ResizeCommandFactory.textOrigin derives from the
 * offset. Lines and polylines are moved by the vector from their current origin to the offset.
 * Ellipses differ: a move command is returned on its own instead of being appended.
 */
package app.diagram.commands;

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
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.Vector;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.domain.EditingDomain;

public class DiagramCommandBuilder extends CommandBuilder {

    public DiagramCommandBuilder(EditingDomain editingDomain, Object provide, Object object) {
        super(editingDomain, provide, object);
    }

    @Override
    public Object caseImage(Image image) {
        return createImageCommand(image);
    }

    @Override
    public Object casePolyline(Polyline polyline) {
        return createPolylineCommand(polyline);
    }

    @Override
    public Object caseLine(Line line) {
        return createLineCommand(line);
    }

    @Override
    public Object caseText(Text text) {
        return createTextCommand(text);
    }

    @Override
    public Object caseEllipse(Ellipse ellipse) {
        return createEllipseCommand(ellipse);
    }

    @Override
    public Object caseRectangle(Rectangle rectangle) {
        return createRectangleCommand(rectangle);
    }

    public Command createEllipseCommand(Ellipse ellipse) {
        Command moveCommand = createMoveCommand(ellipse);
        if (moveCommand != null) {
            // When a move exists, super.caseEllipse is not consulted, and the move command is the
            // whole result.
            return moveCommand;
        }
        return (Command) super.caseEllipse(ellipse);
    }

    public Command createImageCommand(Image image) {
        Bounds bounds = GeometryUtil.getImageBounds(image, getContext());
        // The result is appended even when it is UnexecutableCommand, which happens when bounds is
        // null or offset is not a Point.
        compoundCommand.append(createBoundsCommand(image, DGPackage.Literals.IMAGE__BOUNDS, bounds));

        return (Command) super.caseImage(image);
    }

    public Command createLineCommand(Line line) {
        Command moveCommand = createMoveCommand(line);
        if (moveCommand != null) {
            compoundCommand.append(moveCommand);
        }
        return (Command) super.caseLine(line);
    }

    public Command createPolylineCommand(Polyline polyline) {
        Command moveCommand = createMoveCommand(polyline);
        if (moveCommand != null) {
            compoundCommand.append(moveCommand);
        }
        return (Command) super.casePolyline(polyline);
    }

    public Command createRectangleCommand(Rectangle rectangle) {
        Bounds bounds = GeometryUtil.getRectangleBounds(rectangle, getContext());
        compoundCommand.append(createBoundsCommand(rectangle, DGPackage.Literals.RECTANGLE__BOUNDS, bounds));

        return (Command) super.caseRectangle(rectangle);
    }

    public Command createTextCommand(Text text) {
        Bounds bounds = GeometryUtil.getTextBounds(text, getContext());
        // Text with no bounds, or an offset that is not a Point, adds no command before the
        // superclass case runs.
        if (bounds != null) {
            if (offset instanceof Point) {
                Point point = ResizeCommandFactory.textOrigin((Point) offset);
                double x = point.getX();
                double y = point.getY();
                double width = bounds.getWidth();
                double height = bounds.getHeight();
                // Keeps the current text size and replaces only the origin with the one derived
                // from the offset.
                Bounds expect = DCFactory.eINSTANCE.createBounds(x, y, width, height);
                applyValue(text, DGPackage.Literals.TEXT__BOUNDS, expect);
                // The change command is given the new bounds and the previous bounds.
                compoundCommand.append(ChangeCommands.create(editingDomain, text, DGPackage
                        .Literals.TEXT__BOUNDS, expect, bounds));
            }
        }

        return (Command) super.caseText(text);
    }

    protected Command createBoundsCommand(EObject object, EReference reference, Bounds bounds) {
        if (bounds == null) {
            // Null bounds give UnexecutableCommand instead of a change command.
            return UnexecutableCommand.INSTANCE;
        }
        if (offset instanceof Point) {
            Bounds expect = offsetBounds(bounds, (Point) offset);

            applyValue(object, reference, expect);
            return ChangeCommands.create(editingDomain, object, reference, expect, bounds);
        }
        return UnexecutableCommand.INSTANCE;
    }

    protected Bounds offsetBounds(Bounds bounds, Point offset) {
        double x = offset.getX();
        double y = offset.getY();
        double width = bounds.getWidth();
        double height = bounds.getHeight();
        // For example, bounds (10, 20, 30, 40) and offset (5, 6) give (5, 6, 30, 40).
        return DCFactory.eINSTANCE.createBounds(x, y, width, height);
    }

    protected Command createMoveCommand(EObject eObject) {
        if (!(offset instanceof Point)) {
            return null;
        }

        Bounds bounds = BoundsCalculator.INSTANCE.calculateBounds(eObject, getContext());
        if (bounds != null) {

            Point point = (Point) offset;
            // The move is the difference between the target and the current origin. For example,
            // offset (100, 50) and bounds at (40, 20) give a vector of (60, 30).
            double x = point.getX() - bounds.getX();
            double y = point.getY() - bounds.getY();

            Vector vector = NotationFactory.eINSTANCE.createVector(x, y);
            return new MoveCommandBuilder(editingDomain, adaptable, vector).buildCommand(eObject);
        }
        // Null bounds give no move, which createLineCommand and createPolylineCommand treat as
        // nothing to append.
        return null;
    }
}
