package app.editing;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.Presentation;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Commands that move presentations on a diagram.
 */
public final class MoveCommandFactory {

    private MoveCommandFactory() {
    }

    /**
     * A command that moves the presentation by delta; it cannot execute for a presentation that has
     * no location of its own.
     */
    public static Command createMoveCommand(EditingDomain domain, Object source, Presentation presentation, Point2 delta) {
        return new AbstractEditCommand(domain) {
            @Override
            protected boolean prepare() {
                return presentation instanceof JomtPresentation;
            }

            @Override
            public void doExecute() {
                ((JomtPresentation) presentation).translateLocation(new Box(delta.x, delta.y));
            }
        };
    }
}
