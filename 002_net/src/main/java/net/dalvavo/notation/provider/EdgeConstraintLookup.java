/*
 * Static geometry helpers that work out where shapes and edges sit during edge layout. Shape
 * location and size constraints, edge line constraints and edge anchors are read first from the
 * context's EdgeLayoutStore, so pending layout values override the model, and fall back to the
 * constraint held on the shape or edge when the store has no matching entry. getShapeBounds and
 * getShapeLocation build on those lookups, and getAnchorPoint turns a bounds plus a RatioAnchor,
 * SideAnchor, Point or Location into a point. Point lists are also reduced to bounding boxes, and
 * findPoint picks one point out of a constraint's point list.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.BoundsConverter;
import app.diagram.commands.ConstraintSwitch;
import app.diagram.commands.EdgeLayoutContext;
import app.diagram.commands.EdgeLayoutStore;

import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.Objects;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.EqualityUtil;
import net.dalvavo.notation.AnchorConstraint;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.Location;
import net.dalvavo.notation.LocationConstraint;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.RatioAnchor;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.SideAnchor;
import net.dalvavo.notation.SideKind;
import net.dalvavo.notation.Size;
import net.dalvavo.notation.SizeConstraint;
import net.dalvavo.notation.Vector;

import org.eclipse.emf.ecore.EObject;

/**
 * Geometry helpers for shape and edge constraints.
 */
public class EdgeConstraintLookup {

    /**
     * Obtains a shape's bounds from constraints.
     *
     * @param shape the diagram shape
     * @param context the layout calculator
     * @return bounds, or null if none is defined or the constraints are not a location and a size
     */
    public static Bounds getShapeBounds(Shape shape, EdgeLayoutContext context) {
        // Both lookups go through the layout store first, so pending layout values win over the
        // shape's own constraints.
        LocationConstraint lc = getShapeLocationConstraint(shape, context);
        SizeConstraint sc = getShapeSizeConstraint(shape, context);

        // Return null if both are missing or either is of an unsupported type
        if ((lc == null && sc == null)
            || (lc != null && !(lc instanceof Location))
            || (sc != null && !(sc instanceof Size))) {
            return null;
        }

        Location l = (Location)lc;
        Size size = (Size)sc;
        // A missing half defaults to zeros: a Location (10, 20) with no Size gives bounds (10, 20,
        // 0, 0), and a Size (30, 40) with no Location gives (0, 0, 30, 40).
        double x = (l == null ? 0.0 : l.getX());
        double y = (l == null ? 0.0 : l.getY());
        double w = (size == null ? 0.0 : size.getWidth());
        double h = (size == null ? 0.0 : size.getHeight());

        return DCFactory.eINSTANCE.createBounds(x, y, w, h);
    }

    public static Bounds getEdgePointsBounds(Edge edge, List<Point> points) {
        // Starts null and grows from the first point outward, so an empty list returns null and a
        // single point gives a zero-size bounds at that point.
        Rectangle2D.Double r = null;
        for (Point point : points) {
            double x = point.getX();
            double y = point.getY();

            if (r == null) {
                r = new Rectangle2D.Double(x, y, 0.0, 0.0);
            } else {
                // Rectangle2D.add stretches the rectangle just enough to include the point, e.g.
                // starting at (2, 3) and adding (5, 1) gives x 2, y 1, width 3, height 2.
                r.add(x, y);
            }
        }
        Bounds b = r != null ? BoundsConverter.toBounds(r) : null;
        return b;
    }

    public static Bounds getPointsBounds(Iterable<Point> points) {
        // Checked up front because the infinite start values would otherwise produce non-finite
        // bounds for an empty input.
        if (!points.iterator().hasNext()) return null;

        double minX = Double.POSITIVE_INFINITY;
        double minY = Double.POSITIVE_INFINITY;
        double maxX = Double.NEGATIVE_INFINITY;
        double maxY = Double.NEGATIVE_INFINITY;

        for (Point p : points) {
            minX = Math.min(minX, p.getX());
            minY = Math.min(minY, p.getY());
            maxX = Math.max(maxX, p.getX());
            maxY = Math.max(maxY, p.getY());
        }

        // Example: points (1, 5) and (4, 2) give bounds (1, 2, 3, 3).
        return DCFactory.eINSTANCE.createBounds(minX, minY, maxX - minX, maxY - minY);
    }

