/*
 * Maps a UML2 model element, or a diagram object from the tool's own model, to a short type label
 * such as "Association", "SequenceDiagram" or "CreateMessage". It also answers whether a
 * stereotype label appears among those collected from the Java, C# and C++ custom property
 * definitions. getElementType tests the element against broad UML kinds in a fixed order and hands
 * it to one private helper per kind, which narrows it to a label. An empty string means the
 * element gets no label here. The stereotype checks build their label lists afresh on each call
 * and keep no state.
 */
package net.dalvavo.jomt.jutil;

import validation.AttributeFilters;
import validation.SlotListUtil;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.jmodel.CommunicationMessagePresentation;
import net.dalvavo.jmodel.DeepHistoryPresentation;
import net.dalvavo.jmodel.ForkPresentation;
import net.dalvavo.jmodel.InitialStatePresentation;
import net.dalvavo.jmodel.JoinPresentation;
import net.dalvavo.jmodel.JunctionPointPresentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.ShallowHistoryPresentation;
import net.dalvavo.jmodel.UMLActivityDiagram;
import net.dalvavo.jmodel.UMLClassDiagram;
import net.dalvavo.jmodel.UMLCommunicationDiagram;
import net.dalvavo.jmodel.UMLCompositeStructureDiagram;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLInteractionDiagram;
import net.dalvavo.jmodel.UMLSequenceDiagram;
import net.dalvavo.jmodel.UMLStateChartDiagram;
import net.dalvavo.jmodel.UMLUseCaseDiagram;
import net.dalvavo.jmodel.ModelKeys;
import net.dalvavo.jmodel.CPlusCustomProperties;
import net.dalvavo.jmodel.CSharpCustomProperties;
import net.dalvavo.jmodel.CustomPropertyDefinitions2;
import net.dalvavo.jmodel.JavaCustomProperties;
import net.dalvavo.notation.mindmap.MMDiagram;

import org.eclipse.uml2.uml.AcceptEventAction;
import org.eclipse.uml2.uml.Action;
import org.eclipse.uml2.uml.ActivityNode;
import org.eclipse.uml2.uml.ActivityPartition;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.Artifact;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.AssociationClass;
import org.eclipse.uml2.uml.BehavioralFeature;
import org.eclipse.uml2.uml.CallBehaviorAction;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.CombinedFragment;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Extend;
import org.eclipse.uml2.uml.Feature;
import org.eclipse.uml2.uml.FinalState;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Include;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.InteractionUse;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageKind;
import org.eclipse.uml2.uml.MessageSort;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Node;
import org.eclipse.uml2.uml.ObjectNode;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Pseudostate;
import org.eclipse.uml2.uml.Realization;
import org.eclipse.uml2.uml.Relationship;
import org.eclipse.uml2.uml.SendSignalAction;
import org.eclipse.uml2.uml.Signal;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.StateInvariant;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.StructuralFeature;
import org.eclipse.uml2.uml.TemplateBinding;
import org.eclipse.uml2.uml.Transition;
import org.eclipse.uml2.uml.Usage;
import org.eclipse.uml2.uml.UseCase;
import org.eclipse.uml2.uml.Vertex;

public class ElementTypes {

	/**
	 * The order of the instanceof tests decides the label when an element fits several kinds: an
	 * Association is both a Classifier and a Relationship, so getClassifierType labels it, and a
	 * Port or Connector is a Feature, so getFeatureType labels it.
	 */
	public static String getElementType(Element eObject) {
		if (eObject instanceof Classifier) {
			return getClassifierType(eObject);
		} else if (eObject instanceof org.eclipse.uml2.uml.Package) {
			return getPackageType(eObject);
		} else if (eObject instanceof Relationship) {
			return getRelationshipType(eObject);
		} else if (eObject instanceof UMLDiagram) {
			return getDiagramType(eObject);
		} else if (eObject instanceof Message) {
			return getMessageType(eObject);
		} else if (eObject instanceof Vertex) {
			return getVertexType(eObject);
		} else if (eObject instanceof Transition) {
			return "Transition";
		} else if (eObject instanceof ActivityNode) {
			return getActivityNodeType(eObject);
		} else if (eObject instanceof ActivityPartition) {
			return "Partition";
		} else if (eObject instanceof Comment) {
			return "Comment";
		} else if (eObject instanceof Feature) {
			return getFeatureType(eObject);
		} else if (eObject instanceof Port) {
			return "Port";
		} else if (eObject instanceof CombinedFragment) {
			return "CombinedFragment";
		} else if (eObject instanceof InteractionUse) {
			return "InteractionUse";
		} else if (eObject instanceof StateInvariant) {
			return "StateInvariant";
		} else if (eObject instanceof InstanceSpecification) {
			return getInstanceSpecificationType(eObject);
		} else if (eObject instanceof Parameter) {
			return "Parameter";
		}
		return "";
	}

