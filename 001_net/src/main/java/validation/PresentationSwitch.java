/*
 * Routes an EMF model object to a typed handler and returns that handler's result. The inherited
 * EMF Switch entry point looks up the object's class. When that class belongs to the package held
 * in jmo, it calls doSwitch with the classifier ID. doSwitch casts the object and walks a fixed
 * chain of caseXXX methods from the most specific type out to EModelElement, stopping at the first
 * non-null value, with defaultCase as the last step. Every handler here returns null, so a
 * subclass chooses what it handles by overriding handlers with a non-null result. The static jmo
 * field is shared by all instances and filled on first construction.
 */
package validation;

import java.util.Map;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.dd.di.Style;
import net.dalvavo.golf.model.IExObservable;
import net.dalvavo.golf.model.IExObserver;
import net.dalvavo.golf.model.IStyleMapOwner;
import net.dalvavo.golf.model.Presentation2;
import net.dalvavo.jmodel.AcceptEventActionPresentation;
import net.dalvavo.jmodel.AcceptTimeEventActionPresentation;
import net.dalvavo.jmodel.ActionPresentation;
import net.dalvavo.jmodel.ActivityEdgePresentation;
import net.dalvavo.jmodel.ActivityFinalNodePresentation;
import net.dalvavo.jmodel.ActivityNodePresentation;
import net.dalvavo.jmodel.ActivityParameterNodePresentation;
import net.dalvavo.jmodel.ActivityPartitionPresentation;
import net.dalvavo.jmodel.ArtifactPresentation;
import net.dalvavo.jmodel.AssociationClassAnchorPresentation;
import net.dalvavo.jmodel.AssociationClassPresentation;
import net.dalvavo.jmodel.AssociationPathPresentation;
import net.dalvavo.jmodel.AssociationPresentation;
import net.dalvavo.jmodel.AttributeConstraintChangeable;
import net.dalvavo.jmodel.AttributeStereotypeChangeable;
import net.dalvavo.jmodel.BinaryRelationNameDirectionPresentation;
import net.dalvavo.jmodel.BinaryRelationPresentation;
import net.dalvavo.jmodel.CallBehaviorActionPresentation;
import net.dalvavo.jmodel.CellPresentation;
import net.dalvavo.jmodel.ChoicePresentation;
import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.CombinedFragmentPresentation;
import net.dalvavo.jmodel.CommunicationMessagePresentation;
import net.dalvavo.jmodel.ComponentInstancePresentation;
import net.dalvavo.jmodel.ComponentPresentation;
import net.dalvavo.jmodel.CompositeJomtPresentation;
import net.dalvavo.jmodel.ConnectorPresentation;
import net.dalvavo.jmodel.ContainmentGroupPresentation;
import net.dalvavo.jmodel.ContainmentPresentation;
import net.dalvavo.jmodel.ControlFlowPresentation;
import net.dalvavo.jmodel.ControlNodePresentation;
import net.dalvavo.jmodel.DataTypePresentation;
import net.dalvavo.jmodel.DecisionNodePresentation;
import net.dalvavo.jmodel.DeepHistoryPresentation;
import net.dalvavo.jmodel.DependencyPresentation;
import net.dalvavo.jmodel.DurationConstraintPresentation;
import net.dalvavo.jmodel.EntryPointPresentation;
import net.dalvavo.jmodel.EnumerationPresentation;
import net.dalvavo.jmodel.ExecutableNodePresentation;
import net.dalvavo.jmodel.ExecutionSpecificationPresentation;
import net.dalvavo.jmodel.ExitPointPresentation;
import net.dalvavo.jmodel.ExtendPresentation;
import net.dalvavo.jmodel.FilledTransparentRectPresentation;
import net.dalvavo.jmodel.FinalStatePresentation;
import net.dalvavo.jmodel.FlowFinalNodePresentation;
import net.dalvavo.jmodel.ForkNodePresentation;
import net.dalvavo.jmodel.ForkPresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.GatePresentation;
import net.dalvavo.jmodel.GeneralizationGroupPresentation;
import net.dalvavo.jmodel.GeneralizationPresentation;
import net.dalvavo.jmodel.GroupPresentation;
import net.dalvavo.jmodel.HeaderCellPresentation;
import net.dalvavo.jmodel.ImagePresentation;
import net.dalvavo.jmodel.IncludePresentation;
import net.dalvavo.jmodel.InformationFlowPresentation;
import net.dalvavo.jmodel.InitialNodePresentation;
import net.dalvavo.jmodel.InitialStatePresentation;
import net.dalvavo.jmodel.InputPinPresentation;
import net.dalvavo.jmodel.InstancePresentation;
import net.dalvavo.jmodel.InstanceSpecificationLinkPresentation;
import net.dalvavo.jmodel.InstanceSpecificationPresentation;
import net.dalvavo.jmodel.InteractionFragmentPresentation;
import net.dalvavo.jmodel.InteractionUsePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JoinNodePresentation;
import net.dalvavo.jmodel.JoinPresentation;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.JunctionPointPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.LifelinePresentation;
import net.dalvavo.jmodel.LinePresentation;
import net.dalvavo.jmodel.MergeNodePresentation;
import net.dalvavo.jmodel.ModelPresentation;
import net.dalvavo.jmodel.NodeInstancePresentation;
import net.dalvavo.jmodel.NodePresentation;
import net.dalvavo.jmodel.NoteAnchorPresentation;
import net.dalvavo.jmodel.NotePresentation;
import net.dalvavo.jmodel.ObjectFlowPresentation;
import net.dalvavo.jmodel.ObjectNodePresentation;
import net.dalvavo.jmodel.ObjectPresentation;
import net.dalvavo.jmodel.OperationConstraintChangeable;
import net.dalvavo.jmodel.OperationStereotypeChangeable;
import net.dalvavo.jmodel.OutputPinPresentation;
import net.dalvavo.jmodel.PackagePresentation;
import net.dalvavo.jmodel.ParameterVisibilityChangeable;
import net.dalvavo.jmodel.PartPresentation;
import net.dalvavo.jmodel.PathPresentation;
import net.dalvavo.jmodel.PathVisibilityChangeable;
import net.dalvavo.jmodel.PinPresentation;
import net.dalvavo.jmodel.PolyLinePresentation;
import net.dalvavo.jmodel.PortPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationContainer;
import net.dalvavo.jmodel.PrimitiveTypePresentation;
import net.dalvavo.jmodel.PseudoStatePresentation;
import net.dalvavo.jmodel.QualifierBoxPresentation;
import net.dalvavo.jmodel.RealizationPresentation;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.ReturnTypeVisibilityChangeable;
import net.dalvavo.jmodel.ReturnValueVariableVisibilityChangeable;
import net.dalvavo.jmodel.ReturnValueVisibilityChangeable;
import net.dalvavo.jmodel.SendSignalActionPresentation;
import net.dalvavo.jmodel.SequenceDestructionPresentation;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;
import net.dalvavo.jmodel.ShallowHistoryPresentation;
import net.dalvavo.jmodel.StateInvariantPresentation;
import net.dalvavo.jmodel.StatePresentation;
import net.dalvavo.jmodel.StateVertexPresentation;
import net.dalvavo.jmodel.StyleMap;
import net.dalvavo.jmodel.SubmachineStatePresentation;
import net.dalvavo.jmodel.SwimlaneIndependable;
import net.dalvavo.jmodel.TableRowPresentation;
import net.dalvavo.jmodel.TemplateBindingPresentation;
import net.dalvavo.jmodel.TextPresentation;
import net.dalvavo.jmodel.TimeConstraintPresentation;
import net.dalvavo.jmodel.TotalHeaderCellPresentation;
import net.dalvavo.jmodel.TransitionPresentation;
import net.dalvavo.jmodel.UMLActivityDiagram;
import net.dalvavo.jmodel.UMLClassDiagram;
import net.dalvavo.jmodel.UMLCommunicationDiagram;
import net.dalvavo.jmodel.UMLCompositeStructureDiagram;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLDiagramWithAssociations;
import net.dalvavo.jmodel.UMLInteractionDiagram;
import net.dalvavo.jmodel.UMLObjectDiagram;
import net.dalvavo.jmodel.UMLPackageDiagram;
import net.dalvavo.jmodel.UMLSequenceDiagram;
import net.dalvavo.jmodel.UMLStateChartDiagram;
import net.dalvavo.jmodel.UMLStructureDiagram;
import net.dalvavo.jmodel.UMLUseCaseDiagram;
import net.dalvavo.jmodel.UsagePresentation;
import net.dalvavo.jmodel.UseCasePresentation;
import net.dalvavo.jmodel.ValueCellPresentation;

import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each
 * class of the model, starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see net.dalvavo.jmodel.JmodelPackage
 */
public class PresentationSwitch<T> extends Switch<T> {
    /**
     * The model package
     */
    protected static JmodelPackage jmo;

