package validation;

import net.dalvavo.jmodel.AcceptEventActionPresentation;
import net.dalvavo.jmodel.AcceptTimeEventActionPresentation;
import net.dalvavo.jmodel.ActivityFinalNodePresentation;
import net.dalvavo.jmodel.ActivityNodePresentation;
import net.dalvavo.jmodel.ActivityParameterNodePresentation;
import net.dalvavo.jmodel.ControlNodePresentation;
import net.dalvavo.jmodel.DecisionNodePresentation;
import net.dalvavo.jmodel.ExecutableNodePresentation;
import net.dalvavo.jmodel.FlowFinalNodePresentation;
import net.dalvavo.jmodel.ForkNodePresentation;
import net.dalvavo.jmodel.InitialNodePresentation;
import net.dalvavo.jmodel.InputPinPresentation;
import net.dalvavo.jmodel.JoinNodePresentation;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.MergeNodePresentation;
import net.dalvavo.jmodel.ObjectNodePresentation;
import net.dalvavo.jmodel.OutputPinPresentation;
import net.dalvavo.jmodel.PinPresentation;
import net.dalvavo.jmodel.SendSignalActionPresentation;

import org.eclipse.uml2.uml.ActivityNode;
import org.eclipse.uml2.uml.ActivityParameterNode;
import org.eclipse.uml2.uml.ControlFlow;
import org.eclipse.uml2.uml.ControlNode;
import org.eclipse.uml2.uml.ObjectFlow;
import org.eclipse.uml2.uml.ObjectNode;
import org.eclipse.uml2.uml.StructuredActivityNode;

/**
 * Connection rules for activity diagram edges, in two families. canBeSource, canBeTarget and
 * canConnect require control-only flows on branch-like nodes. isSourceAllowed, isTargetAllowed,
 * canLink and isValidEdge require object-only flows on them. These checks only read the UML model.
 */
public class ActivityNodeRules {

  /**
   * Static and unsynchronized, so it is shared by all callers. Only hasExecutableAccess and
   * hasExecutableFlowAccess read it.
   */
  private static boolean lenient = false;

  /**
   * In lenient mode, executable nodes are accepted by their type alone, without the access checks.
   *
   * @param lenient
   *     true to enable lenient mode
   */
  static void setLenient(boolean lenient) {
    ActivityNodeRules.lenient = lenient;
  }

  /**
   * Determines whether the given {@code presentation} is valid as an outgoing source of a link.
   *
   * @param presentation
   *     the presentation to test
   *
   * @return whether the given presentation is allowed to be source of an outgoing edges
   *
   * @see ActivityNodeRules#isTargetAllowed(JomtPresentation)
   */
  public static boolean canBeSource(final JomtPresentation presentation) {
    // Anything that is not an activity node, including null, is rejected here, before any of the
    // casts below.
    if (!(presentation instanceof ActivityNodePresentation)) {
      return false;
    }
    if (presentation instanceof ActivityFinalNodePresentation || presentation instanceof FlowFinalNodePresentation) {
      // final node must have no outgoing edges
      return false;
    }
    if (presentation instanceof InputPinPresentation) {
      final InputPinPresentation p = (InputPinPresentation) presentation;
      // Expects every input pin to have an owner presentation; the call chain is not null-guarded.
      if (!(p.getContainer().getModelElement() instanceof StructuredActivityNode)) {
        // cannot connect from the outgoing edge of InputPin, unless you're inside StructuredActivityNode
        return false;
      }
    }
    // Join and merge may have at most one outgoing edge in this rule set, so a second one is
    // refused.
    if (presentation instanceof JoinNodePresentation || presentation instanceof MergeNodePresentation) {
      final ControlNodePresentation p = (ControlNodePresentation) presentation;
      final ControlNode u = (ControlNode) p.getModelElement();
      if (u.getOutgoings().size() != 0) {
        // cannot connect from the outgoing edge of Join or Merge node, as there is already an outgoing edge of that UML node
        return false;
      }
    }
    if (presentation instanceof ActivityParameterNodePresentation) {
      final ActivityParameterNode n = (ActivityParameterNode) presentation.getModelElement();
      if (n.getIncomings().size() != 0) {
        // cannot connect from the outgoing edge of ActivityParameterNode if it has an incoming edge
        return false;
      }
    }
    // Any object node presentation whose model is not control-typed is refused, whatever edges it
    // already has.
    if (presentation instanceof ObjectNodePresentation) {
      final ObjectNode objectNode = (ObjectNode) ((ObjectNodePresentation) presentation).getModelElement();
      if (!objectNode.isControlType()) {
        return false;
      }
    }
    // Decision, fork, merge, parameter node and join accept a new edge only if every existing edge
    // is a control flow. A node with no edges passes.
    if (isBranchOrMerge(presentation) || presentation instanceof JoinNodePresentation) {
      return hasOnlyControlFlow(presentation);
    }
    return true;
  }

