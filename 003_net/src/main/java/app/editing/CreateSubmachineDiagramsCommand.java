package app.editing;

import java.util.List;
import java.util.Objects;

import net.dalvavo.golf.model.ModelRoot;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.StatePresentation;
import net.dalvavo.jmodel.UMLStateChartDiagram;

import org.eclipse.emf.edit.command.AbstractOverrideableCommand;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.StateMachine;

import validation.StateMachineDiagramFinder;

/**
 * Creates submachine diagrams
 */
public class CreateSubmachineDiagramsCommand extends AbstractOverrideableCommand implements IValueCommand {
  private UMLStateChartDiagram diagram;

  public CreateSubmachineDiagramsCommand(EditingDomain domain, UMLStateChartDiagram diagram) {
    super(domain);
    this.diagram = diagram;
  }

  @Override
  public void doExecute() {
    createSubmachineDiagrams();
  }

  private void createSubmachineDiagrams() {
    // Only state presentations are considered. The raw cast assumes every presentation in the list
    // is a Presentation.
    for (Presentation presentation : (List<Presentation>) (List) diagram.getPresentations()) {
      if (!(presentation instanceof StatePresentation)) {
        continue;
      }
      StateMachine submachine = ((StatePresentation) presentation).getState().getSubmachine();
      // A diagram is made only for a submachine that has no state chart diagram yet.
      if (submachine != null && StateMachineDiagramFinder.findStateChartDiagram(submachine) == null) {
        // The diagram is created in the workspace golf model's domain, under the current diagram's
        // owner, which is cast to NamedElement.
        UMLStateChartDiagram subDiagram = createDiagram(Workspace.INSTANCE.getModel().golfModel, (NamedElement) diagram.getOwner());
        // A submachine with a null name gives a diagram named with the empty string.
        subDiagram.setName(Objects.toString(submachine.getName(), ""));
        subDiagram.setStateMachine(submachine);
        DiagramRegistry.register(subDiagram);
      }
    }
  }

  protected UMLStateChartDiagram createDiagram(ModelRoot model, NamedElement owner) {
    EditingDomain editingDomain = model.getDomain();
    UMLStateChartDiagram subDiagram = JmodelFactory.INSTANCE.createUMLStateChartDiagram();
    subDiagram.setOwner(owner);
    // The new diagram is kept beside the current one, in its resource. The add runs at once through
    // CommandRunner, outside this command. Undoing this command leaves the new diagrams in place.
    CommandRunner.run(new AddCommand(editingDomain, diagram.eResource().getContents(), subDiagram));
    return subDiagram;
  }

  @Override
  protected boolean prepare() {
    return this.diagram != null;
  }

  @Override
  public Object getSource() {
    return null;
  }

  @Override
  public void doUndo() {
    // do nothing
  }

  @Override
  public void doRedo() {
    // do nothing
  }
}