	/**
	 * A Property that is a Port gives "Port", one that AttributeFilters accepts gives "Attribute",
	 * and any other structural feature gives an empty string; Connector gives "Connector" and any
	 * BehavioralFeature, operations included, gives "Method".
	 */
	private static String getFeatureType(Element eObject) {
		if (eObject instanceof StructuralFeature) {
			if (eObject instanceof Property) {
				if (eObject instanceof Port) {
					return "Port";
				} else if (AttributeFilters.isAttribute((Property) eObject)) {
					return "Attribute";
				}
			}
		} else if (eObject instanceof Connector) {
			return "Connector";
		} else if (eObject instanceof BehavioralFeature) {
			return "Method";
		}
		return "";
	}

	/**
	 * A pseudostate is classified by the first presentation returned for it, so that list must be
	 * non-empty for get(0); whatever presentation class it has, the result is an empty string.
	 */
	private static String getVertexType(Element eObject) {
		if (eObject instanceof Pseudostate) {
			final List<Presentation> presentations = PresentationUtils2
					.getPresentations((Pseudostate) eObject);
			Presentation p = presentations.get(0);
			if (p instanceof DeepHistoryPresentation) {
				return "";
			} else if (p instanceof ForkPresentation) {
				return "";
			} else if (p instanceof InitialStatePresentation) {
				return "";
			} else if (p instanceof JoinPresentation) {
				return "";
			} else if (p instanceof JunctionPointPresentation) {
				return "";
			} else if (p instanceof ShallowHistoryPresentation) {
				return "";
			}
		} else if (eObject instanceof State) {
			// The submachine test comes first, so a submachine state is never reported as a plain
			// State; final states give an empty string and all other states give "State".
			if (((State) eObject).isSubmachineState()) {
				return "SubmachineState";
			} else if (eObject instanceof FinalState) {
				return "";
			}
			return "State";
		}
		return "";
	}

	/**
	 * Among non-action nodes only object nodes, pins included, get a label; among actions only
	 * call-behavior, send-signal and accept-event actions do, the last two sharing "Action", and
	 * every other node gives an empty string.
	 */
	private static String getActivityNodeType(Element eObject) {
		if (eObject instanceof ActivityNode) {
			if (!(eObject instanceof Action)) {
				if (eObject instanceof ObjectNode) {
					return "ObjectNode";
				}
				return "";
			}
			if (eObject instanceof CallBehaviorAction) {
				return "CallBehaviorAction";
			} else if (eObject instanceof SendSignalAction) {
				return "Action";
			} else if (eObject instanceof AcceptEventAction) {
				return "Action";
			}
		}
		return "";
	}

	/**
	 * Sort is tested before kind, so a create or delete message is labeled even when it is found
	 * or lost, and a found or lost reply gives an empty string rather than "ReturnMessage".
	 */
	private static String getMessageType(Element eObject) {
		Message msg = (Message) eObject;
		if (msg.getMessageSort() == MessageSort.CREATE_MESSAGE_LITERAL) {
			return "CreateMessage";
		} else if (msg.getMessageSort() == MessageSort.DELETE_MESSAGE_LITERAL) {
			return "DestroyMessage";
		} else if (msg.getMessageKind() == MessageKind.FOUND_LITERAL) {
			return "";
		} else if (msg.getMessageKind() == MessageKind.LOST_LITERAL) {
			return "";
		} else if (msg.getMessageSort() == MessageSort.REPLY_LITERAL) {
			return "ReturnMessage";
		}
		// For the remaining messages the first presentation decides: a non-empty list whose first
		// entry is not a CommunicationMessagePresentation gives "Message", while a null or empty
		// list gives "MessageCL"; e.g. a synchronous call whose first presentation is a
		// CommunicationMessagePresentation yields "MessageCL".
		List presentations = PresentationUtils2.getPresentations(eObject);
		if (presentations != null && presentations.size() != 0
				&& !(presentations.get(0) instanceof CommunicationMessagePresentation)) {
			return "Message";
		} else {
			return "MessageCL";
		}
	}

	/**
	 * Interaction diagrams other than communication and sequence diagrams give an empty string; an
	 * MMDiagram is split by ModelKeys.isMindMapDiagram into "MindMapDiagram" or "TraceabilityMap".
	 */
	private static String getDiagramType(Element eObject) {
		if (eObject instanceof UMLInteractionDiagram) {
			if (eObject instanceof UMLCommunicationDiagram) {
				return "CommunicationDiagram";
			} else if (eObject instanceof UMLSequenceDiagram) {
				return "SequenceDiagram";
			}
			return "";
		} else if (eObject instanceof UMLStateChartDiagram) {
			return "StatemachineDiagram";
		} else if (eObject instanceof UMLActivityDiagram) {
			return "ActivityDiagram";
		} else if (eObject instanceof UMLCompositeStructureDiagram) {
			return "CompositeStructureDiagram";
		} else if (eObject instanceof UMLUseCaseDiagram) {
			return "UseCaseDiagram";
		} else if (eObject instanceof UMLClassDiagram) {
			return "ClassDiagram";
		} else if (eObject instanceof MMDiagram) {
			if (ModelKeys.isMindMapDiagram((UMLDiagram) eObject)) {
				return "MindMapDiagram";
			} else {
				return "TraceabilityMap";
			}
		}
		return "";
	}

