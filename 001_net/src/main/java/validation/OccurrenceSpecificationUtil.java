package validation;

import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.OccurrenceSpecification;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Occurrences on lifelines.
 */
public class OccurrenceSpecificationUtil {

    /** A new occurrence in the lifeline's interaction, covering the lifeline. */
    public static OccurrenceSpecification createOccurrence(Lifeline lifeline) {
        OccurrenceSpecification occurrence = (OccurrenceSpecification) lifeline.getInteraction()
                .createFragment(null, UMLPackage.Literals.OCCURRENCE_SPECIFICATION);
        occurrence.getCovereds().add(lifeline);
        return occurrence;
    }
}
