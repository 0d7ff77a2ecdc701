/*
 * Command that moves a Jomt presentation to a point: prepare takes the value as a Point2 and
 * stores it in shape, and doExecute hands that point to setLocation2.
 */
package app.editing;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.JomtPresentation;

import org.eclipse.emf.edit.domain.EditingDomain;

public class SetShapeCommand extends AbstractEditCommand implements IValueCommand {

    protected Object owner;
    protected JomtPresentation presentation;
    protected Object value;
    protected Point2 shape;

    public SetShapeCommand(EditingDomain domain, Object owner, JomtPresentation presentation, Object value) {
        super(domain);
        this.owner = owner;
        this.presentation = presentation;
        this.value = value;
    }

    public Object getOwner() {
        return owner;
    }

    @Override
    public Object getSource() {
        // The source reported for this command is the owner passed in, not the presentation it
        // changes.
        return owner;
    }

    public JomtPresentation getPresentation() {
        return presentation;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public void doExecute() {
        // Uses the point stored by prepare(), so prepare must have run and returned true first.
        presentation.setLocation2(shape);
    }

    protected Point2 extractShape() {
        if (value instanceof Point2) {
            return (Point2) value;
        }
        return null;
    }

    @Override
    protected boolean prepare() {
        // Not executable without a presentation, or when the value is not a Point2,
        // including a null value.
        if (presentation == null) {
            return false;
        }
        shape = extractShape();
        return shape != null;
    }
}
