package app.diagram.commands;

import org.eclipse.emf.ecore.EStructuralFeature;

public class FeatureMatcher {

	/**
	 * The same feature, or one of the same name.
	 */
	public static boolean matches(EStructuralFeature feature, EStructuralFeature other) {
		return feature == other || feature.getName().equals(other.getName());
	}
}
