/*
 * Reads the geometry of graphical elements for layout and command code. The shape getters share
 * getFeatureValue, which takes a value from an EdgeLayoutStore when one is given and holds an
 * entry, and otherwise falls back to the element's own model feature. The bounds, location and
 * size helpers delegate to the shared BoundsCalculator, and the URI and enabled helpers to their
 * shared switches.
 */
package app.diagram.commands;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.Ellipse;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Image;
import net.dalvavo.dd.dg.Line;
import net.dalvavo.dd.dg.Polyline;
import net.dalvavo.dd.dg.Rectangle;
import net.dalvavo.dd.dg.Text;
import net.dalvavo.notation.provider.EdgeConstraintLookup;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class GeometryUtil {

	/**
	 * The context must be non-null, since its layout store is read before the calculation starts.
	 */
	public static Bounds getBounds(GraphicalElement element, EdgeLayoutContext context) {
		return BoundsCalculator.INSTANCE.calculateBounds(element, context.getLayoutStore());
	}

	public static Point getLocation(GraphicalElement element, EdgeLayoutContext context) {
		Bounds bounds = BoundsCalculator.INSTANCE.calculateBounds(element, context.getLayoutStore());
		if (bounds != null) {
			return EdgeConstraintLookup.getBoundsOrigin(bounds);
		}
		return null;
	}

	public static Dimension getSize(GraphicalElement element, EdgeLayoutContext context) {
		Bounds bounds = getBounds(element, context);
		if (bounds != null) {
			return EdgeConstraintLookup.getBoundsDimension(bounds);
		}
		return null;
	}

	public static URI getUri(GraphicalElement element){
		return (URI) UriResolver.INSTANCE.doSwitch(element);
	}

	public static boolean isEnabled(GraphicalElement element){
		// The switch result is unboxed, so a null result throws NullPointerException.
		return (Boolean) BooleanSwitch.INSTANCE.doSwitch(element);
	}

	public static Point getCenter(Ellipse element, EdgeLayoutStore context) {
		return getFeatureValue(element, DGPackage.Literals.ELLIPSE__CENTER, Point.class, context);
	}

	public static Dimension getRadii(Ellipse element, EdgeLayoutStore context) {
		return getFeatureValue(element, DGPackage.Literals.ELLIPSE__RADII, Dimension.class, context);
	}

	public static Bounds getImageBounds(Image element, EdgeLayoutStore context) {
		return getFeatureValue(element, DGPackage.Literals.IMAGE__BOUNDS, Bounds.class, context);
	}

	public static Point getStartPoint(Line element, EdgeLayoutStore context) {
		return getFeatureValue(element, DGPackage.Literals.LINE__START, Point.class, context);
	}

	public static Point getEndPoint(Line element, EdgeLayoutStore context) {
		return getFeatureValue(element, DGPackage.Literals.LINE__END, Point.class, context);
	}

	/**
	 * Entries that are not Points are dropped and a new list is returned; a missing value gives
	 * null rather than an empty list.
	 */
	public static List<Point> getPoints(Polyline element, EdgeLayoutStore context) {
		Iterable<?> result = getFeatureValue(element, DGPackage.Literals.POLYLINE__POINTS, Iterable.class, context);
		if (result == null) {
			return null;
		}
		List<Point> points = new ArrayList<>();
		Iterables.addAll(points, Iterables.filter(result, Point.class));
		return points;
	}

	public static Bounds getRectangleBounds(Rectangle element, EdgeLayoutStore context) {
		return getFeatureValue(element, DGPackage.Literals.RECTANGLE__BOUNDS, Bounds.class, context);
	}

	public static Bounds getTextBounds(Text element, EdgeLayoutStore context) {
		return getFeatureValue(element, DGPackage.Literals.TEXT__BOUNDS, Bounds.class, context);
	}

	/**
	 * A store entry takes precedence over the model. With no entry, a feature the element's class
	 * owns is read from the model and cast, throwing ClassCastException on a type mismatch; a
	 * feature the class does not own goes to EdgeLayoutStore.cast with a null value.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T getFeatureValue(EObject element, EStructuralFeature feature, Class<T> type,
			EdgeLayoutStore context) {
		// Fails fast with the argument name as the message, before any lookup.
		Objects.requireNonNull(element, "owner");
		Objects.requireNonNull(feature, "feature");
		Objects.requireNonNull(type, "type");

		Object value = null;
		if (context != null) {
			value = context.get(element, feature);
		}
		if (value == null && element.eClass().getEAllStructuralFeatures().contains(feature)) {
			return type.cast(element.eGet(feature));
		}
		return EdgeLayoutStore.cast(value, type);
	}

}
