package app.diagram.commands;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.DataTypeEObject;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.GraphicalShape;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.Location;
import net.dalvavo.notation.LocationConstraint;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.Size;
import net.dalvavo.notation.SizeConstraint;
import net.dalvavo.notation.provider.EdgeConstraintLookup;

/**
 * The current geometry of diagram elements, with the pending values of a layout store taking
 * precedence over the model. A shape's location is relative to its owner shape, and the points
 * of an edge are relative to the edge's owner. getOrigin gives where such a frame lies on the
 * diagram.
 */
public class EdgeLayoutContext {

	private final DefaultGeometryCalculator calculator;

	private final EdgeLayoutStore layoutStore;

	private final Map<Object, Map<DiagramElement, DataTypeEObject>> resolveCache = new HashMap<>();

	private final Map<Object, Bounds> boundsCache = new HashMap<>();

	public EdgeLayoutContext() {
		this(new DefaultGeometryCalculator(), new EdgeLayoutStore());
	}

	public EdgeLayoutContext(DefaultGeometryCalculator calculator, EdgeLayoutStore layoutStore) {
		this.calculator = calculator;
		this.layoutStore = layoutStore;
	}

	public EdgeLayoutStore getLayoutStore() {
		return layoutStore;
	}

	public Map<Object, Map<DiagramElement, DataTypeEObject>> getResolveCache() {
		return resolveCache;
	}

	public Map<Object, Bounds> getBoundsCache() {
		return boundsCache;
	}

	/**
	 * A context on a copy of the store and with empty caches, so values tried in it leave this
	 * context as it is.
	 */
	public EdgeLayoutContext fork() {
		return new EdgeLayoutContext(calculator, layoutStore.copy());
	}

	/**
	 * The owner that the layout store holds for the element, else its owning element.
	 */
	public DiagramElement getOwner(DiagramElement element) {
		Object stored = layoutStore.get(element, DIPackage.Literals.DIAGRAM_ELEMENT__OWNING_ELEMENT);
		return stored != null ? EdgeLayoutStore.cast(stored, DiagramElement.class) : element.getOwningElement();
	}

	public List<DiagramElement> getChildren(DiagramElement element) {
		return new ArrayList<>(element.getOwnedElements());
	}

	/**
	 * The element itself when it is a shape, else its nearest owner that is one; null if none.
	 */
	public Shape resolveShape(Object element) {
		Object current = element;
		while (current instanceof DiagramElement) {
			if (current instanceof Shape) {
				return (Shape) current;
			}
			current = ((DiagramElement) current).getOwningElement();
		}
		return null;
	}

	public DiagramElement getSource(Object edge) {
		return edge instanceof net.dalvavo.dd.di.Edge ? ((net.dalvavo.dd.di.Edge) edge).getSource() : null;
	}

	public DiagramElement getTarget(Object edge) {
		return edge instanceof net.dalvavo.dd.di.Edge ? ((net.dalvavo.dd.di.Edge) edge).getTarget() : null;
	}

	/**
	 * Where the frame of the element's coordinates lies on the diagram: the sum of the locations
	 * of the shapes that own it. (0, 0) for an element at the top of its diagram.
	 */
	public Point getOrigin(Object element) {
		double x = 0;
		double y = 0;
		Object owner = element instanceof DiagramElement ? getOwner((DiagramElement) element) : null;
		while (owner instanceof DiagramElement) {
			Point location = owner instanceof Shape ? locationOf((Shape) owner) : null;
			if (location != null) {
				x += location.getX();
				y += location.getY();
			}
			owner = getOwner((DiagramElement) owner);
		}
		return DCFactory.eINSTANCE.createPoint(x, y);
	}

	/**
	 * The offset that takes coordinates of the element's frame into those of the other's frame.
	 */
	public Point getOrigin(Object element, Object relativeTo) {
		return offsetBetween(getOrigin(element), getOrigin(relativeTo));
	}

	/**
	 * A shape's location; for other elements the corner of their bounds. Null when unknown.
	 */
	public Point getLocation(Object element) {
		if (element instanceof Shape) {
			return locationOf((Shape) element);
		}
		Bounds bounds = getBounds(element);
		return bounds == null ? null : DCFactory.eINSTANCE.createPoint(bounds.getX(), bounds.getY());
	}

	/**
	 * The element's location, or a copy of the fallback when it has none.
	 */
	public Point locationOf(Object element, Point fallback) {
		Point location = getLocation(element);
		return location != null ? location : DCFactory.eINSTANCE.copyPoint(fallback);
	}

