/*
 * Builds text labels for UML properties in the layout visibility, stereotype, "/" marker, name, "
 * : type", " = default" and constraints, each written by a protected append step into one
 * StringBuilder. formatProperty turns parts on or off from ClassifierPresentation flags, while
 * getVisibilityText writes all of them with the raw name and no "/" marker. Most parts pass
 * through appendIfPresent and vanish with their separator when empty, but the type part is written
 * unconditionally. Multi-language support switches names and types to AliasResolver. Extra getters
 * produce a braced modifier list, the derived slash and the static keyword.
 */
package net.dalvavo.jmodel;

import validation.MultiplicityUtil;
import validation.AttributeFilters;
import validation.TypeWithMultiplicity;
import validation.ApplicationSettings;
import validation.AliasResolver;
import validation.FeatureAvailability;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.ValueSpecification;
import org.eclipse.uml2.uml.util.UMLUtil;

/**
 * Implement for Attribute.
 */
public class PropertyFormatter implements UmlPropertyFormatter {
    /**
     * Returns only whether the property is static.
     */
    @Override
    public boolean isDerived(Property property) {
        return property.isStatic();
    }

    /**
     * {visibility} {stereotype} /name : type = default {constraints}
     */
    @Override
    public String formatProperty(ClassifierPresentation presentation, Property property) {
        StringBuilder sb = new StringBuilder();
        if (presentation.isVisibilityKindVisible()) {
            appendVisibility(sb, property);
        }
        if (presentation.isStereotypeChangeable2()) {
            appendModifiers(sb, property);
        }
        // The derived marker has no presentation flag: a derived property always gets "/ " before
        // its display name.
        appendDerived(sb, property);
        appendDisplayName(sb, property);
        if (presentation.isAttributeTypeVisible()) {
            appendType(sb, property);
        }
        if (presentation.isAttributeInitValueVisible()) {
            appendDefaultValue(sb, property);
        }
        if (presentation.isConstraintChangeable2()) {
            appendConstraints(sb, property);
        }
        return sb.toString();
    }

    /**
     * "{visibility} {stereotype} name : type = default {constraints}"
     */
    @Override
    public String getVisibilityText(Property property) {
        StringBuilder sb = new StringBuilder();
        appendVisibility(sb, property);
        appendModifiers(sb, property);
        // No derived marker is written here, and type, default value and constraints are added
        // regardless of any presentation setting.
        appendName(sb, property);
        appendType(sb, property);
        appendDefaultValue(sb, property);
        appendConstraints(sb, property);
        return sb.toString();
    }

    protected void appendVisibility(final StringBuilder sb, Property property) {
        // getVisibilityText2 yields a symbol only for properties AttributeFilters treats as
        // attributes, so other properties get no visibility prefix or space.
        appendIfPresent(getVisibilityText2(property), s -> sb.append(s).append(" "));
    }

    protected void appendModifiers(final StringBuilder sb, Property property) {
        appendIfPresent(getStereotypeText(property), s -> sb.append(s).append(" "));
    }

    protected void appendDerived(final StringBuilder sb, Property property) {
        appendIfPresent(getTypeText(property), s -> sb.append(s).append(" "));
    }

    protected void appendDisplayName(final StringBuilder sb, Property property) {
        sb.append(getInitialValueText(property));
    }

    protected void appendName(final StringBuilder sb, Property property) {
        sb.append(getNameText(property));
    }

    protected void appendType(final StringBuilder sb, Property property) {
        // Not guarded by appendIfPresent, so an empty type text still leaves a trailing " : ",
        // e.g. "x : ".
        sb.append(" : ").append(getConstraintText(property));
    }

    protected void appendDefaultValue(final StringBuilder sb, Property property) {
        appendIfPresent(getDefaultValueText(property), s -> {
            sb.append(" = ");
            // Boolean.valueOf is true only for "true" ignoring case, and false for null. Otherwise
            // values up to 50 characters are kept, while a 60-character value becomes its first 10
            // characters plus "...", 13 characters in all.
            if (Boolean.valueOf(ApplicationSettings.MessageBundle
                    .getString("basic.attribute_long_initial_value_visibility"))
                    || s.length() <= 50) {
                sb.append(s);
            } else {
                sb.append(s.substring(0, 10) + "...");
            }
        });

    }

