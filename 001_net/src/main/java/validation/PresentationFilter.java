/*
 * Decides for each presentation type whether a diagram presentation is accepted, answering a
 * Boolean through the switch dispatch inherited from PresentationSwitch. Each caseXxx override
 * forwards to a matching acceptXxx method, so a subclass changes the verdict for one type by
 * overriding only its accept method. Most listed types are accepted unconditionally, and the
 * generic Presentation case rejects. Connectors are accepted outright only on communication
 * diagrams and dependencies only on activity diagrams; in any other diagram they get whatever the
 * parent switch's case method returns, cast to Boolean.
 */
package validation;

import net.dalvavo.jmodel.ActivityEdgePresentation;
import net.dalvavo.jmodel.ActivityNodePresentation;
import net.dalvavo.jmodel.ActivityPartitionPresentation;
import net.dalvavo.jmodel.CombinedFragmentPresentation;
import net.dalvavo.jmodel.CommunicationMessagePresentation;
import net.dalvavo.jmodel.ConnectorPresentation;
import net.dalvavo.jmodel.DependencyPresentation;
import net.dalvavo.jmodel.InteractionUsePresentation;
import net.dalvavo.jmodel.NotePresentation;
import net.dalvavo.jmodel.ObjectPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.SequenceDestructionPresentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;
import net.dalvavo.jmodel.StateInvariantPresentation;
import net.dalvavo.jmodel.StateVertexPresentation;
import net.dalvavo.jmodel.TransitionPresentation;
import net.dalvavo.jmodel.UMLActivityDiagram;
import net.dalvavo.jmodel.UMLCommunicationDiagram;

public class PresentationFilter extends PresentationSwitch {

    /**
     * A shared instance; the class declares no fields of its own, so one instance can serve every
     * caller.
     */
    public static final PresentationFilter INSTANCE = new PresentationFilter();

    /**
     * The accept methods are public and return Boolean, so a subclass can override a single
     * verdict without touching the dispatch.
     */
    public Boolean acceptActivityEdge(ActivityEdgePresentation presentation) {
        return true;
    }

    public Boolean acceptActivityNode(ActivityNodePresentation presentation) {
        return true;
    }

    public Boolean acceptActivityPartition(
        ActivityPartitionPresentation presentation) {
        return true;
    }

    public Boolean acceptCombinedFragment(
        CombinedFragmentPresentation presentation) {
        return true;
    }

    public Boolean acceptCommunicationMessage(
        CommunicationMessagePresentation presentation) {
        return true;
    }

    public Boolean acceptConnector(ConnectorPresentation presentation) {
        // On a communication diagram a connector is accepted without consulting the parent switch.
        if (presentation.getDiagram() instanceof UMLCommunicationDiagram) {
            return true;
        }
        // This calls super on purpose: calling caseConnector on this object would route back into
        // acceptConnector and recurse without end. The parent result must be a Boolean or null, or
        // the cast throws ClassCastException.
        return (Boolean) super.caseConnector(presentation);
    }

    public Boolean acceptDependency(DependencyPresentation presentation) {
        // On an activity diagram a dependency is accepted outright.
        if (presentation.getDiagram() instanceof UMLActivityDiagram) {
            return true;
        }
        // This also uses super to avoid recursing through caseDependency, with the same Boolean
        // cast rule as for connectors.
        return (Boolean) super.caseDependency(presentation);
    }

    public Boolean acceptInteractionUse(InteractionUsePresentation presentation) {
        return true;
    }

    public Boolean acceptNote(NotePresentation presentation) {
        return true;
    }

    public Boolean acceptObject(ObjectPresentation presentation) {
        return true;
    }

    public Boolean acceptPresentation(Presentation presentation) {
        // This is the only verdict that is false by default, so any presentation that is decided
        // through casePresentation is filtered out.
        return false;
    }

    public Boolean acceptSequenceDestruction(
        SequenceDestructionPresentation presentation) {
        return true;
    }

    public Boolean acceptSequenceMessage(SequenceMessagePresentation presentation) {
        return true;
    }

    public Boolean acceptStateInvariant(StateInvariantPresentation presentation) {
        return true;
    }

    public Boolean acceptStateVertex(StateVertexPresentation presentation) {
        return true;
    }

    public Boolean acceptTransition(TransitionPresentation presentation) {
        return true;
    }

    @Override
    public Object caseActivityPartition(ActivityPartitionPresentation object) {
        // Each override below only routes the switch dispatch to the matching accept method, and
        // the declared Object result is that method's Boolean.
        return acceptActivityPartition(object);
    }

    @Override
    public Object caseActivityNode(ActivityNodePresentation object) {
        return acceptActivityNode(object);
    }

    @Override
    public Object caseActivityEdge(ActivityEdgePresentation object) {
        return acceptActivityEdge(object);
    }

    @Override
    public Object caseTransition(TransitionPresentation object) {
        return acceptTransition(object);
    }

    @Override
    public Object caseStateVertex(StateVertexPresentation object) {
        return acceptStateVertex(object);
    }

    @Override
    public Object caseStateInvariant(StateInvariantPresentation object) {
        return acceptStateInvariant(object);
    }

    @Override
    public Object caseSequenceMessage(SequenceMessagePresentation object) {
        return acceptSequenceMessage(object);
    }

    @Override
    public Object caseSequenceDestruction(SequenceDestructionPresentation object) {
        return acceptSequenceDestruction(object);
    }

    @Override
    public Object casePresentation(Presentation object) {
        // The generic Presentation case is routed here to acceptPresentation, which rejects by
        // default.
        return acceptPresentation(object);
    }

    @Override
    public Object caseObject(ObjectPresentation object) {
        return acceptObject(object);
    }

    @Override
    public Object caseNote(NotePresentation object) {
        return acceptNote(object);
    }

    @Override
    public Object caseInteractionUse(InteractionUsePresentation object) {
        return acceptInteractionUse(object);
    }

    @Override
    public Object caseDependency(DependencyPresentation object) {
        return acceptDependency(object);
    }

    @Override
    public Object caseConnector(ConnectorPresentation object) {
        return acceptConnector(object);
    }

    @Override
    public Object caseCommunicationMessage(CommunicationMessagePresentation object) {
        return acceptCommunicationMessage(object);
    }

    @Override
    public Object caseCombinedFragment(CombinedFragmentPresentation object) {
        return acceptCombinedFragment(object);
    }

}
