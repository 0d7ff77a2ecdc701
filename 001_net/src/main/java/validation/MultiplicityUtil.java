package validation;

import org.eclipse.uml2.uml.MultiplicityElement;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * Multiplicity text such as "1", "0..*" or "1..3".
 */
public class MultiplicityUtil {

    /** The multiplicity of the element; "" when it has no bounds set. */
    public static String getMultiplicity(MultiplicityElement element) {
        return formatMultiplicity(element.getLowerValue(), element.getUpperValue());
    }

    /** "lower..upper", or one bound when the other is missing or both are equal. */
    public static String formatMultiplicity(ValueSpecification lower, ValueSpecification upper) {
        String lowerText = lower == null ? "" : lower.stringValue();
        String upperText = upper == null ? "" : upper.stringValue();
        if (lowerText.isEmpty() || lowerText.equals(upperText)) {
            return upperText;
        }
        if (upperText.isEmpty()) {
            return lowerText;
        }
        return lowerText + ".." + upperText;
    }
}