	/**
	 * A shape's location; edges and other elements have none.
	 */
	public Point positionOf(Object element) {
		return element instanceof Shape ? locationOf((Shape) element) : null;
	}

	/**
	 * The position, given in the frame of the element, taken into the frame of the other.
	 */
	public Point pointOn(Object element, Object other, Point position) {
		return position == null ? null : translate(position, getOrigin(element, other));
	}

	/**
	 * A shape's size constraint, or else the size of its DI bounds; the size of the bounds of any
	 * other element. Null when unknown.
	 */
	public Dimension getSize(Object element) {
		Bounds bounds;
		if (element instanceof Shape) {
			SizeConstraint size = EdgeConstraintLookup.getShapeSizeConstraint((Shape) element, this);
			if (size instanceof Size) {
				return DCFactory.eINSTANCE.createDimension(((Size) size).getWidth(), ((Size) size).getHeight());
			}
			bounds = ((Shape) element).getShapeBounds();
		} else {
			bounds = getBounds(element);
		}
		return bounds == null ? null : DCFactory.eINSTANCE.createDimension(bounds.getWidth(), bounds.getHeight());
	}

	/**
	 * Bounds in the frame of the element's owner: from the constraints of a notation shape, from
	 * the graphics of a graphical shape without constraints, from the route of an edge, or the
	 * bounds of a DI shape. Null when none are known.
	 */
	public Bounds getBounds(Object element) {
		if (element instanceof Shape) {
			Bounds bounds = EdgeConstraintLookup.getShapeBounds((Shape) element, this);
			if (bounds != null) {
				return bounds;
			}
			if (element instanceof GraphicalShape && ((GraphicalShape) element).getGraphicalElement() != null) {
				return GeometryUtil.getBounds(((GraphicalShape) element).getGraphicalElement(), this);
			}
		}
		if (element instanceof Edge) {
			return EdgeConstraintLookup.getPointsBounds(getRoutePoints(element, null));
		}
		if (element instanceof net.dalvavo.dd.di.Shape) {
			Bounds stored = EdgeLayoutStore.cast(layoutStore.get(element, DIPackage.Literals.SHAPE__BOUNDS), Bounds.class);
			return stored != null ? stored : ((net.dalvavo.dd.di.Shape) element).getShapeBounds();
		}
		return null;
	}

	/**
	 * The union of the bounds of the elements; bounds of zero size when none has any.
	 */
	public Bounds unionBounds(Collection<?> elements) {
		return unionBounds(elements, null);
	}

	/**
	 * The union of the bounds of the elements, each taken into the frame of relativeTo when it is
	 * given.
	 */
	public Bounds unionBounds(Collection<?> elements, Object relativeTo) {
		GeomRectangle union = null;
		for (Object element : elements) {
			Bounds bounds = getBounds(element);
			if (bounds == null) {
				continue;
			}
			GeomRectangle rectangle = BoundsConverter.toRectangle(bounds);
			if (relativeTo != null) {
				Point shift = getOrigin(element, relativeTo);
				rectangle.x += shift.getX();
				rectangle.y += shift.getY();
			}
			if (union == null) {
				union = rectangle;
			} else {
				union.add(rectangle);
			}
		}
		return union == null ? DCFactory.eINSTANCE.createBounds() : BoundsConverter.toBounds(union);
	}

	/**
	 * The element's bounds in the frame of the edge, moved by the offset. An edge at an end of the
	 * edge stands for the reference point only.
	 */
	public Bounds getElementBounds(Object edge, DiagramElement element, Point reference, Point offset) {
		if (element == null) {
			return null;
		}
		Bounds bounds;
		Point shift;
		if (element instanceof net.dalvavo.dd.di.Edge && reference != null) {
			bounds = DCFactory.eINSTANCE.createBounds(reference.getX(), reference.getY(), 0, 0);
			shift = translate(DCFactory.eINSTANCE.createPoint(0, 0), offset);
		} else {
			bounds = getBounds(element);
			shift = translate(getOrigin(element, edge), offset);
		}
		if (bounds == null) {
			return null;
		}
		return DCFactory.eINSTANCE.createBounds(bounds.getX() + shift.getX(), bounds.getY() + shift.getY(),
				bounds.getWidth(), bounds.getHeight());
	}

	public Bounds getSourceBounds(Object edge, Point offset) {
		return getElementBounds(edge, getSource(edge), null, offset);
	}

	public Bounds getTargetBounds(Object edge, Point offset) {
		return getElementBounds(edge, getTarget(edge), null, offset);
	}

