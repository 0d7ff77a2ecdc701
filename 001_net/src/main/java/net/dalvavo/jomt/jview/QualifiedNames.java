/*
 * Builds a text label for a model element or presentation that says where it lives. Elements
 * placed on diagrams, such as non-internal transitions, messages, vertices, partitions and
 * comments, are labelled by the diagram of their first presentation: the diagram owner's path,
 * then "::", then the diagram name. Other EObjects are labelled by the path of their namespace.
 * Every path comes from getOwnerPath, which is the qualified name with its first segment removed.
 * A diagram's owner is read from UMLDiagram.getOwner or MMDiagram.getOwnerElement.
 */
package net.dalvavo.jomt.jview;

import validation.SlotListUtil;
import validation.StateMachineDiagramFinder;
import validation.TemplateSignatureUtil;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.PresentationElement;
import net.dalvavo.notation.mindmap.MMDiagram;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.ActivityPartition;
import org.eclipse.uml2.uml.ClassifierTemplateParameter;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Slot;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.TemplateSignature;
import org.eclipse.uml2.uml.Transition;
import org.eclipse.uml2.uml.TransitionKind;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.Vertex;

public class QualifiedNames {
	/**
	 * The order of the checks matters. Transitions, messages, vertices, partitions, comments and
	 * slots are all EObjects, so they must be tested before the general EObject branch. Unmatched
	 * targets, including null, fall through to "".
	 */
	public static String getQualifiedLabel(Object target) {
		if (target instanceof Transition) {
			Transition transition = (Transition) target;
			// Each branch that reads get(0) expects the element to have at least one presentation,
			// and it uses only the first one.
			if (transition.getKind() != TransitionKind.INTERNAL_LITERAL) {
				Presentation pres = (Presentation) PresentationUtils2.getPresentations(transition).get(0);
				String path = getDiagramPath(pres.getDiagram());
				if ("".equals(path)) {
					return pres.getDiagram().getName();
				} else {
					return path + "::" + pres.getDiagram().getName();
				}
			} else {
				// An internal transition is owned by a region, and that region's owner is either a
				// State or a StateMachine. Any other owner falls through to the final "".
				Element owner = transition.getOwner().getOwner();
				if (owner instanceof State) {
					// A State is a Vertex, so the recursive call labels the transition by the
					// diagram that shows its state.
					return getQualifiedLabel(owner);
				} else if (owner instanceof StateMachine) {
					StateMachine stateMachine = (StateMachine) owner;
					UMLDiagram diagram = StateMachineDiagramFinder
							                     .findStateChartDiagram(stateMachine);
					String path = getDiagramPath(diagram);
					if ("".equals(path)) {
						return diagram.getName();
					} else {
						return path + "::" + diagram.getName();
					}
				}
			}
		} else if (target instanceof Message) {
			// Messages get only the diagram name, with no owner path in front.
			return ((Presentation) PresentationUtils2.getPresentations((Element) target).get(0)).getDiagram().getName();

		} else if (target instanceof Vertex) {
			Presentation pres = (Presentation) PresentationUtils2.getPresentations((Element) target).get(0);
			String path = getDiagramPath(pres.getDiagram());
			if ("".equals(path)) {
				return pres.getDiagram().getName();
			} else {
				return path + "::" + pres.getDiagram().getName();
			}

		} else if (target instanceof ActivityPartition) {
			Presentation pres = (Presentation) PresentationUtils2.getPresentations((ActivityPartition) target).get(0);
			String path = getDiagramPath(pres.getDiagram());
			if ("".equals(path)) {
				return pres.getDiagram().getName();
			} else {
				return path + "::" + pres.getDiagram().toString();
			}
		} else if (target instanceof Comment) {
			Presentation pres = (Presentation) PresentationUtils2.getPresentations((Element) target).get(0);
			String path = getDiagramPath(pres.getDiagram());
			if ("".equals(path)) {
				return pres.getDiagram().getName();
			} else {
				return path + "::" + pres.getDiagram().toString();
			}
		} else if (target instanceof PresentationElement) {
			// The label is the user object's toString(), or "" if there is none. For an
			// ActivityPartition the partition's diagram path is put directly in front of it, with
			// no separator.
			PresentationElement pres = (PresentationElement) target;
			Object userObject = pres.getUserObject();
			String name = "";
			if (userObject != null) {
				name = userObject.toString();
			}
			if (userObject instanceof ActivityPartition) {
				return getPresentationPath((ActivityPartition) userObject) + name;
			}

			return name;
		} else if (target instanceof Slot) {
			// Slots are rejected explicitly, before the EObject branch could handle them.
			throw new UnsupportedOperationException("Slotの名前空間は未実装です");
		} else if (target instanceof EObject) {
			return getEObjectPath((EObject) target);
		} else if (target instanceof Presentation) {
			String path = getDiagramPath(((Presentation) target).getDiagram());
			if ("".equals(path)) {
				return ((Presentation) target).getDiagram().getName();
			} else {
				return path + "::" + ((Presentation) target).getDiagram().getName();
			}
		}

		return "";
	}