    /**
     * Creates an instance of the switch.
     */
    public PresentationSwitch() {
        // The package singleton is stored once in the static field on the first construction and
        // reused by every later instance, so all switches compare against the same JmodelPackage
        // object in isSwitchFor; constructing a switch is therefore a precondition for isSwitchFor
        // to recognise the package.
        if (jmo == null) {
            jmo = JmodelPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     * @param ePackage the package in question.
     * @return whether this is a switch for the given package.
     */
    protected boolean isSwitchFor(EPackage ePackage) {
        // Identity comparison against the cached package decides whether the inherited dispatch
        // may use this class's classifier IDs. For an object from any other package, EMF's Switch
        // retries with the first supertype of its class and ends in defaultCase once no supertype
        // is left.
        return ePackage == jmo;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     */
    protected T doSwitch(int classifierID, EObject theEObject) {
        // Each case casts the object to the type bound to that ID, then asks handlers from the
        // most specific type outward. The order inside each chain is the precedence a subclass
        // relies on, so reordering calls changes which override wins. Example: with only casePath
        // overridden, an ExtendPresentation at ID 41 returns from casePath after caseExtend and
        // caseBinaryRelation have yielded null.
        switch (classifierID) {
            // An AcceptEventActionPresentation is tried as itself, then as an executable node and
            // an activity node, then as a container and a label, then through the rectangle and
            // shape levels down to EModelElement. A handler for caseExecutableNode therefore also
            // covers this type unless caseAcceptEventAction answers first.
            case 0: {
                AcceptEventActionPresentation acceptEventActionPresentation = (AcceptEventActionPresentation)theEObject;
                T result = caseAcceptEventAction(acceptEventActionPresentation);
                if (result == null) result = caseExecutableNode(acceptEventActionPresentation);
                if (result == null) result = caseActivityNode(acceptEventActionPresentation);
                if (result == null) result = casePresentationContainer(acceptEventActionPresentation);
                if (result == null) result = caseLabel(acceptEventActionPresentation);
                if (result == null) result = caseRect(acceptEventActionPresentation);
                if (result == null) result = caseJomt(acceptEventActionPresentation);
                if (result == null) result = caseShape(acceptEventActionPresentation);
                if (result == null) result = casePresentation(acceptEventActionPresentation);
                if (result == null) result = caseDiagramElement(acceptEventActionPresentation);
                if (result == null) result = casePresentation2(acceptEventActionPresentation);
                if (result == null) result = caseIExObserver(acceptEventActionPresentation);
                if (result == null) result = caseIStyleMapOwner(acceptEventActionPresentation);
                if (result == null) result = caseIExObservable(acceptEventActionPresentation);
                if (result == null) result = caseEModelElement(acceptEventActionPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Same chain as ID 0 except for the first handler, caseAcceptTimeEventAction. An
            // override of caseAcceptEventAction is never reached for this type, because that
            // method is not part of this chain.
            case 1: {
                AcceptTimeEventActionPresentation acceptTimeEventActionPresentation = (AcceptTimeEventActionPresentation)theEObject;
                T result = caseAcceptTimeEventAction(acceptTimeEventActionPresentation);
                if (result == null) result = caseExecutableNode(acceptTimeEventActionPresentation);
                if (result == null) result = caseActivityNode(acceptTimeEventActionPresentation);
                if (result == null) result = casePresentationContainer(acceptTimeEventActionPresentation);
                if (result == null) result = caseLabel(acceptTimeEventActionPresentation);
                if (result == null) result = caseRect(acceptTimeEventActionPresentation);
                if (result == null) result = caseJomt(acceptTimeEventActionPresentation);
                if (result == null) result = caseShape(acceptTimeEventActionPresentation);
                if (result == null) result = casePresentation(acceptTimeEventActionPresentation);
                if (result == null) result = caseDiagramElement(acceptTimeEventActionPresentation);
                if (result == null) result = casePresentation2(acceptTimeEventActionPresentation);
                if (result == null) result = caseIExObserver(acceptTimeEventActionPresentation);
                if (result == null) result = caseIStyleMapOwner(acceptTimeEventActionPresentation);
                if (result == null) result = caseIExObservable(acceptTimeEventActionPresentation);
                if (result == null) result = caseEModelElement(acceptTimeEventActionPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ActionPresentation follows the executable-node chain with caseAction in front. This
            // is the only ID that calls caseAction, so overriding it does not capture the action
            // kinds at IDs 0, 1, 17 and 100.
            case 2: {
                ActionPresentation actionPresentation = (ActionPresentation)theEObject;
                T result = caseAction(actionPresentation);
                if (result == null) result = caseExecutableNode(actionPresentation);
                if (result == null) result = caseActivityNode(actionPresentation);
                if (result == null) result = casePresentationContainer(actionPresentation);
                if (result == null) result = caseLabel(actionPresentation);
                if (result == null) result = caseRect(actionPresentation);
                if (result == null) result = caseJomt(actionPresentation);
                if (result == null) result = caseShape(actionPresentation);
                if (result == null) result = casePresentation(actionPresentation);
                if (result == null) result = caseDiagramElement(actionPresentation);
                if (result == null) result = casePresentation2(actionPresentation);
                if (result == null) result = caseIExObserver(actionPresentation);
                if (result == null) result = caseIStyleMapOwner(actionPresentation);
                if (result == null) result = caseIExObservable(actionPresentation);
                if (result == null) result = caseEModelElement(actionPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // An ActivityEdgePresentation goes through caseBinaryRelation and casePath, then
            // caseJomt and caseEdge, before the common presentation levels. caseEdge sits after
            // caseJomt, so a non-null caseJomt override shadows the Edge handler for activity
            // edges.
            case 3: {
                ActivityEdgePresentation activityEdgePresentation = (ActivityEdgePresentation)theEObject;
                T result = caseActivityEdge(activityEdgePresentation);
                if (result == null) result = caseBinaryRelation(activityEdgePresentation);
                if (result == null) result = casePath(activityEdgePresentation);
                if (result == null) result = caseJomt(activityEdgePresentation);
                if (result == null) result = caseEdge(activityEdgePresentation);
                if (result == null) result = casePresentation(activityEdgePresentation);
                if (result == null) result = caseDiagramElement(activityEdgePresentation);
                if (result == null) result = casePresentation2(activityEdgePresentation);
                if (result == null) result = caseIExObserver(activityEdgePresentation);
                if (result == null) result = caseIStyleMapOwner(activityEdgePresentation);
                if (result == null) result = caseIExObservable(activityEdgePresentation);
                if (result == null) result = caseEModelElement(activityEdgePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ActivityFinalNodePresentation goes through caseControlNode and caseActivityNode,
            // then straight to caseLabel. Unlike the action IDs there is no
            // casePresentationContainer step, so a container override never sees this type.
            case 4: {
                ActivityFinalNodePresentation activityFinalNodePresentation = (ActivityFinalNodePresentation)theEObject;
                T result = caseActivityFinalNode(activityFinalNodePresentation);
                if (result == null) result = caseControlNode(activityFinalNodePresentation);
                if (result == null) result = caseActivityNode(activityFinalNodePresentation);
                if (result == null) result = caseLabel(activityFinalNodePresentation);
                if (result == null) result = caseRect(activityFinalNodePresentation);
                if (result == null) result = caseJomt(activityFinalNodePresentation);
                if (result == null) result = caseShape(activityFinalNodePresentation);
                if (result == null) result = casePresentation(activityFinalNodePresentation);
                if (result == null) result = caseDiagramElement(activityFinalNodePresentation);
                if (result == null) result = casePresentation2(activityFinalNodePresentation);
                if (result == null) result = caseIExObserver(activityFinalNodePresentation);
                if (result == null) result = caseIStyleMapOwner(activityFinalNodePresentation);
                if (result == null) result = caseIExObservable(activityFinalNodePresentation);
                if (result == null) result = caseEModelElement(activityFinalNodePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // For the base ActivityNodePresentation, the chain starts at caseActivityNode and
            // drops to caseLabel, caseRect and caseJomt. Other activity-node IDs, such as 0, 4, 32
            // and 77, also reach caseActivityNode, so an override there acts as their shared
            // fallback unless a more specific handler answers.
            case 5: {
                ActivityNodePresentation activityNodePresentation = (ActivityNodePresentation)theEObject;
                T result = caseActivityNode(activityNodePresentation);
                if (result == null) result = caseLabel(activityNodePresentation);
                if (result == null) result = caseRect(activityNodePresentation);
                if (result == null) result = caseJomt(activityNodePresentation);
                if (result == null) result = caseShape(activityNodePresentation);
                if (result == null) result = casePresentation(activityNodePresentation);
                if (result == null) result = caseDiagramElement(activityNodePresentation);
                if (result == null) result = casePresentation2(activityNodePresentation);
                if (result == null) result = caseIExObserver(activityNodePresentation);
                if (result == null) result = caseIStyleMapOwner(activityNodePresentation);
                if (result == null) result = caseIExObservable(activityNodePresentation);
                if (result == null) result = caseEModelElement(activityNodePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // This chain calls caseSwimlaneIndependable between caseObjectNode and
            // caseActivityNode. That mixin handler therefore takes precedence over the
            // activity-node and label handlers for ActivityParameterNodePresentation.
            case 6: {
                ActivityParameterNodePresentation activityParameterNodePresentation = (ActivityParameterNodePresentation)theEObject;
                T result = caseActivityParameterNode(activityParameterNodePresentation);
                if (result == null) result = caseObjectNode(activityParameterNodePresentation);
                if (result == null) result = caseSwimlaneIndependable(activityParameterNodePresentation);
                if (result == null) result = caseActivityNode(activityParameterNodePresentation);
                if (result == null) result = caseLabel(activityParameterNodePresentation);
                if (result == null) result = caseRect(activityParameterNodePresentation);
                if (result == null) result = caseJomt(activityParameterNodePresentation);
                if (result == null) result = caseShape(activityParameterNodePresentation);
                if (result == null) result = casePresentation(activityParameterNodePresentation);
                if (result == null) result = caseDiagramElement(activityParameterNodePresentation);
                if (result == null) result = casePresentation2(activityParameterNodePresentation);
                if (result == null) result = caseIExObserver(activityParameterNodePresentation);
                if (result == null) result = caseIStyleMapOwner(activityParameterNodePresentation);
                if (result == null) result = caseIExObservable(activityParameterNodePresentation);
                if (result == null) result = caseEModelElement(activityParameterNodePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ActivityPartitionPresentation skips every activity-node handler. It goes from
            // caseActivityPartition directly to caseLabel, caseRect and the shared shape levels,
            // so caseActivityNode overrides do not cover partitions.
            case 7: {
                ActivityPartitionPresentation activityPartitionPresentation = (ActivityPartitionPresentation)theEObject;
                T result = caseActivityPartition(activityPartitionPresentation);
                if (result == null) result = caseLabel(activityPartitionPresentation);
                if (result == null) result = caseRect(activityPartitionPresentation);
                if (result == null) result = caseJomt(activityPartitionPresentation);
                if (result == null) result = caseShape(activityPartitionPresentation);
                if (result == null) result = casePresentation(activityPartitionPresentation);
                if (result == null) result = caseDiagramElement(activityPartitionPresentation);
                if (result == null) result = casePresentation2(activityPartitionPresentation);
                if (result == null) result = caseIExObserver(activityPartitionPresentation);
                if (result == null) result = caseIStyleMapOwner(activityPartitionPresentation);
                if (result == null) result = caseIExObservable(activityPartitionPresentation);
                if (result == null) result = caseEModelElement(activityPartitionPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ArtifactPresentation uses the classifier chain: caseArtifact, caseClassifier,
            // caseLabel, then seven mixin handlers for visibility, stereotype and constraint
            // changes, then casePresentationContainer and the rectangle and shape levels. A mixin
            // override therefore wins over casePresentationContainer and caseRect for the
            // classifier-based IDs.
            case 8: {
                ArtifactPresentation artifactPresentation = (ArtifactPresentation)theEObject;
                T result = caseArtifact(artifactPresentation);
                if (result == null) result = caseClassifier(artifactPresentation);
                if (result == null) result = caseLabel(artifactPresentation);
                if (result == null) result = caseParameterVisibilityChangeable(artifactPresentation);
                if (result == null) result = casePathVisibilityChangeable(artifactPresentation);
                if (result == null) result = caseReturnTypeVisibilityChangeable(artifactPresentation);
                if (result == null) result = caseAttributeStereotypeChangeable(artifactPresentation);
                if (result == null) result = caseOperationStereotypeChangeable(artifactPresentation);
                if (result == null) result = caseAttributeConstraintChangeable(artifactPresentation);
                if (result == null) result = caseOperationConstraintChangeable(artifactPresentation);
                if (result == null) result = casePresentationContainer(artifactPresentation);
                if (result == null) result = caseRect(artifactPresentation);
                if (result == null) result = caseJomt(artifactPresentation);
                if (result == null) result = caseShape(artifactPresentation);
                if (result == null) result = casePresentation(artifactPresentation);
                if (result == null) result = caseDiagramElement(artifactPresentation);
                if (result == null) result = casePresentation2(artifactPresentation);
                if (result == null) result = caseIExObserver(artifactPresentation);
                if (result == null) result = caseIStyleMapOwner(artifactPresentation);
                if (result == null) result = caseIExObservable(artifactPresentation);
                if (result == null) result = caseEModelElement(artifactPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // AssociationClassAnchorPresentation is handled as a binary relation and a path before
            // the Jomt and Edge levels. It does not pass through caseAssociation or
            // caseAssociationClass, so those overrides leave anchors to the relation handlers.
            case 9: {
                AssociationClassAnchorPresentation associationClassAnchorPresentation = (AssociationClassAnchorPresentation)theEObject;
                T result = caseAssociationClassAnchor(associationClassAnchorPresentation);
                if (result == null) result = caseBinaryRelation(associationClassAnchorPresentation);
                if (result == null) result = casePath(associationClassAnchorPresentation);
                if (result == null) result = caseJomt(associationClassAnchorPresentation);
                if (result == null) result = caseEdge(associationClassAnchorPresentation);
                if (result == null) result = casePresentation(associationClassAnchorPresentation);
                if (result == null) result = caseDiagramElement(associationClassAnchorPresentation);
                if (result == null) result = casePresentation2(associationClassAnchorPresentation);
                if (result == null) result = caseIExObserver(associationClassAnchorPresentation);
                if (result == null) result = caseIStyleMapOwner(associationClassAnchorPresentation);
                if (result == null) result = caseIExObservable(associationClassAnchorPresentation);
                if (result == null) result = caseEModelElement(associationClassAnchorPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // AssociationClassPresentation runs the classifier chain rather than an edge chain:
            // caseClassifier follows caseAssociationClass directly. Overrides of caseAssociation
            // and caseBinaryRelation never see this type.
            case 10: {
                AssociationClassPresentation associationClassPresentation = (AssociationClassPresentation)theEObject;
                T result = caseAssociationClass(associationClassPresentation);
                if (result == null) result = caseClassifier(associationClassPresentation);
                if (result == null) result = caseLabel(associationClassPresentation);
                if (result == null) result = caseParameterVisibilityChangeable(associationClassPresentation);
                if (result == null) result = casePathVisibilityChangeable(associationClassPresentation);
                if (result == null) result = caseReturnTypeVisibilityChangeable(associationClassPresentation);
                if (result == null) result = caseAttributeStereotypeChangeable(associationClassPresentation);
                if (result == null) result = caseOperationStereotypeChangeable(associationClassPresentation);
                if (result == null) result = caseAttributeConstraintChangeable(associationClassPresentation);
                if (result == null) result = caseOperationConstraintChangeable(associationClassPresentation);
                if (result == null) result = casePresentationContainer(associationClassPresentation);
                if (result == null) result = caseRect(associationClassPresentation);
                if (result == null) result = caseJomt(associationClassPresentation);
                if (result == null) result = caseShape(associationClassPresentation);
                if (result == null) result = casePresentation(associationClassPresentation);
                if (result == null) result = caseDiagramElement(associationClassPresentation);
                if (result == null) result = casePresentation2(associationClassPresentation);
                if (result == null) result = caseIExObserver(associationClassPresentation);
                if (result == null) result = caseIStyleMapOwner(associationClassPresentation);
                if (result == null) result = caseIExObservable(associationClassPresentation);
                if (result == null) result = caseEModelElement(associationClassPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // AssociationPathPresentation tries its own handler first and then caseAssociation, so
            // an override of caseAssociation also covers it. caseBinaryRelationNameDirection comes
            // after caseBinaryRelation and before casePath.
            case 11: {
                AssociationPathPresentation associationPathPresentation = (AssociationPathPresentation)theEObject;
                T result = caseAssociationPath(associationPathPresentation);
                if (result == null) result = caseAssociation(associationPathPresentation);
                if (result == null) result = caseBinaryRelation(associationPathPresentation);
                if (result == null) result = caseBinaryRelationNameDirection(associationPathPresentation);
                if (result == null) result = casePath(associationPathPresentation);
                if (result == null) result = caseJomt(associationPathPresentation);
                if (result == null) result = caseEdge(associationPathPresentation);
                if (result == null) result = casePresentation(associationPathPresentation);
                if (result == null) result = caseDiagramElement(associationPathPresentation);
                if (result == null) result = casePresentation2(associationPathPresentation);
                if (result == null) result = caseIExObserver(associationPathPresentation);
                if (result == null) result = caseIStyleMapOwner(associationPathPresentation);
                if (result == null) result = caseIExObservable(associationPathPresentation);
                if (result == null) result = caseEModelElement(associationPathPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // AssociationPresentation checks caseAssociation, then caseBinaryRelation, then
            // caseBinaryRelationNameDirection. Because of this order, a non-null
            // caseBinaryRelation hides the name-direction handler for associations.
            case 12: {
                AssociationPresentation associationPresentation = (AssociationPresentation)theEObject;
                T result = caseAssociation(associationPresentation);
                if (result == null) result = caseBinaryRelation(associationPresentation);
                if (result == null) result = caseBinaryRelationNameDirection(associationPresentation);
                if (result == null) result = casePath(associationPresentation);
                if (result == null) result = caseJomt(associationPresentation);
                if (result == null) result = caseEdge(associationPresentation);
                if (result == null) result = casePresentation(associationPresentation);
                if (result == null) result = caseDiagramElement(associationPresentation);
                if (result == null) result = casePresentation2(associationPresentation);
                if (result == null) result = caseIExObserver(associationPresentation);
                if (result == null) result = caseIStyleMapOwner(associationPresentation);
                if (result == null) result = caseIExObservable(associationPresentation);
                if (result == null) result = caseEModelElement(associationPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // An object whose exact class is AttributeConstraintChangeable gets one handler and
            // then defaultCase. The same handler also appears inside the classifier chains, where
            // it comes before casePresentationContainer.
            case 13: {
                AttributeConstraintChangeable attributeConstraintChangeable = (AttributeConstraintChangeable)theEObject;
                T result = caseAttributeConstraintChangeable(attributeConstraintChangeable);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Like ID 13, this mixin ID has a two-step chain: caseAttributeStereotypeChangeable,
            // then defaultCase. No presentation, shape or observer level is reached.
            case 14: {
                AttributeStereotypeChangeable attributeStereotypeChangeable = (AttributeStereotypeChangeable)theEObject;
                T result = caseAttributeStereotypeChangeable(attributeStereotypeChangeable);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // This ID tries only caseBinaryRelationNameDirection before defaultCase, even though
            // the cast type is a presentation type. None of the presentation, path or edge
            // handlers are consulted for an object of exactly this class.
            case 15: {
                BinaryRelationNameDirectionPresentation binaryRelationNameDirectionPresentation = (BinaryRelationNameDirectionPresentation)theEObject;
                T result = caseBinaryRelationNameDirection(binaryRelationNameDirectionPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The base BinaryRelationPresentation chain is casePath, caseJomt, caseEdge and the
            // shared levels after its own handler. Relation IDs such as 34, 41 and 116 repeat this
            // same tail after their own specific handlers.
            case 16: {
                BinaryRelationPresentation binaryRelationPresentation = (BinaryRelationPresentation)theEObject;
                T result = caseBinaryRelation(binaryRelationPresentation);
                if (result == null) result = casePath(binaryRelationPresentation);
                if (result == null) result = caseJomt(binaryRelationPresentation);
                if (result == null) result = caseEdge(binaryRelationPresentation);
                if (result == null) result = casePresentation(binaryRelationPresentation);
                if (result == null) result = caseDiagramElement(binaryRelationPresentation);
                if (result == null) result = casePresentation2(binaryRelationPresentation);
                if (result == null) result = caseIExObserver(binaryRelationPresentation);
                if (result == null) result = caseIStyleMapOwner(binaryRelationPresentation);
                if (result == null) result = caseIExObservable(binaryRelationPresentation);
                if (result == null) result = caseEModelElement(binaryRelationPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // CallBehaviorActionPresentation follows the action-style chain of ID 0 with
            // caseCallBehaviorAction at its head. caseAction is not in this chain, so
            // ActionPresentation handlers do not apply here.
            case 17: {
                CallBehaviorActionPresentation callBehaviorActionPresentation = (CallBehaviorActionPresentation)theEObject;
                T result = caseCallBehaviorAction(callBehaviorActionPresentation);
                if (result == null) result = caseExecutableNode(callBehaviorActionPresentation);
                if (result == null) result = caseActivityNode(callBehaviorActionPresentation);
                if (result == null) result = casePresentationContainer(callBehaviorActionPresentation);
                if (result == null) result = caseLabel(callBehaviorActionPresentation);
                if (result == null) result = caseRect(callBehaviorActionPresentation);
                if (result == null) result = caseJomt(callBehaviorActionPresentation);
                if (result == null) result = caseShape(callBehaviorActionPresentation);
                if (result == null) result = casePresentation(callBehaviorActionPresentation);
                if (result == null) result = caseDiagramElement(callBehaviorActionPresentation);
                if (result == null) result = casePresentation2(callBehaviorActionPresentation);
                if (result == null) result = caseIExObserver(callBehaviorActionPresentation);
                if (result == null) result = caseIStyleMapOwner(callBehaviorActionPresentation);
                if (result == null) result = caseIExObservable(callBehaviorActionPresentation);
                if (result == null) result = caseEModelElement(callBehaviorActionPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // CellPresentation has no rectangle or label step: after caseCell it goes to caseJomt
            // and caseShape. A caseRect override therefore does not cover base cells, but it does
            // cover header cells at ID 52.
            case 18: {
                CellPresentation cellPresentation = (CellPresentation)theEObject;
                T result = caseCell(cellPresentation);
                if (result == null) result = caseJomt(cellPresentation);
                if (result == null) result = caseShape(cellPresentation);
                if (result == null) result = casePresentation(cellPresentation);
                if (result == null) result = caseDiagramElement(cellPresentation);
                if (result == null) result = casePresentation2(cellPresentation);
                if (result == null) result = caseIExObserver(cellPresentation);
                if (result == null) result = caseIStyleMapOwner(cellPresentation);
                if (result == null) result = caseIExObservable(cellPresentation);
                if (result == null) result = caseEModelElement(cellPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ChoicePresentation is handled as a pseudo-state: casePseudoState and then
            // caseStateVertex come before caseLabel. An override of casePseudoState therefore
            // serves the choice, history, entry, exit, fork, join, junction and initial-state IDs
            // alike, unless their own handler answers.
            case 19: {
                ChoicePresentation choicePresentation = (ChoicePresentation)theEObject;
                T result = caseChoice(choicePresentation);
                if (result == null) result = casePseudoState(choicePresentation);
                if (result == null) result = caseStateVertex(choicePresentation);
                if (result == null) result = caseLabel(choicePresentation);
                if (result == null) result = caseRect(choicePresentation);
                if (result == null) result = caseJomt(choicePresentation);
                if (result == null) result = caseShape(choicePresentation);
                if (result == null) result = casePresentation(choicePresentation);
                if (result == null) result = caseDiagramElement(choicePresentation);
                if (result == null) result = casePresentation2(choicePresentation);
                if (result == null) result = caseIExObserver(choicePresentation);
                if (result == null) result = caseIStyleMapOwner(choicePresentation);
                if (result == null) result = caseIExObservable(choicePresentation);
                if (result == null) result = caseEModelElement(choicePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The base ClassifierPresentation chain starts with caseClassifier and caseLabel.
            // Eight classifier-based IDs (8, 10, 24, 31, 37, 73, 92 and 118) put their own
            // handlers in front of this same sequence.
            case 20: {
                ClassifierPresentation classifierPresentation = (ClassifierPresentation)theEObject;
                T result = caseClassifier(classifierPresentation);
                if (result == null) result = caseLabel(classifierPresentation);
                if (result == null) result = caseParameterVisibilityChangeable(classifierPresentation);
                if (result == null) result = casePathVisibilityChangeable(classifierPresentation);
                if (result == null) result = caseReturnTypeVisibilityChangeable(classifierPresentation);
                if (result == null) result = caseAttributeStereotypeChangeable(classifierPresentation);
                if (result == null) result = caseOperationStereotypeChangeable(classifierPresentation);
                if (result == null) result = caseAttributeConstraintChangeable(classifierPresentation);
                if (result == null) result = caseOperationConstraintChangeable(classifierPresentation);
                if (result == null) result = casePresentationContainer(classifierPresentation);
                if (result == null) result = caseRect(classifierPresentation);
                if (result == null) result = caseJomt(classifierPresentation);
                if (result == null) result = caseShape(classifierPresentation);
                if (result == null) result = casePresentation(classifierPresentation);
                if (result == null) result = caseDiagramElement(classifierPresentation);
                if (result == null) result = casePresentation2(classifierPresentation);
                if (result == null) result = caseIExObserver(classifierPresentation);
                if (result == null) result = caseIStyleMapOwner(classifierPresentation);
                if (result == null) result = caseIExObservable(classifierPresentation);
                if (result == null) result = caseEModelElement(classifierPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // CombinedFragmentPresentation calls caseLabel before caseInteractionFragment. A label
            // override therefore answers for combined fragments ahead of any interaction-fragment
            // handler.
            case 21: {
                CombinedFragmentPresentation combinedFragmentPresentation = (CombinedFragmentPresentation)theEObject;
                T result = caseCombinedFragment(combinedFragmentPresentation);
                if (result == null) result = caseLabel(combinedFragmentPresentation);
                if (result == null) result = caseInteractionFragment(combinedFragmentPresentation);
                if (result == null) result = caseRect(combinedFragmentPresentation);
                if (result == null) result = caseJomt(combinedFragmentPresentation);
                if (result == null) result = caseShape(combinedFragmentPresentation);
                if (result == null) result = casePresentation(combinedFragmentPresentation);
                if (result == null) result = caseDiagramElement(combinedFragmentPresentation);
                if (result == null) result = casePresentation2(combinedFragmentPresentation);
                if (result == null) result = caseIExObserver(combinedFragmentPresentation);
                if (result == null) result = caseIStyleMapOwner(combinedFragmentPresentation);
                if (result == null) result = caseIExObservable(combinedFragmentPresentation);
                if (result == null) result = caseEModelElement(combinedFragmentPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // CommunicationMessagePresentation is shape-based, not edge-based. After its own
            // handler and caseLabel, it asks three visibility mixins (parameter, return value and
            // return value variable) before caseRect, and it never reaches caseEdge or
            // caseBinaryRelation.
            case 22: {
                CommunicationMessagePresentation communicationMessagePresentation = (CommunicationMessagePresentation)theEObject;
                T result = caseCommunicationMessage(communicationMessagePresentation);
                if (result == null) result = caseLabel(communicationMessagePresentation);
                if (result == null) result = caseParameterVisibilityChangeable(communicationMessagePresentation);
                if (result == null) result = caseReturnValueVisibilityChangeable(communicationMessagePresentation);
                if (result == null) result = caseReturnValueVariableVisibilityChangeable(communicationMessagePresentation);
                if (result == null) result = caseRect(communicationMessagePresentation);
                if (result == null) result = caseJomt(communicationMessagePresentation);
                if (result == null) result = caseShape(communicationMessagePresentation);
                if (result == null) result = casePresentation(communicationMessagePresentation);
                if (result == null) result = caseDiagramElement(communicationMessagePresentation);
                if (result == null) result = casePresentation2(communicationMessagePresentation);
                if (result == null) result = caseIExObserver(communicationMessagePresentation);
                if (result == null) result = caseIStyleMapOwner(communicationMessagePresentation);
                if (result == null) result = caseIExObservable(communicationMessagePresentation);
                if (result == null) result = caseEModelElement(communicationMessagePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ComponentInstancePresentation goes through caseInstance before
            // casePresentationContainer and caseLabel. It shares the caseInstance fallback with
            // IDs 58, 60 and 72.
            case 23: {
                ComponentInstancePresentation componentInstancePresentation = (ComponentInstancePresentation)theEObject;
                T result = caseComponentInstance(componentInstancePresentation);
                if (result == null) result = caseInstance(componentInstancePresentation);
                if (result == null) result = casePresentationContainer(componentInstancePresentation);
                if (result == null) result = caseLabel(componentInstancePresentation);
                if (result == null) result = caseRect(componentInstancePresentation);
                if (result == null) result = caseJomt(componentInstancePresentation);
                if (result == null) result = caseShape(componentInstancePresentation);
                if (result == null) result = casePresentation(componentInstancePresentation);
                if (result == null) result = caseDiagramElement(componentInstancePresentation);
                if (result == null) result = casePresentation2(componentInstancePresentation);
                if (result == null) result = caseIExObserver(componentInstancePresentation);
                if (result == null) result = caseIStyleMapOwner(componentInstancePresentation);
                if (result == null) result = caseIExObservable(componentInstancePresentation);
                if (result == null) result = caseEModelElement(componentInstancePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ComponentPresentation runs the full classifier chain of ID 20 behind caseComponent.
            // The container handler comes late, after all seven mixins.
            case 24: {
                ComponentPresentation componentPresentation = (ComponentPresentation)theEObject;
                T result = caseComponent(componentPresentation);
                if (result == null) result = caseClassifier(componentPresentation);
                if (result == null) result = caseLabel(componentPresentation);
                if (result == null) result = caseParameterVisibilityChangeable(componentPresentation);
                if (result == null) result = casePathVisibilityChangeable(componentPresentation);
                if (result == null) result = caseReturnTypeVisibilityChangeable(componentPresentation);
                if (result == null) result = caseAttributeStereotypeChangeable(componentPresentation);
                if (result == null) result = caseOperationStereotypeChangeable(componentPresentation);
                if (result == null) result = caseAttributeConstraintChangeable(componentPresentation);
                if (result == null) result = caseOperationConstraintChangeable(componentPresentation);
                if (result == null) result = casePresentationContainer(componentPresentation);
                if (result == null) result = caseRect(componentPresentation);
                if (result == null) result = caseJomt(componentPresentation);
                if (result == null) result = caseShape(componentPresentation);
                if (result == null) result = casePresentation(componentPresentation);
                if (result == null) result = caseDiagramElement(componentPresentation);
                if (result == null) result = casePresentation2(componentPresentation);
                if (result == null) result = caseIExObserver(componentPresentation);
                if (result == null) result = caseIStyleMapOwner(componentPresentation);
                if (result == null) result = caseIExObservable(componentPresentation);
                if (result == null) result = caseEModelElement(componentPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // CompositeJomtPresentation has a short chain: caseCompositeJomt, then caseJomt and
            // the shape levels. The IDs 27, 49 and 51 fall back to caseCompositeJomt second.
            case 25: {
                CompositeJomtPresentation compositeJomtPresentation = (CompositeJomtPresentation)theEObject;
                T result = caseCompositeJomt(compositeJomtPresentation);
                if (result == null) result = caseJomt(compositeJomtPresentation);
                if (result == null) result = caseShape(compositeJomtPresentation);
                if (result == null) result = casePresentation(compositeJomtPresentation);
                if (result == null) result = caseDiagramElement(compositeJomtPresentation);
                if (result == null) result = casePresentation2(compositeJomtPresentation);
                if (result == null) result = caseIExObserver(compositeJomtPresentation);
                if (result == null) result = caseIStyleMapOwner(compositeJomtPresentation);
                if (result == null) result = caseIExObservable(compositeJomtPresentation);
                if (result == null) result = caseEModelElement(compositeJomtPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ConnectorPresentation is treated as an association: caseConnector is followed by
            // caseAssociation, caseBinaryRelation and caseBinaryRelationNameDirection. Association
            // handlers therefore apply to connectors unless caseConnector answers.
            case 26: {
                ConnectorPresentation connectorPresentation = (ConnectorPresentation)theEObject;
                T result = caseConnector(connectorPresentation);
                if (result == null) result = caseAssociation(connectorPresentation);
                if (result == null) result = caseBinaryRelation(connectorPresentation);
                if (result == null) result = caseBinaryRelationNameDirection(connectorPresentation);
                if (result == null) result = casePath(connectorPresentation);
                if (result == null) result = caseJomt(connectorPresentation);
                if (result == null) result = caseEdge(connectorPresentation);
                if (result == null) result = casePresentation(connectorPresentation);
                if (result == null) result = caseDiagramElement(connectorPresentation);
                if (result == null) result = casePresentation2(connectorPresentation);
                if (result == null) result = caseIExObserver(connectorPresentation);
                if (result == null) result = caseIStyleMapOwner(connectorPresentation);
                if (result == null) result = caseIExObservable(connectorPresentation);
                if (result == null) result = caseEModelElement(connectorPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ContainmentGroupPresentation falls back to caseCompositeJomt. It shares no handler
            // with the ContainmentPresentation edge at ID 28 apart from caseJomt, casePresentation
            // and the levels after them.
            case 27: {
                ContainmentGroupPresentation containmentGroupPresentation = (ContainmentGroupPresentation)theEObject;
                T result = caseContainmentGroup(containmentGroupPresentation);
                if (result == null) result = caseCompositeJomt(containmentGroupPresentation);
                if (result == null) result = caseJomt(containmentGroupPresentation);
                if (result == null) result = caseShape(containmentGroupPresentation);
                if (result == null) result = casePresentation(containmentGroupPresentation);
                if (result == null) result = caseDiagramElement(containmentGroupPresentation);
                if (result == null) result = casePresentation2(containmentGroupPresentation);
                if (result == null) result = caseIExObserver(containmentGroupPresentation);
                if (result == null) result = caseIStyleMapOwner(containmentGroupPresentation);
                if (result == null) result = caseIExObservable(containmentGroupPresentation);
                if (result == null) result = caseEModelElement(containmentGroupPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ContainmentPresentation is a binary relation. Its sequence caseBinaryRelation,
            // casePath, caseJomt, caseEdge is the same as for the base relation at ID 16.
            case 28: {
                ContainmentPresentation containmentPresentation = (ContainmentPresentation)theEObject;
                T result = caseContainment(containmentPresentation);
                if (result == null) result = caseBinaryRelation(containmentPresentation);
                if (result == null) result = casePath(containmentPresentation);
                if (result == null) result = caseJomt(containmentPresentation);
                if (result == null) result = caseEdge(containmentPresentation);
                if (result == null) result = casePresentation(containmentPresentation);
                if (result == null) result = caseDiagramElement(containmentPresentation);
                if (result == null) result = casePresentation2(containmentPresentation);
                if (result == null) result = caseIExObserver(containmentPresentation);
                if (result == null) result = caseIStyleMapOwner(containmentPresentation);
                if (result == null) result = caseIExObservable(containmentPresentation);
                if (result == null) result = caseEModelElement(containmentPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ControlFlowPresentation puts caseControlFlow in front of the ActivityEdge chain of
            // ID 3. Overriding caseActivityEdge handles both control flows and object flows (ID
            // 76) unless their own handlers answer.
            case 29: {
                ControlFlowPresentation controlFlowPresentation = (ControlFlowPresentation)theEObject;
                T result = caseControlFlow(controlFlowPresentation);
                if (result == null) result = caseActivityEdge(controlFlowPresentation);
                if (result == null) result = caseBinaryRelation(controlFlowPresentation);
                if (result == null) result = casePath(controlFlowPresentation);
                if (result == null) result = caseJomt(controlFlowPresentation);
                if (result == null) result = caseEdge(controlFlowPresentation);
                if (result == null) result = casePresentation(controlFlowPresentation);
                if (result == null) result = caseDiagramElement(controlFlowPresentation);
                if (result == null) result = casePresentation2(controlFlowPresentation);
                if (result == null) result = caseIExObserver(controlFlowPresentation);
                if (result == null) result = caseIStyleMapOwner(controlFlowPresentation);
                if (result == null) result = caseIExObservable(controlFlowPresentation);
                if (result == null) result = caseEModelElement(controlFlowPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The base ControlNodePresentation tries caseControlNode and then the activity-node
            // chain. The decision, merge, initial, final, flow-final, fork and join nodes all
            // place caseControlNode right after their own handler.
            case 30: {
                ControlNodePresentation controlNodePresentation = (ControlNodePresentation)theEObject;
                T result = caseControlNode(controlNodePresentation);
                if (result == null) result = caseActivityNode(controlNodePresentation);
                if (result == null) result = caseLabel(controlNodePresentation);
                if (result == null) result = caseRect(controlNodePresentation);
                if (result == null) result = caseJomt(controlNodePresentation);
                if (result == null) result = caseShape(controlNodePresentation);
                if (result == null) result = casePresentation(controlNodePresentation);
                if (result == null) result = caseDiagramElement(controlNodePresentation);
                if (result == null) result = casePresentation2(controlNodePresentation);
                if (result == null) result = caseIExObserver(controlNodePresentation);
                if (result == null) result = caseIStyleMapOwner(controlNodePresentation);
                if (result == null) result = caseIExObservable(controlNodePresentation);
                if (result == null) result = caseEModelElement(controlNodePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // DataTypePresentation runs the classifier chain after caseDataType. Enumerations (37)
            // and primitive types (92) both reach caseDataType before caseClassifier.
            case 31: {
                DataTypePresentation dataTypePresentation = (DataTypePresentation)theEObject;
                T result = caseDataType(dataTypePresentation);
                if (result == null) result = caseClassifier(dataTypePresentation);
                if (result == null) result = caseLabel(dataTypePresentation);
                if (result == null) result = caseParameterVisibilityChangeable(dataTypePresentation);
                if (result == null) result = casePathVisibilityChangeable(dataTypePresentation);
                if (result == null) result = caseReturnTypeVisibilityChangeable(dataTypePresentation);
                if (result == null) result = caseAttributeStereotypeChangeable(dataTypePresentation);
                if (result == null) result = caseOperationStereotypeChangeable(dataTypePresentation);
                if (result == null) result = caseAttributeConstraintChangeable(dataTypePresentation);
                if (result == null) result = caseOperationConstraintChangeable(dataTypePresentation);
                if (result == null) result = casePresentationContainer(dataTypePresentation);
                if (result == null) result = caseRect(dataTypePresentation);
                if (result == null) result = caseJomt(dataTypePresentation);
                if (result == null) result = caseShape(dataTypePresentation);
                if (result == null) result = casePresentation(dataTypePresentation);
                if (result == null) result = caseDiagramElement(dataTypePresentation);
                if (result == null) result = casePresentation2(dataTypePresentation);
                if (result == null) result = caseIExObserver(dataTypePresentation);
                if (result == null) result = caseIStyleMapOwner(dataTypePresentation);
                if (result == null) result = caseIExObservable(dataTypePresentation);
                if (result == null) result = caseEModelElement(dataTypePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // DecisionNodePresentation has no swimlane step. This differs from the fork and join
            // nodes at IDs 45 and 63, which call caseSwimlaneIndependable right after
            // caseControlNode.
            case 32: {
                DecisionNodePresentation decisionNodePresentation = (DecisionNodePresentation)theEObject;
                T result = caseDecisionNode(decisionNodePresentation);
                if (result == null) result = caseControlNode(decisionNodePresentation);
                if (result == null) result = caseActivityNode(decisionNodePresentation);
                if (result == null) result = caseLabel(decisionNodePresentation);
                if (result == null) result = caseRect(decisionNodePresentation);
                if (result == null) result = caseJomt(decisionNodePresentation);
                if (result == null) result = caseShape(decisionNodePresentation);
                if (result == null) result = casePresentation(decisionNodePresentation);
                if (result == null) result = caseDiagramElement(decisionNodePresentation);
                if (result == null) result = casePresentation2(decisionNodePresentation);
                if (result == null) result = caseIExObserver(decisionNodePresentation);
                if (result == null) result = caseIStyleMapOwner(decisionNodePresentation);
                if (result == null) result = caseIExObservable(decisionNodePresentation);
                if (result == null) result = caseEModelElement(decisionNodePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // DeepHistoryPresentation uses the pseudo-state chain: its own handler,
            // casePseudoState, caseStateVertex, then the label and rectangle levels.
            // ShallowHistoryPresentation at ID 104 runs the same chain with caseShallowHistory
            // first, so neither history handler sees the other type.
            case 33: {
                DeepHistoryPresentation deepHistoryPresentation = (DeepHistoryPresentation)theEObject;
                T result = caseDeepHistory(deepHistoryPresentation);
                if (result == null) result = casePseudoState(deepHistoryPresentation);
                if (result == null) result = caseStateVertex(deepHistoryPresentation);
                if (result == null) result = caseLabel(deepHistoryPresentation);
                if (result == null) result = caseRect(deepHistoryPresentation);
                if (result == null) result = caseJomt(deepHistoryPresentation);
                if (result == null) result = caseShape(deepHistoryPresentation);
                if (result == null) result = casePresentation(deepHistoryPresentation);
                if (result == null) result = caseDiagramElement(deepHistoryPresentation);
                if (result == null) result = casePresentation2(deepHistoryPresentation);
                if (result == null) result = caseIExObserver(deepHistoryPresentation);
                if (result == null) result = caseIStyleMapOwner(deepHistoryPresentation);
                if (result == null) result = caseIExObservable(deepHistoryPresentation);
                if (result == null) result = caseEModelElement(deepHistoryPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // DependencyPresentation follows the base relation chain. Realizations (95) and usages
            // (117) call caseDependency second, so one override there handles all three unless
            // their specific handlers answer.
            case 34: {
                DependencyPresentation dependencyPresentation = (DependencyPresentation)theEObject;
                T result = caseDependency(dependencyPresentation);
                if (result == null) result = caseBinaryRelation(dependencyPresentation);
                if (result == null) result = casePath(dependencyPresentation);
                if (result == null) result = caseJomt(dependencyPresentation);
                if (result == null) result = caseEdge(dependencyPresentation);
                if (result == null) result = casePresentation(dependencyPresentation);
                if (result == null) result = caseDiagramElement(dependencyPresentation);
                if (result == null) result = casePresentation2(dependencyPresentation);
                if (result == null) result = caseIExObserver(dependencyPresentation);
                if (result == null) result = caseIStyleMapOwner(dependencyPresentation);
                if (result == null) result = caseIExObservable(dependencyPresentation);
                if (result == null) result = caseEModelElement(dependencyPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // DurationConstraintPresentation is an edge-style relation, while
            // TimeConstraintPresentation at ID 114 is shape-based. The two share no handler before
            // caseJomt.
            case 35: {
                DurationConstraintPresentation durationConstraintPresentation = (DurationConstraintPresentation)theEObject;
                T result = caseDurationConstraint(durationConstraintPresentation);
                if (result == null) result = caseBinaryRelation(durationConstraintPresentation);
                if (result == null) result = casePath(durationConstraintPresentation);
                if (result == null) result = caseJomt(durationConstraintPresentation);
                if (result == null) result = caseEdge(durationConstraintPresentation);
                if (result == null) result = casePresentation(durationConstraintPresentation);
                if (result == null) result = caseDiagramElement(durationConstraintPresentation);
                if (result == null) result = casePresentation2(durationConstraintPresentation);
                if (result == null) result = caseIExObserver(durationConstraintPresentation);
                if (result == null) result = caseIStyleMapOwner(durationConstraintPresentation);
                if (result == null) result = caseIExObservable(durationConstraintPresentation);
                if (result == null) result = caseEModelElement(durationConstraintPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // EntryPointPresentation is tried as an entry point, then as a pseudo-state and a
            // state vertex. A result from caseStateVertex would also apply to the states at IDs
            // 43, 106 and 109, which call it after caseState.
            case 36: {
                EntryPointPresentation entryPointPresentation = (EntryPointPresentation)theEObject;
                T result = caseEntryPoint(entryPointPresentation);
                if (result == null) result = casePseudoState(entryPointPresentation);
                if (result == null) result = caseStateVertex(entryPointPresentation);
                if (result == null) result = caseLabel(entryPointPresentation);
                if (result == null) result = caseRect(entryPointPresentation);
                if (result == null) result = caseJomt(entryPointPresentation);
                if (result == null) result = caseShape(entryPointPresentation);
                if (result == null) result = casePresentation(entryPointPresentation);
                if (result == null) result = caseDiagramElement(entryPointPresentation);
                if (result == null) result = casePresentation2(entryPointPresentation);
                if (result == null) result = caseIExObserver(entryPointPresentation);
                if (result == null) result = caseIStyleMapOwner(entryPointPresentation);
                if (result == null) result = caseIExObservable(entryPointPresentation);
                if (result == null) result = caseEModelElement(entryPointPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // EnumerationPresentation has its own handler, then caseDataType and caseClassifier,
            // then the rest of the classifier chain. For example, with only caseDataType
            // overridden, an enumeration returns that value on the second call, after
            // caseEnumeration yields null.
            case 37: {
                EnumerationPresentation enumerationPresentation = (EnumerationPresentation)theEObject;
                T result = caseEnumeration(enumerationPresentation);
                if (result == null) result = caseDataType(enumerationPresentation);
                if (result == null) result = caseClassifier(enumerationPresentation);
                if (result == null) result = caseLabel(enumerationPresentation);
                if (result == null) result = caseParameterVisibilityChangeable(enumerationPresentation);
                if (result == null) result = casePathVisibilityChangeable(enumerationPresentation);
                if (result == null) result = caseReturnTypeVisibilityChangeable(enumerationPresentation);
                if (result == null) result = caseAttributeStereotypeChangeable(enumerationPresentation);
                if (result == null) result = caseOperationStereotypeChangeable(enumerationPresentation);
                if (result == null) result = caseAttributeConstraintChangeable(enumerationPresentation);
                if (result == null) result = caseOperationConstraintChangeable(enumerationPresentation);
                if (result == null) result = casePresentationContainer(enumerationPresentation);
                if (result == null) result = caseRect(enumerationPresentation);
                if (result == null) result = caseJomt(enumerationPresentation);
                if (result == null) result = caseShape(enumerationPresentation);
                if (result == null) result = casePresentation(enumerationPresentation);
                if (result == null) result = caseDiagramElement(enumerationPresentation);
                if (result == null) result = casePresentation2(enumerationPresentation);
                if (result == null) result = caseIExObserver(enumerationPresentation);
                if (result == null) result = caseIStyleMapOwner(enumerationPresentation);
                if (result == null) result = caseIExObservable(enumerationPresentation);
                if (result == null) result = caseEModelElement(enumerationPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The base ExecutableNodePresentation chain is caseExecutableNode, caseActivityNode,
            // casePresentationContainer, caseLabel, then the rectangle and shape levels. The
            // action IDs 0, 1, 2, 17 and 100 reuse it after their first handler.
            case 38: {
                ExecutableNodePresentation executableNodePresentation = (ExecutableNodePresentation)theEObject;
                T result = caseExecutableNode(executableNodePresentation);
                if (result == null) result = caseActivityNode(executableNodePresentation);
                if (result == null) result = casePresentationContainer(executableNodePresentation);
                if (result == null) result = caseLabel(executableNodePresentation);
                if (result == null) result = caseRect(executableNodePresentation);
                if (result == null) result = caseJomt(executableNodePresentation);
                if (result == null) result = caseShape(executableNodePresentation);
                if (result == null) result = casePresentation(executableNodePresentation);
                if (result == null) result = caseDiagramElement(executableNodePresentation);
                if (result == null) result = casePresentation2(executableNodePresentation);
                if (result == null) result = caseIExObserver(executableNodePresentation);
                if (result == null) result = caseIStyleMapOwner(executableNodePresentation);
                if (result == null) result = caseIExObservable(executableNodePresentation);
                if (result == null) result = caseEModelElement(executableNodePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ExecutionSpecificationPresentation is tried as a sequence message end before it is
            // tried as an interaction fragment, then goes straight to caseRect. There is no label
            // step, so caseLabel overrides do not see it.
            case 39: {
                ExecutionSpecificationPresentation executionSpecificationPresentation = (ExecutionSpecificationPresentation)theEObject;
                T result = caseExecutionSpecification(executionSpecificationPresentation);
                if (result == null) result = caseSequenceMessageEnd(executionSpecificationPresentation);
                if (result == null) result = caseInteractionFragment(executionSpecificationPresentation);
                if (result == null) result = caseRect(executionSpecificationPresentation);
                if (result == null) result = caseJomt(executionSpecificationPresentation);
                if (result == null) result = caseShape(executionSpecificationPresentation);
                if (result == null) result = casePresentation(executionSpecificationPresentation);
                if (result == null) result = caseDiagramElement(executionSpecificationPresentation);
                if (result == null) result = casePresentation2(executionSpecificationPresentation);
                if (result == null) result = caseIExObserver(executionSpecificationPresentation);
                if (result == null) result = caseIStyleMapOwner(executionSpecificationPresentation);
                if (result == null) result = caseIExObservable(executionSpecificationPresentation);
                if (result == null) result = caseEModelElement(executionSpecificationPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ExitPointPresentation mirrors the entry-point chain at ID 36 with caseExitPoint
            // first. Each of the two point handlers sees only its own type, while casePseudoState
            // is their shared fallback.
            case 40: {
                ExitPointPresentation exitPointPresentation = (ExitPointPresentation)theEObject;
                T result = caseExitPoint(exitPointPresentation);
                if (result == null) result = casePseudoState(exitPointPresentation);
                if (result == null) result = caseStateVertex(exitPointPresentation);
                if (result == null) result = caseLabel(exitPointPresentation);
                if (result == null) result = caseRect(exitPointPresentation);
                if (result == null) result = caseJomt(exitPointPresentation);
                if (result == null) result = caseShape(exitPointPresentation);
                if (result == null) result = casePresentation(exitPointPresentation);
                if (result == null) result = caseDiagramElement(exitPointPresentation);
                if (result == null) result = casePresentation2(exitPointPresentation);
                if (result == null) result = caseIExObserver(exitPointPresentation);
                if (result == null) result = caseIStyleMapOwner(exitPointPresentation);
                if (result == null) result = caseIExObservable(exitPointPresentation);
                if (result == null) result = caseEModelElement(exitPointPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ExtendPresentation is a relation edge. IncludePresentation at ID 54 has the same
            // chain with caseInclude first, so a caseBinaryRelation override handles both.
            case 41: {
                ExtendPresentation extendPresentation = (ExtendPresentation)theEObject;
                T result = caseExtend(extendPresentation);
                if (result == null) result = caseBinaryRelation(extendPresentation);
                if (result == null) result = casePath(extendPresentation);
                if (result == null) result = caseJomt(extendPresentation);
                if (result == null) result = caseEdge(extendPresentation);
                if (result == null) result = casePresentation(extendPresentation);
                if (result == null) result = caseDiagramElement(extendPresentation);
                if (result == null) result = casePresentation2(extendPresentation);
                if (result == null) result = caseIExObserver(extendPresentation);
                if (result == null) result = caseIStyleMapOwner(extendPresentation);
                if (result == null) result = caseIExObservable(extendPresentation);
                if (result == null) result = caseEModelElement(extendPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // FilledTransparentRectPresentation goes from its own handler directly to caseRect,
            // with no label level in between.
            case 42: {
                FilledTransparentRectPresentation filledTransparentRectPresentation = (FilledTransparentRectPresentation)theEObject;
                T result = caseFilledTransparentRect(filledTransparentRectPresentation);
                if (result == null) result = caseRect(filledTransparentRectPresentation);
                if (result == null) result = caseJomt(filledTransparentRectPresentation);
                if (result == null) result = caseShape(filledTransparentRectPresentation);
                if (result == null) result = casePresentation(filledTransparentRectPresentation);
                if (result == null) result = caseDiagramElement(filledTransparentRectPresentation);
                if (result == null) result = casePresentation2(filledTransparentRectPresentation);
                if (result == null) result = caseIExObserver(filledTransparentRectPresentation);
                if (result == null) result = caseIStyleMapOwner(filledTransparentRectPresentation);
                if (result == null) result = caseIExObservable(filledTransparentRectPresentation);
                if (result == null) result = caseEModelElement(filledTransparentRectPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // FinalStatePresentation is treated as a full state: caseState, then caseStateVertex,
            // then casePresentationContainer before caseLabel. Pseudo-states such as ID 19 have no
            // container step.
            case 43: {
                FinalStatePresentation finalStatePresentation = (FinalStatePresentation)theEObject;
                T result = caseFinalState(finalStatePresentation);
                if (result == null) result = caseState(finalStatePresentation);
                if (result == null) result = caseStateVertex(finalStatePresentation);
                if (result == null) result = casePresentationContainer(finalStatePresentation);
                if (result == null) result = caseLabel(finalStatePresentation);
                if (result == null) result = caseRect(finalStatePresentation);
                if (result == null) result = caseJomt(finalStatePresentation);
                if (result == null) result = caseShape(finalStatePresentation);
                if (result == null) result = casePresentation(finalStatePresentation);
                if (result == null) result = caseDiagramElement(finalStatePresentation);
                if (result == null) result = casePresentation2(finalStatePresentation);
                if (result == null) result = caseIExObserver(finalStatePresentation);
                if (result == null) result = caseIStyleMapOwner(finalStatePresentation);
                if (result == null) result = caseIExObservable(finalStatePresentation);
                if (result == null) result = caseEModelElement(finalStatePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // FlowFinalNodePresentation uses the same control-node chain as the activity final
            // node at ID 4; only the first handler differs.
            case 44: {
                FlowFinalNodePresentation flowFinalNodePresentation = (FlowFinalNodePresentation)theEObject;
                T result = caseFlowFinalNode(flowFinalNodePresentation);
                if (result == null) result = caseControlNode(flowFinalNodePresentation);
                if (result == null) result = caseActivityNode(flowFinalNodePresentation);
                if (result == null) result = caseLabel(flowFinalNodePresentation);
                if (result == null) result = caseRect(flowFinalNodePresentation);
                if (result == null) result = caseJomt(flowFinalNodePresentation);
                if (result == null) result = caseShape(flowFinalNodePresentation);
                if (result == null) result = casePresentation(flowFinalNodePresentation);
                if (result == null) result = caseDiagramElement(flowFinalNodePresentation);
                if (result == null) result = casePresentation2(flowFinalNodePresentation);
                if (result == null) result = caseIExObserver(flowFinalNodePresentation);
                if (result == null) result = caseIStyleMapOwner(flowFinalNodePresentation);
                if (result == null) result = caseIExObservable(flowFinalNodePresentation);
                if (result == null) result = caseEModelElement(flowFinalNodePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ForkNodePresentation consults caseSwimlaneIndependable after caseControlNode and
            // before caseActivityNode. A swimlane override therefore outranks the activity-node
            // handler for fork nodes.
            case 45: {
                ForkNodePresentation forkNodePresentation = (ForkNodePresentation)theEObject;
                T result = caseForkNode(forkNodePresentation);
                if (result == null) result = caseControlNode(forkNodePresentation);
                if (result == null) result = caseSwimlaneIndependable(forkNodePresentation);
                if (result == null) result = caseActivityNode(forkNodePresentation);
                if (result == null) result = caseLabel(forkNodePresentation);
                if (result == null) result = caseRect(forkNodePresentation);
                if (result == null) result = caseJomt(forkNodePresentation);
                if (result == null) result = caseShape(forkNodePresentation);
                if (result == null) result = casePresentation(forkNodePresentation);
                if (result == null) result = caseDiagramElement(forkNodePresentation);
                if (result == null) result = casePresentation2(forkNodePresentation);
                if (result == null) result = caseIExObserver(forkNodePresentation);
                if (result == null) result = caseIStyleMapOwner(forkNodePresentation);
                if (result == null) result = caseIExObservable(forkNodePresentation);
                if (result == null) result = caseEModelElement(forkNodePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ForkPresentation takes the pseudo-state route and checks caseSwimlaneIndependable
            // between casePseudoState and caseStateVertex. It never reaches caseForkNode or
            // caseControlNode, which belong to ID 45.
            case 46: {
                ForkPresentation forkPresentation = (ForkPresentation)theEObject;
                T result = caseFork(forkPresentation);
                if (result == null) result = casePseudoState(forkPresentation);
                if (result == null) result = caseSwimlaneIndependable(forkPresentation);
                if (result == null) result = caseStateVertex(forkPresentation);
                if (result == null) result = caseLabel(forkPresentation);
                if (result == null) result = caseRect(forkPresentation);
                if (result == null) result = caseJomt(forkPresentation);
                if (result == null) result = caseShape(forkPresentation);
                if (result == null) result = casePresentation(forkPresentation);
                if (result == null) result = caseDiagramElement(forkPresentation);
                if (result == null) result = casePresentation2(forkPresentation);
                if (result == null) result = caseIExObserver(forkPresentation);
                if (result == null) result = caseIStyleMapOwner(forkPresentation);
                if (result == null) result = caseIExObservable(forkPresentation);
                if (result == null) result = caseEModelElement(forkPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // FramePresentation calls caseLabel before casePresentationContainer. The action
            // chains at IDs 0 to 2 use the opposite order, with the container handler first.
            case 47: {
                FramePresentation framePresentation = (FramePresentation)theEObject;
                T result = caseFrame(framePresentation);
                if (result == null) result = caseLabel(framePresentation);
                if (result == null) result = casePresentationContainer(framePresentation);
                if (result == null) result = caseRect(framePresentation);
                if (result == null) result = caseJomt(framePresentation);
                if (result == null) result = caseShape(framePresentation);
                if (result == null) result = casePresentation(framePresentation);
                if (result == null) result = caseDiagramElement(framePresentation);
                if (result == null) result = casePresentation2(framePresentation);
                if (result == null) result = caseIExObserver(framePresentation);
                if (result == null) result = caseIStyleMapOwner(framePresentation);
                if (result == null) result = caseIExObservable(framePresentation);
                if (result == null) result = caseEModelElement(framePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // GatePresentation is tried as a sequence message end and then goes directly to
            // caseRect. Unlike the execution specification at ID 39, it never passes
            // caseInteractionFragment.
            case 48: {
                GatePresentation gatePresentation = (GatePresentation)theEObject;
                T result = caseGate(gatePresentation);
                if (result == null) result = caseSequenceMessageEnd(gatePresentation);
                if (result == null) result = caseRect(gatePresentation);
                if (result == null) result = caseJomt(gatePresentation);
                if (result == null) result = caseShape(gatePresentation);
                if (result == null) result = casePresentation(gatePresentation);
                if (result == null) result = caseDiagramElement(gatePresentation);
                if (result == null) result = casePresentation2(gatePresentation);
                if (result == null) result = caseIExObserver(gatePresentation);
                if (result == null) result = caseIStyleMapOwner(gatePresentation);
                if (result == null) result = caseIExObservable(gatePresentation);
                if (result == null) result = caseEModelElement(gatePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // GeneralizationGroupPresentation falls back to caseCompositeJomt. It does not reach
            // caseGeneralization, which is used only by the edge at ID 50.
            case 49: {
                GeneralizationGroupPresentation generalizationGroupPresentation = (GeneralizationGroupPresentation)theEObject;
                T result = caseGeneralizationGroup(generalizationGroupPresentation);
                if (result == null) result = caseCompositeJomt(generalizationGroupPresentation);
                if (result == null) result = caseJomt(generalizationGroupPresentation);
                if (result == null) result = caseShape(generalizationGroupPresentation);
                if (result == null) result = casePresentation(generalizationGroupPresentation);
                if (result == null) result = caseDiagramElement(generalizationGroupPresentation);
                if (result == null) result = casePresentation2(generalizationGroupPresentation);
                if (result == null) result = caseIExObserver(generalizationGroupPresentation);
                if (result == null) result = caseIStyleMapOwner(generalizationGroupPresentation);
                if (result == null) result = caseIExObservable(generalizationGroupPresentation);
                if (result == null) result = caseEModelElement(generalizationGroupPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // A non-null caseBinaryRelation result returns before casePath, which would otherwise
            // be the next fallback for generalizations. For example, if both are overridden,
            // caseBinaryRelation wins for this type.
            case 50: {
                GeneralizationPresentation generalizationPresentation = (GeneralizationPresentation)theEObject;
                T result = caseGeneralization(generalizationPresentation);
                if (result == null) result = caseBinaryRelation(generalizationPresentation);
                if (result == null) result = casePath(generalizationPresentation);
                if (result == null) result = caseJomt(generalizationPresentation);
                if (result == null) result = caseEdge(generalizationPresentation);
                if (result == null) result = casePresentation(generalizationPresentation);
                if (result == null) result = caseDiagramElement(generalizationPresentation);
                if (result == null) result = casePresentation2(generalizationPresentation);
                if (result == null) result = caseIExObserver(generalizationPresentation);
                if (result == null) result = caseIStyleMapOwner(generalizationPresentation);
                if (result == null) result = caseIExObservable(generalizationPresentation);
                if (result == null) result = caseEModelElement(generalizationPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // GroupPresentation has the same composite chain as IDs 27 and 49. A caseCompositeJomt
            // override covers all three of these IDs as well as ID 25 itself.
            case 51: {
                GroupPresentation groupPresentation = (GroupPresentation)theEObject;
                T result = caseGroup(groupPresentation);
                if (result == null) result = caseCompositeJomt(groupPresentation);
                if (result == null) result = caseJomt(groupPresentation);
                if (result == null) result = caseShape(groupPresentation);
                if (result == null) result = casePresentation(groupPresentation);
                if (result == null) result = caseDiagramElement(groupPresentation);
                if (result == null) result = casePresentation2(groupPresentation);
                if (result == null) result = caseIExObserver(groupPresentation);
                if (result == null) result = caseIStyleMapOwner(groupPresentation);
                if (result == null) result = caseIExObservable(groupPresentation);
                if (result == null) result = caseEModelElement(groupPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // HeaderCellPresentation asks caseCell, then casePresentationContainer and caseRect.
            // In this chain casePresentation comes before caseShape, the reverse of the order used
            // for plain cells at ID 18, so if both are overridden, casePresentation answers here.
            case 52: {
                HeaderCellPresentation headerCellPresentation = (HeaderCellPresentation)theEObject;
                T result = caseHeaderCell(headerCellPresentation);
                if (result == null) result = caseCell(headerCellPresentation);
                if (result == null) result = casePresentationContainer(headerCellPresentation);
                if (result == null) result = caseRect(headerCellPresentation);
                if (result == null) result = caseJomt(headerCellPresentation);
                if (result == null) result = casePresentation(headerCellPresentation);
                if (result == null) result = caseShape(headerCellPresentation);
                if (result == null) result = caseDiagramElement(headerCellPresentation);
                if (result == null) result = casePresentation2(headerCellPresentation);
                if (result == null) result = caseIExObserver(headerCellPresentation);
                if (result == null) result = caseIStyleMapOwner(headerCellPresentation);
                if (result == null) result = caseIExObservable(headerCellPresentation);
                if (result == null) result = caseEModelElement(headerCellPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ImagePresentation is a label-based shape; its chain is the label chain of ID 67 with
            // caseImage in front.
            case 53: {
                ImagePresentation imagePresentation = (ImagePresentation)theEObject;
                T result = caseImage(imagePresentation);
                if (result == null) result = caseLabel(imagePresentation);
                if (result == null) result = caseRect(imagePresentation);
                if (result == null) result = caseJomt(imagePresentation);
                if (result == null) result = caseShape(imagePresentation);
                if (result == null) result = casePresentation(imagePresentation);
                if (result == null) result = caseDiagramElement(imagePresentation);
                if (result == null) result = casePresentation2(imagePresentation);
                if (result == null) result = caseIExObserver(imagePresentation);
                if (result == null) result = caseIStyleMapOwner(imagePresentation);
                if (result == null) result = caseIExObservable(imagePresentation);
                if (result == null) result = caseEModelElement(imagePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // IncludePresentation follows the relation chain without consulting caseExtend.
            // caseInclude and caseExtend therefore each see only their own type.
            case 54: {
                IncludePresentation includePresentation = (IncludePresentation)theEObject;
                T result = caseInclude(includePresentation);
                if (result == null) result = caseBinaryRelation(includePresentation);
                if (result == null) result = casePath(includePresentation);
                if (result == null) result = caseJomt(includePresentation);
                if (result == null) result = caseEdge(includePresentation);
                if (result == null) result = casePresentation(includePresentation);
                if (result == null) result = caseDiagramElement(includePresentation);
                if (result == null) result = casePresentation2(includePresentation);
                if (result == null) result = caseIExObserver(includePresentation);
                if (result == null) result = caseIStyleMapOwner(includePresentation);
                if (result == null) result = caseIExObservable(includePresentation);
                if (result == null) result = caseEModelElement(includePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // InitialNodePresentation takes the control-node chain. It is separate from
            // InitialStatePresentation at ID 56, which takes the pseudo-state chain, so the two
            // share a handler only from caseLabel onward.
            case 55: {
                InitialNodePresentation initialNodePresentation = (InitialNodePresentation)theEObject;
                T result = caseInitialNode(initialNodePresentation);
                if (result == null) result = caseControlNode(initialNodePresentation);
                if (result == null) result = caseActivityNode(initialNodePresentation);
                if (result == null) result = caseLabel(initialNodePresentation);
                if (result == null) result = caseRect(initialNodePresentation);
                if (result == null) result = caseJomt(initialNodePresentation);
                if (result == null) result = caseShape(initialNodePresentation);
                if (result == null) result = casePresentation(initialNodePresentation);
                if (result == null) result = caseDiagramElement(initialNodePresentation);
                if (result == null) result = casePresentation2(initialNodePresentation);
                if (result == null) result = caseIExObserver(initialNodePresentation);
                if (result == null) result = caseIStyleMapOwner(initialNodePresentation);
                if (result == null) result = caseIExObservable(initialNodePresentation);
                if (result == null) result = caseEModelElement(initialNodePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // InitialStatePresentation goes through caseInitialState, casePseudoState and
            // caseStateVertex, then the label and rectangle levels. For example, with only
            // caseStateVertex overridden, the third call returns.
            case 56: {
                InitialStatePresentation initialStatePresentation = (InitialStatePresentation)theEObject;
                T result = caseInitialState(initialStatePresentation);
                if (result == null) result = casePseudoState(initialStatePresentation);
                if (result == null) result = caseStateVertex(initialStatePresentation);
                if (result == null) result = caseLabel(initialStatePresentation);
                if (result == null) result = caseRect(initialStatePresentation);
                if (result == null) result = caseJomt(initialStatePresentation);
                if (result == null) result = caseShape(initialStatePresentation);
                if (result == null) result = casePresentation(initialStatePresentation);
                if (result == null) result = caseDiagramElement(initialStatePresentation);
                if (result == null) result = casePresentation2(initialStatePresentation);
                if (result == null) result = caseIExObserver(initialStatePresentation);
                if (result == null) result = caseIStyleMapOwner(initialStatePresentation);
                if (result == null) result = caseIExObservable(initialStatePresentation);
                if (result == null) result = caseEModelElement(initialStatePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // InputPinPresentation falls back through casePin and caseObjectNode before
            // caseActivityNode. There is no container step, unlike executable nodes.
            case 57: {
                InputPinPresentation inputPinPresentation = (InputPinPresentation)theEObject;
                T result = caseInputPin(inputPinPresentation);
                if (result == null) result = casePin(inputPinPresentation);
                if (result == null) result = caseObjectNode(inputPinPresentation);
                if (result == null) result = caseActivityNode(inputPinPresentation);
                if (result == null) result = caseLabel(inputPinPresentation);
                if (result == null) result = caseRect(inputPinPresentation);
                if (result == null) result = caseJomt(inputPinPresentation);
                if (result == null) result = caseShape(inputPinPresentation);
                if (result == null) result = casePresentation(inputPinPresentation);
                if (result == null) result = caseDiagramElement(inputPinPresentation);
                if (result == null) result = casePresentation2(inputPinPresentation);
                if (result == null) result = caseIExObserver(inputPinPresentation);
                if (result == null) result = caseIStyleMapOwner(inputPinPresentation);
                if (result == null) result = caseIExObservable(inputPinPresentation);
                if (result == null) result = caseEModelElement(inputPinPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The base InstancePresentation chain is caseInstance, caseLabel, caseRect. Component
            // and node instances put casePresentationContainer between caseInstance and caseLabel;
            // InstanceSpecification at ID 60 does not.
            case 58: {
                InstancePresentation instancePresentation = (InstancePresentation)theEObject;
                T result = caseInstance(instancePresentation);
                if (result == null) result = caseLabel(instancePresentation);
                if (result == null) result = caseRect(instancePresentation);
                if (result == null) result = caseJomt(instancePresentation);
                if (result == null) result = caseShape(instancePresentation);
                if (result == null) result = casePresentation(instancePresentation);
                if (result == null) result = caseDiagramElement(instancePresentation);
                if (result == null) result = casePresentation2(instancePresentation);
                if (result == null) result = caseIExObserver(instancePresentation);
                if (result == null) result = caseIStyleMapOwner(instancePresentation);
                if (result == null) result = caseIExObservable(instancePresentation);
                if (result == null) result = caseEModelElement(instancePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // InstanceSpecificationLinkPresentation is a relation edge and never reaches
            // caseInstance or caseInstanceSpecification, even though its type name shares a prefix
            // with ID 60.
            case 59: {
                InstanceSpecificationLinkPresentation instanceSpecificationLinkPresentation = (InstanceSpecificationLinkPresentation)theEObject;
                T result = caseInstanceSpecificationLink(instanceSpecificationLinkPresentation);
                if (result == null) result = caseBinaryRelation(instanceSpecificationLinkPresentation);
                if (result == null) result = casePath(instanceSpecificationLinkPresentation);
                if (result == null) result = caseJomt(instanceSpecificationLinkPresentation);
                if (result == null) result = caseEdge(instanceSpecificationLinkPresentation);
                if (result == null) result = casePresentation(instanceSpecificationLinkPresentation);
                if (result == null) result = caseDiagramElement(instanceSpecificationLinkPresentation);
                if (result == null) result = casePresentation2(instanceSpecificationLinkPresentation);
                if (result == null) result = caseIExObserver(instanceSpecificationLinkPresentation);
                if (result == null) result = caseIStyleMapOwner(instanceSpecificationLinkPresentation);
                if (result == null) result = caseIExObservable(instanceSpecificationLinkPresentation);
                if (result == null) result = caseEModelElement(instanceSpecificationLinkPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // InstanceSpecificationPresentation has no container step: caseLabel follows
            // caseInstance directly, so a container override never sees it.
            case 60: {
                InstanceSpecificationPresentation instanceSpecificationPresentation = (InstanceSpecificationPresentation)theEObject;
                T result = caseInstanceSpecification(instanceSpecificationPresentation);
                if (result == null) result = caseInstance(instanceSpecificationPresentation);
                if (result == null) result = caseLabel(instanceSpecificationPresentation);
                if (result == null) result = caseRect(instanceSpecificationPresentation);
                if (result == null) result = caseJomt(instanceSpecificationPresentation);
                if (result == null) result = caseShape(instanceSpecificationPresentation);
                if (result == null) result = casePresentation(instanceSpecificationPresentation);
                if (result == null) result = caseDiagramElement(instanceSpecificationPresentation);
                if (result == null) result = casePresentation2(instanceSpecificationPresentation);
                if (result == null) result = caseIExObserver(instanceSpecificationPresentation);
                if (result == null) result = caseIStyleMapOwner(instanceSpecificationPresentation);
                if (result == null) result = caseIExObservable(instanceSpecificationPresentation);
                if (result == null) result = caseEModelElement(instanceSpecificationPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The base InteractionFragmentPresentation chain skips caseLabel and goes straight to
            // caseRect. The fragments that are labels (IDs 21, 62 and 105) consult caseLabel
            // before caseInteractionFragment.
            case 61: {
                InteractionFragmentPresentation interactionFragmentPresentation = (InteractionFragmentPresentation)theEObject;
                T result = caseInteractionFragment(interactionFragmentPresentation);
                if (result == null) result = caseRect(interactionFragmentPresentation);
                if (result == null) result = caseJomt(interactionFragmentPresentation);
                if (result == null) result = caseShape(interactionFragmentPresentation);
                if (result == null) result = casePresentation(interactionFragmentPresentation);
                if (result == null) result = caseDiagramElement(interactionFragmentPresentation);
                if (result == null) result = casePresentation2(interactionFragmentPresentation);
                if (result == null) result = caseIExObserver(interactionFragmentPresentation);
                if (result == null) result = caseIStyleMapOwner(interactionFragmentPresentation);
                if (result == null) result = caseIExObservable(interactionFragmentPresentation);
                if (result == null) result = caseEModelElement(interactionFragmentPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // InteractionUsePresentation asks caseLabel, then caseInteractionFragment, then
            // casePresentationContainer, then caseRect. The container handler comes later here
            // than it does for executable nodes.
            case 62: {
                InteractionUsePresentation interactionUsePresentation = (InteractionUsePresentation)theEObject;
                T result = caseInteractionUse(interactionUsePresentation);
                if (result == null) result = caseLabel(interactionUsePresentation);
                if (result == null) result = caseInteractionFragment(interactionUsePresentation);
                if (result == null) result = casePresentationContainer(interactionUsePresentation);
                if (result == null) result = caseRect(interactionUsePresentation);
                if (result == null) result = caseJomt(interactionUsePresentation);
                if (result == null) result = caseShape(interactionUsePresentation);
                if (result == null) result = casePresentation(interactionUsePresentation);
                if (result == null) result = caseDiagramElement(interactionUsePresentation);
                if (result == null) result = casePresentation2(interactionUsePresentation);
                if (result == null) result = caseIExObserver(interactionUsePresentation);
                if (result == null) result = caseIStyleMapOwner(interactionUsePresentation);
                if (result == null) result = caseIExObservable(interactionUsePresentation);
                if (result == null) result = caseEModelElement(interactionUsePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // JoinNodePresentation has the same chain as the fork node at ID 45, with caseJoinNode
            // first, including the swimlane step after caseControlNode.
            case 63: {
                JoinNodePresentation joinNodePresentation = (JoinNodePresentation)theEObject;
                T result = caseJoinNode(joinNodePresentation);
                if (result == null) result = caseControlNode(joinNodePresentation);
                if (result == null) result = caseSwimlaneIndependable(joinNodePresentation);
                if (result == null) result = caseActivityNode(joinNodePresentation);
                if (result == null) result = caseLabel(joinNodePresentation);
                if (result == null) result = caseRect(joinNodePresentation);
                if (result == null) result = caseJomt(joinNodePresentation);
                if (result == null) result = caseShape(joinNodePresentation);
                if (result == null) result = casePresentation(joinNodePresentation);
                if (result == null) result = caseDiagramElement(joinNodePresentation);
                if (result == null) result = casePresentation2(joinNodePresentation);
                if (result == null) result = caseIExObserver(joinNodePresentation);
                if (result == null) result = caseIStyleMapOwner(joinNodePresentation);
                if (result == null) result = caseIExObservable(joinNodePresentation);
                if (result == null) result = caseEModelElement(joinNodePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // JoinPresentation mirrors ForkPresentation at ID 46: casePseudoState, then
            // caseSwimlaneIndependable, then caseStateVertex. A swimlane override therefore
            // outranks caseStateVertex for both.
            case 64: {
                JoinPresentation joinPresentation = (JoinPresentation)theEObject;
                T result = caseJoin(joinPresentation);
                if (result == null) result = casePseudoState(joinPresentation);
                if (result == null) result = caseSwimlaneIndependable(joinPresentation);
                if (result == null) result = caseStateVertex(joinPresentation);
                if (result == null) result = caseLabel(joinPresentation);
                if (result == null) result = caseRect(joinPresentation);
                if (result == null) result = caseJomt(joinPresentation);
                if (result == null) result = caseShape(joinPresentation);
                if (result == null) result = casePresentation(joinPresentation);
                if (result == null) result = caseDiagramElement(joinPresentation);
                if (result == null) result = casePresentation2(joinPresentation);
                if (result == null) result = caseIExObserver(joinPresentation);
                if (result == null) result = caseIStyleMapOwner(joinPresentation);
                if (result == null) result = caseIExObservable(joinPresentation);
                if (result == null) result = caseEModelElement(joinPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // JomtPresentation goes from caseJomt straight to casePresentation and the generic
            // levels. Neither caseShape nor caseEdge is consulted for this base type.
            case 65: {
                JomtPresentation jomtPresentation = (JomtPresentation)theEObject;
                T result = caseJomt(jomtPresentation);
                if (result == null) result = casePresentation(jomtPresentation);
                if (result == null) result = caseDiagramElement(jomtPresentation);
                if (result == null) result = casePresentation2(jomtPresentation);
                if (result == null) result = caseIExObserver(jomtPresentation);
                if (result == null) result = caseIStyleMapOwner(jomtPresentation);
                if (result == null) result = caseIExObservable(jomtPresentation);
                if (result == null) result = caseEModelElement(jomtPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // JunctionPointPresentation uses the plain pseudo-state chain, without the swimlane
            // step that forks and joins have.
            case 66: {
                JunctionPointPresentation junctionPointPresentation = (JunctionPointPresentation)theEObject;
                T result = caseJunctionPoint(junctionPointPresentation);
                if (result == null) result = casePseudoState(junctionPointPresentation);
                if (result == null) result = caseStateVertex(junctionPointPresentation);
                if (result == null) result = caseLabel(junctionPointPresentation);
                if (result == null) result = caseRect(junctionPointPresentation);
                if (result == null) result = caseJomt(junctionPointPresentation);
                if (result == null) result = caseShape(junctionPointPresentation);
                if (result == null) result = casePresentation(junctionPointPresentation);
                if (result == null) result = caseDiagramElement(junctionPointPresentation);
                if (result == null) result = casePresentation2(junctionPointPresentation);
                if (result == null) result = caseIExObserver(junctionPointPresentation);
                if (result == null) result = caseIStyleMapOwner(junctionPointPresentation);
                if (result == null) result = caseIExObservable(junctionPointPresentation);
                if (result == null) result = caseEModelElement(junctionPointPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The base LabelPresentation chain is caseLabel, caseRect, caseJomt, caseShape and the
            // generic levels. Many shape IDs reach caseLabel, which makes it a broad fallback
            // above caseRect.
            case 67: {
                LabelPresentation labelPresentation = (LabelPresentation)theEObject;
                T result = caseLabel(labelPresentation);
                if (result == null) result = caseRect(labelPresentation);
                if (result == null) result = caseJomt(labelPresentation);
                if (result == null) result = caseShape(labelPresentation);
                if (result == null) result = casePresentation(labelPresentation);
                if (result == null) result = caseDiagramElement(labelPresentation);
                if (result == null) result = casePresentation2(labelPresentation);
                if (result == null) result = caseIExObserver(labelPresentation);
                if (result == null) result = caseIStyleMapOwner(labelPresentation);
                if (result == null) result = caseIExObservable(labelPresentation);
                if (result == null) result = caseEModelElement(labelPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // LifelinePresentation falls back to caseObject before caseLabel. An
            // ObjectPresentation handler therefore also answers for lifelines unless caseLifeline
            // does.
            case 68: {
                LifelinePresentation lifelinePresentation = (LifelinePresentation)theEObject;
                T result = caseLifeline(lifelinePresentation);
                if (result == null) result = caseObject(lifelinePresentation);
                if (result == null) result = caseLabel(lifelinePresentation);
                if (result == null) result = caseRect(lifelinePresentation);
                if (result == null) result = caseJomt(lifelinePresentation);
                if (result == null) result = caseShape(lifelinePresentation);
                if (result == null) result = casePresentation(lifelinePresentation);
                if (result == null) result = caseDiagramElement(lifelinePresentation);
                if (result == null) result = casePresentation2(lifelinePresentation);
                if (result == null) result = caseIExObserver(lifelinePresentation);
                if (result == null) result = caseIStyleMapOwner(lifelinePresentation);
                if (result == null) result = caseIExObservable(lifelinePresentation);
                if (result == null) result = caseEModelElement(lifelinePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // LinePresentation goes from caseLine to caseJomt and caseShape, with no label,
            // rectangle or edge step. Polylines at ID 88 reach caseLine second.
            case 69: {
                LinePresentation linePresentation = (LinePresentation)theEObject;
                T result = caseLine(linePresentation);
                if (result == null) result = caseJomt(linePresentation);
                if (result == null) result = caseShape(linePresentation);
                if (result == null) result = casePresentation(linePresentation);
                if (result == null) result = caseDiagramElement(linePresentation);
                if (result == null) result = casePresentation2(linePresentation);
                if (result == null) result = caseIExObserver(linePresentation);
                if (result == null) result = caseIStyleMapOwner(linePresentation);
                if (result == null) result = caseIExObservable(linePresentation);
                if (result == null) result = caseEModelElement(linePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // MergeNodePresentation is a control node without the swimlane step used by fork and
            // join nodes.
            case 70: {
                MergeNodePresentation mergeNodePresentation = (MergeNodePresentation)theEObject;
                T result = caseMergeNode(mergeNodePresentation);
                if (result == null) result = caseControlNode(mergeNodePresentation);
                if (result == null) result = caseActivityNode(mergeNodePresentation);
                if (result == null) result = caseLabel(mergeNodePresentation);
                if (result == null) result = caseRect(mergeNodePresentation);
                if (result == null) result = caseJomt(mergeNodePresentation);
                if (result == null) result = caseShape(mergeNodePresentation);
                if (result == null) result = casePresentation(mergeNodePresentation);
                if (result == null) result = caseDiagramElement(mergeNodePresentation);
                if (result == null) result = casePresentation2(mergeNodePresentation);
                if (result == null) result = caseIExObserver(mergeNodePresentation);
                if (result == null) result = caseIStyleMapOwner(mergeNodePresentation);
                if (result == null) result = caseIExObservable(mergeNodePresentation);
                if (result == null) result = caseEModelElement(mergeNodePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ModelPresentation is tried as a package next, then as a label and a path-visibility
            // mixin, before the container handler. A casePackage override therefore covers models
            // too.
            case 71: {
                ModelPresentation modelPresentation = (ModelPresentation)theEObject;
                T result = caseModel(modelPresentation);
                if (result == null) result = casePackage(modelPresentation);
                if (result == null) result = caseLabel(modelPresentation);
                if (result == null) result = casePathVisibilityChangeable(modelPresentation);
                if (result == null) result = casePresentationContainer(modelPresentation);
                if (result == null) result = caseRect(modelPresentation);
                if (result == null) result = caseJomt(modelPresentation);
                if (result == null) result = caseShape(modelPresentation);
                if (result == null) result = casePresentation(modelPresentation);
                if (result == null) result = caseDiagramElement(modelPresentation);
                if (result == null) result = casePresentation2(modelPresentation);
                if (result == null) result = caseIExObserver(modelPresentation);
                if (result == null) result = caseIStyleMapOwner(modelPresentation);
                if (result == null) result = caseIExObservable(modelPresentation);
                if (result == null) result = caseEModelElement(modelPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // NodeInstancePresentation follows the component-instance chain of ID 23: its own
            // handler, caseInstance, casePresentationContainer, caseLabel. It does not reach
            // caseNode from ID 73.
            case 72: {
                NodeInstancePresentation nodeInstancePresentation = (NodeInstancePresentation)theEObject;
                T result = caseNodeInstance(nodeInstancePresentation);
                if (result == null) result = caseInstance(nodeInstancePresentation);
                if (result == null) result = casePresentationContainer(nodeInstancePresentation);
                if (result == null) result = caseLabel(nodeInstancePresentation);
                if (result == null) result = caseRect(nodeInstancePresentation);
                if (result == null) result = caseJomt(nodeInstancePresentation);
                if (result == null) result = caseShape(nodeInstancePresentation);
                if (result == null) result = casePresentation(nodeInstancePresentation);
                if (result == null) result = caseDiagramElement(nodeInstancePresentation);
                if (result == null) result = casePresentation2(nodeInstancePresentation);
                if (result == null) result = caseIExObserver(nodeInstancePresentation);
                if (result == null) result = caseIStyleMapOwner(nodeInstancePresentation);
                if (result == null) result = caseIExObservable(nodeInstancePresentation);
                if (result == null) result = caseEModelElement(nodeInstancePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // NodePresentation runs the classifier chain, unlike the node instance at ID 72, which
            // runs the instance chain. The two share caseLabel and the handlers from
            // casePresentationContainer onward, though they call them in a different order.
            case 73: {
                NodePresentation nodePresentation = (NodePresentation)theEObject;
                T result = caseNode(nodePresentation);
                if (result == null) result = caseClassifier(nodePresentation);
                if (result == null) result = caseLabel(nodePresentation);
                if (result == null) result = caseParameterVisibilityChangeable(nodePresentation);
                if (result == null) result = casePathVisibilityChangeable(nodePresentation);
                if (result == null) result = caseReturnTypeVisibilityChangeable(nodePresentation);
                if (result == null) result = caseAttributeStereotypeChangeable(nodePresentation);
                if (result == null) result = caseOperationStereotypeChangeable(nodePresentation);
                if (result == null) result = caseAttributeConstraintChangeable(nodePresentation);
                if (result == null) result = caseOperationConstraintChangeable(nodePresentation);
                if (result == null) result = casePresentationContainer(nodePresentation);
                if (result == null) result = caseRect(nodePresentation);
                if (result == null) result = caseJomt(nodePresentation);
                if (result == null) result = caseShape(nodePresentation);
                if (result == null) result = casePresentation(nodePresentation);
                if (result == null) result = caseDiagramElement(nodePresentation);
                if (result == null) result = casePresentation2(nodePresentation);
                if (result == null) result = caseIExObserver(nodePresentation);
                if (result == null) result = caseIStyleMapOwner(nodePresentation);
                if (result == null) result = caseIExObservable(nodePresentation);
                if (result == null) result = caseEModelElement(nodePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // NoteAnchorPresentation is a relation edge and never reaches caseNote; the note
            // itself at ID 75 is label-based.
            case 74: {
                NoteAnchorPresentation noteAnchorPresentation = (NoteAnchorPresentation)theEObject;
                T result = caseNoteAnchor(noteAnchorPresentation);
                if (result == null) result = caseBinaryRelation(noteAnchorPresentation);
                if (result == null) result = casePath(noteAnchorPresentation);
                if (result == null) result = caseJomt(noteAnchorPresentation);
                if (result == null) result = caseEdge(noteAnchorPresentation);
                if (result == null) result = casePresentation(noteAnchorPresentation);
                if (result == null) result = caseDiagramElement(noteAnchorPresentation);
                if (result == null) result = casePresentation2(noteAnchorPresentation);
                if (result == null) result = caseIExObserver(noteAnchorPresentation);
                if (result == null) result = caseIStyleMapOwner(noteAnchorPresentation);
                if (result == null) result = caseIExObservable(noteAnchorPresentation);
                if (result == null) result = caseEModelElement(noteAnchorPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // NotePresentation takes the label chain after caseNote. It has no container step, so
            // casePresentationContainer does not handle notes.
            case 75: {
                NotePresentation notePresentation = (NotePresentation)theEObject;
                T result = caseNote(notePresentation);
                if (result == null) result = caseLabel(notePresentation);
                if (result == null) result = caseRect(notePresentation);
                if (result == null) result = caseJomt(notePresentation);
                if (result == null) result = caseShape(notePresentation);
                if (result == null) result = casePresentation(notePresentation);
                if (result == null) result = caseDiagramElement(notePresentation);
                if (result == null) result = casePresentation2(notePresentation);
                if (result == null) result = caseIExObserver(notePresentation);
                if (result == null) result = caseIStyleMapOwner(notePresentation);
                if (result == null) result = caseIExObservable(notePresentation);
                if (result == null) result = caseEModelElement(notePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ObjectFlowPresentation has the chain of ID 29 with caseObjectFlow in front.
            // caseObjectNode is not part of it.
            case 76: {
                ObjectFlowPresentation objectFlowPresentation = (ObjectFlowPresentation)theEObject;
                T result = caseObjectFlow(objectFlowPresentation);
                if (result == null) result = caseActivityEdge(objectFlowPresentation);
                if (result == null) result = caseBinaryRelation(objectFlowPresentation);
                if (result == null) result = casePath(objectFlowPresentation);
                if (result == null) result = caseJomt(objectFlowPresentation);
                if (result == null) result = caseEdge(objectFlowPresentation);
                if (result == null) result = casePresentation(objectFlowPresentation);
                if (result == null) result = caseDiagramElement(objectFlowPresentation);
                if (result == null) result = casePresentation2(objectFlowPresentation);
                if (result == null) result = caseIExObserver(objectFlowPresentation);
                if (result == null) result = caseIStyleMapOwner(objectFlowPresentation);
                if (result == null) result = caseIExObservable(objectFlowPresentation);
                if (result == null) result = caseEModelElement(objectFlowPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The base ObjectNodePresentation chain is caseObjectNode, caseActivityNode,
            // caseLabel. The pins (IDs 57, 81 and 87) and the activity parameter node (ID 6) reach
            // caseObjectNode before caseActivityNode.
            case 77: {
                ObjectNodePresentation objectNodePresentation = (ObjectNodePresentation)theEObject;
                T result = caseObjectNode(objectNodePresentation);
                if (result == null) result = caseActivityNode(objectNodePresentation);
                if (result == null) result = caseLabel(objectNodePresentation);
                if (result == null) result = caseRect(objectNodePresentation);
                if (result == null) result = caseJomt(objectNodePresentation);
                if (result == null) result = caseShape(objectNodePresentation);
                if (result == null) result = casePresentation(objectNodePresentation);
                if (result == null) result = caseDiagramElement(objectNodePresentation);
                if (result == null) result = casePresentation2(objectNodePresentation);
                if (result == null) result = caseIExObserver(objectNodePresentation);
                if (result == null) result = caseIStyleMapOwner(objectNodePresentation);
                if (result == null) result = caseIExObservable(objectNodePresentation);
                if (result == null) result = caseEModelElement(objectNodePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ObjectPresentation goes from caseObject to caseLabel; lifelines at ID 68 share this
            // chain after their own handler.
            case 78: {
                ObjectPresentation objectPresentation = (ObjectPresentation)theEObject;
                T result = caseObject(objectPresentation);
                if (result == null) result = caseLabel(objectPresentation);
                if (result == null) result = caseRect(objectPresentation);
                if (result == null) result = caseJomt(objectPresentation);
                if (result == null) result = caseShape(objectPresentation);
                if (result == null) result = casePresentation(objectPresentation);
                if (result == null) result = caseDiagramElement(objectPresentation);
                if (result == null) result = casePresentation2(objectPresentation);
                if (result == null) result = caseIExObserver(objectPresentation);
                if (result == null) result = caseIStyleMapOwner(objectPresentation);
                if (result == null) result = caseIExObservable(objectPresentation);
                if (result == null) result = caseEModelElement(objectPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // A mixin ID with a two-step chain, like ID 13. An override of
            // caseOperationConstraintChangeable answers here and also inside each classifier
            // chain, where it is the last mixin before casePresentationContainer.
            case 79: {
                OperationConstraintChangeable operationConstraintChangeable = (OperationConstraintChangeable)theEObject;
                T result = caseOperationConstraintChangeable(operationConstraintChangeable);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // caseOperationStereotypeChangeable is the only handler before defaultCase for this
            // mixin ID. In the classifier chains it follows caseAttributeStereotypeChangeable.
            case 80: {
                OperationStereotypeChangeable operationStereotypeChangeable = (OperationStereotypeChangeable)theEObject;
                T result = caseOperationStereotypeChangeable(operationStereotypeChangeable);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // OutputPinPresentation mirrors InputPinPresentation at ID 57. A casePin override
            // answers for both pin kinds and for the base pin at ID 87.
            case 81: {
                OutputPinPresentation outputPinPresentation = (OutputPinPresentation)theEObject;
                T result = caseOutputPin(outputPinPresentation);
                if (result == null) result = casePin(outputPinPresentation);
                if (result == null) result = caseObjectNode(outputPinPresentation);
                if (result == null) result = caseActivityNode(outputPinPresentation);
                if (result == null) result = caseLabel(outputPinPresentation);
                if (result == null) result = caseRect(outputPinPresentation);
                if (result == null) result = caseJomt(outputPinPresentation);
                if (result == null) result = caseShape(outputPinPresentation);
                if (result == null) result = casePresentation(outputPinPresentation);
                if (result == null) result = caseDiagramElement(outputPinPresentation);
                if (result == null) result = casePresentation2(outputPinPresentation);
                if (result == null) result = caseIExObserver(outputPinPresentation);
                if (result == null) result = caseIStyleMapOwner(outputPinPresentation);
                if (result == null) result = caseIExObservable(outputPinPresentation);
                if (result == null) result = caseEModelElement(outputPinPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // PackagePresentation checks casePathVisibilityChangeable between caseLabel and
            // casePresentationContainer. Models at ID 71 reach casePackage second and share this
            // chain.
            case 82: {
                PackagePresentation packagePresentation = (PackagePresentation)theEObject;
                T result = casePackage(packagePresentation);
                if (result == null) result = caseLabel(packagePresentation);
                if (result == null) result = casePathVisibilityChangeable(packagePresentation);
                if (result == null) result = casePresentationContainer(packagePresentation);
                if (result == null) result = caseRect(packagePresentation);
                if (result == null) result = caseJomt(packagePresentation);
                if (result == null) result = caseShape(packagePresentation);
                if (result == null) result = casePresentation(packagePresentation);
                if (result == null) result = caseDiagramElement(packagePresentation);
                if (result == null) result = casePresentation2(packagePresentation);
                if (result == null) result = caseIExObserver(packagePresentation);
                if (result == null) result = caseIStyleMapOwner(packagePresentation);
                if (result == null) result = caseIExObservable(packagePresentation);
                if (result == null) result = caseEModelElement(packagePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // For an object whose class is exactly this mixin, only its handler and defaultCase
            // run. The classifier chains and the message chains at IDs 22 and 103 also call this
            // handler.
            case 83: {
                ParameterVisibilityChangeable parameterVisibilityChangeable = (ParameterVisibilityChangeable)theEObject;
                T result = caseParameterVisibilityChangeable(parameterVisibilityChangeable);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // PartPresentation runs caseLabel before casePresentationContainer and then caseRect,
            // the same order as frames at ID 47.
            case 84: {
                PartPresentation partPresentation = (PartPresentation)theEObject;
                T result = casePart(partPresentation);
                if (result == null) result = caseLabel(partPresentation);
                if (result == null) result = casePresentationContainer(partPresentation);
                if (result == null) result = caseRect(partPresentation);
                if (result == null) result = caseJomt(partPresentation);
                if (result == null) result = caseShape(partPresentation);
                if (result == null) result = casePresentation(partPresentation);
                if (result == null) result = caseDiagramElement(partPresentation);
                if (result == null) result = casePresentation2(partPresentation);
                if (result == null) result = caseIExObserver(partPresentation);
                if (result == null) result = caseIStyleMapOwner(partPresentation);
                if (result == null) result = caseIExObservable(partPresentation);
                if (result == null) result = caseEModelElement(partPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The base PathPresentation chain is casePath, caseJomt, caseEdge. Each ID that calls
            // caseBinaryRelation reaches casePath later in its chain.
            case 85: {
                PathPresentation pathPresentation = (PathPresentation)theEObject;
                T result = casePath(pathPresentation);
                if (result == null) result = caseJomt(pathPresentation);
                if (result == null) result = caseEdge(pathPresentation);
                if (result == null) result = casePresentation(pathPresentation);
                if (result == null) result = caseDiagramElement(pathPresentation);
                if (result == null) result = casePresentation2(pathPresentation);
                if (result == null) result = caseIExObserver(pathPresentation);
                if (result == null) result = caseIStyleMapOwner(pathPresentation);
                if (result == null) result = caseIExObservable(pathPresentation);
                if (result == null) result = caseEModelElement(pathPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // A two-step mixin chain. Within larger chains, casePathVisibilityChangeable is
            // reached by classifiers, packages and models.
            case 86: {
                PathVisibilityChangeable pathVisibilityChangeable = (PathVisibilityChangeable)theEObject;
                T result = casePathVisibilityChangeable(pathVisibilityChangeable);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The base PinPresentation chain goes casePin, caseObjectNode, caseActivityNode,
            // caseLabel, caseRect; no container or swimlane step appears.
            case 87: {
                PinPresentation pinPresentation = (PinPresentation)theEObject;
                T result = casePin(pinPresentation);
                if (result == null) result = caseObjectNode(pinPresentation);
                if (result == null) result = caseActivityNode(pinPresentation);
                if (result == null) result = caseLabel(pinPresentation);
                if (result == null) result = caseRect(pinPresentation);
                if (result == null) result = caseJomt(pinPresentation);
                if (result == null) result = caseShape(pinPresentation);
                if (result == null) result = casePresentation(pinPresentation);
                if (result == null) result = caseDiagramElement(pinPresentation);
                if (result == null) result = casePresentation2(pinPresentation);
                if (result == null) result = caseIExObserver(pinPresentation);
                if (result == null) result = caseIStyleMapOwner(pinPresentation);
                if (result == null) result = caseIExObservable(pinPresentation);
                if (result == null) result = caseEModelElement(pinPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // PolyLinePresentation falls back to caseLine, then to caseJomt and caseShape. With
            // only caseLine overridden, a polyline returns that value on the second call.
            case 88: {
                PolyLinePresentation polyLinePresentation = (PolyLinePresentation)theEObject;
                T result = casePolyLine(polyLinePresentation);
                if (result == null) result = caseLine(polyLinePresentation);
                if (result == null) result = caseJomt(polyLinePresentation);
                if (result == null) result = caseShape(polyLinePresentation);
                if (result == null) result = casePresentation(polyLinePresentation);
                if (result == null) result = caseDiagramElement(polyLinePresentation);
                if (result == null) result = casePresentation2(polyLinePresentation);
                if (result == null) result = caseIExObserver(polyLinePresentation);
                if (result == null) result = caseIStyleMapOwner(polyLinePresentation);
                if (result == null) result = caseIExObservable(polyLinePresentation);
                if (result == null) result = caseEModelElement(polyLinePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // PortPresentation is a label-based shape with no container step: casePort, caseLabel,
            // caseRect, then the shared levels.
            case 89: {
                PortPresentation portPresentation = (PortPresentation)theEObject;
                T result = casePort(portPresentation);
                if (result == null) result = caseLabel(portPresentation);
                if (result == null) result = caseRect(portPresentation);
                if (result == null) result = caseJomt(portPresentation);
                if (result == null) result = caseShape(portPresentation);
                if (result == null) result = casePresentation(portPresentation);
                if (result == null) result = caseDiagramElement(portPresentation);
                if (result == null) result = casePresentation2(portPresentation);
                if (result == null) result = caseIExObserver(portPresentation);
                if (result == null) result = caseIStyleMapOwner(portPresentation);
                if (result == null) result = caseIExObservable(portPresentation);
                if (result == null) result = caseEModelElement(portPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The base Presentation chain starts at casePresentation and reaches only the generic
            // levels. casePresentation2, caseIExObserver, caseIStyleMapOwner and caseIExObservable
            // appear in this same order in the shape and edge chains above.
            case 90: {
                Presentation presentation = (Presentation)theEObject;
                T result = casePresentation(presentation);
                if (result == null) result = caseDiagramElement(presentation);
                if (result == null) result = casePresentation2(presentation);
                if (result == null) result = caseIExObserver(presentation);
                if (result == null) result = caseIStyleMapOwner(presentation);
                if (result == null) result = caseIExObservable(presentation);
                if (result == null) result = caseEModelElement(presentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The base PresentationContainer goes from its own handler directly to caseRect, so a
            // container is treated as a rectangle when no container handler answers.
            case 91: {
                PresentationContainer presentationContainer = (PresentationContainer)theEObject;
                T result = casePresentationContainer(presentationContainer);
                if (result == null) result = caseRect(presentationContainer);
                if (result == null) result = caseJomt(presentationContainer);
                if (result == null) result = caseShape(presentationContainer);
                if (result == null) result = casePresentation(presentationContainer);
                if (result == null) result = caseDiagramElement(presentationContainer);
                if (result == null) result = casePresentation2(presentationContainer);
                if (result == null) result = caseIExObserver(presentationContainer);
                if (result == null) result = caseIStyleMapOwner(presentationContainer);
                if (result == null) result = caseIExObservable(presentationContainer);
                if (result == null) result = caseEModelElement(presentationContainer);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // PrimitiveTypePresentation shares the chain of ID 37 after its first handler:
            // caseDataType, caseClassifier, caseLabel and the classifier mixins.
            case 92: {
                PrimitiveTypePresentation primitiveTypePresentation = (PrimitiveTypePresentation)theEObject;
                T result = casePrimitiveType(primitiveTypePresentation);
                if (result == null) result = caseDataType(primitiveTypePresentation);
                if (result == null) result = caseClassifier(primitiveTypePresentation);
                if (result == null) result = caseLabel(primitiveTypePresentation);
                if (result == null) result = caseParameterVisibilityChangeable(primitiveTypePresentation);
                if (result == null) result = casePathVisibilityChangeable(primitiveTypePresentation);
                if (result == null) result = caseReturnTypeVisibilityChangeable(primitiveTypePresentation);
                if (result == null) result = caseAttributeStereotypeChangeable(primitiveTypePresentation);
                if (result == null) result = caseOperationStereotypeChangeable(primitiveTypePresentation);
                if (result == null) result = caseAttributeConstraintChangeable(primitiveTypePresentation);
                if (result == null) result = caseOperationConstraintChangeable(primitiveTypePresentation);
                if (result == null) result = casePresentationContainer(primitiveTypePresentation);
                if (result == null) result = caseRect(primitiveTypePresentation);
                if (result == null) result = caseJomt(primitiveTypePresentation);
                if (result == null) result = caseShape(primitiveTypePresentation);
                if (result == null) result = casePresentation(primitiveTypePresentation);
                if (result == null) result = caseDiagramElement(primitiveTypePresentation);
                if (result == null) result = casePresentation2(primitiveTypePresentation);
                if (result == null) result = caseIExObserver(primitiveTypePresentation);
                if (result == null) result = caseIStyleMapOwner(primitiveTypePresentation);
                if (result == null) result = caseIExObservable(primitiveTypePresentation);
                if (result == null) result = caseEModelElement(primitiveTypePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The base PseudoStatePresentation chain is casePseudoState, caseStateVertex,
            // caseLabel. No container step appears, unlike full states such as ID 106.
            case 93: {
                PseudoStatePresentation pseudoStatePresentation = (PseudoStatePresentation)theEObject;
                T result = casePseudoState(pseudoStatePresentation);
                if (result == null) result = caseStateVertex(pseudoStatePresentation);
                if (result == null) result = caseLabel(pseudoStatePresentation);
                if (result == null) result = caseRect(pseudoStatePresentation);
                if (result == null) result = caseJomt(pseudoStatePresentation);
                if (result == null) result = caseShape(pseudoStatePresentation);
                if (result == null) result = casePresentation(pseudoStatePresentation);
                if (result == null) result = caseDiagramElement(pseudoStatePresentation);
                if (result == null) result = casePresentation2(pseudoStatePresentation);
                if (result == null) result = caseIExObserver(pseudoStatePresentation);
                if (result == null) result = caseIStyleMapOwner(pseudoStatePresentation);
                if (result == null) result = caseIExObservable(pseudoStatePresentation);
                if (result == null) result = caseEModelElement(pseudoStatePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // QualifierBoxPresentation is a label-based shape; its only specific step is
            // caseQualifierBox before caseLabel.
            case 94: {
                QualifierBoxPresentation qualifierBoxPresentation = (QualifierBoxPresentation)theEObject;
                T result = caseQualifierBox(qualifierBoxPresentation);
                if (result == null) result = caseLabel(qualifierBoxPresentation);
                if (result == null) result = caseRect(qualifierBoxPresentation);
                if (result == null) result = caseJomt(qualifierBoxPresentation);
                if (result == null) result = caseShape(qualifierBoxPresentation);
                if (result == null) result = casePresentation(qualifierBoxPresentation);
                if (result == null) result = caseDiagramElement(qualifierBoxPresentation);
                if (result == null) result = casePresentation2(qualifierBoxPresentation);
                if (result == null) result = caseIExObserver(qualifierBoxPresentation);
                if (result == null) result = caseIStyleMapOwner(qualifierBoxPresentation);
                if (result == null) result = caseIExObservable(qualifierBoxPresentation);
                if (result == null) result = caseEModelElement(qualifierBoxPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // RealizationPresentation asks caseDependency second. For example, with only
            // caseDependency overridden, a realization yields that result on the second call,
            // before any relation handler runs.
            case 95: {
                RealizationPresentation realizationPresentation = (RealizationPresentation)theEObject;
                T result = caseRealization(realizationPresentation);
                if (result == null) result = caseDependency(realizationPresentation);
                if (result == null) result = caseBinaryRelation(realizationPresentation);
                if (result == null) result = casePath(realizationPresentation);
                if (result == null) result = caseJomt(realizationPresentation);
                if (result == null) result = caseEdge(realizationPresentation);
                if (result == null) result = casePresentation(realizationPresentation);
                if (result == null) result = caseDiagramElement(realizationPresentation);
                if (result == null) result = casePresentation2(realizationPresentation);
                if (result == null) result = caseIExObserver(realizationPresentation);
                if (result == null) result = caseIStyleMapOwner(realizationPresentation);
                if (result == null) result = caseIExObservable(realizationPresentation);
                if (result == null) result = caseEModelElement(realizationPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The base RectPresentation chain is caseRect, caseJomt, caseShape and the generic
            // levels. The label, container and many node chains pass through caseRect, so it sits
            // above caseJomt as a wide fallback for rectangular shapes.
            case 96: {
                RectPresentation rectPresentation = (RectPresentation)theEObject;
                T result = caseRect(rectPresentation);
                if (result == null) result = caseJomt(rectPresentation);
                if (result == null) result = caseShape(rectPresentation);
                if (result == null) result = casePresentation(rectPresentation);
                if (result == null) result = caseDiagramElement(rectPresentation);
                if (result == null) result = casePresentation2(rectPresentation);
                if (result == null) result = caseIExObserver(rectPresentation);
                if (result == null) result = caseIStyleMapOwner(rectPresentation);
                if (result == null) result = caseIExObservable(rectPresentation);
                if (result == null) result = caseEModelElement(rectPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // A two-step mixin chain for ReturnTypeVisibilityChangeable. The classifier chains
            // call the same handler after the path-visibility handler.
            case 97: {
                ReturnTypeVisibilityChangeable returnTypeVisibilityChangeable = (ReturnTypeVisibilityChangeable)theEObject;
                T result = caseReturnTypeVisibilityChangeable(returnTypeVisibilityChangeable);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // A two-step mixin chain. caseReturnValueVariableVisibilityChangeable is also the last
            // mixin step for the messages at IDs 22 and 103.
            case 98: {
                ReturnValueVariableVisibilityChangeable returnValueVariableVisibilityChangeable = (ReturnValueVariableVisibilityChangeable)theEObject;
                T result = caseReturnValueVariableVisibilityChangeable(returnValueVariableVisibilityChangeable);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // A two-step mixin chain. In the message chains, caseReturnValueVisibilityChangeable
            // comes before the return-value-variable handler.
            case 99: {
                ReturnValueVisibilityChangeable returnValueVisibilityChangeable = (ReturnValueVisibilityChangeable)theEObject;
                T result = caseReturnValueVisibilityChangeable(returnValueVisibilityChangeable);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // SendSignalActionPresentation takes the executable-node chain of ID 38 with
            // caseSendSignalAction in front, like the other action IDs 0, 1 and 17.
            case 100: {
                SendSignalActionPresentation sendSignalActionPresentation = (SendSignalActionPresentation)theEObject;
                T result = caseSendSignalAction(sendSignalActionPresentation);
                if (result == null) result = caseExecutableNode(sendSignalActionPresentation);
                if (result == null) result = caseActivityNode(sendSignalActionPresentation);
                if (result == null) result = casePresentationContainer(sendSignalActionPresentation);
                if (result == null) result = caseLabel(sendSignalActionPresentation);
                if (result == null) result = caseRect(sendSignalActionPresentation);
                if (result == null) result = caseJomt(sendSignalActionPresentation);
                if (result == null) result = caseShape(sendSignalActionPresentation);
                if (result == null) result = casePresentation(sendSignalActionPresentation);
                if (result == null) result = caseDiagramElement(sendSignalActionPresentation);
                if (result == null) result = casePresentation2(sendSignalActionPresentation);
                if (result == null) result = caseIExObserver(sendSignalActionPresentation);
                if (result == null) result = caseIStyleMapOwner(sendSignalActionPresentation);
                if (result == null) result = caseIExObservable(sendSignalActionPresentation);
                if (result == null) result = caseEModelElement(sendSignalActionPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // SequenceDestructionPresentation is tried as an interaction fragment and then as a
            // rectangle. Unlike IDs 39 and 48, it has no sequence-message-end step.
            case 101: {
                SequenceDestructionPresentation sequenceDestructionPresentation = (SequenceDestructionPresentation)theEObject;
                T result = caseSequenceDestruction(sequenceDestructionPresentation);
                if (result == null) result = caseInteractionFragment(sequenceDestructionPresentation);
                if (result == null) result = caseRect(sequenceDestructionPresentation);
                if (result == null) result = caseJomt(sequenceDestructionPresentation);
                if (result == null) result = caseShape(sequenceDestructionPresentation);
                if (result == null) result = casePresentation(sequenceDestructionPresentation);
                if (result == null) result = caseDiagramElement(sequenceDestructionPresentation);
                if (result == null) result = casePresentation2(sequenceDestructionPresentation);
                if (result == null) result = caseIExObserver(sequenceDestructionPresentation);
                if (result == null) result = caseIStyleMapOwner(sequenceDestructionPresentation);
                if (result == null) result = caseIExObservable(sequenceDestructionPresentation);
                if (result == null) result = caseEModelElement(sequenceDestructionPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The base SequenceMessageEndPresentation chain goes from its own handler straight to
            // caseRect. Execution specifications and gates reach caseSequenceMessageEnd second.
            case 102: {
                SequenceMessageEndPresentation sequenceMessageEndPresentation = (SequenceMessageEndPresentation)theEObject;
                T result = caseSequenceMessageEnd(sequenceMessageEndPresentation);
                if (result == null) result = caseRect(sequenceMessageEndPresentation);
                if (result == null) result = caseJomt(sequenceMessageEndPresentation);
                if (result == null) result = caseShape(sequenceMessageEndPresentation);
                if (result == null) result = casePresentation(sequenceMessageEndPresentation);
                if (result == null) result = caseDiagramElement(sequenceMessageEndPresentation);
                if (result == null) result = casePresentation2(sequenceMessageEndPresentation);
                if (result == null) result = caseIExObserver(sequenceMessageEndPresentation);
                if (result == null) result = caseIStyleMapOwner(sequenceMessageEndPresentation);
                if (result == null) result = caseIExObservable(sequenceMessageEndPresentation);
                if (result == null) result = caseEModelElement(sequenceMessageEndPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // SequenceMessagePresentation is an edge: caseBinaryRelation comes right after its own
            // handler, then three visibility mixins, then casePath, caseJomt and caseEdge.
            // Communication messages at ID 22 share the mixins but not the edge levels.
            case 103: {
                SequenceMessagePresentation sequenceMessagePresentation = (SequenceMessagePresentation)theEObject;
                T result = caseSequenceMessage(sequenceMessagePresentation);
                if (result == null) result = caseBinaryRelation(sequenceMessagePresentation);
                if (result == null) result = caseParameterVisibilityChangeable(sequenceMessagePresentation);
                if (result == null) result = caseReturnValueVisibilityChangeable(sequenceMessagePresentation);
                if (result == null) result = caseReturnValueVariableVisibilityChangeable(sequenceMessagePresentation);
                if (result == null) result = casePath(sequenceMessagePresentation);
                if (result == null) result = caseJomt(sequenceMessagePresentation);
                if (result == null) result = caseEdge(sequenceMessagePresentation);
                if (result == null) result = casePresentation(sequenceMessagePresentation);
                if (result == null) result = caseDiagramElement(sequenceMessagePresentation);
                if (result == null) result = casePresentation2(sequenceMessagePresentation);
                if (result == null) result = caseIExObserver(sequenceMessagePresentation);
                if (result == null) result = caseIStyleMapOwner(sequenceMessagePresentation);
                if (result == null) result = caseIExObservable(sequenceMessagePresentation);
                if (result == null) result = caseEModelElement(sequenceMessagePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ShallowHistoryPresentation uses the pseudo-state chain; the deep history at ID 33
            // has the same sequence after its own first handler.
            case 104: {
                ShallowHistoryPresentation shallowHistoryPresentation = (ShallowHistoryPresentation)theEObject;
                T result = caseShallowHistory(shallowHistoryPresentation);
                if (result == null) result = casePseudoState(shallowHistoryPresentation);
                if (result == null) result = caseStateVertex(shallowHistoryPresentation);
                if (result == null) result = caseLabel(shallowHistoryPresentation);
                if (result == null) result = caseRect(shallowHistoryPresentation);
                if (result == null) result = caseJomt(shallowHistoryPresentation);
                if (result == null) result = caseShape(shallowHistoryPresentation);
                if (result == null) result = casePresentation(shallowHistoryPresentation);
                if (result == null) result = caseDiagramElement(shallowHistoryPresentation);
                if (result == null) result = casePresentation2(shallowHistoryPresentation);
                if (result == null) result = caseIExObserver(shallowHistoryPresentation);
                if (result == null) result = caseIStyleMapOwner(shallowHistoryPresentation);
                if (result == null) result = caseIExObservable(shallowHistoryPresentation);
                if (result == null) result = caseEModelElement(shallowHistoryPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // StateInvariantPresentation is a label-based interaction fragment: caseLabel, then
            // caseInteractionFragment, then caseRect. caseState and caseStateVertex are not
            // consulted.
            case 105: {
                StateInvariantPresentation stateInvariantPresentation = (StateInvariantPresentation)theEObject;
                T result = caseStateInvariant(stateInvariantPresentation);
                if (result == null) result = caseLabel(stateInvariantPresentation);
                if (result == null) result = caseInteractionFragment(stateInvariantPresentation);
                if (result == null) result = caseRect(stateInvariantPresentation);
                if (result == null) result = caseJomt(stateInvariantPresentation);
                if (result == null) result = caseShape(stateInvariantPresentation);
                if (result == null) result = casePresentation(stateInvariantPresentation);
                if (result == null) result = caseDiagramElement(stateInvariantPresentation);
                if (result == null) result = casePresentation2(stateInvariantPresentation);
                if (result == null) result = caseIExObserver(stateInvariantPresentation);
                if (result == null) result = caseIStyleMapOwner(stateInvariantPresentation);
                if (result == null) result = caseIExObservable(stateInvariantPresentation);
                if (result == null) result = caseEModelElement(stateInvariantPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // StatePresentation asks caseStateVertex and then casePresentationContainer before
            // caseLabel. Final and submachine states at IDs 43 and 109 reach caseState second and
            // share the rest of this chain.
            case 106: {
                StatePresentation statePresentation = (StatePresentation)theEObject;
                T result = caseState(statePresentation);
                if (result == null) result = caseStateVertex(statePresentation);
                if (result == null) result = casePresentationContainer(statePresentation);
                if (result == null) result = caseLabel(statePresentation);
                if (result == null) result = caseRect(statePresentation);
                if (result == null) result = caseJomt(statePresentation);
                if (result == null) result = caseShape(statePresentation);
                if (result == null) result = casePresentation(statePresentation);
                if (result == null) result = caseDiagramElement(statePresentation);
                if (result == null) result = casePresentation2(statePresentation);
                if (result == null) result = caseIExObserver(statePresentation);
                if (result == null) result = caseIStyleMapOwner(statePresentation);
                if (result == null) result = caseIExObservable(statePresentation);
                if (result == null) result = caseEModelElement(statePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The base StateVertexPresentation chain is caseStateVertex, caseLabel, caseRect. Each
            // state and pseudo-state ID above also reaches caseStateVertex.
            case 107: {
                StateVertexPresentation stateVertexPresentation = (StateVertexPresentation)theEObject;
                T result = caseStateVertex(stateVertexPresentation);
                if (result == null) result = caseLabel(stateVertexPresentation);
                if (result == null) result = caseRect(stateVertexPresentation);
                if (result == null) result = caseJomt(stateVertexPresentation);
                if (result == null) result = caseShape(stateVertexPresentation);
                if (result == null) result = casePresentation(stateVertexPresentation);
                if (result == null) result = caseDiagramElement(stateVertexPresentation);
                if (result == null) result = casePresentation2(stateVertexPresentation);
                if (result == null) result = caseIExObserver(stateVertexPresentation);
                if (result == null) result = caseIStyleMapOwner(stateVertexPresentation);
                if (result == null) result = caseIExObservable(stateVertexPresentation);
                if (result == null) result = caseEModelElement(stateVertexPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // StyleMap is not a presentation: after caseStyleMap, only caseIExObservable and
            // caseEModelElement are tried. Shape, presentation and observer handlers never see
            // style maps.
            case 108: {
                StyleMap styleMap = (StyleMap)theEObject;
                T result = caseStyleMap(styleMap);
                if (result == null) result = caseIExObservable(styleMap);
                if (result == null) result = caseEModelElement(styleMap);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // SubmachineStatePresentation falls back to caseState, so a state handler also covers
            // submachine states unless caseSubmachineState answers first.
            case 109: {
                SubmachineStatePresentation submachineStatePresentation = (SubmachineStatePresentation)theEObject;
                T result = caseSubmachineState(submachineStatePresentation);
                if (result == null) result = caseState(submachineStatePresentation);
                if (result == null) result = caseStateVertex(submachineStatePresentation);
                if (result == null) result = casePresentationContainer(submachineStatePresentation);
                if (result == null) result = caseLabel(submachineStatePresentation);
                if (result == null) result = caseRect(submachineStatePresentation);
                if (result == null) result = caseJomt(submachineStatePresentation);
                if (result == null) result = caseShape(submachineStatePresentation);
                if (result == null) result = casePresentation(submachineStatePresentation);
                if (result == null) result = caseDiagramElement(submachineStatePresentation);
                if (result == null) result = casePresentation2(submachineStatePresentation);
                if (result == null) result = caseIExObserver(submachineStatePresentation);
                if (result == null) result = caseIStyleMapOwner(submachineStatePresentation);
                if (result == null) result = caseIExObservable(submachineStatePresentation);
                if (result == null) result = caseEModelElement(submachineStatePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // For an object whose exact class is this mixin, only its handler and defaultCase run.
            // Inside IDs 6, 45, 46, 63 and 64, the same handler is asked before the activity-node
            // or state-vertex level.
            case 110: {
                SwimlaneIndependable swimlaneIndependable = (SwimlaneIndependable)theEObject;
                T result = caseSwimlaneIndependable(swimlaneIndependable);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // TableRowPresentation goes straight from caseTableRow to caseJomt and caseShape, with
            // no rectangle or cell step.
            case 111: {
                TableRowPresentation tableRowPresentation = (TableRowPresentation)theEObject;
                T result = caseTableRow(tableRowPresentation);
                if (result == null) result = caseJomt(tableRowPresentation);
                if (result == null) result = caseShape(tableRowPresentation);
                if (result == null) result = casePresentation(tableRowPresentation);
                if (result == null) result = caseDiagramElement(tableRowPresentation);
                if (result == null) result = casePresentation2(tableRowPresentation);
                if (result == null) result = caseIExObserver(tableRowPresentation);
                if (result == null) result = caseIStyleMapOwner(tableRowPresentation);
                if (result == null) result = caseIExObservable(tableRowPresentation);
                if (result == null) result = caseEModelElement(tableRowPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // TemplateBindingPresentation is a plain relation edge: its own handler, then
            // caseBinaryRelation, casePath, caseJomt and caseEdge.
            case 112: {
                TemplateBindingPresentation templateBindingPresentation = (TemplateBindingPresentation)theEObject;
                T result = caseTemplateBinding(templateBindingPresentation);
                if (result == null) result = caseBinaryRelation(templateBindingPresentation);
                if (result == null) result = casePath(templateBindingPresentation);
                if (result == null) result = caseJomt(templateBindingPresentation);
                if (result == null) result = caseEdge(templateBindingPresentation);
                if (result == null) result = casePresentation(templateBindingPresentation);
                if (result == null) result = caseDiagramElement(templateBindingPresentation);
                if (result == null) result = casePresentation2(templateBindingPresentation);
                if (result == null) result = caseIExObserver(templateBindingPresentation);
                if (result == null) result = caseIStyleMapOwner(templateBindingPresentation);
                if (result == null) result = caseIExObservable(templateBindingPresentation);
                if (result == null) result = caseEModelElement(templateBindingPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // TextPresentation is a label-based shape; caseText comes before caseLabel and the
            // rectangle levels.
            case 113: {
                TextPresentation textPresentation = (TextPresentation)theEObject;
                T result = caseText(textPresentation);
                if (result == null) result = caseLabel(textPresentation);
                if (result == null) result = caseRect(textPresentation);
                if (result == null) result = caseJomt(textPresentation);
                if (result == null) result = caseShape(textPresentation);
                if (result == null) result = casePresentation(textPresentation);
                if (result == null) result = caseDiagramElement(textPresentation);
                if (result == null) result = casePresentation2(textPresentation);
                if (result == null) result = caseIExObserver(textPresentation);
                if (result == null) result = caseIStyleMapOwner(textPresentation);
                if (result == null) result = caseIExObservable(textPresentation);
                if (result == null) result = caseEModelElement(textPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // TimeConstraintPresentation has no label, rectangle or relation step:
            // caseTimeConstraint leads directly to caseJomt and caseShape.
            case 114: {
                TimeConstraintPresentation timeConstraintPresentation = (TimeConstraintPresentation)theEObject;
                T result = caseTimeConstraint(timeConstraintPresentation);
                if (result == null) result = caseJomt(timeConstraintPresentation);
                if (result == null) result = caseShape(timeConstraintPresentation);
                if (result == null) result = casePresentation(timeConstraintPresentation);
                if (result == null) result = caseDiagramElement(timeConstraintPresentation);
                if (result == null) result = casePresentation2(timeConstraintPresentation);
                if (result == null) result = caseIExObserver(timeConstraintPresentation);
                if (result == null) result = caseIStyleMapOwner(timeConstraintPresentation);
                if (result == null) result = caseIExObservable(timeConstraintPresentation);
                if (result == null) result = caseEModelElement(timeConstraintPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // TotalHeaderCellPresentation reaches caseHeaderCell and then caseCell, so header-cell
            // handlers cover it. Like ID 52, it asks casePresentation before caseShape.
            case 115: {
                TotalHeaderCellPresentation totalHeaderCellPresentation = (TotalHeaderCellPresentation)theEObject;
                T result = caseTotalHeaderCell(totalHeaderCellPresentation);
                if (result == null) result = caseHeaderCell(totalHeaderCellPresentation);
                if (result == null) result = caseCell(totalHeaderCellPresentation);
                if (result == null) result = casePresentationContainer(totalHeaderCellPresentation);
                if (result == null) result = caseRect(totalHeaderCellPresentation);
                if (result == null) result = caseJomt(totalHeaderCellPresentation);
                if (result == null) result = casePresentation(totalHeaderCellPresentation);
                if (result == null) result = caseShape(totalHeaderCellPresentation);
                if (result == null) result = caseDiagramElement(totalHeaderCellPresentation);
                if (result == null) result = casePresentation2(totalHeaderCellPresentation);
                if (result == null) result = caseIExObserver(totalHeaderCellPresentation);
                if (result == null) result = caseIStyleMapOwner(totalHeaderCellPresentation);
                if (result == null) result = caseIExObservable(totalHeaderCellPresentation);
                if (result == null) result = caseEModelElement(totalHeaderCellPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // TransitionPresentation is a relation edge. It does not pass through
            // caseActivityEdge, which belongs to the activity flows at IDs 3, 29 and 76.
            case 116: {
                TransitionPresentation transitionPresentation = (TransitionPresentation)theEObject;
                T result = caseTransition(transitionPresentation);
                if (result == null) result = caseBinaryRelation(transitionPresentation);
                if (result == null) result = casePath(transitionPresentation);
                if (result == null) result = caseJomt(transitionPresentation);
                if (result == null) result = caseEdge(transitionPresentation);
                if (result == null) result = casePresentation(transitionPresentation);
                if (result == null) result = caseDiagramElement(transitionPresentation);
                if (result == null) result = casePresentation2(transitionPresentation);
                if (result == null) result = caseIExObserver(transitionPresentation);
                if (result == null) result = caseIStyleMapOwner(transitionPresentation);
                if (result == null) result = caseIExObservable(transitionPresentation);
                if (result == null) result = caseEModelElement(transitionPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // UsagePresentation reaches caseDependency second, the same pattern as realizations at
            // ID 95.
            case 117: {
                UsagePresentation usagePresentation = (UsagePresentation)theEObject;
                T result = caseUsage(usagePresentation);
                if (result == null) result = caseDependency(usagePresentation);
                if (result == null) result = caseBinaryRelation(usagePresentation);
                if (result == null) result = casePath(usagePresentation);
                if (result == null) result = caseJomt(usagePresentation);
                if (result == null) result = caseEdge(usagePresentation);
                if (result == null) result = casePresentation(usagePresentation);
                if (result == null) result = caseDiagramElement(usagePresentation);
                if (result == null) result = casePresentation2(usagePresentation);
                if (result == null) result = caseIExObserver(usagePresentation);
                if (result == null) result = caseIStyleMapOwner(usagePresentation);
                if (result == null) result = caseIExObservable(usagePresentation);
                if (result == null) result = caseEModelElement(usagePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // UseCasePresentation runs the full classifier chain after caseUseCase, including the
            // attribute and operation mixins.
            case 118: {
                UseCasePresentation useCasePresentation = (UseCasePresentation)theEObject;
                T result = caseUseCase(useCasePresentation);
                if (result == null) result = caseClassifier(useCasePresentation);
                if (result == null) result = caseLabel(useCasePresentation);
                if (result == null) result = caseParameterVisibilityChangeable(useCasePresentation);
                if (result == null) result = casePathVisibilityChangeable(useCasePresentation);
                if (result == null) result = caseReturnTypeVisibilityChangeable(useCasePresentation);
                if (result == null) result = caseAttributeStereotypeChangeable(useCasePresentation);
                if (result == null) result = caseOperationStereotypeChangeable(useCasePresentation);
                if (result == null) result = caseAttributeConstraintChangeable(useCasePresentation);
                if (result == null) result = caseOperationConstraintChangeable(useCasePresentation);
                if (result == null) result = casePresentationContainer(useCasePresentation);
                if (result == null) result = caseRect(useCasePresentation);
                if (result == null) result = caseJomt(useCasePresentation);
                if (result == null) result = caseShape(useCasePresentation);
                if (result == null) result = casePresentation(useCasePresentation);
                if (result == null) result = caseDiagramElement(useCasePresentation);
                if (result == null) result = casePresentation2(useCasePresentation);
                if (result == null) result = caseIExObserver(useCasePresentation);
                if (result == null) result = caseIStyleMapOwner(useCasePresentation);
                if (result == null) result = caseIExObservable(useCasePresentation);
                if (result == null) result = caseEModelElement(useCasePresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // ValueCellPresentation falls back to caseCell and then caseJomt, with no container or
            // rectangle step, unlike the header cells at IDs 52 and 115.
            case 119: {
                ValueCellPresentation valueCellPresentation = (ValueCellPresentation)theEObject;
                T result = caseValueCell(valueCellPresentation);
                if (result == null) result = caseCell(valueCellPresentation);
                if (result == null) result = caseJomt(valueCellPresentation);
                if (result == null) result = caseShape(valueCellPresentation);
                if (result == null) result = casePresentation(valueCellPresentation);
                if (result == null) result = caseDiagramElement(valueCellPresentation);
                if (result == null) result = casePresentation2(valueCellPresentation);
                if (result == null) result = caseIExObserver(valueCellPresentation);
                if (result == null) result = caseIStyleMapOwner(valueCellPresentation);
                if (result == null) result = caseIExObservable(valueCellPresentation);
                if (result == null) result = caseEModelElement(valueCellPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // This ID casts the object to a map entry from String to LabelPresentation. Generic
            // type arguments are not checked at run time, which is why the unchecked warning is
            // suppressed. Only caseLabelEntry and defaultCase are asked.
            case 120: {
                @SuppressWarnings("unchecked") Map.Entry<String, LabelPresentation> labelEntry = (Map.Entry<String, LabelPresentation>)theEObject;
                T result = caseLabelEntry(labelEntry);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Same pattern as ID 120, but the entry maps String keys to String values; only
            // caseStringEntry is consulted before defaultCase.
            case 121: {
                @SuppressWarnings("unchecked") Map.Entry<String, String> stringEntry = (Map.Entry<String, String>)theEObject;
                T result = caseStringEntry(stringEntry);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Diagram IDs use a different tail from the presentation IDs. After caseDiagram come
            // casePresentation2, caseIExObserver and caseIStyleMapOwner, then caseShape and
            // caseDiagramElement, and caseIExObservable is never asked.
            case 122: {
                UMLDiagram umlDiagram = (UMLDiagram)theEObject;
                T result = caseUMLDiagram(umlDiagram);
                if (result == null) result = caseDiagram(umlDiagram);
                if (result == null) result = casePresentation2(umlDiagram);
                if (result == null) result = caseIExObserver(umlDiagram);
                if (result == null) result = caseIStyleMapOwner(umlDiagram);
                if (result == null) result = caseShape(umlDiagram);
                if (result == null) result = caseDiagramElement(umlDiagram);
                if (result == null) result = caseEModelElement(umlDiagram);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // This diagram kind asks its own handler and then caseUMLDiagram. The structure, use
            // case, package, class, object and composite structure diagrams all pass through
            // caseUMLDiagramWithAssociations.
            case 123: {
                UMLDiagramWithAssociations umlDiagramWithAssociations = (UMLDiagramWithAssociations)theEObject;
                T result = caseUMLDiagramWithAssociations(umlDiagramWithAssociations);
                if (result == null) result = caseUMLDiagram(umlDiagramWithAssociations);
                if (result == null) result = caseDiagram(umlDiagramWithAssociations);
                if (result == null) result = casePresentation2(umlDiagramWithAssociations);
                if (result == null) result = caseIExObserver(umlDiagramWithAssociations);
                if (result == null) result = caseIStyleMapOwner(umlDiagramWithAssociations);
                if (result == null) result = caseShape(umlDiagramWithAssociations);
                if (result == null) result = caseDiagramElement(umlDiagramWithAssociations);
                if (result == null) result = caseEModelElement(umlDiagramWithAssociations);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // UMLStructureDiagram is reached second by the package, class, object and composite
            // structure diagrams (IDs 127, 128, 129 and 134). One override here serves all four
            // unless their own handler answers.
            case 124: {
                UMLStructureDiagram umlStructureDiagram = (UMLStructureDiagram)theEObject;
                T result = caseUMLStructureDiagram(umlStructureDiagram);
                if (result == null) result = caseUMLDiagramWithAssociations(umlStructureDiagram);
                if (result == null) result = caseUMLDiagram(umlStructureDiagram);
                if (result == null) result = caseDiagram(umlStructureDiagram);
                if (result == null) result = casePresentation2(umlStructureDiagram);
                if (result == null) result = caseIExObserver(umlStructureDiagram);
                if (result == null) result = caseIStyleMapOwner(umlStructureDiagram);
                if (result == null) result = caseShape(umlStructureDiagram);
                if (result == null) result = caseDiagramElement(umlStructureDiagram);
                if (result == null) result = caseEModelElement(umlStructureDiagram);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // UMLInteractionDiagram goes directly to caseUMLDiagram without the associations step.
            // The sequence and communication diagrams at IDs 132 and 133 reach it second.
            case 125: {
                UMLInteractionDiagram umlInteractionDiagram = (UMLInteractionDiagram)theEObject;
                T result = caseUMLInteractionDiagram(umlInteractionDiagram);
                if (result == null) result = caseUMLDiagram(umlInteractionDiagram);
                if (result == null) result = caseDiagram(umlInteractionDiagram);
                if (result == null) result = casePresentation2(umlInteractionDiagram);
                if (result == null) result = caseIExObserver(umlInteractionDiagram);
                if (result == null) result = caseIStyleMapOwner(umlInteractionDiagram);
                if (result == null) result = caseShape(umlInteractionDiagram);
                if (result == null) result = caseDiagramElement(umlInteractionDiagram);
                if (result == null) result = caseEModelElement(umlInteractionDiagram);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // UMLUseCaseDiagram passes through caseUMLDiagramWithAssociations but not through
            // caseUMLStructureDiagram.
            case 126: {
                UMLUseCaseDiagram umlUseCaseDiagram = (UMLUseCaseDiagram)theEObject;
                T result = caseUMLUseCaseDiagram(umlUseCaseDiagram);
                if (result == null) result = caseUMLDiagramWithAssociations(umlUseCaseDiagram);
                if (result == null) result = caseUMLDiagram(umlUseCaseDiagram);
                if (result == null) result = caseDiagram(umlUseCaseDiagram);
                if (result == null) result = casePresentation2(umlUseCaseDiagram);
                if (result == null) result = caseIExObserver(umlUseCaseDiagram);
                if (result == null) result = caseIStyleMapOwner(umlUseCaseDiagram);
                if (result == null) result = caseShape(umlUseCaseDiagram);
                if (result == null) result = caseDiagramElement(umlUseCaseDiagram);
                if (result == null) result = caseEModelElement(umlUseCaseDiagram);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // UMLPackageDiagram has its own handler, then the structure, with-associations and UML
            // diagram levels, then caseDiagram and the shared diagram tail. IDs 128, 129 and 134
            // use the same prefix after their own handler.
            case 127: {
                UMLPackageDiagram umlPackageDiagram = (UMLPackageDiagram)theEObject;
                T result = caseUMLPackageDiagram(umlPackageDiagram);
                if (result == null) result = caseUMLStructureDiagram(umlPackageDiagram);
                if (result == null) result = caseUMLDiagramWithAssociations(umlPackageDiagram);
                if (result == null) result = caseUMLDiagram(umlPackageDiagram);
                if (result == null) result = caseDiagram(umlPackageDiagram);
                if (result == null) result = casePresentation2(umlPackageDiagram);
                if (result == null) result = caseIExObserver(umlPackageDiagram);
                if (result == null) result = caseIStyleMapOwner(umlPackageDiagram);
                if (result == null) result = caseShape(umlPackageDiagram);
                if (result == null) result = caseDiagramElement(umlPackageDiagram);
                if (result == null) result = caseEModelElement(umlPackageDiagram);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // UMLClassDiagram uses the same prefix as ID 127 after its first handler. For example,
            // with only caseUMLDiagram overridden, it returns on the fourth call.
            case 128: {
                UMLClassDiagram umlClassDiagram = (UMLClassDiagram)theEObject;
                T result = caseUMLClassDiagram(umlClassDiagram);
                if (result == null) result = caseUMLStructureDiagram(umlClassDiagram);
                if (result == null) result = caseUMLDiagramWithAssociations(umlClassDiagram);
                if (result == null) result = caseUMLDiagram(umlClassDiagram);
                if (result == null) result = caseDiagram(umlClassDiagram);
                if (result == null) result = casePresentation2(umlClassDiagram);
                if (result == null) result = caseIExObserver(umlClassDiagram);
                if (result == null) result = caseIStyleMapOwner(umlClassDiagram);
                if (result == null) result = caseShape(umlClassDiagram);
                if (result == null) result = caseDiagramElement(umlClassDiagram);
                if (result == null) result = caseEModelElement(umlClassDiagram);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // UMLObjectDiagram follows the structure-diagram prefix, so a caseUMLStructureDiagram
            // result is returned on the second call.
            case 129: {
                UMLObjectDiagram umlObjectDiagram = (UMLObjectDiagram)theEObject;
                T result = caseUMLObjectDiagram(umlObjectDiagram);
                if (result == null) result = caseUMLStructureDiagram(umlObjectDiagram);
                if (result == null) result = caseUMLDiagramWithAssociations(umlObjectDiagram);
                if (result == null) result = caseUMLDiagram(umlObjectDiagram);
                if (result == null) result = caseDiagram(umlObjectDiagram);
                if (result == null) result = casePresentation2(umlObjectDiagram);
                if (result == null) result = caseIExObserver(umlObjectDiagram);
                if (result == null) result = caseIStyleMapOwner(umlObjectDiagram);
                if (result == null) result = caseShape(umlObjectDiagram);
                if (result == null) result = caseDiagramElement(umlObjectDiagram);
                if (result == null) result = caseEModelElement(umlObjectDiagram);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // UMLStateChartDiagram sits directly under caseUMLDiagram, with neither the structure
            // step nor the associations step.
            case 130: {
                UMLStateChartDiagram umlStateChartDiagram = (UMLStateChartDiagram)theEObject;
                T result = caseUMLStateChartDiagram(umlStateChartDiagram);
                if (result == null) result = caseUMLDiagram(umlStateChartDiagram);
                if (result == null) result = caseDiagram(umlStateChartDiagram);
                if (result == null) result = casePresentation2(umlStateChartDiagram);
                if (result == null) result = caseIExObserver(umlStateChartDiagram);
                if (result == null) result = caseIStyleMapOwner(umlStateChartDiagram);
                if (result == null) result = caseShape(umlStateChartDiagram);
                if (result == null) result = caseDiagramElement(umlStateChartDiagram);
                if (result == null) result = caseEModelElement(umlStateChartDiagram);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // UMLActivityDiagram has the same short prefix as ID 130: its own handler,
            // caseUMLDiagram, caseDiagram.
            case 131: {
                UMLActivityDiagram umlActivityDiagram = (UMLActivityDiagram)theEObject;
                T result = caseUMLActivityDiagram(umlActivityDiagram);
                if (result == null) result = caseUMLDiagram(umlActivityDiagram);
                if (result == null) result = caseDiagram(umlActivityDiagram);
                if (result == null) result = casePresentation2(umlActivityDiagram);
                if (result == null) result = caseIExObserver(umlActivityDiagram);
                if (result == null) result = caseIStyleMapOwner(umlActivityDiagram);
                if (result == null) result = caseShape(umlActivityDiagram);
                if (result == null) result = caseDiagramElement(umlActivityDiagram);
                if (result == null) result = caseEModelElement(umlActivityDiagram);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // UMLSequenceDiagram reaches caseUMLInteractionDiagram second and then caseUMLDiagram.
            // It shares no handler with the structure branch before caseUMLDiagram.
            case 132: {
                UMLSequenceDiagram umlSequenceDiagram = (UMLSequenceDiagram)theEObject;
                T result = caseUMLSequenceDiagram(umlSequenceDiagram);
                if (result == null) result = caseUMLInteractionDiagram(umlSequenceDiagram);
                if (result == null) result = caseUMLDiagram(umlSequenceDiagram);
                if (result == null) result = caseDiagram(umlSequenceDiagram);
                if (result == null) result = casePresentation2(umlSequenceDiagram);
                if (result == null) result = caseIExObserver(umlSequenceDiagram);
                if (result == null) result = caseIStyleMapOwner(umlSequenceDiagram);
                if (result == null) result = caseShape(umlSequenceDiagram);
                if (result == null) result = caseDiagramElement(umlSequenceDiagram);
                if (result == null) result = caseEModelElement(umlSequenceDiagram);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // UMLCommunicationDiagram mirrors ID 132 with caseUMLCommunicationDiagram first, so an
            // interaction-diagram override covers both.
            case 133: {
                UMLCommunicationDiagram umlCommunicationDiagram = (UMLCommunicationDiagram)theEObject;
                T result = caseUMLCommunicationDiagram(umlCommunicationDiagram);
                if (result == null) result = caseUMLInteractionDiagram(umlCommunicationDiagram);
                if (result == null) result = caseUMLDiagram(umlCommunicationDiagram);
                if (result == null) result = caseDiagram(umlCommunicationDiagram);
                if (result == null) result = casePresentation2(umlCommunicationDiagram);
                if (result == null) result = caseIExObserver(umlCommunicationDiagram);
                if (result == null) result = caseIStyleMapOwner(umlCommunicationDiagram);
                if (result == null) result = caseShape(umlCommunicationDiagram);
                if (result == null) result = caseDiagramElement(umlCommunicationDiagram);
                if (result == null) result = caseEModelElement(umlCommunicationDiagram);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // UMLCompositeStructureDiagram takes the structure-diagram prefix, so
            // caseUMLStructureDiagram and then caseUMLDiagramWithAssociations overrides handle it,
            // in that order.
            case 134: {
                UMLCompositeStructureDiagram umlCompositeStructureDiagram = (UMLCompositeStructureDiagram)theEObject;
                T result = caseUMLCompositeStructureDiagram(umlCompositeStructureDiagram);
                if (result == null) result = caseUMLStructureDiagram(umlCompositeStructureDiagram);
                if (result == null) result = caseUMLDiagramWithAssociations(umlCompositeStructureDiagram);
                if (result == null) result = caseUMLDiagram(umlCompositeStructureDiagram);
                if (result == null) result = caseDiagram(umlCompositeStructureDiagram);
                if (result == null) result = casePresentation2(umlCompositeStructureDiagram);
                if (result == null) result = caseIExObserver(umlCompositeStructureDiagram);
                if (result == null) result = caseIStyleMapOwner(umlCompositeStructureDiagram);
                if (result == null) result = caseShape(umlCompositeStructureDiagram);
                if (result == null) result = caseDiagramElement(umlCompositeStructureDiagram);
                if (result == null) result = caseEModelElement(umlCompositeStructureDiagram);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // InformationFlowPresentation is a relation edge with the base chain of ID 16 after
            // caseInformationFlow.
            case 135: {
                InformationFlowPresentation informationFlowPresentation = (InformationFlowPresentation)theEObject;
                T result = caseInformationFlow(informationFlowPresentation);
                if (result == null) result = caseBinaryRelation(informationFlowPresentation);
                if (result == null) result = casePath(informationFlowPresentation);
                if (result == null) result = caseJomt(informationFlowPresentation);
                if (result == null) result = caseEdge(informationFlowPresentation);
                if (result == null) result = casePresentation(informationFlowPresentation);
                if (result == null) result = caseDiagramElement(informationFlowPresentation);
                if (result == null) result = casePresentation2(informationFlowPresentation);
                if (result == null) result = caseIExObserver(informationFlowPresentation);
                if (result == null) result = caseIStyleMapOwner(informationFlowPresentation);
                if (result == null) result = caseIExObservable(informationFlowPresentation);
                if (result == null) result = caseEModelElement(informationFlowPresentation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Any classifier ID without a case, including out-of-range values, skips the typed
            // handlers and returns defaultCase directly, which is null unless a subclass overrides
            // it.
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Returning null here moves the classifier chains on to caseOperationConstraintChangeable. An
     * override answers for ID 13 and for each classifier-based ID that reaches this step.
     */
    public T caseAttributeConstraintChangeable(AttributeConstraintChangeable object) {
        return null;
    }

    /**
     * A null result lets the classifier chains continue to caseOperationStereotypeChangeable; ID
     * 14 ends in defaultCase when this yields nothing.
     */
    public T caseAttributeStereotypeChangeable(AttributeStereotypeChangeable object) {
        return null;
    }

    /**
     * Called for IDs 11, 12, 15 and 26. Returning null sends associations and connectors on to
     * casePath.
     */
    public T caseBinaryRelationNameDirection(BinaryRelationNameDirectionPresentation object) {
        return null;
    }

    /**
     * A null result passes relation edges on to casePath, or to the name-direction or visibility
     * handlers in the association and sequence-message chains. An override answers for each ID
     * that lists it, unless a more specific handler returned first.
     */
    public T caseBinaryRelation(BinaryRelationPresentation object) {
        return null;
    }

    /**
     * First handler for ID 17 and no other ID; a null result lets caseExecutableNode decide.
     */
    public T caseCallBehaviorAction(CallBehaviorActionPresentation object) {
        return null;
    }

    /**
     * Reached by the cell IDs 18, 52, 115 and 119. On null, plain and value cells go to caseJomt,
     * while header cells go to casePresentationContainer.
     */
    public T caseCell(CellPresentation object) {
        return null;
    }

    /**
     * Returning null hands a ChoicePresentation to casePseudoState.
     */
    public T caseChoice(ChoicePresentation object) {
        return null;
    }

    /**
     * A null result passes classifier-based presentations to caseLabel and then to the mixins. An
     * override answers for IDs 8, 10, 20, 24, 31, 37, 73, 92 and 118.
     */
    public T caseClassifier(ClassifierPresentation object) {
        return null;
    }

    /**
     * A null result lets caseLabel, not caseInteractionFragment, handle combined fragments next.
     */
    public T caseCombinedFragment(CombinedFragmentPresentation object) {
        return null;
    }

    /**
     * On null the message goes to caseLabel and then to the three visibility mixins.
     */
    public T caseCommunicationMessage(CommunicationMessagePresentation object) {
        return null;
    }

    /**
     * A null result defers to caseInstance for ID 23.
     */
    public T caseComponentInstance(ComponentInstancePresentation object) {
        return null;
    }

    /**
     * A null result defers to caseClassifier for ID 24.
     */
    public T caseComponent(ComponentPresentation object) {
        return null;
    }

    /**
     * Reached by IDs 25, 27, 49 and 51; a null result passes them to caseJomt.
     */
    public T caseCompositeJomt(CompositeJomtPresentation object) {
        return null;
    }

    /**
     * A null result sends connectors on to caseAssociation.
     */
    public T caseConnector(ConnectorPresentation object) {
        return null;
    }

    /**
     * A null result sends ID 27 to caseCompositeJomt.
     */
    public T caseContainmentGroup(ContainmentGroupPresentation object) {
        return null;
    }

    /**
     * A null result sends the containment edge to caseBinaryRelation.
     */
    public T caseContainment(ContainmentPresentation object) {
        return null;
    }

    /**
     * A null result sends control flows to caseActivityEdge.
     */
    public T caseControlFlow(ControlFlowPresentation object) {
        return null;
    }

    /**
     * A null result moves control nodes on to caseActivityNode, or to caseSwimlaneIndependable for
     * fork and join nodes.
     */
    public T caseControlNode(ControlNodePresentation object) {
        return null;
    }

    /**
     * Reached by IDs 31, 37 and 92; a null result continues to caseClassifier.
     */
    public T caseDataType(DataTypePresentation object) {
        return null;
    }

    /**
     * A null result passes decision nodes to caseControlNode.
     */
    public T caseDecisionNode(DecisionNodePresentation object) {
        return null;
    }

    /**
     * A null result passes deep history to casePseudoState.
     */
    public T caseDeepHistory(DeepHistoryPresentation object) {
        return null;
    }

    /**
     * Reached by IDs 34, 95 and 117; a null result continues to caseBinaryRelation.
     */
    public T caseDependency(DependencyPresentation object) {
        return null;
    }

    /**
     * A null result passes duration constraints to caseBinaryRelation.
     */
    public T caseDurationConstraint(DurationConstraintPresentation object) {
        return null;
    }

    /**
     * A null result passes entry points to casePseudoState.
     */
    public T caseEntryPoint(EntryPointPresentation object) {
        return null;
    }

    /**
     * A null result passes enumerations to caseDataType.
     */
    public T caseEnumeration(EnumerationPresentation object) {
        return null;
    }

    /**
     * Reached by IDs 0, 1, 2, 17, 38 and 100; a null result continues to caseActivityNode.
     */
    public T caseExecutableNode(ExecutableNodePresentation object) {
        return null;
    }

    /**
     * A null result passes execution specifications to caseSequenceMessageEnd.
     */
    public T caseExecutionSpecification(ExecutionSpecificationPresentation object) {
        return null;
    }

    /**
     * A null result passes exit points to casePseudoState.
     */
    public T caseExitPoint(ExitPointPresentation object) {
        return null;
    }

    /**
     * A null result passes extends to caseBinaryRelation.
     */
    public T caseExtend(ExtendPresentation object) {
        return null;
    }

    /**
     * A null result passes ID 42 straight to caseRect.
     */
    public T caseFilledTransparentRect(FilledTransparentRectPresentation object) {
        return null;
    }

    /**
     * A null result passes final states to caseState.
     */
    public T caseFinalState(FinalStatePresentation object) {
        return null;
    }

    /**
     * A null result passes flow final nodes to caseControlNode.
     */
    public T caseFlowFinalNode(FlowFinalNodePresentation object) {
        return null;
    }

    /**
     * A null result passes fork nodes to caseControlNode, which is followed by the swimlane step.
     */
    public T caseForkNode(ForkNodePresentation object) {
        return null;
    }

    /**
     * A null result passes ForkPresentation to casePseudoState.
     */
    public T caseFork(ForkPresentation object) {
        return null;
    }

    /**
     * A null result sends frames to caseLabel, before casePresentationContainer.
     */
    public T caseFrame(FramePresentation object) {
        return null;
    }

    /**
     * A null result sends gates to caseSequenceMessageEnd.
     */
    public T caseGate(GatePresentation object) {
        return null;
    }

    /**
     * A null result sends ID 49 to caseCompositeJomt.
     */
    public T caseGeneralizationGroup(GeneralizationGroupPresentation object) {
        return null;
    }

    /**
     * A null result sends generalization edges to caseBinaryRelation.
     */
    public T caseGeneralization(GeneralizationPresentation object) {
        return null;
    }

    /**
     * A null result sends ID 51 to caseCompositeJomt.
     */
    public T caseGroup(GroupPresentation object) {
        return null;
    }

    /**
     * Reached by IDs 52 and 115; a null result continues to caseCell.
     */
    public T caseHeaderCell(HeaderCellPresentation object) {
        return null;
    }

    /**
     * A null result sends images to caseLabel.
     */
    public T caseImage(ImagePresentation object) {
        return null;
    }

    /**
     * A null result sends includes to caseBinaryRelation.
     */
    public T caseInclude(IncludePresentation object) {
        return null;
    }

    /**
     * A null result sends initial nodes to caseControlNode.
     */
    public T caseInitialNode(InitialNodePresentation object) {
        return null;
    }

    /**
     * A null result sends initial states to casePseudoState.
     */
    public T caseInitialState(InitialStatePresentation object) {
        return null;
    }

    /**
     * A null result sends input pins to casePin.
     */
    public T caseInputPin(InputPinPresentation object) {
        return null;
    }

    /**
     * Reached by IDs 23, 58, 60 and 72. A null result continues to casePresentationContainer for
     * component and node instances and to caseLabel otherwise.
     */
    public T caseInstance(InstancePresentation object) {
        return null;
    }

    /**
     * A null result sends ID 59 to caseBinaryRelation.
     */
    public T caseInstanceSpecificationLink(InstanceSpecificationLinkPresentation object) {
        return null;
    }

    /**
     * A null result sends ID 60 to caseInstance.
     */
    public T caseInstanceSpecification(InstanceSpecificationPresentation object) {
        return null;
    }

    /**
     * Reached by IDs 21, 39, 61, 62, 101 and 105. A null result continues to caseRect, except for
     * ID 62, which asks casePresentationContainer first.
     */
    public T caseInteractionFragment(InteractionFragmentPresentation object) {
        return null;
    }

    /**
     * A null result sends interaction uses to caseLabel.
     */
    public T caseInteractionUse(InteractionUsePresentation object) {
        return null;
    }

    /**
     * A null result sends join nodes to caseControlNode.
     */
    public T caseJoinNode(JoinNodePresentation object) {
        return null;
    }

    /**
     * A null result sends JoinPresentation to casePseudoState.
     */
    public T caseJoin(JoinPresentation object) {
        return null;
    }

    /**
     * A null result continues to caseShape, caseEdge or casePresentation depending on the chain;
     * the header-cell IDs 52 and 115 and the base ID 65 go to casePresentation.
     */
    public T caseJomt(JomtPresentation object) {
        return null;
    }

    /**
     * A null result sends junction points to casePseudoState.
     */
    public T caseJunctionPoint(JunctionPointPresentation object) {
        return null;
    }

    /**
     * A broad fallback for label-based shapes. A null result continues to caseRect, or to the
     * mixins, caseInteractionFragment or casePresentationContainer where one of those follows it.
     */
    public T caseLabel(LabelPresentation object) {
        return null;
    }

    /**
     * A null result sends lifelines to caseObject.
     */
    public T caseLifeline(LifelinePresentation object) {
        return null;
    }

    /**
     * Reached by IDs 69 and 88; a null result continues to caseJomt.
     */
    public T caseLine(LinePresentation object) {
        return null;
    }

    /**
     * A null result sends merge nodes to caseControlNode.
     */
    public T caseMergeNode(MergeNodePresentation object) {
        return null;
    }

    /**
     * A null result sends models to casePackage.
     */
    public T caseModel(ModelPresentation object) {
        return null;
    }

    /**
     * A null result sends node instances to caseInstance.
     */
    public T caseNodeInstance(NodeInstancePresentation object) {
        return null;
    }

    /**
     * A null result sends NodePresentation to caseClassifier.
     */
    public T caseNode(NodePresentation object) {
        return null;
    }

    /**
     * A null result sends note anchors to caseBinaryRelation.
     */
    public T caseNoteAnchor(NoteAnchorPresentation object) {
        return null;
    }

    /**
     * A null result sends notes to caseLabel.
     */
    public T caseNote(NotePresentation object) {
        return null;
    }

    /**
     * A null result sends object flows to caseActivityEdge.
     */
    public T caseObjectFlow(ObjectFlowPresentation object) {
        return null;
    }

    /**
     * Reached by IDs 6, 57, 77, 81 and 87. A null result continues to caseActivityNode, or to
     * caseSwimlaneIndependable for ID 6.
     */
    public T caseObjectNode(ObjectNodePresentation object) {
        return null;
    }

    /**
     * Reached by IDs 68 and 78; a null result continues to caseLabel.
     */
    public T caseObject(ObjectPresentation object) {
        return null;
    }

    /**
     * The last mixin in the classifier chains; a null result there moves on to
     * casePresentationContainer.
     */
    public T caseOperationConstraintChangeable(OperationConstraintChangeable object) {
        return null;
    }

    /**
     * A null result moves the classifier chains on to caseAttributeConstraintChangeable.
     */
    public T caseOperationStereotypeChangeable(OperationStereotypeChangeable object) {
        return null;
    }

    /**
     * A null result sends output pins to casePin.
     */
    public T caseOutputPin(OutputPinPresentation object) {
        return null;
    }

    /**
     * Reached by IDs 71 and 82; a null result continues to caseLabel.
     */
    public T casePackage(PackagePresentation object) {
        return null;
    }

    /**
     * In the classifier chains a null result continues to casePathVisibilityChangeable; in the
     * message chains it continues to caseReturnValueVisibilityChangeable.
     */
    public T caseParameterVisibilityChangeable(ParameterVisibilityChangeable object) {
        return null;
    }

    /**
     * A null result sends parts to caseLabel.
     */
    public T casePart(PartPresentation object) {
        return null;
    }

    /**
     * A null result continues to caseJomt, which in the edge chains is followed by caseEdge.
     */
    public T casePath(PathPresentation object) {
        return null;
    }

    /**
     * A null result continues to caseReturnTypeVisibilityChangeable in the classifier chains and
     * to casePresentationContainer for packages and models.
     */
    public T casePathVisibilityChangeable(PathVisibilityChangeable object) {
        return null;
    }

    /**
     * Reached by IDs 57, 81 and 87; a null result continues to caseObjectNode.
     */
    public T casePin(PinPresentation object) {
        return null;
    }

    /**
     * A null result sends polylines to caseLine.
     */
    public T casePolyLine(PolyLinePresentation object) {
        return null;
    }

    /**
     * A null result sends ports to caseLabel.
     */
    public T casePort(PortPresentation object) {
        return null;
    }

    /**
     * A null result continues to caseDiagramElement, or to caseShape in the header-cell chains of
     * IDs 52 and 115.
     */
    public T casePresentation(Presentation object) {
        return null;
    }

    /**
     * On null, continues to caseLabel in chains that have not yet asked it, or to caseRect
     * otherwise. Header cells have no label step and go to caseRect.
     */
    public T casePresentationContainer(PresentationContainer object) {
        return null;
    }

    /**
     * A null result sends primitive types to caseDataType.
     */
    public T casePrimitiveType(PrimitiveTypePresentation object) {
        return null;
    }

    /**
     * A null result continues to caseStateVertex, or to caseSwimlaneIndependable for the forks and
     * joins at IDs 46 and 64.
     */
    public T casePseudoState(PseudoStatePresentation object) {
        return null;
    }

    /**
     * A null result sends qualifier boxes to caseLabel.
     */
    public T caseQualifierBox(QualifierBoxPresentation object) {
        return null;
    }

    /**
     * A null result sends realizations to caseDependency.
     */
    public T caseRealization(RealizationPresentation object) {
        return null;
    }

    /**
     * A null result continues to caseJomt; this is the step where rectangular shapes join the
     * common shape tail.
     */
    public T caseRect(RectPresentation object) {
        return null;
    }

    /**
     * A null result moves the classifier chains on to caseAttributeStereotypeChangeable.
     */
    public T caseReturnTypeVisibilityChangeable(ReturnTypeVisibilityChangeable object) {
        return null;
    }

    /**
     * In the message chains, a null result goes on to caseRect for ID 22 and to casePath for ID
     * 103.
     */
    public T caseReturnValueVariableVisibilityChangeable(ReturnValueVariableVisibilityChangeable object) {
        return null;
    }

    /**
     * A null result moves the message chains on to caseReturnValueVariableVisibilityChangeable.
     */
    public T caseReturnValueVisibilityChangeable(ReturnValueVisibilityChangeable object) {
        return null;
    }

    /**
     * A null result sends ID 100 to caseExecutableNode.
     */
    public T caseSendSignalAction(SendSignalActionPresentation object) {
        return null;
    }

    /**
     * A null result sends ID 101 to caseInteractionFragment.
     */
    public T caseSequenceDestruction(SequenceDestructionPresentation object) {
        return null;
    }

    /**
     * Reached by IDs 39, 48 and 102. A null result continues to caseInteractionFragment for ID 39
     * and to caseRect for the others.
     */
    public T caseSequenceMessageEnd(SequenceMessageEndPresentation object) {
        return null;
    }

    /**
     * A null result sends sequence messages to caseBinaryRelation.
     */
    public T caseSequenceMessage(SequenceMessagePresentation object) {
        return null;
    }

    /**
     * A null result sends shallow history to casePseudoState.
     */
    public T caseShallowHistory(ShallowHistoryPresentation object) {
        return null;
    }

    /**
     * A null result sends state invariants to caseLabel.
     */
    public T caseStateInvariant(StateInvariantPresentation object) {
        return null;
    }

    /**
     * Reached by IDs 43, 106 and 109; a null result continues to caseStateVertex.
     */
    public T caseState(StatePresentation object) {
        return null;
    }

    /**
     * A null result continues to casePresentationContainer for full states and to caseLabel for
     * pseudo-states and ID 107.
     */
    public T caseStateVertex(StateVertexPresentation object) {
        return null;
    }

    /**
     * A null result sends a StyleMap to caseIExObservable.
     */
    public T caseStyleMap(StyleMap object) {
        return null;
    }

    /**
     * A null result sends submachine states to caseState.
     */
    public T caseSubmachineState(SubmachineStatePresentation object) {
        return null;
    }

    /**
     * A null result continues to caseActivityNode or caseStateVertex in the chains that include
     * it, and to defaultCase for ID 110.
     */
    public T caseSwimlaneIndependable(SwimlaneIndependable object) {
        return null;
    }

    /**
     * A null result sends table rows to caseJomt.
     */
    public T caseTableRow(TableRowPresentation object) {
        return null;
    }

    /**
     * A null result sends template bindings to caseBinaryRelation.
     */
    public T caseTemplateBinding(TemplateBindingPresentation object) {
        return null;
    }

    /**
     * A null result sends text to caseLabel.
     */
    public T caseText(TextPresentation object) {
        return null;
    }

    /**
     * A null result sends time constraints to caseJomt.
     */
    public T caseTimeConstraint(TimeConstraintPresentation object) {
        return null;
    }

    /**
     * A null result sends ID 115 to caseHeaderCell.
     */
    public T caseTotalHeaderCell(TotalHeaderCellPresentation object) {
        return null;
    }

    /**
     * A null result sends transitions to caseBinaryRelation.
     */
    public T caseTransition(TransitionPresentation object) {
        return null;
    }

    /**
     * A null result sends ID 131 to caseUMLDiagram.
     */
    public T caseUMLActivityDiagram(UMLActivityDiagram object) {
        return null;
    }

    /**
     * A null result sends ID 133 to caseUMLInteractionDiagram.
     */
    public T caseUMLCommunicationDiagram(UMLCommunicationDiagram object) {
        return null;
    }

    /**
     * Reached by each diagram ID from 122 to 134; a null result continues to caseDiagram.
     */
    public T caseUMLDiagram(UMLDiagram object) {
        return null;
    }

    /**
     * Reached by IDs 123, 124, 126, 127, 128, 129 and 134; a null result continues to
     * caseUMLDiagram.
     */
    public T caseUMLDiagramWithAssociations(UMLDiagramWithAssociations object) {
        return null;
    }

    /**
     * Reached by IDs 124, 127, 128, 129 and 134; a null result continues to
     * caseUMLDiagramWithAssociations.
     */
    public T caseUMLStructureDiagram(UMLStructureDiagram object) {
        return null;
    }

    /**
     * Reached by IDs 125, 132 and 133; a null result continues to caseUMLDiagram.
     */
    public T caseUMLInteractionDiagram(UMLInteractionDiagram object) {
        return null;
    }

    /**
     * A null result sends ID 132 to caseUMLInteractionDiagram.
     */
    public T caseUMLSequenceDiagram(UMLSequenceDiagram object) {
        return null;
    }

    /**
     * A null result sends ID 130 to caseUMLDiagram.
     */
    public T caseUMLStateChartDiagram(UMLStateChartDiagram object) {
        return null;
    }

    /**
     * A null result sends usages to caseDependency.
     */
    public T caseUsage(UsagePresentation object) {
        return null;
    }

    /**
     * A null result sends use cases to caseClassifier.
     */
    public T caseUseCase(UseCasePresentation object) {
        return null;
    }

    /**
     * A null result sends value cells to caseCell.
     */
    public T caseValueCell(ValueCellPresentation object) {
        return null;
    }

    /**
     * The only handler for ID 120 before defaultCase; the entry arrives already cast to its
     * String-to-LabelPresentation form.
     */
    public T caseLabelEntry(Map.Entry<String, LabelPresentation> object) {
        return null;
    }

    /**
     * The only handler for ID 121 before defaultCase; the entry arrives already cast to its
     * String-to-String form.
     */
    public T caseStringEntry(Map.Entry<String, String> object) {
        return null;
    }

    /**
     * A null result sends ID 128 to caseUMLStructureDiagram.
     */
    public T caseUMLClassDiagram(UMLClassDiagram object) {
        return null;
    }

    /**
     * A null result sends ID 126 to caseUMLDiagramWithAssociations.
     */
    public T caseUMLUseCaseDiagram(UMLUseCaseDiagram object) {
        return null;
    }

    /**
     * A null result sends ID 127 to caseUMLStructureDiagram.
     */
    public T caseUMLPackageDiagram(UMLPackageDiagram object) {
        return null;
    }

    /**
     * A null result sends ID 129 to caseUMLStructureDiagram.
     */
    public T caseUMLObjectDiagram(UMLObjectDiagram object) {
        return null;
    }

    /**
     * A null result sends ID 134 to caseUMLStructureDiagram.
     */
    public T caseUMLCompositeStructureDiagram(UMLCompositeStructureDiagram object) {
        return null;
    }

    /**
     * A null result sends information flows to caseBinaryRelation.
     */
    public T caseInformationFlow(InformationFlowPresentation object) {
        return null;
    }

    /**
     * The last typed handler in the presentation, diagram and style-map chains; a null result here
     * leads to defaultCase.
     */
    public T caseEModelElement(EModelElement object) {
        return null;
    }

    /**
     * A null result continues to casePresentation2 in the presentation chains and to
     * caseEModelElement in the diagram chains.
     */
    public T caseDiagramElement(DiagramElement object) {
        return null;
    }

    /**
     * The only step specific to ID 0; a null result passes the object to caseExecutableNode.
     */
    public T caseAcceptEventAction(AcceptEventActionPresentation object) {
        return null;
    }

    /**
     * A null result sends ID 1 to caseExecutableNode.
     */
    public T caseAcceptTimeEventAction(AcceptTimeEventActionPresentation object) {
        return null;
    }

    /**
     * Only ID 2 calls this handler; a null result passes the object to caseExecutableNode.
     */
    public T caseAction(ActionPresentation object) {
        return null;
    }

    /**
     * Reached by IDs 3, 29 and 76; a null result continues to caseBinaryRelation.
     */
    public T caseActivityEdge(ActivityEdgePresentation object) {
        return null;
    }

    /**
     * A null result sends ID 4 to caseControlNode.
     */
    public T caseActivityFinalNode(ActivityFinalNodePresentation object) {
        return null;
    }

    /**
     * A null result continues to casePresentationContainer for executable nodes and to caseLabel
     * for the other activity nodes.
     */
    public T caseActivityNode(ActivityNodePresentation object) {
        return null;
    }

    /**
     * A null result sends ID 6 to caseObjectNode.
     */
    public T caseActivityParameterNode(ActivityParameterNodePresentation object) {
        return null;
    }

    /**
     * A null result sends ID 7 directly to caseLabel.
     */
    public T caseActivityPartition(ActivityPartitionPresentation object) {
        return null;
    }

    /**
     * A null result sends ID 8 to caseClassifier.
     */
    public T caseArtifact(ArtifactPresentation object) {
        return null;
    }

    /**
     * A null result sends ID 9 to caseBinaryRelation.
     */
    public T caseAssociationClassAnchor(AssociationClassAnchorPresentation object) {
        return null;
    }

    /**
     * A null result sends ID 10 to caseClassifier.
     */
    public T caseAssociationClass(AssociationClassPresentation object) {
        return null;
    }

    /**
     * A null result sends ID 11 to caseAssociation.
     */
    public T caseAssociationPath(AssociationPathPresentation object) {
        return null;
    }

    /**
     * Reached by IDs 11, 12 and 26; a null result continues to caseBinaryRelation.
     */
    public T caseAssociation(AssociationPresentation object) {
        return null;
    }

    public T caseStyledModel(IExObservable object) {
        return null;
    }

    public T caseModelItem(IExObserver object) {
        return null;
    }

    public T caseStyleMapOwner(IStyleMapOwner object) {
        return null;
    }

    public T caseLinkedElement(Presentation2 object) {
        return null;
    }

    /**
     * A null result continues to casePresentation in the shape chains, or to caseDiagramElement in
     * the header-cell and diagram chains.
     */
    public T caseShape(Shape object) {
        return null;
    }

    /**
     * A null result continues to casePresentation in the edge chains.
     */
    public T caseEdge(Edge object) {
        return null;
    }

    public T caseStyle(Style object) {
        return null;
    }

    /**
     * Reached by each diagram ID; a null result continues to casePresentation2.
     */
    public T caseDiagram(Diagram object) {
        return null;
    }

    /**
     * The final fallback after every chain and for unlisted IDs. For example, with no override, a
     * ChoicePresentation returns null after all fourteen typed calls of its chain and then this
     * one.
     */
    public T defaultCase(EObject object) {
        return null;
    }

    /**
     * A null result continues to caseIExObserver.
     */
    public T casePresentation2(Presentation2 object) {
        return null;
    }

    /**
     * A null result continues to caseIStyleMapOwner.
     */
    public T caseIExObserver(IExObserver object) {
        return null;
    }

    /**
     * A null result continues to caseEModelElement.
     */
    public T caseIExObservable(IExObservable object) {
        return null;
    }

    /**
     * A null result continues to caseIExObservable in the presentation chains and to caseShape in
     * the diagram chains.
     */
    public T caseIStyleMapOwner(IStyleMapOwner object) {
        return null;
    }

} //PresentationSwitch
