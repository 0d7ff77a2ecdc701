/*
 * Supplies EMF.Edit item providers for the diagram presentation model and plugs into a
 * ComposedAdapterFactory. Each create hook asks itemProvider for the provider cached under its
 * class, building it lazily with this factory as its argument, so one provider serves every object
 * of that kind. Adapter requests pass through isFactoryForType and the type check in adapt(Object,
 * Object), while adapt(Notifier, Object) keys each adapter on the factory itself. Change
 * notifications reach local listeners first and then the parent factory, and getRootAdapterFactory
 * climbs the same parent link.
 */
package app.editing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.dalvavo.jmodel.provider.*;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemFontProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

import validation.JmodelAdapterFactory;

/**
 * Adds EMF.Edit item-provider support to JmodelAdapterFactory; the create methods below override
 * its hooks, and isFactoryForType falls back to it for types this class does not list.
 */
public class DiagramAdapterFactory extends JmodelAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier {

    /**
     * Null until a composed factory adopts this one; while null, this factory is its own root and
     * notifications go no further.
     */
    protected ComposedAdapterFactory parentFactory;
    /**
     * Holds only this factory's listeners; fireNotifyChanged reaches the parent's listeners
     * separately.
     */
    protected IChangeNotifier listeners = new ChangeNotifier();
    /**
     * Filled once by the constructor and afterwards only read through contains, so membership is
     * tested with equals on the interface classes.
     */
    protected Collection<Object> supportedTypes = new ArrayList<Object>();
    /** One item provider per presentation class, shared by all objects of that class. */
    protected Map<Class<?>, Adapter> itemProviders = new HashMap<Class<?>, Adapter>();

    /**
     * Register the item provider types this factory supports.
     */
    public DiagramAdapterFactory() {
        // Seven EMF.Edit interfaces are accepted; their order has no effect, and an interface not
        // listed is accepted only if the superclass reports it.
        supportedTypes.add(IEditingDomainItemProvider.class);
        supportedTypes.add(IStructuredItemContentProvider.class);
        supportedTypes.add(ITreeItemContentProvider.class);
        supportedTypes.add(IItemLabelProvider.class);
        supportedTypes.add(IItemPropertySource.class);
        supportedTypes.add(IItemColorProvider.class);
        supportedTypes.add(IItemFontProvider.class);
    }

    /**
     * Return the top {@link ComposedAdapterFactory}.
     */
    public ComposeableAdapterFactory getRootAdapterFactory() {
        // Climbs through each parent's own root lookup, so in nested compositions the outermost
        // factory is returned; e.g. this factory inside composed A inside composed B, where B has
        // no parent, yields B.
        return parentFactory == null ? this : parentFactory.getRootAdapterFactory();
    }

