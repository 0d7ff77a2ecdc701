package net.dalvavo.jmodel;

import validation.SegmentSideFinder;

import java.util.List;
import java.util.stream.Collectors;

import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.notation.mindmap.MMEdge;

/**
 * Helper class for getting the index of an edge segment
 *
 */
public class EdgeSegmentLocator {

    /**
     * Find the segment of the entered position.
     * @param position location
     * @param segments segments
     * @param bendpoints bend points
     * @return index of the selected edge
     */
    public static int findSegmentIndex(Point2 position, Point2[] segments, Point2[] bendpoints) {
        // With bend points, the nearest bend point decides. Nearest the first one gives index 0,
        // nearest the last gives the last segment index, and otherwise the nearest segment is
        // used. Without bend points the nearest segment is used directly.
        int index = -1;
        if (bendpoints != null) {
            index = SegmentSideFinder.indexOfNearest(position, bendpoints);
            if (index == 0 || index == bendpoints.length - 1) {
                if (index == bendpoints.length - 1) {
                    index = segments.length - 1;
                }
            } else {
                index = SegmentSideFinder.indexOfNearest(position, segments);
            }
        } else {
            index = SegmentSideFinder.indexOfNearest(position, segments);
        }
        return index;
    }

    /**
     * Find the segment of the entered position.
     * @param position location
     * @param edge target edge
     * @return index of the selected edge
     */
    public static int findSegmentIndexOf(Point2 position, DiagramElement edge) {
        Point2[] segments = null;
        Point2[] bendpoints = null;
        int index = -1;
        // Mind map edges have no bend points, so their point list is used as segments and goes
        // through the segment-only branch below.
        if (edge instanceof BinaryRelationPresentation) {
            BinaryRelationPresentation rel = (BinaryRelationPresentation) edge;
            segments = rel.getSegments().toArray(new Point2[0]);
            bendpoints = rel.getBendPoints().toArray(new Point2[0]);
        } else if (edge instanceof MMEdge) {
            MMEdge edge2 = (MMEdge) edge;
            List<Point> pointList = edge2.getPoints();
            segments = pointList.stream().map(p -> new Point2(p.getX(), p.getY())).collect(Collectors.toList())
                .toArray(new Point2[0]);
        }
        // Same selection rule as findSegmentIndex.
        if (bendpoints != null) {
            index = SegmentSideFinder.indexOfNearest(position, bendpoints);
            if (index == 0 || index == bendpoints.length - 1) {
                if (index == bendpoints.length - 1) {
                    index = segments.length - 1;
                }
            } else {
                index = SegmentSideFinder.indexOfNearest(position, segments);
            }
        } else {
            index = SegmentSideFinder.indexOfNearest(position, segments);
        }
        return index;
    }
}
