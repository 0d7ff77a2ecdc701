package validation;

import java.util.Collection;
import java.util.Objects;

import net.dalvavo.golf.geom2D.Geom2DPackage;
import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomPointBase;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.UMLDiagram;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Utility class for frame elements of diagrams.
 */
public class FrameUtils {

    /**
     * Finds the frame presentation from the given collection.
     * 
     * @param collection
     *            A collection of diagram elements that possibly contains a frame presentation.
     * @return The found frame presentation, or {@code null} if not found.
     */
    public static FramePresentation findFramePresentation(Collection<?> collection) {
        for (Object object : collection) {
            if (object instanceof FramePresentation) {
                return (FramePresentation) object;
            }
        }
        return null;
    }

    /**
     * Gets the frame presentation of a given diagram.
     * 
     * @param diagram
     *            A UML diagram containing presentations.
     * @return The frame presentation, or {@code null} if it does not exist.
     */
    public static FramePresentation getFramePresentation(UMLDiagram diagram) {
        return findFramePresentation(diagram.getPresentations());
    }

    /**
     * Saves the annotations related to the frame placement of the given
     * presentation element.
     * 
     * @param frame
     *            A frame presentation.
     * @param presentation
     *            A presentation placed on the frame.
     * @param element
     *            An annotatable element to paste the frame information.
     */
    public static void setFrameAnnotations(FramePresentation frame, RectPresentation presentation,
            EModelElement element) {
        // Both details go under the same annotation source that computeFramePosition reads. A null
        // value leaves any existing detail unchanged.
        String position = getFramePositionName(frame, presentation);
        if (position != null) {
            EcoreUtil.setAnnotation(element, "http://dalvavo.net/jomt/1.0.0/jmodel",
                    "frame_element.position", position);
        }

        String location = getFrameSourceLocation(frame);
        if (location != null) {
            EcoreUtil.setAnnotation(element, "http://dalvavo.net/jomt/1.0.0/jmodel",
                    "frame_element.source_frame.location", location);
        }
    }

    /**
     * Computes the position of a presentation snapped to the frame at the
     * frame position saved in its annotations.
     * 
     * @param frame
     *            A frame presentation as a reference for the transform.
     * @param presentation
     *            A frame child presentation on the given frame.
     * @param point
     *            The left-top corner of the presentation bounds, or an offset
     *            to the presentation bounds if it is a {@code Box}.
     * @return The left-top corner of the snapped presentation if a frame
     *         position is saved, or the given point as-is otherwise.
     */
    public static GeomPointBase computeFramePosition(FramePresentation frame,
            RectPresentation presentation, GeomPointBase point) {
        // Without the annotation or a saved position, the point is returned unchanged.
        EAnnotation annotation = presentation.getEAnnotation("http://dalvavo.net/jomt/1.0.0/jmodel");
        if (annotation == null) {
            return point;
        }

        String position = annotation.getDetails()
                .get("frame_element.position");
        if (position == null) {
            return point;
        }

        GeomRectangle child = presentation.getBounds();

        // A Box point is an offset added to the current corner; any other point replaces the
        // corner.
        if (point instanceof Box) {
            child.x += point.x;
            child.y += point.y;
        } else {
            child.x = point.x;
            child.y = point.y;
        }

        GeomRectangle container = frame.getBounds();

        // Snapping works on the center, and the corner is recovered by subtracting half the size.
        // For example, width 40, height 20 and a snapped center (100, 50) give the corner (80,
        // 40).
        Point2 relocated = snapToContainer(
                new Point2(child.getCenterX(), child.getCenterY()), child, container, position);

        double x = relocated.getX() - child.getWidth() / 2;
        double y = relocated.getY() - child.getHeight() / 2;

        return new Point2(x, y);
    }

    /**
     * Snaps the point to the container point.
     * 
     * @param point
     *            A point in absolute coordinate to be snapped.
     * @param node
     *            A rectangle of the snapped object.
     * @param container
     *            A rectangle of the container object.
     * @param position
     *            A preferred position of the snapped point in the container object.
     * @return Returns a coordinate of the snapped point in the container object.
     * @throws NullPointerException
     *             if any of the given {@code point}, {@code node}, and
     *             {@code container} parameters are {@code null}.
     */
    public static Point2 snapToContainer(Point2 point, GeomRectangle node, GeomRectangle container,
            String position) {
        Objects.requireNonNull(point, "point");
        Objects.requireNonNull(node, "node");
        Objects.requireNonNull(container, "container");

        double minX = container.getMinX();
        double minY = container.getMinY();
        double maxX = container.getMaxX();
        double maxY = container.getMaxY();

        // Edge names pin one axis to that edge and clamp the other into the container's range. For
        // example, "west" on a container spanning x 0..200 and y 0..100 maps (30, 150) to (0,
        // 100). Corner names ignore the point.
        if ("west".equals(position)) {
            return new Point2(minX, Math.min(Math.max(point.y, minY), maxY));
        }

        if ("east".equals(position)) {
            return new Point2(maxX, Math.min(Math.max(point.y, minY), maxY));
        }

        if ("north".equals(position)) {
            return new Point2(Math.min(Math.max(point.x, minX), maxX), minY);
        }

        if ("south".equals(position)) {
            return new Point2(Math.min(Math.max(point.x, minX), maxX), maxY);
        }

        if ("north.west".equals(position)) {
            return new Point2(minX, minY);
        }

        if ("north.east".equals(position)) {
            return new Point2(maxX, minY);
        }

        if ("south.west".equals(position)) {
            return new Point2(minX, maxY);
        }

        if ("south.east".equals(position)) {
            return new Point2(maxX, maxY);
        }

        // A null or unrecognised position falls back to the nearest edge.
        return nearestPointOnContainer(point, node, container);
    }