    /**
     * Set its parent {@link ComposedAdapterFactory}.
     */
    public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
        // Passing null detaches the factory: getRootAdapterFactory then returns this, and
        // fireNotifyChanged stops at the local listeners.
        this.parentFactory = parentAdapterFactory;
    }

    /**
     * Return true if it supported the type.
     */
    @Override
    public boolean isFactoryForType(Object type) {
        // The local list is checked first; the superclass test runs only for types not in it.
        return supportedTypes.contains(type) || super.isFactoryForType(type);
    }

    /**
     * Adapt with this factory as the type.
     */
    @Override
    public Adapter adapt(Notifier notifier, Object type) {
       // The requested type is replaced by this factory itself, so whichever interface is asked
       // for, the notifier's adapter is looked up and created under one key, the factory.
       return super.adapt(notifier, this);
    }

    /**
     * Return the adapter only if it is an instance of the requested type, otherwise null.
     */
    @Override
    public Object adapt(Object object, Object type) {
        // Types this factory does not accept return null without calling the superclass.
        if (isFactoryForType(type)) {
            Object adapter = super.adapt(object, type);
            // A Class type must be implemented by the adapter, or null is returned. A null adapter
            // also fails this test because isInstance(null) is false, while a type key that is not
            // a Class skips the check.
            if (!(type instanceof Class<?>) || (((Class<?>)type).isInstance(adapter))) {
                return adapter;
            }
        }
        return null;
    }

    @Override
    public void addListener(INotifyChangedListener notifyChangedListener) {
        // Registration is local: a listener added here is not added to the parent factory.
        listeners.addListener(notifyChangedListener);
    }

    @Override
    public void removeListener(INotifyChangedListener notifyChangedListener) {
        listeners.removeListener(notifyChangedListener);
    }

    @Override
    public void fireNotifyChanged(Notification notification) {
        // Local listeners hear the notification first; the parent then passes it on up its own
        // chain, so listeners on the root factory see changes raised deep in the composition.
        listeners.fireNotifyChanged(notification);
        if (parentFactory != null) {
            parentFactory.fireNotifyChanged(notification);
        }
    }

    protected Adapter itemProvider(Class<?> type, Function<AdapterFactory, Adapter> constructor) {
        // The first request for a key builds the provider with this factory as its argument, and
        // later requests return the cached instance. The key is the provider class, so a new
        // create method needs its own class to avoid sharing another method's instance.
        return itemProviders.computeIfAbsent(type, t -> constructor.apply(this));
    }

    /**
     * Pattern for every create hook below: the provider class is both the cache key and the
     * constructor, so the first call builds an AcceptEventActionPresentationItemProvider and later
     * calls return that same object.
     */
    @Override
    public Adapter createAcceptEventActionAdapter() {
        return itemProvider(AcceptEventActionPresentationItemProvider.class, AcceptEventActionPresentationItemProvider::new);
    }

    /**
     * Time event actions get a provider separate from plain accept event actions, cached under its
     * own class.
     */
    @Override
    public Adapter createAcceptTimeEventActionAdapter() {
        return itemProvider(AcceptTimeEventActionPresentationItemProvider.class, AcceptTimeEventActionPresentationItemProvider::new);
    }

    /**
     * Generic action provider; more specific actions, such as call behavior or send signal, use
     * their own cached instances.
     */
    @Override
    public Adapter createActionAdapter() {
        return itemProvider(ActionPresentationItemProvider.class, ActionPresentationItemProvider::new);
    }

    /**
     * Diagram hooks carry a UML prefix in the method name but map to a DiagramItemProvider class
     * without that prefix and without the Presentation part used by element providers.
     */
    @Override
    public Adapter createUMLActivityDiagramAdapter() {
        return itemProvider(ActivityDiagramItemProvider.class, ActivityDiagramItemProvider::new);
    }

    @Override
    public Adapter createActivityEdgeAdapter() {
        return itemProvider(ActivityEdgePresentationItemProvider.class, ActivityEdgePresentationItemProvider::new);
    }

    @Override
    public Adapter createActivityFinalNodeAdapter() {
        return itemProvider(ActivityFinalNodePresentationItemProvider.class, ActivityFinalNodePresentationItemProvider::new);
    }

    /**
     * Activity nodes in general get this provider; final, flow final, fork, join, merge,
     * parameter, object, executable and control nodes each have their own.
     */
    @Override
    public Adapter createActivityNodeAdapter() {
        return itemProvider(ActivityNodePresentationItemProvider.class, ActivityNodePresentationItemProvider::new);
    }

    @Override
    public Adapter createActivityParameterNodeAdapter() {
        return itemProvider(ActivityParameterNodePresentationItemProvider.class, ActivityParameterNodePresentationItemProvider::new);
    }

    @Override
    public Adapter createActivityPartitionAdapter() {
        return itemProvider(ActivityPartitionPresentationItemProvider.class, ActivityPartitionPresentationItemProvider::new);
    }

    @Override
    public Adapter createArtifactAdapter() {
        return itemProvider(ArtifactPresentationItemProvider.class, ArtifactPresentationItemProvider::new);
    }

    /**
     * The anchor of an association class has its own provider, separate from the one for the
     * association class itself.
     */
    @Override
    public Adapter createAssociationClassAnchorAdapter() {
        return itemProvider(AssociationClassAnchorPresentationItemProvider.class, AssociationClassAnchorPresentationItemProvider::new);
    }

    @Override
    public Adapter createAssociationClassAdapter() {
        return itemProvider(AssociationClassPresentationItemProvider.class, AssociationClassPresentationItemProvider::new);
    }

    /**
     * Association paths use a provider separate from the general path provider of
     * createPathAdapter.
     */
    @Override
    public Adapter createAssociationPathAdapter() {
        return itemProvider(AssociationPathPresentationItemProvider.class, AssociationPathPresentationItemProvider::new);
    }

    @Override
    public Adapter createAssociationAdapter() {
        return itemProvider(AssociationPresentationItemProvider.class, AssociationPresentationItemProvider::new);
    }

    @Override
    public Adapter createBinaryRelationAdapter() {
        return itemProvider(BinaryRelationPresentationItemProvider.class, BinaryRelationPresentationItemProvider::new);
    }

    @Override
    public Adapter createCallBehaviorActionAdapter() {
        return itemProvider(CallBehaviorActionPresentationItemProvider.class, CallBehaviorActionPresentationItemProvider::new);
    }

    /**
     * Plain cells; header, total header and value cells each get a separate provider further down.
     */
    @Override
    public Adapter createCellAdapter() {
        return itemProvider(CellPresentationItemProvider.class, CellPresentationItemProvider::new);
    }

    @Override
    public Adapter createUMLClassDiagramAdapter() {
        return itemProvider(ClassDiagramItemProvider.class, ClassDiagramItemProvider::new);
    }

    /**
     * Generic classifier provider; data types, enumerations, primitive types, components and use
     * cases each have their own.
     */
    @Override
    public Adapter createClassifierAdapter() {
        return itemProvider(ClassifierPresentationItemProvider.class, ClassifierPresentationItemProvider::new);
    }

    @Override
    public Adapter createCombinedFragmentAdapter() {
        return itemProvider(CombinedFragmentPresentationItemProvider.class, CombinedFragmentPresentationItemProvider::new);
    }

    @Override
    public Adapter createUMLCommunicationDiagramAdapter() {
        return itemProvider(CommunicationDiagramItemProvider.class, CommunicationDiagramItemProvider::new);
    }

    @Override
    public Adapter createCommunicationMessageAdapter() {
        return itemProvider(CommunicationMessagePresentationItemProvider.class, CommunicationMessagePresentationItemProvider::new);
    }

    @Override
    public Adapter createComponentInstanceAdapter() {
        return itemProvider(ComponentInstancePresentationItemProvider.class, ComponentInstancePresentationItemProvider::new);
    }

    @Override
    public Adapter createComponentAdapter() {
        return itemProvider(ComponentPresentationItemProvider.class, ComponentPresentationItemProvider::new);
    }

    /**
     * Composite Jomt presentations have a provider separate from the plain Jomt one returned by
     * createJomtAdapter.
     */
    @Override
    public Adapter createCompositeJomtAdapter() {
        return itemProvider(CompositeJomtPresentationItemProvider.class, CompositeJomtPresentationItemProvider::new);
    }

    @Override
    public Adapter createUMLCompositeStructureDiagramAdapter() {
        return itemProvider(CompositeStructureDiagramItemProvider.class, CompositeStructureDiagramItemProvider::new);
    }

    @Override
    public Adapter createControlNodeAdapter() {
        return itemProvider(ControlNodePresentationItemProvider.class, ControlNodePresentationItemProvider::new);
    }

    @Override
    public Adapter createDataTypeAdapter() {
        return itemProvider(DataTypePresentationItemProvider.class, DataTypePresentationItemProvider::new);
    }

    @Override
    public Adapter createDependencyAdapter() {
        return itemProvider(DependencyPresentationItemProvider.class, DependencyPresentationItemProvider::new);
    }

    /**
     * Diagrams with associations have their own provider, separate from the generic UML diagram
     * provider and from the class diagram provider.
     */
    @Override
    public Adapter createUMLDiagramWithAssociationsAdapter() {
        return itemProvider(DiagramWithAssociationsItemProvider.class, DiagramWithAssociationsItemProvider::new);
    }

    /**
     * Label map entries are served by EStringToLabelPresentationMapEntryItemProvider, whose name
     * does not follow this method's name; it is unrelated to the provider of createLabelAdapter.
     */
    @Override
    public Adapter createLabelEntryAdapter() {
        return itemProvider(EStringToLabelPresentationMapEntryItemProvider.class, EStringToLabelPresentationMapEntryItemProvider::new);
    }

    @Override
    public Adapter createEntryPointAdapter() {
        return itemProvider(EntryPointPresentationItemProvider.class, EntryPointPresentationItemProvider::new);
    }

    @Override
    public Adapter createEnumerationAdapter() {
        return itemProvider(EnumerationPresentationItemProvider.class, EnumerationPresentationItemProvider::new);
    }

    @Override
    public Adapter createExecutableNodeAdapter() {
        return itemProvider(ExecutableNodePresentationItemProvider.class, ExecutableNodePresentationItemProvider::new);
    }

    @Override
    public Adapter createExecutionSpecificationAdapter() {
        return itemProvider(ExecutionSpecificationPresentationItemProvider.class, ExecutionSpecificationPresentationItemProvider::new);
    }

    @Override
    public Adapter createExitPointAdapter() {
        return itemProvider(ExitPointPresentationItemProvider.class, ExitPointPresentationItemProvider::new);
    }

    @Override
    public Adapter createExtendAdapter() {
        return itemProvider(ExtendPresentationItemProvider.class, ExtendPresentationItemProvider::new);
    }

    /**
     * Filled transparent rectangles have a provider separate from the plain rectangles of
     * createRectAdapter.
     */
    @Override
    public Adapter createFilledTransparentRectAdapter() {
        return itemProvider(FilledTransparentRectPresentationItemProvider.class, FilledTransparentRectPresentationItemProvider::new);
    }

    @Override
    public Adapter createFinalStateAdapter() {
        return itemProvider(FinalStatePresentationItemProvider.class, FinalStatePresentationItemProvider::new);
    }

    @Override
    public Adapter createFlowFinalNodeAdapter() {
        return itemProvider(FlowFinalNodePresentationItemProvider.class, FlowFinalNodePresentationItemProvider::new);
    }

    /**
     * Fork nodes and forks are kept apart: this key and the one in createForkAdapter are different
     * classes.
     */
    @Override
    public Adapter createForkNodeAdapter() {
        return itemProvider(ForkNodePresentationItemProvider.class, ForkNodePresentationItemProvider::new);
    }

    @Override
    public Adapter createForkAdapter() {
        return itemProvider(ForkPresentationItemProvider.class, ForkPresentationItemProvider::new);
    }

    @Override
    public Adapter createFrameAdapter() {
        return itemProvider(FramePresentationItemProvider.class, FramePresentationItemProvider::new);
    }

    @Override
    public Adapter createGateAdapter() {
        return itemProvider(GatePresentationItemProvider.class, GatePresentationItemProvider::new);
    }

    @Override
    public Adapter createGeneralizationGroupAdapter() {
        return itemProvider(GeneralizationGroupPresentationItemProvider.class, GeneralizationGroupPresentationItemProvider::new);
    }

    /**
     * Generalization groups and single generalizations use separate providers.
     */
    @Override
    public Adapter createGeneralizationAdapter() {
        return itemProvider(GeneralizationPresentationItemProvider.class, GeneralizationPresentationItemProvider::new);
    }

    @Override
    public Adapter createGroupAdapter() {
        return itemProvider(GroupPresentationItemProvider.class, GroupPresentationItemProvider::new);
    }

    @Override
    public Adapter createHeaderCellAdapter() {
        return itemProvider(HeaderCellPresentationItemProvider.class, HeaderCellPresentationItemProvider::new);
    }

    @Override
    public Adapter createInstanceAdapter() {
        return itemProvider(InstancePresentationItemProvider.class, InstancePresentationItemProvider::new);
    }

    @Override
    public Adapter createInstanceSpecificationLinkAdapter() {
        return itemProvider(InstanceSpecificationLinkPresentationItemProvider.class, InstanceSpecificationLinkPresentationItemProvider::new);
    }

    @Override
    public Adapter createInstanceSpecificationAdapter() {
        return itemProvider(InstanceSpecificationPresentationItemProvider.class, InstanceSpecificationPresentationItemProvider::new);
    }

    /**
     * Interaction diagrams get their own provider; interaction fragments and interaction uses,
     * just below, have separate ones.
     */
    @Override
    public Adapter createUMLInteractionDiagramAdapter() {
        return itemProvider(InteractionDiagramItemProvider.class, InteractionDiagramItemProvider::new);
    }

    @Override
    public Adapter createInteractionFragmentAdapter() {
        return itemProvider(InteractionFragmentPresentationItemProvider.class, InteractionFragmentPresentationItemProvider::new);
    }

    @Override
    public Adapter createInteractionUseAdapter() {
        return itemProvider(InteractionUsePresentationItemProvider.class, InteractionUsePresentationItemProvider::new);
    }

    /**
     * Join nodes and joins likewise use two different providers.
     */
    @Override
    public Adapter createJoinNodeAdapter() {
        return itemProvider(JoinNodePresentationItemProvider.class, JoinNodePresentationItemProvider::new);
    }

    @Override
    public Adapter createJoinAdapter() {
        return itemProvider(JoinPresentationItemProvider.class, JoinPresentationItemProvider::new);
    }

    @Override
    public Adapter createJomtAdapter() {
        return itemProvider(JomtPresentationItemProvider.class, JomtPresentationItemProvider::new);
    }

    @Override
    public Adapter createJunctionPointAdapter() {
        return itemProvider(JunctionPointPresentationItemProvider.class, JunctionPointPresentationItemProvider::new);
    }

    @Override
    public Adapter createLabelAdapter() {
        return itemProvider(LabelPresentationItemProvider.class, LabelPresentationItemProvider::new);
    }

    @Override
    public Adapter createLifelineAdapter() {
        return itemProvider(LifelinePresentationItemProvider.class, LifelinePresentationItemProvider::new);
    }

    @Override
    public Adapter createLineAdapter() {
        return itemProvider(LinePresentationItemProvider.class, LinePresentationItemProvider::new);
    }

    @Override
    public Adapter createMergeNodeAdapter() {
        return itemProvider(MergeNodePresentationItemProvider.class, MergeNodePresentationItemProvider::new);
    }

    @Override
    public Adapter createModelAdapter() {
        return itemProvider(ModelPresentationItemProvider.class, ModelPresentationItemProvider::new);
    }

    /**
     * Node instances have a provider separate from plain nodes.
     */
    @Override
    public Adapter createNodeInstanceAdapter() {
        return itemProvider(NodeInstancePresentationItemProvider.class, NodeInstancePresentationItemProvider::new);
    }

    @Override
    public Adapter createNodeAdapter() {
        return itemProvider(NodePresentationItemProvider.class, NodePresentationItemProvider::new);
    }

    /**
     * Note anchors have a provider separate from the one for notes.
     */
    @Override
    public Adapter createNoteAnchorAdapter() {
        return itemProvider(NoteAnchorPresentationItemProvider.class, NoteAnchorPresentationItemProvider::new);
    }

    @Override
    public Adapter createNoteAdapter() {
        return itemProvider(NotePresentationItemProvider.class, NotePresentationItemProvider::new);
    }

    @Override
    public Adapter createUMLObjectDiagramAdapter() {
        return itemProvider(ObjectDiagramItemProvider.class, ObjectDiagramItemProvider::new);
    }

    @Override
    public Adapter createObjectFlowAdapter() {
        return itemProvider(ObjectFlowPresentationItemProvider.class, ObjectFlowPresentationItemProvider::new);
    }

    /**
     * Object nodes, objects and object flows each have their own cached provider.
     */
    @Override
    public Adapter createObjectNodeAdapter() {
        return itemProvider(ObjectNodePresentationItemProvider.class, ObjectNodePresentationItemProvider::new);
    }

    @Override
    public Adapter createObjectAdapter() {
        return itemProvider(ObjectPresentationItemProvider.class, ObjectPresentationItemProvider::new);
    }

    /**
     * Output pins use a provider separate from the general pin provider.
     */
    @Override
    public Adapter createOutputPinAdapter() {
        return itemProvider(OutputPinPresentationItemProvider.class, OutputPinPresentationItemProvider::new);
    }

    @Override
    public Adapter createUMLPackageDiagramAdapter() {
        return itemProvider(PackageDiagramItemProvider.class, PackageDiagramItemProvider::new);
    }

    @Override
    public Adapter createPackageAdapter() {
        return itemProvider(PackagePresentationItemProvider.class, PackagePresentationItemProvider::new);
    }

    @Override
    public Adapter createPartAdapter() {
        return itemProvider(PartPresentationItemProvider.class, PartPresentationItemProvider::new);
    }

    @Override
    public Adapter createPathAdapter() {
        return itemProvider(PathPresentationItemProvider.class, PathPresentationItemProvider::new);
    }

    @Override
    public Adapter createPinAdapter() {
        return itemProvider(PinPresentationItemProvider.class, PinPresentationItemProvider::new);
    }

    @Override
    public Adapter createPolyLineAdapter() {
        return itemProvider(PolyLinePresentationItemProvider.class, PolyLinePresentationItemProvider::new);
    }

    @Override
    public Adapter createPortAdapter() {
        return itemProvider(PortPresentationItemProvider.class, PortPresentationItemProvider::new);
    }

    /**
     * Base presentation provider, cached like every other one; the specific presentation hooks do
     * not share it.
     */
    @Override
    public Adapter createPresentationAdapter() {
        return itemProvider(PresentationItemProvider.class, PresentationItemProvider::new);
    }

    @Override
    public Adapter createPrimitiveTypeAdapter() {
        return itemProvider(PrimitiveTypePresentationItemProvider.class, PrimitiveTypePresentationItemProvider::new);
    }

    @Override
    public Adapter createPseudoStateAdapter() {
        return itemProvider(PseudoStatePresentationItemProvider.class, PseudoStatePresentationItemProvider::new);
    }

    @Override
    public Adapter createQualifierBoxAdapter() {
        return itemProvider(QualifierBoxPresentationItemProvider.class, QualifierBoxPresentationItemProvider::new);
    }

    @Override
    public Adapter createRealizationAdapter() {
        return itemProvider(RealizationPresentationItemProvider.class, RealizationPresentationItemProvider::new);
    }

    @Override
    public Adapter createRectAdapter() {
        return itemProvider(RectPresentationItemProvider.class, RectPresentationItemProvider::new);
    }

    @Override
    public Adapter createSendSignalActionAdapter() {
        return itemProvider(SendSignalActionPresentationItemProvider.class, SendSignalActionPresentationItemProvider::new);
    }

    /**
     * Sequence destructions, messages and message ends each have a separate provider.
     */
    @Override
    public Adapter createSequenceDestructionAdapter() {
        return itemProvider(SequenceDestructionPresentationItemProvider.class, SequenceDestructionPresentationItemProvider::new);
    }

    @Override
    public Adapter createUMLSequenceDiagramAdapter() {
        return itemProvider(SequenceDiagramItemProvider.class, SequenceDiagramItemProvider::new);
    }

    @Override
    public Adapter createSequenceMessageEndAdapter() {
        return itemProvider(SequenceMessageEndPresentationItemProvider.class, SequenceMessageEndPresentationItemProvider::new);
    }

    @Override
    public Adapter createSequenceMessageAdapter() {
        return itemProvider(SequenceMessagePresentationItemProvider.class, SequenceMessagePresentationItemProvider::new);
    }

    @Override
    public Adapter createShallowHistoryAdapter() {
        return itemProvider(ShallowHistoryPresentationItemProvider.class, ShallowHistoryPresentationItemProvider::new);
    }

    /**
     * State chart diagrams are kept apart from states, state vertices, pseudo-states and
     * submachine states, each of which is cached separately.
     */
    @Override
    public Adapter createUMLStateChartDiagramAdapter() {
        return itemProvider(StateChartDiagramItemProvider.class, StateChartDiagramItemProvider::new);
    }

    @Override
    public Adapter createStateInvariantAdapter() {
        return itemProvider(StateInvariantPresentationItemProvider.class, StateInvariantPresentationItemProvider::new);
    }

    @Override
    public Adapter createStateAdapter() {
        return itemProvider(StatePresentationItemProvider.class, StatePresentationItemProvider::new);
    }

    @Override
    public Adapter createStateVertexAdapter() {
        return itemProvider(StateVertexPresentationItemProvider.class, StateVertexPresentationItemProvider::new);
    }

    @Override
    public Adapter createUMLStructureDiagramAdapter() {
        return itemProvider(StructureDiagramItemProvider.class, StructureDiagramItemProvider::new);
    }

    /**
     * Style maps are served by StyleMapItemProvider, the only provider here whose name contains
     * neither Presentation nor Diagram.
     */
    @Override
    public Adapter createStyleMapAdapter() {
        return itemProvider(StyleMapItemProvider.class, StyleMapItemProvider::new);
    }

    @Override
    public Adapter createSubmachineStateAdapter() {
        return itemProvider(SubmachineStatePresentationItemProvider.class, SubmachineStatePresentationItemProvider::new);
    }

    /**
     * Table rows have their own provider alongside the cell providers.
     */
    @Override
    public Adapter createTableRowAdapter() {
        return itemProvider(TableRowPresentationItemProvider.class, TableRowPresentationItemProvider::new);
    }

    @Override
    public Adapter createTemplateBindingAdapter() {
        return itemProvider(TemplateBindingPresentationItemProvider.class, TemplateBindingPresentationItemProvider::new);
    }

    @Override
    public Adapter createTextAdapter() {
        return itemProvider(TextPresentationItemProvider.class, TextPresentationItemProvider::new);
    }

    @Override
    public Adapter createTimeConstraintAdapter() {
        return itemProvider(TimeConstraintPresentationItemProvider.class, TimeConstraintPresentationItemProvider::new);
    }

    @Override
    public Adapter createTotalHeaderCellAdapter() {
        return itemProvider(TotalHeaderCellPresentationItemProvider.class, TotalHeaderCellPresentationItemProvider::new);
    }

    @Override
    public Adapter createTransitionAdapter() {
        return itemProvider(TransitionPresentationItemProvider.class, TransitionPresentationItemProvider::new);
    }

    /**
     * Generic UML diagram provider, separate from the provider of each specific diagram kind
     * above.
     */
    @Override
    public Adapter createUMLDiagramAdapter() {
        return itemProvider(UMLDiagramItemProvider.class, UMLDiagramItemProvider::new);
    }

    @Override
    public Adapter createUsageAdapter() {
        return itemProvider(UsagePresentationItemProvider.class, UsagePresentationItemProvider::new);
    }

    @Override
    public Adapter createUMLUseCaseDiagramAdapter() {
        return itemProvider(UseCaseDiagramItemProvider.class, UseCaseDiagramItemProvider::new);
    }

    @Override
    public Adapter createUseCaseAdapter() {
        return itemProvider(UseCasePresentationItemProvider.class, UseCasePresentationItemProvider::new);
    }

    /**
     * Last create hook; each presentation type handled here follows this same one-line pattern.
     */
    @Override
    public Adapter createValueCellAdapter() {
        return itemProvider(ValueCellPresentationItemProvider.class, ValueCellPresentationItemProvider::new);
    }
}
