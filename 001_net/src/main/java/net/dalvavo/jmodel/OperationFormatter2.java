/*
 * Builds one-line text labels for UML operations from visibility, stereotype, name, parameter
 * list, signature and constraint text, each added to a shared StringBuilder by a small protected
 * append step. formatOperation turns each part on or off from ClassifierPresentation flags, while
 * getVisibility emits every part using the raw name, parameter names and the signature text.
 * Optional parts go through appendIfPresent, so null or empty text adds neither the part nor its
 * separator. The nested ParameterFormatter joins the non-return parameters with commas. When
 * FeatureAvailability reports multi-language support, names and types come from AliasResolver
 * instead of raw model values.
 */
package net.dalvavo.jmodel;

import validation.MultiplicityUtil;
import validation.TypeWithMultiplicity;
import validation.AliasResolver;
import validation.FeatureAvailability;

import com.google.common.collect.Iterables;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.uml2.uml.util.UMLUtil;

/**
 * Implement for Operation.
 */
public class OperationFormatter2 implements OperationFormatter {
    /**
     * Returns only whether the operation is static; no presentation setting affects the answer.
     */
    @Override
    public boolean isVisible(Operation operation) {
        return operation.isStatic();
    }

    /**
     * {visibility}(stereotype)name(parameters)return {constraints}
     */
    @Override
    public String formatOperation(ClassifierPresentation presentation, Operation operation) {
        // The append order fixes the label layout, and the parentheses are added unconditionally,
        // so a label with hidden parameters still reads like "name()".
        StringBuilder sb = new StringBuilder();
        if (presentation.isVisibilityKindVisible()) {
            appendVisibility(sb, operation);
        }
        if (presentation.isStereotypeChangeable()) {
            appendModifiers(sb, operation);
        }
        appendDisplayName(sb, operation);
        sb.append('(');
        if (presentation.isParameterVisible()) {
            // The type flag comes from isParameterTypeVisible and the direction flag from
            // isNameChangeable, so direction literals such as "in" appear only when the latter is
            // true.
            appendParameters(sb, operation, new ParameterFormatter(presentation.isParameterTypeVisible(), presentation
                    .isNameChangeable()));
        }
        sb.append(')');
        // The return part is " : " plus getNameText, which is the signature text or, with
        // multi-language support, the signature with names.
        if (presentation.isReturnTypeVisible()) {
            appendReturnType(sb, operation);
        }
        if (presentation.isConstraintChangeable()) {
            appendConstraints(sb, operation);
        }
        return sb.toString();
    }

    /**
     * Returns labels in {visibility}[{modifiers}]name([parameter names]) {type} {constraints}".
     */
    @Override
    public String getVisibility(Operation operation) {
        // Unlike formatOperation, no presentation flag is checked here: it uses getPropertyText
        // (never an alias), parameter names with their typed multiplicity, the plain signature
        // from getSignatureText, and constraints.
        StringBuilder sb = new StringBuilder();
        appendVisibility(sb, operation);
        appendModifiers(sb, operation);
        appendName(sb, operation);
        sb.append('(');
        appendParameterNames(sb, operation, new ParameterFormatter(true, false));
        sb.append(')');
        appendType(sb, operation);
        appendConstraints(sb, operation);
        return sb.toString();
    }

    /**
     * getStereotypeText yields the visibility symbol; a trailing space separates it from the next
     * part, and nothing is written when the symbol is empty.
     */
    protected void appendVisibility(final StringBuilder sb, Operation operation) {
        appendIfPresent(getStereotypeText(operation), s -> sb.append(s).append(' '));
    }

    /**
     * getParameterText supplies the stereotype text from PresentationUtils, added with a trailing
     * space only when non-empty.
     */
    protected void appendModifiers(final StringBuilder sb, Operation operation) {
        appendIfPresent(getParameterText(operation), s -> sb.append(s).append(' '));
    }

    /**
     * Appended without a presence check; the non-alias path cannot yield null because
     * getPropertyText maps a null name to "".
     */
    protected void appendDisplayName(final StringBuilder sb, Operation operation) {
        sb.append(getReturnText(operation));
    }

    protected void appendName(final StringBuilder sb, Operation operation) {
        sb.append(getPropertyText(operation));
    }

    /**
     * Parameters whose direction is RETURN are filtered out, so a return value shows only through
     * the signature text; each parameter's direction must be non-null for the equals call.
     */
    protected void appendParameters(final StringBuilder sb, Operation operation, ParameterFormatter parameterFormatter) {
        sb.append(parameterFormatter.joinParameters(Iterables.filter(operation.getOwnedParameters(),
                p -> !p.getDirection().equals(ParameterDirectionKind.RETURN_LITERAL))));
    }

    protected void appendParameterNames(final StringBuilder sb, Operation operation,
            ParameterFormatter parameterFormatter) {
        sb.append(parameterFormatter.joinParameterNames(Iterables.filter(operation.getOwnedParameters(),
                p -> !p.getDirection().equals(ParameterDirectionKind.RETURN_LITERAL))));
    }

    protected void appendReturnType(final StringBuilder sb, Operation operation) {
        appendIfPresent(getNameText(operation), s -> sb.append(" : ").append(s));
    }

    protected void appendType(final StringBuilder sb, Operation operation) {
        appendIfPresent(getSignatureText(operation), s -> sb.append(" : ").append(s));
    }

    protected void appendConstraints(final StringBuilder sb, Operation operation) {
        appendIfPresent(getConstraintText(operation), s -> sb.append(" : ").append(s));
    }

