package validation;

import java.util.Objects;

import org.eclipse.uml2.uml.MultiplicityElement;
import org.eclipse.uml2.uml.Type;

/**
 * A type together with the multiplicity it is used with, e.g. "int[0..*]".
 */
public class TypeWithMultiplicity {
    private final Type type;
    private final MultiplicityElement multiplicity;

    public TypeWithMultiplicity(Type type, MultiplicityElement multiplicity) {
        this.type = type;
        this.multiplicity = multiplicity;
    }

    public Type getType() {
        return type;
    }

    public MultiplicityElement getMultiplicity() {
        return multiplicity;
    }

    private String getMultiplicityText() {
        return multiplicity == null ? "" : MultiplicityUtil.getMultiplicity(multiplicity);
    }

    /** Equal when the types are the same and the multiplicities read the same. */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TypeWithMultiplicity)) {
            return false;
        }
        TypeWithMultiplicity other = (TypeWithMultiplicity) object;
        return type == other.type && getMultiplicityText().equals(other.getMultiplicityText());
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, getMultiplicityText());
    }

    @Override
    public String toString() {
        return format(type, "", getMultiplicityText());
    }

    /** Type name, then the name, then "[multiplicity]" when there is one; a null type adds nothing. */
    public static String format(Type type, String name, String multiplicity) {
        String typeName = type == null ? "" : Objects.toString(type.getName(), "");
        String bounds = multiplicity == null || multiplicity.isEmpty() ? "" : "[" + multiplicity + "]";
        return typeName + name + bounds;
    }

    /** The name with the characters that delimit a multiplicity ('[', ']') escaped by '\'. */
    public static String encode(String name) {
        return name.replace("\\", "\\\\").replace("[", "\\[").replace("]", "\\]");
    }
}
