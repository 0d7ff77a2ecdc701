package validation;

import java.util.Map;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.dd.di.Style;
import net.dalvavo.golf.model.IExObserver;
import net.dalvavo.golf.model.IStyleMapOwner;
import net.dalvavo.golf.model.IExObservable;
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
import org.eclipse.emf.ecore.util.Switch;

// Case methods for each kind of presentation or diagram; every case returns null unless overridden.
public class PresentationSwitch<T> extends Switch<T> {

	/**
	 * Each case below returns null, which in the EMF switch convention means "not handled".
	 * Subclasses override only the cases they care about. Every case they leave alone keeps that
	 * null, so one switch can be reused across many model types.
	 */
	public T caseAttributeConstraintChangeable(AttributeConstraintChangeable object) {
		return null;
	}

	public T caseAttributeStereotypeChangeable(AttributeStereotypeChangeable object) {
		return null;
	}

	public T caseBinaryRelationNameDirection(BinaryRelationNameDirectionPresentation object) {
		return null;
	}

	public T caseBinaryRelation(BinaryRelationPresentation object) {
		return null;
	}

	public T caseCallBehaviorAction(CallBehaviorActionPresentation object) {
		return null;
	}

	public T caseCell(CellPresentation object) {
		return null;
	}

	public T caseChoice(ChoicePresentation object) {
		return null;
	}

	public T caseClassifier(ClassifierPresentation object) {
		return null;
	}

	public T caseCombinedFragment(CombinedFragmentPresentation object) {
		return null;
	}

	public T caseCommunicationMessage(CommunicationMessagePresentation object) {
		return null;
	}

	public T caseComponentInstance(ComponentInstancePresentation object) {
		return null;
	}

	public T caseComponent(ComponentPresentation object) {
		return null;
	}

	public T caseCompositeJomt(CompositeJomtPresentation object) {
		return null;
	}

	public T caseConnector(ConnectorPresentation object) {
		return null;
	}

	public T caseContainmentGroup(ContainmentGroupPresentation object) {
		return null;
	}

	public T caseContainment(ContainmentPresentation object) {
		return null;
	}

	public T caseControlFlow(ControlFlowPresentation object) {
		return null;
	}

	public T caseControlNode(ControlNodePresentation object) {
		return null;
	}

	public T caseDataType(DataTypePresentation object) {
		return null;
	}

	public T caseDecisionNode(DecisionNodePresentation object) {
		return null;
	}

	public T caseDeepHistory(DeepHistoryPresentation object) {
		return null;
	}

	public T caseDependency(DependencyPresentation object) {
		return null;
	}

	public T caseDurationConstraint(DurationConstraintPresentation object) {
		return null;
	}

	public T caseEntryPoint(EntryPointPresentation object) {
		return null;
	}

	public T caseEnumeration(EnumerationPresentation object) {
		return null;
	}

	public T caseExecutableNode(ExecutableNodePresentation object) {
		return null;
	}

	public T caseExecutionSpecification(ExecutionSpecificationPresentation object) {
		return null;
	}

	public T caseExitPoint(ExitPointPresentation object) {
		return null;
	}

	public T caseExtend(ExtendPresentation object) {
		return null;
	}

	public T caseFilledTransparentRect(FilledTransparentRectPresentation object) {
		return null;
	}

	public T caseFinalState(FinalStatePresentation object) {
		return null;
	}

	public T caseFlowFinalNode(FlowFinalNodePresentation object) {
		return null;
	}

	public T caseForkNode(ForkNodePresentation object) {
		return null;
	}

	public T caseFork(ForkPresentation object) {
		return null;
	}

	public T caseFrame(FramePresentation object) {
		return null;
	}

	public T caseGate(GatePresentation object) {
		return null;
	}

	public T caseGeneralizationGroup(GeneralizationGroupPresentation object) {
		return null;
	}

	public T caseGeneralization(GeneralizationPresentation object) {
		return null;
	}

	public T caseGroup(GroupPresentation object) {
		return null;
	}

	public T caseHeaderCell(HeaderCellPresentation object) {
		return null;
	}

	public T caseImage(ImagePresentation object) {
		return null;
	}

	public T caseInclude(IncludePresentation object) {
		return null;
	}

	public T caseInitialNode(InitialNodePresentation object) {
		return null;
	}

	public T caseInitialState(InitialStatePresentation object) {
		return null;
	}

	public T caseInputPin(InputPinPresentation object) {
		return null;
	}

	public T caseInstance(InstancePresentation object) {
		return null;
	}

	public T caseInstanceSpecificationLink(InstanceSpecificationLinkPresentation object) {
		return null;
	}

	public T caseInstanceSpecification(InstanceSpecificationPresentation object) {
		return null;
	}

	public T caseInteractionFragment(InteractionFragmentPresentation object) {
		return null;
	}

	public T caseInteractionUse(InteractionUsePresentation object) {
		return null;
	}

