/*
 * Wraps message numbering in an EMF command. prepare() lets it run only for sequence or
 * communication diagrams, and execute() checks the type again in the same order to call the
 * matching numbering utility.
 */
package net.dalvavo.jmodel.provider;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.jmodel.UMLCommunicationDiagram;
import net.dalvavo.jmodel.UMLSequenceDiagram;

import org.eclipse.emf.common.command.CompoundCommand;

import validation.CommunicationMessageNumbering;
import validation.SequenceDiagramUtil;

public class DiagramLayoutCommand extends CompoundCommand {
    private Diagram diagram;

    public DiagramLayoutCommand(Diagram diagram) {
        this.diagram = diagram;
    }

    @Override
    protected boolean prepare() {
        return (diagram instanceof UMLSequenceDiagram ||
                diagram instanceof UMLCommunicationDiagram);

    }

    @Override
    public void execute() {
        // Any other diagram type falls through both branches and nothing changes. prepare()
        // already rejects those types before execution.
        if (diagram instanceof UMLSequenceDiagram) {
            SequenceDiagramUtil.numberMessages((UMLSequenceDiagram) diagram);
        } else if (diagram instanceof UMLCommunicationDiagram) {
            CommunicationMessageNumbering.numberMessages((UMLCommunicationDiagram) diagram);
        }
    }

}