    /**
     * Moves the point onto the nearest edge of the container.
     */
    static Point2 nearestPointOnContainer(Point2 point, GeomRectangle node,
            GeomRectangle container) {
        double dx1 = Math.abs(point.x - container.getMinX());
        // The far-side distances add the node's width or height to the point before comparing it
        // with the container's max edge.
        double dx2 = Math.abs(point.x + node.getWidth() - container.getMaxX());

        double dy1 = Math.abs(point.y - container.getMinY());
        double dy2 = Math.abs(point.y + node.getHeight() - container.getMaxY());

        double leftX = dx1 < dx2 ? container.getMinX() : container.getMaxX();
        double topY = dy1 < dy2 ? container.getMinY() : container.getMaxY();

        // Inside the container, the point moves along the axis with the smaller edge distance.
        // Outside, the axis it lies beyond decides, with x checked first.
        if (container.contains(point)) {
            if (Math.min(dx1, dx2) < Math.min(dy1, dy2)) {
                return new Point2(leftX, point.y);
            }

            return new Point2(point.x, topY);
        }

        if (point.x < container.getMinX() || point.x > container.getMaxX()) {
            return new Point2(leftX, point.y);
        }

        if (point.y < container.getMinY() || point.y > container.getMaxY()) {
            return new Point2(point.x, topY);
        }

        return point;
    }

    /**
     * Computes the name of a relative position of a (presentation) element from
     * it's containing (frame, diagram) element. The name is one of the
     * following; "north", "north.west", "west", "south.west", "south",
     * "south.east", "east" and "north.east".
     * 
     * @param frame
     *            A (frame, diagram) presentation.
     * @param presentation
     *            A (presentation) element in the diagram.
     * @return The name of a relative position of the given diagram element in
     *         the given diagram.
     * @throws NullPointerException
     *             when any of the given parameters are null.
     */
    public static String getFramePositionName(FramePresentation frame,
            RectPresentation presentation) {
        Objects.requireNonNull(frame, "frame");
        Objects.requireNonNull(presentation, "presentation");
        return computeRelativePosition(frame.getBounds(), presentation.getBounds());
    }

    /**
     * Computes the name of a relative position of a (presentation) element from
     * it's containing (frame, diagram) element. The name is one of the
     * following; "north", "north.west", "west", "south.west", "south",
     * "south.east", "east" and "north.east".
     * 
     * @param frame
     *            The bounds of a (frame, diagram) presentation.
     * @param presentation
     *            The bounds of a (presentation) element in the diagram.
     * @return The name of a relative position of the given diagram element in
     *         the given diagram.
     * @throws NullPointerException
     *             when any of the given parameters are null.
     */
    public static String computeRelativePosition(GeomRectangle frame, GeomRectangle presentation) {
        Objects.requireNonNull(frame, "frame");
        Objects.requireNonNull(presentation, "presentation");

        // This is a 1x1 square around the presentation's center. A corner name is returned only
        // when that frame corner lies within 0.5 of the center on both axes.
        GeomRectangle center =
                new GeomRectangle(presentation.getCenterX() - 0.5, presentation.getCenterY() - 0.5,
                        1.0, 1.0);

        if (center.contains(frame.getMinX(), frame.getMinY())) {
            return "north.west";
        }

        if (center.contains(frame.getMaxX(), frame.getMinY())) {
            return "north.east";
        }

        if (center.contains(frame.getMinX(), frame.getMaxY())) {
            return "south.west";
        }

        if (center.contains(frame.getMaxX(), frame.getMaxY())) {
            return "south.east";
        }

        // 4辺からの距離で判断する場合の処理
        double distNoth = Math.abs(presentation.getCenterY() - frame.getMinY());
        double distSouth = Math.abs(presentation.getCenterY() - frame.getMaxY());
        double distWest = Math.abs(presentation.getCenterX() - frame.getMinX());
        double distEast = Math.abs(presentation.getCenterX() - frame.getMaxX());

        String name;
        double min;

        // On ties north beats south, and both beat west and east, because the later checks need a
        // strictly smaller distance. For example, a center 10 from the top edge and 10 from the
        // left edge gives "north".
        if (distNoth <= distSouth) {
            min = distNoth;
            name = "north";
        } else {
            min = distSouth;
            name = "south";
        }

        if (distWest < min) {
            min = distWest;
            name = "west";
        }

        if (distEast < min) {
            min = distEast;
            name = "east";
        }

        return name;
    }

    /**
     * Gets the string representation of the frame source location.
     * 
     * @return The string representation of the source location.
     */
    static String getFrameSourceLocation(FramePresentation frame) {
        // The frame location is stored as text using the PNT2D data type conversion.
        return EcoreUtil.convertToString(Geom2DPackage.DataTypes.PNT2D_TYPE, frame.getLocation());
    }

}
