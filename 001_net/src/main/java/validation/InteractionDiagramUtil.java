/*
 * Helpers for sequence interactions: one finds the diagram that refers to an interaction, and one
 * creates a gate matching the kind of presentation that hosts it. Both are static and return null
 * when nothing applies.
 */
package validation;

import java.util.Collection;

import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.InteractionUsePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.UMLInteractionDiagram;
import net.dalvavo.jmodel.UMLSequenceDiagram;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.common.util.UML2Util;
import org.eclipse.uml2.uml.Gate;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.InteractionUse;

public class InteractionDiagramUtil {
  public static UMLInteractionDiagram findOwningDiagram(Interaction interaction) {
    UMLInteractionDiagram result = null;
    // An interaction does not point to its diagram, so the diagram is found among the objects that
    // refer to it.
    Collection<EStructuralFeature.Setting> references = UML2Util.getNonNavigableInverseReferences(interaction);
    for (EStructuralFeature.Setting s: references) {
      EObject referer = s.getEObject();
      if (referer instanceof UMLInteractionDiagram) {
        // The first referring diagram found is returned; when none refers, result stays null.
        return (UMLInteractionDiagram) referer;
      }
    }
    return result;
  }

  /**
   * A frame gets a formal gate on the interaction of its sequence diagram, and an interaction use
   * gets an actual gate on its InteractionUse; either gate has an empty name.
   */
  public static Gate createGate(Presentation hostingPres) {
    Gate gate = null;
    if (hostingPres instanceof FramePresentation) {
      var diagram = (UMLSequenceDiagram) hostingPres.getDiagram();
      gate = diagram.getInteraction().createFormalGate("");
    } else if (hostingPres instanceof InteractionUsePresentation) {
      var use = (InteractionUse) hostingPres.getModelElement();
      gate = use.createActualGate("");
    }
    // Null for any other presentation kind, so callers must check before using the gate.
    return gate;
  }
}
