package validation;

import com.google.common.collect.Iterables;

import net.dalvavo.project.Facet;
import net.dalvavo.project.ProjectUtil;

import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.TemplateableElement;

/**
 * A helper to compute a suitable default name for a template parameter on a
 * template.
 * 
 *
 */
public class TemplateParameterNamer {

    /**
     * Answers a default name for a template parameter on the specified
     * {@code template}, if no {@code name} is given.
     * 
     * @param name
     *   a suggested name for the template parameter
     * @param template
     *   a template for which to generate a name for the parameter
     * 
     * @return an appropriate name for the new template parameter, or null when
     *   none is given and the template is in no project facet
     */
    public static String ensureParameterName(String name, TemplateableElement template) {
        // Any given name, even an empty one, is returned unchanged. Only null triggers a generated
        // name.
        if (name == null) {
            Facet facet = ProjectUtil.getFacet(template);
            String key = "uml.parameter.label";
            String defaultName = DalvavoEnvironment.getResources().getString(key);
            String key0 = "uml.parameter.label";
            // Existing names come from the parametered elements of the template's own signature,
            // and the generated name must differ from each of them.
            Iterable<String> labels = Iterables.transform(TemplateSignatureUtil.getParameteredElements(template.getOwnedTemplateSignature()),
                    element -> ((NamedElement) element).getName());
            
            // Exact, case-sensitive match; null names never block a candidate.
            name = facet == null ? null : facet.uniqueName(key0, defaultName, input -> !Iterables.any(labels, input::equals));
        }
        
        return name;
    }

}
