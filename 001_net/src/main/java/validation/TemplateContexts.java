package validation;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.TemplateableElement;

/**
 * The template an element is defined in.
 */
public class TemplateContexts {

    /** The object itself or its nearest container that is a template; null when there is none. */
    public static TemplateableElement findTemplateContext(EObject object) {
        for (EObject container = object; container != null; container = container.eContainer()) {
            if (container instanceof TemplateableElement
                    && ((TemplateableElement) container).getOwnedTemplateSignature() != null) {
                return (TemplateableElement) container;
            }
        }
        return null;
    }
}
