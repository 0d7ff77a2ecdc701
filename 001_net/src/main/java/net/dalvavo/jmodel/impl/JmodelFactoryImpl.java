/*
 * Builds the diagram presentation objects of the jmodel EMF package, and reads and writes its
 * custom data types as strings. EMF code gets the factory through getInstance, which uses the
 * factory registered for the package's namespace URI when one exists. The generic create(EClass)
 * switches on the classifier ID to one typed create method per class. Each typed method constructs
 * a new implementation object and shares no state with other calls. createFromString and
 * convertToString send data type IDs to paired create and convert helpers, so each helper must
 * write a form its partner can parse for saved values to load back unchanged.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.golf.geom2D.Geom2DPackage;
import net.dalvavo.golf.geom2D.GeomRectangle;

import java.awt.Color;
import java.awt.Font;
import java.util.Collection;
import java.util.List;
import java.util.Map;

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
import net.dalvavo.jmodel.EdgeLabelLayout;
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
import net.dalvavo.jmodel.ModelException;
import net.dalvavo.jmodel.ModelPresentation;
import net.dalvavo.jmodel.NodeInstancePresentation;
import net.dalvavo.jmodel.NodePresentation;
import net.dalvavo.jmodel.NoteAnchorPresentation;
import net.dalvavo.jmodel.NotePresentation;
import net.dalvavo.jmodel.ObjectFlowPresentation;
import net.dalvavo.jmodel.ObjectNodePresentation;
import net.dalvavo.jmodel.ObjectPresentation;
import net.dalvavo.jmodel.OperationFormatter;
import net.dalvavo.jmodel.OutputPinPresentation;
import net.dalvavo.jmodel.PackagePresentation;
import net.dalvavo.jmodel.PartPresentation;
import net.dalvavo.jmodel.PathPresentation;
import net.dalvavo.jmodel.PinPresentation;
import net.dalvavo.jmodel.PolyLinePresentation;
import net.dalvavo.jmodel.PortPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PrimitiveTypePresentation;
import net.dalvavo.jmodel.PseudoStatePresentation;
import net.dalvavo.jmodel.QualifierBoxPresentation;
import net.dalvavo.jmodel.RealizationPresentation;
import net.dalvavo.jmodel.RectPresentation;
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
import net.dalvavo.jmodel.UMLInteractionDiagram;
import net.dalvavo.jmodel.UMLObjectDiagram;
import net.dalvavo.jmodel.UMLPackageDiagram;
import net.dalvavo.jmodel.UMLSequenceDiagram;
import net.dalvavo.jmodel.UMLStateChartDiagram;
import net.dalvavo.jmodel.UMLUseCaseDiagram;
import net.dalvavo.jmodel.UmlPropertyFormatter;
import net.dalvavo.jmodel.UsagePresentation;
import net.dalvavo.jmodel.UseCasePresentation;
import net.dalvavo.jmodel.ValueCellPresentation;
import net.dalvavo.jomt.jutil.FontSpec;
import net.dalvavo.jomt.jutil.FontUtil;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class JmodelFactoryImpl extends EFactoryImpl implements JmodelFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static JmodelFactory getInstance() {
		// Looks up the factory that the global EMF package registry holds for this package's
		// namespace URI. When one is present, callers of getInstance share that registered factory
		// instead of building their own.
		try {
			// The cast assumes the registered factory implements JmodelFactory. If some other kind
			// of factory sits under that URI, the ClassCastException is caught below like any
			// other lookup failure.
			JmodelFactory theJmodelFactory = (JmodelFactory)EPackage.Registry.INSTANCE.getEFactory("http://dalvavo.net/jomt/1.0.0/jmodel");
			// A null result means nothing is registered for the URI, and control drops through to
			// the fallback below.
			if (theJmodelFactory != null) {
				return theJmodelFactory;
			}
		}
		catch (Exception exception) {
			// The failure is logged through the Ecore plugin and not rethrown, so a broken
			// registry entry does not stop the caller from getting a factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when the registry has no factory or the lookup threw. Each such call builds a
		// separate instance, so callers on this path do not share one factory object.
		return new JmodelFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		// Maps the class's classifier ID to its typed create method. These numbers must match the
		// IDs JmodelPackage assigns to its classes; if the package's class list changes and the
		// IDs shift, every case has to move with them or create will build the wrong type. IDs
		// with no case (13 to 15, 79, 80, 83, 86, 91, 97 to 99, 110, 123 and 124) fall through to
		// the exception below.
		switch (eClass.getClassifierID()) {
		case 0: return createAcceptEventActionPresentation();
		case 1: return createAcceptTimeEventActionPresentation();
		case 2: return createActionPresentation();
		case 3: return createActivityEdgePresentation();
		case 4: return createActivityFinalNodePresentation();
		case 5: return createActivityNodePresentation();
		case 6: return createActivityParameterNodePresentation();
		case 7: return createActivityPartitionPresentation();
		case 8: return createArtifactPresentation();
		case 9: return createAssociationClassAnchorPresentation();
		case 10: return createAssociationClassPresentation();
		case 11: return createAssociationPathPresentation();
		case 12: return createAssociationPresentation();
		case 16: return createBinaryRelationPresentation();
		case 17: return createCallBehaviorActionPresentation();
		case 18: return createCellPresentation();
		case 19: return createChoicePresentation();
		case 20: return createClassifierPresentation();
		case 21: return createCombinedFragmentPresentation();
		case 22: return createCommunicationMessagePresentation();
		case 23: return createComponentInstancePresentation();
		case 24: return createComponentPresentation();
		case 25: return createCompositeJomtPresentation();
		case 26: return createConnectorPresentation();
		case 27: return createContainmentGroupPresentation();
		case 28: return createContainmentPresentation();
		case 29: return createControlFlowPresentation();
		case 30: return createControlNodePresentation();
		case 31: return createDataTypePresentation();
		case 32: return createDecisionNodePresentation();
		case 33: return createDeepHistoryPresentation();
		case 34: return createDependencyPresentation();
		case 35: return createDurationConstraintPresentation();
		case 36: return createEntryPointPresentation();
		case 37: return createEnumerationPresentation();
		case 38: return createExecutableNodePresentation();
		case 39: return createExecutionSpecificationPresentation();
		case 40: return createExitPointPresentation();
		case 41: return createExtendPresentation();
		case 42: return createFilledTransparentRectPresentation();
		case 43: return createFinalStatePresentation();
		case 44: return createFlowFinalNodePresentation();
		case 45: return createForkNodePresentation();
		case 46: return createForkPresentation();
		case 47: return createFramePresentation();
		case 48: return createGatePresentation();
		case 49: return createGeneralizationGroupPresentation();
		case 50: return createGeneralizationPresentation();
		case 51: return createGroupPresentation();
		case 52: return createHeaderCellPresentation();
		case 53: return createImagePresentation();
		case 54: return createIncludePresentation();
		case 55: return createInitialNodePresentation();
		case 56: return createInitialStatePresentation();
		case 57: return createInputPinPresentation();
		case 58: return createInstancePresentation();
		case 59: return createInstanceSpecificationLinkPresentation();
		case 60: return createInstanceSpecificationPresentation();
		case 61: return createInteractionFragmentPresentation();
		case 62: return createInteractionUsePresentation();
		case 63: return createJoinNodePresentation();
		case 64: return createJoinPresentation();
		case 65: return createJomtPresentation();
		case 66: return createJunctionPointPresentation();
		case 67: return createLabelPresentation();
		case 68: return createLifelinePresentation();
		case 69: return createLinePresentation();
		case 70: return createMergeNodePresentation();
		case 71: return createModelPresentation();
		case 72: return createNodeInstancePresentation();
		case 73: return createNodePresentation();
		case 74: return createNoteAnchorPresentation();
		case 75: return createNotePresentation();
		case 76: return createObjectFlowPresentation();
		case 77: return createObjectNodePresentation();
		case 78: return createObjectPresentation();
		case 81: return createOutputPinPresentation();
		case 82: return createPackagePresentation();
		case 84: return createPartPresentation();
		case 85: return createPathPresentation();
		case 87: return createPinPresentation();
		case 88: return createPolyLinePresentation();
		case 89: return createPortPresentation();
		case 90: return createPresentation();
		case 92: return createPrimitiveTypePresentation();
		case 93: return createPseudoStatePresentation();
		case 94: return createQualifierBoxPresentation();
		case 95: return createRealizationPresentation();
		case 96: return createRectPresentation();
		case 100: return createSendSignalActionPresentation();
		case 101: return createSequenceDestructionPresentation();
		case 102: return createSequenceMessageEndPresentation();
		case 103: return createSequenceMessagePresentation();
		case 104: return createShallowHistoryPresentation();
		case 105: return createStateInvariantPresentation();
		case 106: return createStatePresentation();
		case 107: return createStateVertexPresentation();
		case 108: return createStyleMap();
		case 109: return createSubmachineStatePresentation();
		case 111: return createTableRowPresentation();
		case 112: return createTemplateBindingPresentation();
		case 113: return createTextPresentation();
		case 114: return createTimeConstraintPresentation();
		case 115: return createTotalHeaderCellPresentation();
		case 116: return createTransitionPresentation();
		case 117: return createUsagePresentation();
		case 118: return createUseCasePresentation();
		case 119: return createValueCellPresentation();
		// createLabelEntry and createStringEntry are declared to return Map.Entry, so their
		// results need an explicit cast to EObject here. The entry classes must also be EObjects,
		// or this line throws ClassCastException at run time.
		case 120: return (EObject)createLabelEntry();
		case 121: return (EObject)createStringEntry();
		case 122: return createUMLDiagram();
		case 125: return createUMLInteractionDiagram();
		case 126: return createUMLUseCaseDiagram();
		case 127: return createUMLPackageDiagram();
		case 128: return createUMLClassDiagram();
		case 129: return createUMLObjectDiagram();
		case 130: return createUMLStateChartDiagram();
		case 131: return createUMLActivityDiagram();
		case 132: return createUMLSequenceDiagram();
		case 133: return createUMLCommunicationDiagram();
		case 134: return createUMLCompositeStructureDiagram();
		case 135: return createInformationFlowPresentation();
			default:
				// Thrown for any classifier ID without a case above. The message carries the class
				// name, which helps find a mismatch between this switch and the package's IDs.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Data type IDs 136 to 146 each go to a createX helper further down. This switch and the
		// one in convertToString list the same IDs, and a new data type must be added to both so
		// that a value written by convertToString can be parsed here.
		switch (eDataType.getClassifierID()) {
		case 136:
			return createCollection(eDataType, initialValue);
		case 137:
			return createList(eDataType, initialValue);
		case 138:
			return createFont(eDataType, initialValue);
		case 139:
			// Bounds are not parsed in this class: createBounds2 passes the string to the Geom2D
			// package's factory, so the bounds format is whatever that factory uses for its
			// rectangle type.
			return createBounds2(eDataType, initialValue);
		case 140:
			return createEdgeLabelLayout(eDataType, initialValue);
		case 141:
			// String arrays, collections and lists go through helpers that call the base factory's
			// single-argument conversion, which is not given the data type.
			return createStringArray(eDataType, initialValue);
		case 142: 
			return createDoubleArray(eDataType, initialValue);
		case 143:
			return createModelException(eDataType, initialValue);
		case 144:
			return createColor(eDataType, initialValue);
		case 145:
			return createUmlPropertyFormatter(eDataType, initialValue);
		case 146:
			return createOperationFormatter(eDataType, initialValue);
		default:
			// Reached for a data type ID outside 136 to 146. The name in the message identifies
			// which data type has no case.
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Mirrors createFromString case for case. Each convert helper here must produce text its
		// create partner accepts, as convertColor and createColor do with the seven-character hex
		// form.
		switch (eDataType.getClassifierID()) {
		case 136:
			return convertCollection(eDataType, instanceValue);
		case 137:
			return convertList(eDataType, instanceValue);
		case 138:
			return convertFont(eDataType, instanceValue);
		case 139:
			return convertBounds2(eDataType, instanceValue);
		case 140:
			return convertEdgeLabelLayout(eDataType, instanceValue);
		case 141:
			return convertStringArray(eDataType, instanceValue);
		case 142:
			return convertDoubleArray(eDataType, instanceValue);
		case 143:
			return convertModelException(eDataType, instanceValue);
		case 144:
			return convertColor(eDataType, instanceValue);
		case 145:
			return convertUmlPropertyFormatter(eDataType, instanceValue);
		case 146:
			return convertOperationFormatter(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public AcceptEventActionPresentation createAcceptEventActionPresentation() {
		// Every typed create method constructs a new implementation object on each call and keeps
		// no reference to it, so two calls never return the same instance. create(EClass) reaches
		// these same methods, so changing one changes both ways of creating the type.
		AcceptEventActionPresentationImpl acceptEventActionPresentation = new AcceptEventActionPresentationImpl();
		return acceptEventActionPresentation;
	}

	@Override
	public AcceptTimeEventActionPresentation createAcceptTimeEventActionPresentation() {
		// The concrete class here is AcceptTimeEventActionImpl, not a name ending in
		// PresentationImpl; look in that class when tracing how this presentation behaves.
		AcceptTimeEventActionImpl acceptTimeEventActionPresentation = new AcceptTimeEventActionImpl();
		return acceptTimeEventActionPresentation;
	}

	@Override
	public ActionPresentation createActionPresentation() {
		ActionPresentationImpl actionPresentation = new ActionPresentationImpl();
		return actionPresentation;
	}

	@Override
	public ActivityEdgePresentation createActivityEdgePresentation() {
		ActivityEdgePresentationImpl activityEdgePresentation = new ActivityEdgePresentationImpl();
		return activityEdgePresentation;
	}

	@Override
	public ActivityFinalNodePresentation createActivityFinalNodePresentation() {
		ActivityFinalNodePresentationImpl activityFinalNodePresentation = new ActivityFinalNodePresentationImpl();
		return activityFinalNodePresentation;
	}

	@Override
	public ActivityNodePresentation createActivityNodePresentation() {
		// ActivityNodeImpl backs ActivityNodePresentation. Several types below are also backed by
		// classes whose names differ from their interfaces, such as activity parameter nodes and
		// artifacts.
		ActivityNodeImpl activityNode = new ActivityNodeImpl();
		return activityNode;
	}

	@Override
	public ActivityParameterNodePresentation createActivityParameterNodePresentation() {
		// ActivityParameterNodeImpl is the concrete class for activity parameter node
		// presentations, reached from create through ID 6.
		ActivityParameterNodeImpl activityParameterNodePresentation = new ActivityParameterNodeImpl();
		return activityParameterNodePresentation;
	}

	@Override
	public ActivityPartitionPresentation createActivityPartitionPresentation() {
		ActivityPartitionPresentationImpl activityPartitionPresentation = new ActivityPartitionPresentationImpl();
		return activityPartitionPresentation;
	}

	@Override
	public ArtifactPresentation createArtifactPresentation() {
		// Artifacts are built as ArtifactImpl, reached from create through ID 8.
		ArtifactImpl artifactPresentation = new ArtifactImpl();
		return artifactPresentation;
	}

	@Override
	public AssociationClassAnchorPresentation createAssociationClassAnchorPresentation() {
		// AssociationClassAnchor here, and AssociationPath further down, are the concrete classes
		// for their interfaces. Both are built with no arguments, so the factory supplies none of
		// their content.
		AssociationClassAnchor associationClassAnchor = new AssociationClassAnchor();
		return associationClassAnchor;
	}

	@Override
	public AssociationClassPresentation createAssociationClassPresentation() {
		AssociationClassPresentationImpl associationClassPresentation = new AssociationClassPresentationImpl();
		return associationClassPresentation;
	}

	@Override
	public AssociationPathPresentation createAssociationPathPresentation() {
		AssociationPath associationPathPresentation = new AssociationPath();
		return associationPathPresentation;
	}

	@Override
	public AssociationPresentation createAssociationPresentation() {
		AssociationPresentationImpl associationPresentation = new AssociationPresentationImpl();
		return associationPresentation;
	}

	@Override
	public BinaryRelationPresentation createBinaryRelationPresentation() {
		BinaryRelationPresentationImpl binaryRelationPresentation = new BinaryRelationPresentationImpl();
		return binaryRelationPresentation;
	}

	@Override
	public CallBehaviorActionPresentation createCallBehaviorActionPresentation() {
		// CallBehaviorActionNode is the concrete class for call behavior action presentations, ID
		// 17 in create.
		CallBehaviorActionNode callBehaviorActionPresentation = new CallBehaviorActionNode();
		return callBehaviorActionPresentation;
	}

	@Override
	public CellPresentation createCellPresentation() {
		// Plain cells are built as LabeledCell. Header, total header and value cells each get
		// their own class further down, which create reaches through IDs 52, 115 and 119, while
		// this method answers ID 18.
		LabeledCell cellPresentation = new LabeledCell();
		return cellPresentation;
	}

	@Override
	public ChoicePresentation createChoicePresentation() {
		// ChoiceNode is the concrete class for choice presentations, reached from create through
		// ID 19.
		ChoiceNode choicePresentation = new ChoiceNode();
		return choicePresentation;
	}

	@Override
	public ClassifierPresentation createClassifierPresentation() {
		ClassifierPresentationImpl classifierPresentation = new ClassifierPresentationImpl();
		return classifierPresentation;
	}

	@Override
	public CombinedFragmentPresentation createCombinedFragmentPresentation() {
		CombinedFragmentPresentationImpl combinedFragmentPresentation = new CombinedFragmentPresentationImpl();
		return combinedFragmentPresentation;
	}

	@Override
	public CommunicationMessagePresentation createCommunicationMessagePresentation() {
		CommunicationMessagePresentationImpl communicationMessagePresentation = new CommunicationMessagePresentationImpl();
		return communicationMessagePresentation;
	}

	@Override
	public ComponentInstancePresentation createComponentInstancePresentation() {
		// Component instances are built as ComponentInstance, a class whose name has no Impl
		// suffix.
		ComponentInstance componentInstancePresentation = new ComponentInstance();
		return componentInstancePresentation;
	}

	@Override
	public ComponentPresentation createComponentPresentation() {
		// ComponentImpl backs component presentations, ID 24 in create.
		ComponentImpl componentPresentation = new ComponentImpl();
		return componentPresentation;
	}

	@Override
	public CompositeJomtPresentation createCompositeJomtPresentation() {
		// CompositeImpl is the concrete class behind CompositeJomtPresentation, ID 25 in create.
		CompositeImpl compositeJomtPresentation = new CompositeImpl();
		return compositeJomtPresentation;
	}

	@Override
	public ConnectorPresentation createConnectorPresentation() {
		ConnectorPresentationImpl connectorPresentation = new ConnectorPresentationImpl();
		return connectorPresentation;
	}

	@Override
	public ContainmentGroupPresentation createContainmentGroupPresentation() {
		ContainmentGroupPresentationImpl containmentGroupPresentation = new ContainmentGroupPresentationImpl();
		return containmentGroupPresentation;
	}

	@Override
	public ContainmentPresentation createContainmentPresentation() {
		ContainmentPresentationImpl containmentPresentation = new ContainmentPresentationImpl();
		return containmentPresentation;
	}

	@Override
	public ControlFlowPresentation createControlFlowPresentation() {
		ControlFlowPresentationImpl controlFlowPresentation = new ControlFlowPresentationImpl();
		return controlFlowPresentation;
	}

	@Override
	public ControlNodePresentation createControlNodePresentation() {
		ControlNodePresentationImpl controlNodePresentation = new ControlNodePresentationImpl();
		return controlNodePresentation;
	}

	@Override
	public DataTypePresentation createDataTypePresentation() {
		DataTypePresentationImpl dataTypePresentation = new DataTypePresentationImpl();
		return dataTypePresentation;
	}

	@Override
	public DecisionNodePresentation createDecisionNodePresentation() {
		DecisionNodePresentationImpl decisionNodePresentation = new DecisionNodePresentationImpl();
		return decisionNodePresentation;
	}

	@Override
	public DeepHistoryPresentation createDeepHistoryPresentation() {
		DeepHistoryPresentationImpl deepHistoryPresentation = new DeepHistoryPresentationImpl();
		return deepHistoryPresentation;
	}

	@Override
	public DependencyPresentation createDependencyPresentation() {
		DependencyPresentationImpl dependencyPresentation = new DependencyPresentationImpl();
		return dependencyPresentation;
	}

	@Override
	public DurationConstraintPresentation createDurationConstraintPresentation() {
		DurationConstraintPresentationImpl durationConstraintPresentation = new DurationConstraintPresentationImpl();
		return durationConstraintPresentation;
	}

	@Override
	public EntryPointPresentation createEntryPointPresentation() {
		EntryPointPresentationImpl entryPointPresentation = new EntryPointPresentationImpl();
		return entryPointPresentation;
	}

	@Override
	public EnumerationPresentation createEnumerationPresentation() {
		EnumerationPresentationImpl enumerationPresentation = new EnumerationPresentationImpl();
		return enumerationPresentation;
	}

	@Override
	public ExecutableNodePresentation createExecutableNodePresentation() {
		ExecutableNodePresentationImpl executableNodePresentation = new ExecutableNodePresentationImpl();
		return executableNodePresentation;
	}

	@Override
	public ExecutionSpecificationPresentation createExecutionSpecificationPresentation() {
		ExecutionSpecificationPresentationImpl executionSpecificationPresentation = new ExecutionSpecificationPresentationImpl();
		return executionSpecificationPresentation;
	}

	@Override
	public ExitPointPresentation createExitPointPresentation() {
		ExitPointPresentationImpl exitPointPresentation = new ExitPointPresentationImpl();
		return exitPointPresentation;
	}

	@Override
	public ExtendPresentation createExtendPresentation() {
		ExtendPresentationImpl extendPresentation = new ExtendPresentationImpl();
		return extendPresentation;
	}

	@Override
	public FilledTransparentRectPresentation createFilledTransparentRectPresentation() {
		FilledTransparentRectPresentationImpl filledTransparentRectPresentation = new FilledTransparentRectPresentationImpl();
		return filledTransparentRectPresentation;
	}

	@Override
	public FinalStatePresentation createFinalStatePresentation() {
		FinalStatePresentationImpl finalStatePresentation = new FinalStatePresentationImpl();
		return finalStatePresentation;
	}

	@Override
	public FlowFinalNodePresentation createFlowFinalNodePresentation() {
		FlowFinalNodePresentationImpl flowFinalNodePresentation = new FlowFinalNodePresentationImpl();
		return flowFinalNodePresentation;
	}

	@Override
	public ForkNodePresentation createForkNodePresentation() {
		ForkNodePresentationImpl forkNodePresentation = new ForkNodePresentationImpl();
		return forkNodePresentation;
	}

	@Override
	public ForkPresentation createForkPresentation() {
		ForkPresentationImpl forkPresentation = new ForkPresentationImpl();
		return forkPresentation;
	}

	@Override
	public FramePresentation createFramePresentation() {
		FramePresentationImpl framePresentation = new FramePresentationImpl();
		return framePresentation;
	}

	@Override
	public GatePresentation createGatePresentation() {
		GatePresentationImpl gatePresentation = new GatePresentationImpl();
		return gatePresentation;
	}

	@Override
	public GeneralizationGroupPresentation createGeneralizationGroupPresentation() {
		GeneralizationGroupPresentationImpl generalizationGroupPresentation = new GeneralizationGroupPresentationImpl();
		return generalizationGroupPresentation;
	}

	@Override
	public GeneralizationPresentation createGeneralizationPresentation() {
		GeneralizationPresentationImpl generalizationPresentation = new GeneralizationPresentationImpl();
		return generalizationPresentation;
	}

	@Override
	public GroupPresentation createGroupPresentation() {
		GroupPresentationImpl groupPresentation = new GroupPresentationImpl();
		return groupPresentation;
	}

	@Override
	public HeaderCellPresentation createHeaderCellPresentation() {
		HeaderCellPresentationImpl headerCellPresentation = new HeaderCellPresentationImpl();
		return headerCellPresentation;
	}

	@Override
	public ImagePresentation createImagePresentation() {
		ImagePresentationImpl imagePresentation = new ImagePresentationImpl();
		return imagePresentation;
	}

	@Override
	public IncludePresentation createIncludePresentation() {
		IncludePresentationImpl includePresentation = new IncludePresentationImpl();
		return includePresentation;
	}

	@Override
	public InitialNodePresentation createInitialNodePresentation() {
		InitialNodePresentationImpl initialNodePresentation = new InitialNodePresentationImpl();
		return initialNodePresentation;
	}

	@Override
	public InitialStatePresentation createInitialStatePresentation() {
		InitialStatePresentationImpl initialStatePresentation = new InitialStatePresentationImpl();
		return initialStatePresentation;
	}

	@Override
	public InputPinPresentation createInputPinPresentation() {
		InputPinPresentationImpl inputPinPresentation = new InputPinPresentationImpl();
		return inputPinPresentation;
	}

	@Override
	public InstancePresentation createInstancePresentation() {
		InstancePresentationImpl instancePresentation = new InstancePresentationImpl();
		return instancePresentation;
	}

	@Override
	public InstanceSpecificationLinkPresentation createInstanceSpecificationLinkPresentation() {
		InstanceSpecificationLinkPresentationImpl instanceSpecificationLinkPresentation = new InstanceSpecificationLinkPresentationImpl();
		return instanceSpecificationLinkPresentation;
	}

	@Override
	public InstanceSpecificationPresentation createInstanceSpecificationPresentation() {
		InstanceSpecificationPresentationImpl instanceSpecificationPresentation = new InstanceSpecificationPresentationImpl();
		return instanceSpecificationPresentation;
	}

	@Override
	public InteractionFragmentPresentation createInteractionFragmentPresentation() {
		InteractionFragmentPresentationImpl interactionFragmentPresentation = new InteractionFragmentPresentationImpl();
		return interactionFragmentPresentation;
	}

	@Override
	public InteractionUsePresentation createInteractionUsePresentation() {
		InteractionUsePresentationImpl interactionUsePresentation = new InteractionUsePresentationImpl();
		return interactionUsePresentation;
	}

	@Override
	public JoinNodePresentation createJoinNodePresentation() {
		JoinNodePresentationImpl joinNodePresentation = new JoinNodePresentationImpl();
		return joinNodePresentation;
	}

	@Override
	public JoinPresentation createJoinPresentation() {
		JoinPresentationImpl joinPresentation = new JoinPresentationImpl();
		return joinPresentation;
	}

	@Override
	public JomtPresentation createJomtPresentation() {
		JomtPresentationImpl jomtPresentation = new JomtPresentationImpl();
		return jomtPresentation;
	}

	@Override
	public JunctionPointPresentation createJunctionPointPresentation() {
		JunctionPointPresentationImpl junctionPointPresentation = new JunctionPointPresentationImpl();
		return junctionPointPresentation;
	}

	@Override
	public LabelPresentation createLabelPresentation() {
		LabelPresentationImpl labelPresentation = new LabelPresentationImpl();
		return labelPresentation;
	}

	@Override
	public LifelinePresentation createLifelinePresentation() {
		LifelinePresentationImpl lifelinePresentation = new LifelinePresentationImpl();
		return lifelinePresentation;
	}

	@Override
	public LinePresentation createLinePresentation() {
		LinePresentationImpl linePresentation = new LinePresentationImpl();
		return linePresentation;
	}

	@Override
	public MergeNodePresentation createMergeNodePresentation() {
		MergeNodePresentationImpl mergeNodePresentation = new MergeNodePresentationImpl();
		return mergeNodePresentation;
	}

	@Override
	public ModelPresentation createModelPresentation() {
		ModelPresentationImpl modelPresentation = new ModelPresentationImpl();
		return modelPresentation;
	}

	@Override
	public NodeInstancePresentation createNodeInstancePresentation() {
		NodeInstancePresentationImpl nodeInstancePresentation = new NodeInstancePresentationImpl();
		return nodeInstancePresentation;
	}

	@Override
	public NodePresentation createNodePresentation() {
		// NodePresentation is backed by BodyBlockNodePresentation, so changes to how plain nodes
		// created here behave belong in that class.
		BodyBlockNodePresentation nodePresentation = new BodyBlockNodePresentation();
		return nodePresentation;
	}

	@Override
	public NoteAnchorPresentation createNoteAnchorPresentation() {
		// Note anchors are built as NoteAnchorImpl, reached from create through ID 74.
		NoteAnchorImpl noteAnchorPresentation = new NoteAnchorImpl();
		return noteAnchorPresentation;
	}

	@Override
	public NotePresentation createNotePresentation() {
		// Notes are created as CommentPresentation objects, so code that checks the concrete class
		// of a note must use that name.
		CommentPresentation notePresentation = new CommentPresentation();
		return notePresentation;
	}

	@Override
	public ObjectFlowPresentation createObjectFlowPresentation() {
		ObjectFlowPresentationImpl objectFlowPresentation = new ObjectFlowPresentationImpl();
		return objectFlowPresentation;
	}

	@Override
	public ObjectNodePresentation createObjectNodePresentation() {
		ObjectNodePresentationImpl objectNodePresentation = new ObjectNodePresentationImpl();
		return objectNodePresentation;
	}

	@Override
	public ObjectPresentation createObjectPresentation() {
		ObjectPresentationImpl objectPresentation = new ObjectPresentationImpl();
		return objectPresentation;
	}

	@Override
	public OutputPinPresentation createOutputPinPresentation() {
		OutputPinPresentationImpl outputPinPresentation = new OutputPinPresentationImpl();
		return outputPinPresentation;
	}

	@Override
	public PackagePresentation createPackagePresentation() {
		PackagePresentationImpl packagePresentation = new PackagePresentationImpl();
		return packagePresentation;
	}

	@Override
	public PartPresentation createPartPresentation() {
		PartPresentationImpl partPresentation = new PartPresentationImpl();
		return partPresentation;
	}

	@Override
	public PathPresentation createPathPresentation() {
		PathPresentationImpl pathPresentation = new PathPresentationImpl();
		return pathPresentation;
	}

	@Override
	public PinPresentation createPinPresentation() {
		PinPresentationImpl pinPresentation = new PinPresentationImpl();
		return pinPresentation;
	}

	@Override
	public PolyLinePresentation createPolyLinePresentation() {
		PolyLinePresentationImpl polyLinePresentation = new PolyLinePresentationImpl();
		return polyLinePresentation;
	}

	@Override
	public PortPresentation createPortPresentation() {
		PortPresentationImpl portPresentation = new PortPresentationImpl();
		return portPresentation;
	}

	@Override
	public PrimitiveTypePresentation createPrimitiveTypePresentation() {
		PrimitiveTypePresentationImpl primitiveTypePresentation = new PrimitiveTypePresentationImpl();
		return primitiveTypePresentation;
	}

	@Override
	public PseudoStatePresentation createPseudoStatePresentation() {
		PseudoStatePresentationImpl pseudoStatePresentation = new PseudoStatePresentationImpl();
		return pseudoStatePresentation;
	}

	@Override
	public QualifierBoxPresentation createQualifierBoxPresentation() {
		QualifierBoxPresentationImpl qualifierBoxPresentation = new QualifierBoxPresentationImpl();
		return qualifierBoxPresentation;
	}

	@Override
	public RealizationPresentation createRealizationPresentation() {
		RealizationPresentationImpl realizationPresentation = new RealizationPresentationImpl();
		return realizationPresentation;
	}

	@Override
	public RectPresentation createRectPresentation() {
		RectPresentationImpl rectPresentation = new RectPresentationImpl();
		return rectPresentation;
	}

	@Override
	public SendSignalActionPresentation createSendSignalActionPresentation() {
		SendSignalActionPresentationImpl sendSignalActionPresentation = new SendSignalActionPresentationImpl();
		return sendSignalActionPresentation;
	}

	@Override
	public SequenceDestructionPresentation createSequenceDestructionPresentation() {
		SequenceDestructionPresentationImpl sequenceDestructionPresentation = new SequenceDestructionPresentationImpl();
		return sequenceDestructionPresentation;
	}

	@Override
	public SequenceMessageEndPresentation createSequenceMessageEndPresentation() {
		// SequenceMessageEndImpl is the concrete class for message ends, ID 102 in create.
		SequenceMessageEndImpl sequenceMessageEndPresentation = new SequenceMessageEndImpl();
		return sequenceMessageEndPresentation;
	}

	@Override
	public SequenceMessagePresentation createSequenceMessagePresentation() {
		SequenceMessagePresentationImpl sequenceMessagePresentation = new SequenceMessagePresentationImpl();
		return sequenceMessagePresentation;
	}

	@Override
	public ShallowHistoryPresentation createShallowHistoryPresentation() {
		ShallowHistoryPresentationImpl shallowHistoryPresentation = new ShallowHistoryPresentationImpl();
		return shallowHistoryPresentation;
	}

	@Override
	public StateInvariantPresentation createStateInvariantPresentation() {
		StateInvariantPresentationImpl stateInvariantPresentation = new StateInvariantPresentationImpl();
		return stateInvariantPresentation;
	}

	@Override
	public StatePresentation createStatePresentation() {
		// StatePresentation is always built as CompositeStatePresentation, so every state this
		// factory creates, through this method or through create with ID 106, is of that class.
		CompositeStatePresentation statePresentation = new CompositeStatePresentation();
		return statePresentation;
	}

	@Override
	public StateVertexPresentation createStateVertexPresentation() {
		StateVertexPresentationImpl stateVertexPresentation = new StateVertexPresentationImpl();
		return stateVertexPresentation;
	}

	@Override
	public StyleMap createStyleMap() {
		StyleMapImpl styleMap = new StyleMapImpl();
		return styleMap;
	}

	@Override
	public SubmachineStatePresentation createSubmachineStatePresentation() {
		SubmachineStatePresentationImpl submachineStatePresentation = new SubmachineStatePresentationImpl();
		return submachineStatePresentation;
	}

	@Override
	public TableRowPresentation createTableRowPresentation() {
		TableRowPresentationImpl tableRowPresentation = new TableRowPresentationImpl();
		return tableRowPresentation;
	}

	@Override
	public TemplateBindingPresentation createTemplateBindingPresentation() {
		TemplateBindingPresentationImpl templateBindingPresentation = new TemplateBindingPresentationImpl();
		return templateBindingPresentation;
	}

	@Override
	public TextPresentation createTextPresentation() {
		TextPresentationImpl textPresentation = new TextPresentationImpl();
		return textPresentation;
	}

	@Override
	public TimeConstraintPresentation createTimeConstraintPresentation() {
		TimeConstraintPresentationImpl timeConstraintPresentation = new TimeConstraintPresentationImpl();
		return timeConstraintPresentation;
	}

	@Override
	public TotalHeaderCellPresentation createTotalHeaderCellPresentation() {
		TotalHeaderCellPresentationImpl totalHeaderCellPresentation = new TotalHeaderCellPresentationImpl();
		return totalHeaderCellPresentation;
	}

	@Override
	public TransitionPresentation createTransitionPresentation() {
		TransitionPresentationImpl transitionPresentation = new TransitionPresentationImpl();
		return transitionPresentation;
	}

	@Override
	public UMLActivityDiagram createUMLActivityDiagram() {
		// Diagram objects come from this method and the other diagram methods below; create maps
		// ID 122 and IDs 125 to 134 onto them.
		UMLActivityDiagramImpl uMLActivityDiagram = new UMLActivityDiagramImpl();

		return uMLActivityDiagram;
	}

	@Override
	public UMLCommunicationDiagram createUMLCommunicationDiagram() {
		// Communication diagrams are built as CommunicationDiagramImpl, ID 133 in create.
		CommunicationDiagramImpl umlCommunicationDiagram = new CommunicationDiagramImpl();

		return umlCommunicationDiagram;
	}

	@Override
	public UMLDiagram createUMLDiagram() {
		// DiagramImpl backs the general UMLDiagram type, ID 122. It is a separate class from the
		// specific diagram kinds built by the other diagram methods.
		DiagramImpl uMLDiagram = new DiagramImpl();

		return uMLDiagram;
	}

	@Override
	public UMLInteractionDiagram createUMLInteractionDiagram() {
		// Interaction diagrams use InteractionDiagramImpl, ID 125 in create.
		InteractionDiagramImpl uMLInteractionDiagram = new InteractionDiagramImpl();

		return uMLInteractionDiagram;
	}

	@Override
	public Presentation createPresentation() {
		// Presentation itself, ID 90, can be created here as PresentationImpl, and not only
		// through its subtypes.
		PresentationImpl presentation = new PresentationImpl();
		return presentation;
	}

	@Override
	public UMLSequenceDiagram createUMLSequenceDiagram() {
		// Sequence diagrams are built as SequenceDiagramImpl, ID 132 in create.
		SequenceDiagramImpl uMLSequenceDiagram = new SequenceDiagramImpl();

		return uMLSequenceDiagram;
	}

	@Override
	public UMLStateChartDiagram createUMLStateChartDiagram() {
		// State chart diagrams are built as StateChartDiagramImpl, ID 130 in create.
		StateChartDiagramImpl uMLStateChartDiagram = new StateChartDiagramImpl();

		return uMLStateChartDiagram;
	}

	@Override
	public UsagePresentation createUsagePresentation() {
		UsagePresentationImpl usagePresentation = new UsagePresentationImpl();
		return usagePresentation;
	}

	@Override
	public UseCasePresentation createUseCasePresentation() {
		UseCasePresentationImpl useCasePresentation = new UseCasePresentationImpl();
		return useCasePresentation;
	}

	@Override
	public ValueCellPresentation createValueCellPresentation() {
		ValueCellPresentationImpl valueCellPresentation = new ValueCellPresentationImpl();
		return valueCellPresentation;
	}

	public Map.Entry<String, LabelPresentation> createLabelEntry() {
		// Builds a map entry that holds a LabelPresentation under a string key. create reaches it
		// for ID 120 and casts the result to EObject.
		StringToLabelMapEntryImpl stringToLabelMapEntry = new StringToLabelMapEntryImpl();
		return stringToLabelMapEntry;
	}

	public Map.Entry<String, String> createStringEntry() {
		// Builds a string-to-string map entry, which create reaches for ID 121.
		StringToStringMapEntryImpl stringToStringMapEntry = new StringToStringMapEntryImpl();
		return stringToStringMapEntry;
	}

	@Override
	public UMLClassDiagram createUMLClassDiagram() {
		UMLClassDiagramImpl umlClassDiagram = new UMLClassDiagramImpl();
		return umlClassDiagram;
	}

	@Override
	public UMLUseCaseDiagram createUMLUseCaseDiagram() {
		// Use case diagrams use UseCaseDiagramImpl, ID 126 in create.
		UseCaseDiagramImpl umlUseCaseDiagram = new UseCaseDiagramImpl();
		return umlUseCaseDiagram;
	}

	@Override
	public UMLPackageDiagram createUMLPackageDiagram() {
		UMLPackageDiagramImpl umlPackageDiagram = new UMLPackageDiagramImpl();
		return umlPackageDiagram;
	}

	@Override
	public UMLObjectDiagram createUMLObjectDiagram() {
		UMLObjectDiagramImpl umlObjectDiagram = new UMLObjectDiagramImpl();
		return umlObjectDiagram;
	}

	@Override
	public UMLCompositeStructureDiagram createUMLCompositeStructureDiagram() {
		// Composite structure diagrams use CompositeStructureDiagramImpl, ID 134 in create.
		CompositeStructureDiagramImpl umlCompositeStructureDiagram = new CompositeStructureDiagramImpl();
		return umlCompositeStructureDiagram;
	}

	@Override
	public InformationFlowPresentation createInformationFlowPresentation() {
		// Information flows have ID 135, the last case in create's switch, listed after the
		// diagram types rather than among the other presentations.
		InformationFlowPresentationImpl informationFlowPresentation = new InformationFlowPresentationImpl();
		return informationFlowPresentation;
	}

	/**
	 * Read from the "family,style,size" form of FontSpec, as convertFont writes it.
	 */
	public Font createFont(EDataType eDataType, String initialValue) {
		// A null string gives a null font without calling FontUtil. Any other string is parsed
		// into a FontSpec, and FontUtil builds the Font from that spec.
		return initialValue == null ? null : FontUtil.createFont(FontSpec.fromString(initialValue));
	}

	public String convertFont(EDataType eDataType, Object instanceValue) {
		// The font is turned back into a FontSpec by FontUtil.describeFont and written in that
		// spec's string form, which createFont parses. A saved font therefore reads back through
		// the same FontSpec path.
		if (instanceValue instanceof Font) {
			return FontUtil.describeFont((Font) instanceValue).toSpecString();
		}
		// Values that are not Fonts, including null, take EMF's default conversion for this data
		// type.
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * A GRect has the string form of the Geom2D Rectangle2d data type, "x,y,width,height".
	 */
	public GeomRectangle createBounds2(EDataType eDataType, String initialValue) {
		// The eDataType argument is not used here; the Geom2D rectangle type is passed instead.
		// The cast expects that factory to return a GeomRectangle for that type.
		return (GeomRectangle) Geom2DPackage.eINSTANCE.getGeom2DFactory()
				.createFromString(Geom2DPackage.DataTypes.RECTANGLE2D_TYPE, initialValue);
	}

	public String convertBounds2(EDataType eDataType, Object instanceValue) {
		// Writing also goes through the Geom2D factory with the same rectangle type, so reading
		// and writing bounds share one format.
		return Geom2DPackage.eINSTANCE.getGeom2DFactory()
				.convertToString(Geom2DPackage.DataTypes.RECTANGLE2D_TYPE, instanceValue);
	}

	public EdgeLabelLayout createEdgeLabelLayout(EDataType eDataType, String initialValue) {
		// Edge label layouts get EMF's default parsing for this data type, and the result is cast
		// to EdgeLabelLayout.
		return (EdgeLabelLayout)super.createFromString(eDataType, initialValue);
	}

	public String convertEdgeLabelLayout(EDataType eDataType, Object instanceValue) {
		// Writing an edge label layout likewise takes EMF's default conversion for the data type.
		return super.convertToString(eDataType, instanceValue);
	}

	public String[] createStringArray(EDataType eDataType, String initialValue) {
		// Unlike most helpers, this one calls the base factory's single-argument createFromString,
		// which is not given the data type.
		return (String[])super.createFromString(initialValue);
	}

	public String convertStringArray(EDataType eDataType, Object instanceValue) {
		// Uses the single-argument conversion too, so the data type plays no part in how string
		// arrays are written.
		return super.convertToString(instanceValue);
	}
	
	/**
	 * Parses space-separated numbers in braces, such as "{1.0 2.5}".
	 */
	public double[] createDoubleArray(EDataType eDataType, String initialValue) {
		// Matches the empty form that convertDoubleArray writes and returns a zero-length array
		// before any parsing.
		if ("{}".equals(initialValue)) {
			return new double[0];
		}
		
		// The input must be non-null and contain a '}'. Everything after the first '{' is kept,
		// then cut before the first '}'. For "{1.0 2.5}", tmp is "1.0 2.5}" and the next line
		// leaves "1.0 2.5".
		String tmp = initialValue.substring(initialValue.indexOf("{") + 1, initialValue.length());
		// Splitting on a single space matches the separator convertDoubleArray writes, so "1.0
		// 2.5" becomes the two tokens "1.0" and "2.5".
		String[] values = tmp.substring(0, tmp.indexOf("}")).split(" ");
		
		double[] doubleArray = new double[Integer.valueOf(values.length)];
		for (int i = 0; i < values.length; i++) {
			// Each token is parsed with Double.valueOf, turning "1.0" and "2.5" into 1.0 and 2.5.
			// A token that is not a number throws NumberFormatException, and no array is returned.
			doubleArray[i] = Double.valueOf(values[i]);
		}
		return doubleArray;
	}

	/**
	 * Writes a double array as space-separated numbers in braces.
	 */
	public String convertDoubleArray(EDataType eDataType, Object instanceValue) {
		if (instanceValue instanceof double[]) {
			double[] values = (double[])instanceValue;
			// A zero-length array is written as the bare braces that createDoubleArray checks for
			// first.
			if (values.length == 0) {
				return "{}";
			}
			
			StringBuilder doubleArrayString = new StringBuilder("{"); 
			for (int i = 0; i < values.length; i++) {
				doubleArrayString.append(values[i]);
				// Values are joined with one space and no space after the last, so the array 1.0,
				// 2.5 becomes "{1.0 2.5}", which createDoubleArray splits back into the same two
				// values.
				if (i != values.length -1) {
					doubleArrayString.append(" ");
				}
			}
			doubleArrayString.append("}");

			return doubleArrayString.toString().trim();
		}
		// Anything other than a double[] goes to the base factory's single-argument conversion.
		return super.convertToString(instanceValue);
	}

	public ModelException createModelException(EDataType eDataType, String initialValue) {
		// Model exceptions get EMF's default parsing for this data type, cast to ModelException.
		return (ModelException)super.createFromString(eDataType, initialValue);
	}

	public String convertModelException(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * Reads a color written as "#RRGGBB"; other values use the default conversion.
	 */
	public Color createColor(EDataType eDataType, String initialValue) {
		// Only seven-character strings take the hex path: one '#' plus six hex digits. Null and
		// strings of any other length go to EMF's default parsing for the data type.
		if (initialValue != null && initialValue.length() == 7) {
			// Everything after the '#' is kept, leaving six hex digits; for "#FF8000", value is
			// "FF8000".
			String value = initialValue.substring(initialValue.indexOf("#") + 1, initialValue.length());
			int[] rgb = {0, 0, 0};
			
			String hex = value;
			for (int i = 0; i < rgb.length; i++) {
				// Each pass reads two hex digits: i = 0 takes "FF" as 255, i = 1 takes "80" as
				// 128, i = 2 takes "00" as 0. A non-hex character makes parseLong throw
				// NumberFormatException.
				rgb[i] = (int)Long.parseLong(hex.substring(i * 2, (i * 2) + 2), 16);
			}
			
			// The three-argument Color constructor gives a fully opaque color, so any alpha the
			// saved color had is not restored.
			return new Color(rgb[0], rgb[1], rgb[2]);
		} else {
			return (Color)super.createFromString(eDataType, initialValue);
		}
	}

	public String convertColor(EDataType eDataType, Object instanceValue) {
		if (instanceValue instanceof Color) {
			// Written as "#RRGGBB"; the alpha part is left out
			StringBuilder hex = new StringBuilder("#");
			// Each channel is written as two hex digits, zero-padded and upper-cased, so
			// Color(255, 128, 0) becomes "#FF8000", the seven-character form createColor reads
			// back.
			hex.append(String.format("%1$02x", ((Color)instanceValue).getRed()).toUpperCase());
			hex.append(String.format("%1$02x", ((Color)instanceValue).getGreen()).toUpperCase());
			hex.append(String.format("%1$02x", ((Color)instanceValue).getBlue()).toUpperCase());
			return hex.toString();
		} else {
			// Non-Color values, including null, take EMF's default conversion for the data type.
			return super.convertToString(eDataType, instanceValue);
		}
	}

	public UmlPropertyFormatter createUmlPropertyFormatter(EDataType eDataType, String initialValue) {
		// Property formatters get EMF's default parsing for their data type; this class defines no
		// custom text form for them.
		return (UmlPropertyFormatter)super.createFromString(eDataType, initialValue);
	}

	public String convertUmlPropertyFormatter(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public OperationFormatter createOperationFormatter(EDataType eDataType, String initialValue) {
		// Operation formatters also use EMF's default parsing for their data type, cast to
		// OperationFormatter.
		return (OperationFormatter)super.createFromString(eDataType, initialValue);
	}

	public String convertOperationFormatter(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public Collection<?> createCollection(EDataType eDataType, String initialValue) {
		// Collections use the single-argument base conversion, so the data type plays no part in
		// parsing them.
		return (Collection<?>)super.createFromString(initialValue);
	}

	public String convertCollection(EDataType eDataType, Object instanceValue) {
		return super.convertToString(instanceValue);
	}

	public List<?> createList(EDataType eDataType, String initialValue) {
		// Lists use the same single-argument base conversion as collections, with the result cast
		// to List.
		return (List<?>)super.createFromString(initialValue);
	}

	public String convertList(EDataType eDataType, Object instanceValue) {
		return super.convertToString(instanceValue);
	}

	@Override
	public JmodelPackage getJmodelPackage() {
		// Returns the package this factory is attached to, as recorded by EFactoryImpl, cast to
		// JmodelPackage.
		return (JmodelPackage)getEPackage();
	}

	@Deprecated
	public static JmodelPackage getPackage() {
		// Reads the static package instance directly instead of the package of any one factory
		// object.
		return JmodelPackage.eINSTANCE;
	}

} //JmodelFactoryImpl
