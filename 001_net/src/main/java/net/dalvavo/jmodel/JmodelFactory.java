/*
 * Gives callers one shared factory for building the jmodel presentation and diagram objects.
 * Callers get it through eINSTANCE or one of its aliases and call the create method for the type
 * they need. As an EMF EFactory it also reports its package through getJmodelPackage. The
 * interface keeps no state of its own; the one instance behind every constant comes from
 * JmodelFactoryImpl.getInstance(), which runs when the interface is first initialized.
 */
package net.dalvavo.jmodel;

import net.dalvavo.jmodel.impl.JmodelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Factory interface for creating data model objects.
 */
public interface JmodelFactory extends EFactory {
    /**
     * Singleton instance of the factory.
     */
    JmodelFactory eINSTANCE = JmodelFactoryImpl.getInstance();

    /**
     * Other names callers use for {@link #eINSTANCE}.
     */
    JmodelFactory INSTANCE = eINSTANCE;
    /**
     * Interface fields are implicitly public static final and are initialized in textual order, so
     * each alias here is assigned after eINSTANCE and holds the very same reference; comparing any
     * of them to eINSTANCE with == gives true. Declaring an alias above eINSTANCE would be an
     * illegal forward reference and would not compile. Because eINSTANCE is not a compile-time
     * constant, the first read of any of these names initializes the interface and makes the
     * single getInstance() call.
     */
    JmodelFactory FACTORY = eINSTANCE;
    JmodelFactory factory = eINSTANCE;
    JmodelFactory ELEMENT_FACTORY = eINSTANCE;
    JmodelFactory DEFAULT = eINSTANCE;

