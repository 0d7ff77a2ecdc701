package app.diagram.commands;

import java.util.HashMap;
import java.util.Map;

import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.notation.LocationConstraint;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.SizeConstraint;

/**
 * Pending layout values, keyed by owner and by a feature or class. A value set to null is kept as
 * a marker, so it hides the model value; get returns the marker and unwrap turns it back into
 * null.
 */
public class EdgeLayoutStore {

	private static final Object NULL = new Object();

	private final Map<Object, Map<Object, Object>> values = new HashMap<>();

	public Object get(Object owner, Object key) {
		Map<Object, Object> ownerValues = values.get(owner);
		return ownerValues == null ? null : ownerValues.get(key);
	}

	public void set(Object owner, Object key, Object value) {
		values.computeIfAbsent(owner, o -> new HashMap<>()).put(key, value == null ? NULL : value);
	}

	/**
	 * A store that starts with the values of this one; later changes to either stay apart.
	 */
	public EdgeLayoutStore copy() {
		EdgeLayoutStore copy = new EdgeLayoutStore();
		values.forEach((owner, ownerValues) -> copy.values.put(owner, new HashMap<>(ownerValues)));
		return copy;
	}

	public static Object unwrap(Object value) {
		return value == NULL ? null : value;
	}

	/**
	 * The value if it already has the type, a location made from a point, a size made from a
	 * dimension, and otherwise null.
	 */
	public static Object convert(Object value, Class<?> type) {
		value = unwrap(value);
		if (type.isInstance(value)) {
			return value;
		}
		if (type == LocationConstraint.class && value instanceof Point) {
			return NotationFactory.eINSTANCE.createLocation(((Point) value).getX(), ((Point) value).getY());
		}
		if (type == SizeConstraint.class && value instanceof Dimension) {
			return NotationFactory.eINSTANCE.createSize(((Dimension) value).getWidth(), ((Dimension) value).getHeight());
		}
		return null;
	}

	/**
	 * The unwrapped value when it has the type, otherwise null.
	 */
	public static <T> T cast(Object value, Class<T> type) {
		value = unwrap(value);
		return type.isInstance(value) ? type.cast(value) : null;
	}
}