	private static String getPresentationPath(Element element) {
		return getPathWithName((Presentation) PresentationUtils2.getPresentations(element).get(0));
	}

	/**
	 * Example: with owner path "Model::pkg" and a diagram whose toString() is "D", this returns
	 * "Model::pkg::D". With an empty path it returns just "D". The diagram part comes from
	 * toString(), not getName().
	 */
	private static String getPathWithName(Presentation pres) {
		String path = getDiagramPath(pres.getDiagram());
		if (!(path.equals(""))) {
			path += "::";
		}

		return path + pres.getDiagram().toString();
	}

	/**
	 * A Diagram yields only its owner's path, not its own name.
	 */
	private static String getEObjectPath(EObject element) {
		if (element instanceof Diagram) {
			return getDiagramPath((Diagram) element);
		}

		// This compares the exact metaclass, so subclasses of InstanceSpecification skip the link
		// check.
		if (element.eClass().equals(UMLPackage.Literals.INSTANCE_SPECIFICATION)) {
			InstanceSpecification instSpec = (InstanceSpecification) element;
			if (SlotListUtil.isLink(instSpec))
				throw new UnsupportedOperationException("リンクの名前空間は未実装です");
		}

		if (element instanceof NamedElement) {
			Namespace namespace = ((NamedElement) element).getNamespace();
			if (namespace == null) {
				return getOwnerPath((NamedElement) element);
			}

			// This uses the namespace's path rather than the element's, so the element's own name
			// is left out. For example, x inside Model::pkg::A gives "pkg::A".
			return QualifiedNames.getOwnerPath(namespace);
		}

		// A ClassifierTemplateParameter is not a NamedElement, so it reaches this branch and takes
		// the path of its signature's template. If it has no signature, the result is "".
		if (element instanceof ClassifierTemplateParameter) {
			ClassifierTemplateParameter param = (ClassifierTemplateParameter) element;
			TemplateSignature signatre = param.getSignature();
			if (signatre == null) {
				return "";
			}

			return getEObjectPath(signatre.getTemplate());
		}

		return "";
	}

	/**
	 * The instanceof test is also false for null, so a null diagram gives "". So does an owner
	 * that is not a NamedElement.
	 */
	private static String getDiagramPath(Diagram diagram) {
		if (diagram instanceof Diagram) {
			EObject obj = getDiagramOwner(diagram);
			if (obj instanceof NamedElement) {
				return QualifiedNames.getOwnerPath((NamedElement) obj);
			} else {
				return "";
			}
		} else {
			return "";
		}
	}

	/**
	 * Only these two diagram kinds expose an owner; any other kind gives null, and so an empty
	 * path.
	 */
	private static EObject getDiagramOwner(Diagram diagram) {
		if (diagram instanceof UMLDiagram) {
			return ((UMLDiagram) diagram).getOwner();
		}
		if (diagram instanceof MMDiagram) {
			return ((MMDiagram) diagram).getOwnerElement();
		}

		return null;
	}

	/**
	 * 修飾名から先頭の要素を除いたパスを取得します.
	 * 
	 * パスが無い場合はnullを返さずに空文字を返します.
	 * 
	 * @param namedElement 対象の要素
	 * @return パス
	 * @throws IllegalArgumentException namedElementがnullの場合
	 */
	public static String getOwnerPath(NamedElement namedElement) {
		if (namedElement == null) {
			throw new IllegalArgumentException("namedElement is null.");
		}

		String qualifiedName = null;
		if (namedElement.eContainer() instanceof ClassifierTemplateParameter) {
			/*
			 * Elements owned by a template parameter get their qualified name built separately.
			 */
			qualifiedName = TemplateSignatureUtil.getQualifiedName(namedElement);
		}
		else {
			qualifiedName = namedElement.getQualifiedName();
		}

		// UML2 returns a null qualified name when the element or any enclosing namespace has no
		// name; that case is treated as having no path.
		if (qualifiedName == null) {
			return "";
		}

		String separator = namedElement.separator();
		// split takes a regular expression, and "::" contains no special characters, so it splits
		// literally. For example, "Model::pkg::A" becomes three parts, and the loop rebuilds
		// "pkg::A".
		String[] splitted = qualifiedName.split(separator);
		if (splitted.length <= 1) {
			return "";
		}

		StringBuffer ret = new StringBuffer();
		for (int i = 1; i < splitted.length; i++) {
			ret.append(splitted[i]);
			// Stopping at the last part keeps a trailing separator off the result.
			if (i == splitted.length - 1) {
				break;
			}

			ret.append(separator);
		}

		return ret.toString();
	}
}