  /**
   * Determines whether the given {@code presentation} is valid as an incoming target of a link.
   *
   * @param presentation
   *     the presentation to test
   *
   * @return whether the given presentation is allowed to be target of an incoming edges
   *
   * @see ActivityNodeRules#isSourceAllowed(JomtPresentation)
   */
  public static boolean canBeTarget(final JomtPresentation presentation) {
    if (!(presentation instanceof ActivityNodePresentation)) {
      return false;
    }
    // initial node must have no incoming edges
    if (presentation instanceof InitialNodePresentation) {
      return false;
    }
    if (presentation instanceof OutputPinPresentation) {
      final OutputPinPresentation p = (OutputPinPresentation) presentation;
      if (!(p.getContainer().getModelElement() instanceof StructuredActivityNode)) {
        // cannot connect to an OutputPin, unless its owner is a StructuredActivityNode
        return false;
      }
    }
    // Mirror of the join and merge check in canBeSource: fork and decision take at most one
    // incoming edge.
    if (presentation instanceof ForkNodePresentation || presentation instanceof DecisionNodePresentation) {
      final ControlNodePresentation p = (ControlNodePresentation) presentation;
      final ControlNode u = (ControlNode) p.getModelElement();
      if (u.getIncomings().size() != 0) {
        // cannot connect to a Fork or Decision node, as there is already an incoming edge of that UML node
        return false;
      }
    }
    if (presentation instanceof ActivityParameterNodePresentation) {
      final ActivityParameterNode n = (ActivityParameterNode) presentation.getModelElement();
      if (n.getOutgoings().size() != 0) {
        // cannot connect to an ActivityParameterNode if it has an outgoing edge
        return false;
      }
    }
    if (presentation instanceof ObjectNodePresentation) {
      final ObjectNode objectNode = (ObjectNode) ((ObjectNodePresentation) presentation).getModelElement();
      if (!objectNode.isControlType()) {
        return false;
      }
    }
    // Final nodes return before the flow-kind check, so they accept edges whatever flows they
    // already carry.
    if ((presentation instanceof ActivityFinalNodePresentation) || (presentation instanceof FlowFinalNodePresentation)) {
      return true;
    }
    if (isBranchOrMerge(presentation)) {
      return hasOnlyControlFlow(presentation);
    }
    // join with no incoming but some outgoing object flows
    if (presentation instanceof JoinNodePresentation) {
      final JoinNodePresentation p = (JoinNodePresentation) presentation;
      final ActivityNode u = (ActivityNode) p.getModelElement();
      // A join with outgoing object flows but no incoming object flow refuses further incoming
      // edges. A join with no edges at all passes.
      if (u.getIncomings().stream().noneMatch(ObjectFlow.class::isInstance)
        && u.getOutgoings().stream().anyMatch(ObjectFlow.class::isInstance)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Determines if the specified {@code source} object may be linked to a {@code target} object.
   * <p>
   * Requires {@code source} to be a valid source and {@code target} a valid target. A decision node that already has
   * more than one incoming edge accepts no further edge from the node kinds listed below.
   *
   * @param source
   *     java object; a non-{@code null} {@link ActivityNodePresentation}
   * @param target
   *     java object; a non-{@code null} {@link ActivityNodePresentation}
   *
   * @return {@code true} if {@code source} may be linked to {@code target}, {@code false} otherwise
   *
   * @see ActivityNodeRules#canBeSource(JomtPresentation)
   * @see ActivityNodeRules#canBeTarget(JomtPresentation)
   */
  public static boolean canConnect(final JomtPresentation source, final JomtPresentation target) {

    // Both ends are validated independently first; the pairing rule below can only add
    // restrictions.
    if (!canBeSource(source) || !canBeTarget(target)) {
      return false;
    }

    // Applies only to the listed source kinds; any other source passes once both end checks pass.
    if (target instanceof DecisionNodePresentation) {
      if (source instanceof DecisionNodePresentation
          || source instanceof ForkNodePresentation
          || source instanceof InitialNodePresentation
          || source instanceof ObjectNodePresentation
          || source instanceof ActivityParameterNodePresentation
          || source instanceof OutputPinPresentation
          || source instanceof InputPinPresentation
          || source instanceof ExecutableNodePresentation) {
        final ActivityNode u = (ActivityNode) ((ActivityNodePresentation) target).getModelElement();
        if (u.getIncomings().size() > 1) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Returns false for null or non-activity presentations without evaluating any rule.
   */
  public static boolean canConnectNodes(final JomtPresentation source, final JomtPresentation target) {
    if (source instanceof ActivityNodePresentation && target instanceof ActivityNodePresentation) {
      return canConnect(source, target);
    } else {
      return false;
    }
  }

  /**
   * Object-flow counterpart of canBeSource. Unlike it, this also refuses initial nodes and send
   * signal actions, and it does not check whether object nodes are control-typed.
   */
  public static boolean isSourceAllowed(JomtPresentation presentation) {
    if (!(presentation instanceof ActivityNodePresentation)) {
      return false;
    }
    /*
    ControlNode
     */
    if (presentation instanceof ActivityFinalNodePresentation
        || presentation instanceof FlowFinalNodePresentation) {
      // final nodes must have no outgoing edges
      return false;
    }
    if (presentation instanceof InitialNodePresentation
        || presentation instanceof SendSignalActionPresentation) {
      // initial nodes and send signal actions are not allowed as source
      return false;
    }
    if (presentation instanceof InputPinPresentation) {
      final InputPinPresentation p = (InputPinPresentation) presentation;
      if (!(p.getContainer().getModelElement() instanceof StructuredActivityNode)) {
        // cannot connect from the outgoing edge of InputPin, unless you're inside StructuredActivityNode
        return false;
      }
    }
    if (presentation instanceof JoinNodePresentation || presentation instanceof MergeNodePresentation) {
      final ControlNodePresentation p = (ControlNodePresentation) presentation;
      final ControlNode u = (ControlNode) p.getModelElement();
      if (u.getOutgoings().size() != 0) {
        // cannot connect from the outgoing edge of Join or Merge node, as there is already an outgoing edge of that UML node
        return false;
      }
    }
    /*
    ObjectNodes
     */
    if (presentation instanceof ActivityParameterNodePresentation) {
      final ActivityParameterNode n = (ActivityParameterNode) presentation.getModelElement();
      if (n.getIncomings().size() != 0) {
        // cannot connect from the outgoing edge of ActivityParameterNode if it has an incoming edge
        return false;
      }
    }
    // Branch-like nodes here must carry object flows only, the reverse of canBeSource. A node with
    // no edges passes either way.
    if (isBranchOrMerge(presentation)) {
      return hasOnlyObjectFlow(presentation);
    }

    if (presentation instanceof JoinNodePresentation) {
      final JoinNodePresentation p = (JoinNodePresentation) presentation;
      final ActivityNode u = (ActivityNode) p.getModelElement();
      // The isEmpty guard is needed because allMatch is true on an empty list. Without it, a join
      // with no incoming edges would be refused.
      if (!u.getIncomings().isEmpty() && u.getIncomings().stream().allMatch(ControlFlow.class::isInstance)) {
        // a join whose incoming edges are all control flows cannot be the source
        return false;
      }
    }
    return true;
  }

  /**
   * Node kinds whose existing edges must all be of one flow kind. Parameter nodes are grouped here
   * alongside the control nodes.
   */
  protected static boolean isBranchOrMerge(JomtPresentation presentation) {
    return presentation instanceof DecisionNodePresentation
        || presentation instanceof ForkNodePresentation
        || presentation instanceof MergeNodePresentation
        || presentation instanceof ActivityParameterNodePresentation;
  }

  /**
   * Object-flow counterpart of canBeTarget. It also refuses accept event and accept time event
   * actions, and it limits only fork, not decision, to one incoming edge.
   */
  public static boolean isTargetAllowed(JomtPresentation presentation) {
    if (!(presentation instanceof ActivityNodePresentation)) {
      return false;
    }
    /*
    ControlNodes
     */
    if (presentation instanceof InitialNodePresentation
        || presentation instanceof OutputPinPresentation) {
      // initial nodes and output pins are not allowed as target
      return false;
    }
    if (presentation instanceof OutputPinPresentation) {
      // never reached: output pins are rejected above
      final OutputPinPresentation p = (OutputPinPresentation) presentation;
      if (!(p.getContainer().getModelElement() instanceof StructuredActivityNode)) {
        return false;
      }
    }
    if (presentation instanceof AcceptEventActionPresentation
        || presentation instanceof AcceptTimeEventActionPresentation) {
      return false;
    }
    if (presentation instanceof ForkNodePresentation) {
      final ForkNodePresentation p = (ForkNodePresentation) presentation;
      final ControlNode u = (ControlNode) p.getModelElement();
      if (u.getIncomings().size() != 0) {
        // cannot connect to a Fork node, as there is already an incoming edge of that UML node
        return false;
      }
    }
    if (presentation instanceof ActivityParameterNodePresentation) {
      final ActivityParameterNode n = (ActivityParameterNode) presentation.getModelElement();
      if (n.getOutgoings().size() != 0) {
        // cannot connect to an ActivityParameterNode if it has an outgoing edge
        return false;
      }
    }
    // Final nodes skip the flow-kind check below.
    if (presentation instanceof ActivityFinalNodePresentation
        || presentation instanceof FlowFinalNodePresentation) {
      return true;
    }
    if (isBranchOrMerge(presentation)) {
      return hasOnlyObjectFlow(presentation);
    }
    if (presentation instanceof JoinNodePresentation) {
      final JoinNodePresentation p = (JoinNodePresentation) presentation;
      final ActivityNode u = (ActivityNode) p.getModelElement();
      // A join with any outgoing control flow refuses further incoming edges.
      if (u.getOutgoings().stream().anyMatch(ControlFlow.class::isInstance)) {
        // prevent join from attaching control edges
        return false;
      }
    }

    return true;
  }

  public static boolean canLink(JomtPresentation source, JomtPresentation target) {

    if (!isExecutionCompatible(source, target)) {
      return false;
    }

    if (!isSourceAllowed(source) || !isTargetAllowed(target)) {
      return false;
    }
    return true;
  }

  /**
   * Forbids executable to control node, pin or executable, and control node or pin to executable.
   * All other pairings pass this check.
   */
  private static boolean isExecutionCompatible(JomtPresentation source, JomtPresentation target) {

    /*
    An executable node may not be linked to a control node, a pin or another executable node,
    nor from a control node or a pin.
     */
    if (source instanceof ExecutableNodePresentation) {
      if (target instanceof ControlNodePresentation
          || target instanceof PinPresentation
          || target instanceof ExecutableNodePresentation) {
        return false;
      }
    }
    if (target instanceof ExecutableNodePresentation) {
      if (source instanceof ControlNodePresentation
          || source instanceof PinPresentation) {
        return false;
      }
    }
    return true;
  }


  /**
   * row and col are the current source and target. A non-null rspHead takes the place of row as
   * source, and a non-null cspHead takes the place of col as target. The result is true with no
   * rule checks only when both pairs are identical.
   */
  public static boolean isValidEdge(JomtPresentation row, JomtPresentation rspHead, JomtPresentation col, JomtPresentation cspHead) {

    if (rspHead == null && cspHead == null) {
      return false;
    }
    if (row == rspHead && col == cspHead) {
      // both ends are the given ones
      return true;
    }

    // only one end may be replaced
    if (rspHead != null && cspHead != null) {
      return false;
    }

    if (row instanceof ActivityNodePresentation
        && (rspHead == null || rspHead instanceof ActivityNodePresentation)
        && col instanceof ActivityNodePresentation
        && (cspHead == null || cspHead instanceof ActivityNodePresentation)) {

      final JomtPresentation source = (rspHead == null) ? row : rspHead;
      final JomtPresentation target = (cspHead == null) ? col : cspHead;

      if (!isExecutionCompatible(source, target)) {
        return false;
      }

      // Only the replaced end is checked against the source or target rules; the end that stays is
      // not rechecked.
      if (rspHead != null && !isSourceAllowed(rspHead)) {
        return false;
      }
      if (cspHead != null && !isTargetAllowed(cspHead)) {
        return false;
      }

      return true;
    }

    return false;
  }

  /**
   * True for a node with no edges. Any edge that is not a ControlFlow, on either side, makes it
   * false.
   */
  private static boolean hasOnlyControlFlow(final JomtPresentation p) {
    final ActivityNode u = (ActivityNode) ((ActivityNodePresentation) p).getModelElement();
    return !u.getOutgoings().stream().anyMatch(e -> !(e instanceof ControlFlow)) && !u.getIncomings().stream()
      .anyMatch(e -> !(e instanceof ControlFlow));
  }

  /**
   * True for a node with no edges. Any edge that is not an ObjectFlow, on either side, makes it
   * false.
   */
  private static boolean hasOnlyObjectFlow(final JomtPresentation p) {
    final ActivityNode u = (ActivityNode) ((ActivityNodePresentation) p).getModelElement();
    return !u.getOutgoings().stream().anyMatch(e -> !(e instanceof ObjectFlow)) && !u.getIncomings().stream()
      .anyMatch(e -> !(e instanceof ObjectFlow));
  }

  public static boolean canFlowBetween(JomtPresentation source, JomtPresentation target) {
    // object nodes other than pins are excluded
    if (source instanceof ObjectNodePresentation && !(source instanceof PinPresentation)) {
      return false;
    }
    if (target instanceof ObjectNodePresentation && !(target instanceof PinPresentation)) {
      return false;
    }
    if (!hasExecutableFlowAccess(source) && !hasExecutableAccess(target)) {
      // at least one end must be an accessible executable node
      return false;
    }
    // Reached when at least one end passes its access check; both ends must still satisfy the
    // object-flow source and target rules.
    if (isSourceAllowed(source) && isTargetAllowed(target)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Used for the target end in canFlowBetween; the source end uses hasExecutableFlowAccess
   * instead.
   */
  private static boolean hasExecutableAccess(final JomtPresentation presentation) {
    if (lenient) {
      // only restrict by the type
      return presentation instanceof ExecutableNodePresentation;
    }
    return (presentation instanceof ExecutableNodePresentation)
      && ExecutableAccessChecker.hasAccess(presentation.getModelElement());
  }

  /**
   * Checks whether the given presentation is an executable node usable as source.
   *
   * @param presentation
   *     the presentation to test
   *
   * @return whether the node is an executable node that passes the source check
   */
  private static boolean hasExecutableFlowAccess(final JomtPresentation presentation) {
    if (lenient) {
      // only restrict by the type
      return presentation instanceof ExecutableNodePresentation;
    }
    return (presentation instanceof ExecutableNodePresentation)
      && FlowAccessChecker.hasAccess(presentation.getModelElement());
  }
}
