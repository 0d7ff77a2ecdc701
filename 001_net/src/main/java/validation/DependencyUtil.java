package validation;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.jmodel.DependencyPresentation;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.PresentationUtils2;

import org.eclipse.uml2.uml.Dependency;

/**
 * Utility methods to access Dependencies of specified Dependency
 * 
 */
public class DependencyUtil {

	/**
	 * Return whether the specified dependency has a dependency.
	 * 
	 * @param p dependency
	 * @return whether the specified dependency has a dependency
	 */
	public static boolean hasDependencies(DependencyPresentation p) {
		return !getDependencies(p).isEmpty();
	}

	/**
	 * Return set of references (dependencies or model elements referenced as the
	 * client or the supplier with the specified dependency)
	 *
	 * @param p dependency
	 * @return set of references (dependencies or model elements referenced as the
	 *         client or the supplier with the specified dependency
	 */
	public static List<DependencyPresentation> getDependencies(DependencyPresentation p) {
		// Keeps only the presentations of referencing dependencies that have one and whose source
		// or target is p itself. These are dependency-to-dependency links.
		List<DependencyPresentation> allDependencies = new ArrayList<>();
		List<Dependency> refDependencies = DependencyValidator.getReferencingDependencies((Dependency) p.getModelElement());
		for (Dependency refDep : refDependencies) {
			DependencyPresentation refDepPres = (DependencyPresentation) PresentationUtils2.getPresentation(refDep);
			if (refDepPres != null) {
				if (p.equals(refDepPres.getSourcePresentation()) || p.equals(refDepPres.getTargetPresentation())) {
					allDependencies.add(refDepPres);
				}
			}
		}

		return allDependencies;
	}

	/**
	 * Return set of related dependencies with the specified dependency.
	 *
	 * @param p dependency
	 * @return set of related dependencies with the specified dependency
	 */
	public static List<DependencyPresentation> getRelatedDependencies(DependencyPresentation p) {
		// Collects the far end of each link to p, then the far ends of that referent's own links,
		// leaving p out. Only direct referents are deduplicated, so the second-level entries can
		// repeat.
		List<DependencyPresentation> relatedDependencies = new ArrayList<>();
		List<DependencyPresentation> dependencies = getDependencies(p);

		for (DependencyPresentation d : dependencies) {
			JomtPresentation source = d.getSourcePresentation();
			JomtPresentation target = d.getTargetPresentation();
			DependencyPresentation referent = null;

			if (p.equals(source)) {
				// The cast assumes the other end of a dependency-to-dependency link is itself a
				// DependencyPresentation.
				referent = (DependencyPresentation) target;
			} else {
				referent = (DependencyPresentation) source;
			}

			// Add direct dependency to the referent
			if (!relatedDependencies.contains(referent)) {
				relatedDependencies.add(referent);
			}

			// Add all the dependencies of the referent excepting
			// 1. the specified DependencyPresentation 2. direct dependency to the
			// specified DependencyPresentation
			List<DependencyPresentation> referentDependencies = getDependencies(referent);
			for (DependencyPresentation referentDependency : referentDependencies) {
				JomtPresentation referentSource = referentDependency.getSourcePresentation();
				JomtPresentation referentTarget = referentDependency.getTargetPresentation();
				// Whichever end is not the referent is its neighbour.
				if (referentTarget.equals(referent)) {
					if (!referentSource.equals(p)) {
						relatedDependencies.add((DependencyPresentation) referentSource);
					}
				} else {
					if (!referentTarget.equals(p)) {
						relatedDependencies.add((DependencyPresentation) referentTarget);
					}
				}
			}
		}

		return relatedDependencies;
	}
}
