package net.dalvavo.jmodel.impl;

import java.awt.Color;
import java.awt.Font;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.emf.validation.java.ConstraintRegistration;
import net.dalvavo.jmodel.constraints.GroupConstraints;
import net.dalvavo.uml2.constraints.UmlConstraints;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.golf.geom2D.Geom2DPackage;
import net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl;
import net.dalvavo.golf.model.ModelPackage;
import net.dalvavo.golf.model.impl.ModelPackageImpl;
import net.dalvavo.golf.widget.WidgetPackage;
import net.dalvavo.golf.widget.impl.WidgetPackageImpl;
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
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.EdgeLabelLayout;
import net.dalvavo.jmodel.ModelException;
import net.dalvavo.jmodel.JmodelFactory;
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
import net.dalvavo.jmodel.OperationFormatter;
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
import net.dalvavo.jmodel.PropertyFormatter;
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
import validation.PresentationValidator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.uml2.types.TypesPackage;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Holds the meta-data of the jmodel package, with one EClass or EDataType per field, all filled by
 * createPackageContents during init(). The constructor is private, so instances come only through
 * init() or the package registry.
 */
public class JmodelPackageImpl extends EPackageImpl implements JmodelPackage {
	/**
	 * Every EClass field starts null and must hold its EClass before initializePackageContents
	 * runs, because that method dereferences each one without a check.
	 */
	private EClass acceptEventActionPresentationEClass = null;
	private EClass acceptTimeEventActionPresentationEClass = null;
	private EClass actionPresentationEClass = null;
	private EClass activityEdgePresentationEClass = null;
	private EClass activityFinalNodePresentationEClass = null;
	private EClass activityNodePresentationEClass = null;
	private EClass activityParameterNodePresentationEClass = null;
	private EClass activityPartitionPresentationEClass = null;
	private EClass artifactPresentationEClass = null;
	private EClass associationClassAnchorPresentationEClass = null;
	private EClass associationClassPresentationEClass = null;
	private EClass associationPathPresentationEClass = null;
	private EClass associationPresentationEClass = null;
	private EClass attributeConstraintChangeableEClass = null;
	private EClass attributeStereotypeChangeableEClass = null;
	private EClass binaryRelationNameDirectionPresentationEClass = null;
	private EClass binaryRelationPresentationEClass = null;
	private EClass callBehaviorActionPresentationEClass = null;
	private EClass cellPresentationEClass = null;
	private EClass choicePresentationEClass = null;
	private EClass classifierPresentationEClass = null;
	private EClass combinedFragmentPresentationEClass = null;
	private EClass communicationMessagePresentationEClass = null;
	private EClass componentInstancePresentationEClass = null;
	private EClass componentPresentationEClass = null;
	private EClass compositeJomtPresentationEClass = null;
	private EClass connectorPresentationEClass = null;
	private EClass containmentGroupPresentationEClass = null;
	private EClass containmentPresentationEClass = null;
	private EClass controlFlowPresentationEClass = null;
	private EClass controlNodePresentationEClass = null;
	private EClass dataTypePresentationEClass = null;
	private EClass decisionNodePresentationEClass = null;
	private EClass deepHistoryPresentationEClass = null;
	private EClass dependencyPresentationEClass = null;
	private EClass durationConstraintPresentationEClass = null;
	private EClass entryPointPresentationEClass = null;
	private EClass enumerationPresentationEClass = null;
	private EClass executableNodePresentationEClass = null;
	private EClass executionSpecificationPresentationEClass = null;
	private EClass exitPointPresentationEClass = null;
	private EClass extendPresentationEClass = null;
	private EClass filledTransparentRectPresentationEClass = null;
	private EClass finalStatePresentationEClass = null;
	private EClass flowFinalNodePresentationEClass = null;
	private EClass forkNodePresentationEClass = null;
	private EClass forkPresentationEClass = null;
	private EClass framePresentationEClass = null;
	private EClass gatePresentationEClass = null;
	private EClass generalizationGroupPresentationEClass = null;
	private EClass generalizationPresentationEClass = null;
	private EClass groupPresentationEClass = null;
	private EClass headerCellPresentationEClass = null;
	private EClass imagePresentationEClass = null;
	private EClass includePresentationEClass = null;
	private EClass initialNodePresentationEClass = null;
	private EClass initialStatePresentationEClass = null;
	private EClass inputPinPresentationEClass = null;
	private EClass instancePresentationEClass = null;
	private EClass instanceSpecificationLinkPresentationEClass = null;
	private EClass instanceSpecificationPresentationEClass = null;
	private EClass interactionFragmentPresentationEClass = null;
	private EClass interactionUsePresentationEClass = null;
	private EClass joinNodePresentationEClass = null;
	private EClass joinPresentationEClass = null;
	private EClass jomtPresentationEClass = null;
	private EClass junctionPointPresentationEClass = null;
	private EClass labelPresentationEClass = null;
	private EClass lifelinePresentationEClass = null;
	private EClass linePresentationEClass = null;
	private EClass mergeNodePresentationEClass = null;
	private EClass modelPresentationEClass = null;
	private EClass nodeInstancePresentationEClass = null;
	private EClass nodePresentationEClass = null;
	private EClass noteAnchorPresentationEClass = null;
	private EClass notePresentationEClass = null;
	private EClass objectFlowPresentationEClass = null;
	private EClass objectNodePresentationEClass = null;
	private EClass objectPresentationEClass = null;
	private EClass operationConstraintChangeableEClass = null;
	private EClass operationStereotypeChangeableEClass = null;
	private EClass outputPinPresentationEClass = null;
	private EClass packagePresentationEClass = null;
	private EClass parameterVisibilityChangeableEClass = null;
	private EClass partPresentationEClass = null;
	private EClass pathPresentationEClass = null;
	private EClass pathVisibilityChangeableEClass = null;
	private EClass pinPresentationEClass = null;
	private EClass polyLinePresentationEClass = null;
	private EClass portPresentationEClass = null;
	private EClass presentationEClass = null;
	private EClass presentationContainerEClass = null;
	private EClass primitiveTypePresentationEClass = null;
	private EClass pseudoStatePresentationEClass = null;
	private EClass qualifierBoxPresentationEClass = null;
	private EClass realizationPresentationEClass = null;
	private EClass rectPresentationEClass = null;
	private EClass returnTypeVisibilityChangeableEClass = null;
	private EClass returnValueVariableVisibilityChangeableEClass = null;
	private EClass returnValueVisibilityChangeableEClass = null;
	private EClass sendSignalActionPresentationEClass = null;
	private EClass sequenceDestructionPresentationEClass = null;
	private EClass sequenceMessageEndPresentationEClass = null;
	private EClass sequenceMessagePresentationEClass = null;
	private EClass shallowHistoryPresentationEClass = null;
	private EClass stateInvariantPresentationEClass = null;
	private EClass statePresentationEClass = null;
	private EClass stateVertexPresentationEClass = null;
	private EClass styleMapEClass = null;
	private EClass submachineStatePresentationEClass = null;
	private EClass swimlaneIndependableEClass = null;
	private EClass tableRowPresentationEClass = null;
	private EClass templateBindingPresentationEClass = null;
	private EClass textPresentationEClass = null;
	private EClass timeConstraintPresentationEClass = null;
	private EClass totalHeaderCellPresentationEClass = null;
	private EClass transitionPresentationEClass = null;
	private EClass usagePresentationEClass = null;
	private EClass useCasePresentationEClass = null;
	private EClass valueCellPresentationEClass = null;
	private EClass eStringToLabelPresentationMapEntryEClass = null;
	private EClass eStringToEStringMapEntryEClass = null;
	private EClass umlDiagramEClass = null;
	private EClass umlDiagramWithAssociationsEClass = null;
	private EClass umlStructureDiagramEClass = null;
	private EClass umlInteractionDiagramEClass = null;
	private EClass umlUseCaseDiagramEClass = null;
	private EClass umlPackageDiagramEClass = null;
	private EClass umlClassDiagramEClass = null;
	private EClass umlObjectDiagramEClass = null;
	private EClass umlStateChartDiagramEClass = null;
	private EClass umlActivityDiagramEClass = null;
	private EClass umlSequenceDiagramEClass = null;
	private EClass umlCommunicationDiagramEClass = null;
	private EClass umlCompositeStructureDiagramEClass = null;
	private EClass informationFlowPresentationEClass = null;
	/**
	 * Collection and List are the only data types that receive a type parameter below. That
	 * parameter is what lets generic types such as Collection<? extends Element> be built on them.
	 */
	private EDataType collectionEDataType = null;
	private EDataType listEDataType = null;
	private EDataType fontEDataType = null;
	private EDataType gRectEDataType = null;
	private EDataType idfdProcessDeMarcoStyleEDataType = null;
	private EDataType stringArrayEDataType = null;
	private EDataType doubleArrayEDataType = null;
	private EDataType presentationExceptionEDataType = null;
	private EDataType colorEDataType = null;
	private EDataType propertyFormatterEDataType = null;
	private EDataType operationFormatterEDataType = null;


	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see net.dalvavo.jmodel.JmodelFactory
	 */
	private JmodelPackageImpl() {
		// Keep this URI identical to the literal used throughout init(). The registry key is that
		// literal, while the package reports this string as its nsURI, and the two must agree for
		// lookups by nsURI to find the registered instance.
		super("http://dalvavo.net/jomt/1.0.0/jmodel", JmodelFactory.eINSTANCE);
	}
	
	/**
	 * Whether {@link #init init()} has already run.
	 */
	private static boolean isInited = false;
	
	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static JmodelPackage init() {
		// Every call after the first returns whatever is registered under the namespace URI. The
		// cast assumes that entry is a JmodelPackage, and a different object registered there
		// raises ClassCastException.
		if (isInited) return (JmodelPackage)EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/jomt/1.0.0/jmodel");
		
		// Obtain or create and register package
		JmodelPackageImpl theJPackage = (JmodelPackageImpl)(EPackage.Registry.INSTANCE.get("http://dalvavo.net/jomt/1.0.0/jmodel") instanceof JmodelPackageImpl ? EPackage.Registry.INSTANCE.get("http://dalvavo.net/jomt/1.0.0/jmodel") : new JmodelPackageImpl());
		
		// The flag is raised before the dependent packages are touched. If their own
		// initialization calls back into init(), the early return at the top answers instead of
		// starting a second round of creation.
		isInited = true;
		
		// Initialize simple dependencies
		UMLPackage.eINSTANCE.eClass();
		// Calling eClass() on each eINSTANCE, together with the UML call above, forces those
		// packages to load and register before this package's contents refer to them. The returned
		// EClass is discarded.
		EcorePackage.eINSTANCE.eClass();
		TypesPackage.eINSTANCE.eClass();
		DIPackage.eINSTANCE.eClass();
		DCPackage.eINSTANCE.eClass();
		
		// Obtain or create and register interdependencies
		Geom2DPackageImpl theGeom2DPackage = (Geom2DPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/geom2d") instanceof Geom2DPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/geom2d") : Geom2DPackage.eINSTANCE);
		// As with the Geom2D package above, an instance already registered under the URI is reused
		// only when it is a WidgetPackageImpl. Otherwise WidgetPackage.eINSTANCE is taken, and the
		// cast then requires that instance to be a WidgetPackageImpl as well.
		WidgetPackageImpl theGolfPackage = (WidgetPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/widget") instanceof WidgetPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/widget") : WidgetPackage.eINSTANCE);
		// The same reuse-or-eINSTANCE rule applies here, with ModelPackageImpl as the required
		// type.
		ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/model") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/model") : ModelPackage.eINSTANCE);
		
		// Create package meta-data objects
		theJPackage.createPackageContents();
		// The contents of all four packages are created before any of them is initialized.
		// Initializing one package can link to classes of another, so those classes must already
		// exist by then.
		theGeom2DPackage.createPackageContents();
		theGolfPackage.createPackageContents();
		theModelPackage.createPackageContents();
		
		// Initialize created meta-data
		theJPackage.initializePackageContents();
		// Initialization may only start once every createPackageContents call above has finished.
		// It runs in the same package order as creation.
		theGeom2DPackage.initializePackageContents();
		theGolfPackage.initializePackageContents();
		theModelPackage.initializePackageContents();
		
		// Register package validator
		EValidator.Registry.INSTANCE.put
		(theJPackage, 
				new EValidator.Descriptor() {
					public EValidator getEValidator() {
						// The descriptor returns PresentationValidator.INSTANCE only when the
						// registry asks for a validator. PresentationValidator is therefore not
						// initialized while the package itself is being set up.
						return PresentationValidator.INSTANCE;
					}
				});
		// Register the live constraints with the EMF validation service
		ConstraintRegistration.register(new UmlConstraints(), UMLPackage.eNS_URI);
		ConstraintRegistration.register(new GroupConstraints(), eNS_URI);
		
		// Mark meta-data to indicate it can't be changed
		theJPackage.freeze();
		
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://dalvavo.net/jomt/1.0.0/jmodel", theJPackage);
		// At this point the package is frozen and registered under its URI, and that registered
		// instance is what later calls get from the early return.
		return theJPackage;
	}

	@Override
	public EClass getAcceptEventActionPresentation() {
		return acceptEventActionPresentationEClass;
	}
	@Override
	public EAttribute getAcceptEventActionPresentation_SignalReverse() {
		return (EAttribute)acceptEventActionPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getAcceptTimeEventActionPresentation() {
		return acceptTimeEventActionPresentationEClass;
	}
	@Override
	public EClass getActionPresentation() {
		return actionPresentationEClass;
	}
	@Override
	public EClass getActivityEdgePresentation() {
		return activityEdgePresentationEClass;
	}
	@Override
	public EAttribute getActivityEdgePresentation_ObjectFlow() {
		return (EAttribute)activityEdgePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getActivityEdgePresentation_NameFont() {
		return (EAttribute)activityEdgePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EReference getActivityEdgePresentation_WeightPresentation() {
		return (EReference)activityEdgePresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EClass getActivityFinalNodePresentation() {
		return activityFinalNodePresentationEClass;
	}
	@Override
	public EClass getActivityNodePresentation() {
		return activityNodePresentationEClass;
	}
	@Override
	public EAttribute getActivityNodePresentation_ActionMaxWidth() {
		return (EAttribute)activityNodePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EOperation getActivityNodePresentation__SetSize() {
		return activityNodePresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getActivityNodePresentation__ResizeSwimlane() {
		return activityNodePresentationEClass.getEOperations().get(1);
	}
	@Override
	public EClass getActivityParameterNodePresentation() {
		return activityParameterNodePresentationEClass;
	}
	@Override
	public EReference getActivityParameterNodePresentation_ExceptionPresentation() {
		return (EReference)activityParameterNodePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getActivityParameterNodePresentation_EffectPresentation() {
		return (EReference)activityParameterNodePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EReference getActivityParameterNodePresentation_StreamPresentation() {
		return (EReference)activityParameterNodePresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EOperation getActivityParameterNodePresentation__AdjustLocation() {
		return activityParameterNodePresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getActivityParameterNodePresentation__HasIncoming() {
		return activityParameterNodePresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getActivityParameterNodePresentation__HasOutgoing() {
		return activityParameterNodePresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getActivityParameterNodePresentation__ValidateFrameAttachment() {
		return activityParameterNodePresentationEClass.getEOperations().get(3);
	}
	@Override
	public EClass getActivityPartitionPresentation() {
		return activityPartitionPresentationEClass;
	}
	@Override
	public EReference getActivityPartitionPresentation_Partition() {
		return (EReference)activityPartitionPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getActivityPartitionPresentation_LabelForDBTest() {
		return (EAttribute)activityPartitionPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EReference getActivityPartitionPresentation_Contents() {
		return (EReference)activityPartitionPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EReference getActivityPartitionPresentation_PreviousLane() {
		return (EReference)activityPartitionPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EReference getActivityPartitionPresentation_NextLane() {
		return (EReference)activityPartitionPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getActivityPartitionPresentation_Horizontal() {
		return (EAttribute)activityPartitionPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getActivityPartitionPresentation_Length() {
		return (EAttribute)activityPartitionPresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getActivityPartitionPresentation_Span() {
		return (EAttribute)activityPartitionPresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getActivityPartitionPresentation_MinSpan() {
		return (EAttribute)activityPartitionPresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getActivityPartitionPresentation_MinLength() {
		return (EAttribute)activityPartitionPresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EAttribute getActivityPartitionPresentation_DefaultSpan() {
		return (EAttribute)activityPartitionPresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getActivityPartitionPresentation_DefaultLength() {
		return (EAttribute)activityPartitionPresentationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EAttribute getActivityPartitionPresentation_MyNameBlockHeight() {
		return (EAttribute)activityPartitionPresentationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getActivityPartitionPresentation_NameBlockHeight() {
		return (EAttribute)activityPartitionPresentationEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getActivityPartitionPresentation_Dimension() {
		return (EAttribute)activityPartitionPresentationEClass.getEStructuralFeatures().get(14);
	}
	@Override
	public EAttribute getActivityPartitionPresentation_Top() {
		return (EAttribute)activityPartitionPresentationEClass.getEStructuralFeatures().get(15);
	}
	@Override
	public EReference getActivityPartitionPresentation_FirstSubSwimlane() {
		return (EReference)activityPartitionPresentationEClass.getEStructuralFeatures().get(16);
	}
	@Override
	public EOperation getActivityPartitionPresentation__HasContents() {
		return activityPartitionPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getActivityPartitionPresentation__IsMovableTarget() {
		return activityPartitionPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getActivityPartitionPresentation__InsertPreviousLane() {
		return activityPartitionPresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getActivityPartitionPresentation__InsertNextLane() {
		return activityPartitionPresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getActivityPartitionPresentation__ResetArray() {
		return activityPartitionPresentationEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getActivityPartitionPresentation__Move() {
		return activityPartitionPresentationEClass.getEOperations().get(5);
	}
	@Override
	public EOperation getActivityPartitionPresentation__ChangeSuperPartitionNameBlockHeight() {
		return activityPartitionPresentationEClass.getEOperations().get(6);
	}
	@Override
	public EOperation getActivityPartitionPresentation__Resize() {
		return activityPartitionPresentationEClass.getEOperations().get(7);
	}
	@Override
	public EOperation getActivityPartitionPresentation__MoveContents() {
		return activityPartitionPresentationEClass.getEOperations().get(8);
	}
	@Override
	public EOperation getActivityPartitionPresentation__UpdateNameBlockHight() {
		return activityPartitionPresentationEClass.getEOperations().get(9);
	}
	@Override
	public EOperation getActivityPartitionPresentation__ValidateSubpartitionOrder() {
		return activityPartitionPresentationEClass.getEOperations().get(10);
	}
	@Override
	public EClass getArtifactPresentation() {
		return artifactPresentationEClass;
	}
	@Override
	public EClass getAssociationClassAnchorPresentation() {
		return associationClassAnchorPresentationEClass;
	}
	@Override
	public EReference getAssociationClassAnchorPresentation_AssociationClassPresentation() {
		return (EReference)associationClassAnchorPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getAssociationClassAnchorPresentation_AssociationPathPresentation() {
		return (EReference)associationClassAnchorPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getAssociationClassPresentation() {
		return associationClassPresentationEClass;
	}
	@Override
	public EAttribute getAssociationClassPresentation_Points() {
		return (EAttribute)associationClassPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getAssociationClassPresentation_AssociationClassAnchorPresentations() {
		return (EReference)associationClassPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getAssociationPathPresentation() {
		return associationPathPresentationEClass;
	}
	@Override
	public EReference getAssociationPathPresentation_AssociationClassAnchorPresentations() {
		return (EReference)associationPathPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getAssociationPresentation() {
		return associationPresentationEClass;
	}
	@Override
	public EAttribute getAssociationPresentation_AggregationKindA() {
		return (EAttribute)associationPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getAssociationPresentation_AggregationKindB() {
		return (EAttribute)associationPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getAssociationPresentation_NavigableA() {
		return (EAttribute)associationPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getAssociationPresentation_NavigableB() {
		return (EAttribute)associationPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EReference getAssociationPresentation_QualifierBoxPresentations() {
		return (EReference)associationPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EReference getAssociationPresentation_AssociationEndA() {
		return (EReference)associationPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EReference getAssociationPresentation_AssociationEndB() {
		return (EReference)associationPresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EReference getAssociationPresentation_RolePresentations() {
		return (EReference)associationPresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EReference getAssociationPresentation_MultiplicityPresentations() {
		return (EReference)associationPresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getAssociationPresentation_QualifierBoxALocation() {
		return (EAttribute)associationPresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EAttribute getAssociationPresentation_QualifierBoxBLocation() {
		return (EAttribute)associationPresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getAssociationPresentation_DefaultQualifierBoxAWidth() {
		return (EAttribute)associationPresentationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EAttribute getAssociationPresentation_DefaultQualifierBoxBWidth() {
		return (EAttribute)associationPresentationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getAssociationPresentation_DefaultQualifierBoxAHeight() {
		return (EAttribute)associationPresentationEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getAssociationPresentation_DefaultQualifierBoxBHeight() {
		return (EAttribute)associationPresentationEClass.getEStructuralFeatures().get(14);
	}
	@Override
	public EReference getAssociationPresentation_RoleConstraintPresentations() {
		return (EReference)associationPresentationEClass.getEStructuralFeatures().get(15);
	}
	@Override
	public EAttribute getAssociationPresentation_MultiplicityVisibility() {
		return (EAttribute)associationPresentationEClass.getEStructuralFeatures().get(16);
	}
	@Override
	public EAttribute getAssociationPresentation_RoleNameVisibility() {
		return (EAttribute)associationPresentationEClass.getEStructuralFeatures().get(17);
	}
	@Override
	public EAttribute getAssociationPresentation_AssociationEndVisibilityKindVisibility() {
		return (EAttribute)associationPresentationEClass.getEStructuralFeatures().get(18);
	}
	@Override
	public EOperation getAssociationPresentation__HasQualifierA() {
		return associationPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getAssociationPresentation__HasQualifierB() {
		return associationPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getAssociationPresentation__GetDefaultRoleAPnt() {
		return associationPresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getAssociationPresentation__GetDefaultRoleBPnt() {
		return associationPresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getAssociationPresentation__GetDefaultMultiplicityAPnt() {
		return associationPresentationEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getAssociationPresentation__GetDefaultMultiplicityBPnt() {
		return associationPresentationEClass.getEOperations().get(5);
	}
	@Override
	public EClass getAttributeConstraintChangeable() {
		return attributeConstraintChangeableEClass;
	}
	@Override
	public EAttribute getAttributeConstraintChangeable_AttributeConstraintVisibility() {
		return (EAttribute)attributeConstraintChangeableEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getAttributeStereotypeChangeable() {
		return attributeStereotypeChangeableEClass;
	}
	@Override
	public EAttribute getAttributeStereotypeChangeable_AttributeStereotypeVisibility() {
		return (EAttribute)attributeStereotypeChangeableEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getBinaryRelationNameDirectionPresentation() {
		return binaryRelationNameDirectionPresentationEClass;
	}
	@Override
	public EAttribute getBinaryRelationNameDirectionPresentation_NameDirectionVisible() {
		return (EAttribute)binaryRelationNameDirectionPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getBinaryRelationNameDirectionPresentation_NameDirectionReverse() {
		return (EAttribute)binaryRelationNameDirectionPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getBinaryRelationPresentation() {
		return binaryRelationPresentationEClass;
	}
	@Override
	public EReference getBinaryRelationPresentation_SourcePresentation() {
		return (EReference)binaryRelationPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getBinaryRelationPresentation_TargetPresentation() {
		return (EReference)binaryRelationPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getBinaryRelationPresentation_SourceEnd() {
		return (EAttribute)binaryRelationPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getBinaryRelationPresentation_TargetEnd() {
		return (EAttribute)binaryRelationPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getBinaryRelationPresentation_SourceEndX() {
		return (EAttribute)binaryRelationPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getBinaryRelationPresentation_SourceEndY() {
		return (EAttribute)binaryRelationPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getBinaryRelationPresentation_TargetEndX() {
		return (EAttribute)binaryRelationPresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getBinaryRelationPresentation_TargetEndY() {
		return (EAttribute)binaryRelationPresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getBinaryRelationPresentation_SelfRelation() {
		return (EAttribute)binaryRelationPresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getBinaryRelationPresentation_SourceEndPnt() {
		return (EAttribute)binaryRelationPresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EAttribute getBinaryRelationPresentation_TargetEndPnt() {
		return (EAttribute)binaryRelationPresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getBinaryRelationPresentation_SourceRect() {
		return (EAttribute)binaryRelationPresentationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EAttribute getBinaryRelationPresentation_TargetRect() {
		return (EAttribute)binaryRelationPresentationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getBinaryRelationPresentation_RightAngleConstraint() {
		return (EAttribute)binaryRelationPresentationEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getBinaryRelationPresentation_Visibility() {
		return (EAttribute)binaryRelationPresentationEClass.getEStructuralFeatures().get(14);
	}
	@Override
	public EAttribute getBinaryRelationPresentation_Curve() {
		return (EAttribute)binaryRelationPresentationEClass.getEStructuralFeatures().get(15);
	}
	@Override
	public EOperation getBinaryRelationPresentation__SetSourceEnd() {
		return binaryRelationPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getBinaryRelationPresentation__SetTargetEnd() {
		return binaryRelationPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getBinaryRelationPresentation__UpdatePointsForRightAngle() {
		return binaryRelationPresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getBinaryRelationPresentation__ValidateEachHasSameDiagram() {
		return binaryRelationPresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getBinaryRelationPresentation__ValidateSourceAndTargetAreConsistent() {
		return binaryRelationPresentationEClass.getEOperations().get(4);
	}
	@Override
	public EClass getCallBehaviorActionPresentation() {
		return callBehaviorActionPresentationEClass;
	}
	@Override
	public EAttribute getCallBehaviorActionPresentation_BehaviorVisibility() {
		return (EAttribute)callBehaviorActionPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getCallBehaviorActionPresentation_NameVisibility() {
		return (EAttribute)callBehaviorActionPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getCellPresentation() {
		return cellPresentationEClass;
	}
	@Override
	public EAttribute getCellPresentation_Label() {
		return (EAttribute)cellPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getChoicePresentation() {
		return choicePresentationEClass;
	}
	@Override
	public EReference getChoicePresentation_Choice() {
		return (EReference)choicePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getClassifierPresentation() {
		return classifierPresentationEClass;
	}
	@Override
	public EAttribute getClassifierPresentation_NameFont() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getClassifierPresentation_IsClassNameItalic() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getClassifierPresentation_LabelForDBTest() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getClassifierPresentation_Active() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getClassifierPresentation_AttrbuteBlockHeight() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getClassifierPresentation_AttrMaxWidth() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getClassifierPresentation_MethodMaxWidth() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EReference getClassifierPresentation_Attributes() {
		return (EReference)classifierPresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getClassifierPresentation_NumOfStaticAttr() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getClassifierPresentation_NumOfStaticOp() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EAttribute getClassifierPresentation_NumOfAttribute() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getClassifierPresentation_NumOfMethod() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EReference getClassifierPresentation_InvisibleFeatures() {
		return (EReference)classifierPresentationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getClassifierPresentation_AllAttributeVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getClassifierPresentation_AllOperationVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(14);
	}
	@Override
	public EAttribute getClassifierPresentation_VisibilityKindVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(15);
	}
	@Override
	public EAttribute getClassifierPresentation_AttributeTypeVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(16);
	}
	@Override
	public EAttribute getClassifierPresentation_AttributeInitValueVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(17);
	}
	@Override
	public EAttribute getClassifierPresentation_PrivateAttributeVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(18);
	}
	@Override
	public EAttribute getClassifierPresentation_PrivateOperationVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(19);
	}
	@Override
	public EAttribute getClassifierPresentation_ProtectedAttributeVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(20);
	}
	@Override
	public EAttribute getClassifierPresentation_ProtectedOperationVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(21);
	}
	@Override
	public EAttribute getClassifierPresentation_PublicAttributeVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(22);
	}
	@Override
	public EAttribute getClassifierPresentation_PublicOperationVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(23);
	}
	@Override
	public EAttribute getClassifierPresentation_PackageAttributeVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(24);
	}
	@Override
	public EAttribute getClassifierPresentation_PackageOperationVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(25);
	}
	@Override
	public EAttribute getClassifierPresentation_NameWidth() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(26);
	}
	@Override
	public EAttribute getClassifierPresentation_NameHeight() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(27);
	}
	@Override
	public EAttribute getClassifierPresentation_ClassNameItalic() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(28);
	}
	@Override
	public EAttribute getClassifierPresentation_HeightAsIconWithLabel() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(29);
	}
	@Override
	public EAttribute getClassifierPresentation_ClassType() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(30);
	}
	@Override
	public EReference getClassifierPresentation_Partner() {
		return (EReference)classifierPresentationEClass.getEStructuralFeatures().get(31);
	}
	@Override
	public EReference getClassifierPresentation_FirstDependency() {
		return (EReference)classifierPresentationEClass.getEStructuralFeatures().get(32);
	}
	@Override
	public EReference getClassifierPresentation_FirstUsage() {
		return (EReference)classifierPresentationEClass.getEStructuralFeatures().get(33);
	}
	@Override
	public EAttribute getClassifierPresentation_InterfaceType() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(34);
	}
	@Override
	public EReference getClassifierPresentation_CenterPartner() {
		return (EReference)classifierPresentationEClass.getEStructuralFeatures().get(35);
	}
	@Override
	public EAttribute getClassifierPresentation_CenterPartnerCount() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(36);
	}
	@Override
	public EAttribute getClassifierPresentation_NameVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(37);
	}
	@Override
	public EAttribute getClassifierPresentation_HideName() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(38);
	}
	@Override
	public EAttribute getClassifierPresentation_IconNotation() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(39);
	}
	@Override
	public EAttribute getClassifierPresentation_CombinedInterfaceBound() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(40);
	}
	@Override
	public EAttribute getClassifierPresentation_InterfaceAndInIconStatus() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(41);
	}
	@Override
	public EAttribute getClassifierPresentation_SpecialClass() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(42);
	}
	@Override
	public EAttribute getClassifierPresentation_FeatureOwnHyperlinkAndVisble() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(43);
	}
	@Override
	public EAttribute getClassifierPresentation_TemplateParameterMultiline() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(44);
	}
	@Override
	public EAttribute getClassifierPresentation_TemplateParameterVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(45);
	}
	@Override
	public EAttribute getClassifierPresentation_BoundClassTemplateParameterVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(46);
	}
	@Override
	public EAttribute getClassifierPresentation_BoundClassTemplateParameterNameVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(47);
	}
	@Override
	public EAttribute getClassifierPresentation_TemplateParameterRect() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(48);
	}
	@Override
	public EAttribute getClassifierPresentation_BoundsRectWithParameter() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(49);
	}
	@Override
	public EAttribute getClassifierPresentation_InterfaceNameVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(50);
	}
	@Override
	public EAttribute getClassifierPresentation_PrimaryKeyVisibility() {
		return (EAttribute)classifierPresentationEClass.getEStructuralFeatures().get(51);
	}
	@Override
	public EOperation getClassifierPresentation__IsFeatureVisible() {
		return classifierPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getClassifierPresentation__SetFeatureVisibility() {
		return classifierPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getClassifierPresentation__RemoveAllInvlisibleFeatures() {
		return classifierPresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getClassifierPresentation__IsFeatureShown() {
		return classifierPresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getClassifierPresentation__SetInvisibleFeatures() {
		return classifierPresentationEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getClassifierPresentation__SetAttributeVisibilityFilter() {
		return classifierPresentationEClass.getEOperations().get(5);
	}
	@Override
	public EOperation getClassifierPresentation__RemoveAttributeVisibilityFilter() {
		return classifierPresentationEClass.getEOperations().get(6);
	}
	@Override
	public EOperation getClassifierPresentation__SetOperationVisibilityFilter() {
		return classifierPresentationEClass.getEOperations().get(7);
	}
	@Override
	public EOperation getClassifierPresentation__RemoveOperationVisibilityFilter() {
		return classifierPresentationEClass.getEOperations().get(8);
	}
	@Override
	public EOperation getClassifierPresentation__GetSameTypeCompositeProp() {
		return classifierPresentationEClass.getEOperations().get(9);
	}
	@Override
	public EOperation getClassifierPresentation__GetSameTypeNonCompositeProp() {
		return classifierPresentationEClass.getEOperations().get(10);
	}
	@Override
	public EOperation getClassifierPresentation__GetSameTypeProperty() {
		return classifierPresentationEClass.getEOperations().get(11);
	}
	@Override
	public EOperation getClassifierPresentation__GetPartnerLoc() {
		return classifierPresentationEClass.getEOperations().get(12);
	}
	@Override
	public EOperation getClassifierPresentation__UpdatePartner() {
		return classifierPresentationEClass.getEOperations().get(13);
	}
	@Override
	public EOperation getClassifierPresentation__ContainsUsage() {
		return classifierPresentationEClass.getEOperations().get(14);
	}
	@Override
	public EOperation getClassifierPresentation__ContainsRealization() {
		return classifierPresentationEClass.getEOperations().get(15);
	}
	@Override
	public EOperation getClassifierPresentation__ContainsDependency() {
		return classifierPresentationEClass.getEOperations().get(16);
	}
	@Override
	public EOperation getClassifierPresentation__ChangeEndPointForIF() {
		return classifierPresentationEClass.getEOperations().get(17);
	}
	@Override
	public EOperation getClassifierPresentation__DispatchRelationsForInterface() {
		return classifierPresentationEClass.getEOperations().get(18);
	}
	@Override
	public EOperation getClassifierPresentation__IsPartnerWithRelationOnly() {
		return classifierPresentationEClass.getEOperations().get(19);
	}
	@Override
	public EOperation getClassifierPresentation__NeedCreatePartner() {
		return classifierPresentationEClass.getEOperations().get(20);
	}
	@Override
	public EOperation getClassifierPresentation__MoveSelfOnly() {
		return classifierPresentationEClass.getEOperations().get(21);
	}
	@Override
	public EOperation getClassifierPresentation__ResetToDefaultSize() {
		return classifierPresentationEClass.getEOperations().get(22);
	}
	@Override
	public EOperation getClassifierPresentation__GetFeatureHeight() {
		return classifierPresentationEClass.getEOperations().get(23);
	}
	@Override
	public EOperation getClassifierPresentation__GetAttributeOffset() {
		return classifierPresentationEClass.getEOperations().get(24);
	}
	@Override
	public EOperation getClassifierPresentation__GetOperationOffset() {
		return classifierPresentationEClass.getEOperations().get(25);
	}
	@Override
	public EOperation getClassifierPresentation__GetPropertyFormatter() {
		return classifierPresentationEClass.getEOperations().get(26);
	}
	@Override
	public EOperation getClassifierPresentation__GetOperationFormatter() {
		return classifierPresentationEClass.getEOperations().get(27);
	}
	@Override
	public EClass getCombinedFragmentPresentation() {
		return combinedFragmentPresentationEClass;
	}
	@Override
	public EReference getCombinedFragmentPresentation_GuardPresentations() {
		return (EReference)combinedFragmentPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getCombinedFragmentPresentation_OffsetString() {
		return (EAttribute)combinedFragmentPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getCombinedFragmentPresentation_OperandOffsets() {
		return (EAttribute)combinedFragmentPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EReference getCombinedFragmentPresentation_AllChildPresentations() {
		return (EReference)combinedFragmentPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EReference getCombinedFragmentPresentation_LowestMessage() {
		return (EReference)combinedFragmentPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EReference getCombinedFragmentPresentation_TopestMessage() {
		return (EReference)combinedFragmentPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EReference getCombinedFragmentPresentation_AllAboveMessages() {
		return (EReference)combinedFragmentPresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EReference getCombinedFragmentPresentation_AllBelowMessages() {
		return (EReference)combinedFragmentPresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EReference getCombinedFragmentPresentation_AboveFragments() {
		return (EReference)combinedFragmentPresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EReference getCombinedFragmentPresentation_BelowFragments() {
		return (EReference)combinedFragmentPresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EReference getCombinedFragmentPresentation_MsgClosest2TopOfLifeline() {
		return (EReference)combinedFragmentPresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EReference getCombinedFragmentPresentation_ClosestAboveMessage() {
		return (EReference)combinedFragmentPresentationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EAttribute getCombinedFragmentPresentation_Offset2ClosestAboveMessage() {
		return (EAttribute)combinedFragmentPresentationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EReference getCombinedFragmentPresentation_AllOwnedFragments() {
		return (EReference)combinedFragmentPresentationEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EReference getCombinedFragmentPresentation_AllOwnedFragmentsRecursively() {
		return (EReference)combinedFragmentPresentationEClass.getEStructuralFeatures().get(14);
	}
	@Override
	public EReference getCombinedFragmentPresentation_AllOwnedMessages() {
		return (EReference)combinedFragmentPresentationEClass.getEStructuralFeatures().get(15);
	}
	@Override
	public EReference getCombinedFragmentPresentation_ParentCombinedFragment() {
		return (EReference)combinedFragmentPresentationEClass.getEStructuralFeatures().get(16);
	}
	@Override
	public EAttribute getCombinedFragmentPresentation_DefaultMinHeight() {
		return (EAttribute)combinedFragmentPresentationEClass.getEStructuralFeatures().get(17);
	}
	@Override
	public EAttribute getCombinedFragmentPresentation_DefaultMinWidth() {
		return (EAttribute)combinedFragmentPresentationEClass.getEStructuralFeatures().get(18);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__SetGuardPresentation() {
		return combinedFragmentPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__GetGuardPresentation() {
		return combinedFragmentPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__SetOperandOffset() {
		return combinedFragmentPresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__GetOperandOffset() {
		return combinedFragmentPresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__RemoveOffsets() {
		return combinedFragmentPresentationEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__GetGuardRect() {
		return combinedFragmentPresentationEClass.getEOperations().get(5);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__GetMessagesDownFrom() {
		return combinedFragmentPresentationEClass.getEOperations().get(6);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__GetFragmentsDownFrom() {
		return combinedFragmentPresentationEClass.getEOperations().get(7);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__GetMessagesInArea() {
		return combinedFragmentPresentationEClass.getEOperations().get(8);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__GetTopestPsInOperand() {
		return combinedFragmentPresentationEClass.getEOperations().get(9);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__GetLowestPsInOperand() {
		return combinedFragmentPresentationEClass.getEOperations().get(10);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__GetFragmentsInOperand() {
		return combinedFragmentPresentationEClass.getEOperations().get(11);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__GetMessagesInOperand() {
		return combinedFragmentPresentationEClass.getEOperations().get(12);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__GetAllChildrenInOperand() {
		return combinedFragmentPresentationEClass.getEOperations().get(13);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__GetChainChildMessages() {
		return combinedFragmentPresentationEClass.getEOperations().get(14);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__UpdateGuards() {
		return combinedFragmentPresentationEClass.getEOperations().get(15);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__UpdateGuard() {
		return combinedFragmentPresentationEClass.getEOperations().get(16);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__UpdateOperands() {
		return combinedFragmentPresentationEClass.getEOperations().get(17);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__GetAllOwnedOwnedMessages() {
		return combinedFragmentPresentationEClass.getEOperations().get(18);
	}
	@Override
	public EOperation getCombinedFragmentPresentation__ValidateOperandAndGuardRelatedness() {
		return combinedFragmentPresentationEClass.getEOperations().get(19);
	}
	@Override
	public EClass getCommunicationMessagePresentation() {
		return communicationMessagePresentationEClass;
	}
	@Override
	public EReference getCommunicationMessagePresentation_NamePresentation() {
		return (EReference)communicationMessagePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getCommunicationMessagePresentation_Index() {
		return (EAttribute)communicationMessagePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getCommunicationMessagePresentation_PointRatio() {
		return (EAttribute)communicationMessagePresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getCommunicationMessagePresentation_Direction() {
		return (EAttribute)communicationMessagePresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EReference getCommunicationMessagePresentation_ConnectorPresentation() {
		return (EReference)communicationMessagePresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getCommunicationMessagePresentation_MessageCLPoints() {
		return (EAttribute)communicationMessagePresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getCommunicationMessagePresentation_DefaultNamePnt() {
		return (EAttribute)communicationMessagePresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getCommunicationMessagePresentation_DefaultPoint() {
		return (EAttribute)communicationMessagePresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getCommunicationMessagePresentation_ArrowPoints() {
		return (EAttribute)communicationMessagePresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getCommunicationMessagePresentation_LinkPoint() {
		return (EAttribute)communicationMessagePresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EReference getCommunicationMessagePresentation_Message() {
		return (EReference)communicationMessagePresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getCommunicationMessagePresentation_ReturnMsgPresentation() {
		return (EAttribute)communicationMessagePresentationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EAttribute getCommunicationMessagePresentation_CreateMsgPresentation() {
		return (EAttribute)communicationMessagePresentationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getCommunicationMessagePresentation_DestroyMsgPresentation() {
		return (EAttribute)communicationMessagePresentationEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getCommunicationMessagePresentation_SelfMsgPresentation() {
		return (EAttribute)communicationMessagePresentationEClass.getEStructuralFeatures().get(14);
	}
	@Override
	public EReference getCommunicationMessagePresentation_StereotypePresentations() {
		return (EReference)communicationMessagePresentationEClass.getEStructuralFeatures().get(15);
	}
	@Override
	public EOperation getCommunicationMessagePresentation__UpdateMessage() {
		return communicationMessagePresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getCommunicationMessagePresentation__UpdatePoints() {
		return communicationMessagePresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getCommunicationMessagePresentation__UpdateNamePresentation() {
		return communicationMessagePresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getCommunicationMessagePresentation__GetNewPoints() {
		return communicationMessagePresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getCommunicationMessagePresentation__AddStereotypePresentation() {
		return communicationMessagePresentationEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getCommunicationMessagePresentation__GetStereotypePresentation() {
		return communicationMessagePresentationEClass.getEOperations().get(5);
	}
	@Override
	public EOperation getCommunicationMessagePresentation__SetStereotypePresentations() {
		return communicationMessagePresentationEClass.getEOperations().get(6);
	}
	@Override
	public EClass getComponentInstancePresentation() {
		return componentInstancePresentationEClass;
	}
	@Override
	public EAttribute getComponentInstancePresentation_LabelForDBTest() {
		return (EAttribute)componentInstancePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getComponentInstancePresentation_NameWidth() {
		return (EAttribute)componentInstancePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getComponentInstancePresentation_ResizeWidth() {
		return (EAttribute)componentInstancePresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getComponentInstancePresentation_ResizeHeight() {
		return (EAttribute)componentInstancePresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getComponentInstancePresentation_ResizeRect() {
		return (EAttribute)componentInstancePresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getComponentInstancePresentation_InternalBodyBlockRect() {
		return (EAttribute)componentInstancePresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EOperation getComponentInstancePresentation__SetIncomingsAndOutgoingsDepth() {
		return componentInstancePresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getComponentPresentation() {
		return componentPresentationEClass;
	}
	@Override
	public EAttribute getComponentPresentation_ResizeWidth() {
		return (EAttribute)componentPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getComponentPresentation_ResizeHeight() {
		return (EAttribute)componentPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getComponentPresentation_ResizeRect() {
		return (EAttribute)componentPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getComponentPresentation_InternalBodyBlockRect() {
		return (EAttribute)componentPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EOperation getComponentPresentation__SetIncomingsAndOutgoingsDepth() {
		return componentPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getCompositeJomtPresentation() {
		return compositeJomtPresentationEClass;
	}
	@Override
	public EReference getCompositeJomtPresentation_Elements() {
		return (EReference)compositeJomtPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getConnectorPresentation() {
		return connectorPresentationEClass;
	}
	@Override
	public EReference getConnectorPresentation_MessagePresentations() {
		return (EReference)connectorPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getConnectorPresentation_Label() {
		return (EAttribute)connectorPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EOperation getConnectorPresentation__SetConnectorVisibility() {
		return connectorPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getConnectorPresentation__ValidateSourceAndTargetHasCommonAncestor() {
		return connectorPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EClass getContainmentGroupPresentation() {
		return containmentGroupPresentationEClass;
	}
	@Override
	public EAttribute getContainmentGroupPresentation_BundledDirection() {
		return (EAttribute)containmentGroupPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getContainmentGroupPresentation_BundledPoint() {
		return (EAttribute)containmentGroupPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EReference getContainmentGroupPresentation_SharedPresentations() {
		return (EReference)containmentGroupPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EReference getContainmentGroupPresentation_SuperPresentation() {
		return (EReference)containmentGroupPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getContainmentGroupPresentation_SourceEndX() {
		return (EAttribute)containmentGroupPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getContainmentGroupPresentation_SourceEndY() {
		return (EAttribute)containmentGroupPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getContainmentGroupPresentation_SourceEndPnt() {
		return (EAttribute)containmentGroupPresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EOperation getContainmentGroupPresentation__SetBundledDirection() {
		return containmentGroupPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getContainmentGroupPresentation__SetSourceEnd__double_double() {
		return containmentGroupPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getContainmentGroupPresentation__SetSourceEnd__Point() {
		return containmentGroupPresentationEClass.getEOperations().get(2);
	}
	@Override
	public EClass getContainmentPresentation() {
		return containmentPresentationEClass;
	}
	@Override
	public EReference getContainmentPresentation_ParentPresentation() {
		return (EReference)containmentPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getContainmentPresentation_ChildPresentation() {
		return (EReference)containmentPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getContainmentPresentation_Shared() {
		return (EAttribute)containmentPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EReference getContainmentPresentation_SharedGroup() {
		return (EReference)containmentPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EOperation getContainmentPresentation__UnsetSharedGroup() {
		return containmentPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getControlFlowPresentation() {
		return controlFlowPresentationEClass;
	}
	@Override
	public EClass getControlNodePresentation() {
		return controlNodePresentationEClass;
	}
	@Override
	public EAttribute getControlNodePresentation_InitialWidth() {
		return (EAttribute)controlNodePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getControlNodePresentation_InitialHeight() {
		return (EAttribute)controlNodePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getDataTypePresentation() {
		return dataTypePresentationEClass;
	}
	@Override
	public EClass getDecisionNodePresentation() {
		return decisionNodePresentationEClass;
	}
	@Override
	public EClass getDeepHistoryPresentation() {
		return deepHistoryPresentationEClass;
	}
	@Override
	public EReference getDeepHistoryPresentation_DeepHistory() {
		return (EReference)deepHistoryPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getDependencyPresentation() {
		return dependencyPresentationEClass;
	}
	@Override
	public EReference getDependencyPresentation_SupplierPresentation() {
		return (EReference)dependencyPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getDependencyPresentation_ClientPresentation() {
		return (EReference)dependencyPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getDurationConstraintPresentation() {
		return durationConstraintPresentationEClass;
	}
	@Override
	public EOperation getDurationConstraintPresentation__ValidateSourceAndTargetAreConsistent() {
		return durationConstraintPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getEntryPointPresentation() {
		return entryPointPresentationEClass;
	}
	@Override
	public EReference getEntryPointPresentation_NamePresentation() {
		return (EReference)entryPointPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EOperation getEntryPointPresentation__AdjustLocation() {
		return entryPointPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getEntryPointPresentation__ValidateContainerAttachment() {
		return entryPointPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EClass getEnumerationPresentation() {
		return enumerationPresentationEClass;
	}
	@Override
	public EAttribute getEnumerationPresentation_AllEnumerationLiteralVisibility() {
		return (EAttribute)enumerationPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getEnumerationPresentation_EnumerationLiteralInfos() {
		return (EAttribute)enumerationPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EReference getEnumerationPresentation_EnumerationLiterals() {
		return (EReference)enumerationPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getEnumerationPresentation_NumOfEnumerationLiteral() {
		return (EAttribute)enumerationPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getEnumerationPresentation_MaxWidthOfEnumerationLiteral() {
		return (EAttribute)enumerationPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getEnumerationPresentation_EnumerationLiteralOwnHyperlinkAndVisble() {
		return (EAttribute)enumerationPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EOperation getEnumerationPresentation__GetDummyDrawingEnumerationLiteralStr() {
		return enumerationPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getExecutableNodePresentation() {
		return executableNodePresentationEClass;
	}
	@Override
	public EAttribute getExecutableNodePresentation_NameHeight() {
		return (EAttribute)executableNodePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getExecutableNodePresentation_NameWidth() {
		return (EAttribute)executableNodePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getExecutableNodePresentation_NameFont() {
		return (EAttribute)executableNodePresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EReference getExecutableNodePresentation_Pins() {
		return (EReference)executableNodePresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EClass getExecutionSpecificationPresentation() {
		return executionSpecificationPresentationEClass;
	}
	@Override
	public EOperation getExecutionSpecificationPresentation__ValidateCoveredLifelines() {
		return executionSpecificationPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getExitPointPresentation() {
		return exitPointPresentationEClass;
	}
	@Override
	public EReference getExitPointPresentation_NamePresentation() {
		return (EReference)exitPointPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EOperation getExitPointPresentation__AdjustLocation() {
		return exitPointPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getExitPointPresentation__ValidateContainerAttachment() {
		return exitPointPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EClass getExtendPresentation() {
		return extendPresentationEClass;
	}
	@Override
	public EReference getExtendPresentation_Base() {
		return (EReference)extendPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getExtendPresentation_Extension() {
		return (EReference)extendPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getFilledTransparentRectPresentation() {
		return filledTransparentRectPresentationEClass;
	}
	@Override
	public EAttribute getFilledTransparentRectPresentation_Filled() {
		return (EAttribute)filledTransparentRectPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getFilledTransparentRectPresentation_Alpha() {
		return (EAttribute)filledTransparentRectPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getFilledTransparentRectPresentation_RimWidth() {
		return (EAttribute)filledTransparentRectPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EClass getFinalStatePresentation() {
		return finalStatePresentationEClass;
	}
	@Override
	public EReference getFinalStatePresentation_FinalState() {
		return (EReference)finalStatePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getFlowFinalNodePresentation() {
		return flowFinalNodePresentationEClass;
	}
	@Override
	public EAttribute getFlowFinalNodePresentation_NameHeight() {
		return (EAttribute)flowFinalNodePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getFlowFinalNodePresentation_NameWidth() {
		return (EAttribute)flowFinalNodePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getForkNodePresentation() {
		return forkNodePresentationEClass;
	}
	@Override
	public EClass getForkPresentation() {
		return forkPresentationEClass;
	}
	@Override
	public EReference getForkPresentation_Fork() {
		return (EReference)forkPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getFramePresentation() {
		return framePresentationEClass;
	}
	@Override
	public EAttribute getFramePresentation_ResizeWidth() {
		return (EAttribute)framePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getFramePresentation_ResizeHeight() {
		return (EAttribute)framePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getFramePresentation_AbbreviateType() {
		return (EAttribute)framePresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getFramePresentation_AbbreviateTypeWidth() {
		return (EAttribute)framePresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getFramePresentation_AbbreviateTypeHeight() {
		return (EAttribute)framePresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EClass getGatePresentation() {
		return gatePresentationEClass;
	}
	@Override
	public EReference getGatePresentation_Message() {
		return (EReference)gatePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getGeneralizationGroupPresentation() {
		return generalizationGroupPresentationEClass;
	}
	@Override
	public EAttribute getGeneralizationGroupPresentation_BundledDirection() {
		return (EAttribute)generalizationGroupPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getGeneralizationGroupPresentation_BundledPoint() {
		return (EAttribute)generalizationGroupPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EReference getGeneralizationGroupPresentation_SharedPresentations() {
		return (EReference)generalizationGroupPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EReference getGeneralizationGroupPresentation_SuperPresentation() {
		return (EReference)generalizationGroupPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getGeneralizationGroupPresentation_SourceEndX() {
		return (EAttribute)generalizationGroupPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getGeneralizationGroupPresentation_SourceEndY() {
		return (EAttribute)generalizationGroupPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getGeneralizationGroupPresentation_SourceEndPnt() {
		return (EAttribute)generalizationGroupPresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EOperation getGeneralizationGroupPresentation__SetSourceEnd() {
		return generalizationGroupPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getGeneralizationPresentation() {
		return generalizationPresentationEClass;
	}
	@Override
	public EReference getGeneralizationPresentation_SuperPresentation() {
		return (EReference)generalizationPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getGeneralizationPresentation_SubPresentation() {
		return (EReference)generalizationPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getGeneralizationPresentation_Shared() {
		return (EAttribute)generalizationPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EReference getGeneralizationPresentation_SharedGroup() {
		return (EReference)generalizationPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EOperation getGeneralizationPresentation__UnsetSharedGroup() {
		return generalizationPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getGroupPresentation() {
		return groupPresentationEClass;
	}
	@Override
	public EClass getHeaderCellPresentation() {
		return headerCellPresentationEClass;
	}
	@Override
	public EReference getHeaderCellPresentation_Parent() {
		return (EReference)headerCellPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getHeaderCellPresentation_Visible() {
		return (EAttribute)headerCellPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getHeaderCellPresentation_HeaderType() {
		return (EAttribute)headerCellPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getHeaderCellPresentation_ColumnHeader() {
		return (EAttribute)headerCellPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EClass getImagePresentation() {
		return imagePresentationEClass;
	}
	@Override
	public EAttribute getImagePresentation_Source() {
		return (EAttribute)imagePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getIncludePresentation() {
		return includePresentationEClass;
	}
	@Override
	public EReference getIncludePresentation_Base() {
		return (EReference)includePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getIncludePresentation_Addition() {
		return (EReference)includePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getInitialNodePresentation() {
		return initialNodePresentationEClass;
	}
	@Override
	public EClass getInitialStatePresentation() {
		return initialStatePresentationEClass;
	}
	@Override
	public EReference getInitialStatePresentation_InitialState() {
		return (EReference)initialStatePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getInputPinPresentation() {
		return inputPinPresentationEClass;
	}
	@Override
	public EClass getInstancePresentation() {
		return instancePresentationEClass;
	}
	@Override
	public EAttribute getInstancePresentation_InstanceTypeVisibility() {
		return (EAttribute)instancePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getInstancePresentation_InstanceNameVisibility() {
		return (EAttribute)instancePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getInstanceSpecificationLinkPresentation() {
		return instanceSpecificationLinkPresentationEClass;
	}
	@Override
	public EReference getInstanceSpecificationLinkPresentation_LinkEndA() {
		return (EReference)instanceSpecificationLinkPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getInstanceSpecificationLinkPresentation_LinkEndB() {
		return (EReference)instanceSpecificationLinkPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EReference getInstanceSpecificationLinkPresentation_RolePresentations() {
		return (EReference)instanceSpecificationLinkPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getInstanceSpecificationLinkPresentation_NavigableA() {
		return (EAttribute)instanceSpecificationLinkPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getInstanceSpecificationLinkPresentation_NavigableB() {
		return (EAttribute)instanceSpecificationLinkPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getInstanceSpecificationLinkPresentation_AggregationKindA() {
		return (EAttribute)instanceSpecificationLinkPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getInstanceSpecificationLinkPresentation_AggregationKindB() {
		return (EAttribute)instanceSpecificationLinkPresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EClass getInstanceSpecificationPresentation() {
		return instanceSpecificationPresentationEClass;
	}
	@Override
	public EAttribute getInstanceSpecificationPresentation_IconNotation() {
		return (EAttribute)instanceSpecificationPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getInstanceSpecificationPresentation_ClassifierVisibility() {
		return (EAttribute)instanceSpecificationPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getInstanceSpecificationPresentation_NameVisibility() {
		return (EAttribute)instanceSpecificationPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getInstanceSpecificationPresentation_Active() {
		return (EAttribute)instanceSpecificationPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getInstanceSpecificationPresentation_ValueVisibility() {
		return (EAttribute)instanceSpecificationPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getInstanceSpecificationPresentation_AttrLinkMaxWidth() {
		return (EAttribute)instanceSpecificationPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getInstanceSpecificationPresentation_AttributeLinkInfos() {
		return (EAttribute)instanceSpecificationPresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getInstanceSpecificationPresentation_AllAttributeVisibility() {
		return (EAttribute)instanceSpecificationPresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getInstanceSpecificationPresentation_NoValueAttributeVisibility() {
		return (EAttribute)instanceSpecificationPresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EReference getInstanceSpecificationPresentation_BaseClass() {
		return (EReference)instanceSpecificationPresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EAttribute getInstanceSpecificationPresentation_NameHeight() {
		return (EAttribute)instanceSpecificationPresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getInstanceSpecificationPresentation_NameFont() {
		return (EAttribute)instanceSpecificationPresentationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EAttribute getInstanceSpecificationPresentation_ObjectIconHeight() {
		return (EAttribute)instanceSpecificationPresentationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getInstanceSpecificationPresentation_SelectedString() {
		return (EAttribute)instanceSpecificationPresentationEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EOperation getInstanceSpecificationPresentation__GetMultiLineStringHeight() {
		return instanceSpecificationPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getInstanceSpecificationPresentation__GetDummyDrawingAttrLinkStr() {
		return instanceSpecificationPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getInstanceSpecificationPresentation__GetFullSignatureString() {
		return instanceSpecificationPresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getInstanceSpecificationPresentation__GetAttrLinkValueString() {
		return instanceSpecificationPresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getInstanceSpecificationPresentation__GetAttributeLinkInfo() {
		return instanceSpecificationPresentationEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getInstanceSpecificationPresentation__GetLineCount() {
		return instanceSpecificationPresentationEClass.getEOperations().get(5);
	}
	@Override
	public EClass getInteractionFragmentPresentation() {
		return interactionFragmentPresentationEClass;
	}
	@Override
	public EReference getInteractionFragmentPresentation_Covereds() {
		return (EReference)interactionFragmentPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EOperation getInteractionFragmentPresentation__ValidateCoveredLifelinesConsistency() {
		return interactionFragmentPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getInteractionUsePresentation() {
		return interactionUsePresentationEClass;
	}
	@Override
	public EReference getInteractionUsePresentation_InteractionUse() {
		return (EReference)interactionUsePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getInteractionUsePresentation_NameWidth() {
		return (EAttribute)interactionUsePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getInteractionUsePresentation_NameHeight() {
		return (EAttribute)interactionUsePresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getInteractionUsePresentation_HeadNameWidth() {
		return (EAttribute)interactionUsePresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getInteractionUsePresentation_HeadNameHeight() {
		return (EAttribute)interactionUsePresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EReference getInteractionUsePresentation_AllRelatedMessages() {
		return (EReference)interactionUsePresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EReference getInteractionUsePresentation_TopGatePs() {
		return (EReference)interactionUsePresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EReference getInteractionUsePresentation_BottomGatePs() {
		return (EReference)interactionUsePresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EReference getInteractionUsePresentation_ParentCombinedFragment() {
		return (EReference)interactionUsePresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EReference getInteractionUsePresentation_AllIncomingMessages() {
		return (EReference)interactionUsePresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EReference getInteractionUsePresentation_AllOutgoingMessages() {
		return (EReference)interactionUsePresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EOperation getInteractionUsePresentation__UpdateGatesHorizontally() {
		return interactionUsePresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getInteractionUsePresentation__UpdateBody() {
		return interactionUsePresentationEClass.getEOperations().get(1);
	}
	@Override
	public EClass getJoinNodePresentation() {
		return joinNodePresentationEClass;
	}
	@Override
	public EClass getJoinPresentation() {
		return joinPresentationEClass;
	}
	@Override
	public EReference getJoinPresentation_Join() {
		return (EReference)joinPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getJomtPresentation() {
		return jomtPresentationEClass;
	}
	@Override
	public EAttribute getJomtPresentation_ChangeId() {
		return (EAttribute)jomtPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getJomtPresentation_CompositeParent() {
		return (EReference)jomtPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EReference getJomtPresentation_Container() {
		return (EReference)jomtPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getJomtPresentation_Location() {
		return (EAttribute)jomtPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getJomtPresentation_LocalMovement() {
		return (EAttribute)jomtPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getJomtPresentation_MovedLocation() {
		return (EAttribute)jomtPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getJomtPresentation_Depth() {
		return (EAttribute)jomtPresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getJomtPresentation_StereotypeString() {
		return (EAttribute)jomtPresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getJomtPresentation_Stereotype() {
		return (EAttribute)jomtPresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EReference getJomtPresentation_StereotypeModel() {
		return (EReference)jomtPresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EAttribute getJomtPresentation_ConstraintVisibility() {
		return (EAttribute)jomtPresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getJomtPresentation_ConstraintString() {
		return (EAttribute)jomtPresentationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EAttribute getJomtPresentation_Constraint() {
		return (EAttribute)jomtPresentationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EReference getJomtPresentation_ConstraintModel() {
		return (EReference)jomtPresentationEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getJomtPresentation_BoundsRect() {
		return (EAttribute)jomtPresentationEClass.getEStructuralFeatures().get(14);
	}
	@Override
	public EAttribute getJomtPresentation_BelongToGroup() {
		return (EAttribute)jomtPresentationEClass.getEStructuralFeatures().get(15);
	}
	@Override
	public EReference getJomtPresentation_Group() {
		return (EReference)jomtPresentationEClass.getEStructuralFeatures().get(16);
	}
	@Override
	public EReference getJomtPresentation_SourceRelations() {
		return (EReference)jomtPresentationEClass.getEStructuralFeatures().get(17);
	}
	@Override
	public EReference getJomtPresentation_TargetRelations() {
		return (EReference)jomtPresentationEClass.getEStructuralFeatures().get(18);
	}
	@Override
	public EReference getJomtPresentation_TopContainer() {
		return (EReference)jomtPresentationEClass.getEStructuralFeatures().get(19);
	}
	@Override
	public EAttribute getJomtPresentation_AliasName() {
		return (EAttribute)jomtPresentationEClass.getEStructuralFeatures().get(20);
	}
	@Override
	public EAttribute getJomtPresentation_NotationType() {
		return (EAttribute)jomtPresentationEClass.getEStructuralFeatures().get(21);
	}
	@Override
	public EAttribute getJomtPresentation_ValidIcon() {
		return (EAttribute)jomtPresentationEClass.getEStructuralFeatures().get(22);
	}
	@Override
	public EReference getJomtPresentation_CustomizedIcon() {
		return (EReference)jomtPresentationEClass.getEStructuralFeatures().get(23);
	}
	@Override
	public EOperation getJomtPresentation__ShiftLocalMovement() {
		return jomtPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getJomtPresentation__SetSimpleDepth() {
		return jomtPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getJomtPresentation__Move() {
		return jomtPresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getJomtPresentation__GetConstraintString() {
		return jomtPresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getJomtPresentation__GetConstraintModel() {
		return jomtPresentationEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getJomtPresentation__ResizeContainer() {
		return jomtPresentationEClass.getEOperations().get(5);
	}
	@Override
	public EOperation getJomtPresentation__IsLegalParent() {
		return jomtPresentationEClass.getEOperations().get(6);
	}
	@Override
	public EOperation getJomtPresentation__GetKeywords() {
		return jomtPresentationEClass.getEOperations().get(7);
	}
	@Override
	public EOperation getJomtPresentation__ValidateHasAtMostOneContainer() {
		return jomtPresentationEClass.getEOperations().get(8);
	}
	@Override
	public EClass getJunctionPointPresentation() {
		return junctionPointPresentationEClass;
	}
	@Override
	public EReference getJunctionPointPresentation_JunctionPoint() {
		return (EReference)junctionPointPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getLabelPresentation() {
		return labelPresentationEClass;
	}
	@Override
	public EAttribute getLabelPresentation_DefaultWidth() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getLabelPresentation_DefaultHeight() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getLabelPresentation_Visibility() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getLabelPresentation_AllowedMultiLineLabel() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getLabelPresentation_Font() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getLabelPresentation_Label() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getLabelPresentation_DoAutoResize() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getLabelPresentation_MaxResizeRightWidth() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getLabelPresentation_MaxResizeDownHeight() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getLabelPresentation_MaxResizeLeftWidth() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EAttribute getLabelPresentation_MaxResizeUpHeight() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getLabelPresentation_MinResizeLeftWidth() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EAttribute getLabelPresentation_MinResizeUpHeight() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getLabelPresentation_MinResizeRightWidth() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getLabelPresentation_MinResizeDownHeight() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(14);
	}
	@Override
	public EAttribute getLabelPresentation_IDWidth() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(15);
	}
	@Override
	public EAttribute getLabelPresentation_IDHeight() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(16);
	}
	@Override
	public EAttribute getLabelPresentation_StereotypesHeight() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(17);
	}
	@Override
	public EAttribute getLabelPresentation_StereotypesWidth() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(18);
	}
	@Override
	public EAttribute getLabelPresentation_StereotypeAttributesHeight() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(19);
	}
	@Override
	public EAttribute getLabelPresentation_StereotypeAttributesWidth() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(20);
	}
	@Override
	public EAttribute getLabelPresentation_DefaultLabelHeight() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(21);
	}
	@Override
	public EAttribute getLabelPresentation_LabelHeight() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(22);
	}
	@Override
	public EAttribute getLabelPresentation_LabelWidth() {
		return (EAttribute)labelPresentationEClass.getEStructuralFeatures().get(23);
	}
	@Override
	public EOperation getLabelPresentation__Resize() {
		return labelPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getLabelPresentation__UpdateLabelFontHeight() {
		return labelPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getLabelPresentation__ResizeWithAutoHeight() {
		return labelPresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getLabelPresentation__ResizeWithAutoWidth() {
		return labelPresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getLabelPresentation__GetMultiLineHeight() {
		return labelPresentationEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getLabelPresentation__AdjustAttachedClients() {
		return labelPresentationEClass.getEOperations().get(5);
	}
	@Override
	public EOperation getLabelPresentation__GetTargetRect() {
		return labelPresentationEClass.getEOperations().get(6);
	}
	@Override
	public EClass getLifelinePresentation() {
		return lifelinePresentationEClass;
	}
	@Override
	public EReference getLifelinePresentation_CoveredBys() {
		return (EReference)lifelinePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getLifelinePresentation_InitialWidth() {
		return (EAttribute)lifelinePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getLifelinePresentation_InitialHeight() {
		return (EAttribute)lifelinePresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EReference getLifelinePresentation_Termination() {
		return (EReference)lifelinePresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EReference getLifelinePresentation_CreateActivation() {
		return (EReference)lifelinePresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EReference getLifelinePresentation_DestroyActivation() {
		return (EReference)lifelinePresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EReference getLifelinePresentation_TopestNonCreateActivation() {
		return (EReference)lifelinePresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EReference getLifelinePresentation_TopestActivation() {
		return (EReference)lifelinePresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EReference getLifelinePresentation_LowestMinYActivation() {
		return (EReference)lifelinePresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EReference getLifelinePresentation_LowestMaxYActivation() {
		return (EReference)lifelinePresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EReference getLifelinePresentation_LowestMaxYNonDestroyActivation() {
		return (EReference)lifelinePresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getLifelinePresentation_LifelineLength() {
		return (EAttribute)lifelinePresentationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EAttribute getLifelinePresentation_LifelineLocX() {
		return (EAttribute)lifelinePresentationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getLifelinePresentation_LifelineLocY() {
		return (EAttribute)lifelinePresentationEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getLifelinePresentation_LifelineLocation() {
		return (EAttribute)lifelinePresentationEClass.getEStructuralFeatures().get(14);
	}
	@Override
	public EAttribute getLifelinePresentation_LifelineMinLength() {
		return (EAttribute)lifelinePresentationEClass.getEStructuralFeatures().get(15);
	}
	@Override
	public EAttribute getLifelinePresentation_LifelineMaxY() {
		return (EAttribute)lifelinePresentationEClass.getEStructuralFeatures().get(16);
	}
	@Override
	public EAttribute getLifelinePresentation_MinLifelineMaxY() {
		return (EAttribute)lifelinePresentationEClass.getEStructuralFeatures().get(17);
	}
	@Override
	public EOperation getLifelinePresentation__GetMultiLineStringHeight() {
		return lifelinePresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getLifelinePresentation__GetLineCount() {
		return lifelinePresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getLifelinePresentation__UpdateTermination() {
		return lifelinePresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getLifelinePresentation__MovePresentationsOnClassifierRole() {
		return lifelinePresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getLifelinePresentation__GetTopestNonCreateActivation() {
		return lifelinePresentationEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getLifelinePresentation__GetTopestActivation() {
		return lifelinePresentationEClass.getEOperations().get(5);
	}
	@Override
	public EOperation getLifelinePresentation__GetActivationTopOfY() {
		return lifelinePresentationEClass.getEOperations().get(6);
	}
	@Override
	public EOperation getLifelinePresentation__GetLowestMinYActivation() {
		return lifelinePresentationEClass.getEOperations().get(7);
	}
	@Override
	public EOperation getLifelinePresentation__GetLowestMaxYActivation() {
		return lifelinePresentationEClass.getEOperations().get(8);
	}
	@Override
	public EOperation getLifelinePresentation__GetLowestMaxYNonDestroyActivation() {
		return lifelinePresentationEClass.getEOperations().get(9);
	}
	@Override
	public EOperation getLifelinePresentation__MoveNormalMsgBlowCreateAboveDestroy() {
		return lifelinePresentationEClass.getEOperations().get(10);
	}
	@Override
	public EOperation getLifelinePresentation__MoveActivationBlowCreateAct() {
		return lifelinePresentationEClass.getEOperations().get(11);
	}
	@Override
	public EOperation getLifelinePresentation__MoveActivationAboveDestroyAct() {
		return lifelinePresentationEClass.getEOperations().get(12);
	}
	@Override
	public EOperation getLifelinePresentation__AlignToTop() {
		return lifelinePresentationEClass.getEOperations().get(13);
	}
	@Override
	public EOperation getLifelinePresentation__HasTermination() {
		return lifelinePresentationEClass.getEOperations().get(14);
	}
	@Override
	public EOperation getLifelinePresentation__UpdateLifeline() {
		return lifelinePresentationEClass.getEOperations().get(15);
	}
	@Override
	public EOperation getLifelinePresentation__GetChainCRpsOfRelatedActivator() {
		return lifelinePresentationEClass.getEOperations().get(16);
	}
	@Override
	public EOperation getLifelinePresentation__MoveCoveredBy() {
		return lifelinePresentationEClass.getEOperations().get(17);
	}
	@Override
	public EOperation getLifelinePresentation__MoveAllClassifier() {
		return lifelinePresentationEClass.getEOperations().get(18);
	}
	@Override
	public EOperation getLifelinePresentation__FitAllLifelineLengthOfMine() {
		return lifelinePresentationEClass.getEOperations().get(19);
	}
	@Override
	public EOperation getLifelinePresentation__FitSomeLifelineLengthOfMine() {
		return lifelinePresentationEClass.getEOperations().get(20);
	}
	@Override
	public EClass getLinePresentation() {
		return linePresentationEClass;
	}
	@Override
	public EAttribute getLinePresentation_BaseColor() {
		return (EAttribute)linePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getLinePresentation_BodyColor() {
		return (EAttribute)linePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getLinePresentation_StartLocation() {
		return (EAttribute)linePresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getLinePresentation_EndLocation() {
		return (EAttribute)linePresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getLinePresentation_LineType() {
		return (EAttribute)linePresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getLinePresentation_StartArrow() {
		return (EAttribute)linePresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getLinePresentation_EndArrow() {
		return (EAttribute)linePresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EOperation getLinePresentation__ReSize() {
		return linePresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getMergeNodePresentation() {
		return mergeNodePresentationEClass;
	}
	@Override
	public EClass getModelPresentation() {
		return modelPresentationEClass;
	}
	@Override
	public EClass getNodeInstancePresentation() {
		return nodeInstancePresentationEClass;
	}
	@Override
	public EAttribute getNodeInstancePresentation_LabelForDBTest() {
		return (EAttribute)nodeInstancePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getNodeInstancePresentation_NameWidth() {
		return (EAttribute)nodeInstancePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getNodeInstancePresentation_ResizeWidth() {
		return (EAttribute)nodeInstancePresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getNodeInstancePresentation_ResizeHeight() {
		return (EAttribute)nodeInstancePresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getNodeInstancePresentation_ResizeRect() {
		return (EAttribute)nodeInstancePresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getNodeInstancePresentation_InternalBodyBlockRect() {
		return (EAttribute)nodeInstancePresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EOperation getNodeInstancePresentation__SetRelationsDepth() {
		return nodeInstancePresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getNodeInstancePresentation__SetIncomingsAndOutgoingsDepth() {
		return nodeInstancePresentationEClass.getEOperations().get(1);
	}
	@Override
	public EClass getNodePresentation() {
		return nodePresentationEClass;
	}
	@Override
	public EAttribute getNodePresentation_ResizeWidth() {
		return (EAttribute)nodePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getNodePresentation_ResizeHeight() {
		return (EAttribute)nodePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getNodePresentation_ResizeRect() {
		return (EAttribute)nodePresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getNodePresentation_InternalBodyBlockRect() {
		return (EAttribute)nodePresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EOperation getNodePresentation__SetRelationsDepth() {
		return nodePresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getNodePresentation__SetIncomingsAndOutgoingsDepth() {
		return nodePresentationEClass.getEOperations().get(1);
	}
	@Override
	public EClass getNoteAnchorPresentation() {
		return noteAnchorPresentationEClass;
	}
	@Override
	public EReference getNoteAnchorPresentation_AnnotatedElement() {
		return (EReference)noteAnchorPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getNoteAnchorPresentation_NotePresentation() {
		return (EReference)noteAnchorPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EOperation getNoteAnchorPresentation__GetSurviveTogetherElements() {
		return noteAnchorPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getNoteAnchorPresentation__ValidateAnnotatedElementConsistency() {
		return noteAnchorPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EClass getNotePresentation() {
		return notePresentationEClass;
	}
	@Override
	public EAttribute getNotePresentation_NoteString() {
		return (EAttribute)notePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EOperation getNotePresentation__AnalyzeNoteString() {
		return notePresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getObjectFlowPresentation() {
		return objectFlowPresentationEClass;
	}
	@Override
	public EClass getObjectNodePresentation() {
		return objectNodePresentationEClass;
	}
	@Override
	public EAttribute getObjectNodePresentation_NameHeight() {
		return (EAttribute)objectNodePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getObjectNodePresentation_NameWidth() {
		return (EAttribute)objectNodePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getObjectNodePresentation_IconNotation() {
		return (EAttribute)objectNodePresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getObjectNodePresentation_BaseVisibility() {
		return (EAttribute)objectNodePresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getObjectNodePresentation_NameVisibility() {
		return (EAttribute)objectNodePresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getObjectNodePresentation_ObjectIconWidth() {
		return (EAttribute)objectNodePresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getObjectNodePresentation_ObjectIconHeight() {
		return (EAttribute)objectNodePresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getObjectNodePresentation_StateHeight() {
		return (EAttribute)objectNodePresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getObjectNodePresentation_IdVisibility() {
		return (EAttribute)objectNodePresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getObjectNodePresentation_W_OFFSET() {
		return (EAttribute)objectNodePresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EReference getObjectNodePresentation_OrderingPresentation() {
		return (EReference)objectNodePresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EReference getObjectNodePresentation_UpperBoundPresentation() {
		return (EReference)objectNodePresentationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EReference getObjectNodePresentation_ControlTypePresentation() {
		return (EReference)objectNodePresentationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EOperation getObjectNodePresentation__GetLineCount() {
		return objectNodePresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getObjectPresentation() {
		return objectPresentationEClass;
	}
	@Override
	public EReference getObjectPresentation_ClassifierRole() {
		return (EReference)objectPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getObjectPresentation_LabelForDBTest() {
		return (EAttribute)objectPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getObjectPresentation_IconNotation() {
		return (EAttribute)objectPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getObjectPresentation_ObjectIconWidth() {
		return (EAttribute)objectPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getObjectPresentation_ObjectIconHeight() {
		return (EAttribute)objectPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getObjectPresentation_BaseVisibility() {
		return (EAttribute)objectPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getObjectPresentation_NameVisibility() {
		return (EAttribute)objectPresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getObjectPresentation_Active() {
		return (EAttribute)objectPresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getObjectPresentation_BaseStereotypes() {
		return (EAttribute)objectPresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getObjectPresentation_NameHeight() {
		return (EAttribute)objectPresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EOperation getObjectPresentation__NotifyRelatedModel() {
		return objectPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getObjectPresentation__GetLineCount() {
		return objectPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EClass getOperationConstraintChangeable() {
		return operationConstraintChangeableEClass;
	}
	@Override
	public EAttribute getOperationConstraintChangeable_OperationConstraintVisibility() {
		return (EAttribute)operationConstraintChangeableEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getOperationStereotypeChangeable() {
		return operationStereotypeChangeableEClass;
	}
	@Override
	public EAttribute getOperationStereotypeChangeable_OperationStereotypeVisibility() {
		return (EAttribute)operationStereotypeChangeableEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getOutputPinPresentation() {
		return outputPinPresentationEClass;
	}
	@Override
	public EClass getPackagePresentation() {
		return packagePresentationEClass;
	}
	@Override
	public EAttribute getPackagePresentation_LabelForDBTest() {
		return (EAttribute)packagePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getPackagePresentation_NameAndStereotypeWidth() {
		return (EAttribute)packagePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getPackagePresentation_NameAndStereotypeHeight() {
		return (EAttribute)packagePresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getPackagePresentation_ResizeWidth() {
		return (EAttribute)packagePresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getPackagePresentation_ResizeHeight() {
		return (EAttribute)packagePresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getPackagePresentation_ResizeRect() {
		return (EAttribute)packagePresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getPackagePresentation_InternalBodyBlockRect() {
		return (EAttribute)packagePresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getPackagePresentation_WithinBodyName() {
		return (EAttribute)packagePresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EOperation getPackagePresentation__SetIncomingsAndOutgoingsDepth() {
		return packagePresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getParameterVisibilityChangeable() {
		return parameterVisibilityChangeableEClass;
	}
	@Override
	public EAttribute getParameterVisibilityChangeable_ParameterVisibility() {
		return (EAttribute)parameterVisibilityChangeableEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getParameterVisibilityChangeable_ParameterTypeVisibility() {
		return (EAttribute)parameterVisibilityChangeableEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getParameterVisibilityChangeable_ParameterDirectionKindVisibility() {
		return (EAttribute)parameterVisibilityChangeableEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EClass getPartPresentation() {
		return partPresentationEClass;
	}
	@Override
	public EReference getPartPresentation_Property() {
		return (EReference)partPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getPartPresentation_NameVisibility() {
		return (EAttribute)partPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getPartPresentation_MultiplicityVisibility() {
		return (EAttribute)partPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getPartPresentation_InternalPart() {
		return (EAttribute)partPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getPartPresentation_TypeVisibility() {
		return (EAttribute)partPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getPartPresentation_NameAndType() {
		return (EAttribute)partPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getPartPresentation_SelectedString() {
		return (EAttribute)partPresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getPartPresentation_InitialValueVisibility() {
		return (EAttribute)partPresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EOperation getPartPresentation__NotifyRelatedModel() {
		return partPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getPartPresentation__GetLineCount() {
		return partPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getPartPresentation__GetMultiLineStringHeight() {
		return partPresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getPartPresentation__GetSameTypeCompositeProp() {
		return partPresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getPartPresentation__GetSameTypeNonCompositeProp() {
		return partPresentationEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getPartPresentation__GetSameTypeProperty() {
		return partPresentationEClass.getEOperations().get(5);
	}
	@Override
	public EOperation getPartPresentation__ValidateMustHaveContainer() {
		return partPresentationEClass.getEOperations().get(6);
	}
	@Override
	public EOperation getPartPresentation__ValidateContainerIsSuitable() {
		return partPresentationEClass.getEOperations().get(7);
	}
	@Override
	public EClass getPathPresentation() {
		return pathPresentationEClass;
	}
	@Override
	public EAttribute getPathPresentation_Points() {
		return (EAttribute)pathPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getPathPresentation_NamePresentation() {
		return (EReference)pathPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getPathPresentation_DefaultStereotypePnt() {
		return (EAttribute)pathPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getPathPresentation_DefaultNamePnt() {
		return (EAttribute)pathPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getPathPresentation_AllPoints() {
		return (EAttribute)pathPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getPathPresentation_OuterPoints() {
		return (EAttribute)pathPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getPathPresentation_MiddlePnt() {
		return (EAttribute)pathPresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getPathPresentation_MiddlePntsStartEnd() {
		return (EAttribute)pathPresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EReference getPathPresentation_StereotypePresentations() {
		return (EReference)pathPresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getPathPresentation_DefaultConstraintPnt() {
		return (EAttribute)pathPresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EReference getPathPresentation_ConstraintPresentations() {
		return (EReference)pathPresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EOperation getPathPresentation__UpdateNamePresentation() {
		return pathPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getPathPresentation__UpdatePoints() {
		return pathPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getPathPresentation__GetPreferedPnt__double() {
		return pathPresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getPathPresentation__GetPreferedPnt__PointArray_double() {
		return pathPresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getPathPresentation__GetStereotypePresentation() {
		return pathPresentationEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getPathPresentation__UpdateStereotypePresentation() {
		return pathPresentationEClass.getEOperations().get(5);
	}
	@Override
	public EOperation getPathPresentation__GetConstraintPresentation() {
		return pathPresentationEClass.getEOperations().get(6);
	}
	@Override
	public EOperation getPathPresentation__UpdateConstraintPresentation() {
		return pathPresentationEClass.getEOperations().get(7);
	}
	@Override
	public EOperation getPathPresentation__GetPreferedPntsStartEnd() {
		return pathPresentationEClass.getEOperations().get(8);
	}
	@Override
	public EClass getPathVisibilityChangeable() {
		return pathVisibilityChangeableEClass;
	}
	@Override
	public EAttribute getPathVisibilityChangeable_PathVisibility() {
		return (EAttribute)pathVisibilityChangeableEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getPinPresentation() {
		return pinPresentationEClass;
	}
	@Override
	public EReference getPinPresentation_NamePresentation() {
		return (EReference)pinPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getPinPresentation_StatePresentation() {
		return (EReference)pinPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EOperation getPinPresentation__GetNearestPinLocation__Point() {
		return pinPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getPinPresentation__GetNearestPinLocation__Point_RectPresentation() {
		return pinPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getPinPresentation__AdjustLocation() {
		return pinPresentationEClass.getEOperations().get(2);
	}
	@Override
	public EClass getPolyLinePresentation() {
		return polyLinePresentationEClass;
	}
	@Override
	public EAttribute getPolyLinePresentation_Points() {
		return (EAttribute)polyLinePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EOperation getPolyLinePresentation__SetBoundRect() {
		return polyLinePresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getPortPresentation() {
		return portPresentationEClass;
	}
	@Override
	public EReference getPortPresentation_NamePresentation() {
		return (EReference)portPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getPortPresentation_TypeVisibility() {
		return (EAttribute)portPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getPortPresentation_NameVisibility() {
		return (EAttribute)portPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getPortPresentation_MultiplicityVisibility() {
		return (EAttribute)portPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EReference getPortPresentation_StereotypePresentations() {
		return (EReference)portPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EOperation getPortPresentation__AdjustLocation() {
		return portPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getPortPresentation__GetStereotypePresentation() {
		return portPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getPortPresentation__SetStereotypePresentations() {
		return portPresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getPortPresentation__ValidateMustHaveContainer() {
		return portPresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getPortPresentation__ValidateAttachedToFrame() {
		return portPresentationEClass.getEOperations().get(4);
	}
	@Override
	public EClass getPresentation() {
		return presentationEClass;
	}
	@Override
	public EAttribute getPresentation_UnsolvedFlag() {
		return (EAttribute)presentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getPresentation_Valid() {
		return (EAttribute)presentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EReference getPresentation_Model() {
		return (EReference)presentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EReference getPresentation_Diagram() {
		return (EReference)presentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getPresentation_Name() {
		return (EAttribute)presentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EReference getPresentation_AllClients() {
		return (EReference)presentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EReference getPresentation_AllServers() {
		return (EReference)presentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EReference getPresentation_Clients() {
		return (EReference)presentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EReference getPresentation_Servers() {
		return (EReference)presentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getPresentation_ServerNum() {
		return (EAttribute)presentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EAttribute getPresentation_ValidPReference() {
		return (EAttribute)presentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getPresentation_Version() {
		return (EAttribute)presentationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EAttribute getPresentation_StereotypeVisibility() {
		return (EAttribute)presentationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getPresentation_ShowStereotype() {
		return (EAttribute)presentationEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getPresentation_StereotypeAttributeVisibility() {
		return (EAttribute)presentationEClass.getEStructuralFeatures().get(14);
	}
	@Override
	public EReference getPresentation_AllExtensionProperties() {
		return (EReference)presentationEClass.getEStructuralFeatures().get(15);
	}
	@Override
	public EAttribute getPresentation_Hyperlinks() {
		return (EAttribute)presentationEClass.getEStructuralFeatures().get(16);
	}
	@Override
	public EAttribute getPresentation_InvisibleStereotypeIds() {
		return (EAttribute)presentationEClass.getEStructuralFeatures().get(17);
	}
	@Override
	public EAttribute getPresentation_TypeModifier() {
		return (EAttribute)presentationEClass.getEStructuralFeatures().get(18);
	}
	@Override
	public EAttribute getPresentation_FontColorSubItems() {
		return (EAttribute)presentationEClass.getEStructuralFeatures().get(19);
	}
	@Override
	public EAttribute getPresentation_MiniIcons() {
		return (EAttribute)presentationEClass.getEStructuralFeatures().get(20);
	}
	@Override
	public EOperation getPresentation__IsValidModel() {
		return presentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getPresentation__UnsetModel() {
		return presentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getPresentation__StartObserveModel() {
		return presentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getPresentation__StopObserveModel() {
		return presentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getPresentation__GetServer() {
		return presentationEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getPresentation__Isolate() {
		return presentationEClass.getEOperations().get(5);
	}
	@Override
	public EOperation getPresentation__ResetPReference() {
		return presentationEClass.getEOperations().get(6);
	}
	@Override
	public EOperation getPresentation__Clone() {
		return presentationEClass.getEOperations().get(7);
	}
	@Override
	public EOperation getPresentation__SetVersion() {
		return presentationEClass.getEOperations().get(8);
	}
	@Override
	public EOperation getPresentation__GetExtensionProperty() {
		return presentationEClass.getEOperations().get(9);
	}
	@Override
	public EOperation getPresentation__PutExtensionProperty() {
		return presentationEClass.getEOperations().get(10);
	}
	@Override
	public EOperation getPresentation__ShouldBeTail() {
		return presentationEClass.getEOperations().get(11);
	}
	@Override
	public EOperation getPresentation__IsStereotypeVisible__Stereotype() {
		return presentationEClass.getEOperations().get(12);
	}
	@Override
	public EOperation getPresentation__IsStereotypeVisible__String() {
		return presentationEClass.getEOperations().get(13);
	}
	@Override
	public EOperation getPresentation__SetStereotypeVisibility__Stereotype_boolean() {
		return presentationEClass.getEOperations().get(14);
	}
	@Override
	public EOperation getPresentation__SetStereotypeVisibility__String_boolean() {
		return presentationEClass.getEOperations().get(15);
	}
	@Override
	public EOperation getPresentation__SetNameFontColor() {
		return presentationEClass.getEOperations().get(16);
	}
	@Override
	public EOperation getPresentation__SetSubItemFontColor__Color() {
		return presentationEClass.getEOperations().get(17);
	}
	@Override
	public EOperation getPresentation__SetSubItemFontColor__Element_Color() {
		return presentationEClass.getEOperations().get(18);
	}
	@Override
	public EOperation getPresentation__SetStereotypeFontColor() {
		return presentationEClass.getEOperations().get(19);
	}
	@Override
	public EOperation getPresentation__RemoveSubItemFontColorId() {
		return presentationEClass.getEOperations().get(20);
	}
	@Override
	public EOperation getPresentation__ReplaceSubItemFontColorId() {
		return presentationEClass.getEOperations().get(21);
	}
	@Override
	public EOperation getPresentation__SetMiniIcon() {
		return presentationEClass.getEOperations().get(22);
	}
	@Override
	public EOperation getPresentation__SetMiniIcons() {
		return presentationEClass.getEOperations().get(23);
	}
	@Override
	public EOperation getPresentation__AddMiniIcon() {
		return presentationEClass.getEOperations().get(24);
	}
	@Override
	public EOperation getPresentation__GetMiniIconIDFromIndex() {
		return presentationEClass.getEOperations().get(25);
	}
	@Override
	public EOperation getPresentation__RemoveMiniIcon() {
		return presentationEClass.getEOperations().get(26);
	}
	@Override
	public EOperation getPresentation__RemoveMiniIconFromIndex() {
		return presentationEClass.getEOperations().get(27);
	}
	@Override
	public EOperation getPresentation__ValidateIsValid() {
		return presentationEClass.getEOperations().get(28);
	}
	@Override
	public EOperation getPresentation__GetStereotypeKeywords() {
		return presentationEClass.getEOperations().get(29);
	}
	@Override
	public EOperation getPresentation__GetVisibleStereotypeKeywords() {
		return presentationEClass.getEOperations().get(30);
	}
	@Override
	public EOperation getPresentation__GetStereotypedElement() {
		return presentationEClass.getEOperations().get(31);
	}
	@Override
	public EOperation getPresentation__GetApplicableCustomIcons() {
		return presentationEClass.getEOperations().get(32);
	}
	@Override
	public EOperation getPresentation__IsSubItemShown() {
		return presentationEClass.getEOperations().get(33);
	}
	@Override
	public EOperation getPresentation__IsNoteAnchorConnectableChild() {
		return presentationEClass.getEOperations().get(34);
	}
	@Override
	public EClass getPresentationContainer() {
		return presentationContainerEClass;
	}
	@Override
	public EReference getPresentationContainer_SubElements() {
		return (EReference)presentationContainerEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EOperation getPresentationContainer__GetAllSubElements() {
		return presentationContainerEClass.getEOperations().get(0);
	}
	@Override
	public EClass getPrimitiveTypePresentation() {
		return primitiveTypePresentationEClass;
	}
	@Override
	public EClass getPseudoStatePresentation() {
		return pseudoStatePresentationEClass;
	}
	@Override
	public EAttribute getPseudoStatePresentation_InitialWidth() {
		return (EAttribute)pseudoStatePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getPseudoStatePresentation_InitialHeight() {
		return (EAttribute)pseudoStatePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getQualifierBoxPresentation() {
		return qualifierBoxPresentationEClass;
	}
	@Override
	public EAttribute getQualifierBoxPresentation_TypeVisibility() {
		return (EAttribute)qualifierBoxPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EOperation getQualifierBoxPresentation__GetFullQualifierName() {
		return qualifierBoxPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getQualifierBoxPresentation__GetFullQualifierLabel() {
		return qualifierBoxPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EClass getRealizationPresentation() {
		return realizationPresentationEClass;
	}
	@Override
	public EClass getRectPresentation() {
		return rectPresentationEClass;
	}
	@Override
	public EAttribute getRectPresentation_MinX() {
		return (EAttribute)rectPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getRectPresentation_MaxX() {
		return (EAttribute)rectPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getRectPresentation_MinY() {
		return (EAttribute)rectPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getRectPresentation_MaxY() {
		return (EAttribute)rectPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getRectPresentation_Width() {
		return (EAttribute)rectPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getRectPresentation_Height() {
		return (EAttribute)rectPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getRectPresentation_MinWidth() {
		return (EAttribute)rectPresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getRectPresentation_MinHeight() {
		return (EAttribute)rectPresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getRectPresentation_Rect() {
		return (EAttribute)rectPresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getRectPresentation_BodyColor() {
		return (EAttribute)rectPresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EAttribute getRectPresentation_CenterX() {
		return (EAttribute)rectPresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getRectPresentation_CenterY() {
		return (EAttribute)rectPresentationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EOperation getRectPresentation__SetSize__double_double() {
		return rectPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getRectPresentation__SetSize__Point() {
		return rectPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getRectPresentation__GetRatioX() {
		return rectPresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getRectPresentation__GetRatioY() {
		return rectPresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getRectPresentation__SetBodyColorWithDefault() {
		return rectPresentationEClass.getEOperations().get(4);
	}
	@Override
	public EClass getReturnTypeVisibilityChangeable() {
		return returnTypeVisibilityChangeableEClass;
	}
	@Override
	public EAttribute getReturnTypeVisibilityChangeable_ReturnTypeVisibility() {
		return (EAttribute)returnTypeVisibilityChangeableEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getReturnValueVariableVisibilityChangeable() {
		return returnValueVariableVisibilityChangeableEClass;
	}
	@Override
	public EAttribute getReturnValueVariableVisibilityChangeable_ReturnValueVariableVisibility() {
		return (EAttribute)returnValueVariableVisibilityChangeableEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getReturnValueVisibilityChangeable() {
		return returnValueVisibilityChangeableEClass;
	}
	@Override
	public EAttribute getReturnValueVisibilityChangeable_ReturnValueVisibility() {
		return (EAttribute)returnValueVisibilityChangeableEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getSendSignalActionPresentation() {
		return sendSignalActionPresentationEClass;
	}
	@Override
	public EAttribute getSendSignalActionPresentation_SignalReverse() {
		return (EAttribute)sendSignalActionPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getSequenceDestructionPresentation() {
		return sequenceDestructionPresentationEClass;
	}
	@Override
	public EReference getSequenceDestructionPresentation_RelatedAp() {
		return (EReference)sequenceDestructionPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getSequenceDestructionPresentation_Label() {
		return (EAttribute)sequenceDestructionPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getSequenceDestructionPresentation_DefaultWidth() {
		return (EAttribute)sequenceDestructionPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getSequenceDestructionPresentation_DefaultHeight() {
		return (EAttribute)sequenceDestructionPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EReference getSequenceDestructionPresentation_Father() {
		return (EReference)sequenceDestructionPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EOperation getSequenceDestructionPresentation__AdjustLifeline() {
		return sequenceDestructionPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getSequenceMessageEndPresentation() {
		return sequenceMessageEndPresentationEClass;
	}
	@Override
	public EAttribute getSequenceMessageEndPresentation_NormalActivationPresentation() {
		return (EAttribute)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_Father() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_RelatedTp() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_Lefts() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_AllLefts() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_Rights() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_ActivatorMp() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_IncomingMessages() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_OutgoingMessages() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_AllMessages() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EAttribute getSequenceMessageEndPresentation_DefaultWidth() {
		return (EAttribute)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getSequenceMessageEndPresentation_DefaultHeight() {
		return (EAttribute)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_DestroyIncomeMessage() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getSequenceMessageEndPresentation_DoAutoResize() {
		return (EAttribute)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getSequenceMessageEndPresentation_Visibility() {
		return (EAttribute)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(14);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_MostLeftActivation() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(15);
	}
	@Override
	public EAttribute getSequenceMessageEndPresentation_ResizeMinY() {
		return (EAttribute)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(16);
	}
	@Override
	public EAttribute getSequenceMessageEndPresentation_ResizeMaxY() {
		return (EAttribute)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(17);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_ChainSourceAps() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(18);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_ChainTargetAps() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(19);
	}
	@Override
	public EAttribute getSequenceMessageEndPresentation_OnClassifierRole() {
		return (EAttribute)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(20);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_TopestOutMessage() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(21);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_TopestInMessage() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(22);
	}
	@Override
	public EAttribute getSequenceMessageEndPresentation_TargetApOfCreateMsg() {
		return (EAttribute)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(23);
	}
	@Override
	public EAttribute getSequenceMessageEndPresentation_SourceApOfCreateMsg() {
		return (EAttribute)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(24);
	}
	@Override
	public EAttribute getSequenceMessageEndPresentation_TargetApOfDestroyMsg() {
		return (EAttribute)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(25);
	}
	@Override
	public EAttribute getSequenceMessageEndPresentation_NumberOfLeftSelfAp() {
		return (EAttribute)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(26);
	}
	@Override
	public EAttribute getSequenceMessageEndPresentation_MinLimitY() {
		return (EAttribute)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(27);
	}
	@Override
	public EAttribute getSequenceMessageEndPresentation_MinLimitMaxY() {
		return (EAttribute)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(28);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_TermPs() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(29);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_OppositeAp() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(30);
	}
	@Override
	public EAttribute getSequenceMessageEndPresentation_AllIncomeMsgsReturnMsg() {
		return (EAttribute)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(31);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_TargetAsynchronousAps() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(32);
	}
	@Override
	public EReference getSequenceMessageEndPresentation_SelfMessageAps() {
		return (EReference)sequenceMessageEndPresentationEClass.getEStructuralFeatures().get(33);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__GetTopOutMessage() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__GetBottomOutMessage() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__MoveRightActivationPs__Vector() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__MoveRightActivationPs__Vector_boolean() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__MoveTargetPsOfCreateMsg() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__MoveTargetPsOfDestroyMsg() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(5);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__MoveAll() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(6);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__Resize() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(7);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__ResizeByMovingReturnMsg() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(8);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__ChangeMessageEnd() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(9);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__GetChainCRpsOfRelatedActivator() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(10);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__HasChainRelatedAsynActivator() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(11);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__GetChainSourceAps() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(12);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__GetNumberOfCallNode() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(13);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__GetNumberOfSelfCall() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(14);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__GetMinLimitMaxY() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(15);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__Exclude() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(16);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__GetResizeMaxY() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(17);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__UpdateOppsiteGate() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(18);
	}
	@Override
	public EOperation getSequenceMessageEndPresentation__ResetLocationX() {
		return sequenceMessageEndPresentationEClass.getEOperations().get(19);
	}
	@Override
	public EClass getSequenceMessagePresentation() {
		return sequenceMessagePresentationEClass;
	}
	@Override
	public EAttribute getSequenceMessagePresentation_Index() {
		return (EAttribute)sequenceMessagePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getSequenceMessagePresentation_Message() {
		return (EReference)sequenceMessagePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getSequenceMessagePresentation_ReserveMessage() {
		return (EAttribute)sequenceMessagePresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getSequenceMessagePresentation_ReturnMsgPresentation() {
		return (EAttribute)sequenceMessagePresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getSequenceMessagePresentation_CreateMsgPresentation() {
		return (EAttribute)sequenceMessagePresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getSequenceMessagePresentation_DestroyMsgPresentation() {
		return (EAttribute)sequenceMessagePresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getSequenceMessagePresentation_LostMsgPresentation() {
		return (EAttribute)sequenceMessagePresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getSequenceMessagePresentation_FoundMsgPresentation() {
		return (EAttribute)sequenceMessagePresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getSequenceMessagePresentation_SelfMsgPresentation() {
		return (EAttribute)sequenceMessagePresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getSequenceMessagePresentation_PointsForJudge() {
		return (EAttribute)sequenceMessagePresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EReference getSequenceMessagePresentation_RelatedInteractionUse() {
		return (EReference)sequenceMessagePresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EReference getSequenceMessagePresentation_ReturnMsg() {
		return (EReference)sequenceMessagePresentationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EReference getSequenceMessagePresentation_ActivatorPs() {
		return (EReference)sequenceMessagePresentationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getSequenceMessagePresentation_NormalMsgPresentation() {
		return (EAttribute)sequenceMessagePresentationEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getSequenceMessagePresentation_AsynchMsgPresentation() {
		return (EAttribute)sequenceMessagePresentationEClass.getEStructuralFeatures().get(14);
	}
	@Override
	public EReference getSequenceMessagePresentation_TimeConstraintPresentation() {
		return (EReference)sequenceMessagePresentationEClass.getEStructuralFeatures().get(15);
	}
	@Override
	public EOperation getSequenceMessagePresentation__NeedMoveSourceAp() {
		return sequenceMessagePresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getSequenceMessagePresentation__NeedMoveSourceAp__SequenceMessagePresentation() {
		return sequenceMessagePresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getSequenceMessagePresentation__NeedMoveTargetAp() {
		return sequenceMessagePresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getSequenceMessagePresentation__ResetTargetEnd() {
		return sequenceMessagePresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getSequenceMessagePresentation__ValidateSourceAndSendEventConsistency() {
		return sequenceMessagePresentationEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getSequenceMessagePresentation__ValidateTargetAndReceiveEventConsistency() {
		return sequenceMessagePresentationEClass.getEOperations().get(5);
	}
	@Override
	public EOperation getSequenceMessagePresentation__ValidateSendEventRelation() {
		return sequenceMessagePresentationEClass.getEOperations().get(6);
	}
	@Override
	public EClass getShallowHistoryPresentation() {
		return shallowHistoryPresentationEClass;
	}
	@Override
	public EReference getShallowHistoryPresentation_ShallowHistory() {
		return (EReference)shallowHistoryPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getStateInvariantPresentation() {
		return stateInvariantPresentationEClass;
	}
	@Override
	public EAttribute getStateInvariantPresentation_NameHeight() {
		return (EAttribute)stateInvariantPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getStateInvariantPresentation_Father() {
		return (EReference)stateInvariantPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EOperation getStateInvariantPresentation__GetLineCount() {
		return stateInvariantPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getStatePresentation() {
		return statePresentationEClass;
	}
	@Override
	public EAttribute getStatePresentation_AllActionVisibility() {
		return (EAttribute)statePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getStatePresentation_ActionMaxWidth() {
		return (EAttribute)statePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getStatePresentation_AllActionInfos() {
		return (EAttribute)statePresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getStatePresentation_DefaultLocation() {
		return (EAttribute)statePresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getStatePresentation_HorizontalRegionOffsets() {
		return (EAttribute)statePresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getStatePresentation_HorizontalRegionSize() {
		return (EAttribute)statePresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getStatePresentation_InternalBodyBlockRect() {
		return (EAttribute)statePresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getStatePresentation_NumOfAction() {
		return (EAttribute)statePresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getStatePresentation_ResizeHeight() {
		return (EAttribute)statePresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getStatePresentation_ResizeRect() {
		return (EAttribute)statePresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EAttribute getStatePresentation_ResizeWidth() {
		return (EAttribute)statePresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EReference getStatePresentation_State() {
		return (EReference)statePresentationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EAttribute getStatePresentation_VerticalRegionOffsets() {
		return (EAttribute)statePresentationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getStatePresentation_VerticalRegionSize() {
		return (EAttribute)statePresentationEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getStatePresentation_SettingDepth() {
		return (EAttribute)statePresentationEClass.getEStructuralFeatures().get(14);
	}
	@Override
	public EOperation getStatePresentation__AddHorizontalRegion() {
		return statePresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getStatePresentation__AddVerticalRegion() {
		return statePresentationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getStatePresentation__GetHorizontalRegionLineMaxY() {
		return statePresentationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getStatePresentation__GetHorizontalRegionLineMinY() {
		return statePresentationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getStatePresentation__GetRegionBoundsRect() {
		return statePresentationEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getStatePresentation__GetVerticalRegionLineMaxX() {
		return statePresentationEClass.getEOperations().get(5);
	}
	@Override
	public EOperation getStatePresentation__GetVerticalRegionLineMinX() {
		return statePresentationEClass.getEOperations().get(6);
	}
	@Override
	public EOperation getStatePresentation__RemoveHorizontalRegionOffset() {
		return statePresentationEClass.getEOperations().get(7);
	}
	@Override
	public EOperation getStatePresentation__RemoveVerticalRegionOffset() {
		return statePresentationEClass.getEOperations().get(8);
	}
	@Override
	public EOperation getStatePresentation__SetIncomingsAndOutgoingsDepth() {
		return statePresentationEClass.getEOperations().get(9);
	}
	@Override
	public EOperation getStatePresentation__SetTransitionDepth() {
		return statePresentationEClass.getEOperations().get(10);
	}
	@Override
	public EOperation getStatePresentation__ValidateRegionsHorizontalAndVertical() {
		return statePresentationEClass.getEOperations().get(11);
	}
	@Override
	public EClass getStateVertexPresentation() {
		return stateVertexPresentationEClass;
	}
	@Override
	public EReference getStateVertexPresentation_Vertex() {
		return (EReference)stateVertexPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getStateVertexPresentation_LabelForDBTest() {
		return (EAttribute)stateVertexPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EOperation getStateVertexPresentation__SetSize() {
		return stateVertexPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getStateVertexPresentation__ResizeSwimlane() {
		return stateVertexPresentationEClass.getEOperations().get(1);
	}
	@Override
	public EClass getStyleMap() {
		return styleMapEClass;
	}
	@Override
	public EReference getStyleMap_Entries() {
		return (EReference)styleMapEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getSubmachineStatePresentation() {
		return submachineStatePresentationEClass;
	}
	@Override
	public EAttribute getSubmachineStatePresentation_IncludeName() {
		return (EAttribute)submachineStatePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getSubmachineStatePresentation_DummyDrawingIncludeStr() {
		return (EAttribute)submachineStatePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getSwimlaneIndependable() {
		return swimlaneIndependableEClass;
	}
	@Override
	public EAttribute getSwimlaneIndependable_SwimlaneIndependent() {
		return (EAttribute)swimlaneIndependableEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getTableRowPresentation() {
		return tableRowPresentationEClass;
	}
	@Override
	public EAttribute getTableRowPresentation_ModelId() {
		return (EAttribute)tableRowPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getTableRowPresentation_Text() {
		return (EAttribute)tableRowPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getTemplateBindingPresentation() {
		return templateBindingPresentationEClass;
	}
	@Override
	public EReference getTemplateBindingPresentation_BoundInfoPresentation() {
		return (EReference)templateBindingPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EOperation getTemplateBindingPresentation__UpdateBoundInfoPresentation() {
		return templateBindingPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getTextPresentation() {
		return textPresentationEClass;
	}
	@Override
	public EAttribute getTextPresentation_Text() {
		return (EAttribute)textPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getTimeConstraintPresentation() {
		return timeConstraintPresentationEClass;
	}
	@Override
	public EReference getTimeConstraintPresentation_MessagePresentation() {
		return (EReference)timeConstraintPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getTimeConstraintPresentation_NamePresentation() {
		return (EReference)timeConstraintPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getTimeConstraintPresentation_Points() {
		return (EAttribute)timeConstraintPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EOperation getTimeConstraintPresentation__ValidateMessageIsConsistent() {
		return timeConstraintPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getTotalHeaderCellPresentation() {
		return totalHeaderCellPresentationEClass;
	}
	@Override
	public EClass getTransitionPresentation() {
		return transitionPresentationEClass;
	}
	@Override
	public EAttribute getTransitionPresentation_ObjectFlow() {
		return (EAttribute)transitionPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getTransitionPresentation_NameFont() {
		return (EAttribute)transitionPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EReference getTransitionPresentation_NameTGAPresentation() {
		return (EReference)transitionPresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EOperation getTransitionPresentation__UpdateNameTGAPresentation() {
		return transitionPresentationEClass.getEOperations().get(0);
	}
	@Override
	public EClass getUsagePresentation() {
		return usagePresentationEClass;
	}
	@Override
	public EClass getUseCasePresentation() {
		return useCasePresentationEClass;
	}
	@Override
	public EAttribute getUseCasePresentation_StereotypeWidth() {
		return (EAttribute)useCasePresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getUseCasePresentation_InitialWidth() {
		return (EAttribute)useCasePresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getUseCasePresentation_InitialHeight() {
		return (EAttribute)useCasePresentationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getUseCasePresentation_ExtensionPointsWidth() {
		return (EAttribute)useCasePresentationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getUseCasePresentation_ExtensionPointHeight() {
		return (EAttribute)useCasePresentationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getUseCasePresentation_ExtensionPointNum() {
		return (EAttribute)useCasePresentationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getUseCasePresentation_WithinOvalName() {
		return (EAttribute)useCasePresentationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getUseCasePresentation_ExtendPointsBodyHeight() {
		return (EAttribute)useCasePresentationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getUseCasePresentation_ExtensionPointVisibility() {
		return (EAttribute)useCasePresentationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getUseCasePresentation_StereotypeAboveOval() {
		return (EAttribute)useCasePresentationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EAttribute getUseCasePresentation_StereptypeAboveOvalForDBTest() {
		return (EAttribute)useCasePresentationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EOperation getUseCasePresentation__GetExtensionPoints() {
		return useCasePresentationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getUseCasePresentation__GetExtensionPointsAlias() {
		return useCasePresentationEClass.getEOperations().get(1);
	}
	@Override
	public EClass getValueCellPresentation() {
		return valueCellPresentationEClass;
	}
	@Override
	public EClass getEStringToLabelPresentationMapEntry() {
		return eStringToLabelPresentationMapEntryEClass;
	}
	@Override
	public EAttribute getEStringToLabelPresentationMapEntry_Key() {
		return (EAttribute)eStringToLabelPresentationMapEntryEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getEStringToLabelPresentationMapEntry_Value() {
		return (EReference)eStringToLabelPresentationMapEntryEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getEStringToEStringMapEntry() {
		return eStringToEStringMapEntryEClass;
	}
	@Override
	public EAttribute getEStringToEStringMapEntry_Key() {
		return (EAttribute)eStringToEStringMapEntryEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getEStringToEStringMapEntry_Value() {
		return (EAttribute)eStringToEStringMapEntryEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getUMLDiagram() {
		return umlDiagramEClass;
	}
	@Override
	public EReference getUMLDiagram_Presentations() {
		return (EReference)umlDiagramEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getUMLDiagram_AbbreviateType() {
		return (EAttribute)umlDiagramEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getUMLDiagram_Argument() {
		return (EAttribute)umlDiagramEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getUMLDiagram_ContentsPastable() {
		return (EAttribute)umlDiagramEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EReference getUMLDiagram_Parent() {
		return (EReference)umlDiagramEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getUMLDiagram_FrameVisibility() {
		return (EAttribute)umlDiagramEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EOperation getUMLDiagram__AddPresentation() {
		return umlDiagramEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getUMLDiagram__RemovePresentation() {
		return umlDiagramEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getUMLDiagram__RemoveAllPresentations() {
		return umlDiagramEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getUMLDiagram__GetStereotypeKeywords() {
		return umlDiagramEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getUMLDiagram__GetStereotypedElement() {
		return umlDiagramEClass.getEOperations().get(4);
	}
	@Override
	public EClass getUMLDiagramWithAssociations() {
		return umlDiagramWithAssociationsEClass;
	}
	@Override
	public EClass getUMLStructureDiagram() {
		return umlStructureDiagramEClass;
	}
	@Override
	public EClass getUMLInteractionDiagram() {
		return umlInteractionDiagramEClass;
	}
	@Override
	public EReference getUMLInteractionDiagram_Interaction() {
		return (EReference)umlInteractionDiagramEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getUMLInteractionDiagram_MessageIndexVisible() {
		return (EAttribute)umlInteractionDiagramEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getUMLInteractionDiagram_FlatMessageIndex() {
		return (EAttribute)umlInteractionDiagramEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getUMLInteractionDiagram_MessageParamVisible() {
		return (EAttribute)umlInteractionDiagramEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getUMLInteractionDiagram_MessageParamTypeVisible() {
		return (EAttribute)umlInteractionDiagramEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getUMLInteractionDiagram_MessageParamDirectionKindVisible() {
		return (EAttribute)umlInteractionDiagramEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EOperation getUMLInteractionDiagram__SetArgument() {
		return umlInteractionDiagramEClass.getEOperations().get(0);
	}
	@Override
	public EClass getUMLUseCaseDiagram() {
		return umlUseCaseDiagramEClass;
	}
	@Override
	public EClass getUMLPackageDiagram() {
		return umlPackageDiagramEClass;
	}
	@Override
	public EClass getUMLClassDiagram() {
		return umlClassDiagramEClass;
	}
	@Override
	public EClass getUMLObjectDiagram() {
		return umlObjectDiagramEClass;
	}
	@Override
	public EClass getUMLStateChartDiagram() {
		return umlStateChartDiagramEClass;
	}
	@Override
	public EReference getUMLStateChartDiagram_StateMachine() {
		return (EReference)umlStateChartDiagramEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getUMLActivityDiagram() {
		return umlActivityDiagramEClass;
	}
	@Override
	public EReference getUMLActivityDiagram_ActivityGraph() {
		return (EReference)umlActivityDiagramEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getUMLActivityDiagram_HorizontalMaxLevel() {
		return (EAttribute)umlActivityDiagramEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getUMLActivityDiagram_VerticalMaxLevel() {
		return (EAttribute)umlActivityDiagramEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getUMLActivityDiagram_DFDNotation() {
		return (EAttribute)umlActivityDiagramEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EClass getUMLSequenceDiagram() {
		return umlSequenceDiagramEClass;
	}
	@Override
	public EAttribute getUMLSequenceDiagram_MessageReturnValueVisible() {
		return (EAttribute)umlSequenceDiagramEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getUMLSequenceDiagram_MessageReturnValueVariableVisible() {
		return (EAttribute)umlSequenceDiagramEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getUMLSequenceDiagram_ExecutionSpecificationVisible() {
		return (EAttribute)umlSequenceDiagramEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EOperation getUMLSequenceDiagram__ValidateLifelineMos() {
		return umlSequenceDiagramEClass.getEOperations().get(0);
	}
	@Override
	public EClass getUMLCommunicationDiagram() {
		return umlCommunicationDiagramEClass;
	}
	@Override
	public EAttribute getUMLCommunicationDiagram_MessageReturnValueVisible() {
		return (EAttribute)umlCommunicationDiagramEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getUMLCommunicationDiagram_MessageReturnValueVariableVisible() {
		return (EAttribute)umlCommunicationDiagramEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getUMLCompositeStructureDiagram() {
		return umlCompositeStructureDiagramEClass;
	}
	@Override
	public EClass getInformationFlowPresentation() {
		return informationFlowPresentationEClass;
	}
	@Override
	public EReference getInformationFlowPresentation_InformationSourcePresentation() {
		return (EReference)informationFlowPresentationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getInformationFlowPresentation_InformationTargetPresentation() {
		return (EReference)informationFlowPresentationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EDataType getCollection() {
		return collectionEDataType;
	}
	@Override
	public EDataType getList() {
		return listEDataType;
	}
	@Override
	public EDataType getFont() {
		return fontEDataType;
	}
	@Override
	public EDataType getGRect() {
		return gRectEDataType;
	}
	@Override
	public EDataType getIDFDProcessDeMarcoStyle() {
		return idfdProcessDeMarcoStyleEDataType;
	}
	@Override
	public EDataType getStringArray() {
		return stringArrayEDataType;
	}
	@Override
	public EDataType getDoubleArray() {
		return doubleArrayEDataType;
	}
	@Override
	public EDataType getPresentationException() {
		return presentationExceptionEDataType;
	}
	@Override
	public EDataType getColor() {
		return colorEDataType;
	}
	@Override
	public EDataType getPropertyFormatter() {
		return propertyFormatterEDataType;
	}
	@Override
	public EDataType getOperationFormatter() {
		return operationFormatterEDataType;
	}
	@Override
	public JmodelFactory getJmodelFactory() {
		return (JmodelFactory)getEFactoryInstance();
	}

	/**
	 * Whether createPackageContents has already run.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// The flag is set before any classifier is created, so a repeated or re-entrant call
		// returns at once. A second pass would append duplicate classifiers and push every later
		// classifier away from the position its ID names.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		acceptEventActionPresentationEClass = createEClass(0);
		// A feature ID counts inherited features too. The first local ID is the number of features
		// the class inherits, so 97 here means IDs 0 to 96 come from supertypes.
		createEAttribute(acceptEventActionPresentationEClass, 97);

		// Has no local features or operations, but it still holds classifier slot 1 so the next
		// class lands at position 2.
		acceptTimeEventActionPresentationEClass = createEClass(1);

		actionPresentationEClass = createEClass(2);

		activityEdgePresentationEClass = createEClass(3);
		// Attributes and references share one feature numbering, here 84, 85 and 86. Calls must
		// stay in ascending ID order, because each one appends to the owner's feature list and the
		// list position plus the inherited count must match the ID.
		createEAttribute(activityEdgePresentationEClass, 84);
		createEAttribute(activityEdgePresentationEClass, 85);
		createEReference(activityEdgePresentationEClass, 86);

		activityFinalNodePresentationEClass = createEClass(4);

		activityNodePresentationEClass = createEClass(5);
		createEAttribute(activityNodePresentationEClass, 91);
		// Operation IDs have their own numbering, separate from features. Feature 91 and operation
		// 70 mean 91 inherited features and 70 inherited operations.
		createEOperation(activityNodePresentationEClass, 70);
		createEOperation(activityNodePresentationEClass, 71);

		activityParameterNodePresentationEClass = createEClass(6);
		createEReference(activityParameterNodePresentationEClass, 106);
		createEReference(activityParameterNodePresentationEClass, 107);
		createEReference(activityParameterNodePresentationEClass, 108);
		createEOperation(activityParameterNodePresentationEClass, 73);
		createEOperation(activityParameterNodePresentationEClass, 74);
		createEOperation(activityParameterNodePresentationEClass, 75);
		createEOperation(activityParameterNodePresentationEClass, 76);

		activityPartitionPresentationEClass = createEClass(7);
		// The local features run from 91 to 107, which is 17 IDs. Any class inheriting from this
		// one must start its own features after them.
		createEReference(activityPartitionPresentationEClass, 91);
		createEAttribute(activityPartitionPresentationEClass, 92);
		createEReference(activityPartitionPresentationEClass, 93);
		createEReference(activityPartitionPresentationEClass, 94);
		createEReference(activityPartitionPresentationEClass, 95);
		createEAttribute(activityPartitionPresentationEClass, 96);
		createEAttribute(activityPartitionPresentationEClass, 97);
		createEAttribute(activityPartitionPresentationEClass, 98);
		createEAttribute(activityPartitionPresentationEClass, 99);
		createEAttribute(activityPartitionPresentationEClass, 100);
		createEAttribute(activityPartitionPresentationEClass, 101);
		createEAttribute(activityPartitionPresentationEClass, 102);
		createEAttribute(activityPartitionPresentationEClass, 103);
		createEAttribute(activityPartitionPresentationEClass, 104);
		createEAttribute(activityPartitionPresentationEClass, 105);
		createEAttribute(activityPartitionPresentationEClass, 106);
		createEReference(activityPartitionPresentationEClass, 107);
		// The local operations run from 70 to 80, which is 11 of them, after 70 inherited
		// operations.
		createEOperation(activityPartitionPresentationEClass, 70);
		createEOperation(activityPartitionPresentationEClass, 71);
		createEOperation(activityPartitionPresentationEClass, 72);
		createEOperation(activityPartitionPresentationEClass, 73);
		createEOperation(activityPartitionPresentationEClass, 74);
		createEOperation(activityPartitionPresentationEClass, 75);
		createEOperation(activityPartitionPresentationEClass, 76);
		createEOperation(activityPartitionPresentationEClass, 77);
		createEOperation(activityPartitionPresentationEClass, 78);
		createEOperation(activityPartitionPresentationEClass, 79);
		createEOperation(activityPartitionPresentationEClass, 80);

		artifactPresentationEClass = createEClass(8);

		associationClassAnchorPresentationEClass = createEClass(9);
		createEReference(associationClassAnchorPresentationEClass, 84);
		createEReference(associationClassAnchorPresentationEClass, 85);

		associationClassPresentationEClass = createEClass(10);
		// Starting at 153 means this class inherits 153 features. Its two local ones are 153 and
		// 154.
		createEAttribute(associationClassPresentationEClass, 153);
		createEReference(associationClassPresentationEClass, 154);

		associationPathPresentationEClass = createEClass(11);
		createEReference(associationPathPresentationEClass, 105);

		associationPresentationEClass = createEClass(12);
		// The local features run from 86 to 104 (19 IDs) with attributes and references mixed. The
		// six operations that follow are 72 to 77.
		createEAttribute(associationPresentationEClass, 86);
		createEAttribute(associationPresentationEClass, 87);
		createEAttribute(associationPresentationEClass, 88);
		createEAttribute(associationPresentationEClass, 89);
		createEReference(associationPresentationEClass, 90);
		createEReference(associationPresentationEClass, 91);
		createEReference(associationPresentationEClass, 92);
		createEReference(associationPresentationEClass, 93);
		createEReference(associationPresentationEClass, 94);
		createEAttribute(associationPresentationEClass, 95);
		createEAttribute(associationPresentationEClass, 96);
		createEAttribute(associationPresentationEClass, 97);
		createEAttribute(associationPresentationEClass, 98);
		createEAttribute(associationPresentationEClass, 99);
		createEAttribute(associationPresentationEClass, 100);
		createEReference(associationPresentationEClass, 101);
		createEAttribute(associationPresentationEClass, 102);
		createEAttribute(associationPresentationEClass, 103);
		createEAttribute(associationPresentationEClass, 104);
		createEOperation(associationPresentationEClass, 72);
		createEOperation(associationPresentationEClass, 73);
		createEOperation(associationPresentationEClass, 74);
		createEOperation(associationPresentationEClass, 75);
		createEOperation(associationPresentationEClass, 76);
		createEOperation(associationPresentationEClass, 77);

		attributeConstraintChangeableEClass = createEClass(13);
		// Feature ID 0 means the class inherits no structural features. The same holds wherever a
		// class's first feature below is 0.
		createEAttribute(attributeConstraintChangeableEClass, 0);

		attributeStereotypeChangeableEClass = createEClass(14);
		createEAttribute(attributeStereotypeChangeableEClass, 0);

		binaryRelationNameDirectionPresentationEClass = createEClass(15);
		createEAttribute(binaryRelationNameDirectionPresentationEClass, 0);
		createEAttribute(binaryRelationNameDirectionPresentationEClass, 1);

		binaryRelationPresentationEClass = createEClass(16);
		// The local features run from 68 to 83 (16 IDs) and the operations from 67 to 71. The two
		// numberings are independent, so equal numbers in both lists never clash.
		createEReference(binaryRelationPresentationEClass, 68);
		createEReference(binaryRelationPresentationEClass, 69);
		createEAttribute(binaryRelationPresentationEClass, 70);
		createEAttribute(binaryRelationPresentationEClass, 71);
		createEAttribute(binaryRelationPresentationEClass, 72);
		createEAttribute(binaryRelationPresentationEClass, 73);
		createEAttribute(binaryRelationPresentationEClass, 74);
		createEAttribute(binaryRelationPresentationEClass, 75);
		createEAttribute(binaryRelationPresentationEClass, 76);
		createEAttribute(binaryRelationPresentationEClass, 77);
		createEAttribute(binaryRelationPresentationEClass, 78);
		createEAttribute(binaryRelationPresentationEClass, 79);
		createEAttribute(binaryRelationPresentationEClass, 80);
		createEAttribute(binaryRelationPresentationEClass, 81);
		createEAttribute(binaryRelationPresentationEClass, 82);
		createEAttribute(binaryRelationPresentationEClass, 83);
		createEOperation(binaryRelationPresentationEClass, 67);
		createEOperation(binaryRelationPresentationEClass, 68);
		createEOperation(binaryRelationPresentationEClass, 69);
		createEOperation(binaryRelationPresentationEClass, 70);
		createEOperation(binaryRelationPresentationEClass, 71);

		// Shares starting feature ID 97 with the class at slot 0, so both inherit 97 features.
		callBehaviorActionPresentationEClass = createEClass(17);
		createEAttribute(callBehaviorActionPresentationEClass, 97);
		createEAttribute(callBehaviorActionPresentationEClass, 98);

		cellPresentationEClass = createEClass(18);
		createEAttribute(cellPresentationEClass, 55);

		choicePresentationEClass = createEClass(19);
		createEReference(choicePresentationEClass, 95);

		// This is the largest block. Features run from 101 to 152 (52 local IDs) and operations
		// from 71 to 98 (28 local IDs). Adding a feature in the middle shifts every later ID in
		// this class.
		classifierPresentationEClass = createEClass(20);
		createEAttribute(classifierPresentationEClass, 101);
		createEAttribute(classifierPresentationEClass, 102);
		createEAttribute(classifierPresentationEClass, 103);
		createEAttribute(classifierPresentationEClass, 104);
		createEAttribute(classifierPresentationEClass, 105);
		createEAttribute(classifierPresentationEClass, 106);
		createEAttribute(classifierPresentationEClass, 107);
		createEReference(classifierPresentationEClass, 108);
		createEAttribute(classifierPresentationEClass, 109);
		createEAttribute(classifierPresentationEClass, 110);
		createEAttribute(classifierPresentationEClass, 111);
		createEAttribute(classifierPresentationEClass, 112);
		createEReference(classifierPresentationEClass, 113);
		createEAttribute(classifierPresentationEClass, 114);
		createEAttribute(classifierPresentationEClass, 115);
		createEAttribute(classifierPresentationEClass, 116);
		createEAttribute(classifierPresentationEClass, 117);
		createEAttribute(classifierPresentationEClass, 118);
		createEAttribute(classifierPresentationEClass, 119);
		createEAttribute(classifierPresentationEClass, 120);
		createEAttribute(classifierPresentationEClass, 121);
		createEAttribute(classifierPresentationEClass, 122);
		createEAttribute(classifierPresentationEClass, 123);
		createEAttribute(classifierPresentationEClass, 124);
		createEAttribute(classifierPresentationEClass, 125);
		createEAttribute(classifierPresentationEClass, 126);
		createEAttribute(classifierPresentationEClass, 127);
		createEAttribute(classifierPresentationEClass, 128);
		createEAttribute(classifierPresentationEClass, 129);
		createEAttribute(classifierPresentationEClass, 130);
		createEAttribute(classifierPresentationEClass, 131);
		createEReference(classifierPresentationEClass, 132);
		createEReference(classifierPresentationEClass, 133);
		createEReference(classifierPresentationEClass, 134);
		createEAttribute(classifierPresentationEClass, 135);
		createEReference(classifierPresentationEClass, 136);
		createEAttribute(classifierPresentationEClass, 137);
		createEAttribute(classifierPresentationEClass, 138);
		createEAttribute(classifierPresentationEClass, 139);
		createEAttribute(classifierPresentationEClass, 140);
		createEAttribute(classifierPresentationEClass, 141);
		createEAttribute(classifierPresentationEClass, 142);
		createEAttribute(classifierPresentationEClass, 143);
		createEAttribute(classifierPresentationEClass, 144);
		createEAttribute(classifierPresentationEClass, 145);
		createEAttribute(classifierPresentationEClass, 146);
		createEAttribute(classifierPresentationEClass, 147);
		createEAttribute(classifierPresentationEClass, 148);
		createEAttribute(classifierPresentationEClass, 149);
		createEAttribute(classifierPresentationEClass, 150);
		createEAttribute(classifierPresentationEClass, 151);
		createEAttribute(classifierPresentationEClass, 152);
		createEOperation(classifierPresentationEClass, 71);
		createEOperation(classifierPresentationEClass, 72);
		createEOperation(classifierPresentationEClass, 73);
		createEOperation(classifierPresentationEClass, 74);
		createEOperation(classifierPresentationEClass, 75);
		createEOperation(classifierPresentationEClass, 76);
		createEOperation(classifierPresentationEClass, 77);
		createEOperation(classifierPresentationEClass, 78);
		createEOperation(classifierPresentationEClass, 79);
		createEOperation(classifierPresentationEClass, 80);
		createEOperation(classifierPresentationEClass, 81);
		createEOperation(classifierPresentationEClass, 82);
		createEOperation(classifierPresentationEClass, 83);
		createEOperation(classifierPresentationEClass, 84);
		createEOperation(classifierPresentationEClass, 85);
		createEOperation(classifierPresentationEClass, 86);
		createEOperation(classifierPresentationEClass, 87);
		createEOperation(classifierPresentationEClass, 88);
		createEOperation(classifierPresentationEClass, 89);
		createEOperation(classifierPresentationEClass, 90);
		createEOperation(classifierPresentationEClass, 91);
		createEOperation(classifierPresentationEClass, 92);
		createEOperation(classifierPresentationEClass, 93);
		createEOperation(classifierPresentationEClass, 94);
		createEOperation(classifierPresentationEClass, 95);
		createEOperation(classifierPresentationEClass, 96);
		createEOperation(classifierPresentationEClass, 97);
		createEOperation(classifierPresentationEClass, 98);

		combinedFragmentPresentationEClass = createEClass(21);
		// The local features run from 92 to 110 (19 IDs), followed by operations 71 to 90 (20
		// IDs).
		createEReference(combinedFragmentPresentationEClass, 92);
		createEAttribute(combinedFragmentPresentationEClass, 93);
		createEAttribute(combinedFragmentPresentationEClass, 94);
		createEReference(combinedFragmentPresentationEClass, 95);
		createEReference(combinedFragmentPresentationEClass, 96);
		createEReference(combinedFragmentPresentationEClass, 97);
		createEReference(combinedFragmentPresentationEClass, 98);
		createEReference(combinedFragmentPresentationEClass, 99);
		createEReference(combinedFragmentPresentationEClass, 100);
		createEReference(combinedFragmentPresentationEClass, 101);
		createEReference(combinedFragmentPresentationEClass, 102);
		createEReference(combinedFragmentPresentationEClass, 103);
		createEAttribute(combinedFragmentPresentationEClass, 104);
		createEReference(combinedFragmentPresentationEClass, 105);
		createEReference(combinedFragmentPresentationEClass, 106);
		createEReference(combinedFragmentPresentationEClass, 107);
		createEReference(combinedFragmentPresentationEClass, 108);
		createEAttribute(combinedFragmentPresentationEClass, 109);
		createEAttribute(combinedFragmentPresentationEClass, 110);
		createEOperation(combinedFragmentPresentationEClass, 71);
		createEOperation(combinedFragmentPresentationEClass, 72);
		createEOperation(combinedFragmentPresentationEClass, 73);
		createEOperation(combinedFragmentPresentationEClass, 74);
		createEOperation(combinedFragmentPresentationEClass, 75);
		createEOperation(combinedFragmentPresentationEClass, 76);
		createEOperation(combinedFragmentPresentationEClass, 77);
		createEOperation(combinedFragmentPresentationEClass, 78);
		createEOperation(combinedFragmentPresentationEClass, 79);
		createEOperation(combinedFragmentPresentationEClass, 80);
		createEOperation(combinedFragmentPresentationEClass, 81);
		createEOperation(combinedFragmentPresentationEClass, 82);
		createEOperation(combinedFragmentPresentationEClass, 83);
		createEOperation(combinedFragmentPresentationEClass, 84);
		createEOperation(combinedFragmentPresentationEClass, 85);
		createEOperation(combinedFragmentPresentationEClass, 86);
		createEOperation(combinedFragmentPresentationEClass, 87);
		createEOperation(combinedFragmentPresentationEClass, 88);
		createEOperation(combinedFragmentPresentationEClass, 89);
		createEOperation(combinedFragmentPresentationEClass, 90);

		communicationMessagePresentationEClass = createEClass(22);
		createEReference(communicationMessagePresentationEClass, 96);
		createEAttribute(communicationMessagePresentationEClass, 97);
		createEAttribute(communicationMessagePresentationEClass, 98);
		createEAttribute(communicationMessagePresentationEClass, 99);
		createEReference(communicationMessagePresentationEClass, 100);
		createEAttribute(communicationMessagePresentationEClass, 101);
		createEAttribute(communicationMessagePresentationEClass, 102);
		createEAttribute(communicationMessagePresentationEClass, 103);
		createEAttribute(communicationMessagePresentationEClass, 104);
		createEAttribute(communicationMessagePresentationEClass, 105);
		createEReference(communicationMessagePresentationEClass, 106);
		createEAttribute(communicationMessagePresentationEClass, 107);
		createEAttribute(communicationMessagePresentationEClass, 108);
		createEAttribute(communicationMessagePresentationEClass, 109);
		createEAttribute(communicationMessagePresentationEClass, 110);
		createEReference(communicationMessagePresentationEClass, 111);
		createEOperation(communicationMessagePresentationEClass, 70);
		createEOperation(communicationMessagePresentationEClass, 71);
		createEOperation(communicationMessagePresentationEClass, 72);
		createEOperation(communicationMessagePresentationEClass, 73);
		createEOperation(communicationMessagePresentationEClass, 74);
		createEOperation(communicationMessagePresentationEClass, 75);
		createEOperation(communicationMessagePresentationEClass, 76);

		componentInstancePresentationEClass = createEClass(23);
		createEAttribute(componentInstancePresentationEClass, 94);
		createEAttribute(componentInstancePresentationEClass, 95);
		createEAttribute(componentInstancePresentationEClass, 96);
		createEAttribute(componentInstancePresentationEClass, 97);
		createEAttribute(componentInstancePresentationEClass, 98);
		createEAttribute(componentInstancePresentationEClass, 99);
		createEOperation(componentInstancePresentationEClass, 71);

		componentPresentationEClass = createEClass(24);
		// Starts at 153 like the class at slot 10 and others below. The operation starts at 99, so
		// 99 operations are inherited.
		createEAttribute(componentPresentationEClass, 153);
		createEAttribute(componentPresentationEClass, 154);
		createEAttribute(componentPresentationEClass, 155);
		createEAttribute(componentPresentationEClass, 156);
		createEOperation(componentPresentationEClass, 99);

		compositeJomtPresentationEClass = createEClass(25);
		createEReference(compositeJomtPresentationEClass, 55);

		connectorPresentationEClass = createEClass(26);
		createEReference(connectorPresentationEClass, 105);
		createEAttribute(connectorPresentationEClass, 106);
		createEOperation(connectorPresentationEClass, 78);
		createEOperation(connectorPresentationEClass, 79);

		containmentGroupPresentationEClass = createEClass(27);
		// The features run from 56 to 62 and the operations from 58 to 60. Overlapping numbers
		// across the two lists are expected, since each list is numbered separately.
		createEAttribute(containmentGroupPresentationEClass, 56);
		createEAttribute(containmentGroupPresentationEClass, 57);
		createEReference(containmentGroupPresentationEClass, 58);
		createEReference(containmentGroupPresentationEClass, 59);
		createEAttribute(containmentGroupPresentationEClass, 60);
		createEAttribute(containmentGroupPresentationEClass, 61);
		createEAttribute(containmentGroupPresentationEClass, 62);
		createEOperation(containmentGroupPresentationEClass, 58);
		createEOperation(containmentGroupPresentationEClass, 59);
		createEOperation(containmentGroupPresentationEClass, 60);

		containmentPresentationEClass = createEClass(28);
		// The shape matches the class at slot 50 exactly: references 84 and 85, attribute 86,
		// reference 87 and operation 72.
		createEReference(containmentPresentationEClass, 84);
		createEReference(containmentPresentationEClass, 85);
		createEAttribute(containmentPresentationEClass, 86);
		createEReference(containmentPresentationEClass, 87);
		createEOperation(containmentPresentationEClass, 72);

		// Empty classes still take their classifier slot so that later IDs keep matching list
		// positions.
		controlFlowPresentationEClass = createEClass(29);

		controlNodePresentationEClass = createEClass(30);
		createEAttribute(controlNodePresentationEClass, 92);
		createEAttribute(controlNodePresentationEClass, 93);

		dataTypePresentationEClass = createEClass(31);

		decisionNodePresentationEClass = createEClass(32);

		deepHistoryPresentationEClass = createEClass(33);
		createEReference(deepHistoryPresentationEClass, 95);

		dependencyPresentationEClass = createEClass(34);
		createEReference(dependencyPresentationEClass, 84);
		createEReference(dependencyPresentationEClass, 85);

		durationConstraintPresentationEClass = createEClass(35);
		createEOperation(durationConstraintPresentationEClass, 72);

		entryPointPresentationEClass = createEClass(36);
		createEReference(entryPointPresentationEClass, 95);
		createEOperation(entryPointPresentationEClass, 72);
		createEOperation(entryPointPresentationEClass, 73);

		enumerationPresentationEClass = createEClass(37);
		createEAttribute(enumerationPresentationEClass, 153);
		createEAttribute(enumerationPresentationEClass, 154);
		createEReference(enumerationPresentationEClass, 155);
		createEAttribute(enumerationPresentationEClass, 156);
		createEAttribute(enumerationPresentationEClass, 157);
		createEAttribute(enumerationPresentationEClass, 158);
		createEOperation(enumerationPresentationEClass, 99);

		executableNodePresentationEClass = createEClass(38);
		createEAttribute(executableNodePresentationEClass, 93);
		createEAttribute(executableNodePresentationEClass, 94);
		createEAttribute(executableNodePresentationEClass, 95);
		createEReference(executableNodePresentationEClass, 96);

		executionSpecificationPresentationEClass = createEClass(39);
		createEOperation(executionSpecificationPresentationEClass, 84);

		exitPointPresentationEClass = createEClass(40);
		createEReference(exitPointPresentationEClass, 95);
		createEOperation(exitPointPresentationEClass, 72);
		createEOperation(exitPointPresentationEClass, 73);

		extendPresentationEClass = createEClass(41);
		createEReference(extendPresentationEClass, 84);
		createEReference(extendPresentationEClass, 85);

		filledTransparentRectPresentationEClass = createEClass(42);
		createEAttribute(filledTransparentRectPresentationEClass, 67);
		createEAttribute(filledTransparentRectPresentationEClass, 68);
		createEAttribute(filledTransparentRectPresentationEClass, 69);

		finalStatePresentationEClass = createEClass(43);
		createEReference(finalStatePresentationEClass, 109);

		flowFinalNodePresentationEClass = createEClass(44);
		createEAttribute(flowFinalNodePresentationEClass, 94);
		createEAttribute(flowFinalNodePresentationEClass, 95);

		forkNodePresentationEClass = createEClass(45);

		forkPresentationEClass = createEClass(46);
		createEReference(forkPresentationEClass, 96);

		framePresentationEClass = createEClass(47);
		createEAttribute(framePresentationEClass, 92);
		createEAttribute(framePresentationEClass, 93);
		createEAttribute(framePresentationEClass, 94);
		createEAttribute(framePresentationEClass, 95);
		createEAttribute(framePresentationEClass, 96);

		gatePresentationEClass = createEClass(48);
		createEReference(gatePresentationEClass, 101);

		generalizationGroupPresentationEClass = createEClass(49);
		createEAttribute(generalizationGroupPresentationEClass, 56);
		createEAttribute(generalizationGroupPresentationEClass, 57);
		createEReference(generalizationGroupPresentationEClass, 58);
		createEReference(generalizationGroupPresentationEClass, 59);
		createEAttribute(generalizationGroupPresentationEClass, 60);
		createEAttribute(generalizationGroupPresentationEClass, 61);
		createEAttribute(generalizationGroupPresentationEClass, 62);
		createEOperation(generalizationGroupPresentationEClass, 58);

		generalizationPresentationEClass = createEClass(50);
		createEReference(generalizationPresentationEClass, 84);
		createEReference(generalizationPresentationEClass, 85);
		createEAttribute(generalizationPresentationEClass, 86);
		createEReference(generalizationPresentationEClass, 87);
		createEOperation(generalizationPresentationEClass, 72);

		groupPresentationEClass = createEClass(51);

		headerCellPresentationEClass = createEClass(52);
		createEReference(headerCellPresentationEClass, 69);
		createEAttribute(headerCellPresentationEClass, 70);
		createEAttribute(headerCellPresentationEClass, 71);
		createEAttribute(headerCellPresentationEClass, 72);

		imagePresentationEClass = createEClass(53);
		createEAttribute(imagePresentationEClass, 91);

		includePresentationEClass = createEClass(54);
		createEReference(includePresentationEClass, 84);
		createEReference(includePresentationEClass, 85);

		initialNodePresentationEClass = createEClass(55);

		initialStatePresentationEClass = createEClass(56);
		createEReference(initialStatePresentationEClass, 95);

		inputPinPresentationEClass = createEClass(57);

		instancePresentationEClass = createEClass(58);
		createEAttribute(instancePresentationEClass, 91);
		createEAttribute(instancePresentationEClass, 92);

		instanceSpecificationLinkPresentationEClass = createEClass(59);
		createEReference(instanceSpecificationLinkPresentationEClass, 84);
		createEReference(instanceSpecificationLinkPresentationEClass, 85);
		createEReference(instanceSpecificationLinkPresentationEClass, 86);
		createEAttribute(instanceSpecificationLinkPresentationEClass, 87);
		createEAttribute(instanceSpecificationLinkPresentationEClass, 88);
		createEAttribute(instanceSpecificationLinkPresentationEClass, 89);
		createEAttribute(instanceSpecificationLinkPresentationEClass, 90);

		instanceSpecificationPresentationEClass = createEClass(60);
		createEAttribute(instanceSpecificationPresentationEClass, 93);
		createEAttribute(instanceSpecificationPresentationEClass, 94);
		createEAttribute(instanceSpecificationPresentationEClass, 95);
		createEAttribute(instanceSpecificationPresentationEClass, 96);
		createEAttribute(instanceSpecificationPresentationEClass, 97);
		createEAttribute(instanceSpecificationPresentationEClass, 98);
		createEAttribute(instanceSpecificationPresentationEClass, 99);
		createEAttribute(instanceSpecificationPresentationEClass, 100);
		createEAttribute(instanceSpecificationPresentationEClass, 101);
		createEReference(instanceSpecificationPresentationEClass, 102);
		createEAttribute(instanceSpecificationPresentationEClass, 103);
		createEAttribute(instanceSpecificationPresentationEClass, 104);
		createEAttribute(instanceSpecificationPresentationEClass, 105);
		createEAttribute(instanceSpecificationPresentationEClass, 106);
		createEOperation(instanceSpecificationPresentationEClass, 70);
		createEOperation(instanceSpecificationPresentationEClass, 71);
		createEOperation(instanceSpecificationPresentationEClass, 72);
		createEOperation(instanceSpecificationPresentationEClass, 73);
		createEOperation(instanceSpecificationPresentationEClass, 74);
		createEOperation(instanceSpecificationPresentationEClass, 75);

		interactionFragmentPresentationEClass = createEClass(61);
		createEReference(interactionFragmentPresentationEClass, 67);
		createEOperation(interactionFragmentPresentationEClass, 63);

		interactionUsePresentationEClass = createEClass(62);
		createEReference(interactionUsePresentationEClass, 93);
		createEAttribute(interactionUsePresentationEClass, 94);
		createEAttribute(interactionUsePresentationEClass, 95);
		createEAttribute(interactionUsePresentationEClass, 96);
		createEAttribute(interactionUsePresentationEClass, 97);
		createEReference(interactionUsePresentationEClass, 98);
		createEReference(interactionUsePresentationEClass, 99);
		createEReference(interactionUsePresentationEClass, 100);
		createEReference(interactionUsePresentationEClass, 101);
		createEReference(interactionUsePresentationEClass, 102);
		createEReference(interactionUsePresentationEClass, 103);
		createEOperation(interactionUsePresentationEClass, 72);
		createEOperation(interactionUsePresentationEClass, 73);

		joinNodePresentationEClass = createEClass(63);

		joinPresentationEClass = createEClass(64);
		createEReference(joinPresentationEClass, 96);

		jomtPresentationEClass = createEClass(65);
		// Starts at 30, so this class inherits 30 features. Its local features run from 30 to 53
		// (24 IDs) and its operations from 49 to 57.
		createEAttribute(jomtPresentationEClass, 30);
		createEReference(jomtPresentationEClass, 31);
		createEReference(jomtPresentationEClass, 32);
		createEAttribute(jomtPresentationEClass, 33);
		createEAttribute(jomtPresentationEClass, 34);
		createEAttribute(jomtPresentationEClass, 35);
		createEAttribute(jomtPresentationEClass, 36);
		createEAttribute(jomtPresentationEClass, 37);
		createEAttribute(jomtPresentationEClass, 38);
		createEReference(jomtPresentationEClass, 39);
		createEAttribute(jomtPresentationEClass, 40);
		createEAttribute(jomtPresentationEClass, 41);
		createEAttribute(jomtPresentationEClass, 42);
		createEReference(jomtPresentationEClass, 43);
		createEAttribute(jomtPresentationEClass, 44);
		createEAttribute(jomtPresentationEClass, 45);
		createEReference(jomtPresentationEClass, 46);
		createEReference(jomtPresentationEClass, 47);
		createEReference(jomtPresentationEClass, 48);
		createEReference(jomtPresentationEClass, 49);
		createEAttribute(jomtPresentationEClass, 50);
		createEAttribute(jomtPresentationEClass, 51);
		createEAttribute(jomtPresentationEClass, 52);
		createEReference(jomtPresentationEClass, 53);
		createEOperation(jomtPresentationEClass, 49);
		createEOperation(jomtPresentationEClass, 50);
		createEOperation(jomtPresentationEClass, 51);
		createEOperation(jomtPresentationEClass, 52);
		createEOperation(jomtPresentationEClass, 53);
		createEOperation(jomtPresentationEClass, 54);
		createEOperation(jomtPresentationEClass, 55);
		createEOperation(jomtPresentationEClass, 56);
		createEOperation(jomtPresentationEClass, 57);

		junctionPointPresentationEClass = createEClass(66);
		createEReference(junctionPointPresentationEClass, 95);

		labelPresentationEClass = createEClass(67);
		// Attributes only, 67 to 90 (24 IDs), followed by operations 63 to 69.
		createEAttribute(labelPresentationEClass, 67);
		createEAttribute(labelPresentationEClass, 68);
		createEAttribute(labelPresentationEClass, 69);
		createEAttribute(labelPresentationEClass, 70);
		createEAttribute(labelPresentationEClass, 71);
		createEAttribute(labelPresentationEClass, 72);
		createEAttribute(labelPresentationEClass, 73);
		createEAttribute(labelPresentationEClass, 74);
		createEAttribute(labelPresentationEClass, 75);
		createEAttribute(labelPresentationEClass, 76);
		createEAttribute(labelPresentationEClass, 77);
		createEAttribute(labelPresentationEClass, 78);
		createEAttribute(labelPresentationEClass, 79);
		createEAttribute(labelPresentationEClass, 80);
		createEAttribute(labelPresentationEClass, 81);
		createEAttribute(labelPresentationEClass, 82);
		createEAttribute(labelPresentationEClass, 83);
		createEAttribute(labelPresentationEClass, 84);
		createEAttribute(labelPresentationEClass, 85);
		createEAttribute(labelPresentationEClass, 86);
		createEAttribute(labelPresentationEClass, 87);
		createEAttribute(labelPresentationEClass, 88);
		createEAttribute(labelPresentationEClass, 89);
		createEAttribute(labelPresentationEClass, 90);
		createEOperation(labelPresentationEClass, 63);
		createEOperation(labelPresentationEClass, 64);
		createEOperation(labelPresentationEClass, 65);
		createEOperation(labelPresentationEClass, 66);
		createEOperation(labelPresentationEClass, 67);
		createEOperation(labelPresentationEClass, 68);
		createEOperation(labelPresentationEClass, 69);

		lifelinePresentationEClass = createEClass(68);
		// The features run from 101 to 118 (18 IDs) and the operations from 72 to 92 (21).
		createEReference(lifelinePresentationEClass, 101);
		createEAttribute(lifelinePresentationEClass, 102);
		createEAttribute(lifelinePresentationEClass, 103);
		createEReference(lifelinePresentationEClass, 104);
		createEReference(lifelinePresentationEClass, 105);
		createEReference(lifelinePresentationEClass, 106);
		createEReference(lifelinePresentationEClass, 107);
		createEReference(lifelinePresentationEClass, 108);
		createEReference(lifelinePresentationEClass, 109);
		createEReference(lifelinePresentationEClass, 110);
		createEReference(lifelinePresentationEClass, 111);
		createEAttribute(lifelinePresentationEClass, 112);
		createEAttribute(lifelinePresentationEClass, 113);
		createEAttribute(lifelinePresentationEClass, 114);
		createEAttribute(lifelinePresentationEClass, 115);
		createEAttribute(lifelinePresentationEClass, 116);
		createEAttribute(lifelinePresentationEClass, 117);
		createEAttribute(lifelinePresentationEClass, 118);
		createEOperation(lifelinePresentationEClass, 72);
		createEOperation(lifelinePresentationEClass, 73);
		createEOperation(lifelinePresentationEClass, 74);
		createEOperation(lifelinePresentationEClass, 75);
		createEOperation(lifelinePresentationEClass, 76);
		createEOperation(lifelinePresentationEClass, 77);
		createEOperation(lifelinePresentationEClass, 78);
		createEOperation(lifelinePresentationEClass, 79);
		createEOperation(lifelinePresentationEClass, 80);
		createEOperation(lifelinePresentationEClass, 81);
		createEOperation(lifelinePresentationEClass, 82);
		createEOperation(lifelinePresentationEClass, 83);
		createEOperation(lifelinePresentationEClass, 84);
		createEOperation(lifelinePresentationEClass, 85);
		createEOperation(lifelinePresentationEClass, 86);
		createEOperation(lifelinePresentationEClass, 87);
		createEOperation(lifelinePresentationEClass, 88);
		createEOperation(lifelinePresentationEClass, 89);
		createEOperation(lifelinePresentationEClass, 90);
		createEOperation(lifelinePresentationEClass, 91);
		createEOperation(lifelinePresentationEClass, 92);

		linePresentationEClass = createEClass(69);
		createEAttribute(linePresentationEClass, 55);
		createEAttribute(linePresentationEClass, 56);
		createEAttribute(linePresentationEClass, 57);
		createEAttribute(linePresentationEClass, 58);
		createEAttribute(linePresentationEClass, 59);
		createEAttribute(linePresentationEClass, 60);
		createEAttribute(linePresentationEClass, 61);
		createEOperation(linePresentationEClass, 58);

		mergeNodePresentationEClass = createEClass(70);

		modelPresentationEClass = createEClass(71);

		nodeInstancePresentationEClass = createEClass(72);
		createEAttribute(nodeInstancePresentationEClass, 94);
		createEAttribute(nodeInstancePresentationEClass, 95);
		createEAttribute(nodeInstancePresentationEClass, 96);
		createEAttribute(nodeInstancePresentationEClass, 97);
		createEAttribute(nodeInstancePresentationEClass, 98);
		createEAttribute(nodeInstancePresentationEClass, 99);
		createEOperation(nodeInstancePresentationEClass, 71);
		createEOperation(nodeInstancePresentationEClass, 72);

		nodePresentationEClass = createEClass(73);
		createEAttribute(nodePresentationEClass, 153);
		createEAttribute(nodePresentationEClass, 154);
		createEAttribute(nodePresentationEClass, 155);
		createEAttribute(nodePresentationEClass, 156);
		createEOperation(nodePresentationEClass, 99);
		createEOperation(nodePresentationEClass, 100);

		noteAnchorPresentationEClass = createEClass(74);
		createEReference(noteAnchorPresentationEClass, 84);
		createEReference(noteAnchorPresentationEClass, 85);
		createEOperation(noteAnchorPresentationEClass, 72);
		createEOperation(noteAnchorPresentationEClass, 73);

		notePresentationEClass = createEClass(75);
		createEAttribute(notePresentationEClass, 91);
		createEOperation(notePresentationEClass, 70);

		objectFlowPresentationEClass = createEClass(76);

		objectNodePresentationEClass = createEClass(77);
		createEAttribute(objectNodePresentationEClass, 92);
		createEAttribute(objectNodePresentationEClass, 93);
		createEAttribute(objectNodePresentationEClass, 94);
		createEAttribute(objectNodePresentationEClass, 95);
		createEAttribute(objectNodePresentationEClass, 96);
		createEAttribute(objectNodePresentationEClass, 97);
		createEAttribute(objectNodePresentationEClass, 98);
		createEAttribute(objectNodePresentationEClass, 99);
		createEAttribute(objectNodePresentationEClass, 100);
		createEAttribute(objectNodePresentationEClass, 101);
		createEReference(objectNodePresentationEClass, 102);
		createEReference(objectNodePresentationEClass, 103);
		createEReference(objectNodePresentationEClass, 104);
		createEOperation(objectNodePresentationEClass, 72);

		objectPresentationEClass = createEClass(78);
		createEReference(objectPresentationEClass, 91);
		createEAttribute(objectPresentationEClass, 92);
		createEAttribute(objectPresentationEClass, 93);
		createEAttribute(objectPresentationEClass, 94);
		createEAttribute(objectPresentationEClass, 95);
		createEAttribute(objectPresentationEClass, 96);
		createEAttribute(objectPresentationEClass, 97);
		createEAttribute(objectPresentationEClass, 98);
		createEAttribute(objectPresentationEClass, 99);
		createEAttribute(objectPresentationEClass, 100);
		createEOperation(objectPresentationEClass, 70);
		createEOperation(objectPresentationEClass, 71);

		operationConstraintChangeableEClass = createEClass(79);
		// Feature 0 again, so there are no inherited features. It is a single-attribute class at
		// the root of its numbering.
		createEAttribute(operationConstraintChangeableEClass, 0);

		operationStereotypeChangeableEClass = createEClass(80);
		createEAttribute(operationStereotypeChangeableEClass, 0);

		outputPinPresentationEClass = createEClass(81);

		packagePresentationEClass = createEClass(82);
		createEAttribute(packagePresentationEClass, 93);
		createEAttribute(packagePresentationEClass, 94);
		createEAttribute(packagePresentationEClass, 95);
		createEAttribute(packagePresentationEClass, 96);
		createEAttribute(packagePresentationEClass, 97);
		createEAttribute(packagePresentationEClass, 98);
		createEAttribute(packagePresentationEClass, 99);
		createEAttribute(packagePresentationEClass, 100);
		createEOperation(packagePresentationEClass, 71);

		parameterVisibilityChangeableEClass = createEClass(83);
		createEAttribute(parameterVisibilityChangeableEClass, 0);
		// Three attributes, 0, 1 and 2, all local, with nothing inherited.
		createEAttribute(parameterVisibilityChangeableEClass, 1);
		createEAttribute(parameterVisibilityChangeableEClass, 2);

		partPresentationEClass = createEClass(84);
		createEReference(partPresentationEClass, 92);
		createEAttribute(partPresentationEClass, 93);
		createEAttribute(partPresentationEClass, 94);
		createEAttribute(partPresentationEClass, 95);
		createEAttribute(partPresentationEClass, 96);
		createEAttribute(partPresentationEClass, 97);
		createEAttribute(partPresentationEClass, 98);
		createEAttribute(partPresentationEClass, 99);
		createEOperation(partPresentationEClass, 71);
		createEOperation(partPresentationEClass, 72);
		createEOperation(partPresentationEClass, 73);
		createEOperation(partPresentationEClass, 74);
		createEOperation(partPresentationEClass, 75);
		createEOperation(partPresentationEClass, 76);
		createEOperation(partPresentationEClass, 77);
		createEOperation(partPresentationEClass, 78);

		// Classifier slot 85. The features run from 57 to 67 (11 IDs) and the operations from 58
		// to 66 (9).
		pathPresentationEClass = createEClass(85);
		createEAttribute(pathPresentationEClass, 57);
		createEReference(pathPresentationEClass, 58);
		createEAttribute(pathPresentationEClass, 59);
		createEAttribute(pathPresentationEClass, 60);
		createEAttribute(pathPresentationEClass, 61);
		createEAttribute(pathPresentationEClass, 62);
		createEAttribute(pathPresentationEClass, 63);
		createEAttribute(pathPresentationEClass, 64);
		createEReference(pathPresentationEClass, 65);
		createEAttribute(pathPresentationEClass, 66);
		createEReference(pathPresentationEClass, 67);
		createEOperation(pathPresentationEClass, 58);
		createEOperation(pathPresentationEClass, 59);
		createEOperation(pathPresentationEClass, 60);
		createEOperation(pathPresentationEClass, 61);
		createEOperation(pathPresentationEClass, 62);
		createEOperation(pathPresentationEClass, 63);
		createEOperation(pathPresentationEClass, 64);
		createEOperation(pathPresentationEClass, 65);
		createEOperation(pathPresentationEClass, 66);

		pathVisibilityChangeableEClass = createEClass(86);
		createEAttribute(pathVisibilityChangeableEClass, 0);

		pinPresentationEClass = createEClass(87);
		createEReference(pinPresentationEClass, 105);
		createEReference(pinPresentationEClass, 106);
		createEOperation(pinPresentationEClass, 73);
		createEOperation(pinPresentationEClass, 74);
		createEOperation(pinPresentationEClass, 75);

		polyLinePresentationEClass = createEClass(88);
		createEAttribute(polyLinePresentationEClass, 62);
		createEOperation(polyLinePresentationEClass, 59);

		portPresentationEClass = createEClass(89);
		createEReference(portPresentationEClass, 91);
		createEAttribute(portPresentationEClass, 92);
		createEAttribute(portPresentationEClass, 93);
		createEAttribute(portPresentationEClass, 94);
		createEReference(portPresentationEClass, 95);
		createEOperation(portPresentationEClass, 70);
		createEOperation(portPresentationEClass, 71);
		createEOperation(portPresentationEClass, 72);
		createEOperation(portPresentationEClass, 73);
		createEOperation(portPresentationEClass, 74);

		presentationEClass = createEClass(90);
		// Starts at 9, so 9 features are inherited. The local features run from 9 to 29 (21 IDs)
		// and the operations from 14 to 48 (35).
		createEAttribute(presentationEClass, 9);
		createEAttribute(presentationEClass, 10);
		createEReference(presentationEClass, 11);
		createEReference(presentationEClass, 12);
		createEAttribute(presentationEClass, 13);
		createEReference(presentationEClass, 14);
		createEReference(presentationEClass, 15);
		createEReference(presentationEClass, 16);
		createEReference(presentationEClass, 17);
		createEAttribute(presentationEClass, 18);
		createEAttribute(presentationEClass, 19);
		createEAttribute(presentationEClass, 20);
		createEAttribute(presentationEClass, 21);
		createEAttribute(presentationEClass, 22);
		createEAttribute(presentationEClass, 23);
		createEReference(presentationEClass, 24);
		createEAttribute(presentationEClass, 25);
		createEAttribute(presentationEClass, 26);
		createEAttribute(presentationEClass, 27);
		createEAttribute(presentationEClass, 28);
		createEAttribute(presentationEClass, 29);
		createEOperation(presentationEClass, 14);
		createEOperation(presentationEClass, 15);
		createEOperation(presentationEClass, 16);
		createEOperation(presentationEClass, 17);
		createEOperation(presentationEClass, 18);
		createEOperation(presentationEClass, 19);
		createEOperation(presentationEClass, 20);
		createEOperation(presentationEClass, 21);
		createEOperation(presentationEClass, 22);
		createEOperation(presentationEClass, 23);
		createEOperation(presentationEClass, 24);
		createEOperation(presentationEClass, 25);
		createEOperation(presentationEClass, 26);
		createEOperation(presentationEClass, 27);
		createEOperation(presentationEClass, 28);
		createEOperation(presentationEClass, 29);
		createEOperation(presentationEClass, 30);
		createEOperation(presentationEClass, 31);
		createEOperation(presentationEClass, 32);
		createEOperation(presentationEClass, 33);
		createEOperation(presentationEClass, 34);
		createEOperation(presentationEClass, 35);
		createEOperation(presentationEClass, 36);
		createEOperation(presentationEClass, 37);
		createEOperation(presentationEClass, 38);
		createEOperation(presentationEClass, 39);
		createEOperation(presentationEClass, 40);
		createEOperation(presentationEClass, 41);
		createEOperation(presentationEClass, 42);
		createEOperation(presentationEClass, 43);
		createEOperation(presentationEClass, 44);
		createEOperation(presentationEClass, 45);
		createEOperation(presentationEClass, 46);
		createEOperation(presentationEClass, 47);
		createEOperation(presentationEClass, 48);

		presentationContainerEClass = createEClass(91);
		createEReference(presentationContainerEClass, 67);
		createEOperation(presentationContainerEClass, 63);

		primitiveTypePresentationEClass = createEClass(92);

		pseudoStatePresentationEClass = createEClass(93);
		createEAttribute(pseudoStatePresentationEClass, 93);
		createEAttribute(pseudoStatePresentationEClass, 94);

		qualifierBoxPresentationEClass = createEClass(94);
		createEAttribute(qualifierBoxPresentationEClass, 91);
		createEOperation(qualifierBoxPresentationEClass, 70);
		createEOperation(qualifierBoxPresentationEClass, 71);

		realizationPresentationEClass = createEClass(95);

		rectPresentationEClass = createEClass(96);
		createEAttribute(rectPresentationEClass, 55);
		createEAttribute(rectPresentationEClass, 56);
		createEAttribute(rectPresentationEClass, 57);
		createEAttribute(rectPresentationEClass, 58);
		createEAttribute(rectPresentationEClass, 59);
		createEAttribute(rectPresentationEClass, 60);
		createEAttribute(rectPresentationEClass, 61);
		createEAttribute(rectPresentationEClass, 62);
		createEAttribute(rectPresentationEClass, 63);
		createEAttribute(rectPresentationEClass, 64);
		createEAttribute(rectPresentationEClass, 65);
		createEAttribute(rectPresentationEClass, 66);
		createEOperation(rectPresentationEClass, 58);
		createEOperation(rectPresentationEClass, 59);
		createEOperation(rectPresentationEClass, 60);
		createEOperation(rectPresentationEClass, 61);
		createEOperation(rectPresentationEClass, 62);

		returnTypeVisibilityChangeableEClass = createEClass(97);
		createEAttribute(returnTypeVisibilityChangeableEClass, 0);

		returnValueVariableVisibilityChangeableEClass = createEClass(98);
		createEAttribute(returnValueVariableVisibilityChangeableEClass, 0);

		returnValueVisibilityChangeableEClass = createEClass(99);
		createEAttribute(returnValueVisibilityChangeableEClass, 0);

		sendSignalActionPresentationEClass = createEClass(100);
		createEAttribute(sendSignalActionPresentationEClass, 97);

		sequenceDestructionPresentationEClass = createEClass(101);
		// The features run from 68 to 72 and the single operation is 64, after 64 inherited
		// operations.
		createEReference(sequenceDestructionPresentationEClass, 68);
		createEAttribute(sequenceDestructionPresentationEClass, 69);
		createEAttribute(sequenceDestructionPresentationEClass, 70);
		createEAttribute(sequenceDestructionPresentationEClass, 71);
		createEReference(sequenceDestructionPresentationEClass, 72);
		createEOperation(sequenceDestructionPresentationEClass, 64);

		sequenceMessageEndPresentationEClass = createEClass(102);
		// The features run from 67 to 100 (34 IDs) and the operations from 63 to 82 (20).
		createEAttribute(sequenceMessageEndPresentationEClass, 67);
		createEReference(sequenceMessageEndPresentationEClass, 68);
		createEReference(sequenceMessageEndPresentationEClass, 69);
		createEReference(sequenceMessageEndPresentationEClass, 70);
		createEReference(sequenceMessageEndPresentationEClass, 71);
		createEReference(sequenceMessageEndPresentationEClass, 72);
		createEReference(sequenceMessageEndPresentationEClass, 73);
		createEReference(sequenceMessageEndPresentationEClass, 74);
		createEReference(sequenceMessageEndPresentationEClass, 75);
		createEReference(sequenceMessageEndPresentationEClass, 76);
		createEAttribute(sequenceMessageEndPresentationEClass, 77);
		createEAttribute(sequenceMessageEndPresentationEClass, 78);
		createEReference(sequenceMessageEndPresentationEClass, 79);
		createEAttribute(sequenceMessageEndPresentationEClass, 80);
		createEAttribute(sequenceMessageEndPresentationEClass, 81);
		createEReference(sequenceMessageEndPresentationEClass, 82);
		createEAttribute(sequenceMessageEndPresentationEClass, 83);
		createEAttribute(sequenceMessageEndPresentationEClass, 84);
		createEReference(sequenceMessageEndPresentationEClass, 85);
		createEReference(sequenceMessageEndPresentationEClass, 86);
		createEAttribute(sequenceMessageEndPresentationEClass, 87);
		createEReference(sequenceMessageEndPresentationEClass, 88);
		createEReference(sequenceMessageEndPresentationEClass, 89);
		createEAttribute(sequenceMessageEndPresentationEClass, 90);
		createEAttribute(sequenceMessageEndPresentationEClass, 91);
		createEAttribute(sequenceMessageEndPresentationEClass, 92);
		createEAttribute(sequenceMessageEndPresentationEClass, 93);
		createEAttribute(sequenceMessageEndPresentationEClass, 94);
		createEAttribute(sequenceMessageEndPresentationEClass, 95);
		createEReference(sequenceMessageEndPresentationEClass, 96);
		createEReference(sequenceMessageEndPresentationEClass, 97);
		createEAttribute(sequenceMessageEndPresentationEClass, 98);
		createEReference(sequenceMessageEndPresentationEClass, 99);
		createEReference(sequenceMessageEndPresentationEClass, 100);
		createEOperation(sequenceMessageEndPresentationEClass, 63);
		createEOperation(sequenceMessageEndPresentationEClass, 64);
		createEOperation(sequenceMessageEndPresentationEClass, 65);
		createEOperation(sequenceMessageEndPresentationEClass, 66);
		createEOperation(sequenceMessageEndPresentationEClass, 67);
		createEOperation(sequenceMessageEndPresentationEClass, 68);
		createEOperation(sequenceMessageEndPresentationEClass, 69);
		createEOperation(sequenceMessageEndPresentationEClass, 70);
		createEOperation(sequenceMessageEndPresentationEClass, 71);
		createEOperation(sequenceMessageEndPresentationEClass, 72);
		createEOperation(sequenceMessageEndPresentationEClass, 73);
		createEOperation(sequenceMessageEndPresentationEClass, 74);
		createEOperation(sequenceMessageEndPresentationEClass, 75);
		createEOperation(sequenceMessageEndPresentationEClass, 76);
		createEOperation(sequenceMessageEndPresentationEClass, 77);
		createEOperation(sequenceMessageEndPresentationEClass, 78);
		createEOperation(sequenceMessageEndPresentationEClass, 79);
		createEOperation(sequenceMessageEndPresentationEClass, 80);
		createEOperation(sequenceMessageEndPresentationEClass, 81);
		createEOperation(sequenceMessageEndPresentationEClass, 82);

		sequenceMessagePresentationEClass = createEClass(103);
		// The features run from 89 to 104 (16 IDs), then operations 72 to 78.
		createEAttribute(sequenceMessagePresentationEClass, 89);
		createEReference(sequenceMessagePresentationEClass, 90);
		createEAttribute(sequenceMessagePresentationEClass, 91);
		createEAttribute(sequenceMessagePresentationEClass, 92);
		createEAttribute(sequenceMessagePresentationEClass, 93);
		createEAttribute(sequenceMessagePresentationEClass, 94);
		createEAttribute(sequenceMessagePresentationEClass, 95);
		createEAttribute(sequenceMessagePresentationEClass, 96);
		createEAttribute(sequenceMessagePresentationEClass, 97);
		createEAttribute(sequenceMessagePresentationEClass, 98);
		createEReference(sequenceMessagePresentationEClass, 99);
		createEReference(sequenceMessagePresentationEClass, 100);
		createEReference(sequenceMessagePresentationEClass, 101);
		createEAttribute(sequenceMessagePresentationEClass, 102);
		createEAttribute(sequenceMessagePresentationEClass, 103);
		createEReference(sequenceMessagePresentationEClass, 104);
		createEOperation(sequenceMessagePresentationEClass, 72);
		createEOperation(sequenceMessagePresentationEClass, 73);
		createEOperation(sequenceMessagePresentationEClass, 74);
		createEOperation(sequenceMessagePresentationEClass, 75);
		createEOperation(sequenceMessagePresentationEClass, 76);
		createEOperation(sequenceMessagePresentationEClass, 77);
		createEOperation(sequenceMessagePresentationEClass, 78);

		shallowHistoryPresentationEClass = createEClass(104);
		createEReference(shallowHistoryPresentationEClass, 95);

		// Classifier slot 105 takes the field name stateInvariantPresentationEClass. Attribute 92 and reference 93
		// follow 92 inherited features.
		stateInvariantPresentationEClass = createEClass(105);
		createEAttribute(stateInvariantPresentationEClass, 92);
		createEReference(stateInvariantPresentationEClass, 93);
		createEOperation(stateInvariantPresentationEClass, 71);

		statePresentationEClass = createEClass(106);
		// The features run from 94 to 108 (15 IDs) and the operations from 73 to 84 (12).
		createEAttribute(statePresentationEClass, 94);
		createEAttribute(statePresentationEClass, 95);
		createEAttribute(statePresentationEClass, 96);
		createEAttribute(statePresentationEClass, 97);
		createEAttribute(statePresentationEClass, 98);
		createEAttribute(statePresentationEClass, 99);
		createEAttribute(statePresentationEClass, 100);
		createEAttribute(statePresentationEClass, 101);
		createEAttribute(statePresentationEClass, 102);
		createEAttribute(statePresentationEClass, 103);
		createEAttribute(statePresentationEClass, 104);
		createEReference(statePresentationEClass, 105);
		createEAttribute(statePresentationEClass, 106);
		createEAttribute(statePresentationEClass, 107);
		createEAttribute(statePresentationEClass, 108);
		createEOperation(statePresentationEClass, 73);
		createEOperation(statePresentationEClass, 74);
		createEOperation(statePresentationEClass, 75);
		createEOperation(statePresentationEClass, 76);
		createEOperation(statePresentationEClass, 77);
		createEOperation(statePresentationEClass, 78);
		createEOperation(statePresentationEClass, 79);
		createEOperation(statePresentationEClass, 80);
		createEOperation(statePresentationEClass, 81);
		createEOperation(statePresentationEClass, 82);
		createEOperation(statePresentationEClass, 83);
		createEOperation(statePresentationEClass, 84);

		stateVertexPresentationEClass = createEClass(107);
		createEReference(stateVertexPresentationEClass, 91);
		createEAttribute(stateVertexPresentationEClass, 92);
		createEOperation(stateVertexPresentationEClass, 70);
		createEOperation(stateVertexPresentationEClass, 71);

		styleMapEClass = createEClass(108);
		// Reference ID 1 with no local feature 0 means exactly one feature is inherited.
		createEReference(styleMapEClass, 1);

		submachineStatePresentationEClass = createEClass(109);
		createEAttribute(submachineStatePresentationEClass, 109);
		createEAttribute(submachineStatePresentationEClass, 110);

		swimlaneIndependableEClass = createEClass(110);
		createEAttribute(swimlaneIndependableEClass, 0);

		tableRowPresentationEClass = createEClass(111);
		createEAttribute(tableRowPresentationEClass, 55);
		createEAttribute(tableRowPresentationEClass, 56);

		templateBindingPresentationEClass = createEClass(112);
		createEReference(templateBindingPresentationEClass, 84);
		createEOperation(templateBindingPresentationEClass, 72);

		textPresentationEClass = createEClass(113);
		createEAttribute(textPresentationEClass, 91);

		timeConstraintPresentationEClass = createEClass(114);
		createEReference(timeConstraintPresentationEClass, 55);
		createEReference(timeConstraintPresentationEClass, 56);
		createEAttribute(timeConstraintPresentationEClass, 57);
		createEOperation(timeConstraintPresentationEClass, 58);

		totalHeaderCellPresentationEClass = createEClass(115);

		transitionPresentationEClass = createEClass(116);
		createEAttribute(transitionPresentationEClass, 84);
		createEAttribute(transitionPresentationEClass, 85);
		createEReference(transitionPresentationEClass, 86);
		createEOperation(transitionPresentationEClass, 72);

		usagePresentationEClass = createEClass(117);

		useCasePresentationEClass = createEClass(118);
		// Attributes run from 153 to 163 (11 IDs) and operations from 99 to 100.
		createEAttribute(useCasePresentationEClass, 153);
		createEAttribute(useCasePresentationEClass, 154);
		createEAttribute(useCasePresentationEClass, 155);
		createEAttribute(useCasePresentationEClass, 156);
		createEAttribute(useCasePresentationEClass, 157);
		createEAttribute(useCasePresentationEClass, 158);
		createEAttribute(useCasePresentationEClass, 159);
		createEAttribute(useCasePresentationEClass, 160);
		createEAttribute(useCasePresentationEClass, 161);
		createEAttribute(useCasePresentationEClass, 162);
		createEAttribute(useCasePresentationEClass, 163);
		createEOperation(useCasePresentationEClass, 99);
		createEOperation(useCasePresentationEClass, 100);

		valueCellPresentationEClass = createEClass(119);

		eStringToLabelPresentationMapEntryEClass = createEClass(120);
		// Attribute 0 and reference 1 are both local, with nothing inherited.
		createEAttribute(eStringToLabelPresentationMapEntryEClass, 0);
		createEReference(eStringToLabelPresentationMapEntryEClass, 1);

		eStringToEStringMapEntryEClass = createEClass(121);
		createEAttribute(eStringToEStringMapEntryEClass, 0);
		createEAttribute(eStringToEStringMapEntryEClass, 1);

		umlDiagramEClass = createEClass(122);
		// Starts at 13, so 13 features are inherited. The features run from 13 to 18 and the
		// operations from 14 to 18.
		createEReference(umlDiagramEClass, 13);
		createEAttribute(umlDiagramEClass, 14);
		createEAttribute(umlDiagramEClass, 15);
		createEAttribute(umlDiagramEClass, 16);
		createEReference(umlDiagramEClass, 17);
		createEAttribute(umlDiagramEClass, 18);
		createEOperation(umlDiagramEClass, 14);
		createEOperation(umlDiagramEClass, 15);
		createEOperation(umlDiagramEClass, 16);
		createEOperation(umlDiagramEClass, 17);
		createEOperation(umlDiagramEClass, 18);

		umlDiagramWithAssociationsEClass = createEClass(123);

		// Slot 124 has no local members. It is still created here so that slot 125 follows.
		umlStructureDiagramEClass = createEClass(124);

		umlInteractionDiagramEClass = createEClass(125);
		// Features 19 to 24 follow 19 inherited features. The operation is 19, after 19 inherited
		// operations.
		createEReference(umlInteractionDiagramEClass, 19);
		createEAttribute(umlInteractionDiagramEClass, 20);
		createEAttribute(umlInteractionDiagramEClass, 21);
		createEAttribute(umlInteractionDiagramEClass, 22);
		createEAttribute(umlInteractionDiagramEClass, 23);
		createEAttribute(umlInteractionDiagramEClass, 24);
		createEOperation(umlInteractionDiagramEClass, 19);

		umlUseCaseDiagramEClass = createEClass(126);

		// Slot 127 has no local members and keeps the classifier sequence unbroken.
		umlPackageDiagramEClass = createEClass(127);

		umlClassDiagramEClass = createEClass(128);

		umlObjectDiagramEClass = createEClass(129);

		umlStateChartDiagramEClass = createEClass(130);
		createEReference(umlStateChartDiagramEClass, 19);

		umlActivityDiagramEClass = createEClass(131);
		createEReference(umlActivityDiagramEClass, 19);
		createEAttribute(umlActivityDiagramEClass, 20);
		createEAttribute(umlActivityDiagramEClass, 21);
		createEAttribute(umlActivityDiagramEClass, 22);

		umlSequenceDiagramEClass = createEClass(132);
		// Attributes 25 to 27 follow 25 inherited features, and operation 20 follows 20 inherited
		// operations.
		createEAttribute(umlSequenceDiagramEClass, 25);
		createEAttribute(umlSequenceDiagramEClass, 26);
		createEAttribute(umlSequenceDiagramEClass, 27);
		createEOperation(umlSequenceDiagramEClass, 20);

		umlCommunicationDiagramEClass = createEClass(133);
		createEAttribute(umlCommunicationDiagramEClass, 25);
		createEAttribute(umlCommunicationDiagramEClass, 26);

		umlCompositeStructureDiagramEClass = createEClass(134);

		informationFlowPresentationEClass = createEClass(135);
		createEReference(informationFlowPresentationEClass, 84);
		createEReference(informationFlowPresentationEClass, 85);

		// Create data types
		collectionEDataType = createEDataType(136);
		// Data type IDs continue the classifier count without a gap, 136 to 146, which makes 11
		// data types. Each createEDataType appends to the same classifier list as the classes.
		listEDataType = createEDataType(137);
		fontEDataType = createEDataType(138);
		gRectEDataType = createEDataType(139);
		idfdProcessDeMarcoStyleEDataType = createEDataType(140);
		stringArrayEDataType = createEDataType(141);
		doubleArrayEDataType = createEDataType(142);
		presentationExceptionEDataType = createEDataType(143);
		colorEDataType = createEDataType(144);
		propertyFormatterEDataType = createEDataType(145);
		operationFormatterEDataType = createEDataType(146);
	}

	/**
	 * Whether initializePackageContents has already run.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// The flag is checked and set before any other work. A second call, or one that re-enters
		// while the contents are still being built, returns at once instead of appending every
		// supertype and operation parameter again.
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName("jmodel");
		setNsPrefix("jmodel");
		// Saved documents name this package by its namespace URI, and the resource created at the
		// end uses the same string. Changing it in one place only stops existing files from
		// resolving to this package.
		setNsURI("http://dalvavo.net/jomt/1.0.0/jmodel");

		// Obtain other dependent packages
		Geom2DPackage Geom2D = (Geom2DPackage) EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/geom2d");
		// These lookups go through the global registry by namespace URI, so each dependent package
		// must already be registered, or have a descriptor, when this runs. A lookup that finds
		// nothing yields null, and the first dereference of that variable below then throws a
		// NullPointerException.
		UMLPackage uML = (UMLPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/uml2/5.0.0/UML");
		DIPackage di = (DIPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.omg.org/spec/DD/20131001/DI");
		TypesPackage types = (TypesPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/uml2/5.0.0/Types");
		WidgetPackage widget = (WidgetPackage) EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/widget");
		ModelPackage model = (ModelPackage) EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/model");
		EcorePackage ecorePkg = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2002/Ecore");

		// Create type parameters
		addETypeParameter(collectionEDataType, "T");
		// Each of Collection and List gets exactly one parameter "T", so a generic type built on
		// them takes exactly one type argument.
		addETypeParameter(listEDataType, "T");

		// Add supertypes to classes
		acceptEventActionPresentationEClass.getESuperTypes().add(getExecutableNodePresentation());
		// Order matters inside each class's supertype list. EMF collects inherited structural
		// features in list order and numbers them in that order, so inserting or reordering a
		// supertype shifts the feature IDs of that class and every subclass.
		acceptTimeEventActionPresentationEClass.getESuperTypes().add(getExecutableNodePresentation());
		actionPresentationEClass.getESuperTypes().add(getExecutableNodePresentation());
		activityEdgePresentationEClass.getESuperTypes().add(getBinaryRelationPresentation());
		activityFinalNodePresentationEClass.getESuperTypes().add(getControlNodePresentation());
		activityNodePresentationEClass.getESuperTypes().add(getLabelPresentation());
		activityParameterNodePresentationEClass.getESuperTypes().add(getObjectNodePresentation());
		activityParameterNodePresentationEClass.getESuperTypes().add(getSwimlaneIndependable());
		activityPartitionPresentationEClass.getESuperTypes().add(getLabelPresentation());
		artifactPresentationEClass.getESuperTypes().add(getClassifierPresentation());
		associationClassAnchorPresentationEClass.getESuperTypes().add(getBinaryRelationPresentation());
		associationClassPresentationEClass.getESuperTypes().add(getClassifierPresentation());
		associationPathPresentationEClass.getESuperTypes().add(getAssociationPresentation());
		associationPresentationEClass.getESuperTypes().add(getBinaryRelationPresentation());
		associationPresentationEClass.getESuperTypes().add(getBinaryRelationNameDirectionPresentation());
		binaryRelationPresentationEClass.getESuperTypes().add(getPathPresentation());
		callBehaviorActionPresentationEClass.getESuperTypes().add(getExecutableNodePresentation());
		cellPresentationEClass.getESuperTypes().add(getJomtPresentation());
		// JomtPresentation comes before the DI Shape type, so the jmodel features take the lower
		// feature IDs in CellPresentation.
		cellPresentationEClass.getESuperTypes().add(di.getShape());
		choicePresentationEClass.getESuperTypes().add(getPseudoStatePresentation());
		// ClassifierPresentation has nine supertypes. Only LabelPresentation is declared as a
		// concrete class; the *Changeable types and PresentationContainer are declared further
		// down with isAbstract and isInterface set, so they contribute features but no
		// implementation.
		classifierPresentationEClass.getESuperTypes().add(getLabelPresentation());
		classifierPresentationEClass.getESuperTypes().add(getParameterVisibilityChangeable());
		classifierPresentationEClass.getESuperTypes().add(getPathVisibilityChangeable());
		classifierPresentationEClass.getESuperTypes().add(getReturnTypeVisibilityChangeable());
		classifierPresentationEClass.getESuperTypes().add(getAttributeStereotypeChangeable());
		classifierPresentationEClass.getESuperTypes().add(getOperationStereotypeChangeable());
		classifierPresentationEClass.getESuperTypes().add(getAttributeConstraintChangeable());
		classifierPresentationEClass.getESuperTypes().add(getOperationConstraintChangeable());
		classifierPresentationEClass.getESuperTypes().add(getPresentationContainer());
		combinedFragmentPresentationEClass.getESuperTypes().add(getLabelPresentation());
		combinedFragmentPresentationEClass.getESuperTypes().add(getInteractionFragmentPresentation());
		communicationMessagePresentationEClass.getESuperTypes().add(getLabelPresentation());
		communicationMessagePresentationEClass.getESuperTypes().add(getParameterVisibilityChangeable());
		communicationMessagePresentationEClass.getESuperTypes().add(getReturnValueVisibilityChangeable());
		communicationMessagePresentationEClass.getESuperTypes().add(getReturnValueVariableVisibilityChangeable());
		componentInstancePresentationEClass.getESuperTypes().add(getInstancePresentation());
		componentInstancePresentationEClass.getESuperTypes().add(getPresentationContainer());
		componentPresentationEClass.getESuperTypes().add(getClassifierPresentation());
		componentPresentationEClass.getESuperTypes().add(getPresentationContainer());
		compositeJomtPresentationEClass.getESuperTypes().add(getJomtPresentation());
		compositeJomtPresentationEClass.getESuperTypes().add(di.getShape());
		connectorPresentationEClass.getESuperTypes().add(getAssociationPresentation());
		containmentGroupPresentationEClass.getESuperTypes().add(getCompositeJomtPresentation());
		containmentPresentationEClass.getESuperTypes().add(getBinaryRelationPresentation());
		controlFlowPresentationEClass.getESuperTypes().add(getActivityEdgePresentation());
		controlNodePresentationEClass.getESuperTypes().add(getActivityNodePresentation());
		dataTypePresentationEClass.getESuperTypes().add(getClassifierPresentation());
		decisionNodePresentationEClass.getESuperTypes().add(getControlNodePresentation());
		deepHistoryPresentationEClass.getESuperTypes().add(getPseudoStatePresentation());
		dependencyPresentationEClass.getESuperTypes().add(getBinaryRelationPresentation());
		durationConstraintPresentationEClass.getESuperTypes().add(getBinaryRelationPresentation());
		entryPointPresentationEClass.getESuperTypes().add(getPseudoStatePresentation());
		enumerationPresentationEClass.getESuperTypes().add(getDataTypePresentation());
		executableNodePresentationEClass.getESuperTypes().add(getActivityNodePresentation());
		executableNodePresentationEClass.getESuperTypes().add(getPresentationContainer());
		executionSpecificationPresentationEClass.getESuperTypes().add(getSequenceMessageEndPresentation());
		executionSpecificationPresentationEClass.getESuperTypes().add(getInteractionFragmentPresentation());
		exitPointPresentationEClass.getESuperTypes().add(getPseudoStatePresentation());
		extendPresentationEClass.getESuperTypes().add(getBinaryRelationPresentation());
		filledTransparentRectPresentationEClass.getESuperTypes().add(getRectPresentation());
		finalStatePresentationEClass.getESuperTypes().add(getStatePresentation());
		flowFinalNodePresentationEClass.getESuperTypes().add(getControlNodePresentation());
		forkNodePresentationEClass.getESuperTypes().add(getControlNodePresentation());
		forkNodePresentationEClass.getESuperTypes().add(getSwimlaneIndependable());
		forkPresentationEClass.getESuperTypes().add(getPseudoStatePresentation());
		forkPresentationEClass.getESuperTypes().add(getSwimlaneIndependable());
		framePresentationEClass.getESuperTypes().add(getLabelPresentation());
		framePresentationEClass.getESuperTypes().add(getPresentationContainer());
		gatePresentationEClass.getESuperTypes().add(getSequenceMessageEndPresentation());
		generalizationGroupPresentationEClass.getESuperTypes().add(getCompositeJomtPresentation());
		generalizationPresentationEClass.getESuperTypes().add(getBinaryRelationPresentation());
		groupPresentationEClass.getESuperTypes().add(getCompositeJomtPresentation());
		headerCellPresentationEClass.getESuperTypes().add(getCellPresentation());
		headerCellPresentationEClass.getESuperTypes().add(getPresentationContainer());
		imagePresentationEClass.getESuperTypes().add(getLabelPresentation());
		includePresentationEClass.getESuperTypes().add(getBinaryRelationPresentation());
		initialNodePresentationEClass.getESuperTypes().add(getControlNodePresentation());
		initialStatePresentationEClass.getESuperTypes().add(getPseudoStatePresentation());
		inputPinPresentationEClass.getESuperTypes().add(getPinPresentation());
		instancePresentationEClass.getESuperTypes().add(getLabelPresentation());
		instanceSpecificationLinkPresentationEClass.getESuperTypes().add(getBinaryRelationPresentation());
		instanceSpecificationPresentationEClass.getESuperTypes().add(getInstancePresentation());
		interactionFragmentPresentationEClass.getESuperTypes().add(getRectPresentation());
		interactionUsePresentationEClass.getESuperTypes().add(getLabelPresentation());
		interactionUsePresentationEClass.getESuperTypes().add(getInteractionFragmentPresentation());
		interactionUsePresentationEClass.getESuperTypes().add(getPresentationContainer());
		joinNodePresentationEClass.getESuperTypes().add(getControlNodePresentation());
		joinNodePresentationEClass.getESuperTypes().add(getSwimlaneIndependable());
		joinPresentationEClass.getESuperTypes().add(getPseudoStatePresentation());
		joinPresentationEClass.getESuperTypes().add(getSwimlaneIndependable());
		jomtPresentationEClass.getESuperTypes().add(getPresentation());
		junctionPointPresentationEClass.getESuperTypes().add(getPseudoStatePresentation());
		labelPresentationEClass.getESuperTypes().add(getRectPresentation());
		lifelinePresentationEClass.getESuperTypes().add(getObjectPresentation());
		linePresentationEClass.getESuperTypes().add(getJomtPresentation());
		linePresentationEClass.getESuperTypes().add(di.getShape());
		mergeNodePresentationEClass.getESuperTypes().add(getControlNodePresentation());
		modelPresentationEClass.getESuperTypes().add(getPackagePresentation());
		nodeInstancePresentationEClass.getESuperTypes().add(getInstancePresentation());
		nodeInstancePresentationEClass.getESuperTypes().add(getPresentationContainer());
		nodePresentationEClass.getESuperTypes().add(getClassifierPresentation());
		nodePresentationEClass.getESuperTypes().add(getPresentationContainer());
		noteAnchorPresentationEClass.getESuperTypes().add(getBinaryRelationPresentation());
		notePresentationEClass.getESuperTypes().add(getLabelPresentation());
		objectFlowPresentationEClass.getESuperTypes().add(getActivityEdgePresentation());
		objectNodePresentationEClass.getESuperTypes().add(getActivityNodePresentation());
		objectPresentationEClass.getESuperTypes().add(getLabelPresentation());
		outputPinPresentationEClass.getESuperTypes().add(getPinPresentation());
		packagePresentationEClass.getESuperTypes().add(getLabelPresentation());
		packagePresentationEClass.getESuperTypes().add(getPathVisibilityChangeable());
		packagePresentationEClass.getESuperTypes().add(getPresentationContainer());
		partPresentationEClass.getESuperTypes().add(getLabelPresentation());
		partPresentationEClass.getESuperTypes().add(getPresentationContainer());
		pathPresentationEClass.getESuperTypes().add(getJomtPresentation());
		// Paths join the DI hierarchy as Edge, while rectangle-like classes such as
		// RectPresentation, LinePresentation and CellPresentation join it as Shape.
		pathPresentationEClass.getESuperTypes().add(di.getEdge());
		pinPresentationEClass.getESuperTypes().add(getObjectNodePresentation());
		polyLinePresentationEClass.getESuperTypes().add(getLinePresentation());
		portPresentationEClass.getESuperTypes().add(getLabelPresentation());
		// Every presentation inherits from DI DiagramElement and from four types of the model
		// package. A new root-level feature added here reaches all presentation classes.
		presentationEClass.getESuperTypes().add(di.getDiagramElement());
		presentationEClass.getESuperTypes().add(model.getIdentifiedElement());
		presentationEClass.getESuperTypes().add(model.getVersionedElement());
		presentationEClass.getESuperTypes().add(model.getExtensibleElement());
		presentationEClass.getESuperTypes().add(model.getHyperlinkOwner());
		presentationContainerEClass.getESuperTypes().add(getRectPresentation());
		primitiveTypePresentationEClass.getESuperTypes().add(getDataTypePresentation());
		pseudoStatePresentationEClass.getESuperTypes().add(getStateVertexPresentation());
		qualifierBoxPresentationEClass.getESuperTypes().add(getLabelPresentation());
		realizationPresentationEClass.getESuperTypes().add(getDependencyPresentation());
		rectPresentationEClass.getESuperTypes().add(getJomtPresentation());
		rectPresentationEClass.getESuperTypes().add(di.getShape());
		sendSignalActionPresentationEClass.getESuperTypes().add(getExecutableNodePresentation());
		sequenceDestructionPresentationEClass.getESuperTypes().add(getInteractionFragmentPresentation());
		sequenceMessageEndPresentationEClass.getESuperTypes().add(getRectPresentation());
		sequenceMessagePresentationEClass.getESuperTypes().add(getBinaryRelationPresentation());
		sequenceMessagePresentationEClass.getESuperTypes().add(getParameterVisibilityChangeable());
		sequenceMessagePresentationEClass.getESuperTypes().add(getReturnValueVisibilityChangeable());
		sequenceMessagePresentationEClass.getESuperTypes().add(getReturnValueVariableVisibilityChangeable());
		shallowHistoryPresentationEClass.getESuperTypes().add(getPseudoStatePresentation());
		stateInvariantPresentationEClass.getESuperTypes().add(getLabelPresentation());
		stateInvariantPresentationEClass.getESuperTypes().add(getInteractionFragmentPresentation());
		statePresentationEClass.getESuperTypes().add(getStateVertexPresentation());
		statePresentationEClass.getESuperTypes().add(getPresentationContainer());
		stateVertexPresentationEClass.getESuperTypes().add(getLabelPresentation());
		// StyleMap takes DI Style as its only supertype and is therefore a style object, not a
		// presentation.
		styleMapEClass.getESuperTypes().add(di.getStyle());
		submachineStatePresentationEClass.getESuperTypes().add(getStatePresentation());
		tableRowPresentationEClass.getESuperTypes().add(getJomtPresentation());
		tableRowPresentationEClass.getESuperTypes().add(di.getShape());
		templateBindingPresentationEClass.getESuperTypes().add(getBinaryRelationPresentation());
		textPresentationEClass.getESuperTypes().add(getLabelPresentation());
		timeConstraintPresentationEClass.getESuperTypes().add(getJomtPresentation());
		timeConstraintPresentationEClass.getESuperTypes().add(di.getShape());
		totalHeaderCellPresentationEClass.getESuperTypes().add(getHeaderCellPresentation());
		transitionPresentationEClass.getESuperTypes().add(getBinaryRelationPresentation());
		usagePresentationEClass.getESuperTypes().add(getDependencyPresentation());
		useCasePresentationEClass.getESuperTypes().add(getClassifierPresentation());
		valueCellPresentationEClass.getESuperTypes().add(getCellPresentation());
		// Diagrams are rooted in DI Diagram, not in Presentation. They share the identified,
		// versioned and extensible mixins with presentations, but unlike Presentation they do not
		// take HyperlinkOwner.
		umlDiagramEClass.getESuperTypes().add(di.getDiagram());
		umlDiagramEClass.getESuperTypes().add(model.getIdentifiedElement());
		umlDiagramEClass.getESuperTypes().add(model.getVersionedElement());
		umlDiagramEClass.getESuperTypes().add(model.getExtensibleElement());
		umlDiagramWithAssociationsEClass.getESuperTypes().add(getUMLDiagram());
		umlStructureDiagramEClass.getESuperTypes().add(getUMLDiagramWithAssociations());
		umlInteractionDiagramEClass.getESuperTypes().add(getUMLDiagram());
		umlUseCaseDiagramEClass.getESuperTypes().add(getUMLDiagramWithAssociations());
		umlPackageDiagramEClass.getESuperTypes().add(getUMLStructureDiagram());
		umlClassDiagramEClass.getESuperTypes().add(getUMLStructureDiagram());
		umlObjectDiagramEClass.getESuperTypes().add(getUMLStructureDiagram());
		umlStateChartDiagramEClass.getESuperTypes().add(getUMLDiagram());
		umlActivityDiagramEClass.getESuperTypes().add(getUMLDiagram());
		umlSequenceDiagramEClass.getESuperTypes().add(getUMLInteractionDiagram());
		umlCommunicationDiagramEClass.getESuperTypes().add(getUMLInteractionDiagram());
		umlCompositeStructureDiagramEClass.getESuperTypes().add(getUMLStructureDiagram());
		informationFlowPresentationEClass.getESuperTypes().add(getBinaryRelationPresentation());

		// Initialize classes, features, and operations; add parameters
		EOperation op;
		// g1, g2 and g3 are scratch variables reused by every generic-type block below. Each block
		// assigns all three before using them, so no value carries over from one block to the
		// next.
		EGenericType g1;
		EGenericType g2;
		EGenericType g3;

		// initEClass takes, after the instance class and the name, the flags isAbstract,
		// isInterface and isGenerated. With false, false, true the class is concrete and the
		// factory can create it.
		initEClass(acceptEventActionPresentationEClass, AcceptEventActionPresentation.class, "AcceptEventActionPresentation", false, false, true);
		// After the bounds and the owner class, initEAttribute takes isTransient, isVolatile,
		// isChangeable, isUnsettable, isID, isUnique, isDerived and isOrdered. This attribute is a
		// plain stored, saved and changeable single value.
		initEAttribute(getAcceptEventActionPresentation_SignalReverse(), ecorePackage.getEBoolean(), "signalReverse", null, 0, 1,
				AcceptEventActionPresentation.class, false, false, true, false, false, true, false, true);
		initEClass(acceptTimeEventActionPresentationEClass, AcceptTimeEventActionPresentation.class, "AcceptTimeEventActionPresentation", false, false,
				true);
		initEClass(actionPresentationEClass, ActionPresentation.class, "ActionPresentation", false, false, true);
		initEClass(activityEdgePresentationEClass, ActivityEdgePresentation.class, "ActivityEdgePresentation", false, false, true);
		// This attribute is transient, volatile, unchangeable and derived. The getter computes it
		// on each read, it is never saved, and EMF copying skips it; the same flag pattern marks
		// other computed values below.
		initEAttribute(getActivityEdgePresentation_ObjectFlow(), ecorePackage.getEBoolean(), "objectFlow", null, 0, 1, ActivityEdgePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getActivityEdgePresentation_NameFont(), getFont(), "nameFont", null, 0, 1, ActivityEdgePresentation.class, true, true, false, false,
				false, true, true, true);
		// After the owner class, initEReference takes isTransient, isVolatile, isChangeable,
		// isContainment, isResolveProxies, isUnsettable, isUnique, isDerived and isOrdered. Here
		// isContainment is set, so the edge owns its weight label: assigning a label already owned
		// elsewhere moves it, and the label is removed or copied together with the edge.
		initEReference(getActivityEdgePresentation_WeightPresentation(), getLabelPresentation(), null, "weightPresentation", null, 0, 1, ActivityEdgePresentation.class, false,
				false, true, true, false, false, true, false, true);
		initEClass(activityFinalNodePresentationEClass, ActivityFinalNodePresentation.class, "ActivityFinalNodePresentation", false, false, true);
		initEClass(activityNodePresentationEClass, ActivityNodePresentation.class, "ActivityNodePresentation", false, false, true);
		initEAttribute(getActivityNodePresentation_ActionMaxWidth(), ecorePackage.getEDouble(), "actionMaxWidth", null, 0, 1, ActivityNodePresentation.class,
				true, true, false, false, false, true, true, true);
		// A null return type declares a void operation. Parameters are appended in call order, and
		// that order fixes the operation's signature.
		op = initEOperation(getActivityNodePresentation__SetSize(), null, "setSize", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "width", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "height", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEBoolean(), "extend", 0, 1, true, true);
		initEOperation(getActivityNodePresentation__ResizeSwimlane(), null, "resizeSwimlane", 0, 1, true, true);
		initEClass(activityParameterNodePresentationEClass, ActivityParameterNodePresentation.class, "ActivityParameterNodePresentation", false, false,
				true);
		initEReference(getActivityParameterNodePresentation_ExceptionPresentation(), getRectPresentation(), null, "exceptionPresentation", null, 0, 1, ActivityParameterNodePresentation.class,
				false, false, true, true, false, false, true, false, true);
		initEReference(getActivityParameterNodePresentation_EffectPresentation(), getLabelPresentation(), null, "effectPresentation", null, 0, 1, ActivityParameterNodePresentation.class,
				false, false, true, true, false, false, true, false, true);
		initEReference(getActivityParameterNodePresentation_StreamPresentation(), getLabelPresentation(), null, "streamPresentation", null, 0, 1, ActivityParameterNodePresentation.class,
				false, false, true, true, false, false, true, false, true);
		op = initEOperation(getActivityParameterNodePresentation__AdjustLocation(), null, "adjustLocation", 0, 1, true, true);
		addEParameter(op, Geom2D.getRect(), "oldContainerRect", 0, 1, true, true);
		addEParameter(op, Geom2D.getRect(), "newContainerRect", 0, 1, true, true);
		initEOperation(getActivityParameterNodePresentation__HasIncoming(), ecorePackage.getEBoolean(), "hasIncoming", 0, 1, true, true);
		initEOperation(getActivityParameterNodePresentation__HasOutgoing(), ecorePackage.getEBoolean(), "hasOutgoing", 0, 1, true, true);
		// Every validate* operation follows EMF's invariant signature of a DiagnosticChain plus a
		// Map<Object,Object> context. The lines that follow build that map type explicitly so the
		// generic arguments are kept.
		op = initEOperation(getActivityParameterNodePresentation__ValidateFrameAttachment(), ecorePackage.getEBoolean(), "validateFrameAttachment", 0, 1, true,
				true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		// EMap here is Ecore's data type for java.util.Map. Both type arguments are EJavaObject,
		// which gives Map<Object,Object>.
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(activityPartitionPresentationEClass, ActivityPartitionPresentation.class, "ActivityPartitionPresentation", false, false, true);
		// The UML partition is computed on read and is never saved. It is unchangeable and
		// resolves proxies.
		initEReference(getActivityPartitionPresentation_Partition(), uML.getActivityPartition(), null, "partition", null, 0, 1,
				ActivityPartitionPresentation.class, true, true, false, false, true, false, true, true, true);
		initEAttribute(getActivityPartitionPresentation_LabelForDBTest(), ecorePackage.getEString(), "labelForDBTest", null, 0, 1,
				ActivityPartitionPresentation.class, true, true, false, false, false, true, true, true);
		initEReference(getActivityPartitionPresentation_Contents(), getRectPresentation(), null, "contents", null, 0, -1, ActivityPartitionPresentation.class, true, true,
				false, false, true, false, true, true, true);
		// previousLane and nextLane are opposites, so setting either end also updates the other
		// lane. Only nextLane is saved; previousLane is transient and is rebuilt on load through
		// the opposite of each saved nextLane.
		initEReference(getActivityPartitionPresentation_PreviousLane(), getActivityPartitionPresentation(), getActivityPartitionPresentation_NextLane(), "previousLane", null, 0, 1, ActivityPartitionPresentation.class, true,
				false, true, false, true, false, true, false, true);
		// This is the saved side of the lane pair. It does not resolve proxies, so both lanes are
		// expected in the same resource set at load time.
		initEReference(getActivityPartitionPresentation_NextLane(), getActivityPartitionPresentation(), getActivityPartitionPresentation_PreviousLane(), "nextLane", null, 0, 1, ActivityPartitionPresentation.class, false, false,
				true, false, false, false, true, false, true);
		initEAttribute(getActivityPartitionPresentation_Horizontal(), ecorePackage.getEBoolean(), "horizontal", null, 0, 1, ActivityPartitionPresentation.class,
				false, false, true, false, false, true, false, true);
		// length and span are computed but changeable, with all of transient, volatile, changeable
		// and derived set. A set goes through the implementation, and the value is never written
		// to a file.
		initEAttribute(getActivityPartitionPresentation_Length(), ecorePackage.getEDouble(), "length", null, 0, 1, ActivityPartitionPresentation.class,
				true, true, true, false, false, true, true, true);
		initEAttribute(getActivityPartitionPresentation_Span(), ecorePackage.getEDouble(), "span", null, 0, 1, ActivityPartitionPresentation.class, true,
				true, true, false, false, true, true, true);
		initEAttribute(getActivityPartitionPresentation_MinSpan(), ecorePackage.getEDouble(), "minSpan", null, 0, 1, ActivityPartitionPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getActivityPartitionPresentation_MinLength(), ecorePackage.getEDouble(), "minLength", null, 0, 1, ActivityPartitionPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getActivityPartitionPresentation_DefaultSpan(), ecorePackage.getEDouble(), "defaultSpan", null, 0, 1, ActivityPartitionPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getActivityPartitionPresentation_DefaultLength(), ecorePackage.getEDouble(), "defaultLength", null, 0, 1,
				ActivityPartitionPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getActivityPartitionPresentation_MyNameBlockHeight(), ecorePackage.getEDouble(), "myNameBlockHeight", null, 0, 1,
				ActivityPartitionPresentation.class, true, true, false, false, false, true, true, true);
		// nameBlockHeight is stored and saved, whereas myNameBlockHeight above is computed on each
		// read.
		initEAttribute(getActivityPartitionPresentation_NameBlockHeight(), ecorePackage.getEDouble(), "nameBlockHeight", null, 0, 1,
				ActivityPartitionPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getActivityPartitionPresentation_Dimension(), ecorePackage.getEBoolean(), "dimension", null, 0, 1, ActivityPartitionPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getActivityPartitionPresentation_Top(), ecorePackage.getEBoolean(), "top", null, 0, 1, ActivityPartitionPresentation.class, true,
				true, false, false, false, true, true, true);
		initEReference(getActivityPartitionPresentation_FirstSubSwimlane(), getActivityPartitionPresentation(), null, "firstSubSwimlane", null, 0, 1, ActivityPartitionPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEOperation(getActivityPartitionPresentation__HasContents(), ecorePackage.getEBoolean(), "hasContents", 0, 1, true, true);
		// For single-parameter operations, the EOperation returned by initEOperation is passed
		// straight into addEParameter. This is the same as using the op variable.
		addEParameter(initEOperation(getActivityPartitionPresentation__IsMovableTarget(), ecorePackage.getEBoolean(), "isMovableTarget", 0, 1, true, true),
				uML.getActivityNode(), "state", 0, 1, true, true);
		addEParameter(initEOperation(getActivityPartitionPresentation__InsertPreviousLane(), null, "insertPreviousLane", 0, 1, true, true), getActivityPartitionPresentation(), "lane", 0, 1, true,
				true);
		addEParameter(initEOperation(getActivityPartitionPresentation__InsertNextLane(), null, "insertNextLane", 0, 1, true, true), getActivityPartitionPresentation(), "lane", 0, 1, true, true);
		// An upper bound of -1 on an operation means it returns a list, here of UML Elements.
		addEParameter(initEOperation(getActivityPartitionPresentation__ResetArray(), uML.getElement(), "resetArray", 0, -1, true, true),
				uML.getActivityPartition(), "uPartition", 0, 1, true, true);
		// The four parameters must stay in this order to match the move method's signature.
		op = initEOperation(getActivityPartitionPresentation__Move(), null, "move", 0, 1, true, true);
		addEParameter(op, Geom2D.getVector(), "moveVector", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEBoolean(), "guard", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEBoolean(), "isContentsMove", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEBoolean(), "isPresentationMove", 0, 1, true, true);
		initEOperation(getActivityPartitionPresentation__ChangeSuperPartitionNameBlockHeight(), null, "changeSuperPartitionNameBlockHeight", 0, 1, true, true);
		addEParameter(initEOperation(getActivityPartitionPresentation__Resize(), null, "resize", 0, 1, true, true), ecorePackage.getEString(), "updateType",
				0, 1, true, true);
		addEParameter(initEOperation(getActivityPartitionPresentation__MoveContents(), null, "moveContents", 0, 1, true, true), Geom2D.getVector(), "moveVector", 0, 1,
				true, true);
		initEOperation(getActivityPartitionPresentation__UpdateNameBlockHight(), null, "updateNameBlockHight", 0, 1, true, true);
		op = initEOperation(getActivityPartitionPresentation__ValidateSubpartitionOrder(), ecorePackage.getEBoolean(), "validateSubpartitionOrder", 0, 1,
				true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(artifactPresentationEClass, ArtifactPresentation.class, "ArtifactPresentation", false, false, true);
		initEClass(associationClassAnchorPresentationEClass, AssociationClassAnchorPresentation.class, "AssociationClassAnchorPresentation", false, false,
				true);
		initEReference(getAssociationClassAnchorPresentation_AssociationClassPresentation(), getClassifierPresentation(), null, "associationClassPresentation", null, 0, 1,
				AssociationClassAnchorPresentation.class, true, true, true, false, true, false, true, true, true);
		initEReference(getAssociationClassAnchorPresentation_AssociationPathPresentation(), getAssociationPresentation(), null, "associationPathPresentation", null, 0, 1,
				AssociationClassAnchorPresentation.class, true, true, true, false, true, false, true, true, true);
		initEClass(associationClassPresentationEClass, AssociationClassPresentation.class, "AssociationClassPresentation", false, false, true);
		initEAttribute(getAssociationClassPresentation_Points(), Geom2D.getPoint(), "points", null, 0, -1, AssociationClassPresentation.class, false, false,
				true, false, false, true, false, true);
		initEReference(getAssociationClassPresentation_AssociationClassAnchorPresentations(), getPresentation(), null, "associationClassAnchorPresentations", null, 0, -1,
				AssociationClassPresentation.class, true, true, true, false, true, false, true, true, true);
		initEClass(associationPathPresentationEClass, AssociationPathPresentation.class, "AssociationPathPresentation", false, false, true);
		initEReference(getAssociationPathPresentation_AssociationClassAnchorPresentations(), getAssociationClassAnchorPresentation(), null, "associationClassAnchorPresentations", null, 0, -1,
				AssociationPathPresentation.class, true, true, false, false, true, false, true, true, true);
		initEClass(associationPresentationEClass, AssociationPresentation.class, "AssociationPresentation", false, false, true);
		initEAttribute(getAssociationPresentation_AggregationKindA(), uML.getAggregationKind(), "aggregationKindA", null, 0, 1,
				AssociationPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getAssociationPresentation_AggregationKindB(), uML.getAggregationKind(), "aggregationKindB", null, 0, 1,
				AssociationPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getAssociationPresentation_NavigableA(), ecorePackage.getEBoolean(), "navigableA", null, 0, 1, AssociationPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getAssociationPresentation_NavigableB(), ecorePackage.getEBoolean(), "navigableB", null, 0, 1, AssociationPresentation.class, true,
				true, false, false, false, true, true, true);
		// Exactly two qualifier boxes are allowed, since both bounds are 2. EMF's multiplicity
		// validation reports any other count, and the A and B features below come in matching
		// pairs. The list is a containment, so the association owns both boxes.
		initEReference(getAssociationPresentation_QualifierBoxPresentations(), getQualifierBoxPresentation(), null, "qualifierBoxPresentations", null, 2, 2, AssociationPresentation.class,
				false, false, true, true, false, false, true, false, true);
		initEReference(getAssociationPresentation_AssociationEndA(), uML.getProperty(), null, "associationEndA", null, 0, 1,
				AssociationPresentation.class, true, true, false, false, true, false, true, true, true);
		initEReference(getAssociationPresentation_AssociationEndB(), uML.getProperty(), null, "associationEndB", null, 0, 1,
				AssociationPresentation.class, true, true, false, false, true, false, true, true, true);
		// Role labels are also limited to exactly two and owned by the association.
		initEReference(getAssociationPresentation_RolePresentations(), getLabelPresentation(), null, "rolePresentations", null, 2, 2, AssociationPresentation.class, false, false,
				true, true, false, false, true, false, true);
		// Multiplicity labels are also limited to exactly two and owned by the association.
		initEReference(getAssociationPresentation_MultiplicityPresentations(), getLabelPresentation(), null, "multiplicityPresentations", null, 2, 2, AssociationPresentation.class,
				false, false, true, true, false, false, true, false, true);
		initEAttribute(getAssociationPresentation_QualifierBoxALocation(), Geom2D.getPoint(), "qualifierBoxALocation", null, 0, 1, AssociationPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getAssociationPresentation_QualifierBoxBLocation(), Geom2D.getPoint(), "qualifierBoxBLocation", null, 0, 1, AssociationPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getAssociationPresentation_DefaultQualifierBoxAWidth(), ecorePackage.getEDouble(), "defaultQualifierBoxAWidth", null, 0, 1,
				AssociationPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getAssociationPresentation_DefaultQualifierBoxBWidth(), ecorePackage.getEDouble(), "defaultQualifierBoxBWidth", null, 0, 1,
				AssociationPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getAssociationPresentation_DefaultQualifierBoxAHeight(), ecorePackage.getEDouble(), "defaultQualifierBoxAHeight", null, 0, 1,
				AssociationPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getAssociationPresentation_DefaultQualifierBoxBHeight(), ecorePackage.getEDouble(), "defaultQualifierBoxBHeight", null, 0, 1,
				AssociationPresentation.class, true, true, false, false, false, true, true, true);
		initEReference(getAssociationPresentation_RoleConstraintPresentations(), getLabelPresentation(), null, "roleConstraintPresentations", null, 0, -1, AssociationPresentation.class,
				false, false, true, true, false, false, true, false, true);
		// A default literal is converted through the type's factory. Because this attribute is not
		// unsettable, a value equal to the default counts as unset and is left out when saving. A
		// saved file that omits it reads back as true, so changing the default changes how such
		// files load.
		initEAttribute(getAssociationPresentation_MultiplicityVisibility(), ecorePackage.getEBoolean(), "multiplicityVisibility", "true", 0, 1,
				AssociationPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getAssociationPresentation_RoleNameVisibility(), ecorePackage.getEBoolean(), "roleNameVisibility", "true", 0, 1,
				AssociationPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getAssociationPresentation_AssociationEndVisibilityKindVisibility(), ecorePackage.getEBoolean(), "associationEndVisibilityKindVisibility", null, 0, 1,
				AssociationPresentation.class, true, true, true, false, false, true, true, true);
		initEOperation(getAssociationPresentation__HasQualifierA(), ecorePackage.getEBoolean(), "hasQualifierA", 0, 1, true, true);
		initEOperation(getAssociationPresentation__HasQualifierB(), ecorePackage.getEBoolean(), "hasQualifierB", 0, 1, true, true);
		op = initEOperation(getAssociationPresentation__GetDefaultRoleAPnt(), Geom2D.getPoint(), "getDefaultRoleAPnt", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "dirScaleParam", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "normalScaleParam", 0, 1, true, true);
		op = initEOperation(getAssociationPresentation__GetDefaultRoleBPnt(), Geom2D.getPoint(), "getDefaultRoleBPnt", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "dirScaleParam", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "normalScaleParam", 0, 1, true, true);
		op = initEOperation(getAssociationPresentation__GetDefaultMultiplicityAPnt(), Geom2D.getPoint(), "getDefaultMultiplicityAPnt", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "dirScaleParam", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "normalScaleParam", 0, 1, true, true);
		op = initEOperation(getAssociationPresentation__GetDefaultMultiplicityBPnt(), Geom2D.getPoint(), "getDefaultMultiplicityBPnt", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "dirScaleParam", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "normalScaleParam", 0, 1, true, true);
		// This type is abstract and an interface. The factory cannot create it; it exists only to
		// be mixed into presentation classes.
		initEClass(attributeConstraintChangeableEClass, AttributeConstraintChangeable.class, "AttributeConstraintChangeable", true, true, true);
		initEAttribute(getAttributeConstraintChangeable_AttributeConstraintVisibility(), ecorePackage.getEBoolean(), "attributeConstraintVisibility", "true", 0, 1,
				AttributeConstraintChangeable.class, false, false, true, false, false, true, false, true);
		initEClass(attributeStereotypeChangeableEClass, AttributeStereotypeChangeable.class, "AttributeStereotypeChangeable", true, true, true);
		initEAttribute(getAttributeStereotypeChangeable_AttributeStereotypeVisibility(), ecorePackage.getEBoolean(), "attributeStereotypeVisibility", "true", 0, 1,
				AttributeStereotypeChangeable.class, false, false, true, false, false, true, false, true);
		initEClass(binaryRelationNameDirectionPresentationEClass, BinaryRelationNameDirectionPresentation.class, "BinaryRelationNameDirectionPresentation", true,
				true, true);
		initEAttribute(getBinaryRelationNameDirectionPresentation_NameDirectionVisible(), ecorePackage.getEBoolean(), "nameDirectionVisible", "true", 0, 1,
				BinaryRelationNameDirectionPresentation.class, false, false, true, false, false, true, false, true);
		// The value is an int, not a boolean. With no default literal, an unset value reads as 0.
		initEAttribute(getBinaryRelationNameDirectionPresentation_NameDirectionReverse(), ecorePackage.getEInt(), "nameDirectionReverse", null, 0, 1,
				BinaryRelationNameDirectionPresentation.class, false, false, true, false, false, true, false, true);
		initEClass(binaryRelationPresentationEClass, BinaryRelationPresentation.class, "BinaryRelationPresentation", false, false, true);
		// sourcePresentation is required (1..1), stored on the relation and opposite to
		// JomtPresentation.sourceRelations. Setting it removes the relation from the old source's
		// list and adds it to the new one; a relation without a source fails multiplicity
		// validation.
		initEReference(getBinaryRelationPresentation_SourcePresentation(), getJomtPresentation(), getJomtPresentation_SourceRelations(), "sourcePresentation", null, 1, 1, BinaryRelationPresentation.class, false,
				false, true, false, false, false, true, false, true);
		// targetPresentation mirrors sourcePresentation: it is required, stored here, and kept in
		// step with targetRelations on the target.
		initEReference(getBinaryRelationPresentation_TargetPresentation(), getJomtPresentation(), getJomtPresentation_TargetRelations(), "targetPresentation", null, 1, 1, BinaryRelationPresentation.class, false,
				false, true, false, false, false, true, false, true);
		// sourceEnd is stored, and its default literal is parsed by the Geom2D point type's
		// factory. It must stay in a form that factory accepts.
		initEAttribute(getBinaryRelationPresentation_SourceEnd(), Geom2D.getPoint(), "sourceEnd", "0.5,0.5", 0, 1, BinaryRelationPresentation.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getBinaryRelationPresentation_TargetEnd(), Geom2D.getPoint(), "targetEnd", "0.5,0.5", 0, 1, BinaryRelationPresentation.class, false,
				false, true, false, false, true, false, true);
		// sourceEndX and sourceEndY are computed values. Their 0.5 defaults match each coordinate
		// of the stored sourceEnd default above.
		initEAttribute(getBinaryRelationPresentation_SourceEndX(), ecorePackage.getEDouble(), "sourceEndX", "0.5", 0, 1, BinaryRelationPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getBinaryRelationPresentation_SourceEndY(), ecorePackage.getEDouble(), "sourceEndY", "0.5", 0, 1, BinaryRelationPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getBinaryRelationPresentation_TargetEndX(), ecorePackage.getEDouble(), "targetEndX", "0.5", 0, 1, BinaryRelationPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getBinaryRelationPresentation_TargetEndY(), ecorePackage.getEDouble(), "targetEndY", "0.5", 0, 1, BinaryRelationPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getBinaryRelationPresentation_SelfRelation(), ecorePackage.getEBoolean(), "selfRelation", null, 0, 1, BinaryRelationPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getBinaryRelationPresentation_SourceEndPnt(), Geom2D.getPoint(), "sourceEndPnt", null, 0, 1, BinaryRelationPresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getBinaryRelationPresentation_TargetEndPnt(), Geom2D.getPoint(), "targetEndPnt", null, 0, 1, BinaryRelationPresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getBinaryRelationPresentation_SourceRect(), Geom2D.getRect(), "sourceRect", null, 0, 1, BinaryRelationPresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getBinaryRelationPresentation_TargetRect(), Geom2D.getRect(), "targetRect", null, 0, 1, BinaryRelationPresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getBinaryRelationPresentation_RightAngleConstraint(), ecorePackage.getEBoolean(), "rightAngleConstraint", null, 0, 1,
				BinaryRelationPresentation.class, true, true, true, false, false, true, true, true);
		initEAttribute(getBinaryRelationPresentation_Visibility(), ecorePackage.getEBoolean(), "visibility", "true", 0, 1, BinaryRelationPresentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getBinaryRelationPresentation_Curve(), ecorePackage.getEBoolean(), "curve", null, 0, 1, BinaryRelationPresentation.class, true,
				true, false, false, false, true, true, true);
		// setSourceEnd takes two doubles, fx and fy, in that order.
		op = initEOperation(getBinaryRelationPresentation__SetSourceEnd(), null, "setSourceEnd", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "fx", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "fy", 0, 1, true, true);
		op = initEOperation(getBinaryRelationPresentation__SetTargetEnd(), null, "setTargetEnd", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "fx", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "fy", 0, 1, true, true);
		initEOperation(getBinaryRelationPresentation__UpdatePointsForRightAngle(), null, "updatePointsForRightAngle", 0, 1, true, true);
		op = initEOperation(getBinaryRelationPresentation__ValidateEachHasSameDiagram(), ecorePackage.getEBoolean(), "validateEachHasSameDiagram", 0, 1,
				true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		op = initEOperation(getBinaryRelationPresentation__ValidateSourceAndTargetAreConsistent(), ecorePackage.getEBoolean(),
				"validateSourceAndTargetAreConsistent", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(callBehaviorActionPresentationEClass, CallBehaviorActionPresentation.class, "CallBehaviorActionPresentation", false, false, true);
		initEAttribute(getCallBehaviorActionPresentation_BehaviorVisibility(), ecorePackage.getEBoolean(), "behaviorVisibility", "true", 0, 1,
				CallBehaviorActionPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getCallBehaviorActionPresentation_NameVisibility(), ecorePackage.getEBoolean(), "nameVisibility", "true", 0, 1,
				CallBehaviorActionPresentation.class, false, false, true, false, false, true, false, true);
		initEClass(cellPresentationEClass, CellPresentation.class, "CellPresentation", false, false, true);
		initEAttribute(getCellPresentation_Label(), ecorePackage.getEString(), "label", "", 0, 1, CellPresentation.class, false, false, true,
				false, false, true, false, true);
		initEClass(choicePresentationEClass, ChoicePresentation.class, "ChoicePresentation", false, false, true);
		initEReference(getChoicePresentation_Choice(), uML.getPseudostate(), null, "choice", null, 0, 1, ChoicePresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEClass(classifierPresentationEClass, ClassifierPresentation.class, "ClassifierPresentation", false, false, true);
		initEAttribute(getClassifierPresentation_NameFont(), getFont(), "nameFont", null, 0, 1, ClassifierPresentation.class, true, true, false, false,
				false, true, true, true);
		// isClassNameItalic is stored and changeable. classNameItalic further down is a separate
		// feature with its own flags.
		initEAttribute(getClassifierPresentation_IsClassNameItalic(), ecorePackage.getEBoolean(), "isClassNameItalic", null, 0, 1, ClassifierPresentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getClassifierPresentation_LabelForDBTest(), ecorePackage.getEString(), "labelForDBTest", null, 0, 1, ClassifierPresentation.class,
				false, false, false, false, false, true, false, true);
		initEAttribute(getClassifierPresentation_Active(), ecorePackage.getEBoolean(), "active", null, 0, 1, ClassifierPresentation.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getClassifierPresentation_AttrbuteBlockHeight(), ecorePackage.getEDouble(), "attrbuteBlockHeight", null, 0, 1, ClassifierPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_AttrMaxWidth(), ecorePackage.getEDouble(), "attrMaxWidth", null, 0, 1, ClassifierPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_MethodMaxWidth(), ecorePackage.getEDouble(), "methodMaxWidth", null, 0, 1, ClassifierPresentation.class,
				true, true, false, false, false, true, true, true);
		// attributes is a computed, read-only list of UML Properties and is never saved.
		initEReference(getClassifierPresentation_Attributes(), uML.getProperty(), null, "attributes", null, 0, -1, ClassifierPresentation.class,
				true, true, false, false, true, false, true, true, true);
		initEAttribute(getClassifierPresentation_NumOfStaticAttr(), ecorePackage.getEInt(), "numOfStaticAttr", null, 0, 1, ClassifierPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_NumOfStaticOp(), ecorePackage.getEInt(), "numOfStaticOp", null, 0, 1, ClassifierPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_NumOfAttribute(), ecorePackage.getEInt(), "numOfAttribute", null, 0, 1, ClassifierPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_NumOfMethod(), ecorePackage.getEInt(), "numOfMethod", null, 0, 1, ClassifierPresentation.class, true,
				true, false, false, false, true, true, true);
		// invisibleFeatures is a stored and saved list of UML Features that resolves proxies on
		// access. It is unique, so a feature can appear at most once.
		initEReference(getClassifierPresentation_InvisibleFeatures(), uML.getFeature(), null, "invisibleFeatures", null, 0, -1,
				ClassifierPresentation.class, false, false, true, false, true, false, true, false, true);
		initEAttribute(getClassifierPresentation_AllAttributeVisibility(), ecorePackage.getEBoolean(), "allAttributeVisibility", "true", 0, 1,
				ClassifierPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getClassifierPresentation_AllOperationVisibility(), ecorePackage.getEBoolean(), "allOperationVisibility", "true", 0, 1,
				ClassifierPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getClassifierPresentation_VisibilityKindVisibility(), ecorePackage.getEBoolean(), "visibilityKindVisibility", "true", 0, 1,
				ClassifierPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getClassifierPresentation_AttributeTypeVisibility(), ecorePackage.getEBoolean(), "attributeTypeVisibility", "true", 0, 1,
				ClassifierPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getClassifierPresentation_AttributeInitValueVisibility(), ecorePackage.getEBoolean(), "attributeInitValueVisibility", "true", 0, 1,
				ClassifierPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getClassifierPresentation_PrivateAttributeVisibility(), ecorePackage.getEBoolean(), "privateAttributeVisibility", null, 0, 1,
				ClassifierPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_PrivateOperationVisibility(), ecorePackage.getEBoolean(), "privateOperationVisibility", null, 0, 1,
				ClassifierPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_ProtectedAttributeVisibility(), ecorePackage.getEBoolean(), "protectedAttributeVisibility", null, 0, 1,
				ClassifierPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_ProtectedOperationVisibility(), ecorePackage.getEBoolean(), "protectedOperationVisibility", null, 0, 1,
				ClassifierPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_PublicAttributeVisibility(), ecorePackage.getEBoolean(), "publicAttributeVisibility", null, 0, 1,
				ClassifierPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_PublicOperationVisibility(), ecorePackage.getEBoolean(), "publicOperationVisibility", null, 0, 1,
				ClassifierPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_PackageAttributeVisibility(), ecorePackage.getEBoolean(), "packageAttributeVisibility", null, 0, 1,
				ClassifierPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_PackageOperationVisibility(), ecorePackage.getEBoolean(), "packageOperationVisibility", null, 0, 1,
				ClassifierPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_NameWidth(), ecorePackage.getEDouble(), "nameWidth", null, 0, 1, ClassifierPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_NameHeight(), ecorePackage.getEDouble(), "nameHeight", null, 0, 1, ClassifierPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_ClassNameItalic(), ecorePackage.getEBoolean(), "classNameItalic", null, 0, 1, ClassifierPresentation.class,
				false, false, false, false, false, true, false, true);
		initEAttribute(getClassifierPresentation_HeightAsIconWithLabel(), ecorePackage.getEDouble(), "heightAsIconWithLabel", null, 0, 1,
				ClassifierPresentation.class, true, true, false, false, false, true, true, true);
		// classType is a stored int with no default literal, so an unset value reads as 0.
		initEAttribute(getClassifierPresentation_ClassType(), ecorePackage.getEInt(), "classType", null, 0, 1, ClassifierPresentation.class, false,
				false, true, false, false, true, false, true);
		initEReference(getClassifierPresentation_Partner(), getPresentation(), null, "partner", null, 0, -1, ClassifierPresentation.class, true, true, false, false,
				true, false, true, true, true);
		initEReference(getClassifierPresentation_FirstDependency(), getDependencyPresentation(), null, "firstDependency", null, 0, 1, ClassifierPresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getClassifierPresentation_FirstUsage(), getUsagePresentation(), null, "firstUsage", null, 0, 1, ClassifierPresentation.class, true, true, false,
				false, true, false, true, true, true);
		initEAttribute(getClassifierPresentation_InterfaceType(), ecorePackage.getEInt(), "interfaceType", null, 0, 1, ClassifierPresentation.class, false,
				false, true, false, false, true, false, true);
		initEReference(getClassifierPresentation_CenterPartner(), getClassifierPresentation(), null, "centerPartner", null, 0, 1, ClassifierPresentation.class, true, true, false,
				false, true, false, true, true, true);
		initEAttribute(getClassifierPresentation_CenterPartnerCount(), ecorePackage.getEInt(), "centerPartnerCount", null, 0, 1, ClassifierPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_NameVisibility(), ecorePackage.getEBoolean(), "nameVisibility", null, 0, 1, ClassifierPresentation.class,
				true, true, true, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_HideName(), ecorePackage.getEBoolean(), "hideName", null, 0, 1, ClassifierPresentation.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getClassifierPresentation_IconNotation(), ecorePackage.getEBoolean(), "iconNotation", null, 0, 1, ClassifierPresentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getClassifierPresentation_CombinedInterfaceBound(), Geom2D.getRect(), "combinedInterfaceBound", null, 0, 1, ClassifierPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_InterfaceAndInIconStatus(), ecorePackage.getEBoolean(), "interfaceAndInIconStatus", null, 0, 1,
				ClassifierPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_SpecialClass(), ecorePackage.getEBoolean(), "specialClass", null, 0, 1, ClassifierPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_FeatureOwnHyperlinkAndVisble(), ecorePackage.getEBoolean(), "featureOwnHyperlinkAndVisble", null, 0, 1,
				ClassifierPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_TemplateParameterMultiline(), ecorePackage.getEBoolean(), "templateParameterMultiline", null, 0, 1,
				ClassifierPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getClassifierPresentation_TemplateParameterVisibility(), ecorePackage.getEBoolean(), "templateParameterVisibility", "true", 0, 1,
				ClassifierPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getClassifierPresentation_BoundClassTemplateParameterVisibility(), ecorePackage.getEBoolean(), "boundClassTemplateParameterVisibility", "true", 0, 1,
				ClassifierPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getClassifierPresentation_BoundClassTemplateParameterNameVisibility(), ecorePackage.getEBoolean(), "boundClassTemplateParameterNameVisibility", null, 0, 1,
				ClassifierPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getClassifierPresentation_TemplateParameterRect(), Geom2D.getRect(), "templateParameterRect", null, 0, 1, ClassifierPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_BoundsRectWithParameter(), Geom2D.getRect(), "boundsRectWithParameter", null, 0, 1, ClassifierPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_InterfaceNameVisibility(), ecorePackage.getEBoolean(), "interfaceNameVisibility", null, 0, 1,
				ClassifierPresentation.class, true, true, true, false, false, true, true, true);
		initEAttribute(getClassifierPresentation_PrimaryKeyVisibility(), ecorePackage.getEBoolean(), "primaryKeyVisibility", null, 0, 1,
				ClassifierPresentation.class, true, true, true, false, false, true, true, true);
		// The visibility operations that follow work against the stored invisibleFeatures list and
		// the visibility flags declared above.
		addEParameter(initEOperation(getClassifierPresentation__IsFeatureVisible(), ecorePackage.getEBoolean(), "isFeatureVisible", 0, 1, true, true),
				uML.getFeature(), "feature", 0, 1, true, true);
		op = initEOperation(getClassifierPresentation__SetFeatureVisibility(), null, "setFeatureVisibility", 0, 1, true, true);
		addEParameter(op, uML.getFeature(), "feature", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEBoolean(), "visibility", 0, 1, true, true);
		initEOperation(getClassifierPresentation__RemoveAllInvlisibleFeatures(), null, "removeAllInvlisibleFeatures", 0, 1, true, true);
		addEParameter(initEOperation(getClassifierPresentation__IsFeatureShown(), ecorePackage.getEBoolean(), "isFeatureShown", 0, 1, true, true),
				uML.getFeature(), "feature", 0, 1, true, true);
		addEParameter(initEOperation(getClassifierPresentation__SetInvisibleFeatures(), null, "setInvisibleFeatures", 0, 1, true, true), uML.getFeature(),
				"features", 0, -1, true, true);
		addEParameter(initEOperation(getClassifierPresentation__SetAttributeVisibilityFilter(), null, "setAttributeVisibilityFilter", 0, 1, true, true),
				ecorePackage.getEString(), "visibility", 0, 1, true, true);
		addEParameter(initEOperation(getClassifierPresentation__RemoveAttributeVisibilityFilter(), null, "removeAttributeVisibilityFilter", 0, 1, true, true),
				ecorePackage.getEString(), "visibility", 0, 1, true, true);
		addEParameter(initEOperation(getClassifierPresentation__SetOperationVisibilityFilter(), null, "setOperationVisibilityFilter", 0, 1, true, true),
				ecorePackage.getEString(), "visibility", 0, 1, true, true);
		addEParameter(initEOperation(getClassifierPresentation__RemoveOperationVisibilityFilter(), null, "removeOperationVisibilityFilter", 0, 1, true, true),
				ecorePackage.getEString(), "visibility", 0, 1, true, true);
		addEParameter(initEOperation(getClassifierPresentation__GetSameTypeCompositeProp(), uML.getProperty(), "getSameTypeCompositeProp", 0, -1, true, true),
				uML.getElement(), "model", 0, 1, true, true);
		addEParameter(initEOperation(getClassifierPresentation__GetSameTypeNonCompositeProp(), uML.getProperty(), "getSameTypeNonCompositeProp", 0, -1, true, true),
				uML.getElement(), "model", 0, 1, true, true);
		addEParameter(initEOperation(getClassifierPresentation__GetSameTypeProperty(), uML.getProperty(), "getSameTypeProperty", 0, -1, true, true),
				uML.getElement(), "model", 0, 1, true, true);
		addEParameter(initEOperation(getClassifierPresentation__GetPartnerLoc(), Geom2D.getPoint(), "getPartnerLoc", 0, 1, true, true), Geom2D.getPointArray(), "points",
				0, 1, true, true);
		initEOperation(getClassifierPresentation__UpdatePartner(), null, "updatePartner", 0, 1, true, true);
		initEOperation(getClassifierPresentation__ContainsUsage(), ecorePackage.getEBoolean(), "containsUsage", 0, 1, true, true);
		initEOperation(getClassifierPresentation__ContainsRealization(), ecorePackage.getEBoolean(), "containsRealization", 0, 1, true, true);
		initEOperation(getClassifierPresentation__ContainsDependency(), ecorePackage.getEBoolean(), "containsDependency", 0, 1, true, true);
		initEOperation(getClassifierPresentation__ChangeEndPointForIF(), null, "changeEndPointForIF", 0, 1, true, true);
		initEOperation(getClassifierPresentation__DispatchRelationsForInterface(), null, "dispatchRelationsForInterface", 0, 1, true, true);
		addEParameter(initEOperation(getClassifierPresentation__IsPartnerWithRelationOnly(), ecorePackage.getEBoolean(), "isPartnerWithRelationOnly", 0, 1, true, true),
				getBinaryRelationPresentation(), "bp", 0, 1, true, true);
		initEOperation(getClassifierPresentation__NeedCreatePartner(), ecorePackage.getEBoolean(), "needCreatePartner", 0, 1, true, true);
		addEParameter(initEOperation(getClassifierPresentation__MoveSelfOnly(), null, "moveSelfOnly", 0, 1, true, true), Geom2D.getVector(), "moveVector", 0, 1,
				true, true);
		initEOperation(getClassifierPresentation__ResetToDefaultSize(), null, "resetToDefaultSize", 0, 1, true, true);
		addEParameter(initEOperation(getClassifierPresentation__GetFeatureHeight(), ecorePackage.getEDouble(), "getFeatureHeight", 0, 1, true, true),
				uML.getFeature(), "feature", 0, 1, true, true);
		// The index parameter uses the UML Types Integer type rather than Ecore's EInt. This
		// differs from the other index parameters in this package.
		addEParameter(initEOperation(getClassifierPresentation__GetAttributeOffset(), ecorePackage.getEDouble(), "getAttributeOffset", 0, 1, true, true),
				types.getInteger(), "index", 0, 1, true, true);
		addEParameter(initEOperation(getClassifierPresentation__GetOperationOffset(), ecorePackage.getEDouble(), "getOperationOffset", 0, 1, true, true),
				types.getInteger(), "index", 0, 1, true, true);
		// The return type is this package's PropertyFormatter data type, and the next operation
		// returns OperationFormatter.
		initEOperation(getClassifierPresentation__GetPropertyFormatter(), getPropertyFormatter(), "getPropertyFormatter", 0, 1, true, true);
		initEOperation(getClassifierPresentation__GetOperationFormatter(), getOperationFormatter(), "getOperationFormatter", 0, 1, true, true);
		initEClass(combinedFragmentPresentationEClass, CombinedFragmentPresentation.class, "CombinedFragmentPresentation", false, false, true);
		// At least one guard label is required (lower bound 1), and the fragment owns the guards
		// as a containment. getGuardPresentation and setGuardPresentation address them by index i.
		initEReference(getCombinedFragmentPresentation_GuardPresentations(), getLabelPresentation(), null, "guardPresentations", null, 1, -1, CombinedFragmentPresentation.class, false,
				false, true, true, false, false, true, false, true);
		initEAttribute(getCombinedFragmentPresentation_OffsetString(), ecorePackage.getEString(), "offsetString", null, 0, 1, CombinedFragmentPresentation.class,
				true, true, false, false, false, true, true, true);
		// Offsets are held as Double objects in a unique list. An offset equal to one already
		// stored is not added a second time.
		initEAttribute(getCombinedFragmentPresentation_OperandOffsets(), ecorePackage.getEDoubleObject(), "operandOffsets", null, 0, -1,
				CombinedFragmentPresentation.class, false, false, true, false, false, true, false, true);
		initEReference(getCombinedFragmentPresentation_AllChildPresentations(), getPresentation(), null, "allChildPresentations", null, 0, -1, CombinedFragmentPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEReference(getCombinedFragmentPresentation_LowestMessage(), getSequenceMessagePresentation(), null, "lowestMessage", null, 0, 1, CombinedFragmentPresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getCombinedFragmentPresentation_TopestMessage(), getSequenceMessagePresentation(), null, "topestMessage", null, 0, 1, CombinedFragmentPresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getCombinedFragmentPresentation_AllAboveMessages(), getSequenceMessagePresentation(), null, "allAboveMessages", null, 0, -1, CombinedFragmentPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEReference(getCombinedFragmentPresentation_AllBelowMessages(), getSequenceMessagePresentation(), null, "allBelowMessages", null, 0, -1, CombinedFragmentPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEReference(getCombinedFragmentPresentation_AboveFragments(), getLabelPresentation(), null, "aboveFragments", null, 0, -1, CombinedFragmentPresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getCombinedFragmentPresentation_BelowFragments(), getLabelPresentation(), null, "belowFragments", null, 0, -1, CombinedFragmentPresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getCombinedFragmentPresentation_MsgClosest2TopOfLifeline(), getSequenceMessagePresentation(), null, "msgClosest2TopOfLifeline", null, 0, 1, CombinedFragmentPresentation.class,
				true, true, false, false, true, false, true, true, true);
		initEReference(getCombinedFragmentPresentation_ClosestAboveMessage(), getSequenceMessagePresentation(), null, "closestAboveMessage", null, 0, 1, CombinedFragmentPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEAttribute(getCombinedFragmentPresentation_Offset2ClosestAboveMessage(), ecorePackage.getEDouble(), "offset2ClosestAboveMessage", null, 0, 1,
				CombinedFragmentPresentation.class, true, true, false, false, false, true, true, true);
		initEReference(getCombinedFragmentPresentation_AllOwnedFragments(), getPresentation(), null, "allOwnedFragments", null, 0, -1, CombinedFragmentPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEReference(getCombinedFragmentPresentation_AllOwnedFragmentsRecursively(), getPresentation(), null, "allOwnedFragmentsRecursively", null, 0, -1,
				CombinedFragmentPresentation.class, true, true, false, false, true, false, true, true, true);
		initEReference(getCombinedFragmentPresentation_AllOwnedMessages(), getPresentation(), null, "allOwnedMessages", null, 0, -1, CombinedFragmentPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEReference(getCombinedFragmentPresentation_ParentCombinedFragment(), getCombinedFragmentPresentation(), null, "parentCombinedFragment", null, 0, 1, CombinedFragmentPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEAttribute(getCombinedFragmentPresentation_DefaultMinHeight(), ecorePackage.getEDouble(), "defaultMinHeight", null, 0, 1,
				CombinedFragmentPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getCombinedFragmentPresentation_DefaultMinWidth(), ecorePackage.getEDouble(), "defaultMinWidth", null, 0, 1,
				CombinedFragmentPresentation.class, true, true, false, false, false, true, true, true);
		// setGuardPresentation takes the index first and the label second.
		op = initEOperation(getCombinedFragmentPresentation__SetGuardPresentation(), null, "setGuardPresentation", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEInt(), "i", 0, 1, true, true);
		addEParameter(op, getLabelPresentation(), "guard", 0, 1, true, true);
		addEParameter(initEOperation(getCombinedFragmentPresentation__GetGuardPresentation(), getLabelPresentation(), "getGuardPresentation", 0, 1, true, true), ecorePackage.getEInt(),
				"i", 0, 1, true, true);
		op = initEOperation(getCombinedFragmentPresentation__SetOperandOffset(), null, "setOperandOffset", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEInt(), "i", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "offset", 0, 1, true, true);
		addEParameter(initEOperation(getCombinedFragmentPresentation__GetOperandOffset(), ecorePackage.getEDouble(), "getOperandOffset", 0, 1, true, true),
				ecorePackage.getEInt(), "i", 0, 1, true, true);
		addEParameter(initEOperation(getCombinedFragmentPresentation__RemoveOffsets(), null, "removeOffsets", 0, 1, true, true), ecorePackage.getEInt(), "i", 0, 1,
				true, true);
		op = initEOperation(getCombinedFragmentPresentation__GetGuardRect(), Geom2D.getRect(), "getGuardRect", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEInt(), "index", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEString(), "guard", 0, 1, true, true);
		addEParameter(initEOperation(getCombinedFragmentPresentation__GetMessagesDownFrom(), getSequenceMessagePresentation(), "getMessagesDownFrom", 0, -1, true, true), ecorePackage.getEInt(),
				"index", 0, 1, true, true);
		addEParameter(initEOperation(getCombinedFragmentPresentation__GetFragmentsDownFrom(), getLabelPresentation(), "getFragmentsDownFrom", 0, -1, true, true), ecorePackage.getEInt(),
				"index", 0, 1, true, true);
		op = initEOperation(getCombinedFragmentPresentation__GetMessagesInArea(), getSequenceMessagePresentation(), "getMessagesInArea", 0, -1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "topY", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "endY", 0, 1, true, true);
		addEParameter(initEOperation(getCombinedFragmentPresentation__GetTopestPsInOperand(), getPresentation(), "getTopestPsInOperand", 0, 1, true, true),
				uML.getInteractionOperand(), "operand", 0, 1, true, true);
		addEParameter(initEOperation(getCombinedFragmentPresentation__GetLowestPsInOperand(), getPresentation(), "getLowestPsInOperand", 0, 1, true, true),
				uML.getInteractionOperand(), "operand", 0, 1, true, true);
		addEParameter(initEOperation(getCombinedFragmentPresentation__GetFragmentsInOperand(), getLabelPresentation(), "getFragmentsInOperand", 0, -1, true, true),
				uML.getInteractionOperand(), "operand", 0, 1, true, true);
		addEParameter(initEOperation(getCombinedFragmentPresentation__GetMessagesInOperand(), getSequenceMessagePresentation(), "getMessagesInOperand", 0, -1, true, true),
				uML.getInteractionOperand(), "operand", 0, 1, true, true);
		addEParameter(initEOperation(getCombinedFragmentPresentation__GetAllChildrenInOperand(), getPresentation(), "getAllChildrenInOperand", 0, -1, true, true),
				uML.getInteractionOperand(), "operand", 0, 1, true, true);
		addEParameter(initEOperation(getCombinedFragmentPresentation__GetChainChildMessages(), getSequenceMessagePresentation(), "getChainChildMessages", 0, -1, true, true),
				uML.getInteractionOperand(), "operand", 0, 1, true, true);
		initEOperation(getCombinedFragmentPresentation__UpdateGuards(), null, "updateGuards", 0, 1, true, true);
		addEParameter(initEOperation(getCombinedFragmentPresentation__UpdateGuard(), null, "updateGuard", 0, 1, true, true), ecorePackage.getEInt(), "index", 0,
				1, true, true);
		initEOperation(getCombinedFragmentPresentation__UpdateOperands(), null, "updateOperands", 0, 1, true, true);
		// Both the parameter and the result are lists of presentations.
		addEParameter(initEOperation(getCombinedFragmentPresentation__GetAllOwnedOwnedMessages(), getPresentation(), "getAllOwnedOwnedMessages", 0, -1, true, true), getPresentation(), "presentations",
				0, -1, true, true);
		op = initEOperation(getCombinedFragmentPresentation__ValidateOperandAndGuardRelatedness(), ecorePackage.getEBoolean(), "validateOperandAndGuardRelatedness",
				0, 1, true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(communicationMessagePresentationEClass, CommunicationMessagePresentation.class, "CommunicationMessagePresentation", false, false, true);
		initEReference(getCommunicationMessagePresentation_NamePresentation(), getLabelPresentation(), null, "namePresentation", null, 0, 1, CommunicationMessagePresentation.class, false,
				false, true, true, false, false, true, false, true);
		// The message index is stored as a String, not as a number.
		initEAttribute(getCommunicationMessagePresentation_Index(), ecorePackage.getEString(), "index", null, 0, 1, CommunicationMessagePresentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getCommunicationMessagePresentation_PointRatio(), ecorePackage.getEDouble(), "pointRatio", null, 0, 1,
				CommunicationMessagePresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getCommunicationMessagePresentation_Direction(), ecorePackage.getEBoolean(), "direction", "true", 0, 1,
				CommunicationMessagePresentation.class, false, false, true, false, false, true, false, true);
		// connectorPresentation is required, stored on the message, and opposite to
		// ConnectorPresentation.messagePresentations. Setting it moves the message from one
		// connector's list to another's.
		initEReference(getCommunicationMessagePresentation_ConnectorPresentation(), getConnectorPresentation(), getConnectorPresentation_MessagePresentations(), "connectorPresentation", null, 1, 1, CommunicationMessagePresentation.class,
				false, false, true, false, false, false, true, false, true);
		// The default literal is parsed by the Geom2D point-array factory and must stay in a form
		// it accepts.
		initEAttribute(getCommunicationMessagePresentation_MessageCLPoints(), Geom2D.getPointArray(), "messageCLPoints", "{0.0,0.0 0.0,0.0}", 0, 1,
				CommunicationMessagePresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getCommunicationMessagePresentation_DefaultNamePnt(), Geom2D.getPoint(), "defaultNamePnt", null, 0, 1, CommunicationMessagePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getCommunicationMessagePresentation_DefaultPoint(), Geom2D.getPoint(), "defaultPoint", null, 0, 1, CommunicationMessagePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getCommunicationMessagePresentation_ArrowPoints(), Geom2D.getPointArray(), "arrowPoints", null, 0, 1, CommunicationMessagePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getCommunicationMessagePresentation_LinkPoint(), Geom2D.getPoint(), "linkPoint", null, 0, 1, CommunicationMessagePresentation.class, true, true,
				false, false, false, true, true, true);
		initEReference(getCommunicationMessagePresentation_Message(), uML.getMessage(), null, "message", null, 0, 1,
				CommunicationMessagePresentation.class, true, true, false, false, true, false, true, true, true);
		initEAttribute(getCommunicationMessagePresentation_ReturnMsgPresentation(), ecorePackage.getEBoolean(), "returnMsgPresentation", null, 0, 1,
				CommunicationMessagePresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getCommunicationMessagePresentation_CreateMsgPresentation(), ecorePackage.getEBoolean(), "createMsgPresentation", null, 0, 1,
				CommunicationMessagePresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getCommunicationMessagePresentation_DestroyMsgPresentation(), ecorePackage.getEBoolean(), "destroyMsgPresentation", null, 0, 1,
				CommunicationMessagePresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getCommunicationMessagePresentation_SelfMsgPresentation(), ecorePackage.getEBoolean(), "selfMsgPresentation", null, 0, 1,
				CommunicationMessagePresentation.class, true, true, false, false, false, true, true, true);
		// Stereotype labels are owned by the message through a containment list.
		initEReference(getCommunicationMessagePresentation_StereotypePresentations(), getLabelPresentation(), null, "stereotypePresentations", null, 0, -1,
				CommunicationMessagePresentation.class, false, false, true, true, false, false, true, false, true);
		initEOperation(getCommunicationMessagePresentation__UpdateMessage(), null, "updateMessage", 0, 1, true, true);
		initEOperation(getCommunicationMessagePresentation__UpdatePoints(), null, "updatePoints", 0, 1, true, true);
		initEOperation(getCommunicationMessagePresentation__UpdateNamePresentation(), null, "updateNamePresentation", 0, 1, true, true);
		op = initEOperation(getCommunicationMessagePresentation__GetNewPoints(), Geom2D.getPointArray(), "getNewPoints", 0, 1, true, true);
		addEParameter(op, getConnectorPresentation(), "connectorPs", 0, 1, true, true);
		addEParameter(op, Geom2D.getPoint(), "newLocation", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "distance", 0, 1, true, true);
		addEParameter(initEOperation(getCommunicationMessagePresentation__AddStereotypePresentation(), null, "addStereotypePresentation", 0, 1, true, true), getLabelPresentation(), "lp", 0, 1,
				true, true);
		addEParameter(initEOperation(getCommunicationMessagePresentation__GetStereotypePresentation(), getLabelPresentation(), "getStereotypePresentation", 0, 1, true, true),
				ecorePackage.getEInt(), "i", 0, 1, true, true);
		addEParameter(initEOperation(getCommunicationMessagePresentation__SetStereotypePresentations(), null, "setStereotypePresentations", 0, 1, true, true), getLabelPresentation(),
				"stereotypePs", 0, -1, true, true);
		initEClass(componentInstancePresentationEClass, ComponentInstancePresentation.class, "ComponentInstancePresentation", false, false, true);
		initEAttribute(getComponentInstancePresentation_LabelForDBTest(), ecorePackage.getEString(), "labelForDBTest", null, 0, 1,
				ComponentInstancePresentation.class, false, false, false, false, false, true, false, true);
		initEAttribute(getComponentInstancePresentation_NameWidth(), ecorePackage.getEDouble(), "nameWidth", null, 0, 1, ComponentInstancePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getComponentInstancePresentation_ResizeWidth(), ecorePackage.getEDouble(), "resizeWidth", null, 0, 1, ComponentInstancePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getComponentInstancePresentation_ResizeHeight(), ecorePackage.getEDouble(), "resizeHeight", null, 0, 1,
				ComponentInstancePresentation.class, true, true, false, false, false, true, true, true);
		// These rectangles use this package's GRect data type (geom.GRect), not the Geom2D Rect
		// used by PackagePresentation and StatePresentation. The two types are not
		// interchangeable.
		initEAttribute(getComponentInstancePresentation_ResizeRect(), getGRect(), "resizeRect", null, 0, 1, ComponentInstancePresentation.class, true, true, false,
				false, false, true, true, true);
		initEAttribute(getComponentInstancePresentation_InternalBodyBlockRect(), getGRect(), "internalBodyBlockRect", null, 0, 1, ComponentInstancePresentation.class, true,
				true, false, false, false, true, true, true);
		// depth comes first, then a list of presentations.
		op = initEOperation(getComponentInstancePresentation__SetIncomingsAndOutgoingsDepth(), null, "setIncomingsAndOutgoingsDepth", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEInt(), "depth", 0, 1, true, true);
		addEParameter(op, getPresentation(), "parm", 0, -1, true, true);
		initEClass(componentPresentationEClass, ComponentPresentation.class, "ComponentPresentation", false, false, true);
		initEAttribute(getComponentPresentation_ResizeWidth(), ecorePackage.getEDouble(), "resizeWidth", null, 0, 1, ComponentPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getComponentPresentation_ResizeHeight(), ecorePackage.getEDouble(), "resizeHeight", null, 0, 1, ComponentPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getComponentPresentation_ResizeRect(), getGRect(), "resizeRect", null, 0, 1, ComponentPresentation.class, true, true, false, false,
				false, true, true, true);
		initEAttribute(getComponentPresentation_InternalBodyBlockRect(), getGRect(), "internalBodyBlockRect", null, 0, 1, ComponentPresentation.class, true, true,
				false, false, false, true, true, true);
		op = initEOperation(getComponentPresentation__SetIncomingsAndOutgoingsDepth(), null, "setIncomingsAndOutgoingsDepth", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEInt(), "depth", 0, 1, true, true);
		addEParameter(op, getPresentation(), "parm", 0, -1, true, true);
		initEClass(compositeJomtPresentationEClass, CompositeJomtPresentation.class, "CompositeJomtPresentation", false, false, true);
		// elements is the saved side of the group pair and is not a containment.
		// JomtPresentation.group is its transient opposite and is kept in step automatically.
		initEReference(getCompositeJomtPresentation_Elements(), getJomtPresentation(), getJomtPresentation_Group(), "elements", null, 0, -1, CompositeJomtPresentation.class, false, false,
				true, false, false, false, true, false, true);
		initEClass(connectorPresentationEClass, ConnectorPresentation.class, "ConnectorPresentation", false, false, true);
		// messagePresentations is transient: it is rebuilt from each message's saved
		// connectorPresentation and is never written itself.
		initEReference(getConnectorPresentation_MessagePresentations(), getCommunicationMessagePresentation(), getCommunicationMessagePresentation_ConnectorPresentation(), "messagePresentations", null, 0, -1, ConnectorPresentation.class, true, false,
				true, false, true, false, true, false, true);
		initEAttribute(getConnectorPresentation_Label(), ecorePackage.getEString(), "label", null, 0, 1, ConnectorPresentation.class, true, true,
				false, false, false, true, true, true);
		addEParameter(initEOperation(getConnectorPresentation__SetConnectorVisibility(), null, "setConnectorVisibility", 0, 1, true, true),
				ecorePackage.getEBoolean(), "visibility", 0, 1, true, true);
		op = initEOperation(getConnectorPresentation__ValidateSourceAndTargetHasCommonAncestor(), ecorePackage.getEBoolean(),
				"validateSourceAndTargetHasCommonAncestor", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(containmentGroupPresentationEClass, ContainmentGroupPresentation.class, "ContainmentGroupPresentation", false, false, true);
		// bundledDirection is stored as an int, while setBundledDirection below takes a String.
		initEAttribute(getContainmentGroupPresentation_BundledDirection(), ecorePackage.getEInt(), "bundledDirection", null, 0, 1,
				ContainmentGroupPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getContainmentGroupPresentation_BundledPoint(), Geom2D.getPoint(), "bundledPoint", null, 0, 1, ContainmentGroupPresentation.class, true, true,
				true, false, false, true, true, true);
		// A group must list at least one shared presentation (lower bound 1), or multiplicity
		// validation reports it. The list is saved here, and each member's sharedGroup is its
		// transient opposite.
		initEReference(getContainmentGroupPresentation_SharedPresentations(), getContainmentPresentation(), getContainmentPresentation_SharedGroup(), "sharedPresentations", null, 1, -1, ContainmentGroupPresentation.class,
				false, false, true, false, false, false, true, false, true);
		initEReference(getContainmentGroupPresentation_SuperPresentation(), getPresentation(), null, "superPresentation", null, 0, 1, ContainmentGroupPresentation.class, true,
				true, false, false, true, false, true, true, true);
		// sourceEndX is stored and saved here with a 0.5 default, unlike the computed sourceEndX
		// of BinaryRelationPresentation.
		initEAttribute(getContainmentGroupPresentation_SourceEndX(), ecorePackage.getEDouble(), "sourceEndX", "0.5", 0, 1, ContainmentGroupPresentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getContainmentGroupPresentation_SourceEndY(), ecorePackage.getEDouble(), "sourceEndY", "0.5", 0, 1, ContainmentGroupPresentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getContainmentGroupPresentation_SourceEndPnt(), Geom2D.getPoint(), "sourceEndPnt", null, 0, 1, ContainmentGroupPresentation.class, true, true,
				false, false, false, true, true, true);
		addEParameter(initEOperation(getContainmentGroupPresentation__SetBundledDirection(), null, "setBundledDirection", 0, 1, true, true), ecorePackage.getEString(),
				"s", 0, 1, true, true);
		// There are two operations named setSourceEnd, one taking (double, double) and one taking
		// a Point. Their accessors carry signature suffixes so each keeps its own identity.
		op = initEOperation(getContainmentGroupPresentation__SetSourceEnd__double_double(), null, "setSourceEnd", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "fx", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "fy", 0, 1, true, true);
		addEParameter(initEOperation(getContainmentGroupPresentation__SetSourceEnd__Point(), null, "setSourceEnd", 0, 1, true, true), Geom2D.getPoint(), "p", 0, 1, true,
				true);
		initEClass(containmentPresentationEClass, ContainmentPresentation.class, "ContainmentPresentation", false, false, true);
		initEReference(getContainmentPresentation_ParentPresentation(), getPresentation(), null, "parentPresentation", null, 0, 1, ContainmentPresentation.class, true, true,
				true, false, true, false, true, true, true);
		initEReference(getContainmentPresentation_ChildPresentation(), getPresentation(), null, "childPresentation", null, 0, 1, ContainmentPresentation.class, true, true,
				true, false, true, false, true, true, true);
		initEAttribute(getContainmentPresentation_Shared(), ecorePackage.getEBoolean(), "shared", null, 0, 1, ContainmentPresentation.class, true,
				true, false, false, false, true, true, true);
		// sharedGroup is transient and mirrors the group's sharedPresentations list. Setting it
		// adds this presentation to the new group and removes it from the old one.
		initEReference(getContainmentPresentation_SharedGroup(), getContainmentGroupPresentation(), getContainmentGroupPresentation_SharedPresentations(), "sharedGroup", null, 0, 1, ContainmentPresentation.class, true, false, true,
				false, true, false, true, false, true);
		initEOperation(getContainmentPresentation__UnsetSharedGroup(), null, "unsetSharedGroup", 0, 1, true, true);
		initEClass(controlFlowPresentationEClass, ControlFlowPresentation.class, "ControlFlowPresentation", false, false, true);
		initEClass(controlNodePresentationEClass, ControlNodePresentation.class, "ControlNodePresentation", false, false, true);
		initEAttribute(getControlNodePresentation_InitialWidth(), ecorePackage.getEDouble(), "initialWidth", null, 0, 1, ControlNodePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getControlNodePresentation_InitialHeight(), ecorePackage.getEDouble(), "initialHeight", null, 0, 1, ControlNodePresentation.class,
				true, true, false, false, false, true, true, true);
		initEClass(dataTypePresentationEClass, DataTypePresentation.class, "DataTypePresentation", false, false, true);
		initEClass(decisionNodePresentationEClass, DecisionNodePresentation.class, "DecisionNodePresentation", false, false, true);
		initEClass(deepHistoryPresentationEClass, DeepHistoryPresentation.class, "DeepHistoryPresentation", false, false, true);
		initEReference(getDeepHistoryPresentation_DeepHistory(), uML.getPseudostate(), null, "deepHistory", null, 0, 1,
				DeepHistoryPresentation.class, true, true, false, false, true, false, true, true, true);
		initEClass(dependencyPresentationEClass, DependencyPresentation.class, "DependencyPresentation", false, false, true);
		initEReference(getDependencyPresentation_SupplierPresentation(), getPresentation(), null, "supplierPresentation", null, 0, 1, DependencyPresentation.class, true, true,
				true, false, true, false, true, true, true);
		initEReference(getDependencyPresentation_ClientPresentation(), getPresentation(), null, "clientPresentation", null, 0, 1, DependencyPresentation.class, true, true,
				true, false, true, false, true, true, true);
		initEClass(durationConstraintPresentationEClass, DurationConstraintPresentation.class, "DurationConstraintPresentation", false, false, true);
		op = initEOperation(getDurationConstraintPresentation__ValidateSourceAndTargetAreConsistent(), ecorePackage.getEBoolean(),
				"validateSourceAndTargetAreConsistent", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(entryPointPresentationEClass, EntryPointPresentation.class, "EntryPointPresentation", false, false, true);
		initEReference(getEntryPointPresentation_NamePresentation(), getLabelPresentation(), null, "namePresentation", null, 0, 1, EntryPointPresentation.class, false, false,
				true, true, false, false, true, false, true);
		op = initEOperation(getEntryPointPresentation__AdjustLocation(), null, "adjustLocation", 0, 1, true, true);
		addEParameter(op, Geom2D.getRect(), "oldContainerRect", 0, 1, true, true);
		addEParameter(op, Geom2D.getRect(), "newContainerRect", 0, 1, true, true);
		op = initEOperation(getEntryPointPresentation__ValidateContainerAttachment(), ecorePackage.getEBoolean(), "validateContainerAttachment", 0, 1,
				true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(enumerationPresentationEClass, EnumerationPresentation.class, "EnumerationPresentation", false, false, true);
		initEAttribute(getEnumerationPresentation_AllEnumerationLiteralVisibility(), ecorePackage.getEBoolean(), "allEnumerationLiteralVisibility", "true", 0, 1,
				EnumerationPresentation.class, false, false, true, false, false, true, false, true);
		// Each value in enumerationLiteralInfos is a String[] of this package's StringArray data
		// type.
		initEAttribute(getEnumerationPresentation_EnumerationLiteralInfos(), getStringArray(), "enumerationLiteralInfos", null, 0, -1, EnumerationPresentation.class, true, true,
				false, false, false, true, true, true);
		initEReference(getEnumerationPresentation_EnumerationLiterals(), uML.getEnumerationLiteral(), null, "enumerationLiterals", null, 0, -1,
				EnumerationPresentation.class, true, true, false, false, true, false, true, true, true);
		initEAttribute(getEnumerationPresentation_NumOfEnumerationLiteral(), ecorePackage.getEInt(), "numOfEnumerationLiteral", null, 0, 1,
				EnumerationPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getEnumerationPresentation_MaxWidthOfEnumerationLiteral(), ecorePackage.getEDouble(), "maxWidthOfEnumerationLiteral", null, 0, 1,
				EnumerationPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getEnumerationPresentation_EnumerationLiteralOwnHyperlinkAndVisble(), ecorePackage.getEBoolean(), "enumerationLiteralOwnHyperlinkAndVisble", null, 0, 1,
				EnumerationPresentation.class, true, true, false, false, false, true, true, true);
		addEParameter(initEOperation(getEnumerationPresentation__GetDummyDrawingEnumerationLiteralStr(), ecorePackage.getEString(), "getDummyDrawingEnumerationLiteralStr", 0, 1,
				true, true), getStringArray(), "elInfo", 0, 1, true, true);
		initEClass(executableNodePresentationEClass, ExecutableNodePresentation.class, "ExecutableNodePresentation", false, false, true);
		initEAttribute(getExecutableNodePresentation_NameHeight(), ecorePackage.getEDouble(), "nameHeight", null, 0, 1, ExecutableNodePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getExecutableNodePresentation_NameWidth(), ecorePackage.getEDouble(), "nameWidth", null, 0, 1, ExecutableNodePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getExecutableNodePresentation_NameFont(), getFont(), "nameFont", null, 0, 1, ExecutableNodePresentation.class, true, true, false, false,
				false, true, true, true);
		initEReference(getExecutableNodePresentation_Pins(), getPinPresentation(), null, "pins", null, 0, -1, ExecutableNodePresentation.class, true, true, false,
				false, true, false, true, true, true);
		initEClass(executionSpecificationPresentationEClass, ExecutionSpecificationPresentation.class, "ExecutionSpecificationPresentation", false, false,
				true);
		op = initEOperation(getExecutionSpecificationPresentation__ValidateCoveredLifelines(), ecorePackage.getEBoolean(), "validateCoveredLifelines", 0, 1,
				true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(exitPointPresentationEClass, ExitPointPresentation.class, "ExitPointPresentation", false, false, true);
		initEReference(getExitPointPresentation_NamePresentation(), getLabelPresentation(), null, "namePresentation", null, 0, 1, ExitPointPresentation.class, false, false,
				true, true, false, false, true, false, true);
		op = initEOperation(getExitPointPresentation__AdjustLocation(), null, "adjustLocation", 0, 1, true, true);
		addEParameter(op, Geom2D.getRect(), "oldContainerRect", 0, 1, true, true);
		addEParameter(op, Geom2D.getRect(), "newContainerRect", 0, 1, true, true);
		op = initEOperation(getExitPointPresentation__ValidateContainerAttachment(), ecorePackage.getEBoolean(), "validateContainerAttachment", 0, 1,
				true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(extendPresentationEClass, ExtendPresentation.class, "ExtendPresentation", false, false, true);
		// base is computed and read-only and is never saved.
		initEReference(getExtendPresentation_Base(), getUseCasePresentation(), null, "base", null, 0, 1, ExtendPresentation.class, true, true, true, false, true,
				false, true, true, true);
		initEReference(getExtendPresentation_Extension(), getUseCasePresentation(), null, "extension", null, 0, 1, ExtendPresentation.class, true, true, true, false,
				true, false, true, true, true);
		initEClass(filledTransparentRectPresentationEClass, FilledTransparentRectPresentation.class, "FilledTransparentRectPresentation", false, false,
				true);
		initEAttribute(getFilledTransparentRectPresentation_Filled(), ecorePackage.getEBoolean(), "filled", null, 0, 1, FilledTransparentRectPresentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getFilledTransparentRectPresentation_Alpha(), ecorePackage.getEFloat(), "alpha", null, 0, 1, FilledTransparentRectPresentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getFilledTransparentRectPresentation_RimWidth(), ecorePackage.getEInt(), "rimWidth", null, 0, 1, FilledTransparentRectPresentation.class,
				false, false, true, false, false, true, false, true);
		initEClass(finalStatePresentationEClass, FinalStatePresentation.class, "FinalStatePresentation", false, false, true);
		initEReference(getFinalStatePresentation_FinalState(), uML.getFinalState(), null, "finalState", null, 0, 1, FinalStatePresentation.class,
				true, true, false, false, true, false, true, true, true);
		initEClass(flowFinalNodePresentationEClass, FlowFinalNodePresentation.class, "FlowFinalNodePresentation", false, false, true);
		initEAttribute(getFlowFinalNodePresentation_NameHeight(), ecorePackage.getEDouble(), "nameHeight", null, 0, 1, FlowFinalNodePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getFlowFinalNodePresentation_NameWidth(), ecorePackage.getEDouble(), "nameWidth", null, 0, 1, FlowFinalNodePresentation.class, true,
				true, false, false, false, true, true, true);
		initEClass(forkNodePresentationEClass, ForkNodePresentation.class, "ForkNodePresentation", false, false, true);
		initEClass(forkPresentationEClass, ForkPresentation.class, "ForkPresentation", false, false, true);
		initEReference(getForkPresentation_Fork(), uML.getPseudostate(), null, "fork", null, 0, 1, ForkPresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEClass(framePresentationEClass, FramePresentation.class, "FramePresentation", false, false, true);
		initEAttribute(getFramePresentation_ResizeWidth(), ecorePackage.getEDouble(), "resizeWidth", null, 0, 1, FramePresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getFramePresentation_ResizeHeight(), ecorePackage.getEDouble(), "resizeHeight", null, 0, 1, FramePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getFramePresentation_AbbreviateType(), ecorePackage.getEString(), "abbreviateType", null, 0, 1, FramePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getFramePresentation_AbbreviateTypeWidth(), ecorePackage.getEDouble(), "abbreviateTypeWidth", null, 0, 1, FramePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getFramePresentation_AbbreviateTypeHeight(), ecorePackage.getEDouble(), "abbreviateTypeHeight", null, 0, 1, FramePresentation.class,
				true, true, false, false, false, true, true, true);
		initEClass(gatePresentationEClass, GatePresentation.class, "GatePresentation", false, false, true);
		// The gate's message is saved, is not owned, and resolves proxies on access.
		initEReference(getGatePresentation_Message(), getSequenceMessagePresentation(), null, "message", null, 0, 1, GatePresentation.class, false, false, true, false,
				true, false, true, false, true);
		initEClass(generalizationGroupPresentationEClass, GeneralizationGroupPresentation.class, "GeneralizationGroupPresentation", false, false, true);
		initEAttribute(getGeneralizationGroupPresentation_BundledDirection(), ecorePackage.getEInt(), "bundledDirection", null, 0, 1,
				GeneralizationGroupPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getGeneralizationGroupPresentation_BundledPoint(), Geom2D.getPoint(), "bundledPoint", null, 0, 1, GeneralizationGroupPresentation.class, true,
				true, true, false, false, true, true, true);
		initEReference(getGeneralizationGroupPresentation_SharedPresentations(), getGeneralizationPresentation(), getGeneralizationPresentation_SharedGroup(), "sharedPresentations", null, 1, -1, GeneralizationGroupPresentation.class,
				false, false, true, false, false, false, true, false, true);
		initEReference(getGeneralizationGroupPresentation_SuperPresentation(), getPresentation(), null, "superPresentation", null, 0, 1, GeneralizationGroupPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEAttribute(getGeneralizationGroupPresentation_SourceEndX(), ecorePackage.getEDouble(), "sourceEndX", "0.5", 0, 1,
				GeneralizationGroupPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getGeneralizationGroupPresentation_SourceEndY(), ecorePackage.getEDouble(), "sourceEndY", "0.5", 0, 1,
				GeneralizationGroupPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getGeneralizationGroupPresentation_SourceEndPnt(), Geom2D.getPoint(), "sourceEndPnt", null, 0, 1, GeneralizationGroupPresentation.class, true,
				true, false, false, false, true, true, true);
		op = initEOperation(getGeneralizationGroupPresentation__SetSourceEnd(), null, "setSourceEnd", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "fx", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "fy", 0, 1, true, true);
		initEClass(generalizationPresentationEClass, GeneralizationPresentation.class, "GeneralizationPresentation", false, false, true);
		initEReference(getGeneralizationPresentation_SuperPresentation(), getPresentation(), null, "superPresentation", null, 0, 1, GeneralizationPresentation.class, true, true,
				true, false, true, false, true, true, true);
		initEReference(getGeneralizationPresentation_SubPresentation(), getPresentation(), null, "subPresentation", null, 0, 1, GeneralizationPresentation.class, true, true,
				true, false, true, false, true, true, true);
		initEAttribute(getGeneralizationPresentation_Shared(), ecorePackage.getEBoolean(), "shared", null, 0, 1, GeneralizationPresentation.class, true,
				true, false, false, false, true, true, true);
		initEReference(getGeneralizationPresentation_SharedGroup(), getGeneralizationGroupPresentation(), getGeneralizationGroupPresentation_SharedPresentations(), "sharedGroup", null, 0, 1, GeneralizationPresentation.class, true, false,
				true, false, true, false, true, false, true);
		initEOperation(getGeneralizationPresentation__UnsetSharedGroup(), null, "unsetSharedGroup", 0, 1, true, true);
		initEClass(groupPresentationEClass, GroupPresentation.class, "GroupPresentation", false, false, true);
		initEClass(headerCellPresentationEClass, HeaderCellPresentation.class, "HeaderCellPresentation", false, false, true);
		// parent is a saved, non-owning reference to another header cell. It has no opposite, so
		// the parent keeps no list of its children.
		initEReference(getHeaderCellPresentation_Parent(), getHeaderCellPresentation(), null, "parent", null, 0, 1, HeaderCellPresentation.class, false, false, true,
				false, true, false, true, false, true);
		initEAttribute(getHeaderCellPresentation_Visible(), ecorePackage.getEBoolean(), "visible", "true", 0, 1, HeaderCellPresentation.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getHeaderCellPresentation_HeaderType(), ecorePackage.getEInt(), "headerType", null, 0, 1, HeaderCellPresentation.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getHeaderCellPresentation_ColumnHeader(), ecorePackage.getEBoolean(), "columnHeader", null, 0, 1, HeaderCellPresentation.class,
				true, true, false, false, false, true, true, true);
		initEClass(imagePresentationEClass, ImagePresentation.class, "ImagePresentation", false, false, true);
		// An image source is required (1..1); an image without one fails multiplicity validation.
		initEAttribute(getImagePresentation_Source(), ecorePackage.getEString(), "source", null, 1, 1, ImagePresentation.class, false, false,
				true, false, false, true, false, true);
		initEClass(includePresentationEClass, IncludePresentation.class, "IncludePresentation", false, false, true);
		initEReference(getIncludePresentation_Base(), getUseCasePresentation(), null, "base", null, 0, 1, IncludePresentation.class, true, true, true, false, true,
				false, true, true, true);
		initEReference(getIncludePresentation_Addition(), getUseCasePresentation(), null, "addition", null, 0, 1, IncludePresentation.class, true, true, true, false,
				true, false, true, true, true);
		initEClass(initialNodePresentationEClass, InitialNodePresentation.class, "InitialNodePresentation", false, false, true);
		initEClass(initialStatePresentationEClass, InitialStatePresentation.class, "InitialStatePresentation", false, false, true);
		initEReference(getInitialStatePresentation_InitialState(), uML.getPseudostate(), null, "initialState", null, 0, 1,
				InitialStatePresentation.class, true, true, false, false, true, false, true, true, true);
		initEClass(inputPinPresentationEClass, InputPinPresentation.class, "InputPinPresentation", false, false, true);
		initEClass(instancePresentationEClass, InstancePresentation.class, "InstancePresentation", false, false, true);
		initEAttribute(getInstancePresentation_InstanceTypeVisibility(), ecorePackage.getEBoolean(), "instanceTypeVisibility", "true", 0, 1,
				InstancePresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getInstancePresentation_InstanceNameVisibility(), ecorePackage.getEBoolean(), "instanceNameVisibility", "true", 0, 1,
				InstancePresentation.class, false, false, true, false, false, true, false, true);
		initEClass(instanceSpecificationLinkPresentationEClass, InstanceSpecificationLinkPresentation.class, "InstanceSpecificationLinkPresentation", false,
				false, true);
		initEReference(getInstanceSpecificationLinkPresentation_LinkEndA(), uML.getProperty(), null, "linkEndA", null, 0, 1,
				InstanceSpecificationLinkPresentation.class, true, true, false, false, true, false, true, true, true);
		initEReference(getInstanceSpecificationLinkPresentation_LinkEndB(), uML.getProperty(), null, "linkEndB", null, 0, 1,
				InstanceSpecificationLinkPresentation.class, true, true, false, false, true, false, true, true, true);
		// Up to two role labels are allowed, owned by the link. Unlike AssociationPresentation,
		// fewer than two is also valid.
		initEReference(getInstanceSpecificationLinkPresentation_RolePresentations(), getLabelPresentation(), null, "rolePresentations", null, 0, 2, InstanceSpecificationLinkPresentation.class,
				false, false, true, true, false, false, true, false, true);
		initEAttribute(getInstanceSpecificationLinkPresentation_NavigableA(), ecorePackage.getEBoolean(), "navigableA", null, 0, 1,
				InstanceSpecificationLinkPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getInstanceSpecificationLinkPresentation_NavigableB(), ecorePackage.getEBoolean(), "navigableB", null, 0, 1,
				InstanceSpecificationLinkPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getInstanceSpecificationLinkPresentation_AggregationKindA(), uML.getAggregationKind(), "aggregationKindA", null, 0, 1,
				InstanceSpecificationLinkPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getInstanceSpecificationLinkPresentation_AggregationKindB(), uML.getAggregationKind(), "aggregationKindB", null, 0, 1,
				InstanceSpecificationLinkPresentation.class, true, true, false, false, false, true, true, true);
		initEClass(instanceSpecificationPresentationEClass, InstanceSpecificationPresentation.class, "InstanceSpecificationPresentation", false, false,
				true);
		initEAttribute(getInstanceSpecificationPresentation_IconNotation(), ecorePackage.getEBoolean(), "iconNotation", null, 0, 1,
				InstanceSpecificationPresentation.class, false, false, true, false, false, true, true, true);
		initEAttribute(getInstanceSpecificationPresentation_ClassifierVisibility(), ecorePackage.getEBoolean(), "classifierVisibility", "true", 0, 1,
				InstanceSpecificationPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getInstanceSpecificationPresentation_NameVisibility(), ecorePackage.getEBoolean(), "nameVisibility", "true", 0, 1,
				InstanceSpecificationPresentation.class, false, false, true, false, false, true, false, true);
		// With a default of true, an unset value reads as active.
		initEAttribute(getInstanceSpecificationPresentation_Active(), ecorePackage.getEBoolean(), "active", "true", 0, 1,
				InstanceSpecificationPresentation.class, false, false, true, false, false, true, true, true);
		initEAttribute(getInstanceSpecificationPresentation_ValueVisibility(), ecorePackage.getEBoolean(), "valueVisibility", "true", 0, 1,
				InstanceSpecificationPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getInstanceSpecificationPresentation_AttrLinkMaxWidth(), ecorePackage.getEDouble(), "attrLinkMaxWidth", null, 0, 1,
				InstanceSpecificationPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getInstanceSpecificationPresentation_AttributeLinkInfos(), getStringArray(), "attributeLinkInfos", null, 0, -1, InstanceSpecificationPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getInstanceSpecificationPresentation_AllAttributeVisibility(), ecorePackage.getEBoolean(), "allAttributeVisibility", "true", 0, 1,
				InstanceSpecificationPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getInstanceSpecificationPresentation_NoValueAttributeVisibility(), ecorePackage.getEBoolean(), "noValueAttributeVisibility", "true", 0, 1,
				InstanceSpecificationPresentation.class, false, false, true, false, false, true, false, true);
		initEReference(getInstanceSpecificationPresentation_BaseClass(), uML.getClassifier(), null, "baseClass", null, 0, 1,
				InstanceSpecificationPresentation.class, true, true, false, false, true, false, true, true, true);
		initEAttribute(getInstanceSpecificationPresentation_NameHeight(), ecorePackage.getEDouble(), "nameHeight", null, 0, 1,
				InstanceSpecificationPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getInstanceSpecificationPresentation_NameFont(), getFont(), "nameFont", null, 0, 1, InstanceSpecificationPresentation.class, true, true, false,
				false, false, true, true, true);
		initEAttribute(getInstanceSpecificationPresentation_ObjectIconHeight(), ecorePackage.getEDouble(), "objectIconHeight", null, 0, 1,
				InstanceSpecificationPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getInstanceSpecificationPresentation_SelectedString(), ecorePackage.getEString(), "selectedString", null, 0, 1,
				InstanceSpecificationPresentation.class, true, true, false, false, false, true, true, true);
		addEParameter(initEOperation(getInstanceSpecificationPresentation__GetMultiLineStringHeight(), ecorePackage.getEDouble(), "getMultiLineStringHeight", 0, 1, true, true),
				ecorePackage.getEString(), "str", 0, 1, true, true);
		addEParameter(initEOperation(getInstanceSpecificationPresentation__GetDummyDrawingAttrLinkStr(), ecorePackage.getEString(), "getDummyDrawingAttrLinkStr", 0, 1, true, true),
				getStringArray(), "atlInfo", 0, 1, true, true);
		addEParameter(initEOperation(getInstanceSpecificationPresentation__GetFullSignatureString(), ecorePackage.getEString(), "getFullSignatureString", 0, 1, true, true),
				getStringArray(), "atInfo", 0, 1, true, true);
		addEParameter(initEOperation(getInstanceSpecificationPresentation__GetAttrLinkValueString(), ecorePackage.getEString(), "getAttrLinkValueString", 0, 1, true, true),
				uML.getSlot(), "slot", 0, 1, true, true);
		addEParameter(initEOperation(getInstanceSpecificationPresentation__GetAttributeLinkInfo(), getStringArray(), "getAttributeLinkInfo", 0, 1, true, true), uML.getSlot(),
				"slot", 0, 1, true, true);
		addEParameter(initEOperation(getInstanceSpecificationPresentation__GetLineCount(), ecorePackage.getEInt(), "getLineCount", 0, 1, true, true),
				ecorePackage.getEString(), "str", 0, 1, true, true);
		initEClass(interactionFragmentPresentationEClass, InteractionFragmentPresentation.class, "InteractionFragmentPresentation", false, false, true);
		// covereds is saved here, and LifelinePresentation.coveredBys is its transient opposite.
		// Adding a lifeline here also records this fragment on that lifeline.
		initEReference(getInteractionFragmentPresentation_Covereds(), getLifelinePresentation(), getLifelinePresentation_CoveredBys(), "covereds", null, 0, -1, InteractionFragmentPresentation.class, false,
				false, true, false, false, false, true, false, true);
		op = initEOperation(getInteractionFragmentPresentation__ValidateCoveredLifelinesConsistency(), ecorePackage.getEBoolean(),
				"validateCoveredLifelinesConsistency", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(interactionUsePresentationEClass, InteractionUsePresentation.class, "InteractionUsePresentation", false, false, true);
		initEReference(getInteractionUsePresentation_InteractionUse(), uML.getInteractionUse(), null, "interactionUse", null, 0, 1,
				InteractionUsePresentation.class, true, true, false, false, true, false, true, true, true);
		initEAttribute(getInteractionUsePresentation_NameWidth(), ecorePackage.getEDouble(), "nameWidth", null, 0, 1, InteractionUsePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getInteractionUsePresentation_NameHeight(), ecorePackage.getEDouble(), "nameHeight", null, 0, 1, InteractionUsePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getInteractionUsePresentation_HeadNameWidth(), ecorePackage.getEDouble(), "headNameWidth", null, 0, 1, InteractionUsePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getInteractionUsePresentation_HeadNameHeight(), ecorePackage.getEDouble(), "headNameHeight", null, 0, 1, InteractionUsePresentation.class,
				true, true, false, false, false, true, true, true);
		initEReference(getInteractionUsePresentation_AllRelatedMessages(), getSequenceMessagePresentation(), null, "allRelatedMessages", null, 0, -1, InteractionUsePresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEReference(getInteractionUsePresentation_TopGatePs(), getSequenceMessageEndPresentation(), null, "topGatePs", null, 0, 1, InteractionUsePresentation.class, true, true, false,
				false, true, false, true, true, true);
		initEReference(getInteractionUsePresentation_BottomGatePs(), getSequenceMessageEndPresentation(), null, "bottomGatePs", null, 0, 1, InteractionUsePresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getInteractionUsePresentation_ParentCombinedFragment(), getCombinedFragmentPresentation(), null, "parentCombinedFragment", null, 0, 1, InteractionUsePresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEReference(getInteractionUsePresentation_AllIncomingMessages(), getSequenceMessagePresentation(), null, "allIncomingMessages", null, 0, -1, InteractionUsePresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEReference(getInteractionUsePresentation_AllOutgoingMessages(), getSequenceMessagePresentation(), null, "allOutgoingMessages", null, 0, -1, InteractionUsePresentation.class, true,
				true, false, false, true, false, true, true, true);
		addEParameter(initEOperation(getInteractionUsePresentation__UpdateGatesHorizontally(), null, "updateGatesHorizontally", 0, 1, true, true),
				ecorePackage.getEDouble(), "resizeX", 0, 1, true, true);
		initEOperation(getInteractionUsePresentation__UpdateBody(), null, "updateBody", 0, 1, true, true);
		initEClass(joinNodePresentationEClass, JoinNodePresentation.class, "JoinNodePresentation", false, false, true);
		initEClass(joinPresentationEClass, JoinPresentation.class, "JoinPresentation", false, false, true);
		initEReference(getJoinPresentation_Join(), uML.getPseudostate(), null, "join", null, 0, 1, JoinPresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEClass(jomtPresentationEClass, JomtPresentation.class, "JomtPresentation", false, false, true);
		// changeId is stored in memory but is transient, so it is never saved. After a load it
		// reads as the -1 default until it is set.
		initEAttribute(getJomtPresentation_ChangeId(), ecorePackage.getELongObject(), "changeId", "-1", 0, 1, JomtPresentation.class, true,
				false, true, false, false, true, false, true);
		// compositeParent is computed on read, read-only, and does not resolve proxies.
		initEReference(getJomtPresentation_CompositeParent(), getPresentation(), null, "compositeParent", null, 0, 1, JomtPresentation.class, true, true, false,
				false, false, false, true, true, true);
		// container is transient; what gets saved is the container's subElements list, its
		// opposite. Being single-valued, it lets a presentation sit in at most one container, and
		// setting it moves the presentation out of the previous container's list.
		initEReference(getJomtPresentation_Container(), getPresentationContainer(), getPresentationContainer_SubElements(), "container", null, 0, 1, JomtPresentation.class, true, false, true, false,
				true, false, true, false, true);
		// Both defaults are Geom2D literals; a point for location and a vector for localMovement.
		initEAttribute(getJomtPresentation_Location(), Geom2D.getPoint(), "location", "0.0,0.0", 0, 1, JomtPresentation.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getJomtPresentation_LocalMovement(), Geom2D.getVector(), "localMovement", "0.0,0.0", 0, 1, JomtPresentation.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getJomtPresentation_MovedLocation(), Geom2D.getPoint(), "movedLocation", null, 0, 1, JomtPresentation.class, true, true, false,
				false, false, true, true, true);
		// depth is stored and saved, and setSimpleDepth below takes a new value for it.
		initEAttribute(getJomtPresentation_Depth(), ecorePackage.getEInt(), "depth", null, 0, 1, JomtPresentation.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getJomtPresentation_StereotypeString(), ecorePackage.getEString(), "stereotypeString", null, 0, 1, JomtPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getJomtPresentation_Stereotype(), ecorePackage.getEString(), "stereotype", null, 0, 1, JomtPresentation.class, true, true,
				false, false, false, true, true, true);
		initEReference(getJomtPresentation_StereotypeModel(), uML.getStereotype(), null, "stereotypeModel", null, 0, 1, JomtPresentation.class,
				true, true, false, false, true, false, true, true, true);
		initEAttribute(getJomtPresentation_ConstraintVisibility(), ecorePackage.getEBoolean(), "constraintVisibility", "true", 0, 1, JomtPresentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getJomtPresentation_ConstraintString(), ecorePackage.getEString(), "constraintString", null, 0, 1, JomtPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getJomtPresentation_Constraint(), ecorePackage.getEString(), "constraint", null, 0, 1, JomtPresentation.class, true, true,
				false, false, false, true, true, true);
		initEReference(getJomtPresentation_ConstraintModel(), uML.getConstraint(), null, "constraintModel", null, 0, 1, JomtPresentation.class,
				true, true, false, false, true, false, true, true, true);
		initEAttribute(getJomtPresentation_BoundsRect(), Geom2D.getRect(), "boundsRect", null, 0, 1, JomtPresentation.class, true, true, false, false,
				false, true, true, true);
		initEAttribute(getJomtPresentation_BelongToGroup(), ecorePackage.getEBoolean(), "belongToGroup", null, 0, 1, JomtPresentation.class, true,
				true, false, false, false, true, true, true);
		// group is transient and rebuilt from the saved elements list of the composite.
		initEReference(getJomtPresentation_Group(), getCompositeJomtPresentation(), getCompositeJomtPresentation_Elements(), "group", null, 0, 1, JomtPresentation.class, true, false, true, false, true,
				false, true, false, true);
		// sourceRelations and targetRelations are transient mirrors. They are rebuilt from the
		// saved sourcePresentation and targetPresentation of each relation.
		initEReference(getJomtPresentation_SourceRelations(), getBinaryRelationPresentation(), getBinaryRelationPresentation_SourcePresentation(), "sourceRelations", null, 0, -1, JomtPresentation.class, true, false, true,
				false, true, false, true, false, true);
		initEReference(getJomtPresentation_TargetRelations(), getBinaryRelationPresentation(), getBinaryRelationPresentation_TargetPresentation(), "targetRelations", null, 0, -1, JomtPresentation.class, true, false, true,
				false, true, false, true, false, true);
		initEReference(getJomtPresentation_TopContainer(), getJomtPresentation(), null, "topContainer", null, 0, 1, JomtPresentation.class, true, true, false, false,
				true, false, true, true, true);
		initEAttribute(getJomtPresentation_AliasName(), ecorePackage.getEString(), "aliasName", null, 0, 1, JomtPresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getJomtPresentation_NotationType(), ecorePackage.getEInt(), "notationType", null, 0, 1, JomtPresentation.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getJomtPresentation_ValidIcon(), ecorePackage.getEBoolean(), "validIcon", null, 0, 1, JomtPresentation.class, true, true,
				false, false, false, true, true, true);
		// customizedIcon is a saved reference to a UML Image and resolves proxies on access.
		initEReference(getJomtPresentation_CustomizedIcon(), uML.getImage(), null, "customizedIcon", null, 0, 1, JomtPresentation.class, false,
				false, true, false, true, false, true, false, true);
		addEParameter(initEOperation(getJomtPresentation__ShiftLocalMovement(), null, "shiftLocalMovement", 0, 1, true, true), Geom2D.getVector(), "shiftVector",
				0, 1, true, true);
		addEParameter(initEOperation(getJomtPresentation__SetSimpleDepth(), null, "setSimpleDepth", 0, 1, true, true), ecorePackage.getEInt(), "depth",
				0, 1, true, true);
		addEParameter(initEOperation(getJomtPresentation__Move(), null, "move", 0, 1, true, true), Geom2D.getVector(), "moveVector", 0, 1, true,
				true);
		addEParameter(initEOperation(getJomtPresentation__GetConstraintString(), ecorePackage.getEString(), "getConstraintString", 0, 1, true, true),
				ecorePackage.getEInt(), "index", 0, 1, true, true);
		addEParameter(initEOperation(getJomtPresentation__GetConstraintModel(), uML.getConstraint(), "getConstraintModel", 0, 1, true, true),
				ecorePackage.getEInt(), "index", 0, 1, true, true);
		initEOperation(getJomtPresentation__ResizeContainer(), null, "resizeContainer", 0, 1, true, true);
		addEParameter(initEOperation(getJomtPresentation__IsLegalParent(), ecorePackage.getEBoolean(), "isLegalParent", 0, 1, true, true), getJomtPresentation(),
				"parent", 0, 1, true, true);
		// getKeywords returns a list of strings.
		initEOperation(getJomtPresentation__GetKeywords(), ecorePackage.getEString(), "getKeywords", 0, -1, true, true);
		op = initEOperation(getJomtPresentation__ValidateHasAtMostOneContainer(), ecorePackage.getEBoolean(), "validateHasAtMostOneContainer", 0,
				1, true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(junctionPointPresentationEClass, JunctionPointPresentation.class, "JunctionPointPresentation", false, false, true);
		initEReference(getJunctionPointPresentation_JunctionPoint(), uML.getPseudostate(), null, "junctionPoint", null, 0, 1,
				JunctionPointPresentation.class, true, true, false, false, true, false, true, true, true);
		initEClass(labelPresentationEClass, LabelPresentation.class, "LabelPresentation", false, false, true);
		initEAttribute(getLabelPresentation_DefaultWidth(), ecorePackage.getEDouble(), "defaultWidth", null, 0, 1, LabelPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getLabelPresentation_DefaultHeight(), ecorePackage.getEDouble(), "defaultHeight", null, 0, 1, LabelPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getLabelPresentation_Visibility(), ecorePackage.getEBoolean(), "visibility", "true", 0, 1, LabelPresentation.class, false,
				false, true, false, false, true, false, true);
		// An explicit "false" default matches EBoolean's own default, so unset and false read the
		// same.
		initEAttribute(getLabelPresentation_AllowedMultiLineLabel(), ecorePackage.getEBoolean(), "allowedMultiLineLabel", "false", 0, 1,
				LabelPresentation.class, false, false, true, false, false, true, false, true);
		// The label font is computed on read and is never saved.
		initEAttribute(getLabelPresentation_Font(), getFont(), "font", null, 0, 1, LabelPresentation.class, true, true, false, false, false, true,
				true, true);
		initEAttribute(getLabelPresentation_Label(), ecorePackage.getEString(), "label", "", 0, 1, LabelPresentation.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getLabelPresentation_DoAutoResize(), ecorePackage.getEBoolean(), "doAutoResize", "true", 0, 1, LabelPresentation.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getLabelPresentation_MaxResizeRightWidth(), ecorePackage.getEDouble(), "maxResizeRightWidth", null, 0, 1, LabelPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getLabelPresentation_MaxResizeDownHeight(), ecorePackage.getEDouble(), "maxResizeDownHeight", null, 0, 1, LabelPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getLabelPresentation_MaxResizeLeftWidth(), ecorePackage.getEDouble(), "maxResizeLeftWidth", null, 0, 1, LabelPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getLabelPresentation_MaxResizeUpHeight(), ecorePackage.getEDouble(), "maxResizeUpHeight", null, 0, 1, LabelPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getLabelPresentation_MinResizeLeftWidth(), ecorePackage.getEDouble(), "minResizeLeftWidth", null, 0, 1, LabelPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getLabelPresentation_MinResizeUpHeight(), ecorePackage.getEDouble(), "minResizeUpHeight", null, 0, 1, LabelPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getLabelPresentation_MinResizeRightWidth(), ecorePackage.getEDouble(), "minResizeRightWidth", null, 0, 1, LabelPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getLabelPresentation_MinResizeDownHeight(), ecorePackage.getEDouble(), "minResizeDownHeight", null, 0, 1, LabelPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getLabelPresentation_IDWidth(), ecorePackage.getEDouble(), "iDWidth", null, 0, 1, LabelPresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getLabelPresentation_IDHeight(), ecorePackage.getEDouble(), "iDHeight", null, 0, 1, LabelPresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getLabelPresentation_StereotypesHeight(), ecorePackage.getEDouble(), "stereotypesHeight", null, 0, 1, LabelPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getLabelPresentation_StereotypesWidth(), ecorePackage.getEDouble(), "stereotypesWidth", null, 0, 1, LabelPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getLabelPresentation_StereotypeAttributesHeight(), ecorePackage.getEDouble(), "stereotypeAttributesHeight", null, 0, 1,
				LabelPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getLabelPresentation_StereotypeAttributesWidth(), ecorePackage.getEDouble(), "stereotypeAttributesWidth", null, 0, 1,
				LabelPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getLabelPresentation_DefaultLabelHeight(), ecorePackage.getEDouble(), "defaultLabelHeight", null, 0, 1, LabelPresentation.class,
				true, true, false, false, false, true, true, true);
		// labelHeight is transient but not volatile. It is held in a field in memory and is never
		// saved.
		initEAttribute(getLabelPresentation_LabelHeight(), ecorePackage.getEDouble(), "labelHeight", null, 0, 1, LabelPresentation.class, true,
				false, true, false, false, true, true, true);
		initEAttribute(getLabelPresentation_LabelWidth(), ecorePackage.getEDouble(), "labelWidth", null, 0, 1, LabelPresentation.class, true, true,
				false, false, false, true, true, true);
		initEOperation(getLabelPresentation__Resize(), null, "resize", 0, 1, true, true);
		initEOperation(getLabelPresentation__UpdateLabelFontHeight(), null, "updateLabelFontHeight", 0, 1, true, true);
		initEOperation(getLabelPresentation__ResizeWithAutoHeight(), null, "resizeWithAutoHeight", 0, 1, true, true);
		initEOperation(getLabelPresentation__ResizeWithAutoWidth(), null, "resizeWithAutoWidth", 0, 1, true, true);
		addEParameter(initEOperation(getLabelPresentation__GetMultiLineHeight(), ecorePackage.getEDouble(), "getMultiLineHeight", 0, 1, true, true),
				ecorePackage.getEString(), "label", 0, 1, true, true);
		op = initEOperation(getLabelPresentation__AdjustAttachedClients(), null, "adjustAttachedClients", 0, 1, true, true);
		addEParameter(op, Geom2D.getRect(), "oldContainerRect", 0, 1, true, true);
		addEParameter(op, Geom2D.getRect(), "newContainerRect", 0, 1, true, true);
		addEParameter(initEOperation(getLabelPresentation__GetTargetRect(), Geom2D.getRect(), "getTargetRect", 0, 1, true, true), uML.getElement(),
				"element", 0, 1, true, true);
		initEClass(lifelinePresentationEClass, LifelinePresentation.class, "LifelinePresentation", false, false, true);
		// coveredBys is transient; it is rebuilt from the fragments' saved covereds lists.
		initEReference(getLifelinePresentation_CoveredBys(), getInteractionFragmentPresentation(), getInteractionFragmentPresentation_Covereds(), "coveredBys", null, 0, -1, LifelinePresentation.class, true, false, true,
				false, true, false, true, false, true);
		initEAttribute(getLifelinePresentation_InitialWidth(), ecorePackage.getEDouble(), "initialWidth", null, 0, 1, LifelinePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getLifelinePresentation_InitialHeight(), ecorePackage.getEDouble(), "initialHeight", null, 0, 1, LifelinePresentation.class, true,
				true, false, false, false, true, true, true);
		initEReference(getLifelinePresentation_Termination(), getSequenceDestructionPresentation(), null, "termination", null, 0, 1, LifelinePresentation.class, true, true, false,
				false, true, false, true, true, true);
		initEReference(getLifelinePresentation_CreateActivation(), getSequenceMessageEndPresentation(), null, "createActivation", null, 0, 1, LifelinePresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getLifelinePresentation_DestroyActivation(), getSequenceMessageEndPresentation(), null, "destroyActivation", null, 0, 1, LifelinePresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getLifelinePresentation_TopestNonCreateActivation(), getSequenceMessageEndPresentation(), null, "topestNonCreateActivation", null, 0, 1, LifelinePresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEReference(getLifelinePresentation_TopestActivation(), getSequenceMessageEndPresentation(), null, "topestActivation", null, 0, 1, LifelinePresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getLifelinePresentation_LowestMinYActivation(), getSequenceMessageEndPresentation(), null, "lowestMinYActivation", null, 0, 1, LifelinePresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getLifelinePresentation_LowestMaxYActivation(), getSequenceMessageEndPresentation(), null, "lowestMaxYActivation", null, 0, 1, LifelinePresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getLifelinePresentation_LowestMaxYNonDestroyActivation(), getSequenceMessageEndPresentation(), null, "lowestMaxYNonDestroyActivation", null, 0, 1, LifelinePresentation.class,
				true, true, false, false, true, false, true, false, true);
		// lifelineLength is stored and saved, while the lifeline locations below are computed.
		initEAttribute(getLifelinePresentation_LifelineLength(), ecorePackage.getEDouble(), "lifelineLength", null, 0, 1, LifelinePresentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getLifelinePresentation_LifelineLocX(), ecorePackage.getEDouble(), "lifelineLocX", null, 0, 1, LifelinePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getLifelinePresentation_LifelineLocY(), ecorePackage.getEDouble(), "lifelineLocY", null, 0, 1, LifelinePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getLifelinePresentation_LifelineLocation(), Geom2D.getPoint(), "lifelineLocation", null, 0, 1, LifelinePresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getLifelinePresentation_LifelineMinLength(), ecorePackage.getEDouble(), "lifelineMinLength", null, 0, 1, LifelinePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getLifelinePresentation_LifelineMaxY(), ecorePackage.getEDouble(), "lifelineMaxY", null, 0, 1, LifelinePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getLifelinePresentation_MinLifelineMaxY(), ecorePackage.getEDouble(), "minLifelineMaxY", null, 0, 1, LifelinePresentation.class,
				true, true, false, false, false, true, true, true);
		addEParameter(initEOperation(getLifelinePresentation__GetMultiLineStringHeight(), ecorePackage.getEDouble(), "getMultiLineStringHeight", 0, 1, true, true),
				ecorePackage.getEString(), "str", 0, 1, true, true);
		addEParameter(initEOperation(getLifelinePresentation__GetLineCount(), ecorePackage.getEInt(), "getLineCount", 0, 1, true, true),
				ecorePackage.getEString(), "str", 0, 1, true, true);
		initEOperation(getLifelinePresentation__UpdateTermination(), null, "updateTermination", 0, 1, true, true);
		initEOperation(getLifelinePresentation__MovePresentationsOnClassifierRole(), null, "movePresentationsOnClassifierRole", 0, 1, true, true);
		addEParameter(initEOperation(getLifelinePresentation__GetTopestNonCreateActivation(), getSequenceMessageEndPresentation(), "getTopestNonCreateActivation", 0, 1, true, true), getSequenceMessagePresentation(), "msgs", 0,
				-1, true, true);
		addEParameter(initEOperation(getLifelinePresentation__GetTopestActivation(), getSequenceMessageEndPresentation(), "getTopestActivation", 0, 1, true, true), getSequenceMessagePresentation(), "msgs", 0, -1, true,
				true);
		// getActivationTopOfY takes y first, then the list of activations to search, and returns a
		// list.
		op = initEOperation(getLifelinePresentation__GetActivationTopOfY(), getSequenceMessageEndPresentation(), "getActivationTopOfY", 0, -1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "y", 0, 1, true, true);
		addEParameter(op, getSequenceMessageEndPresentation(), "actPss", 0, -1, true, true);
		addEParameter(initEOperation(getLifelinePresentation__GetLowestMinYActivation(), getSequenceMessageEndPresentation(), "getLowestMinYActivation", 0, 1, true, true), getSequenceMessagePresentation(), "msgs", 0, -1,
				true, true);
		addEParameter(initEOperation(getLifelinePresentation__GetLowestMaxYActivation(), getSequenceMessageEndPresentation(), "getLowestMaxYActivation", 0, 1, true, true), getSequenceMessagePresentation(), "msgs", 0, -1,
				true, true);
		addEParameter(initEOperation(getLifelinePresentation__GetLowestMaxYNonDestroyActivation(), getSequenceMessageEndPresentation(), "getLowestMaxYNonDestroyActivation", 0, 1, true, true), getSequenceMessagePresentation(),
				"msgs", 0, -1, true, true);
		initEOperation(getLifelinePresentation__MoveNormalMsgBlowCreateAboveDestroy(), null, "moveNormalMsgBlowCreateAboveDestroy", 0, 1, true, true);
		initEOperation(getLifelinePresentation__MoveActivationBlowCreateAct(), null, "moveActivationBlowCreateAct", 0, 1, true, true);
		initEOperation(getLifelinePresentation__MoveActivationAboveDestroyAct(), null, "moveActivationAboveDestroyAct", 0, 1, true, true);
		initEOperation(getLifelinePresentation__AlignToTop(), null, "alignToTop", 0, 1, true, true);
		initEOperation(getLifelinePresentation__HasTermination(), ecorePackage.getEBoolean(), "hasTermination", 0, 1, true, true);
		initEOperation(getLifelinePresentation__UpdateLifeline(), null, "updateLifeline", 0, 1, true, true);
		addEParameter(initEOperation(getLifelinePresentation__GetChainCRpsOfRelatedActivator(), getLabelPresentation(), "getChainCRpsOfRelatedActivator", 0, -1, true, true), getLabelPresentation(),
				"crList", 0, -1, true, true);
		initEOperation(getLifelinePresentation__MoveCoveredBy(), null, "moveCoveredBy", 0, 1, true, true);
		initEOperation(getLifelinePresentation__MoveAllClassifier(), null, "moveAllClassifier", 0, 1, true, true);
		initEOperation(getLifelinePresentation__FitAllLifelineLengthOfMine(), null, "fitAllLifelineLengthOfMine", 0, 1, true, true);
		addEParameter(initEOperation(getLifelinePresentation__FitSomeLifelineLengthOfMine(), null, "fitSomeLifelineLengthOfMine", 0, 1, true, true), getLifelinePresentation(),
				"presentations", 0, -1, true, true);
		initEClass(linePresentationEClass, LinePresentation.class, "LinePresentation", false, false, true);
		// baseColor uses this package's java.awt.Color data type, and its default literal goes
		// through this package's factory. bodyColor below uses the widget package's Color, which
		// is a different type.
		initEAttribute(getLinePresentation_BaseColor(), getColor(), "baseColor", "#FFFFFF", 0, 1, LinePresentation.class, false, false, false, false,
				false, true, false, true);
		initEAttribute(getLinePresentation_BodyColor(), widget.getColor(), "bodyColor", null, 0, 1, LinePresentation.class, true, true, true, false,
				false, true, true, true);
		initEAttribute(getLinePresentation_StartLocation(), Geom2D.getPoint(), "startLocation", null, 0, 1, LinePresentation.class, true, true, true,
				false, false, true, true, true);
		initEAttribute(getLinePresentation_EndLocation(), Geom2D.getPoint(), "endLocation", null, 0, 1, LinePresentation.class, true, true, true, false,
				false, true, true, true);
		// lineType, startArrow and endArrow all default to -1. Because none of them is unsettable,
		// a value of -1 is treated as unset and left out when saving.
		initEAttribute(getLinePresentation_LineType(), ecorePackage.getEInt(), "lineType", "-1", 0, 1, LinePresentation.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getLinePresentation_StartArrow(), ecorePackage.getEInt(), "startArrow", "-1", 0, 1, LinePresentation.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getLinePresentation_EndArrow(), ecorePackage.getEInt(), "endArrow", "-1", 0, 1, LinePresentation.class, false, false,
				true, false, false, true, false, true);
		op = initEOperation(getLinePresentation__ReSize(), null, "reSize", 0, 1, true, true);
		addEParameter(op, Geom2D.getPoint(), "startLocation", 0, 1, true, true);
		addEParameter(op, Geom2D.getPoint(), "endLocation", 0, 1, true, true);
		initEClass(mergeNodePresentationEClass, MergeNodePresentation.class, "MergeNodePresentation", false, false, true);
		initEClass(modelPresentationEClass, ModelPresentation.class, "ModelPresentation", false, false, true);
		initEClass(nodeInstancePresentationEClass, NodeInstancePresentation.class, "NodeInstancePresentation", false, false, true);
		initEAttribute(getNodeInstancePresentation_LabelForDBTest(), ecorePackage.getEString(), "labelForDBTest", null, 0, 1, NodeInstancePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getNodeInstancePresentation_NameWidth(), ecorePackage.getEDouble(), "nameWidth", null, 0, 1, NodeInstancePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getNodeInstancePresentation_ResizeWidth(), ecorePackage.getEDouble(), "resizeWidth", null, 0, 1, NodeInstancePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getNodeInstancePresentation_ResizeHeight(), ecorePackage.getEDouble(), "resizeHeight", null, 0, 1, NodeInstancePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getNodeInstancePresentation_ResizeRect(), getGRect(), "resizeRect", null, 0, 1, NodeInstancePresentation.class, true, true, false, false,
				false, true, true, true);
		initEAttribute(getNodeInstancePresentation_InternalBodyBlockRect(), getGRect(), "internalBodyBlockRect", null, 0, 1, NodeInstancePresentation.class, true, true,
				false, false, false, true, true, true);
		addEParameter(initEOperation(getNodeInstancePresentation__SetRelationsDepth(), null, "setRelationsDepth", 0, 1, true, true), getJomtPresentation(), "jp", 0, 1, true, true);
		op = initEOperation(getNodeInstancePresentation__SetIncomingsAndOutgoingsDepth(), null, "setIncomingsAndOutgoingsDepth", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEInt(), "depth", 0, 1, true, true);
		addEParameter(op, getPresentation(), "parm", 0, -1, true, true);
		initEClass(nodePresentationEClass, NodePresentation.class, "NodePresentation", false, false, true);
		initEAttribute(getNodePresentation_ResizeWidth(), ecorePackage.getEDouble(), "resizeWidth", null, 0, 1, NodePresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getNodePresentation_ResizeHeight(), ecorePackage.getEDouble(), "resizeHeight", null, 0, 1, NodePresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getNodePresentation_ResizeRect(), getGRect(), "resizeRect", null, 0, 1, NodePresentation.class, true, true, false, false, false,
				true, true, true);
		initEAttribute(getNodePresentation_InternalBodyBlockRect(), getGRect(), "internalBodyBlockRect", null, 0, 1, NodePresentation.class, true, false, false,
				false, false, true, true, true);
		addEParameter(initEOperation(getNodePresentation__SetRelationsDepth(), null, "setRelationsDepth", 0, 1, true, true), getJomtPresentation(), "jp", 0, 1, true, true);
		op = initEOperation(getNodePresentation__SetIncomingsAndOutgoingsDepth(), null, "setIncomingsAndOutgoingsDepth", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEInt(), "depth", 0, 1, true, true);
		addEParameter(op, getPresentation(), "parm", 0, -1, true, true);
		initEClass(noteAnchorPresentationEClass, NoteAnchorPresentation.class, "NoteAnchorPresentation", false, false, true);
		// annotatedElement is a saved reference to any UML Element and resolves proxies on access.
		initEReference(getNoteAnchorPresentation_AnnotatedElement(), uML.getElement(), null, "annotatedElement", null, 0, 1,
				NoteAnchorPresentation.class, false, false, true, false, true, false, true, false, true);
		initEReference(getNoteAnchorPresentation_NotePresentation(), getPresentation(), null, "notePresentation", null, 0, 1, NoteAnchorPresentation.class, true, true,
				true, false, true, false, true, true, true);
		// getSurviveTogetherElements takes a boolean and a results list of EObjects, and returns a
		// list.
		op = initEOperation(getNoteAnchorPresentation__GetSurviveTogetherElements(), ecorePackage.getEObject(), "getSurviveTogetherElements", 0, -1,
				true, true);
		addEParameter(op, ecorePackage.getEBoolean(), "isSurvive", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEObject(), "results", 0, -1, true, true);
		op = initEOperation(getNoteAnchorPresentation__ValidateAnnotatedElementConsistency(), ecorePackage.getEBoolean(),
				"validateAnnotatedElementConsistency", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(notePresentationEClass, NotePresentation.class, "NotePresentation", false, false, true);
		initEAttribute(getNotePresentation_NoteString(), ecorePackage.getEString(), "noteString", null, 0, 1, NotePresentation.class, true, true,
				false, false, false, true, true, true);
		// analyzeNoteString returns a single String[], not a list.
		initEOperation(getNotePresentation__AnalyzeNoteString(), getStringArray(), "analyzeNoteString", 0, 1, true, true);
		initEClass(objectFlowPresentationEClass, ObjectFlowPresentation.class, "ObjectFlowPresentation", false, false, true);
		initEClass(objectNodePresentationEClass, ObjectNodePresentation.class, "ObjectNodePresentation", false, false, true);
		initEAttribute(getObjectNodePresentation_NameHeight(), ecorePackage.getEDouble(), "nameHeight", null, 0, 1, ObjectNodePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getObjectNodePresentation_NameWidth(), ecorePackage.getEDouble(), "nameWidth", null, 0, 1, ObjectNodePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getObjectNodePresentation_IconNotation(), ecorePackage.getEBoolean(), "iconNotation", null, 0, 1, ObjectNodePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getObjectNodePresentation_BaseVisibility(), ecorePackage.getEBoolean(), "baseVisibility", "true", 0, 1, ObjectNodePresentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getObjectNodePresentation_NameVisibility(), ecorePackage.getEBoolean(), "nameVisibility", "true", 0, 1, ObjectNodePresentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getObjectNodePresentation_ObjectIconWidth(), ecorePackage.getEDouble(), "objectIconWidth", null, 0, 1, ObjectNodePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getObjectNodePresentation_ObjectIconHeight(), ecorePackage.getEDouble(), "objectIconHeight", null, 0, 1, ObjectNodePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getObjectNodePresentation_StateHeight(), ecorePackage.getEDouble(), "stateHeight", null, 0, 1, ObjectNodePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getObjectNodePresentation_IdVisibility(), ecorePackage.getEBoolean(), "idVisibility", null, 0, 1, ObjectNodePresentation.class,
				true, true, true, false, false, true, true, true);
		initEAttribute(getObjectNodePresentation_W_OFFSET(), ecorePackage.getEDouble(), "w_OFFSET", null, 0, 1, ObjectNodePresentation.class, true,
				true, false, false, false, true, true, true);
		initEReference(getObjectNodePresentation_OrderingPresentation(), getLabelPresentation(), null, "orderingPresentation", null, 0, 1, ObjectNodePresentation.class, false,
				false, true, true, false, false, true, false, true);
		initEReference(getObjectNodePresentation_UpperBoundPresentation(), getLabelPresentation(), null, "upperBoundPresentation", null, 0, 1, ObjectNodePresentation.class, false,
				false, true, true, false, false, true, false, true);
		initEReference(getObjectNodePresentation_ControlTypePresentation(), getLabelPresentation(), null, "controlTypePresentation", null, 0, 1, ObjectNodePresentation.class, false,
				false, true, true, false, false, true, false, true);
		op = initEOperation(getObjectNodePresentation__GetLineCount(), ecorePackage.getEInt(), "getLineCount", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEString(), "str", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "offset", 0, 1, true, true);
		initEClass(objectPresentationEClass, ObjectPresentation.class, "ObjectPresentation", false, false, true);
		initEReference(getObjectPresentation_ClassifierRole(), uML.getLifeline(), null, "classifierRole", null, 0, 1, ObjectPresentation.class,
				true, true, false, false, true, false, true, true, true);
		initEAttribute(getObjectPresentation_LabelForDBTest(), ecorePackage.getEString(), "labelForDBTest", null, 0, 1, ObjectPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getObjectPresentation_IconNotation(), ecorePackage.getEBoolean(), "iconNotation", null, 0, 1, ObjectPresentation.class, true,
				false, true, false, false, true, true, true);
		initEAttribute(getObjectPresentation_ObjectIconWidth(), ecorePackage.getEDouble(), "objectIconWidth", null, 0, 1, ObjectPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getObjectPresentation_ObjectIconHeight(), ecorePackage.getEDouble(), "objectIconHeight", null, 0, 1, ObjectPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getObjectPresentation_BaseVisibility(), ecorePackage.getEBoolean(), "baseVisibility", "true", 0, 1, ObjectPresentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getObjectPresentation_NameVisibility(), ecorePackage.getEBoolean(), "nameVisibility", "true", 0, 1, ObjectPresentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getObjectPresentation_Active(), ecorePackage.getEBoolean(), "active", null, 0, 1, ObjectPresentation.class, true, false,
				true, false, false, true, true, true);
		initEAttribute(getObjectPresentation_BaseStereotypes(), ecorePackage.getEString(), "baseStereotypes", null, 0, -1, ObjectPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getObjectPresentation_NameHeight(), ecorePackage.getEDouble(), "nameHeight", null, 0, 1, ObjectPresentation.class, true, true,
				false, false, false, true, true, true);
		initEOperation(getObjectPresentation__NotifyRelatedModel(), null, "notifyRelatedModel", 0, 1, true, true);
		addEParameter(initEOperation(getObjectPresentation__GetLineCount(), ecorePackage.getEInt(), "getLineCount", 0, 1, true, true),
				ecorePackage.getEString(), "str", 0, 1, true, true);
		initEClass(operationConstraintChangeableEClass, OperationConstraintChangeable.class, "OperationConstraintChangeable", true, true, true);
		initEAttribute(getOperationConstraintChangeable_OperationConstraintVisibility(), ecorePackage.getEBoolean(), "operationConstraintVisibility", "true", 0, 1,
				OperationConstraintChangeable.class, false, false, true, false, false, true, false, true);
		initEClass(operationStereotypeChangeableEClass, OperationStereotypeChangeable.class, "OperationStereotypeChangeable", true, true, true);
		initEAttribute(getOperationStereotypeChangeable_OperationStereotypeVisibility(), ecorePackage.getEBoolean(), "operationStereotypeVisibility", "true", 0, 1,
				OperationStereotypeChangeable.class, false, false, true, false, false, true, false, true);
		initEClass(outputPinPresentationEClass, OutputPinPresentation.class, "OutputPinPresentation", false, false, true);
		initEClass(packagePresentationEClass, PackagePresentation.class, "PackagePresentation", false, false, true);
		initEAttribute(getPackagePresentation_LabelForDBTest(), ecorePackage.getEString(), "labelForDBTest", null, 0, 1, PackagePresentation.class, false,
				false, false, false, false, true, false, true);
		initEAttribute(getPackagePresentation_NameAndStereotypeWidth(), ecorePackage.getEDouble(), "nameAndStereotypeWidth", null, 0, 1,
				PackagePresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getPackagePresentation_NameAndStereotypeHeight(), ecorePackage.getEDouble(), "nameAndStereotypeHeight", null, 0, 1,
				PackagePresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getPackagePresentation_ResizeWidth(), ecorePackage.getEDouble(), "resizeWidth", null, 0, 1, PackagePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getPackagePresentation_ResizeHeight(), ecorePackage.getEDouble(), "resizeHeight", null, 0, 1, PackagePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getPackagePresentation_ResizeRect(), Geom2D.getRect(), "resizeRect", null, 0, 1, PackagePresentation.class, true, true, false,
				false, false, true, true, true);
		initEAttribute(getPackagePresentation_InternalBodyBlockRect(), Geom2D.getRect(), "internalBodyBlockRect", null, 0, 1, PackagePresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getPackagePresentation_WithinBodyName(), ecorePackage.getEBoolean(), "withinBodyName", "true", 0, 1, PackagePresentation.class,
				false, false, true, false, false, true, false, true);
		op = initEOperation(getPackagePresentation__SetIncomingsAndOutgoingsDepth(), null, "setIncomingsAndOutgoingsDepth", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEInt(), "depth", 0, 1, true, true);
		addEParameter(op, getPresentation(), "parm", 0, -1, true, true);
		initEClass(parameterVisibilityChangeableEClass, ParameterVisibilityChangeable.class, "ParameterVisibilityChangeable", true, true, true);
		initEAttribute(getParameterVisibilityChangeable_ParameterVisibility(), ecorePackage.getEBoolean(), "parameterVisibility", "true", 0, 1,
				ParameterVisibilityChangeable.class, false, false, true, false, false, true, false, true);
		initEAttribute(getParameterVisibilityChangeable_ParameterTypeVisibility(), ecorePackage.getEBoolean(), "parameterTypeVisibility", "true", 0, 1,
				ParameterVisibilityChangeable.class, false, false, true, false, false, true, false, true);
		initEAttribute(getParameterVisibilityChangeable_ParameterDirectionKindVisibility(), ecorePackage.getEBoolean(), "parameterDirectionKindVisibility", null, 0, 1,
				ParameterVisibilityChangeable.class, true, true, true, false, false, true, true, true);
		initEClass(partPresentationEClass, PartPresentation.class, "PartPresentation", false, false, true);
		initEReference(getPartPresentation_Property(), uML.getProperty(), null, "property", null, 0, 1, PartPresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEAttribute(getPartPresentation_NameVisibility(), ecorePackage.getEBoolean(), "nameVisibility", "true", 0, 1, PartPresentation.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getPartPresentation_MultiplicityVisibility(), ecorePackage.getEBoolean(), "multiplicityVisibility", "true", 0, 1,
				PartPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPartPresentation_InternalPart(), ecorePackage.getEBoolean(), "internalPart", "true", 0, 1, PartPresentation.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getPartPresentation_TypeVisibility(), ecorePackage.getEBoolean(), "typeVisibility", "true", 0, 1, PartPresentation.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getPartPresentation_NameAndType(), ecorePackage.getEString(), "nameAndType", null, 0, 1, PartPresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getPartPresentation_SelectedString(), ecorePackage.getEString(), "selectedString", null, 0, 1, PartPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getPartPresentation_InitialValueVisibility(), ecorePackage.getEBoolean(), "initialValueVisibility", "false", 0, 1,
				PartPresentation.class, false, false, true, false, false, true, false, true);
		initEOperation(getPartPresentation__NotifyRelatedModel(), null, "notifyRelatedModel", 0, 1, true, true);
		addEParameter(initEOperation(getPartPresentation__GetLineCount(), ecorePackage.getEInt(), "getLineCount", 0, 1, true, true),
				ecorePackage.getEString(), "str", 0, 1, true, true);
		addEParameter(initEOperation(getPartPresentation__GetMultiLineStringHeight(), ecorePackage.getEDouble(), "getMultiLineStringHeight", 0, 1, true, true),
				ecorePackage.getEString(), "str", 0, 1, true, true);
		addEParameter(initEOperation(getPartPresentation__GetSameTypeCompositeProp(), uML.getProperty(), "getSameTypeCompositeProp", 0, -1, true, true),
				uML.getElement(), "model", 0, 1, true, true);
		addEParameter(initEOperation(getPartPresentation__GetSameTypeNonCompositeProp(), uML.getProperty(), "getSameTypeNonCompositeProp", 0, -1, true, true),
				uML.getElement(), "model", 0, 1, true, true);
		addEParameter(initEOperation(getPartPresentation__GetSameTypeProperty(), uML.getProperty(), "getSameTypeProperty", 0, -1, true, true),
				uML.getElement(), "model", 0, 1, true, true);
		op = initEOperation(getPartPresentation__ValidateMustHaveContainer(), ecorePackage.getEBoolean(), "validateMustHaveContainer", 0, 1,
				true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		op = initEOperation(getPartPresentation__ValidateContainerIsSuitable(), ecorePackage.getEBoolean(), "validateContainerIsSuitable", 0, 1,
				true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(pathPresentationEClass, PathPresentation.class, "PathPresentation", false, false, true);
		// Path points are not unique, so equal points may appear more than once. The list is kept
		// in order.
		initEAttribute(getPathPresentation_Points(), Geom2D.getPoint(), "points", null, 0, -1, PathPresentation.class, false, false, true, false,
				false, false, false, true);
		// Every path must own exactly one name label (1..1, containment); a path without one fails
		// multiplicity validation.
		initEReference(getPathPresentation_NamePresentation(), getLabelPresentation(), null, "namePresentation", null, 1, 1, PathPresentation.class, false, false, true,
				true, false, false, true, false, true);
		initEAttribute(getPathPresentation_DefaultStereotypePnt(), Geom2D.getPoint(), "defaultStereotypePnt", null, 0, 1, PathPresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getPathPresentation_DefaultNamePnt(), Geom2D.getPoint(), "defaultNamePnt", null, 0, 1, PathPresentation.class, true, true, false,
				false, false, true, true, true);
		initEAttribute(getPathPresentation_AllPoints(), Geom2D.getPoint(), "allPoints", null, 0, -1, PathPresentation.class, true, true, false, false,
				false, true, true, true);
		initEAttribute(getPathPresentation_OuterPoints(), Geom2D.getPoint(), "outerPoints", null, 0, -1, PathPresentation.class, true, true, false,
				false, false, true, true, true);
		initEAttribute(getPathPresentation_MiddlePnt(), Geom2D.getPoint(), "middlePnt", null, 0, 1, PathPresentation.class, true, true, false, false,
				false, true, true, true);
		initEAttribute(getPathPresentation_MiddlePntsStartEnd(), Geom2D.getPointArray(), "middlePntsStartEnd", null, 0, 1, PathPresentation.class, true, true,
				false, false, false, true, true, true);
		initEReference(getPathPresentation_StereotypePresentations(), getLabelPresentation(), null, "stereotypePresentations", null, 0, -1, PathPresentation.class, false, false,
				true, true, false, false, true, false, true);
		initEAttribute(getPathPresentation_DefaultConstraintPnt(), Geom2D.getPoint(), "defaultConstraintPnt", null, 0, 1, PathPresentation.class, true, true,
				false, false, false, true, true, true);
		initEReference(getPathPresentation_ConstraintPresentations(), getLabelPresentation(), null, "constraintPresentations", null, 0, -1, PathPresentation.class, false, false,
				true, true, false, false, true, false, true);
		initEOperation(getPathPresentation__UpdateNamePresentation(), null, "updateNamePresentation", 0, 1, true, true);
		initEOperation(getPathPresentation__UpdatePoints(), null, "updatePoints", 0, 1, true, true);
		// There are two getPreferedPnt operations, one taking a ratio and one taking a point array
		// plus a ratio. They are kept apart by signature suffixes.
		addEParameter(initEOperation(getPathPresentation__GetPreferedPnt__double(), Geom2D.getPoint(), "getPreferedPnt", 0, 1, true, true),
				ecorePackage.getEDouble(), "ratio", 0, 1, true, true);
		op = initEOperation(getPathPresentation__GetPreferedPnt__PointArray_double(), Geom2D.getPoint(), "getPreferedPnt", 0, 1, true, true);
		addEParameter(op, Geom2D.getPointArray(), "pnts", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "ratio", 0, 1, true, true);
		addEParameter(initEOperation(getPathPresentation__GetStereotypePresentation(), getLabelPresentation(), "getStereotypePresentation", 0, 1, true, true),
				ecorePackage.getEInt(), "index", 0, 1, true, true);
		addEParameter(initEOperation(getPathPresentation__UpdateStereotypePresentation(), null, "updateStereotypePresentation", 0, 1, true, true),
				ecorePackage.getEInt(), "index", 0, 1, true, true);
		addEParameter(initEOperation(getPathPresentation__GetConstraintPresentation(), getLabelPresentation(), "getConstraintPresentation", 0, 1, true, true),
				ecorePackage.getEInt(), "index", 0, 1, true, true);
		addEParameter(initEOperation(getPathPresentation__UpdateConstraintPresentation(), null, "updateConstraintPresentation", 0, 1, true, true),
				ecorePackage.getEInt(), "index", 0, 1, true, true);
		op = initEOperation(getPathPresentation__GetPreferedPntsStartEnd(), Geom2D.getPointArray(), "getPreferedPntsStartEnd", 0, 1, true, true);
		addEParameter(op, Geom2D.getPointArray(), "pnts", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "ratio", 0, 1, true, true);
		initEClass(pathVisibilityChangeableEClass, PathVisibilityChangeable.class, "PathVisibilityChangeable", true, true, true);
		// pathVisibility is an int, not a boolean. An unset value reads as 0.
		initEAttribute(getPathVisibilityChangeable_PathVisibility(), ecorePackage.getEInt(), "pathVisibility", null, 0, 1, PathVisibilityChangeable.class,
				false, false, true, false, false, true, false, true);
		initEClass(pinPresentationEClass, PinPresentation.class, "PinPresentation", false, false, true);
		initEReference(getPinPresentation_NamePresentation(), getLabelPresentation(), null, "namePresentation", null, 0, 1, PinPresentation.class, false, false, true,
				true, false, false, true, false, true);
		initEReference(getPinPresentation_StatePresentation(), getLabelPresentation(), null, "statePresentation", null, 0, 1, PinPresentation.class, false, false, true,
				true, false, false, true, false, true);
		// There are two getNearestPinLocation operations, one taking a Point and one taking a
		// Point plus a RectPresentation.
		addEParameter(initEOperation(getPinPresentation__GetNearestPinLocation__Point(), Geom2D.getPoint(), "getNearestPinLocation", 0, 1, true, true), Geom2D.getPoint(),
				"p", 0, 1, true, true);
		op = initEOperation(getPinPresentation__GetNearestPinLocation__Point_RectPresentation(), Geom2D.getPoint(), "getNearestPinLocation", 0, 1, true, true);
		addEParameter(op, Geom2D.getPoint(), "p", 0, 1, true, true);
		addEParameter(op, getRectPresentation(), "ps", 0, 1, true, true);
		op = initEOperation(getPinPresentation__AdjustLocation(), null, "adjustLocation", 0, 1, true, true);
		addEParameter(op, Geom2D.getRect(), "oldContainerRect", 0, 1, true, true);
		addEParameter(op, Geom2D.getRect(), "newContainerRect", 0, 1, true, true);
		initEClass(polyLinePresentationEClass, PolyLinePresentation.class, "PolyLinePresentation", false, false, true);
		// Polyline points are likewise non-unique and ordered.
		initEAttribute(getPolyLinePresentation_Points(), Geom2D.getPoint(), "points", null, 0, -1, PolyLinePresentation.class, false, false, true,
				false, false, false, false, true);
		// setBoundRect takes x, y, width and height in that order.
		op = initEOperation(getPolyLinePresentation__SetBoundRect(), null, "setBoundRect", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "x", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "y", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "width", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "height", 0, 1, true, true);
		initEClass(portPresentationEClass, PortPresentation.class, "PortPresentation", false, false, true);
		initEReference(getPortPresentation_NamePresentation(), getLabelPresentation(), null, "namePresentation", null, 0, 1, PortPresentation.class, false, false, true,
				true, false, false, true, false, true);
		initEAttribute(getPortPresentation_TypeVisibility(), ecorePackage.getEBoolean(), "typeVisibility", "true", 0, 1, PortPresentation.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getPortPresentation_NameVisibility(), ecorePackage.getEBoolean(), "nameVisibility", "true", 0, 1, PortPresentation.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getPortPresentation_MultiplicityVisibility(), ecorePackage.getEBoolean(), "multiplicityVisibility", "true", 0, 1,
				PortPresentation.class, false, false, true, false, false, true, false, true);
		initEReference(getPortPresentation_StereotypePresentations(), getLabelPresentation(), null, "stereotypePresentations", null, 0, -1, PortPresentation.class, false, false,
				true, true, false, false, true, false, true);
		op = initEOperation(getPortPresentation__AdjustLocation(), null, "adjustLocation", 0, 1, true, true);
		addEParameter(op, Geom2D.getRect(), "oldContainerRect", 0, 1, true, true);
		addEParameter(op, Geom2D.getRect(), "newContainerRect", 0, 1, true, true);
		addEParameter(initEOperation(getPortPresentation__GetStereotypePresentation(), getLabelPresentation(), "getStereotypePresentation", 0, 1, true, true),
				ecorePackage.getEInt(), "i", 0, 1, true, true);
		addEParameter(initEOperation(getPortPresentation__SetStereotypePresentations(), null, "setStereotypePresentations", 0, 1, true, true), getLabelPresentation(),
				"stereotypePs", 0, -1, true, true);
		op = initEOperation(getPortPresentation__ValidateMustHaveContainer(), ecorePackage.getEBoolean(), "validateMustHaveContainer", 0, 1,
				true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		op = initEOperation(getPortPresentation__ValidateAttachedToFrame(), ecorePackage.getEBoolean(), "validateAttachedToFrame", 0, 1,
				true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(presentationEClass, Presentation.class, "Presentation", false, false, true);
		initEAttribute(getPresentation_UnsolvedFlag(), ecorePackage.getEBoolean(), "unsolvedFlag", null, 0, 1, Presentation.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getPresentation_Valid(), ecorePackage.getEBoolean(), "valid", null, 0, 1, Presentation.class, true, true, false,
				false, false, true, true, true);
		// model may reference any EObject. It is saved, does not own its target, and resolves
		// proxies on access.
		initEReference(getPresentation_Model(), ecorePackage.getEObject(), null, "model", null, 0, 1, Presentation.class, false, false,
				true, false, true, false, true, false, true);
		// diagram is the container side of UMLDiagram.presentations. Because it is transient and
		// volatile, it is derived from the containing diagram. A presentation belongs to at most
		// one diagram, and adding it to another diagram's list removes it from the first.
		initEReference(getPresentation_Diagram(), getUMLDiagram(), getUMLDiagram_Presentations(), "diagram", null, 0, 1, Presentation.class, true, true, true, false, false,
				false, true, true, true);
		initEAttribute(getPresentation_Name(), ecorePackage.getEString(), "name", null, 0, 1, Presentation.class, true, true, false,
				false, false, true, true, true);
		initEReference(getPresentation_AllClients(), getPresentation(), null, "allClients", null, 0, -1, Presentation.class, true, false, true, false, true,
				false, true, true, true);
		initEReference(getPresentation_AllServers(), getPresentation(), null, "allServers", null, 0, -1, Presentation.class, true, false, true, false, true,
				false, true, true, true);
		// clients and servers on Presentation are each other's opposites. Adding B to A's clients
		// adds A to B's servers, and both lists are saved.
		initEReference(getPresentation_Clients(), getPresentation(), getPresentation_Servers(), "clients", null, 0, -1, Presentation.class, false, false, true, false, true,
				false, true, false, true);
		initEReference(getPresentation_Servers(), getPresentation(), getPresentation_Clients(), "servers", null, 0, -1, Presentation.class, false, false, true, false, true,
				false, true, false, true);
		initEAttribute(getPresentation_ServerNum(), ecorePackage.getEInt(), "serverNum", null, 0, 1, Presentation.class, true, true, false,
				false, false, true, true, true);
		initEAttribute(getPresentation_ValidPReference(), ecorePackage.getEBoolean(), "validPReference", null, 0, 1, Presentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getPresentation_Version(), ecorePackage.getEInt(), "version", null, 0, 1, Presentation.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getPresentation_StereotypeVisibility(), ecorePackage.getEBoolean(), "stereotypeVisibility", "true", 0, 1, Presentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getPresentation_ShowStereotype(), ecorePackage.getEBoolean(), "showStereotype", null, 0, 1, Presentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getPresentation_StereotypeAttributeVisibility(), ecorePackage.getEBoolean(), "stereotypeAttributeVisibility", "true", 0, 1,
				Presentation.class, false, false, true, false, false, true, false, true);
		// This is a containment list of String-to-String map entries, so it behaves as an EMap
		// keyed by String. getExtensionProperty and putExtensionProperty below work on it.
		initEReference(getPresentation_AllExtensionProperties(), getEStringToEStringMapEntry(), null, "allExtensionProperties", null, 0, -1, Presentation.class, false, false,
				true, true, false, false, true, false, true);
		// Each hyperlink is a value of the model package's Hyperlink data type, not a reference.
		initEAttribute(getPresentation_Hyperlinks(), model.getHyperlink(), "hyperlinks", null, 0, -1, Presentation.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getPresentation_InvisibleStereotypeIds(), ecorePackage.getEString(), "invisibleStereotypeIds", null, 0, -1, Presentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getPresentation_TypeModifier(), ecorePackage.getEString(), "typeModifier", null, 0, 1, Presentation.class, true, true,
				false, false, false, true, true, true);
		// The type of fontColorSubItems is Collection<? extends Element>. g2 is a wildcard, a
		// generic type with no classifier, whose upper bound is the UML Element.
		g1 = createEGenericType(getCollection());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2.setEUpperBound(createEGenericType(uML.getElement()));
		initEAttribute(getPresentation_FontColorSubItems(), g1, "fontColorSubItems", null, 0, 1, Presentation.class, true, true, false, false,
				false, true, true, true);
		// miniIcons is not unique, so the same icon string may be stored twice. The index-based
		// operations below address positions, not values.
		initEAttribute(getPresentation_MiniIcons(), ecorePackage.getEString(), "miniIcons", null, 0, -1, Presentation.class, false, false,
				true, false, false, false, false, true);
		addEParameter(initEOperation(getPresentation__IsValidModel(), ecorePackage.getEBoolean(), "isValidModel", 0, 1, true, true),
				ecorePackage.getEObject(), "model", 0, 1, true, true);
		initEOperation(getPresentation__UnsetModel(), null, "unsetModel", 0, 1, true, true);
		initEOperation(getPresentation__StartObserveModel(), null, "startObserveModel", 0, 1, true, true);
		initEOperation(getPresentation__StopObserveModel(), null, "stopObserveModel", 0, 1, true, true);
		addEParameter(initEOperation(getPresentation__GetServer(), getPresentation(), "getServer", 0, 1, true, true), ecorePackage.getEInt(), "index", 0, 1,
				true, true);
		initEOperation(getPresentation__Isolate(), null, "isolate", 0, 1, true, true);
		op = initEOperation(getPresentation__ResetPReference(), null, "resetPReference", 0, 1, true, true);
		addEParameter(op, getPresentation(), "oldPReference", 0, 1, true, true);
		addEParameter(op, getPresentation(), "newPReference", 0, 1, true, true);
		// clone returns a plain Java object, and its boolean parameter comes first.
		addEParameter(initEOperation(getPresentation__Clone(), ecorePackage.getEJavaObject(), "clone", 0, 1, true, true),
				ecorePackage.getEBoolean(), "doChangeIDVersionAndUnsolvedFlag", 0, 1, true, true);
		addEParameter(initEOperation(getPresentation__SetVersion(), null, "setVersion", 0, 1, true, true), ecorePackage.getEString(), "s", 0, 1,
				true, true);
		addEParameter(initEOperation(getPresentation__GetExtensionProperty(), ecorePackage.getEString(), "getExtensionProperty", 0, 1, true, true),
				ecorePackage.getEString(), "key", 0, 1, true, true);
		op = initEOperation(getPresentation__PutExtensionProperty(), null, "putExtensionProperty", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEString(), "key", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEString(), "value", 0, 1, true, true);
		initEOperation(getPresentation__ShouldBeTail(), ecorePackage.getEBoolean(), "shouldBeTail", 0, 1, true, true);
		addEParameter(initEOperation(getPresentation__IsStereotypeVisible__Stereotype(), ecorePackage.getEBoolean(), "isStereotypeVisible", 0, 1, true, true),
				uML.getStereotype(), "stereotype", 0, 1, true, true);
		addEParameter(initEOperation(getPresentation__IsStereotypeVisible__String(), ecorePackage.getEBoolean(), "isStereotypeVisible", 0, 1, true, true),
				ecorePackage.getEString(), "id", 0, 1, true, true);
		op = initEOperation(getPresentation__SetStereotypeVisibility__Stereotype_boolean(), null, "setStereotypeVisibility", 0, 1, true, true);
		addEParameter(op, uML.getStereotype(), "stereotype", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEBoolean(), "visibility", 0, 1, true, true);
		op = initEOperation(getPresentation__SetStereotypeVisibility__String_boolean(), null, "setStereotypeVisibility", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEString(), "id", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEBoolean(), "visibility", 0, 1, true, true);
		addEParameter(initEOperation(getPresentation__SetNameFontColor(), null, "setNameFontColor", 0, 1, true, true), widget.getColor(), "color", 0, 1,
				true, true);
		addEParameter(initEOperation(getPresentation__SetSubItemFontColor__Color(), null, "setSubItemFontColor", 0, 1, true, true), widget.getColor(), "color", 0,
				1, true, true);
		op = initEOperation(getPresentation__SetSubItemFontColor__Element_Color(), null, "setSubItemFontColor", 0, 1, true, true);
		addEParameter(op, uML.getElement(), "element", 0, 1, true, true);
		addEParameter(op, widget.getColor(), "color", 0, 1, true, true);
		op = initEOperation(getPresentation__SetStereotypeFontColor(), null, "setStereotypeFontColor", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEString(), "stereotype", 0, 1, true, true);
		addEParameter(op, widget.getColor(), "color", 0, 1, true, true);
		addEParameter(initEOperation(getPresentation__RemoveSubItemFontColorId(), null, "removeSubItemFontColorId", 0, 1, true, true), uML.getElement(),
				"element", 0, 1, true, true);
		op = initEOperation(getPresentation__ReplaceSubItemFontColorId(), null, "replaceSubItemFontColorId", 0, 1, true, true);
		addEParameter(op, uML.getElement(), "oldElement", 0, 1, true, true);
		addEParameter(op, uML.getElement(), "newElement", 0, 1, true, true);
		addEParameter(initEOperation(getPresentation__SetMiniIcon(), null, "setMiniIcon", 0, 1, true, true), ecorePackage.getEString(), "icon",
				0, 1, true, true);
		addEParameter(initEOperation(getPresentation__SetMiniIcons(), null, "setMiniIcons", 0, 1, true, true), ecorePackage.getEString(), "icons",
				0, -1, true, true);
		addEParameter(initEOperation(getPresentation__AddMiniIcon(), null, "addMiniIcon", 0, 1, true, true), ecorePackage.getEString(), "image",
				0, 1, true, true);
		addEParameter(initEOperation(getPresentation__GetMiniIconIDFromIndex(), ecorePackage.getEString(), "getMiniIconIDFromIndex", 0, 1, true, true),
				ecorePackage.getEInt(), "i", 0, 1, true, true);
		addEParameter(initEOperation(getPresentation__RemoveMiniIcon(), null, "removeMiniIcon", 0, 1, true, true), ecorePackage.getEString(),
				"image", 0, 1, true, true);
		addEParameter(initEOperation(getPresentation__RemoveMiniIconFromIndex(), null, "removeMiniIconFromIndex", 0, 1, true, true), ecorePackage.getEInt(),
				"i", 0, 1, true, true);
		op = initEOperation(getPresentation__ValidateIsValid(), ecorePackage.getEBoolean(), "validateIsValid", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		// This operation is declared with a null type, and the generic return type Map<String,
		// EObject> is set afterwards by initEOperation(op, g1).
		op = initEOperation(getPresentation__GetStereotypeKeywords(), null, "getStereotypeKeywords", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEObject());
		g1.getETypeArguments().add(g3);
		initEOperation(op, g1);
		op = initEOperation(getPresentation__GetVisibleStereotypeKeywords(), null, "getVisibleStereotypeKeywords", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEObject());
		g1.getETypeArguments().add(g3);
		initEOperation(op, g1);
		initEOperation(getPresentation__GetStereotypedElement(), uML.getElement(), "getStereotypedElement", 0, 1, true, true);
		// The return type is Collection<Image>, built on this package's Collection data type.
		op = initEOperation(getPresentation__GetApplicableCustomIcons(), null, "getApplicableCustomIcons", 0, 1, true, true);
		g1 = createEGenericType(getCollection());
		g2 = createEGenericType(uML.getImage());
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);
		addEParameter(initEOperation(getPresentation__IsSubItemShown(), ecorePackage.getEBoolean(), "isSubItemShown", 0, 1, true, true),
				uML.getElement(), "subItem", 0, 1, true, true);
		addEParameter(initEOperation(getPresentation__IsNoteAnchorConnectableChild(), ecorePackage.getEBoolean(), "isNoteAnchorConnectableChild", 0, 1, true,
				true), uML.getElement(), "subItem", 0, 1, true, true);
		// PresentationContainer is abstract and an interface. Its subElements list is saved, does
		// not own its elements, and is kept in step with each element's transient container.
		initEClass(presentationContainerEClass, PresentationContainer.class, "PresentationContainer", true, true, true);
		initEReference(getPresentationContainer_SubElements(), getJomtPresentation(), getJomtPresentation_Container(), "subElements", null, 0, -1, PresentationContainer.class, false, false, true,
				false, false, false, true, false, true);
		// The return type is List<JomtPresentation>, built on this package's List data type.
		op = initEOperation(getPresentationContainer__GetAllSubElements(), null, "getAllSubElements", 0, 1, true, true);
		g1 = createEGenericType(getList());
		g2 = createEGenericType(getJomtPresentation());
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);
		initEClass(primitiveTypePresentationEClass, PrimitiveTypePresentation.class, "PrimitiveTypePresentation", false, false, true);
		initEClass(pseudoStatePresentationEClass, PseudoStatePresentation.class, "PseudoStatePresentation", false, false, true);
		initEAttribute(getPseudoStatePresentation_InitialWidth(), ecorePackage.getEDouble(), "initialWidth", null, 0, 1, PseudoStatePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getPseudoStatePresentation_InitialHeight(), ecorePackage.getEDouble(), "initialHeight", null, 0, 1, PseudoStatePresentation.class,
				true, true, false, false, false, true, true, true);
		initEClass(qualifierBoxPresentationEClass, QualifierBoxPresentation.class, "QualifierBoxPresentation", false, false, true);
		initEAttribute(getQualifierBoxPresentation_TypeVisibility(), ecorePackage.getEBoolean(), "typeVisibility", "true", 0, 1,
				QualifierBoxPresentation.class, false, false, true, false, false, true, false, true);
		addEParameter(initEOperation(getQualifierBoxPresentation__GetFullQualifierName(), ecorePackage.getEString(), "getFullQualifierName", 0, 1, true, true),
				uML.getProperty(), "qualifier", 0, 1, true, true);
		addEParameter(initEOperation(getQualifierBoxPresentation__GetFullQualifierLabel(), ecorePackage.getEString(), "getFullQualifierLabel", 0, 1, true, true),
				uML.getProperty(), "qualifier", 0, 1, true, true);
		initEClass(realizationPresentationEClass, RealizationPresentation.class, "RealizationPresentation", false, false, true);
		initEClass(rectPresentationEClass, RectPresentation.class, "RectPresentation", false, false, true);
		initEAttribute(getRectPresentation_MinX(), ecorePackage.getEDouble(), "minX", null, 0, 1, RectPresentation.class, true, true, false,
				false, false, true, true, true);
		initEAttribute(getRectPresentation_MaxX(), ecorePackage.getEDouble(), "maxX", null, 0, 1, RectPresentation.class, true, true, false,
				false, false, true, true, true);
		initEAttribute(getRectPresentation_MinY(), ecorePackage.getEDouble(), "minY", null, 0, 1, RectPresentation.class, true, true, false,
				false, false, true, true, true);
		initEAttribute(getRectPresentation_MaxY(), ecorePackage.getEDouble(), "maxY", null, 0, 1, RectPresentation.class, true, true, false,
				false, false, true, true, true);
		// width and height are stored and saved, while minX, maxX, minY, maxY and the centers are
		// computed.
		initEAttribute(getRectPresentation_Width(), ecorePackage.getEDouble(), "width", null, 0, 1, RectPresentation.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getRectPresentation_Height(), ecorePackage.getEDouble(), "height", null, 0, 1, RectPresentation.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getRectPresentation_MinWidth(), ecorePackage.getEDouble(), "minWidth", null, 0, 1, RectPresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getRectPresentation_MinHeight(), ecorePackage.getEDouble(), "minHeight", null, 0, 1, RectPresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getRectPresentation_Rect(), Geom2D.getRect(), "rect", null, 0, 1, RectPresentation.class, true, true, false, false,
				false, true, true, true);
		initEAttribute(getRectPresentation_BodyColor(), widget.getColor(), "bodyColor", null, 0, 1, RectPresentation.class, true, true, true, false,
				false, true, true, true);
		initEAttribute(getRectPresentation_CenterX(), ecorePackage.getEDouble(), "centerX", null, 0, 1, RectPresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getRectPresentation_CenterY(), ecorePackage.getEDouble(), "centerY", null, 0, 1, RectPresentation.class, true, true,
				false, false, false, true, true, true);
		// There are two setSize operations, one taking width and height and one taking a Point.
		op = initEOperation(getRectPresentation__SetSize__double_double(), null, "setSize", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "width", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "height", 0, 1, true, true);
		addEParameter(initEOperation(getRectPresentation__SetSize__Point(), null, "setSize", 0, 1, true, true), Geom2D.getPoint(), "size", 0, 1, true, true);
		addEParameter(initEOperation(getRectPresentation__GetRatioX(), ecorePackage.getEDouble(), "getRatioX", 0, 1, true, true),
				ecorePackage.getEDouble(), "pointX", 0, 1, true, true);
		addEParameter(initEOperation(getRectPresentation__GetRatioY(), ecorePackage.getEDouble(), "getRatioY", 0, 1, true, true),
				ecorePackage.getEDouble(), "pointY", 0, 1, true, true);
		initEOperation(getRectPresentation__SetBodyColorWithDefault(), null, "setBodyColorWithDefault", 0, 1, true, true);
		initEClass(returnTypeVisibilityChangeableEClass, ReturnTypeVisibilityChangeable.class, "ReturnTypeVisibilityChangeable", true, true, true);
		initEAttribute(getReturnTypeVisibilityChangeable_ReturnTypeVisibility(), ecorePackage.getEBoolean(), "returnTypeVisibility", "true", 0, 1,
				ReturnTypeVisibilityChangeable.class, false, false, true, false, false, true, false, true);
		initEClass(returnValueVariableVisibilityChangeableEClass, ReturnValueVariableVisibilityChangeable.class, "ReturnValueVariableVisibilityChangeable", true,
				true, true);
		initEAttribute(getReturnValueVariableVisibilityChangeable_ReturnValueVariableVisibility(), ecorePackage.getEBoolean(), "returnValueVariableVisibility", "true", 0, 1,
				ReturnValueVariableVisibilityChangeable.class, false, false, true, false, false, true, false, true);
		initEClass(returnValueVisibilityChangeableEClass, ReturnValueVisibilityChangeable.class, "ReturnValueVisibilityChangeable", true, true, true);
		initEAttribute(getReturnValueVisibilityChangeable_ReturnValueVisibility(), ecorePackage.getEBoolean(), "returnValueVisibility", "true", 0, 1,
				ReturnValueVisibilityChangeable.class, false, false, true, false, false, true, false, true);
		initEClass(sendSignalActionPresentationEClass, SendSignalActionPresentation.class, "SendSignalActionPresentation", false, false, true);
		initEAttribute(getSendSignalActionPresentation_SignalReverse(), ecorePackage.getEBoolean(), "signalReverse", null, 0, 1,
				SendSignalActionPresentation.class, false, false, true, false, false, true, false, true);
		initEClass(sequenceDestructionPresentationEClass, SequenceDestructionPresentation.class, "SequenceDestructionPresentation", false, false, true);
		// relatedAp is saved and resolves proxies on access.
		initEReference(getSequenceDestructionPresentation_RelatedAp(), getSequenceMessageEndPresentation(), null, "relatedAp", null, 0, 1, SequenceDestructionPresentation.class, false, false,
				true, false, true, false, true, false, true);
		initEAttribute(getSequenceDestructionPresentation_Label(), ecorePackage.getEString(), "label", null, 0, 1, SequenceDestructionPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceDestructionPresentation_DefaultWidth(), ecorePackage.getEDouble(), "defaultWidth", null, 0, 1,
				SequenceDestructionPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceDestructionPresentation_DefaultHeight(), ecorePackage.getEDouble(), "defaultHeight", null, 0, 1,
				SequenceDestructionPresentation.class, true, true, false, false, false, true, true, true);
		initEReference(getSequenceDestructionPresentation_Father(), getLifelinePresentation(), null, "father", null, 0, 1, SequenceDestructionPresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEOperation(getSequenceDestructionPresentation__AdjustLifeline(), null, "adjustLifeline", 0, 1, true, true);
		initEClass(sequenceMessageEndPresentationEClass, SequenceMessageEndPresentation.class, "SequenceMessageEndPresentation", false, false, true);
		initEAttribute(getSequenceMessageEndPresentation_NormalActivationPresentation(), ecorePackage.getEBoolean(), "normalActivationPresentation", null, 0, 1,
				SequenceMessageEndPresentation.class, true, true, false, false, false, true, true, true);
		initEReference(getSequenceMessageEndPresentation_Father(), getLabelPresentation(), null, "father", null, 0, 1, SequenceMessageEndPresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getSequenceMessageEndPresentation_RelatedTp(), getSequenceDestructionPresentation(), null, "relatedTp", null, 0, 1, SequenceMessageEndPresentation.class, false, false,
				true, false, true, false, true, false, true);
		initEReference(getSequenceMessageEndPresentation_Lefts(), getSequenceMessageEndPresentation(), null, "lefts", null, 0, -1, SequenceMessageEndPresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getSequenceMessageEndPresentation_AllLefts(), getSequenceMessageEndPresentation(), null, "allLefts", null, 0, -1, SequenceMessageEndPresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getSequenceMessageEndPresentation_Rights(), getSequenceMessageEndPresentation(), null, "rights", null, 0, -1, SequenceMessageEndPresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getSequenceMessageEndPresentation_ActivatorMp(), getSequenceMessagePresentation(), null, "activatorMp", null, 0, 1, SequenceMessageEndPresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getSequenceMessageEndPresentation_IncomingMessages(), getSequenceMessagePresentation(), null, "incomingMessages", null, 0, -1, SequenceMessageEndPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEReference(getSequenceMessageEndPresentation_OutgoingMessages(), getSequenceMessagePresentation(), null, "outgoingMessages", null, 0, -1, SequenceMessageEndPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEReference(getSequenceMessageEndPresentation_AllMessages(), getSequenceMessagePresentation(), null, "allMessages", null, 0, -1, SequenceMessageEndPresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEAttribute(getSequenceMessageEndPresentation_DefaultWidth(), ecorePackage.getEDouble(), "defaultWidth", null, 0, 1,
				SequenceMessageEndPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceMessageEndPresentation_DefaultHeight(), ecorePackage.getEDouble(), "defaultHeight", null, 0, 1,
				SequenceMessageEndPresentation.class, true, true, false, false, false, true, true, true);
		initEReference(getSequenceMessageEndPresentation_DestroyIncomeMessage(), getSequenceMessagePresentation(), null, "destroyIncomeMessage", null, 0, 1, SequenceMessageEndPresentation.class,
				true, true, false, false, true, false, true, true, true);
		initEAttribute(getSequenceMessageEndPresentation_DoAutoResize(), ecorePackage.getEBoolean(), "doAutoResize", "true", 0, 1,
				SequenceMessageEndPresentation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getSequenceMessageEndPresentation_Visibility(), ecorePackage.getEBoolean(), "visibility", "true", 0, 1,
				SequenceMessageEndPresentation.class, false, false, true, false, false, true, false, true);
		initEReference(getSequenceMessageEndPresentation_MostLeftActivation(), getSequenceMessageEndPresentation(), null, "mostLeftActivation", null, 0, 1, SequenceMessageEndPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEAttribute(getSequenceMessageEndPresentation_ResizeMinY(), ecorePackage.getEDouble(), "resizeMinY", null, 0, 1, SequenceMessageEndPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceMessageEndPresentation_ResizeMaxY(), ecorePackage.getEDouble(), "resizeMaxY", null, 0, 1, SequenceMessageEndPresentation.class,
				true, true, false, false, false, true, true, true);
		initEReference(getSequenceMessageEndPresentation_ChainSourceAps(), getSequenceMessageEndPresentation(), null, "chainSourceAps", null, 0, -1, SequenceMessageEndPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEReference(getSequenceMessageEndPresentation_ChainTargetAps(), getSequenceMessageEndPresentation(), null, "chainTargetAps", null, 0, -1, SequenceMessageEndPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEAttribute(getSequenceMessageEndPresentation_OnClassifierRole(), ecorePackage.getEBoolean(), "onClassifierRole", null, 0, 1,
				SequenceMessageEndPresentation.class, true, true, false, false, false, true, true, true);
		initEReference(getSequenceMessageEndPresentation_TopestOutMessage(), getSequenceMessagePresentation(), null, "topestOutMessage", null, 0, 1, SequenceMessageEndPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEReference(getSequenceMessageEndPresentation_TopestInMessage(), getSequenceMessagePresentation(), null, "topestInMessage", null, 0, 1, SequenceMessageEndPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEAttribute(getSequenceMessageEndPresentation_TargetApOfCreateMsg(), ecorePackage.getEBoolean(), "targetApOfCreateMsg", null, 0, 1,
				SequenceMessageEndPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceMessageEndPresentation_SourceApOfCreateMsg(), ecorePackage.getEBoolean(), "sourceApOfCreateMsg", null, 0, 1,
				SequenceMessageEndPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceMessageEndPresentation_TargetApOfDestroyMsg(), ecorePackage.getEBoolean(), "targetApOfDestroyMsg", null, 0, 1,
				SequenceMessageEndPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceMessageEndPresentation_NumberOfLeftSelfAp(), ecorePackage.getEInt(), "numberOfLeftSelfAp", null, 0, 1,
				SequenceMessageEndPresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceMessageEndPresentation_MinLimitY(), ecorePackage.getEDouble(), "minLimitY", null, 0, 1, SequenceMessageEndPresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceMessageEndPresentation_MinLimitMaxY(), ecorePackage.getEDouble(), "minLimitMaxY", null, 0, 1,
				SequenceMessageEndPresentation.class, true, true, false, false, false, true, true, true);
		initEReference(getSequenceMessageEndPresentation_TermPs(), getSequenceDestructionPresentation(), null, "termPs", null, 0, 1, SequenceMessageEndPresentation.class, false, false,
				true, false, true, false, true, false, true);
		initEReference(getSequenceMessageEndPresentation_OppositeAp(), getSequenceMessageEndPresentation(), null, "oppositeAp", null, 0, 1, SequenceMessageEndPresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEAttribute(getSequenceMessageEndPresentation_AllIncomeMsgsReturnMsg(), ecorePackage.getEBoolean(), "allIncomeMsgsReturnMsg", null, 0, 1,
				SequenceMessageEndPresentation.class, true, true, false, false, false, true, true, true);
		initEReference(getSequenceMessageEndPresentation_TargetAsynchronousAps(), getSequenceMessageEndPresentation(), null, "targetAsynchronousAps", null, 0, -1, SequenceMessageEndPresentation.class,
				true, true, false, false, true, false, true, true, true);
		initEReference(getSequenceMessageEndPresentation_SelfMessageAps(), getSequenceMessageEndPresentation(), null, "selfMessageAps", null, 0, -1, SequenceMessageEndPresentation.class, true,
				true, false, false, true, false, true, true, true);
		// Both getTopOutMessage and getBottomOutMessage take a y coordinate.
		addEParameter(initEOperation(getSequenceMessageEndPresentation__GetTopOutMessage(), getSequenceMessagePresentation(), "getTopOutMessage", 0, 1, true, true), ecorePackage.getEDouble(),
				"pointY", 0, 1, true, true);
		addEParameter(initEOperation(getSequenceMessageEndPresentation__GetBottomOutMessage(), getSequenceMessagePresentation(), "getBottomOutMessage", 0, 1, true, true), ecorePackage.getEDouble(),
				"pointY", 0, 1, true, true);
		// There are two moveRightActivationPs operations, one taking a vector and one taking a
		// vector plus the moveItself flag.
		addEParameter(initEOperation(getSequenceMessageEndPresentation__MoveRightActivationPs__Vector(), null, "moveRightActivationPs", 0, 1, true, true), Geom2D.getVector(), "dvect", 0,
				1, true, true);
		op = initEOperation(getSequenceMessageEndPresentation__MoveRightActivationPs__Vector_boolean(), null, "moveRightActivationPs", 0, 1, true, true);
		addEParameter(op, Geom2D.getVector(), "dvect", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEBoolean(), "moveItself", 0, 1, true, true);
		addEParameter(initEOperation(getSequenceMessageEndPresentation__MoveTargetPsOfCreateMsg(), null, "moveTargetPsOfCreateMsg", 0, 1, true, true), getSequenceMessageEndPresentation(), "topestAct", 0,
				1, true, true);
		addEParameter(initEOperation(getSequenceMessageEndPresentation__MoveTargetPsOfDestroyMsg(), null, "moveTargetPsOfDestroyMsg", 0, 1, true, true), getSequenceMessageEndPresentation(), "lowestAct", 0,
				1, true, true);
		op = initEOperation(getSequenceMessageEndPresentation__MoveAll(), null, "moveAll", 0, 1, true, true);
		addEParameter(op, Geom2D.getVector(), "dvect", 0, 1, true, true);
		addEParameter(op, getSequenceMessageEndPresentation(), "activations", 0, -1, true, true);
		initEOperation(getSequenceMessageEndPresentation__Resize(), null, "resize", 0, 1, true, true);
		addEParameter(initEOperation(getSequenceMessageEndPresentation__ResizeByMovingReturnMsg(), null, "resizeByMovingReturnMsg", 0, 1, true, true),
				ecorePackage.getEDouble(), "y", 0, 1, true, true);
		op = initEOperation(getSequenceMessageEndPresentation__ChangeMessageEnd(), null, "changeMessageEnd", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "newLocY", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "newHeight", 0, 1, true, true);
		addEParameter(initEOperation(getSequenceMessageEndPresentation__GetChainCRpsOfRelatedActivator(), getLabelPresentation(), "getChainCRpsOfRelatedActivator", 0, -1, true, true), getLabelPresentation(),
				"crList", 0, -1, true, true);
		addEParameter(initEOperation(getSequenceMessageEndPresentation__HasChainRelatedAsynActivator(), ecorePackage.getEBoolean(), "hasChainRelatedAsynActivator", 0, 1, true,
				true), getSequenceMessageEndPresentation(), "endAp", 0, 1, true, true);
		addEParameter(initEOperation(getSequenceMessageEndPresentation__GetChainSourceAps(), getSequenceMessageEndPresentation(), "getChainSourceAps", 0, -1, true, true), ecorePackage.getEBoolean(),
				"withAsynMessage", 0, 1, true, true);
		addEParameter(initEOperation(getSequenceMessageEndPresentation__GetNumberOfCallNode(), ecorePackage.getEInt(), "getNumberOfCallNode", 0, 1, true, true), getSequenceMessageEndPresentation(),
				"sourceAp", 0, 1, true, true);
		addEParameter(initEOperation(getSequenceMessageEndPresentation__GetNumberOfSelfCall(), ecorePackage.getEInt(), "getNumberOfSelfCall", 0, 1, true, true), getSequenceMessageEndPresentation(),
				"sourceAp", 0, 1, true, true);
		addEParameter(initEOperation(getSequenceMessageEndPresentation__GetMinLimitMaxY(), ecorePackage.getEDouble(), "getMinLimitMaxY", 0, 1, true, true), getSequenceMessagePresentation(),
				"middleMps", 0, -1, true, true);
		addEParameter(initEOperation(getSequenceMessageEndPresentation__Exclude(), ecorePackage.getEBoolean(), "exclude", 0, 1, true, true), getSequenceMessagePresentation(), "msgs", 0,
				-1, true, true);
		addEParameter(initEOperation(getSequenceMessageEndPresentation__GetResizeMaxY(), ecorePackage.getEDouble(), "getResizeMaxY", 0, 1, true, true), getSequenceMessagePresentation(),
				"middleMps", 0, -1, true, true);
		initEOperation(getSequenceMessageEndPresentation__UpdateOppsiteGate(), null, "updateOppsiteGate", 0, 1, true, true);
		initEOperation(getSequenceMessageEndPresentation__ResetLocationX(), null, "resetLocationX", 0, 1, true, true);
		initEClass(sequenceMessagePresentationEClass, SequenceMessagePresentation.class, "SequenceMessagePresentation", false, false, true);
		initEAttribute(getSequenceMessagePresentation_Index(), ecorePackage.getEString(), "index", null, 0, 1, SequenceMessagePresentation.class, false,
				false, true, false, false, true, false, true);
		initEReference(getSequenceMessagePresentation_Message(), uML.getMessage(), null, "message", null, 0, 1, SequenceMessagePresentation.class,
				true, true, false, false, true, false, true, true, true);
		initEAttribute(getSequenceMessagePresentation_ReserveMessage(), ecorePackage.getEBoolean(), "reserveMessage", null, 0, 1,
				SequenceMessagePresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceMessagePresentation_ReturnMsgPresentation(), ecorePackage.getEBoolean(), "returnMsgPresentation", null, 0, 1,
				SequenceMessagePresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceMessagePresentation_CreateMsgPresentation(), ecorePackage.getEBoolean(), "createMsgPresentation", null, 0, 1,
				SequenceMessagePresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceMessagePresentation_DestroyMsgPresentation(), ecorePackage.getEBoolean(), "destroyMsgPresentation", null, 0, 1,
				SequenceMessagePresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceMessagePresentation_LostMsgPresentation(), ecorePackage.getEBoolean(), "lostMsgPresentation", null, 0, 1,
				SequenceMessagePresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceMessagePresentation_FoundMsgPresentation(), ecorePackage.getEBoolean(), "foundMsgPresentation", null, 0, 1,
				SequenceMessagePresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceMessagePresentation_SelfMsgPresentation(), ecorePackage.getEBoolean(), "selfMsgPresentation", null, 0, 1,
				SequenceMessagePresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceMessagePresentation_PointsForJudge(), Geom2D.getPointArray(), "pointsForJudge", null, 0, 1, SequenceMessagePresentation.class, true,
				true, false, false, false, true, true, true);
		initEReference(getSequenceMessagePresentation_RelatedInteractionUse(), getInteractionUsePresentation(), null, "relatedInteractionUse", null, 0, -1, SequenceMessagePresentation.class,
				true, true, false, false, true, false, true, true, true);
		initEReference(getSequenceMessagePresentation_ReturnMsg(), getSequenceMessagePresentation(), null, "returnMsg", null, 0, 1, SequenceMessagePresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEReference(getSequenceMessagePresentation_ActivatorPs(), getSequenceMessagePresentation(), null, "activatorPs", null, 0, 1, SequenceMessagePresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEAttribute(getSequenceMessagePresentation_NormalMsgPresentation(), ecorePackage.getEBoolean(), "normalMsgPresentation", null, 0, 1,
				SequenceMessagePresentation.class, true, true, false, false, false, true, true, true);
		initEAttribute(getSequenceMessagePresentation_AsynchMsgPresentation(), ecorePackage.getEBoolean(), "asynchMsgPresentation", null, 0, 1,
				SequenceMessagePresentation.class, true, true, false, false, false, true, true, true);
		initEReference(getSequenceMessagePresentation_TimeConstraintPresentation(), getTimeConstraintPresentation(), getTimeConstraintPresentation_MessagePresentation(), "timeConstraintPresentation", null, 0, 1, SequenceMessagePresentation.class,
				true, false, true, false, true, false, true, false, true);
		initEOperation(getSequenceMessagePresentation__NeedMoveSourceAp(), ecorePackage.getEBoolean(), "needMoveSourceAp", 0, 1, true, true);
		// There are two needMoveSourceAp operations: one with no parameters and one taking a list
		// of messages.
		addEParameter(initEOperation(getSequenceMessagePresentation__NeedMoveSourceAp__SequenceMessagePresentation(), ecorePackage.getEBoolean(), "needMoveSourceAp", 0, 1, true, true), getSequenceMessagePresentation(),
				"msgs", 0, -1, true, true);
		addEParameter(initEOperation(getSequenceMessagePresentation__NeedMoveTargetAp(), ecorePackage.getEBoolean(), "needMoveTargetAp", 0, 1, true, true), getSequenceMessagePresentation(),
				"msgs", 0, -1, true, true);
		initEOperation(getSequenceMessagePresentation__ResetTargetEnd(), null, "resetTargetEnd", 0, 1, true, true);
		op = initEOperation(getSequenceMessagePresentation__ValidateSourceAndSendEventConsistency(), ecorePackage.getEBoolean(),
				"validateSourceAndSendEventConsistency", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		op = initEOperation(getSequenceMessagePresentation__ValidateTargetAndReceiveEventConsistency(), ecorePackage.getEBoolean(),
				"validateTargetAndReceiveEventConsistency", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		op = initEOperation(getSequenceMessagePresentation__ValidateSendEventRelation(), ecorePackage.getEBoolean(), "validateSendEventRelation", 0, 1,
				true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(shallowHistoryPresentationEClass, ShallowHistoryPresentation.class, "ShallowHistoryPresentation", false, false, true);
		initEReference(getShallowHistoryPresentation_ShallowHistory(), uML.getPseudostate(), null, "shallowHistory", null, 0, 1,
				ShallowHistoryPresentation.class, true, true, false, false, true, false, true, true, true);
		initEClass(stateInvariantPresentationEClass, StateInvariantPresentation.class, "StateInvariantPresentation", false, false, true);
		initEAttribute(getStateInvariantPresentation_NameHeight(), ecorePackage.getEDouble(), "nameHeight", null, 0, 1, StateInvariantPresentation.class,
				true, true, false, false, false, true, true, true);
		initEReference(getStateInvariantPresentation_Father(), getLifelinePresentation(), null, "father", null, 0, 1, StateInvariantPresentation.class, true, true, false,
				false, true, false, true, true, true);
		addEParameter(initEOperation(getStateInvariantPresentation__GetLineCount(), ecorePackage.getEInt(), "getLineCount", 0, 1, true, true),
				ecorePackage.getEString(), "str", 0, 1, true, true);
		initEClass(statePresentationEClass, StatePresentation.class, "StatePresentation", false, false, true);
		initEAttribute(getStatePresentation_AllActionVisibility(), ecorePackage.getEBoolean(), "allActionVisibility", "true", 0, 1, StatePresentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getStatePresentation_ActionMaxWidth(), ecorePackage.getEDouble(), "actionMaxWidth", null, 0, 1, StatePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getStatePresentation_AllActionInfos(), getStringArray(), "allActionInfos", null, 0, -1, StatePresentation.class, true, true, false, false,
				false, true, true, true);
		initEAttribute(getStatePresentation_DefaultLocation(), Geom2D.getPoint(), "defaultLocation", null, 0, 1, StatePresentation.class, true, true, false,
				false, false, true, true, true);
		// Region offsets are non-unique Double lists, so two regions may share an offset value.
		// They are addressed by index through the get and remove operations below.
		initEAttribute(getStatePresentation_HorizontalRegionOffsets(), ecorePackage.getEDoubleObject(), "horizontalRegionOffsets", null, 0, -1,
				StatePresentation.class, false, false, true, false, false, false, false, true);
		initEAttribute(getStatePresentation_HorizontalRegionSize(), ecorePackage.getEInt(), "horizontalRegionSize", null, 0, 1, StatePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getStatePresentation_InternalBodyBlockRect(), Geom2D.getRect(), "internalBodyBlockRect", null, 0, 1, StatePresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getStatePresentation_NumOfAction(), ecorePackage.getEInt(), "numOfAction", null, 0, 1, StatePresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getStatePresentation_ResizeHeight(), ecorePackage.getEDouble(), "resizeHeight", null, 0, 1, StatePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getStatePresentation_ResizeRect(), Geom2D.getRect(), "resizeRect", null, 0, 1, StatePresentation.class, true, true, false,
				false, false, true, true, true);
		initEAttribute(getStatePresentation_ResizeWidth(), ecorePackage.getEDouble(), "resizeWidth", null, 0, 1, StatePresentation.class, true, true,
				false, false, false, true, true, true);
		initEReference(getStatePresentation_State(), uML.getState(), null, "state", null, 0, 1, StatePresentation.class, true, true,
				false, false, true, false, true, true, true);
		initEAttribute(getStatePresentation_VerticalRegionOffsets(), ecorePackage.getEDoubleObject(), "verticalRegionOffsets", null, 0, -1,
				StatePresentation.class, false, false, true, false, false, false, false, true);
		initEAttribute(getStatePresentation_VerticalRegionSize(), ecorePackage.getEInt(), "verticalRegionSize", null, 0, 1, StatePresentation.class, true,
				true, false, false, false, true, true, true);
		// settingDepth is a stored boolean and is saved.
		initEAttribute(getStatePresentation_SettingDepth(), ecorePackage.getEBoolean(), "settingDepth", null, 0, 1, StatePresentation.class, false,
				false, true, false, false, true, false, true);
		initEOperation(getStatePresentation__AddHorizontalRegion(), null, "addHorizontalRegion", 0, 1, true, true);
		initEOperation(getStatePresentation__AddVerticalRegion(), null, "addVerticalRegion", 0, 1, true, true);
		addEParameter(initEOperation(getStatePresentation__GetHorizontalRegionLineMaxY(), ecorePackage.getEDouble(), "getHorizontalRegionLineMaxY", 0, 1, true, true),
				ecorePackage.getEInt(), "index", 0, 1, true, true);
		addEParameter(initEOperation(getStatePresentation__GetHorizontalRegionLineMinY(), ecorePackage.getEDouble(), "getHorizontalRegionLineMinY", 0, 1, true, true),
				ecorePackage.getEInt(), "index", 0, 1, true, true);
		addEParameter(initEOperation(getStatePresentation__GetRegionBoundsRect(), Geom2D.getRect(), "getRegionBoundsRect", 0, 1, true, true),
				ecorePackage.getEInt(), "index", 0, 1, true, true);
		addEParameter(initEOperation(getStatePresentation__GetVerticalRegionLineMaxX(), ecorePackage.getEDouble(), "getVerticalRegionLineMaxX", 0, 1, true, true),
				ecorePackage.getEInt(), "index", 0, 1, true, true);
		addEParameter(initEOperation(getStatePresentation__GetVerticalRegionLineMinX(), ecorePackage.getEDouble(), "getVerticalRegionLineMinX", 0, 1, true, true),
				ecorePackage.getEInt(), "index", 0, 1, true, true);
		addEParameter(initEOperation(getStatePresentation__RemoveHorizontalRegionOffset(), null, "removeHorizontalRegionOffset", 0, 1, true, true),
				ecorePackage.getEInt(), "index", 0, 1, true, true);
		addEParameter(initEOperation(getStatePresentation__RemoveVerticalRegionOffset(), null, "removeVerticalRegionOffset", 0, 1, true, true),
				ecorePackage.getEInt(), "index", 0, 1, true, true);
		// In StatePresentation the parm list holds UML Transitions, unlike the presentation lists
		// of the other setIncomingsAndOutgoingsDepth operations.
		op = initEOperation(getStatePresentation__SetIncomingsAndOutgoingsDepth(), null, "setIncomingsAndOutgoingsDepth", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEInt(), "depth", 0, 1, true, true);
		addEParameter(op, uML.getTransition(), "parm", 0, -1, true, true);
		addEParameter(initEOperation(getStatePresentation__SetTransitionDepth(), null, "setTransitionDepth", 0, 1, true, true), uML.getVertex(),
				"state", 0, 1, true, true);
		op = initEOperation(getStatePresentation__ValidateRegionsHorizontalAndVertical(), ecorePackage.getEBoolean(),
				"validateRegionsHorizontalAndVertical", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(stateVertexPresentationEClass, StateVertexPresentation.class, "StateVertexPresentation", false, false, true);
		initEReference(getStateVertexPresentation_Vertex(), uML.getVertex(), null, "vertex", null, 0, 1, StateVertexPresentation.class, true,
				true, false, false, true, false, true, true, true);
		initEAttribute(getStateVertexPresentation_LabelForDBTest(), ecorePackage.getEString(), "labelForDBTest", null, 0, 1, StateVertexPresentation.class,
				true, true, false, false, false, true, true, true);
		op = initEOperation(getStateVertexPresentation__SetSize(), null, "setSize", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "width", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEDouble(), "height", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEBoolean(), "extend", 0, 1, true, true);
		initEOperation(getStateVertexPresentation__ResizeSwimlane(), null, "resizeSwimlane", 0, 1, true, true);
		initEClass(styleMapEClass, StyleMap.class, "StyleMap", false, false, true);
		// The entries are owned Ecore String-to-String map entries, so a StyleMap behaves as an
		// EMap from String to String.
		initEReference(getStyleMap_Entries(), ecorePackage.getEStringToStringMapEntry(), null, "entries", null, 0, -1, StyleMap.class,
				false, false, true, true, false, false, true, false, true);
		initEClass(submachineStatePresentationEClass, SubmachineStatePresentation.class, "SubmachineStatePresentation", false, false, true);
		initEAttribute(getSubmachineStatePresentation_IncludeName(), ecorePackage.getEString(), "includeName", null, 0, 1, SubmachineStatePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getSubmachineStatePresentation_DummyDrawingIncludeStr(), ecorePackage.getEString(), "dummyDrawingIncludeStr", null, 0, 1,
				SubmachineStatePresentation.class, true, true, false, false, false, true, true, true);
		initEClass(swimlaneIndependableEClass, SwimlaneIndependable.class, "SwimlaneIndependable", true, true, true);
		initEAttribute(getSwimlaneIndependable_SwimlaneIndependent(), ecorePackage.getEBoolean(), "swimlaneIndependent", null, 0, 1, SwimlaneIndependable.class,
				false, false, true, false, false, true, false, true);
		initEClass(tableRowPresentationEClass, TableRowPresentation.class, "TableRowPresentation", false, false, true);
		initEAttribute(getTableRowPresentation_ModelId(), ecorePackage.getEString(), "modelId", null, 0, 1, TableRowPresentation.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getTableRowPresentation_Text(), ecorePackage.getEString(), "text", null, 0, 1, TableRowPresentation.class, true, true,
				false, false, false, true, true, true);
		initEClass(templateBindingPresentationEClass, TemplateBindingPresentation.class, "TemplateBindingPresentation", false, false, true);
		initEReference(getTemplateBindingPresentation_BoundInfoPresentation(), getLabelPresentation(), null, "boundInfoPresentation", null, 0, 1, TemplateBindingPresentation.class,
				false, false, true, true, false, false, true, false, true);
		initEOperation(getTemplateBindingPresentation__UpdateBoundInfoPresentation(), null, "updateBoundInfoPresentation", 0, 1, true, true);
		initEClass(textPresentationEClass, TextPresentation.class, "TextPresentation", false, false, true);
		initEAttribute(getTextPresentation_Text(), ecorePackage.getEString(), "text", null, 0, 1, TextPresentation.class, false, false, true,
				false, false, true, false, true);
		initEClass(timeConstraintPresentationEClass, TimeConstraintPresentation.class, "TimeConstraintPresentation", false, false, true);
		// messagePresentation is required and saved here.
		// SequenceMessagePresentation.timeConstraintPresentation is its transient opposite,
		// rebuilt from it on load.
		initEReference(getTimeConstraintPresentation_MessagePresentation(), getSequenceMessagePresentation(), getSequenceMessagePresentation_TimeConstraintPresentation(), "messagePresentation", null, 1, 1, TimeConstraintPresentation.class, false,
				false, true, false, false, false, true, false, true);
		initEReference(getTimeConstraintPresentation_NamePresentation(), getLabelPresentation(), null, "namePresentation", null, 0, 1, TimeConstraintPresentation.class, false,
				false, true, true, false, false, true, false, true);
		// The constraint's points are non-unique and ordered.
		initEAttribute(getTimeConstraintPresentation_Points(), Geom2D.getPoint(), "points", null, 0, -1, TimeConstraintPresentation.class, false, false,
				true, false, false, false, false, true);
		op = initEOperation(getTimeConstraintPresentation__ValidateMessageIsConsistent(), ecorePackage.getEBoolean(), "validateMessageIsConsistent", 0, 1,
				true, true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(totalHeaderCellPresentationEClass, TotalHeaderCellPresentation.class, "TotalHeaderCellPresentation", false, false, true);
		initEClass(transitionPresentationEClass, TransitionPresentation.class, "TransitionPresentation", false, false, true);
		initEAttribute(getTransitionPresentation_ObjectFlow(), ecorePackage.getEBoolean(), "objectFlow", null, 0, 1, TransitionPresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getTransitionPresentation_NameFont(), getFont(), "nameFont", null, 0, 1, TransitionPresentation.class, true, true, false, false,
				false, true, true, true);
		initEReference(getTransitionPresentation_NameTGAPresentation(), getLabelPresentation(), null, "nameTGAPresentation", null, 0, 1, TransitionPresentation.class, false,
				false, true, true, false, false, true, false, true);
		initEOperation(getTransitionPresentation__UpdateNameTGAPresentation(), null, "updateNameTGAPresentation", 0, 1, true, true);
		initEClass(usagePresentationEClass, UsagePresentation.class, "UsagePresentation", false, false, true);
		initEClass(useCasePresentationEClass, UseCasePresentation.class, "UseCasePresentation", false, false, true);
		initEAttribute(getUseCasePresentation_StereotypeWidth(), ecorePackage.getEDouble(), "stereotypeWidth", null, 0, 1, UseCasePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getUseCasePresentation_InitialWidth(), ecorePackage.getEDouble(), "initialWidth", null, 0, 1, UseCasePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getUseCasePresentation_InitialHeight(), ecorePackage.getEDouble(), "initialHeight", null, 0, 1, UseCasePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getUseCasePresentation_ExtensionPointsWidth(), ecorePackage.getEDouble(), "extensionPointsWidth", null, 0, 1, UseCasePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getUseCasePresentation_ExtensionPointHeight(), ecorePackage.getEDouble(), "extensionPointHeight", null, 0, 1, UseCasePresentation.class,
				true, true, false, false, false, true, true, true);
		initEAttribute(getUseCasePresentation_ExtensionPointNum(), ecorePackage.getEInt(), "extensionPointNum", null, 0, 1, UseCasePresentation.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getUseCasePresentation_WithinOvalName(), ecorePackage.getEBoolean(), "withinOvalName", "true", 0, 1, UseCasePresentation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getUseCasePresentation_ExtendPointsBodyHeight(), ecorePackage.getEDouble(), "extendPointsBodyHeight", null, 0, 1,
				UseCasePresentation.class, true, true, false, false, false, true, true, true);
		// This attribute's type comes from ecorePkg, the Ecore package obtained from the registry
		// above. Every other Ecore type in this method comes from the inherited ecorePackage.
		initEAttribute(getUseCasePresentation_ExtensionPointVisibility(), ecorePkg.getEBoolean(), "extensionPointVisibility", "true", 0, 1,
				UseCasePresentation.class, false, false, true, false, false, true, true, true);
		initEAttribute(getUseCasePresentation_StereotypeAboveOval(), ecorePackage.getEBoolean(), "stereotypeAboveOval", null, 0, 1, UseCasePresentation.class,
				false, false, true, false, false, true, true, true);
		initEAttribute(getUseCasePresentation_StereptypeAboveOvalForDBTest(), ecorePackage.getEBoolean(), "stereptypeAboveOvalForDBTest", null, 0, 1,
				UseCasePresentation.class, false, false, false, false, false, true, false, true);
		initEOperation(getUseCasePresentation__GetExtensionPoints(), ecorePackage.getEString(), "getExtensionPoints", 0, -1, true, true);
		initEOperation(getUseCasePresentation__GetExtensionPointsAlias(), ecorePackage.getEString(), "getExtensionPointsAlias", 0, -1, true, true);
		initEClass(valueCellPresentationEClass, ValueCellPresentation.class, "ValueCellPresentation", false, false, true);
		// Map entry classes use Map.Entry as their instance class. A containment list typed by one
		// of them is handled as an EMap keyed by its key attribute.
		initEClass(eStringToLabelPresentationMapEntryEClass, Map.Entry.class, "EStringToLabelPresentationMapEntry", false, false, false);
		initEAttribute(getEStringToLabelPresentationMapEntry_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, false, false, true, false,
				false, true, false, true);
		// The value is a non-owning reference to a label and resolves proxies on access.
		initEReference(getEStringToLabelPresentationMapEntry_Value(), getLabelPresentation(), null, "value", null, 0, 1, Map.Entry.class, false, false, true, false, true, false,
				true, false, true);
		// This is the entry type for Presentation.allExtensionProperties, with String keys and
		// String values.
		initEClass(eStringToEStringMapEntryEClass, Map.Entry.class, "EStringToEStringMapEntry", false, false, false);
		initEAttribute(getEStringToEStringMapEntry_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getEStringToEStringMapEntry_Value(), ecorePackage.getEString(), "value", null, 0, 1, Map.Entry.class, false, false, true,
				false, false, true, false, true);
		initEClass(umlDiagramEClass, UMLDiagram.class, "UMLDiagram", false, false, true);
		// presentations is a containment list, so the diagram owns its presentations. Removing one
		// from the list detaches it, and the presentation's diagram reads as null afterwards.
		initEReference(getUMLDiagram_Presentations(), getPresentation(), getPresentation_Diagram(), "presentations", null, 0, -1, UMLDiagram.class, false, false, true, true,
				false, false, true, false, true);
		initEAttribute(getUMLDiagram_AbbreviateType(), ecorePackage.getEString(), "abbreviateType", null, 0, 1, UMLDiagram.class, true, true,
				false, false, false, true, true, true);
		initEAttribute(getUMLDiagram_Argument(), ecorePackage.getEString(), "argument", null, 0, 1, UMLDiagram.class, true, true, false,
				false, false, true, true, true);
		initEAttribute(getUMLDiagram_ContentsPastable(), ecorePackage.getEBoolean(), "contentsPastable", null, 0, 1, UMLDiagram.class, true, true,
				false, false, false, true, true, true);
		// Every diagram needs a parent EObject (1..1). It is saved, is not owned, and resolves
		// proxies on access.
		initEReference(getUMLDiagram_Parent(), ecorePackage.getEObject(), null, "parent", null, 1, 1, UMLDiagram.class, false, false,
				true, false, true, false, true, false, true);
		initEAttribute(getUMLDiagram_FrameVisibility(), ecorePackage.getEBoolean(), "frameVisibility", null, 0, 1, UMLDiagram.class, true, true,
				true, false, false, true, true, true);
		addEParameter(initEOperation(getUMLDiagram__AddPresentation(), null, "addPresentation", 0, 1, true, true), getPresentation(), "p", 0, 1, true, true);
		addEParameter(initEOperation(getUMLDiagram__RemovePresentation(), null, "removePresentation", 0, 1, true, true), getPresentation(), "p", 0, 1, true, true);
		initEOperation(getUMLDiagram__RemoveAllPresentations(), null, "removeAllPresentations", 0, 1, true, true);
		op = initEOperation(getUMLDiagram__GetStereotypeKeywords(), null, "getStereotypeKeywords", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEObject());
		g1.getETypeArguments().add(g3);
		initEOperation(op, g1);
		initEOperation(getUMLDiagram__GetStereotypedElement(), uML.getElement(), "getStereotypedElement", 0, 1, true, true);
		// UMLDiagramWithAssociations and UMLStructureDiagram are abstract. The factory cannot
		// create them; they only serve as supertypes of the concrete diagram types.
		initEClass(umlDiagramWithAssociationsEClass, UMLDiagramWithAssociations.class, "UMLDiagramWithAssociations", true, false, true);
		initEClass(umlStructureDiagramEClass, UMLStructureDiagram.class, "UMLStructureDiagram", true, false, true);
		initEClass(umlInteractionDiagramEClass, UMLInteractionDiagram.class, "UMLInteractionDiagram", false, false, true);
		// interaction is saved and resolves proxies on access.
		initEReference(getUMLInteractionDiagram_Interaction(), uML.getInteraction(), null, "interaction", null, 0, 1, UMLInteractionDiagram.class,
				false, false, true, false, true, false, true, false, true);
		initEAttribute(getUMLInteractionDiagram_MessageIndexVisible(), ecorePackage.getEBoolean(), "messageIndexVisible", "true", 0, 1,
				UMLInteractionDiagram.class, false, false, true, false, false, true, false, true);
		initEAttribute(getUMLInteractionDiagram_FlatMessageIndex(), ecorePackage.getEBoolean(), "flatMessageIndex", null, 0, 1, UMLInteractionDiagram.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getUMLInteractionDiagram_MessageParamVisible(), ecorePackage.getEBoolean(), "messageParamVisible", "true", 0, 1,
				UMLInteractionDiagram.class, false, false, true, false, false, true, false, true);
		initEAttribute(getUMLInteractionDiagram_MessageParamTypeVisible(), ecorePackage.getEBoolean(), "messageParamTypeVisible", "true", 0, 1,
				UMLInteractionDiagram.class, false, false, true, false, false, true, false, true);
		initEAttribute(getUMLInteractionDiagram_MessageParamDirectionKindVisible(), ecorePackage.getEBoolean(), "messageParamDirectionKindVisible", null, 0, 1,
				UMLInteractionDiagram.class, false, false, true, false, false, true, false, true);
		addEParameter(initEOperation(getUMLInteractionDiagram__SetArgument(), null, "setArgument", 0, 1, true, true), ecorePackage.getEString(),
				"argument", 0, 1, true, true);
		initEClass(umlUseCaseDiagramEClass, UMLUseCaseDiagram.class, "UMLUseCaseDiagram", false, false, true);
		initEClass(umlPackageDiagramEClass, UMLPackageDiagram.class, "UMLPackageDiagram", false, false, true);
		initEClass(umlClassDiagramEClass, UMLClassDiagram.class, "UMLClassDiagram", false, false, true);
		initEClass(umlObjectDiagramEClass, UMLObjectDiagram.class, "UMLObjectDiagram", false, false, true);
		initEClass(umlStateChartDiagramEClass, UMLStateChartDiagram.class, "UMLStateChartDiagram", false, false, true);
		initEReference(getUMLStateChartDiagram_StateMachine(), uML.getStateMachine(), null, "stateMachine", null, 0, 1, UMLStateChartDiagram.class,
				false, false, true, false, true, false, true, false, true);
		initEClass(umlActivityDiagramEClass, UMLActivityDiagram.class, "UMLActivityDiagram", false, false, true);
		initEReference(getUMLActivityDiagram_ActivityGraph(), uML.getActivity(), null, "activityGraph", null, 0, 1, UMLActivityDiagram.class,
				false, false, true, false, true, false, true, false, true);
		initEAttribute(getUMLActivityDiagram_HorizontalMaxLevel(), ecorePackage.getEInt(), "horizontalMaxLevel", null, 0, 1, UMLActivityDiagram.class, true,
				true, false, false, false, true, true, true);
		initEAttribute(getUMLActivityDiagram_VerticalMaxLevel(), ecorePackage.getEInt(), "verticalMaxLevel", null, 0, 1, UMLActivityDiagram.class, true,
				true, false, false, false, true, true, true);
		// dFDNotation is computed on read and is never saved.
		initEAttribute(getUMLActivityDiagram_DFDNotation(), ecorePackage.getEString(), "dFDNotation", null, 0, 1, UMLActivityDiagram.class, true,
				true, false, false, false, true, true, true);
		initEClass(umlSequenceDiagramEClass, UMLSequenceDiagram.class, "UMLSequenceDiagram", false, false, true);
		initEAttribute(getUMLSequenceDiagram_MessageReturnValueVisible(), ecorePackage.getEBoolean(), "messageReturnValueVisible", "true", 0, 1,
				UMLSequenceDiagram.class, false, false, true, false, false, true, false, true);
		initEAttribute(getUMLSequenceDiagram_MessageReturnValueVariableVisible(), ecorePackage.getEBoolean(), "messageReturnValueVariableVisible", "true", 0, 1,
				UMLSequenceDiagram.class, false, false, true, false, false, true, false, true);
		initEAttribute(getUMLSequenceDiagram_ExecutionSpecificationVisible(), ecorePackage.getEBoolean(), "executionSpecificationVisible", "true", 0, 1,
				UMLSequenceDiagram.class, false, false, true, false, false, true, false, true);
		// validateLifelineMos uses the same diagnostics and context signature as the other
		// validators.
		op = initEOperation(getUMLSequenceDiagram__ValidateLifelineMos(), ecorePackage.getEBoolean(), "validateLifelineMos", 0, 1, true,
				true);
		addEParameter(op, ecorePackage.getEDiagnosticChain(), "diagnostics", 0, 1, true, true);
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(ecorePackage.getEJavaObject());
		g1.getETypeArguments().add(g3);
		addEParameter(op, g1, "context", 0, 1, true, true);
		initEClass(umlCommunicationDiagramEClass, UMLCommunicationDiagram.class, "UMLCommunicationDiagram", false, false, true);
		initEAttribute(getUMLCommunicationDiagram_MessageReturnValueVisible(), ecorePackage.getEBoolean(), "messageReturnValueVisible", "true", 0, 1,
				UMLCommunicationDiagram.class, false, false, true, false, false, true, false, true);
		initEAttribute(getUMLCommunicationDiagram_MessageReturnValueVariableVisible(), ecorePackage.getEBoolean(), "messageReturnValueVariableVisible", "true", 0, 1,
				UMLCommunicationDiagram.class, false, false, true, false, false, true, false, true);
		initEClass(umlCompositeStructureDiagramEClass, UMLCompositeStructureDiagram.class, "UMLCompositeStructureDiagram", false, false, true);
		initEClass(informationFlowPresentationEClass, InformationFlowPresentation.class, "InformationFlowPresentation", false, false, true);
		initEReference(getInformationFlowPresentation_InformationSourcePresentation(), getPresentation(), null, "informationSourcePresentation", null, 0, 1,
				InformationFlowPresentation.class, true, true, true, false, true, false, true, true, true);
		initEReference(getInformationFlowPresentation_InformationTargetPresentation(), getPresentation(), null, "informationTargetPresentation", null, 0, 1,
				InformationFlowPresentation.class, true, true, true, false, true, false, true, true, true);

		// Initialize data types
		initEDataType(collectionEDataType, Collection.class, "Collection", true, false);
		// initEDataType takes, after the instance class and the name, isSerializable and
		// isGenerated. All of these data types are serializable, so their values convert to and
		// from strings through this package's factory.
		initEDataType(listEDataType, List.class, "List", true, false);
		initEDataType(fontEDataType, Font.class, "Font", true, false);
		initEDataType(gRectEDataType, GeomRectangle.class, "GRect", true, false);
		initEDataType(idfdProcessDeMarcoStyleEDataType, EdgeLabelLayout.class, "IDFDProcessDeMarcoStyle", true, false);
		// StringArray and DoubleArray map to the Java array types String[] and double[].
		initEDataType(stringArrayEDataType, String[].class, "StringArray", true, false);
		initEDataType(doubleArrayEDataType, double[].class, "DoubleArray", true, false);
		initEDataType(presentationExceptionEDataType, ModelException.class, "PresentationException", true, false);
		initEDataType(colorEDataType, Color.class, "Color", true, false);
		initEDataType(propertyFormatterEDataType, PropertyFormatter.class, "PropertyFormatter", true, false);
		initEDataType(operationFormatterEDataType, OperationFormatter.class, "OperationFormatter", true, false);

		// Create resource
		createResource("http://dalvavo.net/jomt/1.0.0/jmodel");

		// Create annotations
		initSubsetAnnotations();
		// Annotations are created after every class, feature and operation has been initialized.
		initExtendedMetaDataAnnotation();
		initParentAnnotation();
	}

	protected void initSubsetAnnotations() {
		// Every annotation below uses this same source key, so all of them can be found under
		// "subsets".
		String source = "subsets";
		// The details array is empty because these annotations hold no key/value pairs. Their only
		// content is the single URI naming the DI feature that this reference subsets.
		this.addAnnotation(getActivityEdgePresentation_WeightPresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getActivityParameterNodePresentation_ExceptionPresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getActivityParameterNodePresentation_EffectPresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getActivityParameterNodePresentation_StreamPresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getAssociationPresentation_QualifierBoxPresentations(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getAssociationPresentation_RolePresentations(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getAssociationPresentation_MultiplicityPresentations(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getAssociationPresentation_RoleConstraintPresentations(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		// Edge ends map to the DI Edge's own source and target features, not to ownedElement.
		this.addAnnotation(getBinaryRelationPresentation_SourcePresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//Edge/source")});
		this.addAnnotation(getBinaryRelationPresentation_TargetPresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//Edge/target")});
		this.addAnnotation(getCombinedFragmentPresentation_GuardPresentations(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getCommunicationMessagePresentation_NamePresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		// Every call here targets a different reference, so the order of the calls does not change
		// the result.
		this.addAnnotation(getCommunicationMessagePresentation_StereotypePresentations(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getEntryPointPresentation_NamePresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getExitPointPresentation_NamePresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getInstanceSpecificationLinkPresentation_RolePresentations(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getObjectNodePresentation_OrderingPresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getObjectNodePresentation_UpperBoundPresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getObjectNodePresentation_ControlTypePresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getPathPresentation_NamePresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getPathPresentation_StereotypePresentations(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getPathPresentation_ConstraintPresentations(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getPinPresentation_NamePresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getPinPresentation_StatePresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getPortPresentation_NamePresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getPortPresentation_StereotypePresentations(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		// This reference subsets modelElement, not ownedElement, like the interaction, state machine and activity
		// references further down.
		this.addAnnotation(getPresentation_Model(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/modelElement")});
		// This is the only reference tied to owningElement, the containing side of ownedElement.
		this.addAnnotation(getPresentation_Diagram(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/owningElement")});
		this.addAnnotation(getTemplateBindingPresentation_BoundInfoPresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getTimeConstraintPresentation_NamePresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getTransitionPresentation_NameTGAPresentation(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getUMLDiagram_Presentations(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getUMLInteractionDiagram_Interaction(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/modelElement")});
		this.addAnnotation(getUMLStateChartDiagram_StateMachine(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/modelElement")});
		this.addAnnotation(getUMLActivityDiagram_ActivityGraph(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/modelElement")});
	}

	/**
	 * Adds the ExtendedMetaData name annotation "entry".
	 */
	protected void initExtendedMetaDataAnnotation() {
		// The reference is fetched first so the annotation lands on exactly this feature.
		EReference linkRef = getStyleMap_Entries();
		// The source string must match the ExtendedMetaData annotation URI exactly, or the name is
		// not picked up. Details alternate key and value, so this sets "name" to "entry", the XML
		// element name this reference is written under.
		this.addAnnotation(linkRef, "http:///org/eclipse/emf/ecore/util/ExtendedMetaData", new String[]{
			"name", "entry"
		});
	}

	/**
	 * Adds the "parent" marker annotation to a single reference.
	 */
	protected void initParentAnnotation() {
		// This uses the overload without references, so the annotation holds only its source and
		// no details.
		addAnnotation(getUMLDiagram_Parent(), "parent", new String[] {});
	}
}
