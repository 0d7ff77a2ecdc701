package validation;

import java.util.List;

import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.InstanceValue;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Slot;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * Instance specifications and their slots, in particular links: instances of associations.
 */
public class SlotListUtil {

    /** Whether the instance specification is a link, i.e. classified by an association. */
    public static boolean isLink(InstanceSpecification instance) {
        return getAssociation(instance) != null;
    }

    /** The first association classifying the instance specification, or null. */
    public static Association getAssociation(InstanceSpecification instance) {
        for (Classifier classifier : instance.getClassifiers()) {
            if (classifier instanceof Association) {
                return (Association) classifier;
            }
        }
        return null;
    }

    public static List<Slot> getSlots(InstanceSpecification instance) {
        return instance.getSlots();
    }

    /** Whether the slot holds a role of a link: it belongs to a link and is defined by an association end. */
    public static boolean hasLinkRole(Slot slot) {
        return slot.getOwningInstance() != null && isLink(slot.getOwningInstance())
                && slot.getDefiningFeature() instanceof Property
                && ((Property) slot.getDefiningFeature()).getAssociation() != null;
    }

    /** The instance at the first member end of the link's association. */
    public static InstanceSpecification getSourceInstance(InstanceSpecification link) {
        return getEndInstance(link, 0);
    }

    /** The instance at the second member end of the link's association. */
    public static InstanceSpecification getTargetInstance(InstanceSpecification link) {
        return getEndInstance(link, 1);
    }

    private static InstanceSpecification getEndInstance(InstanceSpecification link, int index) {
        Property end = PackageElementCollector.findMemberEnd(getAssociation(link), index);
        if (end == null) {
            return null;
        }
        for (Slot slot : link.getSlots()) {
            if (slot.getDefiningFeature() == end) {
                for (ValueSpecification value : slot.getValues()) {
                    if (value instanceof InstanceValue) {
                        return ((InstanceValue) value).getInstance();
                    }
                }
            }
        }
        return null;
    }
}
