package validation;

import org.eclipse.emf.ecore.EObject;

/**
 * Position of model elements in their model.
 */
public class ModelElements {

    /** Whether the object is the root of its model, i.e. has no container. */
    public static boolean isRoot(EObject object) {
        return object.eContainer() == null;
    }
}
