package validation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Checks on dependencies, and dependencies between dependencies.
 */
public class DependencyValidator {

    /** A dependency is valid when it has at least one client and one supplier. */
    public static boolean isValid(Dependency dependency) {
        return !dependency.getClients().isEmpty() && !dependency.getSuppliers().isEmpty();
    }

    /** The dependencies that have the dependency as a client or a supplier. */
    public static List<Dependency> getReferencingDependencies(Dependency dependency) {
        List<Dependency> result = new ArrayList<>();
        for (EStructuralFeature.Setting setting : ElementLinker.getInverseReferences(dependency)) {
            EObject referrer = setting.getEObject();
            boolean end = setting.getEStructuralFeature() == UMLPackage.Literals.DEPENDENCY__CLIENT
                    || setting.getEStructuralFeature() == UMLPackage.Literals.DEPENDENCY__SUPPLIER;
            if (end && referrer != dependency && !result.contains(referrer)) {
                result.add((Dependency) referrer);
            }
        }
        return result;
    }
}
