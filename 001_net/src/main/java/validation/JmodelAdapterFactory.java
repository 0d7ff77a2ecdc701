/*
 * Supplies EMF adapters for objects of the jmodel package through three layers of calls.
 * createAdapter casts the target notifier to EObject and hands it to the presentationSwitch field.
 * The case method the switch runs for that object forwards it to an adapt overload in the same
 * anonymous class, and that overload calls one create...Adapter method of the factory. Every
 * create...Adapter method in this class returns null, so the factory yields no adapter unless a
 * subclass overrides the method for a given type. isFactoryForType compares by identity against
 * the static jmodelPackage field, which the constructor fills.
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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model. It provides an adapter
 * <code>createXXX</code> method for each class of the model.
 * 
 * @see net.dalvavo.jmodel.JmodelPackage
 */
public class JmodelAdapterFactory extends AdapterFactoryImpl {

    /**
     * Static, so every instance of this factory shares one value. It is null until the first
     * constructor call stores JmodelPackage.eINSTANCE, and isFactoryForType compares objects
     * against it with ==, so that method depends on a constructor having run.
     */
    protected static JmodelPackage jmodelPackage;

    /**
     * Writes the static package field only while it is still null. The first instance therefore
     * stores the value, and each later instance keeps it without reading eINSTANCE again.
     */
    public JmodelAdapterFactory() {
        if (jmodelPackage == null) {
            jmodelPackage = JmodelPackage.eINSTANCE;
        }
    }

    /**
     * Works by reference identity, not equals. The package object itself passes the first test. An
     * EObject passes when its EClass's EPackage is that same instance. An EObject of another
     * package, a String or null all give false; null fails both the identity test, because the
     * field is already set, and the instanceof test.
     */
    public boolean isFactoryForType(Object object) {
        if (object == jmodelPackage) {
            return true;
        }
        // The instanceof test ensures the cast and the eClass lookup run only for EObjects, so any
        // other kind of object falls through to false instead of failing the cast.
        if (object instanceof EObject) {
            return ((EObject) object).eClass().getEPackage() == jmodelPackage;
        }
        return false;
    }