    public static Point getShapeLocation(Shape shape, EdgeLayoutContext context) {
        LocationConstraint lc = getShapeLocationConstraint(shape, context);
        // Any other constraint type, or no constraint at all, yields null rather than a point.
        Location loc = lc instanceof Location ? (Location)lc : null;
        return loc != null ? DCFactory.eINSTANCE.createPoint(loc.getX(), loc.getY()) : null;
    }

    /**
     * Returns the top-left origin of a Bounds.
     */
    public static Point getBoundsOrigin(Bounds bounds) {
        return getBoundsOffsetPoint(bounds, (Point)null);
    }

    /**
     * Computes a Point by applying an optional Point offset to bounds.
     */
    public static Point getBoundsOffsetPoint(Bounds bounds, Point offset) {
        // Only the bounds position is used; width and height never affect the result. Example:
        // bounds at (10, 20) with offset (5, 5) gives (15, 25), and a null offset gives (10, 20).
        double x = bounds.getX();
        double y = bounds.getY();

        if (offset != null) {
            x += offset.getX();
            y += offset.getY();
        }

        return DCFactory.eINSTANCE.createPoint(x, y);
    }

    /**
     * Computes a Point by applying an optional Location offset to bounds.
     */
    public static Point getLocationPoint(Bounds bounds, Location offset) {
        // Same arithmetic as getBoundsOffsetPoint, but the offset arrives as a Location
        // constraint.
        double x = bounds.getX();
        double y = bounds.getY();

        if (offset != null) {
            x += offset.getX();
            y += offset.getY();
        }

        return DCFactory.eINSTANCE.createPoint(x, y);
    }

    public static Dimension getShapeDimension(Shape shape, EdgeLayoutContext context) {
        // Null when no size constraint is found in the store or on the shape.
        Size size = (Size)getShapeSizeConstraint(shape, context);
        return size == null ? null : DCFactory.eINSTANCE.createDimension(size.getWidth(), size.getHeight());
    }

    public static Dimension getBoundsDimension(Bounds bounds) {
        double w = bounds.getWidth();
        double h = bounds.getHeight();
        return DCFactory.eINSTANCE.createDimension(w, h);
    }

    /**
     * Calculates an anchor point for a bounds
     */
    public static Point getAnchorPoint(Bounds bounds, Object objConstraint) {
        // A null bounds yields null, a null constraint yields the bounds origin, and a constraint
        // of any type not tested below also yields null.
        if (bounds != null) {
            if (objConstraint == null) {
                return getBoundsOrigin(bounds);
            }
            if (objConstraint instanceof RatioAnchor) {
                return getRatioAnchorPoint(bounds, (RatioAnchor)objConstraint);
            }
            if (objConstraint instanceof SideAnchor) {
                return getSideAnchorPoint(bounds, (SideAnchor)objConstraint);
            }
            if (objConstraint instanceof Point) {
                return getBoundsOffsetPoint(bounds, (Point)objConstraint);
            }
            if (objConstraint instanceof Location) {
                return getLocationPoint(bounds, (Location)objConstraint);
            }
        }
        return null;
    }

    private static Point getSideAnchorPoint(Bounds bounds, SideAnchor sa) {
        Objects.requireNonNull(bounds, "bounds");
        // The position runs along the chosen side and the other axis is pinned: LEFT/RIGHT fix cx
        // at 0/1 and keep the position as cy, TOP/BOTTOM fix cy and keep it as cx. Example: bounds
        // (10, 20, 100, 50), TOP, position 0.25 gives (35, 20).
        double cx = sa.getPosition();
        if (sa.getSide() == SideKind.LEFT) {
            cx = 0.0;
        } else if (sa.getSide() == SideKind.RIGHT) {
            cx = 1.0;
        }
        double cy= sa.getPosition();
        if (sa.getSide() == SideKind.TOP) {
            cy = 0.0;
        } else if (sa.getSide() == SideKind.BOTTOM) {
            cy = 1.0;
        }

        return DCFactory.eINSTANCE.createPoint(
                bounds.getX() + cx * bounds.getWidth(),
                bounds.getY() + cy * bounds.getHeight()
        );
    }

    /**
     * Gets the anchor point of an edge on its source element.
     */
    public static Point getSourceAnchorPoint(Edge edge, EdgeLayoutContext context) {
        AnchorConstraint constraint = getSourceAnchorConstraint(edge, context);
        DiagramElement d = context.getSource(edge);
        // The context resolves the source element, and the offset between that element's origin
        // and the edge's origin is handed over together with the anchor constraint.
        return context.getAnchorPoint(d, constraint, EdgeLayoutContext.offsetBetween(context.getOrigin(d), context.getOrigin(edge)));
    }

