package app.editing;

import net.dalvavo.dd.di.Diagram;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Adds an element to a diagram, under the feature of the diagram that holds such a child.
 */
public class AddToDiagramCommand extends CommandWrapper {

    protected final EditingDomain domain;
    protected final EObject element;
    protected final Diagram diagram;

    public AddToDiagramCommand(EditingDomain domain, EObject element, Diagram diagram) {
        this.domain = domain;
        this.element = element;
        this.diagram = diagram;
    }

    @Override
    protected Command createCommand() {
        return AddCommand.create(domain, diagram, null, element);
    }
}
