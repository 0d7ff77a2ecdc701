/*
 * Builds the text that diagrams show for model elements. It covers stereotype names in guillemets,
 * tagged values, and the labels of transitions, opaque behaviours, actions and interaction uses.
 * Element names go through AliasResolver. Values are flattened by valueToString. getText
 * dispatches on the element's type and recurses for a transition's effect. Elements of any other
 * kind fall back to LabelProvider.
 */
package validation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Behavior;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.Extension;
import org.eclipse.uml2.uml.InteractionUse;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.OpaqueAction;
import org.eclipse.uml2.uml.OpaqueBehavior;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Slot;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.Transition;
import org.eclipse.uml2.uml.Trigger;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * Texts of stereotypes, tagged values and behaviours as shown on diagrams.
 */
public class TextUtil {

    /** A tagged value: a property of a stereotype applied to an element. */
    public static class TaggedValueText {
        private final Stereotype stereotype;
        private final Property property;

        public TaggedValueText(Stereotype stereotype, Property property) {
            this.stereotype = stereotype;
            this.property = property;
        }

        public Stereotype getStereotype() {
            return stereotype;
        }

        public Property getProperty() {
            return property;
        }
    }

    /** "«name»". */
    public static String formatStereotype(String name) {
        // Wraps the name in the guillemet characters U+00AB and U+00BB.
        return "\u00ab" + name + "\u00bb";
    }

    public static EList<Stereotype> getAppliedStereotypes(Object element) {
        if (element instanceof Element) {
            return ((Element) element).getAppliedStereotypes();
        }
        // A non-Element, including null, gives an empty list, so the callers below never need a
        // null check.
        return ECollections.emptyEList();
    }

    /** The names of the stereotypes applied to the element. */
    public static List<String> getStereotypes(Object element) {
        return getAppliedStereotypes(element).stream().map(NamedElement::getName).collect(Collectors.toList());
    }

    /** The first stereotype applied to the element, or null. */
    public static Stereotype getStereotype(Object element) {
        EList<Stereotype> stereotypes = getAppliedStereotypes(element);
        return stereotypes.isEmpty() ? null : stereotypes.get(0);
    }

    /** The name of the first stereotype applied to the element, or null. */
    public static String getStereotypeKey(Object element) {
        Stereotype stereotype = getStereotype(element);
        return stereotype == null ? null : stereotype.getName();
    }

    /** One entry per attribute of each applied stereotype, leaving out the extension ends. */
    public static List<TaggedValueText> getTaggedValueTexts(Element element) {
        List<TaggedValueText> texts = new ArrayList<>();
        for (Stereotype stereotype : element.getAppliedStereotypes()) {
            for (Property property : stereotype.getAllAttributes()) {
                // Attributes that are ends of an Extension link the stereotype to its extended
                // metaclass; they are not tagged values the user sets.
                if (!(property.getAssociation() instanceof Extension)) {
                    texts.add(new TaggedValueText(stereotype, property));
                }
            }
        }
        return texts;
    }

    /** Null, an empty string and an empty collection count as empty. */
    public static boolean isEmptyValue(Object value) {
        // An empty EList also counts here, because it is a Collection.
        return value == null || "".equals(value) || (value instanceof Collection && ((Collection<?>) value).isEmpty());
    }

    /** A collection or slot gives its values joined by ","; a named element its name. */
    public static String valueToString(Object value) {
        if (value == null) {
            return "";
        }
        // Nested collections are flattened with the same separator: a list holding "a" and a list
        // of "b" and "c" gives "a,b,c".
        if (value instanceof Collection) {
            return ((Collection<?>) value).stream().map(TextUtil::valueToString).collect(Collectors.joining(","));
        }
        // A slot's values form a list, so they go through the collection branch above.
        if (value instanceof Slot) {
            return valueToString(((Slot) value).getValues());
        }
        if (value instanceof ValueSpecification) {
            return ((ValueSpecification) value).stringValue();
        }
        if (value instanceof EnumerationLiteral || value instanceof NamedElement) {
            return AliasResolver.resolveName(value);
        }
        return value.toString();
    }

    /**
     * The text shown for an element: a transition "trigger[guard]/effect", an opaque behaviour or
     * action its body, an interaction use "name(arguments)", any other element its label.
     */
    public static String getText(Object element) {
        if (element instanceof Transition) {
            Transition transition = (Transition) element;
            StringBuilder text = new StringBuilder();
            List<String> triggers = new ArrayList<>();
            for (Trigger trigger : transition.getTriggers()) {
                // A trigger with no event shows its own name.
                triggers.add(trigger.getEvent() != null ? AliasResolver.resolveName(trigger.getEvent()) : AliasResolver.resolveName(trigger));
            }
            text.append(String.join(",", triggers));
            Constraint guard = transition.getGuard();
            // For example, trigger "tick", guard "x>0" and an opaque effect with body "n++" give
            // "tick[x>0]/n++". A guard with no specification adds nothing.
            if (guard != null && guard.getSpecification() != null) {
                text.append('[').append(guard.getSpecification().stringValue()).append(']');
            }
            if (transition.getEffect() != null) {
                // The effect is formatted recursively, so an opaque effect shows its body and any
                // other behaviour its name.
                text.append('/').append(getText(transition.getEffect()));
            }
            return text.toString();
        }
        // OpaqueBehavior is a Behavior, so it must be tested before the generic Behavior branch;
        // otherwise its body would be replaced by its name.
        if (element instanceof OpaqueBehavior) {
            return bodyText(((OpaqueBehavior) element).getBodies(), (NamedElement) element);
        }
        if (element instanceof OpaqueAction) {
            return bodyText(((OpaqueAction) element).getBodies(), (NamedElement) element);
        }
        if (element instanceof Behavior) {
            return AliasResolver.resolveName(element);
        }
        if (element instanceof InteractionUse) {
            InteractionUse use = (InteractionUse) element;
            // A use that refers to no interaction shows its own name.
            String name = use.getRefersTo() != null ? AliasResolver.resolveName(use.getRefersTo()) : AliasResolver.resolveName(use);
            if (use.getArguments().isEmpty()) {
                return name;
            }
            // For example, a use of "Login" with arguments "user" and "pwd" gives
            // "Login(user,pwd)".
            return name + "(" + valueToString(use.getArguments()) + ")";
        }
        return LabelProvider.getLabel(element);
    }

    private static String bodyText(List<String> bodies, NamedElement element) {
        // With no body the element's name is shown. Several bodies, for example one per language,
        // appear one per line.
        if (bodies.isEmpty()) {
            return AliasResolver.resolveName(element);
        }
        return String.join("\n", bodies);
    }
}