    /**
     * Anonymous subclass created without a type argument, so its overriding case methods return
     * Object and createAdapter casts the switch result back to Adapter. The block holds the adapt
     * overloads (the middle layer) and the case overrides (the entry layer). Each override passes
     * its argument on unchanged to the adapt overload that matches its parameter type.
     */
    protected PresentationSwitch<Adapter> presentationSwitch = new PresentationSwitch() {
        // Each adapt overload ignores its argument and returns whatever the like-named create
        // method of the enclosing factory returns. A subclass that overrides the create method
        // therefore changes the result for every case routed here, without touching the switch.
        public Adapter adapt(AcceptEventActionPresentation object) {
            return createAcceptEventActionAdapter();
        }

        public Adapter adapt(AcceptTimeEventActionPresentation object) {
            return createAcceptTimeEventActionAdapter();
        }

        public Adapter adapt(ActionPresentation object) {
            return createActionAdapter();
        }

        public Adapter adapt(ActivityEdgePresentation object) {
            return createActivityEdgeAdapter();
        }

        public Adapter adapt(ActivityFinalNodePresentation object) {
            return createActivityFinalNodeAdapter();
        }

        // Reached from caseActivityNode. The argument is never read, so the adapter that comes
        // back cannot differ between two activity-node instances; only the factory's
        // createActivityNodeAdapter decides it.
        public Adapter adapt(ActivityNodePresentation object) {
            return createActivityNodeAdapter();
        }

        public Adapter adapt(ActivityParameterNodePresentation object) {
            return createActivityParameterNodeAdapter();
        }

        public Adapter adapt(ActivityPartitionPresentation object) {
            return createActivityPartitionAdapter();
        }

        public Adapter adapt(ArtifactPresentation object) {
            return createArtifactAdapter();
        }

        public Adapter adapt(AssociationClassAnchorPresentation object) {
            return createAssociationClassAnchorAdapter();
        }

        public Adapter adapt(AssociationClassPresentation object) {
            return createAssociationClassAdapter();
        }

        public Adapter adapt(AssociationPathPresentation object) {
            return createAssociationPathAdapter();
        }

        public Adapter adapt(AssociationPresentation object) {
            return createAssociationAdapter();
        }

        // Reached from caseAttributeConstraintChangeable, whose parameter has exactly this type.
        // The result is whatever createAttributeConstraintChangeableAdapter returns, null in this
        // class.
        public Adapter adapt(AttributeConstraintChangeable object) {
            return createAttributeConstraintChangeableAdapter();
        }

        public Adapter adapt(AttributeStereotypeChangeable object) {
            return createAttributeStereotypeChangeableAdapter();
        }

        public Adapter adapt(BinaryRelationNameDirectionPresentation object) {
            return createBinaryRelationNameDirectionAdapter();
        }

        public Adapter adapt(BinaryRelationPresentation object) {
            return createBinaryRelationAdapter();
        }

        public Adapter adapt(CallBehaviorActionPresentation object) {
            return createCallBehaviorActionAdapter();
        }

        public Adapter adapt(CellPresentation object) {
            return createCellAdapter();
        }

        public Adapter adapt(ChoicePresentation object) {
            return createChoiceAdapter();
        }

        public Adapter adapt(ClassifierPresentation object) {
            return createClassifierAdapter();
        }

        public Adapter adapt(CombinedFragmentPresentation object) {
            return createCombinedFragmentAdapter();
        }

        public Adapter adapt(CommunicationMessagePresentation object) {
            return createCommunicationMessageAdapter();
        }

        public Adapter adapt(ComponentInstancePresentation object) {
            return createComponentInstanceAdapter();
        }

        public Adapter adapt(ComponentPresentation object) {
            return createComponentAdapter();
        }

        // Reached from caseCompositeJomt. The overload is chosen by the CompositeJomtPresentation
        // parameter type of that case, not by the runtime class of the object.
        public Adapter adapt(CompositeJomtPresentation object) {
            return createCompositeJomtAdapter();
        }

        public Adapter adapt(ConnectorPresentation object) {
            return createConnectorAdapter();
        }

        public Adapter adapt(ContainmentGroupPresentation object) {
            return createContainmentGroupAdapter();
        }

        public Adapter adapt(ContainmentPresentation object) {
            return createContainmentAdapter();
        }

        public Adapter adapt(ControlFlowPresentation object) {
            return createControlFlowAdapter();
        }

        public Adapter adapt(ControlNodePresentation object) {
            return createControlNodeAdapter();
        }

        public Adapter adapt(DataTypePresentation object) {
            return createDataTypeAdapter();
        }

        public Adapter adapt(DecisionNodePresentation object) {
            return createDecisionNodeAdapter();
        }

        public Adapter adapt(DeepHistoryPresentation object) {
            return createDeepHistoryAdapter();
        }

        public Adapter adapt(DependencyPresentation object) {
            return createDependencyAdapter();
        }

        public Adapter adapt(DurationConstraintPresentation object) {
            return createDurationConstraintAdapter();
        }

        public Adapter adapt(EntryPointPresentation object) {
            return createEntryPointAdapter();
        }

        public Adapter adapt(EnumerationPresentation object) {
            return createEnumerationAdapter();
        }

        public Adapter adapt(ExecutableNodePresentation object) {
            return createExecutableNodeAdapter();
        }

        public Adapter adapt(ExecutionSpecificationPresentation object) {
            return createExecutionSpecificationAdapter();
        }

        public Adapter adapt(ExitPointPresentation object) {
            return createExitPointAdapter();
        }

        public Adapter adapt(ExtendPresentation object) {
            return createExtendAdapter();
        }

        public Adapter adapt(FilledTransparentRectPresentation object) {
            return createFilledTransparentRectAdapter();
        }

        public Adapter adapt(FinalStatePresentation object) {
            return createFinalStateAdapter();
        }

        public Adapter adapt(FlowFinalNodePresentation object) {
            return createFlowFinalNodeAdapter();
        }

        public Adapter adapt(ForkNodePresentation object) {
            return createForkNodeAdapter();
        }

        public Adapter adapt(ForkPresentation object) {
            return createForkAdapter();
        }

        public Adapter adapt(FramePresentation object) {
            return createFrameAdapter();
        }

        public Adapter adapt(GatePresentation object) {
            return createGateAdapter();
        }

        public Adapter adapt(GeneralizationGroupPresentation object) {
            return createGeneralizationGroupAdapter();
        }

        public Adapter adapt(GeneralizationPresentation object) {
            return createGeneralizationAdapter();
        }

        // Reached from caseGroup. The argument is discarded, and the factory method alone decides
        // the adapter.
        public Adapter adapt(GroupPresentation object) {
            return createGroupAdapter();
        }

        public Adapter adapt(HeaderCellPresentation object) {
            return createHeaderCellAdapter();
        }

        public Adapter adapt(ImagePresentation object) {
            return createImageAdapter();
        }

        public Adapter adapt(IncludePresentation object) {
            return createIncludeAdapter();
        }

        public Adapter adapt(InitialNodePresentation object) {
            return createInitialNodeAdapter();
        }

        public Adapter adapt(InitialStatePresentation object) {
            return createInitialStateAdapter();
        }

        public Adapter adapt(InputPinPresentation object) {
            return createInputPinAdapter();
        }

        public Adapter adapt(InstancePresentation object) {
            return createInstanceAdapter();
        }

        public Adapter adapt(InstanceSpecificationLinkPresentation object) {
            return createInstanceSpecificationLinkAdapter();
        }

        public Adapter adapt(InstanceSpecificationPresentation object) {
            return createInstanceSpecificationAdapter();
        }

        public Adapter adapt(InteractionFragmentPresentation object) {
            return createInteractionFragmentAdapter();
        }

        public Adapter adapt(InteractionUsePresentation object) {
            return createInteractionUseAdapter();
        }

        public Adapter adapt(JoinNodePresentation object) {
            return createJoinNodeAdapter();
        }

        public Adapter adapt(JoinPresentation object) {
            return createJoinAdapter();
        }

        // Reached from caseJomt. The result comes from createJomtAdapter, which returns null
        // unless a subclass overrides it.
        public Adapter adapt(JomtPresentation object) {
            return createJomtAdapter();
        }

        public Adapter adapt(JunctionPointPresentation object) {
            return createJunctionPointAdapter();
        }

        // Reached from caseLabel. It also sits on a different path from adaptLabelEntry: a label
        // entry in a map goes to createLabelEntryAdapter, not here.
        public Adapter adapt(LabelPresentation object) {
            return createLabelAdapter();
        }

        public Adapter adapt(LifelinePresentation object) {
            return createLifelineAdapter();
        }

        public Adapter adapt(LinePresentation object) {
            return createLineAdapter();
        }

        public Adapter adapt(MergeNodePresentation object) {
            return createMergeNodeAdapter();
        }

        public Adapter adapt(ModelPresentation object) {
            return createModelAdapter();
        }

        public Adapter adapt(NodeInstancePresentation object) {
            return createNodeInstanceAdapter();
        }

        public Adapter adapt(NodePresentation object) {
            return createNodeAdapter();
        }

        public Adapter adapt(NoteAnchorPresentation object) {
            return createNoteAnchorAdapter();
        }

        public Adapter adapt(NotePresentation object) {
            return createNoteAdapter();
        }

        public Adapter adapt(ObjectFlowPresentation object) {
            return createObjectFlowAdapter();
        }

        public Adapter adapt(ObjectNodePresentation object) {
            return createObjectNodeAdapter();
        }

        public Adapter adapt(ObjectPresentation object) {
            return createObjectAdapter();
        }

        public Adapter adapt(OperationConstraintChangeable object) {
            return createOperationConstraintChangeableAdapter();
        }

        public Adapter adapt(OperationStereotypeChangeable object) {
            return createOperationStereotypeChangeableAdapter();
        }

        public Adapter adapt(OutputPinPresentation object) {
            return createOutputPinAdapter();
        }

        public Adapter adapt(PackagePresentation object) {
            return createPackageAdapter();
        }

        public Adapter adapt(ParameterVisibilityChangeable object) {
            return createParameterVisibilityChangeableAdapter();
        }

        public Adapter adapt(PartPresentation object) {
            return createPartAdapter();
        }

        public Adapter adapt(PathPresentation object) {
            return createPathAdapter();
        }

        public Adapter adapt(PathVisibilityChangeable object) {
            return createPathVisibilityChangeableAdapter();
        }

        public Adapter adapt(PinPresentation object) {
            return createPinAdapter();
        }

        public Adapter adapt(PolyLinePresentation object) {
            return createPolyLineAdapter();
        }

        public Adapter adapt(PortPresentation object) {
            return createPortAdapter();
        }

        // Reached from casePresentation. Because overloads are bound at compile time, a more
        // specific presentation type handled by its own case never arrives here through that case,
        // even if it also is a Presentation.
        public Adapter adapt(Presentation object) {
            return createPresentationAdapter();
        }

        // Reached from casePresentationContainer. It delegates to
        // createPresentationContainerAdapter, which returns null in this class.
        public Adapter adapt(PresentationContainer object) {
            return createPresentationContainerAdapter();
        }

        public Adapter adapt(PrimitiveTypePresentation object) {
            return createPrimitiveTypeAdapter();
        }

        public Adapter adapt(PseudoStatePresentation object) {
            return createPseudoStateAdapter();
        }

        public Adapter adapt(QualifierBoxPresentation object) {
            return createQualifierBoxAdapter();
        }

        public Adapter adapt(RealizationPresentation object) {
            return createRealizationAdapter();
        }

        public Adapter adapt(RectPresentation object) {
            return createRectAdapter();
        }

        public Adapter adapt(ReturnTypeVisibilityChangeable object) {
            return createReturnTypeVisibilityChangeableAdapter();
        }

        public Adapter adapt(ReturnValueVariableVisibilityChangeable object) {
            return createReturnValueVariableVisibilityChangeableAdapter();
        }

        public Adapter adapt(ReturnValueVisibilityChangeable object) {
            return createReturnValueVisibilityChangeableAdapter();
        }

        public Adapter adapt(SendSignalActionPresentation object) {
            return createSendSignalActionAdapter();
        }

        public Adapter adapt(SequenceDestructionPresentation object) {
            return createSequenceDestructionAdapter();
        }

        public Adapter adapt(SequenceMessageEndPresentation object) {
            return createSequenceMessageEndAdapter();
        }

        public Adapter adapt(SequenceMessagePresentation object) {
            return createSequenceMessageAdapter();
        }

        public Adapter adapt(ShallowHistoryPresentation object) {
            return createShallowHistoryAdapter();
        }

        public Adapter adapt(StateInvariantPresentation object) {
            return createStateInvariantAdapter();
        }

        public Adapter adapt(StatePresentation object) {
            return createStateAdapter();
        }

        public Adapter adapt(StateVertexPresentation object) {
            return createStateVertexAdapter();
        }

        // Reached from caseStyleMap. It is distinct from adapt(IStyleMapOwner): a map and an owner
        // of a map go to different create methods.
        public Adapter adapt(StyleMap object) {
            return createStyleMapAdapter();
        }

        public Adapter adapt(SubmachineStatePresentation object) {
            return createSubmachineStateAdapter();
        }

        // Reached from caseSwimlaneIndependable. The argument is unused, and the factory method
        // decides the result.
        public Adapter adapt(SwimlaneIndependable object) {
            return createSwimlaneIndependableAdapter();
        }

        public Adapter adapt(TableRowPresentation object) {
            return createTableRowAdapter();
        }

        public Adapter adapt(TemplateBindingPresentation object) {
            return createTemplateBindingAdapter();
        }

        public Adapter adapt(TextPresentation object) {
            return createTextAdapter();
        }

        public Adapter adapt(TimeConstraintPresentation object) {
            return createTimeConstraintAdapter();
        }

        public Adapter adapt(TotalHeaderCellPresentation object) {
            return createTotalHeaderCellAdapter();
        }

        public Adapter adapt(TransitionPresentation object) {
            return createTransitionAdapter();
        }

        public Adapter adapt(UsagePresentation object) {
            return createUsageAdapter();
        }

        public Adapter adapt(UseCasePresentation object) {
            return createUseCaseAdapter();
        }

        public Adapter adapt(ValueCellPresentation object) {
            return createValueCellAdapter();
        }

        // This method needs its own name. Two adapt overloads taking Map.Entry with different type
        // arguments would have the same erasure, so Java would not allow both to be declared. The
        // entry itself is never read.
        public Adapter adaptLabelEntry(Map.Entry<String, LabelPresentation> entry) {
            return createLabelEntryAdapter();
        }

        // Reached from caseStringEntry with a raw Map.Entry. No key or value is read, so the
        // String type arguments are never checked at run time on this path.
        public Adapter adaptStringEntry(Map.Entry<String, String> entry) {
            return createStringEntryAdapter();
        }

        // Reached from caseUMLDiagram. More specific diagram kinds have their own overloads and
        // case methods, and each one routes to its own create method rather than to
        // createUMLDiagramAdapter.
        public Adapter adapt(UMLDiagram object) {
            return createUMLDiagramAdapter();
        }

        public Adapter adapt(UMLDiagramWithAssociations object) {
            return createUMLDiagramWithAssociationsAdapter();
        }

        public Adapter adapt(UMLStructureDiagram object) {
            return createUMLStructureDiagramAdapter();
        }

        public Adapter adapt(UMLInteractionDiagram object) {
            return createUMLInteractionDiagramAdapter();
        }

        public Adapter adapt(UMLUseCaseDiagram object) {
            return createUMLUseCaseDiagramAdapter();
        }

        public Adapter adapt(UMLPackageDiagram object) {
            return createUMLPackageDiagramAdapter();
        }

        public Adapter adapt(UMLClassDiagram object) {
            return createUMLClassDiagramAdapter();
        }

        public Adapter adapt(UMLObjectDiagram object) {
            return createUMLObjectDiagramAdapter();
        }

        public Adapter adapt(UMLStateChartDiagram object) {
            return createUMLStateChartDiagramAdapter();
        }

        public Adapter adapt(UMLActivityDiagram object) {
            return createUMLActivityDiagramAdapter();
        }

        public Adapter adapt(UMLSequenceDiagram object) {
            return createUMLSequenceDiagramAdapter();
        }

        public Adapter adapt(UMLCommunicationDiagram object) {
            return createUMLCommunicationDiagramAdapter();
        }

        public Adapter adapt(UMLCompositeStructureDiagram object) {
            return createUMLCompositeStructureDiagramAdapter();
        }

        public Adapter adapt(InformationFlowPresentation object) {
            return createInformationFlowAdapter();
        }

        // Reached from caseEModelElement. It returns what createEModelElementAdapter returns, null
        // in this class.
        public Adapter adapt(EModelElement object) {
            return createEModelElementAdapter();
        }

        // Reached from caseDiagramElement. Shape, Edge and Diagram have separate overloads, so
        // their cases do not come through here.
        public Adapter adapt(DiagramElement object) {
            return createDiagramElementAdapter();
        }

        // Reached from caseStyledModel, whose parameter type is IExObservable. That parameter
        // type, not the case name, selects this overload and so createExObservableAdapter.
        public Adapter adapt(IExObservable object) {
            return createExObservableAdapter();
        }

        // Reached from caseModelItem, whose parameter type is IExObserver. That case therefore
        // ends in createExObserverAdapter.
        public Adapter adapt(IExObserver object) {
            return createExObserverAdapter();
        }

        public Adapter adapt(IStyleMapOwner object) {
            return createStyleMapOwnerAdapter();
        }

        // Reached from caseLinkedElement, whose parameter type is Presentation2. That case
        // therefore ends in createPresentation2Adapter.
        public Adapter adapt(Presentation2 object) {
            return createPresentation2Adapter();
        }

        // Reached from caseShape. It returns createShapeAdapter's result, null here.
        public Adapter adapt(Shape object) {
            return createShapeAdapter();
        }

        public Adapter adapt(Edge object) {
            return createEdgeAdapter();
        }

        public Adapter adapt(Style object) {
            return createStyleAdapter();
        }

        public Adapter adapt(Diagram object) {
            return createDiagramAdapter();
        }

        // Overload resolution picks this method only when the argument's static type is EObject
        // and no more specific adapt overload applies. That happens in defaultCase.
        public Adapter adapt(EObject object) {
            return createEObjectAdapter();
        }

        // Fallback override. Its parameter has static type EObject, so adapt(object) binds to
        // adapt(EObject) whatever the runtime class is. Even a Diagram that arrived here would end
        // in createEObjectAdapter, not createDiagramAdapter.
        @Override
        public Object defaultCase(EObject object) {
            Adapter adapter = adapt(object);
            return adapter;
        }

        // Java picks the adapt overload at compile time from the parameter type. A Diagram
        // entering this case therefore always goes to adapt(Diagram) and createDiagramAdapter,
        // even if its class also implements other interfaces that have overloads.
        @Override
        public Object caseDiagram(Diagram object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(Style) and so to createStyleAdapter. The result is passed back as
        // Object because the switch is raw.
        @Override
        public Object caseStyle(Style object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(Edge), ending in createEdgeAdapter, null unless a subclass overrides
        // it.
        @Override
        public Object caseEdge(Edge object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(Shape), ending in createShapeAdapter.
        @Override
        public Object caseShape(Shape object) {
            Object result = adapt(object);
            return result;
        }

        // The parameter type Presentation2, not the case name, selects the overload. The chain is
        // adapt(Presentation2), then createPresentation2Adapter.
        @Override
        public Object caseLinkedElement(Presentation2 object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(IStyleMapOwner), ending in createStyleMapOwnerAdapter. This is a
        // separate path from caseStyleMap.
        @Override
        public Object caseStyleMapOwner(IStyleMapOwner object) {
            Object result = adapt(object);
            return result;
        }

        // The IExObserver parameter binds adapt(IExObserver), so this case ends in
        // createExObserverAdapter.
        @Override
        public Object caseModelItem(IExObserver object) {
            Object result = adapt(object);
            return result;
        }

        // The IExObservable parameter binds adapt(IExObservable), so this case ends in
        // createExObservableAdapter.
        @Override
        public Object caseStyledModel(IExObservable object) {
            Object result = adapt(object);
            return result;
        }

        // Chain: adapt(AssociationPresentation), then createAssociationAdapter. Association paths,
        // classes and anchors each have their own case, so they do not share this result.
        @Override
        public Object caseAssociation(AssociationPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseAssociationPath(AssociationPathPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseAssociationClass(AssociationClassPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseAssociationClassAnchor(AssociationClassAnchorPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseArtifact(ArtifactPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseActivityPartition(ActivityPartitionPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseActivityParameterNode(ActivityParameterNodePresentation object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(ActivityNodePresentation), ending in createActivityNodeAdapter.
        // Activity final, parameter and other node kinds have separate cases with their own create
        // methods.
        @Override
        public Object caseActivityNode(ActivityNodePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseActivityFinalNode(ActivityFinalNodePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseActivityEdge(ActivityEdgePresentation object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(ActionPresentation), ending in createActionAdapter. The accept-event
        // and call-behavior actions have their own cases.
        @Override
        public Object caseAction(ActionPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseAcceptTimeEventAction(AcceptTimeEventActionPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseAcceptEventAction(AcceptEventActionPresentation object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(DiagramElement), ending in createDiagramElementAdapter.
        @Override
        public Object caseDiagramElement(DiagramElement object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(EModelElement), ending in createEModelElementAdapter.
        @Override
        public Object caseEModelElement(EModelElement object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(InformationFlowPresentation), ending in createInformationFlowAdapter.
        @Override
        public Object caseInformationFlow(InformationFlowPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseUMLCompositeStructureDiagram(UMLCompositeStructureDiagram object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseUMLObjectDiagram(UMLObjectDiagram object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseUMLPackageDiagram(UMLPackageDiagram object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseUMLUseCaseDiagram(UMLUseCaseDiagram object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseUMLClassDiagram(UMLClassDiagram object) {
            Object result = adapt(object);
            return result;
        }

        // The parameter is a raw Map.Entry, so passing it to adaptStringEntry is an unchecked
        // conversion to Map.Entry<String, String>. That method never reads the entry, so the
        // conversion cannot fail on this path. The result comes from createStringEntryAdapter.
        @Override
        public Object caseStringEntry(Map.Entry object) {
            Object result = adaptStringEntry(object);
            return result;
        }

        // Same unchecked conversion as caseStringEntry, here to Map.Entry<String,
        // LabelPresentation>. The entry is never read, and the result comes from
        // createLabelEntryAdapter.
        @Override
        public Object caseLabelEntry(Map.Entry object) {
            Object result = adaptLabelEntry(object);
            return result;
        }

        @Override
        public Object caseValueCell(ValueCellPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseUseCase(UseCasePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseUsage(UsagePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseUMLStateChartDiagram(UMLStateChartDiagram object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseUMLSequenceDiagram(UMLSequenceDiagram object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseUMLInteractionDiagram(UMLInteractionDiagram object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(UMLStructureDiagram), ending in createUMLStructureDiagramAdapter.
        @Override
        public Object caseUMLStructureDiagram(UMLStructureDiagram object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseUMLDiagramWithAssociations(UMLDiagramWithAssociations object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(UMLDiagram), ending in createUMLDiagramAdapter. Each listed diagram
        // kind, such as class, sequence or activity diagrams, has its own case and create method
        // instead.
        @Override
        public Object caseUMLDiagram(UMLDiagram object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseUMLCommunicationDiagram(UMLCommunicationDiagram object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseUMLActivityDiagram(UMLActivityDiagram object) {
            Object result = adapt(object);
            return result;
        }

        // Chain: adapt(TransitionPresentation), then createTransitionAdapter. For example, if the
        // switch runs this case for a transition, createAdapter receives the null that
        // createTransitionAdapter returns.
        @Override
        public Object caseTransition(TransitionPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseTotalHeaderCell(TotalHeaderCellPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseTimeConstraint(TimeConstraintPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseText(TextPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseTemplateBinding(TemplateBindingPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseTableRow(TableRowPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseSwimlaneIndependable(SwimlaneIndependable object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseSubmachineState(SubmachineStatePresentation object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(StyleMap), ending in createStyleMapAdapter.
        @Override
        public Object caseStyleMap(StyleMap object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseStateVertex(StateVertexPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseState(StatePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseStateInvariant(StateInvariantPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseShallowHistory(ShallowHistoryPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseSequenceMessage(SequenceMessagePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseSequenceMessageEnd(SequenceMessageEndPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseSequenceDestruction(SequenceDestructionPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseSendSignalAction(SendSignalActionPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseReturnValueVisibilityChangeable(ReturnValueVisibilityChangeable object) {
            Object result = adapt(object);
            return result;
        }

        // The parameter list wraps but the behaviour is the same as the other cases:
        // adapt(ReturnValueVariableVisibilityChangeable), then
        // createReturnValueVariableVisibilityChangeableAdapter.
        @Override
        public Object caseReturnValueVariableVisibilityChangeable(
                ReturnValueVariableVisibilityChangeable object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseReturnTypeVisibilityChangeable(ReturnTypeVisibilityChangeable object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseRect(RectPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseRealization(RealizationPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseQualifierBox(QualifierBoxPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object casePseudoState(PseudoStatePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object casePrimitiveType(PrimitiveTypePresentation object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(PresentationContainer), ending in createPresentationContainerAdapter.
        @Override
        public Object casePresentationContainer(PresentationContainer object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(Presentation), ending in createPresentationAdapter. The call is bound
        // by the Presentation parameter type.
        @Override
        public Object casePresentation(Presentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object casePort(PortPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object casePolyLine(PolyLinePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object casePin(PinPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object casePathVisibilityChangeable(PathVisibilityChangeable object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object casePath(PathPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object casePart(PartPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseParameterVisibilityChangeable(ParameterVisibilityChangeable object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object casePackage(PackagePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseOutputPin(OutputPinPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseOperationStereotypeChangeable(OperationStereotypeChangeable object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseOperationConstraintChangeable(OperationConstraintChangeable object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseObject(ObjectPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseObjectNode(ObjectNodePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseObjectFlow(ObjectFlowPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseNote(NotePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseNoteAnchor(NoteAnchorPresentation object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(NodePresentation), ending in createNodeAdapter. Node instances use
        // caseNodeInstance and createNodeInstanceAdapter instead.
        @Override
        public Object caseNode(NodePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseNodeInstance(NodeInstancePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseModel(ModelPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseMergeNode(MergeNodePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseLine(LinePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseLifeline(LifelinePresentation object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(LabelPresentation), ending in createLabelAdapter. Map entries holding
        // labels take caseLabelEntry instead.
        @Override
        public Object caseLabel(LabelPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseJunctionPoint(JunctionPointPresentation object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(JomtPresentation), ending in createJomtAdapter. The composite variant
        // has its own case.
        @Override
        public Object caseJomt(JomtPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseJoin(JoinPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseJoinNode(JoinNodePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseInteractionUse(InteractionUsePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseInteractionFragment(InteractionFragmentPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseInstanceSpecification(InstanceSpecificationPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseInstanceSpecificationLink(InstanceSpecificationLinkPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseInstance(InstancePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseInputPin(InputPinPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseInitialState(InitialStatePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseInitialNode(InitialNodePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseInclude(IncludePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseImage(ImagePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseHeaderCell(HeaderCellPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseGroup(GroupPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseGeneralization(GeneralizationPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseGeneralizationGroup(GeneralizationGroupPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseGate(GatePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseFrame(FramePresentation object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(ForkPresentation), ending in createForkAdapter. That method is
        // separate from createForkNodeAdapter used by caseForkNode.
        @Override
        public Object caseFork(ForkPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseForkNode(ForkNodePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseFlowFinalNode(FlowFinalNodePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseFinalState(FinalStatePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseFilledTransparentRect(FilledTransparentRectPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseExtend(ExtendPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseExitPoint(ExitPointPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseExecutionSpecification(ExecutionSpecificationPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseExecutableNode(ExecutableNodePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseEnumeration(EnumerationPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseEntryPoint(EntryPointPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseDurationConstraint(DurationConstraintPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseDependency(DependencyPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseDeepHistory(DeepHistoryPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseDecisionNode(DecisionNodePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseDataType(DataTypePresentation object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(ControlNodePresentation), ending in createControlNodeAdapter.
        @Override
        public Object caseControlNode(ControlNodePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseControlFlow(ControlFlowPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseContainment(ContainmentPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseContainmentGroup(ContainmentGroupPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseConnector(ConnectorPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseCompositeJomt(CompositeJomtPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseComponent(ComponentPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseComponentInstance(ComponentInstancePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseCommunicationMessage(CommunicationMessagePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseCombinedFragment(CombinedFragmentPresentation object) {
            Object result = adapt(object);
            return result;
        }

        // Forwards to adapt(ClassifierPresentation), ending in createClassifierAdapter.
        @Override
        public Object caseClassifier(ClassifierPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseChoice(ChoicePresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseCell(CellPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseCallBehaviorAction(CallBehaviorActionPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseBinaryRelation(BinaryRelationPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseBinaryRelationNameDirection(BinaryRelationNameDirectionPresentation object) {
            Object result = adapt(object);
            return result;
        }

        @Override
        public Object caseAttributeStereotypeChangeable(AttributeStereotypeChangeable object) {
            Object result = adapt(object);
            return result;
        }

        // Last override in the switch. Like the rest, it forwards its argument unchanged, here to
        // adapt(AttributeConstraintChangeable).
        @Override
        public Object caseAttributeConstraintChangeable(AttributeConstraintChangeable object) {
            Object result = adapt(object);
            return result;
        }
    };

    /**
     * The hook that AdapterFactoryImpl calls to build a new adapter for a target. A Notifier that
     * is not an EObject fails the cast with ClassCastException before the switch runs. For an
     * EObject, the Object the switch returns is cast to Adapter, and in this class that value is
     * null.
     */
    public Adapter createAdapter(Notifier target) {
        return (Adapter) presentationSwitch.doSwitch((EObject) target);
    }

    /**
     * Returns null, meaning no adapter for this type. A subclass can override it to supply one. It
     * is reached from caseAttributeConstraintChangeable through
     * adapt(AttributeConstraintChangeable).
     */
    public Adapter createAttributeConstraintChangeableAdapter() {
        return null;
    }

    public Adapter createAttributeStereotypeChangeableAdapter() {
        return null;
    }

    public Adapter createBinaryRelationNameDirectionAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseBinaryRelation. The name-direction variant has its own create
     * method below, so overriding this one does not cover that variant.
     */
    public Adapter createBinaryRelationAdapter() {
        return null;
    }

    public Adapter createCallBehaviorActionAdapter() {
        return null;
    }

    public Adapter createCellAdapter() {
        return null;
    }

    public Adapter createChoiceAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseClassifier through adapt(ClassifierPresentation).
     */
    public Adapter createClassifierAdapter() {
        return null;
    }

    public Adapter createCombinedFragmentAdapter() {
        return null;
    }

    public Adapter createCommunicationMessageAdapter() {
        return null;
    }

    public Adapter createComponentInstanceAdapter() {
        return null;
    }

    public Adapter createComponentAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseCompositeJomt. It is independent of createJomtAdapter.
     */
    public Adapter createCompositeJomtAdapter() {
        return null;
    }

    public Adapter createConnectorAdapter() {
        return null;
    }

    public Adapter createContainmentGroupAdapter() {
        return null;
    }

    public Adapter createContainmentAdapter() {
        return null;
    }

    public Adapter createControlFlowAdapter() {
        return null;
    }

    public Adapter createControlNodeAdapter() {
        return null;
    }

    public Adapter createDataTypeAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseDecisionNode. Merge, fork and join nodes each have their own
     * create method.
     */
    public Adapter createDecisionNodeAdapter() {
        return null;
    }

    public Adapter createDeepHistoryAdapter() {
        return null;
    }

    public Adapter createDependencyAdapter() {
        return null;
    }

    public Adapter createDurationConstraintAdapter() {
        return null;
    }

    public Adapter createEntryPointAdapter() {
        return null;
    }

    public Adapter createEnumerationAdapter() {
        return null;
    }

    public Adapter createExecutableNodeAdapter() {
        return null;
    }

    public Adapter createExecutionSpecificationAdapter() {
        return null;
    }

    public Adapter createExitPointAdapter() {
        return null;
    }

    public Adapter createExtendAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseFilledTransparentRect. It is independent of
     * createRectAdapter.
     */
    public Adapter createFilledTransparentRectAdapter() {
        return null;
    }

    public Adapter createFinalStateAdapter() {
        return null;
    }

    public Adapter createFlowFinalNodeAdapter() {
        return null;
    }

    public Adapter createForkNodeAdapter() {
        return null;
    }

    public Adapter createForkAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseFrame through adapt(FramePresentation).
     */
    public Adapter createFrameAdapter() {
        return null;
    }

    public Adapter createGateAdapter() {
        return null;
    }

    public Adapter createGeneralizationGroupAdapter() {
        return null;
    }

    public Adapter createGeneralizationAdapter() {
        return null;
    }

    public Adapter createGroupAdapter() {
        return null;
    }

    public Adapter createHeaderCellAdapter() {
        return null;
    }

    public Adapter createImageAdapter() {
        return null;
    }

    public Adapter createIncludeAdapter() {
        return null;
    }

    public Adapter createInitialNodeAdapter() {
        return null;
    }

    public Adapter createInitialStateAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseInputPin. It is separate from createPinAdapter and
     * createOutputPinAdapter.
     */
    public Adapter createInputPinAdapter() {
        return null;
    }

    public Adapter createInstanceAdapter() {
        return null;
    }

    public Adapter createInstanceSpecificationLinkAdapter() {
        return null;
    }

    public Adapter createInstanceSpecificationAdapter() {
        return null;
    }

    public Adapter createInteractionFragmentAdapter() {
        return null;
    }

    public Adapter createInteractionUseAdapter() {
        return null;
    }

    public Adapter createJoinNodeAdapter() {
        return null;
    }

    public Adapter createJoinAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseJomt through adapt(JomtPresentation).
     */
    public Adapter createJomtAdapter() {
        return null;
    }

    public Adapter createJunctionPointAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseLabel. createLabelEntryAdapter handles label map entries
     * separately.
     */
    public Adapter createLabelAdapter() {
        return null;
    }

    public Adapter createLifelineAdapter() {
        return null;
    }

    public Adapter createLineAdapter() {
        return null;
    }

    public Adapter createMergeNodeAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseModel through adapt(ModelPresentation).
     */
    public Adapter createModelAdapter() {
        return null;
    }

    public Adapter createNodeInstanceAdapter() {
        return null;
    }

    public Adapter createNodeAdapter() {
        return null;
    }

    public Adapter createNoteAnchorAdapter() {
        return null;
    }

    public Adapter createNoteAdapter() {
        return null;
    }

    public Adapter createObjectFlowAdapter() {
        return null;
    }

    public Adapter createObjectNodeAdapter() {
        return null;
    }

    public Adapter createObjectAdapter() {
        return null;
    }

    public Adapter createOperationConstraintChangeableAdapter() {
        return null;
    }

    public Adapter createOperationStereotypeChangeableAdapter() {
        return null;
    }

    public Adapter createOutputPinAdapter() {
        return null;
    }

    public Adapter createPackageAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseParameterVisibilityChangeable.
     */
    public Adapter createParameterVisibilityChangeableAdapter() {
        return null;
    }

    public Adapter createPartAdapter() {
        return null;
    }

    public Adapter createPathAdapter() {
        return null;
    }

    public Adapter createPathVisibilityChangeableAdapter() {
        return null;
    }

    public Adapter createPinAdapter() {
        return null;
    }

    public Adapter createPolyLineAdapter() {
        return null;
    }

    public Adapter createPortAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from casePresentationContainer.
     */
    public Adapter createPresentationContainerAdapter() {
        return null;
    }

    public Adapter createPrimitiveTypeAdapter() {
        return null;
    }

    public Adapter createPseudoStateAdapter() {
        return null;
    }

    public Adapter createQualifierBoxAdapter() {
        return null;
    }

    public Adapter createRealizationAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseRect. A subclass overriding only this method leaves filled
     * transparent rectangles with no adapter.
     */
    public Adapter createRectAdapter() {
        return null;
    }

    public Adapter createReturnTypeVisibilityChangeableAdapter() {
        return null;
    }

    public Adapter createReturnValueVariableVisibilityChangeableAdapter() {
        return null;
    }

    public Adapter createReturnValueVisibilityChangeableAdapter() {
        return null;
    }

    public Adapter createSendSignalActionAdapter() {
        return null;
    }

    public Adapter createSequenceDestructionAdapter() {
        return null;
    }

    public Adapter createSequenceMessageEndAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseSequenceMessage. Message ends have their own method,
     * createSequenceMessageEndAdapter.
     */
    public Adapter createSequenceMessageAdapter() {
        return null;
    }

    public Adapter createShallowHistoryAdapter() {
        return null;
    }

    public Adapter createStateInvariantAdapter() {
        return null;
    }

    public Adapter createStateAdapter() {
        return null;
    }

    public Adapter createStateVertexAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseStyleMap. Style map owners use createStyleMapOwnerAdapter.
     */
    public Adapter createStyleMapAdapter() {
        return null;
    }

    public Adapter createSubmachineStateAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseSwimlaneIndependable through adapt(SwimlaneIndependable).
     */
    public Adapter createSwimlaneIndependableAdapter() {
        return null;
    }

    public Adapter createTableRowAdapter() {
        return null;
    }

    public Adapter createTemplateBindingAdapter() {
        return null;
    }

    public Adapter createTextAdapter() {
        return null;
    }

    public Adapter createTimeConstraintAdapter() {
        return null;
    }

    public Adapter createTotalHeaderCellAdapter() {
        return null;
    }

    public Adapter createTransitionAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseUMLActivityDiagram through adapt(UMLActivityDiagram).
     */
    public Adapter createUMLActivityDiagramAdapter() {
        return null;
    }

    public Adapter createUMLCommunicationDiagramAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseUMLDiagram. Each more specific diagram kind listed here has
     * its own method.
     */
    public Adapter createUMLDiagramAdapter() {
        return null;
    }

    public Adapter createUMLDiagramWithAssociationsAdapter() {
        return null;
    }

    public Adapter createUMLStructureDiagramAdapter() {
        return null;
    }

    public Adapter createUMLInteractionDiagramAdapter() {
        return null;
    }

    public Adapter createUMLSequenceDiagramAdapter() {
        return null;
    }

    public Adapter createUMLStateChartDiagramAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseUsage through adapt(UsagePresentation).
     */
    public Adapter createUsageAdapter() {
        return null;
    }

    public Adapter createUseCaseAdapter() {
        return null;
    }

    public Adapter createValueCellAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseLabelEntry through adaptLabelEntry. The method takes no
     * entry, so an override cannot see the key or the label.
     */
    public Adapter createLabelEntryAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseStringEntry through adaptStringEntry. As with label entries,
     * the entry is not passed down.
     */
    public Adapter createStringEntryAdapter() {
        return null;
    }

    public Adapter createUMLClassDiagramAdapter() {
        return null;
    }

    public Adapter createUMLUseCaseDiagramAdapter() {
        return null;
    }

    public Adapter createUMLPackageDiagramAdapter() {
        return null;
    }

    public Adapter createUMLObjectDiagramAdapter() {
        return null;
    }

    public Adapter createUMLCompositeStructureDiagramAdapter() {
        return null;
    }

    public Adapter createInformationFlowAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseEModelElement through adapt(EModelElement).
     */
    public Adapter createEModelElementAdapter() {
        return null;
    }

    public Adapter createDiagramElementAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseActivityEdge. Control and object flows have their own
     * methods.
     */
    public Adapter createActivityEdgeAdapter() {
        return null;
    }

    public Adapter createAcceptEventActionAdapter() {
        return null;
    }

    public Adapter createAcceptTimeEventActionAdapter() {
        return null;
    }

    public Adapter createActionAdapter() {
        return null;
    }

    public Adapter createActivityFinalNodeAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseActivityNode through adapt(ActivityNodePresentation).
     */
    public Adapter createActivityNodeAdapter() {
        return null;
    }

    public Adapter createActivityParameterNodeAdapter() {
        return null;
    }

    public Adapter createActivityPartitionAdapter() {
        return null;
    }

    public Adapter createArtifactAdapter() {
        return null;
    }

    public Adapter createAssociationClassAnchorAdapter() {
        return null;
    }

    public Adapter createAssociationClassAdapter() {
        return null;
    }

    public Adapter createAssociationPathAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseAssociation through adapt(AssociationPresentation).
     */
    public Adapter createAssociationAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseStyledModel, whose IExObservable parameter selects
     * adapt(IExObservable).
     */
    public Adapter createExObservableAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseModelItem, whose IExObserver parameter selects
     * adapt(IExObserver).
     */
    public Adapter createExObserverAdapter() {
        return null;
    }

    public Adapter createStyleMapOwnerAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseLinkedElement, whose Presentation2 parameter selects
     * adapt(Presentation2).
     */
    public Adapter createPresentation2Adapter() {
        return null;
    }

    /**
     * Returns null. Reached from casePresentation through adapt(Presentation).
     */
    public Adapter createPresentationAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseShape through adapt(Shape).
     */
    public Adapter createShapeAdapter() {
        return null;
    }

    public Adapter createEdgeAdapter() {
        return null;
    }

    public Adapter createStyleAdapter() {
        return null;
    }

    /**
     * Returns null. Reached from caseDiagram through adapt(Diagram).
     */
    public Adapter createDiagramAdapter() {
        return null;
    }

    /**
     * Returns null. This is the end of the fallback path: defaultCase, then adapt(EObject), then
     * this method. An override here supplies adapters for any object the switch sends to
     * defaultCase.
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

}
