package validation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;

/**
 * Geometry of the segments of an edge.
 */
public class SegmentSideFinder {

    /** 0 when the point is nearer the first point of the segment, 1 when nearer the last. */
    public static int getSide(Point2 point, Point2 first, Point2 last) {
        return point.distance(first) <= point.distance(last) ? 0 : 1;
    }

    /** The index of the point nearest to the position; -1 for no points. */
    public static int indexOfNearest(Point2 position, Point2[] points) {
        int index = -1;
        double nearest = Double.MAX_VALUE;
        for (int i = 0; i < points.length; i++) {
            double distance = position.distance(points[i]);
            if (distance < nearest) {
                nearest = distance;
                index = i;
            }
        }
        return index;
    }

    /** Whether the point lies on one of the four sides of the rectangle. */
    public static boolean isOnBoundary(Point2 point, GeomRectangle rectangle) {
        boolean withinX = point.x >= rectangle.getMinX() && point.x <= rectangle.getMaxX();
        boolean withinY = point.y >= rectangle.getMinY() && point.y <= rectangle.getMaxY();
        return ((point.x == rectangle.getMinX() || point.x == rectangle.getMaxX()) && withinY)
                || ((point.y == rectangle.getMinY() || point.y == rectangle.getMaxY()) && withinX);
    }

    /**
     * The part of the polyline between the two bounds: the point where it leaves the source
     * bounds, the bend points outside both, and the point where it enters the target bounds. Null
     * when it does not cross both borders.
     */
    public static Point2[] findOuterPoints(GeomRectangle source, GeomRectangle target, Point2[] points) {
        if (source == null || target == null || points.length < 2) {
            return null;
        }
        int first = -1;
        Point2 start = null;
        for (int i = 1; i < points.length && first < 0; i++) {
            if (!source.contains(points[i])) {
                first = i;
                start = source.intersectSegment(points[i].x, points[i].y, points[i - 1].x, points[i - 1].y);
            }
        }
        int last = -1;
        Point2 end = null;
        for (int i = points.length - 2; i >= 0 && last < 0; i--) {
            if (!target.contains(points[i])) {
                last = i;
                end = target.intersectSegment(points[i].x, points[i].y, points[i + 1].x, points[i + 1].y);
            }
        }
        if (start == null || end == null) {
            return null;
        }
        List<Point2> result = new ArrayList<>();
        result.add(start);
        if (first <= last) {
            result.addAll(Arrays.asList(points).subList(first, last + 1));
        }
        result.add(end);
        return result.toArray(new Point2[0]);
    }
}
