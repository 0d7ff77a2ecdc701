package validation;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Namespace;

/**
 * Constraints on model elements and their text.
 */
public class ConstraintUtil {

    /** The text of the constraint's specification; "" without one. */
    public static String getText(Constraint constraint) {
        if (constraint.getSpecification() == null) {
            return "";
        }
        String text = constraint.getSpecification().stringValue();
        return text == null ? "" : text;
    }

    /**
     * The constraints that constrain the element, owned by the element itself or by its owner.
     */
    public static EList<Constraint> getConstraints(Element element) {
        EList<Constraint> result = new BasicEList<>();
        collect(element, element, result);
        collect(element.getOwner(), element, result);
        return result;
    }

    private static void collect(Element owner, Element element, EList<Constraint> result) {
        if (owner instanceof Namespace) {
            for (Constraint rule : ((Namespace) owner).getOwnedRules()) {
                if (rule.getConstrainedElements().contains(element) && !result.contains(rule)) {
                    result.add(rule);
                }
            }
        }
    }
}
