package validation;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.TemplateParameter;

/**
 * Which classifiers may be chosen as types, and which are bound templates.
 */
public class TypeMatcher {

    /** Classifiers other than associations and stereotypes can type an element. */
    public static boolean isSelectableType(EObject object) {
        return object instanceof Classifier && !(object instanceof Association) && !(object instanceof Stereotype);
    }

    /**
     * As {@link #isSelectableType(EObject)}; a template parameter is selectable only inside its
     * template.
     */
    public static boolean isSelectableTypeInScope(EObject scope, EObject object) {
        if (!isSelectableType(object)) {
            return false;
        }
        if (object.eContainer() instanceof TemplateParameter) {
            TemplateParameter parameter = (TemplateParameter) object.eContainer();
            EObject template = parameter.getSignature() == null ? null : parameter.getSignature().getTemplate();
            return scope != null && template != null && EcoreUtil.isAncestor(template, scope);
        }
        return true;
    }

    /** Whether the classifier is bound to a template. */
    public static boolean isTemplateBinding(Classifier classifier) {
        return !classifier.getTemplateBindings().isEmpty();
    }

    /** An anonymous bound classifier: bound to a template and without a name of its own. */
    public static boolean matches(Classifier classifier) {
        return isTemplateBinding(classifier) && (classifier.getName() == null || classifier.getName().isEmpty());
    }

    /** Whether the class realizes no interface twice. */
    public static boolean hasNoDuplicatedRealization(org.eclipse.uml2.uml.Class clazz) {
        Set<Object> contracts = new HashSet<>();
        for (InterfaceRealization realization : clazz.getInterfaceRealizations()) {
            if (realization.getContract() != null && !contracts.add(realization.getContract())) {
                return false;
            }
        }
        return true;
    }
}
