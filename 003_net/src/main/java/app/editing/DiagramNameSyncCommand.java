/*
 * Compound command that copies the name of the behavior shown by an activity, state-chart or
 * interaction diagram onto the diagram, appending one SetCommand during prepare only when the
 * names differ.
 */
package app.editing;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.jmodel.UMLActivityDiagram;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLInteractionDiagram;
import net.dalvavo.jmodel.UMLStateChartDiagram;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.common.util.UML2Util;
import org.eclipse.uml2.uml.Behavior;

public class DiagramNameSyncCommand extends CompoundCommand {

    protected EditingDomain editingDomain;
    protected UMLDiagram diagram;

    public DiagramNameSyncCommand(EditingDomain domain, UMLDiagram diagram) {
        editingDomain = domain;
        this.diagram = diagram;
    }

    @Override
    protected boolean prepare() {
        // prepareCommand must run first because the superclass decides executability from the
        // appended children; with none appended, for example when the names already match, the
        // command is not executable.
        prepareCommand();
        return super.prepare();
    }

    protected void prepareCommand() {
        if (editingDomain == null || diagram == null) {
            return;
        }
        syncDiagramName(diagram);
    }

    protected void syncDiagramName(UMLDiagram diagram) {
        Behavior behavior = getBehavior(diagram);
        if (behavior != null) {
            String behaviorName = behavior.getName();
            // Example: a diagram named "Old" that shows an activity named "Run" gets a command
            // setting its name to "Run"; a null or empty behavior name leaves the diagram alone.
            if (!UML2Util.isEmpty(behaviorName) && !UML2Util.safeEquals(diagram.getName(), behaviorName)) {
                append(SetCommand.create(editingDomain, diagram, DIPackage.Literals.DIAGRAM__NAME, behaviorName));
            }
        }
    }

    protected Behavior getBehavior(UMLDiagram diagram) {
        if (diagram instanceof UMLActivityDiagram) {
            return ((UMLActivityDiagram) diagram).getActivity();
        }
        if (diagram instanceof UMLStateChartDiagram) {
            return ((UMLStateChartDiagram) diagram).getStateMachine();
        }
        if (diagram instanceof UMLInteractionDiagram) {
            return ((UMLInteractionDiagram) diagram).getInteraction();
        }
        // Any other diagram type yields no behavior, which turns syncDiagramName into a no-op.
        return null;
    }
}
