/*
 * Lays out the diagram elements stored under this layout's id, running for each one the first
 * child layout of the root layout that the element's LayoutLookup adapter returns, and uniting the
 * results. Each child's rectangle is widened by its parent layout's padding before the union. For
 * element values it reports, per listed element, either a position or a size derived from that
 * element's children and the padding of its resolved layout. Any other value type, or a missing id
 * entry, yields an empty map.
 */
package app.diagram.commands;

import com.google.common.collect.Iterables;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.DataTypeEObject;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.notation.Shape;

public class ContainerLayout extends AbstractLayout {

  protected ContainerLayout(
      String id,
      double paddingLeft, double paddingTop,
      double paddingRight, double paddingBottom,
      double offsetX, double offsetY,
      Map<String, AbstractLayout> childLayouts) {
    super(id,
        paddingTop, paddingRight, paddingBottom, paddingLeft,
        offsetX, offsetY,
        childLayouts);
  }

  @Override
  protected Map<DiagramElement, DataTypeEObject> computeElements(Map<String, List<DiagramElement>> elements, Bounds bounds, EdgeLayoutContext context, Class<? extends DataTypeEObject> type) {
    Map<DiagramElement, DataTypeEObject> result = new HashMap<>();
    // The map stays empty when there is no entry under id or when the type is neither
    // Point nor Dimension.
    if (elements.containsKey(id)) {
      List<DiagramElement> childElements = elements.get(id);
      if (type == Point.class) {
        putPointPositions(childElements, bounds, context, result);
      } else if (type == Dimension.class) {
        putDimensions(childElements, bounds, context, result);
      }
    }
    return result;
  }

  private void putPointPositions(
      List<DiagramElement> childElements,
      Bounds bounds, EdgeLayoutContext context,
      Map<DiagramElement, DataTypeEObject> result
  ) {
    for (DiagramElement childElement : childElements) {
      List<DiagramElement> nestedElements = context.getChildren(childElement);
      Bounds childBounds = context.unionBounds(nestedElements, childElement);
      AbstractLayout childLayout = findLayout(childElement);
      childBounds = withPadding(childBounds, childLayout);
      // The x coordinate is taken from the container, so every listed element starts at the
      // container's left edge, while y comes from the element's own padded content.
      result.put(childElement, DCFactory.INSTANCE.createPoint(bounds.getX(), childBounds.getY()));
    }
  }

  private void putDimensions(
      List<DiagramElement> childElements,
      Bounds bounds, EdgeLayoutContext context,
      Map<DiagramElement, DataTypeEObject> result
  ) {
    for (DiagramElement childElement : childElements) {
      List<DiagramElement> nestedElements = context.getChildren(childElement);
      Bounds childBounds = context.unionBounds(nestedElements, childElement);
      AbstractLayout childLayout = findLayout(childElement);
      childBounds = withPadding(childBounds, childLayout);
      // Width is the larger of content and container, for example content 150 inside a container
      // of 200 gives 200, so elements stretch to the container but never shrink below their
      // content.
      result.put(childElement, DCFactory.INSTANCE.createDimension(Math.max(childBounds.getWidth(), bounds.getWidth()), childBounds.getHeight()));
    }
  }

  @Override
  protected void computeBounds(
      DiagramElement element,
      Shape shape,
      Map<String, List<DiagramElement>> elements,
      EdgeLayoutContext context,
      Bounds result
  ) {
    // With nothing listed under this id the container collapses to a zero rectangle at the origin,
    // which callers treat as empty because of its zero width.
    if (!elements.containsKey(id)) {
      result.setX(0);
      result.setY(0);
      result.setWidth(0);
      result.setHeight(0);
      return;
    }
    List<DiagramElement> children = elements.get(id);
    GeomRectangle bounds = null;
    for (DiagramElement childElement : children) {
      AbstractLayout childLayout = findLayout(childElement);
      // Each child layout sees only the current element's children, keyed by the child layout's
      // own id, which is the key that layout looks up.
      Map<String, List<DiagramElement>> childElementMap = new HashMap<>();
      List<DiagramElement> nestedChildren = context.getChildren(childElement);
      childElementMap.put(childLayout.getId(), nestedChildren);
      // The same result object receives each child's bounds in turn; it is read straight
      // afterwards and finally overwritten with the union.
      childLayout.layoutBounds(element, null, childElementMap, context, result);
      if (result.getWidth() != 0) {
        GeomRectangle childRect = BoundsConverter.toRectangle(result);
        AbstractLayout borderLayout = childLayout.getParent();
        if (borderLayout != null) {
          // Adds the parent's padding around the child, for example rectangle 10,20 sized 50 by 30
          // with left 2, top 3, right 4, bottom 5 becomes 8,17 sized 56 by 38.
          childRect.x -= borderLayout.getLeft();
          childRect.y -= borderLayout.getTop();
          childRect.height += borderLayout.getTop() + borderLayout.getBottom();
          childRect.width += borderLayout.getLeft() + borderLayout.getRight();
        }
        if (bounds == null) {
          bounds = childRect;
        } else {
          bounds.add(childRect);
        }
      }
    }
    if (bounds == null) {
      return;
    }
    Bounds layoutBounds = BoundsConverter.toBounds(bounds);
    result.setX(layoutBounds.getX());
    result.setY(layoutBounds.getY());
    result.setWidth(layoutBounds.getWidth());
    result.setHeight(layoutBounds.getHeight());
  }

  /**
   * Only the vertical extent grows: y moves up by the top padding and height gains top plus
   * bottom, so y 40, height 20, top 5 and bottom 5 give y 35 and height 30, while x and width stay
   * unchanged.
   */
  private Bounds withPadding(Bounds bounds, AbstractLayout layout) {
    return DCFactory.INSTANCE.createBounds(
        bounds.getX(),
        bounds.getY() - layout.getTop(),
        bounds.getWidth(),
        bounds.getHeight() + layout.getTop() + layout.getBottom());
  }

  /**
   * The adapter result is cast without a check, and the layout used is the first entry of the root
   * layout's children, or null when that map is empty.
   */
  protected AbstractLayout findLayout(DiagramElement element) {
    LayoutLookup layoutLookup = (LayoutLookup) validation.AdapterLookup.adapt(element, LayoutLookup.class);
    AbstractLayout rootLayout = layoutLookup.findLayout(element);

    return Iterables.getFirst(rootLayout.children.values(), null);
  }

  public static class ContainerLayoutBuilder extends LayoutBuilder<ContainerLayoutBuilder> {

    /**
     * The id is fixed at construction because computeBounds and computeElements use it as the key
     * into the element map.
     */
    public ContainerLayoutBuilder(String id) {
      this.id = id;
    }

    public ContainerLayout buildContainer() {
      return new ContainerLayout(
          id,
          left, top, right, bottom,
          width, height,
          children);
    }

    @Override
    public AbstractLayout build() {
      return buildContainer();
    }
  }
}
