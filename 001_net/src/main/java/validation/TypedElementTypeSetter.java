/*
 * Sets a typed element's type and, where it has one, its multiplicity from a TypeWithMultiplicity,
 * returning early when nothing would change. A null value clears the type. For a property with an
 * opposite end, it first deletes the related diagram presentations and moves the opposite end to
 * its new owner. Only after that is the new type set, mirrored onto an activity parameter node's
 * parameter, and the bounds copied. Last, elements collected from an editable type are added to
 * that type's nearest package.
 */
package validation;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.dalvavo.emf.common.ecore.EcoreHelper;
import net.dalvavo.jmodel.PartPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils2;

import org.eclipse.uml2.uml.ActivityParameterNode;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.AttributeOwner;
import org.eclipse.uml2.uml.MultiplicityElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.TypedElement;

public class TypedElementTypeSetter {

    public final static String unspecifiedLabel = "<<Unspecified>>";

    /**
     * Pairs the new type with the element's own multiplicity when it has one, and with null
     * otherwise.
     */
    public static void applyType(TypedElement typedElement, Type type) {
        applyTypeWithMultiplicity(
                typedElement,
                new TypeWithMultiplicity(type,
                        typedElement instanceof MultiplicityElement ? (MultiplicityElement) typedElement : null));
    }

    public static void applyTypeWithMultiplicity(
            TypedElement to,
            TypeWithMultiplicity typeWithMultiplicity) {
        // A null target fails at once with a NullPointerException whose message is "typedElement".
        Objects.requireNonNull(to, "typedElement");
        // clear the type
        if (typeWithMultiplicity == null) {
            to.setType(null);
            if (to instanceof ActivityParameterNode) {
                ((ActivityParameterNode) to).getParameter().setType(null);
            }
            return;
        }

        // Snapshot of the element's current type and multiplicity, used to detect a no-op change.
        final TypeWithMultiplicity oldTWM
                = new TypeWithMultiplicity(to.getType(), to instanceof MultiplicityElement ? (MultiplicityElement) to : null);
        final boolean equalsType = typeWithMultiplicity.equals(oldTWM);

        if (equalsType) {
            // if type is the same, the multiplicity
            // does not change
            return;
        }
        // Compares the type and the multiplicity separately with Objects.equals, so the method
        // also returns early when both parts are equal even though the combined equals reported a
        // difference.
        final boolean equalsTypeName = Objects.equals(typeWithMultiplicity.getType(), oldTWM.getType());
        final boolean equalsMultiplicityName
                = Objects.equals(typeWithMultiplicity.getMultiplicity(), oldTWM.getMultiplicity());
        if (equalsTypeName && equalsMultiplicityName) {
            // if type and multiplicity are same,
            // type do not change
            return;
        }

        // For a property with an opposite end, PartPresentations of that end are deleted first and
        // then every presentation of the association. After that the end is moved: a navigable end
        // goes into the new type's owned attributes when the type is an editable AttributeOwner,
        // and otherwise into the association's navigable owned ends. A non-navigable end goes into
        // the owned ends.
        if (to instanceof Property) {
            final Property p = (Property) to;
            final Property oldP = p.getOpposite();
            if (oldP != null) {
                final Association a = oldP.getAssociation();
                final List<Presentation> presentations = PresentationUtils2.getPresentations(oldP).stream()
                        .filter(PartPresentation.class::isInstance)
                        .collect(Collectors.toList());
                if (!presentations.isEmpty()) {
                    // 既存のPartPresentationを先に削除する
                    PresentationUtils2.deleteAll(presentations);
                }

                // 既存のエントリを削除してから追加しなおし
                PresentationUtils2.deleteAll(PresentationUtils2.getPresentations(a));

                if (oldP.isNavigable()) {
                    if (typeWithMultiplicity.getType() instanceof AttributeOwner
                            && !EcoreHelper.isReadOnly(typeWithMultiplicity.getType())) {
                        ((AttributeOwner) typeWithMultiplicity.getType()).getOwnedAttributes().add(oldP);
                    } else {
                        a.getNavigableOwnedEnds().add(oldP);
                    }
                } else {
                    a.getOwnedEnds().add(oldP);
                }
            }
        }
        if (to instanceof ActivityParameterNode) {
            ((ActivityParameterNode) to).getParameter().setType(typeWithMultiplicity.getType());
        }

        // The type is set only after the opposite end has been moved.
        to.setType(typeWithMultiplicity.getType());
        if (to instanceof MultiplicityElement) {
            final MultiplicityElement md = (MultiplicityElement) to;
            final MultiplicityElement ndm = typeWithMultiplicity.getMultiplicity();
            // Lower and upper bounds are taken from the new multiplicity; with no multiplicity
            // both bounds are cleared.
            if (ndm != null) {
                md.setLowerValue(ndm.getLowerValue());
                md.setUpperValue(ndm.getUpperValue());
            } else {
                // if not set, make null it.
                md.setLowerValue(null);
                // if not set, make null it.
                md.setUpperValue(null);
            }
        }

        // Read-only types are skipped, so nothing is added to a package that cannot be edited.
        if (typeWithMultiplicity != null && typeWithMultiplicity.getType() != null
                && !EcoreHelper.isReadOnly(typeWithMultiplicity.getType())) {
            typeWithMultiplicity.getType().getNearestPackage().getPackagedElements()
                    .addAll(PackageElementCollector.collect(typeWithMultiplicity.getType()));
        }
    }

}