	/**
	 * Realization and Usage are Dependency subtypes, so they are tested inside the Dependency
	 * branch and give an empty string instead of "Dependency"; template bindings and other
	 * relationships also give an empty string.
	 */
	private static String getRelationshipType(Element eObject) {
		if (eObject instanceof Association) {
			return "Association";
		} else if (eObject instanceof Dependency) {
			if (eObject instanceof Realization) {
				return "";
			} else if (eObject instanceof Usage) {
				return "";
			}
			return "Dependency";
		} else if (eObject instanceof Extend) {
			return "Extend";
		} else if (eObject instanceof Generalization) {
			return "Generalization";
		} else if (eObject instanceof Include) {
			return "Include";
		} else if (eObject instanceof TemplateBinding) {
			return "";
		}
		return "";
	}

	/**
	 * Model is a Package subtype, so it has to be tested before the "Package" fallback.
	 */
	private static String getPackageType(Element eObject) {
		if (eObject instanceof Model) {
			return "Model";
		}
		return "Package";
	}

	/**
	 * Classifiers that match no branch fall back to "Class". A Class that is not an
	 * AssociationClass, Component or Node yields an empty string, as do Signals.
	 */
	private static String getClassifierType(Element eObject) {
		if (eObject instanceof UseCase) {
			return "UseCase";
		} else if (eObject instanceof Actor) {
			return "Actor";
		} else if (eObject instanceof Interface) {
			return "Interface";
		} else if (eObject instanceof Artifact) {
			return "Artifact";
		} else if (eObject instanceof org.eclipse.uml2.uml.Class) {
			if (eObject instanceof AssociationClass) {
				return "AssociationClass";
			} else if (eObject instanceof Component) {
				return "Component";
			} else if (eObject instanceof Node) {
				return "Node";
			}
			return "";
		} else if (eObject instanceof Association) {
			return "Association";
		} else if (eObject instanceof Lifeline) {
			return "LifeLine";
		} else if (eObject instanceof Component) {
			return "Component";
		} else if (eObject instanceof Interface) {
			return "";
		} else if (eObject instanceof Node) {
			return "Node";
		} else if (eObject instanceof Signal) {
			return "";
		}
		return "Class";
	}

	private static String getInstanceSpecificationType(Element eObject) {
		if (eObject instanceof InstanceSpecification) {
			// Whether the specification counts as a link is decided by SlotListUtil.isLink.
			if (SlotListUtil.isLink(((InstanceSpecification) eObject))) {
				return "Link";
			}
			return "InstanceSpecificaiton";
		}
		return "";
	}

	/**
	 * Walks the keys from defs.getStereotypes(), skips each key whose
	 * "stereotype.<key>.visibility" flag is true, and collects the "stereotype.<key>.name" text of
	 * the rest without repeats; for keys a (flag false) and b (flag true) only a's name is
	 * returned.
	 */
	private static List<String> visibleStereotypeNames(
			CustomPropertyDefinitions2 defs) {
        List list = new ArrayList();
		String[] stereotypeKeys = defs.getStereotypes();
		for (int i = 0; i < stereotypeKeys.length; i++) {
			boolean visible = defs.getBoolean("stereotype."
					+ stereotypeKeys[i] + ".visibility");
			if (visible)
				continue;
            // is invisible
			String label = defs.getText("stereotype." + stereotypeKeys[i]
					+ ".name");
			if (!list.contains(label))
				list.add(label);
		}
		return list;
	}

	public static void skip(Element eObject) {

	}

	/**
	 * Matches every stereotype whatever is passed.
	 */
	public static boolean isAny(Stereotype ss) {
		return true;
	}

	/**
	 * Compares against the stereotype's label, not its name; label must be non-null because equals
	 * is called on it, while a null stereotype label simply gives false.
	 */
	public static boolean hasLabel(Stereotype ss, String label) {
		return label.equals(ss.getLabel());
	}

	/**
	 * Rebuilds the three label lists from the Java, C# and C++ property singletons on each call
	 * and returns true when any of them holds label.
	 */
	public static boolean isKnownStereotype(String label, Element eObject) {
		List jlist = visibleStereotypeNames(JavaCustomProperties.getInstance());
		List clist = visibleStereotypeNames(CSharpCustomProperties
				.getInstance());
		List cplist = visibleStereotypeNames(CPlusCustomProperties
				.getInstance());
		if (jlist.contains(label) || clist.contains(label)
				|| cplist.contains(label))
			return true;
		return false;
	}

	/**
	 * Stops at the first label isKnownStereotype accepts, so an empty list gives false; each label
	 * checked rebuilds the three lists.
	 */
	public static boolean containsKnownStereotype(List<String> stereotypes,
			Element p) {
		for (String eachLabel : stereotypes) {
			if (isKnownStereotype(eachLabel, p))
				return true;
		}
		return false;
	}
}
