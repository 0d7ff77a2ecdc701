/*
 * Maps between a behavior and its diagram by kind: a state machine goes with a state chart, an
 * activity with an activity diagram, and an interaction with a sequence diagram. Other kinds and
 * null input give null, because instanceof is false for null.
 */
package validation;

import net.dalvavo.jmodel.UMLActivityDiagram;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLSequenceDiagram;
import net.dalvavo.jmodel.UMLStateChartDiagram;

import org.eclipse.uml2.uml.Activity;
import org.eclipse.uml2.uml.Behavior;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.StateMachine;

public class DiagramBehaviors {

  /**
   * Each kind delegates to its own finder helper.
   */
  public static UMLDiagram getDiagramOf(final Behavior behavior) {
    if (behavior instanceof StateMachine) {
      return StateMachineDiagramFinder.findStateChartDiagram((StateMachine) behavior);

    } else if (behavior instanceof Activity) {
      return ActivityDiagramUtils.getActivityDiagram(behavior);

    } else if (behavior instanceof Interaction) {
      return InteractionDiagramUtil.findOwningDiagram((Interaction) behavior);
    }

    return null;
  }

  /**
   * The behavior is read straight from the typed diagram.
   */
  public static Behavior getBehaviorOf(final UMLDiagram diagram) {

    if (diagram instanceof UMLActivityDiagram) {
      return ((UMLActivityDiagram) diagram).getActivity();

    } else if (diagram instanceof UMLStateChartDiagram) {
      return ((UMLStateChartDiagram) diagram).getStateMachine();

    } else if (diagram instanceof UMLSequenceDiagram) {
      return ((UMLSequenceDiagram) diagram).getInteraction();

    } else {
      return null;
    }
  }
}