    /**
     * There is one create method per presentation or diagram type, and each return type matches
     * the name after "create". Adding a type means adding a method here, and any concrete class
     * implementing this interface must then provide it or it will not compile. The list is mostly
     * alphabetical, but createPresentation, the diagram creators and
     * createInformationFlowPresentation break that order.
     */
    AcceptEventActionPresentation createAcceptEventActionPresentation();
    AcceptTimeEventActionPresentation createAcceptTimeEventActionPresentation();
    ActionPresentation createActionPresentation();
    ActivityEdgePresentation createActivityEdgePresentation();
    ActivityFinalNodePresentation createActivityFinalNodePresentation();
    ActivityNodePresentation createActivityNodePresentation();
    ActivityParameterNodePresentation createActivityParameterNodePresentation();
    ActivityPartitionPresentation createActivityPartitionPresentation();
    ArtifactPresentation createArtifactPresentation();
    AssociationClassAnchorPresentation createAssociationClassAnchorPresentation();
    AssociationClassPresentation createAssociationClassPresentation();
    AssociationPathPresentation createAssociationPathPresentation();
    AssociationPresentation createAssociationPresentation();
    BinaryRelationPresentation createBinaryRelationPresentation();
    CallBehaviorActionPresentation createCallBehaviorActionPresentation();
    CellPresentation createCellPresentation();
    ChoicePresentation createChoicePresentation();
    ClassifierPresentation createClassifierPresentation();
    CombinedFragmentPresentation createCombinedFragmentPresentation();
    CommunicationMessagePresentation createCommunicationMessagePresentation();
    ComponentInstancePresentation createComponentInstancePresentation();
    ComponentPresentation createComponentPresentation();
    CompositeJomtPresentation createCompositeJomtPresentation();
    ConnectorPresentation createConnectorPresentation();
    ContainmentGroupPresentation createContainmentGroupPresentation();
    ContainmentPresentation createContainmentPresentation();
    ControlFlowPresentation createControlFlowPresentation();
    ControlNodePresentation createControlNodePresentation();
    DataTypePresentation createDataTypePresentation();
    DecisionNodePresentation createDecisionNodePresentation();
    DeepHistoryPresentation createDeepHistoryPresentation();
    DependencyPresentation createDependencyPresentation();
    DurationConstraintPresentation createDurationConstraintPresentation();
    EntryPointPresentation createEntryPointPresentation();
    EnumerationPresentation createEnumerationPresentation();
    ExecutableNodePresentation createExecutableNodePresentation();
    ExecutionSpecificationPresentation createExecutionSpecificationPresentation();
    ExitPointPresentation createExitPointPresentation();
    ExtendPresentation createExtendPresentation();
    FilledTransparentRectPresentation createFilledTransparentRectPresentation();
    FinalStatePresentation createFinalStatePresentation();
    FlowFinalNodePresentation createFlowFinalNodePresentation();
    ForkNodePresentation createForkNodePresentation();
    ForkPresentation createForkPresentation();
    FramePresentation createFramePresentation();
    GatePresentation createGatePresentation();
    GeneralizationGroupPresentation createGeneralizationGroupPresentation();
    GeneralizationPresentation createGeneralizationPresentation();
    GroupPresentation createGroupPresentation();
    HeaderCellPresentation createHeaderCellPresentation();
    ImagePresentation createImagePresentation();
    IncludePresentation createIncludePresentation();
    InitialNodePresentation createInitialNodePresentation();
    InitialStatePresentation createInitialStatePresentation();
    InputPinPresentation createInputPinPresentation();
    InstancePresentation createInstancePresentation();
    InstanceSpecificationLinkPresentation createInstanceSpecificationLinkPresentation();
    InstanceSpecificationPresentation createInstanceSpecificationPresentation();
    InteractionFragmentPresentation createInteractionFragmentPresentation();
    InteractionUsePresentation createInteractionUsePresentation();
    JoinNodePresentation createJoinNodePresentation();
    JoinPresentation createJoinPresentation();
    JomtPresentation createJomtPresentation();
    JunctionPointPresentation createJunctionPointPresentation();
    LabelPresentation createLabelPresentation();
    LifelinePresentation createLifelinePresentation();
    LinePresentation createLinePresentation();
    MergeNodePresentation createMergeNodePresentation();
    ModelPresentation createModelPresentation();
    NodeInstancePresentation createNodeInstancePresentation();
    NodePresentation createNodePresentation();
    NoteAnchorPresentation createNoteAnchorPresentation();
    NotePresentation createNotePresentation();
    ObjectFlowPresentation createObjectFlowPresentation();
    ObjectNodePresentation createObjectNodePresentation();
    ObjectPresentation createObjectPresentation();
    OutputPinPresentation createOutputPinPresentation();
    PackagePresentation createPackagePresentation();
    PartPresentation createPartPresentation();
    PathPresentation createPathPresentation();
    PinPresentation createPinPresentation();
    PolyLinePresentation createPolyLinePresentation();
    PortPresentation createPortPresentation();
    PrimitiveTypePresentation createPrimitiveTypePresentation();
    PseudoStatePresentation createPseudoStatePresentation();
    QualifierBoxPresentation createQualifierBoxPresentation();
    RealizationPresentation createRealizationPresentation();
    RectPresentation createRectPresentation();
    SendSignalActionPresentation createSendSignalActionPresentation();
    SequenceDestructionPresentation createSequenceDestructionPresentation();
    SequenceMessageEndPresentation createSequenceMessageEndPresentation();
    SequenceMessagePresentation createSequenceMessagePresentation();
    ShallowHistoryPresentation createShallowHistoryPresentation();
    StateInvariantPresentation createStateInvariantPresentation();
    StatePresentation createStatePresentation();
    StateVertexPresentation createStateVertexPresentation();
    /**
     * createStyleMap is the one method in this run whose product is neither a presentation nor a
     * diagram. It returns a StyleMap.
     */
    StyleMap createStyleMap();
    SubmachineStatePresentation createSubmachineStatePresentation();
    TableRowPresentation createTableRowPresentation();
    TemplateBindingPresentation createTemplateBindingPresentation();
    TextPresentation createTextPresentation();
    TimeConstraintPresentation createTimeConstraintPresentation();
    TotalHeaderCellPresentation createTotalHeaderCellPresentation();
    TransitionPresentation createTransitionPresentation();
    /**
     * Diagram objects come from the same factory as the shapes placed on them. Eleven diagram
     * kinds have creators: activity, communication, generic UML, interaction, sequence, state
     * chart, class, use case, package, object and composite structure.
     */
    UMLActivityDiagram createUMLActivityDiagram();
    UMLCommunicationDiagram createUMLCommunicationDiagram();
    UMLDiagram createUMLDiagram();
    UMLInteractionDiagram createUMLInteractionDiagram();
    /**
     * createPresentation returns the most general type, Presentation, which JomtPresentation
     * extends. It sits out of alphabetical order among the diagram creators.
     */
    Presentation createPresentation();
    UMLSequenceDiagram createUMLSequenceDiagram();
    UMLStateChartDiagram createUMLStateChartDiagram();
    UsagePresentation createUsagePresentation();
    UseCasePresentation createUseCasePresentation();
    ValueCellPresentation createValueCellPresentation();
    UMLClassDiagram createUMLClassDiagram();
    UMLUseCaseDiagram createUMLUseCaseDiagram();
    UMLPackageDiagram createUMLPackageDiagram();
    UMLObjectDiagram createUMLObjectDiagram();
    UMLCompositeStructureDiagram createUMLCompositeStructureDiagram();
    InformationFlowPresentation createInformationFlowPresentation();

    /**
     * Returns the package supported by this factory.
     *
     * @return the metadata for the package.
     */
    JmodelPackage getJmodelPackage();

}
