package validation;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.TemplateableElement;

/**
 * The template an element is defined in.
 */
public class TemplateContexts {

    /**
     * Null inside a template: UML2 gives the classifier owned by a template parameter no namespace,
     * so the chooser's rule then admits it. Elsewhere the nearest template-able element, which is
     * no such classifier's namespace; null when there is none.
     */
    public static TemplateableElement findTemplateContext(EObject object) {
        TemplateableElement context = null;
        for (EObject container = object; container != null; container = container.eContainer()) {
            if (container instanceof TemplateableElement
                    && ((TemplateableElement) container).getOwnedTemplateSignature() != null) {
                return null;
            }
            if (context == null && container instanceof TemplateableElement) {
                context = (TemplateableElement) container;
            }
        }
        return context;
    }
}