	public T caseJoinNode(JoinNodePresentation object) {
		return null;
	}

	public T caseJoin(JoinPresentation object) {
		return null;
	}

	public T caseJomt(JomtPresentation object) {
		return null;
	}

	public T caseJunctionPoint(JunctionPointPresentation object) {
		return null;
	}

	public T caseLabel(LabelPresentation object) {
		return null;
	}

	public T caseLifeline(LifelinePresentation object) {
		return null;
	}

	public T caseLine(LinePresentation object) {
		return null;
	}

	public T caseMergeNode(MergeNodePresentation object) {
		return null;
	}

	public T caseModel(ModelPresentation object) {
		return null;
	}

	public T caseNodeInstance(NodeInstancePresentation object) {
		return null;
	}

	public T caseNode(NodePresentation object) {
		return null;
	}

	public T caseNoteAnchor(NoteAnchorPresentation object) {
		return null;
	}

	public T caseNote(NotePresentation object) {
		return null;
	}

	public T caseObjectFlow(ObjectFlowPresentation object) {
		return null;
	}

	public T caseObjectNode(ObjectNodePresentation object) {
		return null;
	}

	public T caseObject(ObjectPresentation object) {
		return null;
	}

	public T caseOperationConstraintChangeable(OperationConstraintChangeable object) {
		return null;
	}

	public T caseOperationStereotypeChangeable(OperationStereotypeChangeable object) {
		return null;
	}

	public T caseOutputPin(OutputPinPresentation object) {
		return null;
	}

	public T casePackage(PackagePresentation object) {
		return null;
	}

	public T caseParameterVisibilityChangeable(ParameterVisibilityChangeable object) {
		return null;
	}

	public T casePart(PartPresentation object) {
		return null;
	}

	public T casePath(PathPresentation object) {
		return null;
	}

	public T casePathVisibilityChangeable(PathVisibilityChangeable object) {
		return null;
	}

	public T casePin(PinPresentation object) {
		return null;
	}

	public T casePolyLine(PolyLinePresentation object) {
		return null;
	}

	public T casePort(PortPresentation object) {
		return null;
	}

	public T casePresentation(Presentation object) {
		return null;
	}

	/**
	 * A PresentationContainer is handled apart from Presentation. An object of both types can
	 * reach either case.
	 */
	public T casePresentationContainer(PresentationContainer object) {
		return null;
	}

	public T casePrimitiveType(PrimitiveTypePresentation object) {
		return null;
	}

	public T casePseudoState(PseudoStatePresentation object) {
		return null;
	}

	public T caseQualifierBox(QualifierBoxPresentation object) {
		return null;
	}

	public T caseRealization(RealizationPresentation object) {
		return null;
	}

	public T caseRect(RectPresentation object) {
		return null;
	}

	public T caseReturnTypeVisibilityChangeable(ReturnTypeVisibilityChangeable object) {
		return null;
	}

	public T caseReturnValueVariableVisibilityChangeable(ReturnValueVariableVisibilityChangeable object) {
		return null;
	}

	public T caseReturnValueVisibilityChangeable(ReturnValueVisibilityChangeable object) {
		return null;
	}

	public T caseSendSignalAction(SendSignalActionPresentation object) {
		return null;
	}

	public T caseSequenceDestruction(SequenceDestructionPresentation object) {
		return null;
	}

	public T caseSequenceMessageEnd(SequenceMessageEndPresentation object) {
		return null;
	}

	public T caseSequenceMessage(SequenceMessagePresentation object) {
		return null;
	}

	public T caseShallowHistory(ShallowHistoryPresentation object) {
		return null;
	}

	public T caseStateInvariant(StateInvariantPresentation object) {
		return null;
	}

	public T caseState(StatePresentation object) {
		return null;
	}

	public T caseStateVertex(StateVertexPresentation object) {
		return null;
	}

	/**
	 * StyleMap is the style container itself. Owners of a style map have their own case further
	 * down.
	 */
	public T caseStyleMap(StyleMap object) {
		return null;
	}

	public T caseSubmachineState(SubmachineStatePresentation object) {
		return null;
	}

	public T caseSwimlaneIndependable(SwimlaneIndependable object) {
		return null;
	}

	public T caseTableRow(TableRowPresentation object) {
		return null;
	}

	public T caseTemplateBinding(TemplateBindingPresentation object) {
		return null;
	}

	public T caseText(TextPresentation object) {
		return null;
	}

	public T caseTimeConstraint(TimeConstraintPresentation object) {
		return null;
	}

	public T caseTotalHeaderCell(TotalHeaderCellPresentation object) {
		return null;
	}

	public T caseTransition(TransitionPresentation object) {
		return null;
	}

	public T caseUMLActivityDiagram(UMLActivityDiagram object) {
		return null;
	}

	public T caseUMLCommunicationDiagram(UMLCommunicationDiagram object) {
		return null;
	}

	public T caseUMLDiagram(UMLDiagram object) {
		return null;
	}

