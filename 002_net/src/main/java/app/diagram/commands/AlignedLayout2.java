/*
 * Computes one rectangle for an element by uniting the bounds that each child layout produces, or,
 * when none yields a non-zero width, by placing a box of the inherited width and height at the
 * shape's location constraint. The rectangle is then grown to at least that width and height and
 * shifted so the configured horizontal and vertical origin lands on the computed point. Element
 * values come only from the child layouts, merged into one map. The nested builder defaults both
 * origins to START and rejects null origins.
 */
package app.diagram.commands;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.dalvavo.dd.dc.AlignmentKind;
import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.DataTypeEObject;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.notation.Location;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.provider.EdgeConstraintLookup;

public class AlignedLayout2 extends AbstractLayout {

  protected final AlignmentKind horizontalOrigin;
  protected final AlignmentKind verticalOrigin;

  /**
   * Padding arrives as left, top, right, bottom but is handed to the superclass as top, right,
   * bottom, left, so callers must keep this parameter order.
   */
  protected AlignedLayout2(
      String id,
      double paddingLeft, double paddingTop,
      double paddingRight, double paddingBottom,
      double offsetX, double offsetY,
      AlignmentKind horizontalOrigin, AlignmentKind verticalOrigin,
      Map<String, AbstractLayout> childLayouts) {
    super(id,
        paddingTop, paddingRight, paddingBottom, paddingLeft,
        offsetX, offsetY,
        childLayouts);
    this.horizontalOrigin = horizontalOrigin;
    this.verticalOrigin = verticalOrigin;
  }

  @Override
  protected Map<DiagramElement, DataTypeEObject> computeElements(
      Map<String, List<DiagramElement>> elements,
      Bounds bounds, EdgeLayoutContext context, Class<? extends DataTypeEObject> type
  ) {
    Map<DiagramElement, DataTypeEObject> result = new HashMap<>();
    // When two children report the same element, the later child in iteration order wins because
    // putAll overwrites earlier entries.
    for (AbstractLayout childLayout : children.values()) {
      result.putAll(childLayout.resolveElements(elements, bounds, context, type));
    }
    return result;
  }

  @Override
  protected void computeBounds(
      DiagramElement element,
      Shape shape,
      Map<String, List<DiagramElement>> elements,
      EdgeLayoutContext context,
      Bounds result
  ) {
    GeomRectangle bounds = null;
    for (AbstractLayout childLayout : children.values()) {
      // Each child works on its own copy of the incoming bounds, so one child's output never
      // becomes the next child's input.
      Bounds childBounds = DCFactory.INSTANCE.copyBounds(result);
      childLayout.layoutBounds(element, shape, elements, context, childBounds);
      // A zero width marks a child that produced nothing; skipping it keeps an empty rectangle
      // from stretching the union towards the origin.
      if (childBounds.getWidth() != 0) {
        GeomRectangle childRect = BoundsConverter.toRectangle(childBounds);
        if (bounds == null) {
          bounds = childRect;
        } else {
          bounds.add(childRect);
        }
      }
    }
    Bounds elementBounds = null;
    if (bounds != null) {
      elementBounds = BoundsConverter.toBounds(bounds);
    } else if (shape != null) {
      Object elementLocation = EdgeConstraintLookup.getShapeLocationConstraint(shape, context);
      if (elementLocation instanceof Location location) {
        Point p = DCFactory.INSTANCE.createPoint(location.getX(), location.getY());
        Point offset = context.getOrigin(shape, element);
        p = EdgeLayoutContext.translate(p, offset);
        elementBounds = DCFactory.INSTANCE.createBounds(p.getX(), p.getY(), width, height);
      }
    }
    // Without child bounds or a usable location, the result is left exactly as the caller passed
    // it.
    if (elementBounds == null) {
      return;
    }
    // The inherited width and height act as a minimum size, so children smaller than the layout
    // are padded out to it.
    if (elementBounds.getWidth() < width) {
      elementBounds.setWidth(width);
    }
    if (elementBounds.getHeight() < height) {
      elementBounds.setHeight(height);
    }
    elementBounds = alignedBounds(elementBounds);

    // Fields are copied one by one because the caller reads the result through the object it
    // passed in.
    result.setX(elementBounds.getX());
    result.setY(elementBounds.getY());
    result.setWidth(elementBounds.getWidth());
    result.setHeight(elementBounds.getHeight());
  }

  /**
   * Shifts the box so the given origin is its anchor, for example x 100 and width 40 give x 80 for
   * CENTER and x 60 for END, while START leaves x at 100; the vertical axis works the same way
   * with y and height.
   */
  protected Bounds alignedBounds(Bounds bounds) {
    Bounds alignedBounds = DCFactory.INSTANCE.copyBounds(bounds);
    switch (horizontalOrigin) {
      case CENTER:
        alignedBounds.setX(bounds.getX() - bounds.getWidth() / 2);
        break;
	  case END: // end
        alignedBounds.setX(bounds.getX() - bounds.getWidth());
        break;
      default:
    }
	switch (verticalOrigin) {
      case CENTER:
        alignedBounds.setY(bounds.getY() - bounds.getHeight() / 2);
        break;
	  case END: // end
        alignedBounds.setY(bounds.getY() - bounds.getHeight());
        break;
      default:
    }
    return alignedBounds;
  }

  /**
   * Collects padding, offsets, children and the two origins before building an immutable layout;
   * build delegates here so generic builder callers also get an aligned layout.
   */
  public static class AlignedLayoutBuilder extends LayoutBuilder<AlignedLayoutBuilder> {

    protected AlignmentKind horizontalOrigin = AlignmentKind.START;
    protected AlignmentKind verticalOrigin = AlignmentKind.START;

    public AlignedLayoutBuilder setHorizontalOrigin(AlignmentKind horizontalOrigin) {
      this.horizontalOrigin = Objects.requireNonNull(horizontalOrigin, "horizontalOrigin");
      return this;
    }

    public AlignedLayoutBuilder setVerticalOrigin(AlignmentKind verticalOrigin) {
      this.verticalOrigin = Objects.requireNonNull(verticalOrigin, "verticalOrigin");
      return this;
    }

    public AlignedLayout2 buildAligned() {
      return new AlignedLayout2(
          id,
          left, top,
          right, bottom,
          width, height,
          horizontalOrigin, verticalOrigin,
          children);
    }

    @Override
    public AbstractLayout build() {
      return buildAligned();
    }
  }
}
