package validation;

import org.eclipse.emf.ecore.EObject;

/**
 * Checks on the model element a diagram is drawn for.
 */
public class ElementChecks {

    /** No element, and the root of the model, never act as the diagram's root frame. */
    public static boolean isExcludedFromRoot(EObject element) {
        return element == null || ModelElements.isRoot(element);
    }
}
