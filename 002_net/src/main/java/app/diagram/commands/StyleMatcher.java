package app.diagram.commands;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Matches styles by the name of a style attribute they set.
 */
public class StyleMatcher {

	public static boolean matches(EObject style, String name) {
		EStructuralFeature feature = style.eClass().getEStructuralFeature(name);
		return feature != null && style.eIsSet(feature);
	}

	/**
	 * Whether the value, a style or a collection of styles, holds one that matches.
	 */
	public static boolean containsStyle(Object value, String name) {
		if (value instanceof EObject) {
			return matches((EObject) value, name);
		}
		if (value instanceof Collection) {
			return ((Collection<?>) value).stream().anyMatch(style -> containsStyle(style, name));
		}
		return false;
	}
}
