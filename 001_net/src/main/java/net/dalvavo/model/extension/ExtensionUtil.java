package net.dalvavo.model.extension;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * Extension features are map-valued attributes that hold several values, each under its own key.
 */
public class ExtensionUtil {

	public static boolean isExtensionFeature(Object feature) {
		if (!(feature instanceof EAttribute)) {
			return false;
		}
		Class<?> type = ((EAttribute) feature).getEAttributeType().getInstanceClass();
		return type != null && Map.class.isAssignableFrom(type);
	}

	/**
	 * The value under key of a map-valued attribute; any other attribute gives its own value.
	 */
	public static String getValue(EObject object, EAttribute feature, String key) {
		Object value = object.eGet(feature);
		if (value instanceof Map) {
			value = ((Map<?, ?>) value).get(key);
		}
		return value == null ? null : value.toString();
	}
}
