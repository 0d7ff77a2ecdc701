/*
 * Maps model-side objects to their diagram elements and computes the combined bounding rectangle
 * of a set of diagram elements. Lookups unwrap references and model wrappers, then climb the EMF
 * containment chain. Features and enumeration literals fall back to their parent reference.
 * Presentation elements are measured by PresentationUtils and the rest by an EdgeLayoutContext,
 * with edges, lines and points given a stroke-width thickness so they still count in the union.
 */
package app.diagram.commands;

import com.google.common.collect.Iterables;

import java.awt.geom.Rectangle2D;
import java.util.Arrays;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.emf.common.ecore.EcoreHelper;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.PresentationUtils;
import app.diagram.commands.ModelElement;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.notation.GraphicalShape;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.Feature;

/**
 * Diagram 要素の検索と bounds 計算のユーティリティ。
 */
public class DiagramBounds {

  /**
   * A ModelRef is resolved through findFromModelRef; a ModelElement is replaced by its target
   * before the containment walk.
   */
  public static DiagramElement findDiagramElement(Object target) {
    if (target instanceof ModelRef) {
      return findFromModelRef((ModelRef) target);
    }

    if (target instanceof ModelElement) {
      target = ((ModelElement) target).getTarget();
    }

    if (target instanceof EObject) {
      // Climbs eContainer from the object itself until a DiagramElement appears; reaching the root
      // or the step cap yields null.
      final int MAX_DEPTH = 100000;
      EObject current = (EObject) target;
      for (int i = 0; i < MAX_DEPTH; i++) {
        if (current instanceof DiagramElement) {
          return (DiagramElement) current;
        }
        current = current.eContainer();
        if (current == null) {
          return null;
        }
      }
      return null;
    }
    return null;
  }

  public static DiagramElement findFromModelRef(ModelRef modelRef) {
    Object model = modelRef.getModel();
    DiagramElement diagramElement = findDiagramElement(model);
    if (diagramElement != null) {
      return diagramElement;
    }

    // A feature or enumeration literal with no diagram element of its own falls back to its
    // owner's reference, recursively up the reference chain.
    if (model instanceof ModelElement
        && (((ModelElement) model).getUmlElement() instanceof Feature
            || ((ModelElement) model).getUmlElement() instanceof EnumerationLiteral)) {
      return findFromModelRef(modelRef.getParentRef());
    }

    return null;
  }

  public static EObject toEObject(Object element) {
    if (element instanceof ModelElement) {
      return ((ModelElement) element).getUmlElement();
    }

    if (element instanceof DiagramElement) {
      return ((DiagramElement) element).getModelElement();
    }
    // Anything else must already be an EObject, or the cast throws ClassCastException.
    return (EObject) element;
  }

  public static Diagram getDiagram(DiagramElement diagramElement) {
    if (diagramElement instanceof Presentation) {
      return ((Presentation)diagramElement).getDiagram();
    } else {
      return (Diagram)EcoreHelper.findContainer(DIPackage.Literals.DIAGRAM, diagramElement);
    }
  }

  public static Rectangle2D boundsOf(DiagramElement[] diagramElements, boolean ignoreInvalidElement) {
    return unionBounds(Arrays.asList(diagramElements), ignoreInvalidElement);
  }

  /**
   * 各 elements の bbox を union する。
   */
  public static GeomRectangle unionBounds(Iterable<DiagramElement> diagramElements, boolean ignoreInvalidElement) {
    // Presentation elements are unioned by PresentationUtils, and the loop below adds only the
    // other elements into that same rectangle.
    GeomRectangle union = PresentationUtils.unionBounds(
        Iterables.filter(diagramElements, Presentation.class::isInstance)
        , ignoreInvalidElement);
    EdgeLayoutContext ctx = new EdgeLayoutContext();

    Iterable<DiagramElement> diagramElementsWithoutPresentation
        = Iterables.filter(diagramElements, e -> e instanceof Presentation == false);

    for (DiagramElement diagramElement : diagramElementsWithoutPresentation) {
      if (!ElementRules.isLayoutTarget(diagramElement) && ignoreInvalidElement) {
        continue;
      }
      Bounds element = ctx.getBounds(diagramElement);
      if (element == null) {
        continue;
      }
      element = adjustZeroSize(element, diagramElement);
      GeomRectangle currentBounds = BoundsConverter.toRectangle(element);
      // isEmpty is also true for a rectangle with zero width or height, so a degenerate union is
      // replaced by the next usable box instead of being extended.
      if (union.isEmpty()) {
        union.setRect(currentBounds);
      } else {
        union.add(currentBounds);
      }
    }
    return union;
  }

  private static Bounds adjustZeroSize(Bounds diagramElement, DiagramElement nd) {
    Bounds elem = DCFactory.eINSTANCE.copyBounds(diagramElement);
    if (isZeroSizeCandidate(nd)) {
      // Edges and line or point shapes with a non-positive width or height are thickened to the
      // stroke width (0.01 when that is not positive), centred on the original coordinate.
      // Example: x 50, width 0 and stroke 2 give x 49 and width 2.
      if (diagramElement.getWidth() <= 0 || diagramElement.getHeight() <= 0) {

        FontStyleAccessor prov = FontStyleAccessor.of(nd);
        double w = prov.getStrokeWidth(nd);
        if (w <= 0) {
          w = 0.01;
        }

        if (diagramElement.getWidth() <= 0) {
          elem.setX(diagramElement.getX() - w / 2);
          elem.setWidth(w);
        }
        if (diagramElement.getHeight() <= 0) {
          elem.setY(diagramElement.getY() - w / 2);
          elem.setHeight(w);
        }
      }
    }
    return elem;
  }

  private static boolean isZeroSizeCandidate(DiagramElement nd) {
    if (nd instanceof Edge) {
      return true;
    }
    if (nd instanceof GraphicalShape) {
      GraphicalShape shape = (GraphicalShape)nd;
      return ShapeKinds.isLineKind(shape) || ShapeKinds.isPointKind(shape);
    }
    return false;
  }
}
