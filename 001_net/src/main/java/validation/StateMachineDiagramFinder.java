/*
 * Finds the first state chart diagram among the objects that refer to a state machine, using
 * UML2Util's non-navigable inverse references, and returns null when none of them is such a
 * diagram.
 */
package validation;

import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLStateChartDiagram;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.common.util.UML2Util;
import org.eclipse.uml2.uml.StateMachine;

public class StateMachineDiagramFinder {

    public static UMLDiagram findStateChartDiagram(StateMachine stateMachine) {
        for (EStructuralFeature.Setting setting : UML2Util.getNonNavigableInverseReferences(stateMachine)) {
            EObject elem = setting.getEObject();
            if (elem instanceof UMLStateChartDiagram) {
                return (UMLStateChartDiagram) elem;
            }
        }
        return null;
    }

}
