/*
 * Builds EMF commands for a diagram: a compound edit command over a set of objects, extended by a
 * CommandUtil command over the same or the affected objects. Both entry points return null instead
 * of a command that cannot execute, and subclasses can change the compound type through
 * createCompoundCommand.
 */
package app.diagram.commands;

import com.google.common.collect.Iterators;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.edit.domain.EditingDomain;

public class DiagramCommand<Diagram extends net.dalvavo.notation.Diagram> extends DiagramResolver<Diagram> {
    /**
     * Shared instance for the base notation Diagram type.
     */
    public static final DiagramCommand<net.dalvavo.notation.Diagram> DIAGRAM = new DiagramCommand<>(net.dalvavo.notation.Diagram.class);

    public DiagramCommand(Class<? extends Diagram> klass) {
        super(klass);
    }

    public Command createDiagramCommand(EditingDomain eds, Diagram diagram) {
        // FastCompare lists compare by identity rather than equals, so distinct but equal elements
        // all stay in the list.
        BasicEList.FastCompare fc = new BasicEList.FastCompare();
        Iterators.addAll(fc, ElementMapper.elementsOf(diagram).iterator());

        CompoundCommand result = createCompoundCommand(eds, fc);

        // appendIfCanExecute drops the CommandUtil command when it cannot execute, leaving the
        // compound with only what createCompoundCommand built.
        result.appendIfCanExecute(CommandUtil.createCommand(eds, null, fc));

        return result.canExecute() ? result : null;
    }

    @Override
    public Command createCommand(EditingDomain eds, Diagram diagram, Collection<?> ns, List<Notification> es) {
        // Here ns is the target set, while the CommandUtil part works on the objects that the
        // notifications in es affect within diagram.
        CompoundCommand result = createCompoundCommand(eds, ns);

        result.appendIfCanExecute(CommandUtil.createCommand(eds, null, CommandUtil.affectedObjects(es, diagram)));

        return result.canExecute() ? result : null;
    }

    protected CompoundCommand createCompoundCommand(EditingDomain eds, Collection<?> ns) {
        return new CompoundEditCommand(eds, ns);
    }

    public Command createCommandFor(EditingDomain eds, Object diagram) {
        // Throws ClassCastException unless diagram is a net.dalvavo.notation.Diagram.
        return createDiagramCommand(eds, (Diagram)diagram);
    }
}
