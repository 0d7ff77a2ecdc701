package validation;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Profile;

/**
 * The profile a model element belongs to.
 */
public class ElementProfileUtil {

    /** The nearest profile that contains the element, or null. */
    public static Profile findProfile(Element element) {
        for (EObject container = element; container != null; container = container.eContainer()) {
            if (container instanceof Profile) {
                return (Profile) container;
            }
        }
        return null;
    }
}
