/*
 * Builds, at prepare time, a compound of move commands that shifts activity diagram content back
 * to non-negative coordinates, but only when the diagram holds at least one partition
 * presentation. prepare looks the diagram up and gathers the non-parameter nodes that lie left of
 * or above the origin, plus the edge presentations among their children. It computes one offset
 * from their bounds and appends one move per distinct target, all with that same offset, so their
 * relative layout is kept. When nothing is appended, the base CompoundCommand.prepare sees an
 * empty command list and reports the compound as not executable.
 */
package net.dalvavo.jmodel.provider;

import app.editing.DiagramLookup;
import app.editing.MoveCommandFactory;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.ActivityEdgePresentation;
import net.dalvavo.jmodel.ActivityNodePresentation;
import net.dalvavo.jmodel.ActivityParameterNodePresentation;
import net.dalvavo.jmodel.ActivityPartitionPresentation;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.UMLActivityDiagram;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class ActivityPartitionMoveCommand extends CompoundCommand {
    private EditingDomain domain;
    private Object diagram;

    public ActivityPartitionMoveCommand(EditingDomain domain, Object diagram) {
        this.domain = domain;
        this.diagram = diagram;
    }

    @Override
    public boolean prepare() {
        UMLActivityDiagram d = (UMLActivityDiagram) DiagramLookup.getDiagram(diagram);
        List<Presentation> presentations = d.getPresentations();
        boolean hasPartition = presentations.stream()
                .anyMatch(ActivityPartitionPresentation.class::isInstance);
        if (!hasPartition) {
            return super.prepare();
        }
        
        List<Presentation> targets = collectMovableTargets(presentations);
        Point2 maxDiff = computeMaxOffset(targets);
        // A zero offset means no collected element had negative bounds, so nothing is appended.
        if (maxDiff.x != 0 || maxDiff.y != 0) {
            targets
                .stream()
                .distinct()
                .forEach(p -> append(MoveCommandFactory.createMoveCommand(domain, diagram,
                    p, maxDiff)));
        }
        return super.prepare();
    }

    private List<Presentation> collectMovableTargets(List<Presentation> presentations) {
        List<Presentation> targets = new ArrayList<Presentation>();
        for (ActivityNodePresentation node :
            Iterables.filter(presentations, ActivityNodePresentation.class)) {
            // activity parameter nodes are skipped
            if (node instanceof ActivityParameterNodePresentation) {
                continue;
            }
            // A node is selected when either its left or its top is negative; a node with both at
            // zero or above is left alone.
            if (node.getLeft() < 0 || node.getTop() < 0) {
                targets.add(node);
            }
        }

        // Snapshot the nodes into an array first, because the loop below adds to targets, and
        // adding to the list while iterating it directly would throw
        // ConcurrentModificationException.
        Presentation[] nodes = targets.toArray(new Presentation[0]);
        for (Presentation node : nodes) {
            targets.addAll(Collections2.filter(node.getChildren(),
                ActivityEdgePresentation.class::isInstance));
        }

        return targets;
    }

    private Point2 computeMaxOffset(List<Presentation> elements) {
        // Starting at (0, 0) keeps each axis of the offset non-negative. For example, bounds with
        // minX -30, minY 10 and bounds with minX 5, minY -12 give (30, 12). Elements that are not
        // JomtPresentation contribute nothing.
        Point2 maxDiff = new Point2(0, 0);
        for (JomtPresentation p : Iterables.filter(elements, JomtPresentation.class)) {
            GeomRectangle b = p.getBounds();
            maxDiff = new Point2(
                Math.max(maxDiff.x, -b.getMinX()),
                Math.max(maxDiff.y, -b.getMinY()));
        }
        return maxDiff;
    }
}
