/*
 * Static helpers for activity and state diagram presentations. The behavior-to-diagram lookup
 * walks the behavior's inverse references, and the action list filters the activity's owned nodes.
 * A state vertex's label is the first state presentation whose contents, built by
 * getStateContents, hold the vertex; entry and exit points outside any state fall back to the
 * diagram frame. The remaining methods turn a state presentation's divider offsets into thin line
 * rectangles or into the region rectangles between the dividers.
 */
package validation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.EntryPointPresentation;
import net.dalvavo.jmodel.ExitPointPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.StatePresentation;
import net.dalvavo.jmodel.StateVertexPresentation;
import net.dalvavo.jmodel.UMLActivityDiagram;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.common.util.UML2Util;
import org.eclipse.uml2.uml.Action;
import org.eclipse.uml2.uml.Behavior;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.State;

public class ActivityDiagramUtils {

  /**
   * Returns null for a null behavior or when no object referring to it is a UMLActivityDiagram.
   * Otherwise the first such referrer found in the inverse-reference collection is returned.
   */
  public static UMLActivityDiagram getActivityDiagram(final Behavior b) {
    if (b == null) {
      return null;
    }
    final Collection<EStructuralFeature.Setting> referencingElements = UML2Util.getNonNavigableInverseReferences(b);
    for (final EStructuralFeature.Setting referencingElement : referencingElements) {
      final EObject o = referencingElement.getEObject();
      if (o instanceof UMLActivityDiagram) {
        return (UMLActivityDiagram) o;
      }
    }
    return null;
  }

  /**
   * Keeps owned nodes of the diagram's activity that are Actions, in owned-node order, and drops
   * control and object nodes. A null diagram throws NullPointerException.
   */
  public static List<Action> getActions(final UMLActivityDiagram activityDiagram) {
    final List<Action> actions = new ArrayList<>();
    for (final Element e : activityDiagram.getActivity().getOwnedNodes()) {
      if (e instanceof Action) {
        actions.add((Action) e);
      }
    }
    return actions;
  }


  /**
   * Searches every presentation of the vertex's own diagram. A null vertex is rejected with
   * IllegalArgumentException before the diagram is read.
   */
  public static LabelPresentation getStateVertexLabel(final StateVertexPresentation sv) {
    if (sv == null) {
      throw new IllegalArgumentException("presentation is null.");
    }
    return findStateVertexLabel(sv.getDiagram().getPresentations(), sv);
  }

  public static LabelPresentation findStateVertexLabel(final Collection<? extends Presentation> presentations,
                                                       final StateVertexPresentation sv) {
    if (presentations == null) {
      throw new IllegalArgumentException("presentations is null.");
    }
    if (sv == null) {
      throw new IllegalArgumentException("targetPresentation is null.");
    }

    // find the state containing the vertex
    final Optional<? extends Presentation> stateVertexLabelPresentationOpt = presentations.stream()
      .filter((p) -> p instanceof StatePresentation)
      .filter((p) -> getStateContents((StatePresentation) p).contains(sv))
      .findFirst();
    if (stateVertexLabelPresentationOpt.isPresent()) {
      return (LabelPresentation) stateVertexLabelPresentationOpt.get();
    }

    // Reached only when no state presentation contains the vertex.
    if (sv instanceof EntryPointPresentation || sv instanceof ExitPointPresentation) {
      // enter/exit point, find frame name
      return FrameSupport.findFramePresentation(sv.getDiagram());
    }

    // Any other vertex that no state contains has no label.
    return null;
  }

  /**
   * The model element must be a State, or the cast throws ClassCastException.
   */
  public static List<Presentation> getStateContents(final StatePresentation s) {
    final List<EObject> parts = new ArrayList<>();
    final State state = (State) s.getModelElement();
    for (final Region r : state.getRegions()) {
      parts.addAll(r.getSubvertices());
    }
    parts.addAll(state.getConnectionPoints());
    // Starts with the state's own child presentations. It then adds any presentation in the same
    // diagram whose model element is a subvertex of one of the state's regions or one of its
    // connection points. The contains check keeps children from being added twice.
    final List<Presentation> contents = new ArrayList<>(s.getChildren());
    for (final Presentation p : s.getDiagram().getPresentations()) {
      if (contents.contains(p)) {
        continue;
      }
      if (parts.contains(p.getModelElement())) {
        contents.add(p);
      }
    }
    return contents;
  }

