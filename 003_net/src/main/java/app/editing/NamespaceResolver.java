package app.editing;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.UMLStateChartDiagram;

import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.StateMachine;

import validation.StateChartUtil;

/**
 * Finds the namespace of a state chart that elements put at a place go into.
 */
public final class NamespaceResolver {

    private NamespaceResolver() {
    }

    /**
     * For a point, the region or state at it; for a region, the region; for a state (or its
     * presentation), its first region or the state itself when it has none; else the first region
     * of the diagram's state machine, or the machine when it has none.
     */
    public static Namespace resolve(UMLStateChartDiagram diagram, Object context) {
        if (context instanceof Point2) {
            return StateChartUtil.findNamespaceAt(diagram, (Point2) context);
        }
        Namespace namespace = ElementResolver.resolve(context, Region.class);
        if (namespace == null) {
            namespace = ElementResolver.resolve(context, State.class);
        }
        if (namespace instanceof State && !((State) namespace).getRegions().isEmpty()) {
            return ((State) namespace).getRegions().get(0);
        }
        if (namespace != null) {
            return namespace;
        }
        StateMachine machine = diagram == null ? null : diagram.getStateMachine();
        if (machine != null && !machine.getRegions().isEmpty()) {
            return machine.getRegions().get(0);
        }
        return machine;
    }
}
