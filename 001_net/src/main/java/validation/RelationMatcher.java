/*
 * Checks whether a UML relationship element agrees with the two ends of a binary relation
 * presentation, dispatching on the element's UML type through UMLSwitch. Each case compares the
 * model elements behind the presentation's source and target with the relationship's own ends, by
 * identity or list membership. Types without a case here match by default. doSwitch checks two
 * things before dispatching: a presentation lacking either end always matches, and a null element
 * is judged only by the note anchor rule.
 */
package validation;

import java.util.List;
import java.util.Objects;

import net.dalvavo.jmodel.AssociationPresentation;
import net.dalvavo.jmodel.BinaryRelationPresentation;
import net.dalvavo.jmodel.InstanceSpecificationLinkPresentation;
import net.dalvavo.jmodel.NoteAnchorPresentation;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.ConnectorEnd;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Extend;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Include;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.Usage;
import org.eclipse.uml2.uml.util.UMLSwitch;

public class RelationMatcher extends UMLSwitch<Boolean> {

    /**
     * The presentation is fixed at construction and is never null, so the cases can read its ends
     * directly once hasBothEnds has passed.
     */
    protected final BinaryRelationPresentation presentation;

    public RelationMatcher(BinaryRelationPresentation presentation) {
        this.presentation = Objects.requireNonNull(presentation, "presentation");
    }

    @Override
    public Boolean doSwitch(EObject element) {
        // A presentation with a missing end cannot be compared, so it is accepted without looking
        // at the element.
        if (!hasBothEnds()) {
            return true;
        } else if (element == null) {
            return matchNoteAnchor();
        }
        return super.doSwitch(element);
    }

    @Override
    public Boolean caseDependency(Dependency element) {
        // The presentation's source must be among the suppliers and its target among the clients;
        // an edge drawn in the other direction does not match.
        return element.getSuppliers().contains(presentation
                .getSourcePresentation().getModelElement())
                && element.getClients().contains(presentation
                .getTargetPresentation().getModelElement());
    }

    @Override
    public Boolean caseUsage(Usage element) {
        EObject target = presentation.getTargetPresentation().getModelElement();
        // A port at the client end stands for its type, so the client is compared through the
        // port's type.
        EObject client = target instanceof Port ? ((Port) target).getType() : target;
        EObject supplier = presentation.getSourcePresentation().getModelElement();
        return element.getSuppliers().contains(supplier) && element.getClients()
                .contains(client);
    }

    @Override
    public Boolean caseInterfaceRealization(InterfaceRealization element) {
        EObject target = presentation.getTargetPresentation().getModelElement();
        EObject implementing = target instanceof Port ? ((Port) target).getType() : target;
        EObject contract = presentation.getSourcePresentation().getModelElement();
        // Both ends are compared by identity; as with usage, a port target is replaced by its type
        // before the comparison.
        return element.getContract() == contract && element.getImplementingClassifier() == implementing;
    }

    @Override
    public Boolean caseGeneralization(Generalization element) {
        // The presentation's target is taken as the specific classifier and its source as the
        // general one.
        EObject specific = presentation.getTargetPresentation()
                .getModelElement();
        EObject general = presentation.getSourcePresentation()
                .getModelElement();
        return element.getSpecific() == specific
                && element.getGeneral() == general;
    }

    @Override
    public Boolean caseExtend(Extend element) {
        EObject s = presentation.getTargetPresentation().getModelElement();
        EObject c = presentation.getSourcePresentation().getModelElement();
        // The target must be the extension and the source the extended case.
        return element.getExtension() == s && element.getExtendedCase() == c;
    }

    @Override
    public Boolean caseInclude(Include element) {
        EObject s = presentation.getTargetPresentation().getModelElement();
        EObject c = presentation.getSourcePresentation().getModelElement();
        // The target must be the including case and the source the addition.
        return element.getIncludingCase() == s && element.getAddition() == c;
    }

    @Override
    public Boolean caseConnector(Connector element) {
        List<?> connectorEnds = element.getEnds();
        // With fewer than two ends there is no pair to compare, and this check also guards the
        // get(1) below against IndexOutOfBoundsException.
        if (connectorEnds.size() < 2) return false;
        EObject source = presentation.getSourcePresentation().getModelElement();
        // Lifelines are replaced by what they represent, because the ends are compared with the
        // roles of the connector ends.
        if (source instanceof Lifeline) {
            source = ((Lifeline) source).getRepresents();
        }
        EObject target = presentation.getTargetPresentation().getModelElement();
        if (target instanceof Lifeline) {
            target = ((Lifeline) target).getRepresents();
        }
        // The ends are crossed: end 1 must hold the presentation's source and end 0 its target.
        // For example, ends [A, B] match a presentation drawn from B to A. Only the first two ends
        // are examined.
        boolean sameEnds1 = ((ConnectorEnd) connectorEnds.get(1)).getRole() == source;
        boolean sameEnds2 = ((ConnectorEnd) connectorEnds.get(0)).getRole() == target;
        return sameEnds1 && sameEnds2;
    }

    @Override
    public Boolean caseAssociation(Association element) {
        if (presentation instanceof AssociationPresentation) {
            AssociationPresentation tmp = (AssociationPresentation) presentation;
            Property sourceEnd = tmp.getSourceEnd();
            Property targetEnd = tmp.getTargetEnd();
            // A missing property end gives a null type, which matches only a null model element on
            // that side.
            Type class1 = sourceEnd != null ? sourceEnd.getType() : null;
            Type class2 = targetEnd != null ? targetEnd.getType() : null;
            return class1 == presentation.getSourcePresentation().getModelElement()
                    && class2 == presentation.getTargetPresentation().getModelElement();
        }
        // The inherited case returns null, which makes the generated switch go on to the supertype
        // cases and then to defaultCase.
        return super.caseAssociation(element);
    }

    @Override
    public Boolean caseInstanceSpecification(InstanceSpecification element) {
        if (presentation instanceof InstanceSpecificationLinkPresentation) {
            // The instance specification is compared through the source and target instances that
            // SlotListUtil derives from it, by identity.
            InstanceSpecification source = SlotListUtil.getSourceInstance(element);
            InstanceSpecification target = SlotListUtil.getTargetInstance(element);
            return source == presentation.getSourcePresentation().getModelElement()
                    && target == presentation.getTargetPresentation().getModelElement();
        }
        return super.caseInstanceSpecification(element);
    }
    @Override
    public Boolean defaultCase(EObject element) {
        // Element types with no case here, and cases that return null, end up accepted.
        return true;
    }

    /**
     * Rejects only a note anchored to a property or operation when ElementReferenceFinder finds no
     * references for that element's owner and the presentation's target model element is not the
     * anchored element itself. Every other case matches, including presentations that are not note
     * anchors.
     */
    protected Boolean matchNoteAnchor() {
        if (presentation instanceof NoteAnchorPresentation) {
            Element target = ((NoteAnchorPresentation) presentation).getAnnotatedElement();
            if (target instanceof Property || target instanceof Operation) {
                if (!ElementReferenceFinder.findReferences(target.getOwner()).iterator().hasNext()) {
                    Object source =
                            presentation.getTargetPresentation().getModelElement();

                    if (source != target) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    protected boolean hasBothEnds() {
        // Only the presentation ends are checked here; the model elements behind them may still be
        // null.
        return presentation.getSourcePresentation() != null
                && presentation.getTargetPresentation() != null;
    }
}
