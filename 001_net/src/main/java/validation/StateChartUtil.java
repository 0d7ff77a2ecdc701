package validation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.FinalStatePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.StatePresentation;
import net.dalvavo.jmodel.StateVertexPresentation;
import net.dalvavo.jmodel.SubmachineStatePresentation;
import net.dalvavo.jmodel.UMLStateChartDiagram;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.Vertex;

/**
 * Finds the state-machine namespace, a region or a state, that lies under a diagram point.
 */
public class StateChartUtil {
    /**
     * Static utility; the constructor is protected, so the class can still be subclassed.
     */
    protected StateChartUtil() {
    }

    /**
     * The containing state presentation with the lowest getDepth() wins; on equal values the first
     * in presentation order stays. Submachine states count only when includeSubmachineStates is
     * set.
     */
    public static Namespace findNamespaceExcludingVertices(UMLStateChartDiagram diagram,
            Point2 loc, List<Vertex> vertices, boolean includeSubmachineStates,
            boolean skipCompositeStateRegionSelection) {
        int depth = Integer.MAX_VALUE;
        StatePresentation matchingPresentation = null;
        for (Presentation pre : diagram.getPresentations()) {
            if (vertices != null && pre instanceof StatePresentation
                    && vertices.contains(((StatePresentation) pre).getModelElement())) {
                continue;
            }
            if (!(pre instanceof StatePresentation)
                    || pre instanceof SubmachineStatePresentation
                            && !includeSubmachineStates) {
                continue;
            }
            StatePresentation state = (StatePresentation) pre;
            if (!state.getLocation().contains(loc)
                    || depth <= state.getDepth()) {
                continue;
            }
            matchingPresentation = state;
            depth = matchingPresentation.getDepth();
        }
        // Takes the first region without checking which region holds loc. A state without regions
        // is left to findNamespaceIn, which returns the state itself.
        if (skipCompositeStateRegionSelection && matchingPresentation != null
                && !((State) matchingPresentation.getModelElement()).getRegions().isEmpty()) {
            /*
             * Returns the first region.
             */
            return (Namespace) ((State) matchingPresentation.getModelElement())
                    .getRegions().get(0);
        }
        return findNamespaceIn(diagram, loc, matchingPresentation);
    }

    /**
     * Same depth rule, restricted to submachine presentations. Returns null when none contains
     * loc.
     */
    public static State findSubmachineState(UMLStateChartDiagram diagram,
            List<Vertex> vertices, Point2 loc) {
        int depth = Integer.MAX_VALUE;
        State matchingElement = null;
        for (Presentation pre : diagram.getPresentations()) {
            if (vertices != null && pre instanceof StatePresentation
                    && vertices.contains(((StatePresentation) pre).getModelElement())) {
                continue;
            }
            if (!(pre instanceof SubmachineStatePresentation)) {
                continue;
            }
            StatePresentation state = (StatePresentation) pre;
            if (!state.getLocation().contains(loc)
                    || depth <= state.getDepth()) {
                continue;
            }
            matchingElement = (State) state.getModelElement();
            depth = state.getDepth();
        }
        return matchingElement;
    }

    /**
     * Finds the namespace at a location.
     *
     * @param diagram a UMLStateChartDiagram
     * @param loc a location described by a Point2
     * @param includeSubmachineStates if true, submachine states are also
     *            searched; otherwise, they are ignored.
     * @return a namespace
     */
    public static Namespace findNamespaceAt(UMLStateChartDiagram diagram, Point2 loc,
            boolean includeSubmachineStates) {
        return findNamespaceExcludingVertices(diagram, loc,
                null, includeSubmachineStates, false);
    }

    public static Namespace findNamespaceAt(UMLStateChartDiagram diagram, Point2 loc) {
        return findNamespaceExcludingVertices(diagram, loc, null, false, false);
    }

    /**
     * Submachine and final states are never chosen, nor are any of the given states or the
     * vertices nested in them.
     */
    public static Namespace findNamespaceExcludingPresentations(UMLStateChartDiagram diagram,
            List<Presentation> presentations, Point2 loc) {
        StatePresentation matchingPresentation = null;
        int depth = Integer.MAX_VALUE;
        Set<Vertex> registeredVertexSet = null;
        if (presentations != null) {
            registeredVertexSet = collectVertexSet(presentations);
        }
        for (Presentation pre : diagram.getPresentations()) {
            if (!(pre instanceof StatePresentation)
                    || pre instanceof SubmachineStatePresentation
                    || pre instanceof FinalStatePresentation) {
                continue;
            }

            StatePresentation state = (StatePresentation) pre;
            if (registeredVertexSet != null
                    && registeredVertexSet.contains(state.getModelElement())) {
                continue;
            }
            if (state != null
                    && state.getLocation().contains(loc)
                    && depth > state.getDepth()) {
                matchingPresentation = state;
                depth = matchingPresentation.getDepth();
            }
        }
        return findNamespaceIn(diagram, loc,
                matchingPresentation);
    }

