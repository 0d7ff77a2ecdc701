package validation;

import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.AttributeOwner;
import org.eclipse.uml2.uml.Behavior;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;

/**
 * Kinds of properties, creation of attributes, and the rule that names are unique among the
 * members of one kind in an owner.
 */
public class AttributeFilters {

    /** A property owned by a classifier other than an association, and not a port. */
    public static boolean isAttribute(Property property) {
        Element owner = property.getOwner();
        return owner instanceof Classifier && !(owner instanceof Association) && !(property instanceof Port);
    }

    /** A qualifier of an association end. */
    public static boolean isQualifier(Property property) {
        return property.getAssociationEnd() != null;
    }

    /** An attribute the user declared, not one that stands for an association end. */
    public static boolean isUserDefined(Property property) {
        return isAttribute(property) && property.getAssociation() == null;
    }

    public static Property createAttribute(Type type, Classifier owner, AggregationKind aggregation, String name) {
        Property property = ((AttributeOwner) owner).createOwnedAttribute(name, type);
        property.setAggregation(aggregation);
        return property;
    }

    /**
     * Whether no other element of the same kind owned by the element's owner has the same name.
     * Kinds are: attributes, enumeration literals, behaviours, packages and other classifiers.
     * Anonymous bound classifiers are compared by their generated names; empty names are never
     * duplicates.
     */
    public static boolean isNameUnique(NamedElement element) {
        String name = nameOf(element);
        if (name.isEmpty() || element.getOwner() == null) {
            return true;
        }
        for (Element sibling : element.getOwner().getOwnedElements()) {
            if (sibling != element && sameKind(element, sibling) && name.equals(nameOf((NamedElement) sibling))) {
                return false;
            }
        }
        return true;
    }

    private static String nameOf(NamedElement element) {
        if (element instanceof Classifier && TypeMatcher.matches((Classifier) element)) {
            return SuffixGenerator.generate((Classifier) element);
        }
        return element.getName() == null ? "" : element.getName();
    }

    private static boolean sameKind(NamedElement element, Element other) {
        if (element instanceof Property) {
            return other instanceof Property;
        }
        if (element instanceof EnumerationLiteral) {
            return other instanceof EnumerationLiteral;
        }
        if (element instanceof Behavior) {
            return other instanceof Behavior;
        }
        if (element instanceof org.eclipse.uml2.uml.Package) {
            return other instanceof org.eclipse.uml2.uml.Package;
        }
        if (element instanceof Classifier) {
            return other instanceof Classifier && !(other instanceof Behavior);
        }
        return other.eClass() == element.eClass();
    }
}