    /**
     * Gets the anchor point of an edge on its target element.
     */
    public static Point getTargetAnchorPoint(Edge edge, EdgeLayoutContext context) {
        AnchorConstraint constraint = getTargetAnchorConstraint(edge, context);
        DiagramElement d = context.getTarget(edge);
        // Same as the source case, but for the edge's target element and target anchor.
        return context.getAnchorPoint(d, constraint, EdgeLayoutContext.offsetBetween(context.getOrigin(d), context.getOrigin(edge)));
    }

    private static Point getRatioAnchorPoint(Bounds bounds, RatioAnchor ra) {
        Objects.requireNonNull(bounds, "bounds");
        // Ratios scale width and height from the top-left corner: ratios (0.5, 0.5) on bounds (0,
        // 0, 80, 40) give (40, 20).
        double x = bounds.getX() + (ra.getXRatio() * bounds.getWidth());
        double y = bounds.getY() + (ra.getYRatio() * bounds.getHeight());
        return DCFactory.eINSTANCE.createPoint(x, y);
    }

    /**
     * Gets the location constraint of a shape, preferring values held by the layout store.
     */
    public static LocationConstraint getShapeLocationConstraint(Shape shape, EdgeLayoutContext context) {
        Objects.requireNonNull(shape, "shape");
        Objects.requireNonNull(context, "layoutCalculator");
        Object lc;
        EdgeLayoutStore topMap = context.getLayoutStore();
        // A stored location constraint takes priority over stored bounds, which in turn take
        // priority over the shape's own constraint.
        if ((lc = topMap.get(shape, NotationPackage.Literals.SHAPE__LOCATION_CONSTRAINT)) != null) {
            Object loc = EdgeLayoutStore.unwrap(lc);
            LocationConstraint lc2;
            // A Vector is a displacement added to the shape's current Location, so (10, 10) moved
            // by (5, -3) becomes (15, 7); when the shape has no Location, the vector itself is
            // used as the location.
            if (loc instanceof Vector) {
                lc2 = shape.getLocationConstraint();
                if (lc2 instanceof Location) {
                    Location loc2 = (Location)lc2;
                    return NotationFactory.eINSTANCE.createLocation(loc2.getX() + ((Vector)loc).getX(), loc2.getY() + ((Vector)loc).getY());
                }
                return NotationFactory.eINSTANCE.createLocation(((Vector)loc).getX(), ((Vector)loc).getY());
            }
            // Any other stored value goes through EdgeLayoutStore.convert to a LocationConstraint.
            return (LocationConstraint)EdgeLayoutStore.convert(loc, LocationConstraint.class);
        }
        Object boundsValue;
        if ((boundsValue = topMap.get(shape, DIPackage.Literals.SHAPE__BOUNDS)) != null) {
            Bounds bounds = (Bounds)EdgeLayoutStore.convert(boundsValue, Bounds.class);
            // Stored bounds that cannot be converted give null instead of falling back to the
            // shape's own constraint.
            if (bounds == null) {
                return null;
            }
            double x = bounds.getX();
            double y = bounds.getY();
            // Stored bounds are reduced by the shape's context origin, so bounds x 120 with origin
            // x 100 gives a location x of 20; with no origin they are used unchanged.
            Point origin = context.getOrigin(shape);
            if (origin != null) {
                x -= origin.getX();
                y -= origin.getY();
            }
            return NotationFactory.eINSTANCE.createLocation(x, y);
        } else {
            return shape.getLocationConstraint();
        }
    }

    public static SizeConstraint getShapeSizeConstraint(Shape shape, EdgeLayoutContext context) {
        Objects.requireNonNull(shape, "shape");
        Objects.requireNonNull(context, "layoutCalculator");
        Object sc;
        EdgeLayoutStore topMap = context.getLayoutStore();
        // Same priority order as getShapeLocationConstraint, but stored bounds contribute only
        // their width and height, so no origin adjustment is needed.
        if ((sc = topMap.get(shape, NotationPackage.Literals.SHAPE__SIZE_CONSTRAINT)) != null) {
            return (SizeConstraint)EdgeLayoutStore.convert(sc, SizeConstraint.class);
        }
        Object boundsValue;
        if ((boundsValue = topMap.get(shape, DIPackage.Literals.SHAPE__BOUNDS)) != null) {
            Bounds bounds = (Bounds)EdgeLayoutStore.convert(boundsValue, Bounds.class);
            if (bounds == null) {
                return null;
            }
            return NotationFactory.eINSTANCE.createSize(bounds.getWidth(), bounds.getHeight());
        } else {
            return shape.getSizeConstraint();
        }
    }