    /**
     * Returns a namespace that is a top regioned state if and only if
     * presentation is a top regioned state and loc is on it.
     * <p>
     * If presentation is a region rounded state, returns a namespace that is a
     * region nested in presentation and that encloses loc. If loc is in no
     * regions, robustly returns the first region.
     *
     * @param diagram a state machine diagram
     * @param loc a location
     * @param presentation a state presentation
     * @return a namespace to add loc
     */
    private static Namespace findNamespaceIn(UMLStateChartDiagram diagram, Point2 loc,
            StatePresentation presentation) {
        return findNamespaceIn(diagram, loc, presentation, false);
    }

    /**
     * Returns the namespace of presentation that encloses loc.
     *
     * @param diagram a state machine diagram
     * @param loc a location
     * @param presentation a state presentation
     * @param strict if true and loc is in no region of a multi-region state,
     *            returns the last region; otherwise, returns the first region.
     * @return a namespace to add loc
     */
    public static Namespace findNamespaceIn(UMLStateChartDiagram diagram, Point2 loc,
            StatePresentation presentation,
            boolean strict) {
        // With no presentation, returns the machine's first region, or null when the diagram has
        // no state machine. A state without regions is returned itself.
        if (presentation == null) {
            // returns the first region of the diagram's state machine.
            StateMachine diagramElement = diagram.getStateMachine();
            if (diagramElement != null) {
                return (Namespace) diagramElement.getRegions().get(0);
            }
            return null;
        }

        State state = presentation.getState();

        if (state.getRegions().isEmpty()) {
            return state;
        }

        EList<Region> _regions = state.getRegions();
        
        int numHorizontal = presentation.getHorizontalRegionCount();
        // Horizontal regions are checked first; vertical ones only when there is at most one
        // horizontal region. Region bounds index ix is taken to match getRegions() index ix.
        if (numHorizontal > 1) {
            // State is a region rounded composite state with horizontal regions
            for (int ix = 0; ix < numHorizontal; ++ix) {
                if (presentation.getRegionBoundsAt(ix).contains(loc)) {
                    return _regions.get(ix);
                }
            }
            if (strict) {
                return _regions.get(numHorizontal - 1);
            }
        } else {
            int numVertical = presentation.getVerticalRegionCount();
            if (numVertical > 1) {
                // State is a region rounded composite state with vertical regions
                for (int ix = 0; ix < numVertical; ++ix) {
                    if (presentation.getRegionBoundsAt(ix).contains(loc)) {
                        return _regions.get(ix);
                    }
                }
                if (strict) {
                    return _regions.get(numVertical - 1);
                }
            }
        }

        // If state is a non-region rounded composite state, or if loc is not in
        // a region of state, returns state.getRegions().get(0).
        return (Namespace) ((State) presentation.getModelElement()).getRegions().get(0);
    }

    /**
     * A null input gives an empty set. Non-vertex presentations are ignored, and a state also
     * contributes every vertex nested in it.
     */
    public static Set<Vertex> collectVertexSet(List<Presentation> input) {
        Set<Vertex> result = new HashSet<>();
        if (input == null) {
            return result;
        }
        for (Object presentation : input) {
            if (!(presentation instanceof StateVertexPresentation)) {
                continue;
            }
            StateVertexPresentation vp = (StateVertexPresentation) presentation;
            result.add((Vertex) vp.getModelElement());
            if (!(presentation instanceof StatePresentation)) {
                continue;
            }
            result.addAll(collectSubvertices((State) vp.getModelElement()));
        }
        return result;
    }

    /**
     * Depth-first: a substate's contents come before the substate itself, and s's own connection
     * points come last.
     */
    public static List<Vertex> collectSubvertices(State s) {
        List<Vertex> subvertices = new ArrayList<>();
        for (Object object : s.getRegions()) {
            Region region = (Region) object;
            for (Iterator<?> iterator = region.getSubvertices().iterator(); iterator
                    .hasNext();) {
                Vertex v = (Vertex) iterator.next();
                if (v instanceof State) {
                    subvertices.addAll(collectSubvertices((State) v));
                }
                subvertices.add(v);
            }
        }
        subvertices.addAll(s.getConnectionPoints());
        return subvertices;
    }

}
