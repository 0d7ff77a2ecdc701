package validation;

import com.google.common.collect.Iterables;

import net.dalvavo.project.Facet;
import net.dalvavo.project.ProjectUtil;

import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;

public class PartFactory {

    /**
     * Creates a new composite part attribute on the specified {@code classifier}
     * with the specified {@code type}.  The part's name is a unique name
     * derived from the part label, or none when the classifier is in no project facet.
     * 
     * @param classifier
     *   a classifier on which to create a new part attribute
     * @param type
     *   the part's type, or {@code null} for an anonymous part (whose type is
     *   the {@code classifier})
     * 
     * @return the new composite part
     */
    public static Property createCompositePart(Classifier classifier, Type type) {
        String name                 = uniqueLabel(classifier, "uml.part.label");
        // A null type makes the part typed by its own owning classifier.
        Type actualType             = (type == null) ? classifier : type;
        // Composite aggregation is what separates a part from an external part, which uses NONE.
        AggregationKind aggregation = AggregationKind.COMPOSITE_LITERAL;
        
        return AttributeFilters.createAttribute(actualType, classifier, aggregation, name);
    }

    /**
     * Creates a new external part (reference) attribute on the specified
     * {@code classifier} with the specified {@code type}.  The part's name
     * is a unique name derived from the external part label, or none when the
     * classifier is in no project facet.
     * 
     * @param classifier
     *   a classifier on which to create a new external part attribute
     * @param type
     *   the external part's type, or {@code null} for an anonymous part (whose
     *   type is the {@code classifier})
     * 
     * @return the new external part
     */
    public static Property createExternalPart(Classifier classifier, Type type) {
        // The external-part label key feeds uniqueName, so external parts are numbered apart from
        // parts.
        String name                 = uniqueLabel(classifier, "uml.externalpart.label");
        Type actualType             = (type == null) ? classifier : type;
        // No aggregation marks this as a reference rather than an owned part.
        AggregationKind aggregation = AggregationKind.NONE_LITERAL;
        
        return AttributeFilters.createAttribute(actualType, classifier, aggregation, name);
    }

    /**
     * Obtains a unique name derived from the specified {@code key} and
     * {@code classifier}.  Any existing attribute of the specified
     * {@code classifier} is consulted in determining the uniqueness of the name.
     * 
     * @param classifier
     *   the classifier for which to compute a unique name
     * @param key
     *   a label key, the resolution of which yields the plain name
     * 
     * @return a unique name of the specified {@code classifier}, or null when
     *   it is in no project facet
     */
    public static String uniqueLabel(Classifier classifier, String key) {
        Facet facet = ProjectUtil.getFacet(classifier);
        // The resolved label is the base name that uniqueName builds candidates from.
        String plain = DalvavoEnvironment.getResources().getString(key);
        
        // labels of existing attributes
        Iterable<String> labels = Iterables.transform(classifier.getAttributes(), attr -> ((NamedElement) attr).getName());
        
        // A candidate is accepted once no existing attribute has exactly that name. The comparison
        // is case-sensitive.
        return facet == null ? null : facet.uniqueName(key, plain, input -> !Iterables.any(labels, input::equals));
    }

}
