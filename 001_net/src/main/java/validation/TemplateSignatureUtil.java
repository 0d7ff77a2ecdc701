package validation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.ClassifierTemplateParameter;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.ParameterableElement;
import org.eclipse.uml2.uml.TemplateParameter;
import org.eclipse.uml2.uml.TemplateSignature;
import org.eclipse.uml2.uml.TemplateableElement;

/**
 * Template signatures and their parameters.
 */
public class TemplateSignatureUtil {

    /** The first classifier constraining the parameter; null when it is unconstrained. */
    public static TypeWithMultiplicity getBoundType(ClassifierTemplateParameter parameter) {
        List<Classifier> constraining = parameter.getConstrainingClassifiers();
        return constraining.isEmpty() ? null : new TypeWithMultiplicity(constraining.get(0), null);
    }

    public static Object getDefaultValue(TemplateParameter parameter) {
        return parameter.getDefault();
    }

    /** The parametered elements of the signature's parameters; none for a null signature. */
    public static List<ParameterableElement> getParameteredElements(TemplateSignature signature) {
        List<ParameterableElement> result = new ArrayList<>();
        if (signature != null) {
            for (TemplateParameter parameter : signature.getParameters()) {
                if (parameter.getParameteredElement() != null) {
                    result.add(parameter.getParameteredElement());
                }
            }
        }
        return result;
    }

    /**
     * The qualified name of an element owned by a template parameter: the template's qualified
     * name, "::" and the element's name. Null when the template has no qualified name.
     */
    public static String getQualifiedName(NamedElement element) {
        TemplateParameter parameter = (TemplateParameter) element.eContainer();
        TemplateableElement template = parameter.getSignature() == null ? null : parameter.getSignature().getTemplate();
        if (!(template instanceof NamedElement) || ((NamedElement) template).getQualifiedName() == null) {
            return null;
        }
        return ((NamedElement) template).getQualifiedName() + NamedElement.SEPARATOR + element.getName();
    }
}