    /**
     * The point of the constraint's points that the value names: the one at an index, or one equal
     * to a point. Null when there is none.
     */
    public static Point findPoint(Object constraint, Object value) {
        // ConstraintSwitch supplies the point list; a non-EObject constraint or a null list yields
        // null.
        List<Point> points = constraint instanceof EObject ? ConstraintSwitch.INSTANCE.doSwitch((EObject) constraint) : null;
        if (points == null) {
            return null;
        }
        if (value instanceof Integer) {
            // An Integer is a position in the list, and out-of-range values such as 2 on a
            // two-point list give null. Any other value is matched by value equality, returning
            // the first equal point.
            int index = (Integer) value;
            return index >= 0 && index < points.size() ? points.get(index) : null;
        }
        for (Point point : points) {
            if (EqualityUtil.equalValues(point, value)) {
                return point;
            }
        }
        return null;
    }

    public static LineConstraint getEdgeLineConstraint(Edge edge, EdgeLayoutContext context) {
        Objects.requireNonNull(edge, "edge");
        Objects.requireNonNull(context, "layoutCalculator");
        // A value in the layout store overrides the edge's own line constraint.
        Object lc = context.getLayoutStore().get(edge, NotationPackage.Literals.EDGE__LINE_CONSTRAINT);
        if (lc != null) {
            return (LineConstraint)EdgeLayoutStore.convert(lc, LineConstraint.class);
        }

        return edge.getLineConstraint();
    }

    public static AnchorConstraint getSourceAnchorConstraint(Edge edge, EdgeLayoutContext context) {
        Objects.requireNonNull(edge, "edge");
        Objects.requireNonNull(context, "layoutCalculator");
        Object value = context.getLayoutStore().get(edge, NotationPackage.Literals.EDGE__SOURCE_ANCHOR);
        // Once the store has an entry, the edge's own anchor is not consulted: an AnchorConstraint
        // is used directly, a Point becomes an anchor on the source bounds, and anything else ends
        // at the default anchor.
        if (value != null) {
            Object objCon = EdgeLayoutStore.unwrap(value);
            if (objCon instanceof AnchorConstraint) {
                return (AnchorConstraint)objCon;
            }
            if (objCon instanceof Point) {
                DiagramElement d = context.getSource(edge);
                Bounds bounds = context.getBounds(d);
                // A Point becomes an anchor only when the source bounds exist with positive width
                // and height; zero-size or missing bounds fall through to the default anchor.
                if (bounds != null && bounds.getWidth() > 0.0 && bounds.getHeight() > 0.0)
                    return NotationFactory.eINSTANCE.createAnchor(bounds, (Point)objCon);
            }
        } else {
            AnchorConstraint ac = edge.getSourceAnchor();
            if (ac != null) {
                return ac;
            }
        }
        // Reached when the stored value could not be used or the edge has no source anchor, so
        // this method never returns null.
        return NotationFactory.eINSTANCE.createDefaultAnchor();
    }

    public static AnchorConstraint getTargetAnchorConstraint(Edge edge, EdgeLayoutContext context) {
        Objects.requireNonNull(edge, "edge");
        Objects.requireNonNull(context, "layoutCalculator");
        // Mirrors getSourceAnchorConstraint, using the target anchor entry and the target
        // element's bounds.
        Object value = context.getLayoutStore().get(edge, NotationPackage.Literals.EDGE__TARGET_ANCHOR);
        if (value != null) {
            Object unwrapped = EdgeLayoutStore.unwrap(value);
            if (unwrapped instanceof AnchorConstraint) {
                return (AnchorConstraint)unwrapped;
            }
            if (unwrapped instanceof Point) {
                DiagramElement d = context.getTarget(edge);
                Bounds bounds = context.getBounds(d);
                if (bounds != null && bounds.getWidth() > 0.0 && bounds.getHeight() > 0.0)
                    return NotationFactory.eINSTANCE.createAnchor(bounds, (Point)unwrapped);
            }
        } else {
            AnchorConstraint ac = edge.getTargetAnchor();
            if (ac != null) {
                return ac;
            }
        }
        return NotationFactory.eINSTANCE.createDefaultAnchor();
    }
}