	/**
	 * The source anchor point in the frame of the edge, moved by the offset.
	 */
	public Point getSourcePoint(Object edge, Point offset) {
		return translate(EdgeConstraintLookup.getSourceAnchorPoint((Edge) edge, this), offset);
	}

	public Point getTargetPoint(Object edge, Point offset) {
		return translate(EdgeConstraintLookup.getTargetAnchorPoint((Edge) edge, this), offset);
	}

	/**
	 * The point the anchor marks on the element, moved by the offset: on a shape's bounds, or
	 * along the route of an edge.
	 */
	public Point getAnchorPoint(Object element, Object anchor, Point offset) {
		Point point = null;
		if (element instanceof Edge) {
			LineConstraint lineConstraint = EdgeConstraintLookup.getEdgeLineConstraint((Edge) element, this);
			LineLayout layout = lineConstraint == null ? null : calculator.getLineLayout(lineConstraint);
			if (layout != null) {
				point = layout.getPointAtRatio(lineConstraint, element, anchor, this);
			}
		} else {
			point = EdgeConstraintLookup.getAnchorPoint(getBounds(element), anchor);
		}
		return point == null ? null : translate(point, offset);
	}

	/**
	 * The route of an edge in its own frame, moved by the offset. Without a line constraint the
	 * route runs straight from the source to the target anchor.
	 */
	public List<Point> getRoutePoints(Object element, Point offset) {
		if (!(element instanceof Edge)) {
			return Collections.emptyList();
		}
		Edge edge = (Edge) element;
		LineConstraint lineConstraint = EdgeConstraintLookup.getEdgeLineConstraint(edge, this);
		LineLayout layout = lineConstraint == null ? null : calculator.getLineLayout(lineConstraint);
		List<Point> points;
		if (layout != null) {
			points = layout.getRoutePoints(lineConstraint, edge, this);
		} else {
			points = new ArrayList<>();
			Point source = EdgeConstraintLookup.getSourceAnchorPoint(edge, this);
			Point target = EdgeConstraintLookup.getTargetAnchorPoint(edge, this);
			if (source != null && target != null) {
				points.add(source);
				points.add(target);
			}
		}
		return trimPoints(points, offset);
	}

	/**
	 * The route points held for the edge in the layout store, or null.
	 */
	public Object getLayoutValue(Object edge) {
		return EdgeLayoutStore.unwrap(layoutStore.get(edge, List.class));
	}

	private Point locationOf(Shape shape) {
		LocationConstraint constraint = EdgeConstraintLookup.getShapeLocationConstraint(shape, this);
		if (constraint instanceof Location) {
			return DCFactory.eINSTANCE.createPoint(((Location) constraint).getX(), ((Location) constraint).getY());
		}
		return null;
	}

	/**
	 * A new point moved by the offset; a null offset moves nothing.
	 */
	public static Point translate(Point point, Point offset) {
		if (point == null) {
			return null;
		}
		if (offset == null) {
			return DCFactory.eINSTANCE.copyPoint(point);
		}
		return DCFactory.eINSTANCE.createPoint(point.getX() + offset.getX(), point.getY() + offset.getY());
	}

	/**
	 * from - to, a null point counting as (0, 0).
	 */
	public static Point offsetBetween(Point from, Point to) {
		double x = (from == null ? 0 : from.getX()) - (to == null ? 0 : to.getX());
		double y = (from == null ? 0 : from.getY()) - (to == null ? 0 : to.getY());
		return DCFactory.eINSTANCE.createPoint(x, y);
	}

	/**
	 * The move that takes a point given against the first origin to the same place given against
	 * the second: second - first. Null when either is null.
	 */
	public static Point difference(Point first, Point second) {
		if (first == null || second == null) {
			return null;
		}
		return DCFactory.eINSTANCE.createPoint(second.getX() - first.getX(), second.getY() - first.getY());
	}

	/**
	 * A new modifiable list of the points moved by the offset.
	 */
	public static List<Point> trimPoints(List<Point> points, Point offset) {
		List<Point> result = new ArrayList<>(points.size());
		for (Point point : points) {
			result.add(translate(point, offset));
		}
		return result;
	}

	/**
	 * The requested point with each coordinate that is not a number taken from the current point.
	 */
	public static Point mergePoints(Point requested, Point current) {
		if (current == null) {
			return requested;
		}
		double x = Double.isNaN(requested.getX()) ? current.getX() : requested.getX();
		double y = Double.isNaN(requested.getY()) ? current.getY() : requested.getY();
		return DCFactory.eINSTANCE.createPoint(x, y);
	}
}
