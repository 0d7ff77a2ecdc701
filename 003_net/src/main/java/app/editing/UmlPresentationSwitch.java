/*
 * Chooses the PresentationNode that draws a given UML element. doSwitch on an element reaches one
 * of the case overrides, each of which forwards to a public for method that builds the presenter.
 * Some builders read state set beforehand through setContext, setUserObject and setPresentation,
 * so those setters must be called before switching. The values persist between switches on the
 * same instance. A for method returning null lets the generated switch try the element's more
 * general types, and defaultCase is reached only when none of them produce a node.
 */
package app.editing;

import net.dalvavo.golf.model.PresentationNode;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.JmodelFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.ActivityEdge;
import org.eclipse.uml2.uml.ActivityPartition;
import org.eclipse.uml2.uml.ClassifierTemplateParameter;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.InteractionConstraint;
import org.eclipse.uml2.uml.InteractionUse;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.ObjectNode;
import org.eclipse.uml2.uml.OpaqueAction;
import org.eclipse.uml2.uml.OpaqueBehavior;
import org.eclipse.uml2.uml.OpaqueExpression;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Slot;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.StateInvariant;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.Transition;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.util.UMLSwitch;

import validation.AdapterLookup;

/**
 * Switch that creates the PresentationNode needed to draw a given model element.
 */
public final class UmlPresentationSwitch extends UMLSwitch<PresentationNode> {
  /**
   * Passed to the presenters that take a context: activity partitions, properties, operations,
   * instance specifications, lifelines and object nodes.
   */
  private PresentationContext factoryContext;
  /**
   * Steers the choice for named elements, properties and states, and is compared by type or
   * against a string.
   */
  private Object userObject;
  /**
   * Used only for properties, both to look up a presenter factory and as the presentation handed
   * to the property presenter.
   */
  private Presentation presentation;

  /**
   * The factory argument is not kept or used.
   */
  public UmlPresentationSwitch(JmodelFactory factory) {}

  public PresentationNode forComment(Comment comment) {
    return new CommentPresenter();
  }

  public PresentationNode forNamedElement(NamedElement namedElement) {
    // A Kind user object gets a presenter for that kind, and anything else gets the default
    // presenter.
    if (userObject instanceof PresentationKinds.Kind) {
      return new KindPresenter((PresentationKinds.Kind) userObject);
    }
    return new DefaultPresenter();
  }

  public PresentationNode forActivityEdge(ActivityEdge element) {
    return new ActivityEdgePresenter();
  }

  public PresentationNode forActivityPartition(ActivityPartition element) {
    ActivityPartitionPresenter presenter = new ActivityPartitionPresenter();
    presenter.setContext(factoryContext);
    return presenter;
  }

  /**
   * Only behaviors owned by a State get an OpaqueBehaviorPresenter, and any other owner gets the
   * default presenter.
   */
  public PresentationNode forOpaqueBehavior(OpaqueBehavior element) {
    EObject container = element.eContainer();
    if (container instanceof State) {
      OpaqueBehaviorPresenter presenter = new OpaqueBehaviorPresenter();
      // The feature is set for each of entry, doActivity and exit that holds this behavior. If one
      // behavior fills several, the last match wins, and if none match no feature is set.
      if (((State) container).getEntry() == element) {
        presenter.setFeature(UMLPackage.Literals.STATE__ENTRY);
      }
      if (((State) container).getDoActivity() == element) {
        presenter.setFeature(UMLPackage.Literals.STATE__DO_ACTIVITY);
      }
      if (((State) container).getExit() == element) {
        presenter.setFeature(UMLPackage.Literals.STATE__EXIT);
      }
      return presenter;
    }
    return new DefaultPresenter();
  }

  public PresentationNode forProperty(Property element) {
    // The user object is compared with the string Multiplicity, and a match returns the
    // multiplicity presenter before any presentation lookup.
    if ("Multiplicity".equals(userObject)) {
      return new MultiplicityPresenter();
    }

    PropertyPresenter result = null;
    // A presenter factory adapted from the presentation takes precedence, and the plain
    // PropertyPresenter is used when there is no presentation, no factory, or the factory returns
    // null.
    if (this.presentation != null) {
      PropertyPresenterFactory factory = (PropertyPresenterFactory) AdapterLookup.adapt(presentation, PropertyPresenterFactory.class);
      if (factory != null) {
        result = factory.create(presentation);
      }
    }

    if (result == null) {
      result = new PropertyPresenter();
    }
    // The factory-made presenter still gets the context and presentation set here, so both paths
    // end up configured alike.
    result.setContext(factoryContext);
    result.setPresentation(presentation);
    return result;
  }

  public PresentationNode forOperation(Operation element) {
    OperationPresenter operationPresenter = new OperationPresenter();
    operationPresenter.setContext(factoryContext);
    return operationPresenter;
  }

  public PresentationNode forInstanceSpecification(InstanceSpecification element) {
    InstanceSpecificationPresenter presenter = new InstanceSpecificationPresenter();
    presenter.setContext(factoryContext);
    return presenter;
  }

  public PresentationNode forSlot(Slot element) {
    return new SlotPresenter();
  }

  public PresentationNode forTransition(Transition element) {
    return new TransitionPresenter();
  }

  public PresentationNode forLifeline(Lifeline element) {
    LifelinePresenter presenter = new LifelinePresenter();
    presenter.setContext(factoryContext);
    return presenter;
  }