	public T caseUMLDiagramWithAssociations(UMLDiagramWithAssociations object) {
		return null;
	}

	public T caseUMLStructureDiagram(UMLStructureDiagram object) {
		return null;
	}

	public T caseUMLInteractionDiagram(UMLInteractionDiagram object) {
		return null;
	}

	public T caseUMLSequenceDiagram(UMLSequenceDiagram object) {
		return null;
	}

	public T caseUMLStateChartDiagram(UMLStateChartDiagram object) {
		return null;
	}

	public T caseUsage(UsagePresentation object) {
		return null;
	}

	public T caseUseCase(UseCasePresentation object) {
		return null;
	}

	public T caseValueCell(ValueCellPresentation object) {
		return null;
	}

	/**
	 * The argument is a map entry from a String key to a LabelPresentation, not a presentation.
	 * EMF models map-valued features as entry objects, so such entries come through the switch
	 * like any other object.
	 */
	public T caseLabelEntry(Map.Entry<String, LabelPresentation> object) {
		return null;
	}

	/**
	 * The argument is a map entry whose key and value are both Strings. It is handled apart from
	 * the label entries, so an override here never sees a LabelPresentation.
	 */
	public T caseStringEntry(Map.Entry<String, String> object) {
		return null;
	}

	public T caseUMLClassDiagram(UMLClassDiagram object) {
		return null;
	}

	public T caseUMLUseCaseDiagram(UMLUseCaseDiagram object) {
		return null;
	}

	public T caseUMLPackageDiagram(UMLPackageDiagram object) {
		return null;
	}

	public T caseUMLObjectDiagram(UMLObjectDiagram object) {
		return null;
	}

	public T caseUMLCompositeStructureDiagram(UMLCompositeStructureDiagram object) {
		return null;
	}

	public T caseInformationFlow(InformationFlowPresentation object) {
		return null;
	}

	/**
	 * EModelElement is an Ecore base type rather than one from the presentation or diagram
	 * packages. An override here therefore applies to plain Ecore elements as well.
	 */
	public T caseEModelElement(EModelElement object) {
		return null;
	}

	/**
	 * This takes the generic DiagramElement type rather than a presentation class. An override
	 * here is not limited to any one presentation kind.
	 */
	public T caseDiagramElement(DiagramElement object) {
		return null;
	}

	public T caseAcceptEventAction(AcceptEventActionPresentation object) {
		return null;
	}

	public T caseAcceptTimeEventAction(AcceptTimeEventActionPresentation object) {
		return null;
	}

	public T caseAction(ActionPresentation object) {
		return null;
	}

	public T caseActivityEdge(ActivityEdgePresentation object) {
		return null;
	}

	public T caseActivityFinalNode(ActivityFinalNodePresentation object) {
		return null;
	}

	public T caseActivityNode(ActivityNodePresentation object) {
		return null;
	}

	public T caseActivityParameterNode(ActivityParameterNodePresentation object) {
		return null;
	}

	public T caseActivityPartition(ActivityPartitionPresentation object) {
		return null;
	}

	public T caseArtifact(ArtifactPresentation object) {
		return null;
	}

	public T caseAssociationClassAnchor(AssociationClassAnchorPresentation object) {
		return null;
	}

	public T caseAssociationClass(AssociationClassPresentation object) {
		return null;
	}

	public T caseAssociationPath(AssociationPathPresentation object) {
		return null;
	}

	public T caseAssociation(AssociationPresentation object) {
		return null;
	}

	/**
	 * This takes an IExObservable even though the method is named after a styled model. Overrides
	 * must match this signature, so look it up by parameter type rather than by name.
	 */
	public T caseStyledModel(IExObservable object) {
		return null;
	}

	/**
	 * This takes an IExObserver even though the name says model item. Overrides must use this
	 * parameter type.
	 */
	public T caseModelItem(IExObserver object) {
		return null;
	}

	/**
	 * This handles any IStyleMapOwner, whatever presentation type it also is.
	 */
	public T caseStyleMapOwner(IStyleMapOwner object) {
		return null;
	}

	/**
	 * This takes a Presentation2, not a linked-element type. Overrides must match on
	 * Presentation2.
	 */
	public T caseLinkedElement(Presentation2 object) {
		return null;
	}

	/**
	 * Shape, Edge, Style and Diagram come from the diagram interchange package, not the
	 * presentation package. Overriding these cases does not affect the presentation cases above,
	 * and the reverse also holds.
	 */
	public T caseShape(Shape object) {
		return null;
	}

	public T caseEdge(Edge object) {
		return null;
	}

	public T caseStyle(Style object) {
		return null;
	}

	public T caseDiagram(Diagram object) {
		return null;
	}

	/**
	 * This overrides the library fallback that the base Switch reaches when no case gave a result.
	 * Returning null here means an unhandled object yields null overall. Callers must accept a
	 * null result from doSwitch unless a subclass overrides this.
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
