package net.dalvavo.jmodel.impl;

import geom.GRect;

import java.awt.Color;
import java.awt.Font;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.golf.geom2D.Geom2DPackage;
import net.dalvavo.golf.model.ModelPackage;
import net.dalvavo.golf.widget.WidgetPackage;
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
import net.dalvavo.jmodel.IDFDProcessDeMarcoStyle;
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
import net.dalvavo.jmodel.PresentationException;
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
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.uml2.types.TypesPackage;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Ecore metadata for the jmodel package. There is one EClass or EDataType object per modeled type,
 * and initializePackageContents fills in their names, supertypes, features, operations and
 * parameters.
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

	private boolean isInited = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// The flag is checked and set before any other work. A second call, or one that re-enters
		// while the contents are still being built, returns at once instead of appending every
		// supertype and operation parameter again.
		if (isInited) {
			return;
		}
		isInited = true;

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
		initEDataType(gRectEDataType, GRect.class, "GRect", true, false);
		initEDataType(idfdProcessDeMarcoStyleEDataType, IDFDProcessDeMarcoStyle.class, "IDFDProcessDeMarcoStyle", true, false);
		// StringArray and DoubleArray map to the Java array types String[] and double[].
		initEDataType(stringArrayEDataType, String[].class, "StringArray", true, false);
		initEDataType(doubleArrayEDataType, double[].class, "DoubleArray", true, false);
		initEDataType(presentationExceptionEDataType, PresentationException.class, "PresentationException", true, false);
		initEDataType(colorEDataType, Color.class, "Color", true, false);
		initEDataType(propertyFormatterEDataType, PropertyFormatter.class, "PropertyFormatter", true, false);
		initEDataType(operationFormatterEDataType, OperationFormatter.class, "OperationFormatter", true, false);

		// Create resource
		createResource("http://dalvavo.net/jomt/1.0.0/jmodel");

		// Create annotations
		createEcoreAnnotations();
		// Annotations are created after every class, feature and operation has been initialized.
		createGenModelAnnotations();
		createUMLAnnotations();
	}

}
