/*
 * Chooses the default fill color for a rectangular diagram presentation. A non-null result from
 * PreferenceLookup.getPresentationColor wins. Otherwise getDefaultColor walks an instanceof chain
 * in which the first matching type decides: it hands classifiers, packages, instances and state
 * vertices to private helpers and maps the other kinds straight to a preference key. The class
 * keeps no state, and all of its methods are static.
 */
package net.dalvavo.jmodel;

import validation.FlowChartChecker;

import net.dalvavo.golf.widget.ColorValue;

import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.Interface;

public class ColorUtil {
	
	/**
	 * Can return null when a matched branch's helper has no key for that subtype, because no later
	 * branch is tried once an earlier instanceof matches.
	 */
	public static ColorValue getDefaultColor(RectPresentation rectPresentation) {
		// A non-null per-presentation color overrides every type default below.
		ColorValue color = PreferenceLookup.getPresentationColor(rectPresentation);
		if (color != null) {
			return color;
		}

		// Order matters: the first instanceof that matches decides, so a presentation implementing
		// two of these interfaces gets the color of the one tested first.
		if (rectPresentation instanceof ClassifierPresentation) {
			color = getClassifierColor((ClassifierPresentation) rectPresentation);
		} else if (rectPresentation instanceof PackagePresentation) {
			color = getPackageColor((PackagePresentation) rectPresentation);
		} else if (rectPresentation instanceof InstancePresentation) {
			color = getInstanceColor((InstancePresentation) rectPresentation);
		} else if (rectPresentation instanceof StateVertexPresentation) {
			color = getStateVertexColor((StateVertexPresentation) rectPresentation);
		} else if (rectPresentation instanceof ObjectPresentation) {
			// Inside this branch, a presentation that is also a LifelinePresentation takes the
			// sequence lifeline key; any other object presentation takes the communication
			// lifeline key.
			if (rectPresentation instanceof LifelinePresentation) {
				color = PreferenceLookup.getColor("uml.color.seq_lifeline");
			} else if(rectPresentation instanceof ObjectPresentation){
				color = PreferenceLookup.getColor("uml.color.com_lifeline");
			} else {
				color = PreferenceLookup.getColor("uml.color.role");
			}
		} else if (rectPresentation instanceof NotePresentation) {
			color = PreferenceLookup.getColor("uml.color.note");
		} else if (rectPresentation instanceof PartPresentation) {
			color = PreferenceLookup.getColor("uml.color.part");
		} else if (rectPresentation instanceof PortPresentation) {
			color = PreferenceLookup.getColor("uml.color.port");
		} else if (rectPresentation instanceof ActivityPartitionPresentation) {
			// The same partition type takes the lane key in a diagram that FlowChartChecker
			// recognizes as a flowchart, and the partition key everywhere else.
			if (FlowChartChecker.isFlowChartDiagram(rectPresentation.getDiagram())) {
				color = PreferenceLookup.getColor("uml.color.lane");
			} else {
				color = PreferenceLookup.getColor("uml.color.partition");
			}
		} else if (rectPresentation instanceof InteractionUsePresentation) {
			color = PreferenceLookup.getColor("uml.color.interaction_use");
		} else if (rectPresentation instanceof StateInvariantPresentation) {
			color = PreferenceLookup.getColor("uml.color.state_invariant");
		} else if (rectPresentation instanceof ActionPresentation
				|| rectPresentation instanceof SendSignalActionPresentation
				|| rectPresentation instanceof AcceptEventActionPresentation
				|| rectPresentation instanceof AcceptTimeEventActionPresentation) {
			color = PreferenceLookup.getColor("uml.color.action_state");
		} else if (rectPresentation instanceof CallBehaviorActionPresentation) {
			color = PreferenceLookup.getColor("uml.color.sub_activity");
		} else if (rectPresentation instanceof CallBehaviorActionPresentation) {
			color = PreferenceLookup.getColor("uml.color.sub_activity");
		} else if (rectPresentation instanceof FlowFinalNodePresentation) {
			color = PreferenceLookup.getColor("uml.color.flow_final_node");
		} else if (rectPresentation instanceof DecisionNodePresentation
				|| rectPresentation instanceof MergeNodePresentation) {
			color = PreferenceLookup.getColor("uml.color.merge");
		} else if (rectPresentation instanceof ObjectNodePresentation) {
			// Parameter nodes are tested before the general object node key, since anything
			// reaching this branch is already an object node.
			if (rectPresentation instanceof ActivityParameterNodePresentation) {
				color = PreferenceLookup.getColor("uml.color.activity_parameter_node");
			} else {
				color = PreferenceLookup.getColor("uml.color.object_flow_state");
			}
		} else if (rectPresentation instanceof TextPresentation || rectPresentation instanceof RectPresentation) {
			color = PreferenceLookup.getColor("other.color.common");
		}

		return color;
	}