  /**
   * Each vertical offset gives a full-height line at the left edge plus the offset, with width
   * Double.MIN_VALUE, the smallest positive double. Example: left 10, top 5, height 80, offsets
   * [30] give one rectangle at x 40, y 5, height 80.
   */
  public static List<GeomRectangle> getVerticalDividerLines(final StatePresentation s) {
    final double x = s.getLeft();
    final double y = s.getTop();
    final double w = Double.MIN_VALUE;
    final double h = s.getHeight();
    final List<GeomRectangle> dividers = new ArrayList<>();
    for (final Double divider : s.getVerticalOffsets()) {
      final double dx = x + divider;
      dividers.add(new GeomRectangle(dx, y, w, h));
    }
    return dividers;
  }

  /**
   * The variable h holds the state's width here. Each offset gives a full-width line at top plus
   * offset, with height Double.MIN_VALUE. Example: top 20, offset 50 gives a line at y 70.
   */
  public static List<GeomRectangle> getHorizontalDividerLines(final StatePresentation s) {
    final double x = s.getLeft();
    final double y = s.getTop();
    final double w = Double.MIN_VALUE;
    final double h = s.getWidth();
    final List<GeomRectangle> dividers = new ArrayList<>();
    for (final Double divider : s.getHorizontalOffsets()) {
      final double dy = y + divider;
      dividers.add(new GeomRectangle(x, dy, h, w));
    }
    return dividers;
  }

  /**
   * Divider offsets are taken as ascending and relative to the left edge. With one or more
   * dividers, n dividers give n+1 regions. Example: x=0, width 100, dividers [30, 70] give regions
   * starting at 0, 30 and 70 with widths 30, 40 and 30.
   */
  public static List<GeomRectangle> getVerticalRegions(final StatePresentation s) {
    final List<GeomRectangle> regions = new ArrayList<>();
    final List<Double> verticalDivider = s.getVerticalOffsets();
    // With no dividers the result is empty rather than one region covering the whole state.
    if (verticalDivider == null || verticalDivider.isEmpty()) {
      return regions;
    }
    final double x = s.getLeft();
    final double y = s.getTop();
    final double h = s.getHeight();

    // The first region runs from the left edge to the first divider.
    regions.add(new GeomRectangle(x, y, verticalDivider.get(0), h));

    double pre = verticalDivider.get(0);
    // With one divider the second region fills the rest of the width.
    if (verticalDivider.size() == 1) {
      regions.add(new GeomRectangle(x + pre, y, s.getWidth() - pre, h));
      return regions;
    }
    // Each middle region's width is the gap between consecutive offsets. pre moves to the current
    // offset after each step.
    for (int i = 1; i < verticalDivider.size(); i++) {
      final double offset = verticalDivider.get(i) - pre;
      regions.add(new GeomRectangle(x + pre, y, offset, h));
      pre += offset;
    }
    // The last region runs from the last divider to the right edge.
    final double lastW = s.getWidth() - pre;
    regions.add(new GeomRectangle(x + pre, y, lastW, h));

    return regions;
  }

  /**
   * Works like getVerticalRegions, but along the height. Example: top 0, height 90, dividers [20,
   * 50] give regions at y 0, 20 and 50 with heights 20, 30 and 40.
   */
  public static List<GeomRectangle> getHorizontalRegions(final StatePresentation s) {
    final List<GeomRectangle> regions = new ArrayList<>();
    final List<Double> horizontalDivider = s.getHorizontalOffsets();
    if (horizontalDivider == null || horizontalDivider.isEmpty()) {
      return regions;
    }
    final double x = s.getLeft();
    final double y = s.getTop();
    final double w = s.getWidth();

    regions.add(new GeomRectangle(x, y, w, horizontalDivider.get(0)));

    double pre = horizontalDivider.get(0);
    if (horizontalDivider.size() == 1) {
      regions.add(new GeomRectangle(x, y + pre, w, s.getHeight() - pre));
      return regions;
    }
    for (int i = 1; i < horizontalDivider.size(); i++) {
      final double offset = horizontalDivider.get(i) - pre;
      regions.add(new GeomRectangle(x, y + pre, w, offset));
      pre += offset;
    }
    final double lastH = s.getHeight() - pre;

    regions.add(new GeomRectangle(x, y + pre, w, lastH));

    return regions;
  }
}