  public PresentationNode forInteractionUse(InteractionUse element) {
    return new InteractionUsePresenter();
  }

  public PresentationNode forClassifierTemplateParameter(ClassifierTemplateParameter element) {
    return new ClassifierTemplateParameterPresenter();
  }

  public PresentationNode forObjectNode(ObjectNode element) {
    ObjectNodePresenter presenter = new ObjectNodePresenter();
    presenter.setContext(factoryContext);
    return presenter;
  }

  public PresentationNode forConstraint(Constraint element) {
    return new ConstraintPresenter();
  }

  public PresentationNode forInteractionConstraint(InteractionConstraint element) {
    return new InteractionConstraintPresenter();
  }

  public PresentationNode forMessage(Message message) {
    return new MessagePresenter();
  }

  /**
   * Without a StateMachine user object this returns null, so the switch falls through to more
   * general cases such as caseNamedElement.
   */
  public PresentationNode forState(State state) {
    if (userObject instanceof StateMachine) {
      return new StatePresenter();
    }
    return null;
  }

  public PresentationNode forStateInvariant(StateInvariant element) {
    return new StateInvariantPresenter();
  }

  public PresentationNode forEnumerationLiteral(EnumerationLiteral literal) {
    return new DefaultPresenter();
  }

  public PresentationNode forOpaqueAction(OpaqueAction element) {
    return new OpaqueActionPresenter();
  }

  public PresentationNode forOpaqueExpression(OpaqueExpression element) {
    // Opaque expressions get the same presenter type as opaque actions.
    return new OpaqueActionPresenter();
  }

  public PresentationNode forDefault(EObject eObject) {
    // Returning null means no presenter exists for elements matched by no case.
    return null;
  }

  public void setContext(PresentationContext factoryContext) {
    this.factoryContext = factoryContext;
  }

  public void setUserObject(Object userObject) {
    this.userObject = userObject;
  }

  public void setPresentation(Presentation presentation) {
    this.presentation = presentation;
  }

  @Override
  public PresentationNode defaultCase(EObject object) {
    return forDefault(object);
  }

  /**
   * The case overrides each forward one to one to their for method. The generated switch calls the
   * most specific type first, so an InteractionConstraint reaches caseInteractionConstraint before
   * caseConstraint.
   */
  @Override
  public PresentationNode caseOpaqueAction(OpaqueAction nameSpace) {
    return forOpaqueAction(nameSpace);
  }

  @Override
  public PresentationNode caseStateInvariant(StateInvariant nameSpace) {
    return forStateInvariant(nameSpace);
  }

  @Override
  public PresentationNode caseInteractionConstraint(InteractionConstraint nameSpace) {
    return forInteractionConstraint(nameSpace);
  }

  @Override
  public PresentationNode caseObjectNode(ObjectNode nameSpace) {
    return forObjectNode(nameSpace);
  }

  @Override
  public PresentationNode caseActivityPartition(ActivityPartition nameSpace) {
    return forActivityPartition(nameSpace);
  }

  @Override
  public PresentationNode caseActivityEdge(ActivityEdge nameSpace) {
    return forActivityEdge(nameSpace);
  }

  @Override
  public PresentationNode caseInteractionUse(InteractionUse nameSpace) {
    return forInteractionUse(nameSpace);
  }

  @Override
  public PresentationNode caseLifeline(Lifeline nameSpace) {
    return forLifeline(nameSpace);
  }

  @Override
  public PresentationNode caseMessage(Message nameSpace) {
    return forMessage(nameSpace);
  }

  @Override
  public PresentationNode caseOpaqueBehavior(OpaqueBehavior nameSpace) {
    return forOpaqueBehavior(nameSpace);
  }

  @Override
  public PresentationNode caseEnumerationLiteral(EnumerationLiteral enumerationLiteral) {
    return forEnumerationLiteral(enumerationLiteral);
  }

  @Override
  public PresentationNode caseInstanceSpecification(InstanceSpecification instanceSpecification) {
    return forInstanceSpecification(instanceSpecification);
  }

  @Override
  public PresentationNode caseSlot(Slot slot) {
    return forSlot(slot);
  }

  @Override
  public PresentationNode caseClassifierTemplateParameter(ClassifierTemplateParameter classifierTemplateParameter) {
    return forClassifierTemplateParameter(classifierTemplateParameter);
  }

  @Override
  public PresentationNode caseState(State state) {
    return forState(state);
  }

  @Override
  public PresentationNode caseTransition(Transition transition) {
    return forTransition(transition);
  }

  @Override
  public PresentationNode caseOperation(Operation operation) {
    return forOperation(operation);
  }

  @Override
  public PresentationNode caseProperty(Property property) {
    return forProperty(property);
  }

  @Override
  public PresentationNode caseOpaqueExpression(OpaqueExpression opaqueExpression) {
    return forOpaqueExpression(opaqueExpression);
  }

  @Override
  public PresentationNode caseConstraint(Constraint constraint) {
    return forConstraint(constraint);
  }

  /**
   * Reached for any named element whose more specific cases returned null or are not overridden
   * here.
   */
  @Override
  public PresentationNode caseNamedElement(NamedElement namedElement) {
    return forNamedElement(namedElement);
  }

  @Override
  public PresentationNode caseComment(Comment comment) {
    // Comments are not named elements, so this case is their only route to a presenter.
    return forComment(comment);
  }
}