    protected void appendConstraints(final StringBuilder sb, Property property) {
        // Constraint text goes after a single space rather than " : ".
        appendIfPresent(getReadOnlyText(property), s -> sb.append(" ").append(s));
    }

    // UmlPropertyFormatter
    @Override
    public String getVisibilityText2(Property property) {
        if (AttributeFilters.isAttribute(property)) {
            return PresentationUtils.toVisibilitySymbol(property.getVisibility());
        }
        return "";
    }

    // UmlPropertyFormatter
    @Override
    public String getStereotypeText(Property property) {
        return PresentationUtils.getStereotypeText(property);
    }

    // UmlPropertyFormatter
    @Override
    public String getTypeText(Property property) {
        return property.isDerived() ? "/" : "";
    }

    // UmlPropertyFormatter
    @Override
    public String getInitialValueText(Property property) {
        return FeatureAvailability.isMultiLanguageAvailable() ? AliasResolver.resolveName(
                property) : getNameText(property);
    }

    // UmlPropertyFormatter
    @Override
    public String getNameText(Property property) {
        return Objects.toString(property.getName(), "");
    }

    // UmlPropertyFormatter
    @Override
    public String getConstraintText(Property property) {
        // Uses AliasResolver's typed name with multiplicity when multi-language support is on,
        // otherwise getMultiplicityText.
        return FeatureAvailability.isMultiLanguageAvailable() ? AliasResolver.formatTypedName(property.getType(),
                "",
                MultiplicityUtil.getMultiplicity(property)) : getMultiplicityText(property);
    }

    // UmlPropertyFormatter
    @Override
    public String getMultiplicityText(Property property) {
        // Attributes get type plus multiplicity; any other property gets only its type name, which
        // requires a non-null type.
        if (AttributeFilters.isAttribute(property)) {
            String m = MultiplicityUtil.getMultiplicity(property);
            return TypeWithMultiplicity.format(property.getType(), "", m);
        }
        return Objects.toString(property.getType().getName(), "");
    }

    // UmlPropertyFormatter
    @Override
    public String getDefaultValueText(Property property) {
        // Both a missing default value and a null string value render as "", so appendDefaultValue
        // then writes nothing.
        ValueSpecification vs = property.getDefaultValue();
        if (vs != null) {
            return Objects.toString(vs.stringValue(), "");
        }
        return "";
    }

    // UmlPropertyFormatter
    @Override
    public String getReadOnlyText(Property property) {
        // Constraints are looked up on the owning association when there is one, else on the owner
        // cast to Namespace, keeping only rules whose constrained elements include this property.
        Namespace n = property.getAssociation() != null ? property.getAssociation()
                : (Namespace) property.getOwner();
        return PresentationUtils.formatConstraints(n.getOwnedRules().stream()
                .filter(c -> c.getConstrainedElements().contains(property))
                .collect(Collectors.toList()));
    }

    protected void appendIfPresent(String s, Consumer<String> consumer) {
        appendIf(s, str -> !UMLUtil.isEmpty(str), consumer);
    }

    protected void appendIf(String s, Predicate<String> predicate, Consumer<String> consumer) {
        if (predicate.test(s)) {
            consumer.accept(s);
        }
    }

    @Override
    public boolean isShown(Property property) {
        return AttributeFilters.isAttribute(property);
    }

    @Override
    public String getPropertyStringText(Property property) {
        // The empty value makes a property with no modifiers give "" instead of "{}"; a read-only,
        // ordered, multivalued property gives "{readOnly, ordered}". ordered and nonunique are
        // reported only for multivalued properties.
        java.util.StringJoiner modifiers = new java.util.StringJoiner(", ", "{", "}").setEmptyValue("");
        if (property.isReadOnly()) {
            modifiers.add("readOnly");
        }
        if (property.isMultivalued() && property.isOrdered()) {
            modifiers.add("ordered");
        }
        if (property.isMultivalued() && !property.isUnique()) {
            modifiers.add("nonunique");
        }
        return modifiers.toString();
    }

    @Override
    public String getDerivedText(Property property) {
        return property.isDerived() ? "/" : "";
    }

    @Override
    public String getStaticText(Property property) {
        // Yields the keyword "static" for static properties and "" otherwise, with no trailing
        // space.
        return property.isStatic() ? "static" : "";
    }
}