    // OperationFormatter
    @Override
    public String getStereotypeText(Operation operation) {
        return PresentationUtils.toVisibilitySymbol(operation.getVisibility());
    }

    // OperationFormatter
    @Override
    public String getParameterText(Operation operation) {
        return PresentationUtils.getStereotypeText(operation);
    }

    // OperationFormatter
    @Override
    public String getReturnText(Operation operation) {
        // Picks the alias-resolved name when multi-language support is on, otherwise the raw name
        // with null mapped to "".
        return FeatureAvailability.isMultiLanguageAvailable() ? AliasResolver.resolveName(
                operation) : getPropertyText(operation);
    }

    // OperationFormatter
    @Override
    public String getPropertyText(Operation operation) {
        return Objects.toString(operation.getName(), "");
    }

    @Override
    public String getNameText(Operation operation) {
        // Chooses between the named signature and the plain signature by the same multi-language
        // switch used for names.
        return FeatureAvailability.isMultiLanguageAvailable() ? ClassifierUtils.getOperationSignatureWithNames(
                operation) : getSignatureText(operation);
    }

    // OperationFormatter
    @Override
    public String getSignatureText(Operation operation) {
        return ClassifierUtils.getOperationSignature(operation);
    }

    // OperationFormatter
    @Override
    public String getConstraintText(Operation operation) {
        return PresentationUtils.formatConstraints(operation.getOwnedRules());
    }

    // OperationFormatter
    @Override
    public String getDefaultText(Operation operation) {
        // joinParameterNames consults only withType, so the result is the comma-joined names with
        // their typed multiplicity, e.g. "a : Integer, b : String", and no directions.
        StringBuilder sb = new StringBuilder();
        appendParameterNames(sb, operation, new ParameterFormatter(true, true));
        return sb.toString();
    }

    /**
     * Treats null and "" alike as absent, so the consumer, which usually writes a separator too,
     * runs only for real text.
     */
    protected void appendIfPresent(String s, Consumer<String> consumer) {
        appendIf(s, str -> !UMLUtil.isEmpty(str), consumer);
    }

    protected void appendIf(String s, Predicate<String> predicate, Consumer<String> consumer) {
        if (predicate.test(s)) {
            consumer.accept(s);
        }
    }

    /**
     * A non-static inner class so its formatting methods can reuse the enclosing appendIfPresent;
     * the two flags are fixed when it is created.
     */
    protected class ParameterFormatter {
        final boolean withType;
        final boolean withDirection;

        public ParameterFormatter(boolean withType, boolean withDirection) {
            this.withType = withType;
            this.withDirection = withDirection;
        }

        public String joinParameters(Iterable<Parameter> parameters) {
            final StringBuilder sb = new StringBuilder();
            for (Parameter parameter : parameters) {
                // The separator is decided by whether the builder is still empty, so a first
                // parameter that renders as "" gets no comma before the next one, and no
                // parameters yields "".
                if (!sb.isEmpty()) {
                    sb.append(", ");
                }
                sb.append(formatParameter(parameter));
            }
            return sb.toString();
        }

        public String joinParameterNames(Iterable<Parameter> parameters) {
            final StringBuilder sb = new StringBuilder();
            for (Parameter parameter : parameters) {
                if (!sb.isEmpty()) {
                    sb.append(", ");
                }
                sb.append(formatParameterName(parameter));
            }
            return sb.toString();
        }

        /**
         * Produces text like "inout x : Integer": an optional direction literal with a space, the
         * display name, then " : " and the type only when withType is set and the type text is
         * present.
         */
        public String formatParameter(Parameter parameter) {
            StringBuilder sb = new StringBuilder();
            if (withDirection) {
                appendIfPresent(getDirection(parameter), s -> sb.append(s).append(' '));
            }
            sb.append(getDisplayName(parameter));
            if (withType) {
                appendIfPresent(getTypeDisplay(parameter), s -> sb.append(" : ").append(s));
            }
            return sb.toString();
        }

        /**
         * Uses the raw name and getTypeText, bypassing AliasResolver even when multi-language
         * support is on.
         */
        public String formatParameterName(Parameter parameter) {
            StringBuilder sb = new StringBuilder();
            sb.append(getName(parameter));
            if (withType) {
                appendIfPresent(getTypeText(parameter), s -> sb.append(" : ").append(s));
            }
            return sb.toString();
        }

        public String getTypeDisplay(Parameter parameter) {
            // With multi-language support the type is formatted by AliasResolver from the type, an
            // empty string and the multiplicity; otherwise the same inputs go through getTypeText.
            return FeatureAvailability.isMultiLanguageAvailable() ? AliasResolver.formatTypedName(parameter.getType(),
                    "",
                    MultiplicityUtil.getMultiplicity(parameter)) : getTypeText(parameter);
        }

        public String getTypeText(Parameter parameter) {
            String m = MultiplicityUtil.getMultiplicity(parameter);
            return TypeWithMultiplicity.format(parameter.getType(), "", m);
        }

        public String getDisplayName(Parameter parameter) {
            return FeatureAvailability.isMultiLanguageAvailable() ? AliasResolver.resolveName(
                    parameter) : getName(parameter);
        }

        public String getName(Parameter parameter) {
            return Objects.toString(parameter.getName(), "");
        }

        public String getDirection(Parameter parameter) {
            // The enum literal string, such as "in", "out", "inout" or "return", is what
            // formatParameter prints before the name.
            return parameter.getDirection().getLiteral();
        }
    }
}
