package validation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.ParameterableElement;
import org.eclipse.uml2.uml.TemplateBinding;
import org.eclipse.uml2.uml.TemplateParameterSubstitution;

/**
 * Names of bound classifiers, e.g. "List<Integer>": the template's name and the actuals of the
 * binding.
 */
public class SuffixGenerator {

    /** "<actual,...>" of the classifier's first binding; "" when it is not bound. */
    public static String getSuffix(Classifier classifier) {
        if (classifier.getTemplateBindings().isEmpty()) {
            return "";
        }
        List<String> actuals = new ArrayList<>();
        for (TemplateParameterSubstitution substitution : classifier.getTemplateBindings().get(0).getParameterSubstitutions()) {
            ParameterableElement actual = substitution.getActual();
            // A classifier that is an actual of its own binding would name itself endlessly.
            actuals.add(actual == classifier ? "" : AliasResolver.resolveName(actual));
        }
        return "<" + String.join(",", actuals) + ">";
    }

    /** The name of the bound template followed by the suffix. */
    public static String generate(Classifier classifier) {
        if (classifier.getTemplateBindings().isEmpty()) {
            return AliasResolver.getRawName(classifier);
        }
        TemplateBinding binding = classifier.getTemplateBindings().get(0);
        Object template = binding.getSignature() == null ? null : binding.getSignature().getTemplate();
        return AliasResolver.resolveName(template) + getSuffix(classifier);
    }

    /**
     * Whether the classifier would become anonymous under the name while it is an actual of its
     * own binding.
     */
    public static boolean isSelfAnonymousBinding(Classifier classifier, String name) {
        if (name != null && !name.isEmpty()) {
            return false;
        }
        for (TemplateBinding binding : classifier.getTemplateBindings()) {
            for (TemplateParameterSubstitution substitution : binding.getParameterSubstitutions()) {
                if (substitution.getActual() == classifier) {
                    return true;
                }
            }
        }
        return false;
    }
}
