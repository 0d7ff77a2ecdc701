package validation;

import java.util.Map;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.EObjectUtil;
import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.ConnectorPresentation;
import net.dalvavo.jmodel.ObjectPresentation;
import net.dalvavo.jmodel.PartPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationAdapter;
import net.dalvavo.jmodel.UMLCommunicationDiagram;
import net.dalvavo.jmodel.UMLStructureDiagram;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.StructuredClassifier;
import org.eclipse.uml2.uml.Type;

public class ConnectorValidator {

  /**
   * Find the StructuredClassifier that contains both given Presentations.
   *
   * If the common ancestor is neither a ClassifierPresentation nor a
   * structure diagram, the type of the Property it refers to is returned.
   * Returns null if no StructuredClassifier is found.
   *
   * @param outer
   * @param inner
   * @return the common StructuredClassifier
   */
  public static StructuredClassifier findStructuredClassifier(Presentation outer, Presentation inner) {
    // Find a common ancestor both outer and inner exists in.
    DiagramElement target = findStructuredAncestor(outer, inner);
    if (target == null) {
      return null;
    }

    // Getting the classifier for the said presentation.
    if (isClassifierOrDiagram(target)) {
        // This is checked before the Property case, so a classifier or diagram ancestor takes
        // precedence.
        return getClassifierOf(target);
    }

    // Otherwise, use the type of the Property the ancestor refers to.
    EObject targetRefElement = ElementReferenceFinder.findModelElement(target);
    // This is reached only when the climb stopped at a Property presentation. In any other case
    // null is returned.
    if (targetRefElement instanceof Property) {
      Type type = ((Property) targetRefElement).getType();
      if (type instanceof StructuredClassifier) {
        return (StructuredClassifier) type;
      }
    }

    return null;
  }

  /**
   * Climbs from the common ancestor of both presentations through eContainer until one of two
   * things is reached: a classifier presentation or structure diagram, or a presentation whose
   * referenced Property is typed by a StructuredClassifier.
   */
  private static DiagramElement findStructuredAncestor(Presentation outer, Presentation inner) {
    DiagramElement target = (DiagramElement) EObjectUtil.findCommonAncestor(PresentationAdapter.INSTANCE, outer, inner);

    while (target != null && !isClassifierOrDiagram(target)) {
      EObject targetRefElement = ElementReferenceFinder.findModelElement(target);
      if (targetRefElement instanceof Property && ((Property) targetRefElement).getType() instanceof StructuredClassifier) {
          break;
      }
      target = (DiagramElement) target.eContainer();
    }

    return target;
  }

  private static boolean isClassifierOrDiagram(DiagramElement target) {
    return target instanceof ClassifierPresentation || target instanceof UMLStructureDiagram;
  }

  /**
   * For a structure diagram, the first ClassifierPresentation child decides. The cast assumes its
   * element is a StructuredClassifier. Null is returned if the diagram has no such child.
   */
  private static StructuredClassifier getClassifierOf(DiagramElement target) {
    if (target instanceof UMLStructureDiagram) {
        for (DiagramElement content : target.getOwnedElements()) {
            if (content instanceof ClassifierPresentation) {
                return (StructuredClassifier) ElementReferenceFinder.findModelElement(content);
            }
        }
    } else if (target instanceof ClassifierPresentation) {
      return (StructuredClassifier) ElementReferenceFinder.findModelElement(target);
    }
    return null;
  }

  /**
   * Source and target should have common ancestor.
   *
   * @param c
   * @param diagnostics
   * @param context
   * @return true if source and target have common ancestor
   */
  public static boolean validateSourceAndTarget(ConnectorPresentation c, DiagnosticChain diagnostics, Map<Object, Object> context) {
    var has = hasCommonAncestor(c);
    if (!has && diagnostics != null) {
      diagnostics.add(DiagnosticFactory.createDiagnostic(Diagnostic.ERROR, "net.dalvavo.jmodel",
      6,
      EcorePlugin.INSTANCE.getString("_UI_GenericInvariant_diagnostic", new Object[] {
      "validateSourceAndTargetHasCommonAncestor", EObjectValidator.getObjectLabel(c, context) }),
        new Object[] { c }, context));
    }
    // The result does not depend on whether diagnostics is null.
    return has;
  }

  /**
   * Two object presentations pass when they are the same or their common container is a
   * communication diagram. Any other pair needs a common ancestor that is a classifier or part
   * presentation on a structure diagram.
   */
  private static boolean hasCommonAncestor(ConnectorPresentation c) {
    var source = c.getSourcePresentation();
    var target = c.getTargetPresentation();

    if (source instanceof ObjectPresentation && target instanceof ObjectPresentation) {
      // A connector from an object to itself passes without a container lookup.
      if (source == target) {
        return true;
      }
      return EObjectUtil.findCommonContainer(source, target) instanceof UMLCommunicationDiagram;
    }

    var ancestor = EObjectUtil.findCommonAncestor(PresentationAdapter.INSTANCE, source, target);
    return (ancestor instanceof ClassifierPresentation || ancestor instanceof PartPresentation)
        && ((Presentation) ancestor).getDiagram() instanceof UMLStructureDiagram;
  }
}
