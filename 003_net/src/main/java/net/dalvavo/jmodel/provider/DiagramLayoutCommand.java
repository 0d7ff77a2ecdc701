package net.dalvavo.jmodel.provider;

import app.editing.SequenceDiagramLayout;
import app.editing.CommunicationDiagramLayout;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.jmodel.UMLCommunicationDiagram;
import net.dalvavo.jmodel.UMLSequenceDiagram;

import org.eclipse.emf.common.command.CompoundCommand;

/**
 * Compound command that lays out one diagram. Only sequence and communication diagrams are
 * supported.
 */
public class DiagramLayoutCommand extends CompoundCommand {
    private Diagram diagram;

    public DiagramLayoutCommand(Diagram diagram) {
        this.diagram = diagram;
    }

    @Override
    protected boolean prepare() {
        // Any other diagram type, or null, makes the command unexecutable.
        return (diagram instanceof UMLSequenceDiagram ||
                diagram instanceof UMLCommunicationDiagram);

    }

    @Override
    public void execute() {
        // Runs only the layout for the matching diagram type.
        if (diagram instanceof UMLSequenceDiagram) {
            SequenceDiagramLayout.layout((UMLSequenceDiagram) diagram);
        } else if (diagram instanceof UMLCommunicationDiagram) {
            CommunicationDiagramLayout.layout((UMLCommunicationDiagram) diagram);
        }
    }

}
