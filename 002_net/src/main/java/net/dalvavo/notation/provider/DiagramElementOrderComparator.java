package net.dalvavo.notation.provider;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Orders {@linkplain DiagramElement diagram elements}: a nested element sorts before its ancestors,
 * and an edge is placed by the position of its anchor in the owner's element list.
 */
public class DiagramElementOrderComparator implements Comparator {

    public static final DiagramElementOrderComparator INSTANCE = new DiagramElementOrderComparator();

    /**
     * Both arguments must be {@link DiagramElement}s.
     */
    @Override
    public int compare(Object o1, Object o2) {
        // The casts throw ClassCastException for any argument that is not a DiagramElement.
        return this.compareElements((DiagramElement) o1, (DiagramElement) o2);
    }

    public int compareElements(DiagramElement a, DiagramElement b) {
        if (a == b) {
            return 0;
        }
        // An edge is placed by its anchor; all other elements are placed by containment.
        if (a instanceof Edge) {
            return compareEdgeOrder(((Edge) a), b);
        } else {
            return compareAncestry(a, b);
        }
    }

    private int compareAncestry(DiagramElement a, DiagramElement b) {
        if (b instanceof Edge) {
            // The result is negated because the edge is passed as the first argument.
            return -compareEdgeOrder((Edge) b, a);
        } else if (EcoreUtil.isAncestor(b, a)) {
            // b contains a, so the nested element a sorts first.
            return -1;
        } else if (EcoreUtil.isAncestor(a, b)) {
            return 1;
        } else {
            // Unrelated non-edge elements compare equal.
            return 0;
        }
    }

    private int compareEdgeOrder(Edge a, DiagramElement b) {
        // Both edges are assumed to share this owner; indexOf returns -1 for anything not directly
        // in this list.
        List seq = a.getOwningElement().getOwnedElements();

        DiagramElement edgeSlot = findEdgeAnchor(a);
        int aAnchorSlot;

        if (b instanceof Edge) {
            // Edges sharing an anchor keep the owner's order; otherwise the other edge stands for its anchor
            DiagramElement targetSlot = findEdgeAnchor((Edge) b);

            if (Objects.equals(edgeSlot, targetSlot)) {
                if (seq.indexOf(a) < (seq.indexOf(b))) {
                    return -1;
                } else if (seq.indexOf(a) > (seq.indexOf(b))) {
                    return 1;
                }
            } else {
                // A different anchor stands in for the other edge, so the two edges are compared
                // by anchor position.
                b = targetSlot;
            }
        }

        aAnchorSlot = seq.indexOf(edgeSlot);

        // A tie returns -1, so an edge sorts before the element it is anchored on.
        if (aAnchorSlot <= (seq.indexOf(b))) {
            return -1;
        } else {
            return 1;
        }
    }

    // Returns whichever of the source and target, each lifted to a direct child of the owner, comes first
    private DiagramElement findEdgeAnchor(Edge e) {
        List seq = e.getOwningElement().getOwnedElements();

        // An edge used as an endpoint is first reduced to its own anchor.
        DiagramElement scout = e.getSource();
        if (scout instanceof Edge) {
            scout = findEdgeAnchor((Edge) scout);
        }

        // An endpoint that is the owner itself makes the owner the anchor, even though its index
        // in the list is -1.
        if (scout == e.getOwningElement()) {
            return e.getOwningElement();
        }
        // Climbs containers until a direct child of the owner is reached; it stops at null if none
        // is found.
        while (!seq.contains(scout)) {
            scout = scout.getOwningElement();
            if (scout == null) {
                break;
            }
        }

        DiagramElement scout2 = e.getTarget();
        if (scout2 instanceof Edge) {
            scout2 = findEdgeAnchor((Edge) scout2);
        }

        if (scout2 == e.getOwningElement()) {
            return e.getOwningElement();
        }
        while (!seq.contains(scout2)) {
            scout2 = scout2.getOwningElement();
            if (scout2 == null) {
                break;
            }
        }

        // The endpoint with the lower index wins. For example, source at index 3 and target at
        // index 1 gives the target; on a tie, the target is returned.
        return (seq.indexOf(scout) < seq.indexOf(scout2)) ? scout : scout2;
    }
}
