package validation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.ParameterableElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.TemplateBinding;
import org.eclipse.uml2.uml.TemplateParameterSubstitution;
import org.eclipse.uml2.uml.Type;

/**
 * Elements that must be owned by a package along with a type.
 */
public class PackageElementCollector {

    /**
     * The packageable elements the type refers to through its template bindings that have no
     * owner yet, such as anonymous bound classifiers used as actuals.
     */
    public static Collection<PackageableElement> collect(Type type) {
        List<PackageableElement> result = new ArrayList<>();
        if (type instanceof Classifier) {
            for (TemplateBinding binding : ((Classifier) type).getTemplateBindings()) {
                for (TemplateParameterSubstitution substitution : binding.getParameterSubstitutions()) {
                    ParameterableElement actual = substitution.getActual();
                    if (actual instanceof PackageableElement && actual.eContainer() == null && !result.contains(actual)) {
                        result.add((PackageableElement) actual);
                    }
                }
            }
        }
        return result;
    }

    /** The member end at the index; null without an association or such an end. */
    public static Property findMemberEnd(Association association, int index) {
        if (association == null || index < 0 || index >= association.getMemberEnds().size()) {
            return null;
        }
        return association.getMemberEnds().get(index);
    }
}
