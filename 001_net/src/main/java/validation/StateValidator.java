/*
 * Maps state-machine vertices, regions and states to their diagram presentations and drawn bounds,
 * and checks that a state shape's region layout fits whether the state is orthogonal.
 * findPresentation feeds regionBounds and namespaceBounds, which fall back to an empty
 * GeomRectangle when no presentation is found. validate reports layout errors through reportError,
 * which adds a diagnostic only when a chain is supplied.
 */
package validation;

import java.util.Map;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.StatePresentation;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.Vertex;

public class StateValidator {
    /**
     * Uses the vertex's own first presentation if it has one; otherwise it borrows the first
     * presentation of the owning state, but only when that state is orthogonal. A null vertex or
     * no match gives null. The first presentation is cast to StatePresentation, so any other kind
     * there throws ClassCastException.
     */
    public static StatePresentation findPresentation(Vertex state) {
       if(state == null) {
            return null;
        }
        if(PresentationUtils2.getPresentations(state).isEmpty() == false) {
            return (StatePresentation) PresentationUtils2.getPresentations(state).get(0);
        }
        // The owning state is the owner itself, or the state of the owning region; any other
        // owner gives no fallback.
        Element owner = state.getOwner();
        State parent = owner instanceof Region ? ((Region) owner).getState() : owner instanceof State ? (State) owner : null;
        if(parent != null && parent.isOrthogonal() && PresentationUtils2.getPresentations(parent).isEmpty() == false) {
            return (StatePresentation) PresentationUtils2.getPresentations(parent).get(0);
        }
        
        return null;
    }
    
    /**
     * Looks up the owning state's presentation and asks it for the bounds at the region's position
     * in state.getRegions(), for example index 1 for a state's second region. A region with no
     * owning state, or whose state has no presentation, gives an empty rectangle.
     */
    public static GeomRectangle regionBounds(Region region) {
        State state = region.getState();
        if(state == null) {
            return new GeomRectangle();
        }
        StatePresentation presentation = findPresentation(state);
        if(presentation == null) {
            return new GeomRectangle();
        }
        return presentation.getRegionBoundsAt(state.getRegions().indexOf(region));
    }
    
    /**
     * Regions and states map to their drawn bounds. Any other namespace, including null, and a
     * state without a presentation yield an empty rectangle.
     */
    public static GeomRectangle namespaceBounds(Namespace namespace) {
        if(namespace instanceof Region) {
            return regionBounds((Region) namespace);
        }
        else if(namespace instanceof State) {
            State state = (State) namespace;
            StatePresentation presentation = findPresentation(state);
            if(state != null && presentation != null) {
                return presentation.getBounds();
            }
        }
        return new GeomRectangle();
    }
    
    /**
     * An orthogonal state's shape must split along exactly one axis: 3 horizontal and 1 vertical
     * passes, while 2 and 2 fails and 1 and 1 fails. A non-orthogonal state's shape must have
     * exactly 1 of each. The branches exclude each other, so each call reports at most one error.
     */
    public static boolean validate(StatePresentation stateShape, DiagnosticChain diagnostics, Map<Object, Object> context) {
        boolean result = true;
        if(stateShape.getState().isOrthogonal()) {
            // orthogonal shape must have horizontal or vertical regions
            if(stateShape.getHorizontalRegionCount() > 1) {
                // if have horizontal regions, then should not have vertical regions
                if(stateShape.getVerticalRegionCount() > 1) {
                    result = false;
                    reportError(stateShape, diagnostics, context, "Orthogonal State presentation can NOT have both horizontal and vertical regions");
                }
            }
            else {
                // no horizontal regions, then should have vertical regions
                if(stateShape.getVerticalRegionCount() <= 1) {
                    result = false;
                    reportError(stateShape, diagnostics, context, "Orthogonal State presentation should have horizontal or vertical regions");
                }
            }
        }
        else {
            // normal shape should NOT have regions
            if(stateShape.getHorizontalRegionCount() != 1 || stateShape.getVerticalRegionCount() != 1) {
                result = false;
                reportError(stateShape, diagnostics, context, "Non Orthogonal State presentation should NOT have regions");
            }
        }
        return result;
    }
    
    /**
     * Records only when a chain is given, while validate returns false either way. The generic
     * invariant template is filled with the message, the shape's label and the message again, and
     * the shape is attached as the diagnostic's data.
     */
    private static void reportError(StatePresentation state, DiagnosticChain diagnostics, Map<Object, Object> context, String message) {
        if (diagnostics != null) {
            diagnostics.add
                (DiagnosticFactory.createDiagnostic
                    (Diagnostic.ERROR,
                     "net.dalvavo.jmodel",
                     22,
                     EcorePlugin.INSTANCE.getString
                        ("_UI_GenericInvariant_diagnostic",
                         new Object[] { message, 
                                        EObjectValidator.getObjectLabel(state, context),
                                        message }),
                     new Object [] { state },
                     context));
        }

    }
}