	/**
	 * Returns null for a state vertex that is neither a pseudostate nor a state presentation.
	 */
	private static ColorValue getStateVertexColor(StateVertexPresentation stateVertex) {
		ColorValue color = null;
		if (stateVertex instanceof PseudoStatePresentation) {
			color = getPseudoStateColor((PseudoStatePresentation) stateVertex);
		} else if (stateVertex instanceof StatePresentation) {
			color = getStateColor((StatePresentation) stateVertex);
		}
		return color;
	}

	private static ColorValue getStateColor(StatePresentation stateVertex) {
		ColorValue color = null;
		// A null argument yields null. Submachine states are tested before the composite-state
		// key, which every other state takes.
		if (stateVertex != null) {
			if (stateVertex instanceof SubmachineStatePresentation) {
				color = PreferenceLookup.getColor("uml.color.submachine_state");
			} else {
				color = PreferenceLookup.getColor("uml.color.composite_state");
			}
		}
		return color;
	}

	/**
	 * Only the five listed pseudostate kinds have a key; any other pseudostate presentation yields
	 * null.
	 */
	private static ColorValue getPseudoStateColor(PseudoStatePresentation pseudoState) {
		ColorValue color = null;
		if (pseudoState instanceof ShallowHistoryPresentation) {
			color = PreferenceLookup.getColor("uml.color.shallow_history");
		} else if (pseudoState instanceof DeepHistoryPresentation) {
			color = PreferenceLookup.getColor("uml.color.deep_history");
		} else if (pseudoState instanceof ChoicePresentation) {
			color = PreferenceLookup.getColor("uml.color.choice");
		} else if (pseudoState instanceof EntryPointPresentation) {
			color = PreferenceLookup.getColor("uml.color.entrypoint");
		} else if (pseudoState instanceof ExitPointPresentation) {
			color = PreferenceLookup.getColor("uml.color.exitpoint");
		}
		return color;
	}

	/**
	 * Yields null for instance kinds other than the three listed.
	 */
	private static ColorValue getInstanceColor(InstancePresentation instancePresentation) {
		ColorValue color = null;
		if (instancePresentation instanceof InstanceSpecificationPresentation) {
			color = PreferenceLookup.getColor("uml.color.role");
		} else if (instancePresentation instanceof NodeInstancePresentation) {
			color = PreferenceLookup.getColor("uml.color.node_instance");
		} else if (instancePresentation instanceof ComponentInstancePresentation) {
			color = PreferenceLookup.getColor("uml.color.component_instance");
		}
		return color;
	}

	/**
	 * Starts from the package key and replaces it for a ModelPresentation.
	 */
	private static ColorValue getPackageColor(PackagePresentation packagePresentation) {
		ColorValue color = PreferenceLookup.getColor("uml.color.package");
		if(packagePresentation instanceof ModelPresentation) {
			color = PreferenceLookup.getColor("uml.color.model");
		}
		return color;
	}

	/**
	 * Starts from the class key, and at most one later test replaces it; a classifier matching
	 * none of them keeps the class color.
	 */
	private static ColorValue getClassifierColor(ClassifierPresentation classifier) {
		ColorValue color = PreferenceLookup.getColor("uml.color.class");

		if (classifier instanceof NodePresentation) {
			color = PreferenceLookup.getColor("uml.color.node");
		} else if (classifier instanceof ComponentPresentation) {
			color = PreferenceLookup.getColor("uml.color.component");
		} else if (classifier instanceof ArtifactPresentation) {
			color = PreferenceLookup.getColor("uml.color.artifact");
		} else if (classifier instanceof UseCasePresentation) {
			color = PreferenceLookup.getColor("uml.color.usecase");
		} else if (classifier.getModelElement() instanceof Actor) {
			color = PreferenceLookup.getColor("uml.color.actor");

		} else if (classifier.getModelElement() instanceof Interface) {
			color = PreferenceLookup.getColor("uml.color.interface");
		}

		return color;
	}
}
