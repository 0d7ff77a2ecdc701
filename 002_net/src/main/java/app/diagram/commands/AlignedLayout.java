/*
 * Arranges the element groups of child layouts in a row or a column and aligns the resulting block
 * inside a group's bounds. In the Point pass, computeElements first asks for Dimension values
 * through resolveElements. It then pushes each child element past the ones before it using those
 * sizes, and shifts everything by the alignment. The Dimension pass gathers children's sizes and
 * stretches fill slots to the space left over. computeBounds walks the children in order through
 * one shared Bounds object, moving its origin past the union of earlier children. It then grows
 * that union by padding, the node's size and the minimum size. AlignedBuilder records a per-slot
 * fill flag pair alongside each child.
 */
package app.diagram.commands;

import java.awt.geom.Rectangle2D;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.dalvavo.dd.dc.AlignmentKind;
import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.DataTypeEObject;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.notation.Location;
import net.dalvavo.notation.LocationConstraint;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.Size;
import net.dalvavo.notation.SizeConstraint;
import net.dalvavo.notation.provider.EdgeConstraintLookup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lays the child layouts out one after another, in a row when horizontal and in a column
 * otherwise. The whole block is then aligned inside the group bounds. Children are processed in
 * the insertion order of children, and every offset accumulates in that order.
 */
public class AlignedLayout extends AbstractLayout {
  private static final Logger LOG = LoggerFactory.getLogger(AlignedLayout.class);

  /**
   * Alignment of the laid-out block within the group; END and CENTER only shift when the block
   * ends short of the group's far edge, and unsupported kinds keep the padding offset after
   * logging a warning.
   */
  private final AlignmentKind horizontalAlign;
  private final AlignmentKind verticalAlign;
  /**
   * Fill flags keyed by child layout id, filled in by AlignedBuilder.addSlotWith; lookups
   * dereference the result directly, so each child that is consulted needs an entry.
   */
  private final Map<String, SlotFlags> childFlags;
  /**
   * True lays children left to right, false top to bottom; the builder sets it from its flexible
   * flag.
   */
  private final boolean horizontal;

  /**
   * Whether a slot stretches into the group: fill along the flow axis takes the remainder after
   * the other slots, fill across it takes the full padded extent.
   */
  protected static class SlotFlags {
    private boolean fillWidth;
    private boolean fillHeight;
    SlotFlags(boolean fillWidth, boolean fillHeight) {
      this.fillWidth = fillWidth;
      this.fillHeight = fillHeight;
    }
    boolean isFillWidth()  { return fillWidth;  }
    boolean isFillHeight() { return fillHeight; }
  }

  protected AlignedLayout(String layoutId, double topPadding, double bottomPadding, double leftPadding, double rightPadding
          , AlignmentKind hAlign, AlignmentKind vAlign, double minWidth, double minHeight
          , Map<String, AbstractLayout> layoutMap, Map<String, SlotFlags> childFlags
          , boolean horizontal) {
    // Padding is forwarded in the superclass's top, right, bottom, left order, which differs from
    // this constructor's parameter order.
    super(layoutId, topPadding, rightPadding, bottomPadding, leftPadding, minWidth, minHeight, layoutMap);
    // Both alignments must be non-null because alignPoints switches on them.
    this.horizontalAlign  = Objects.requireNonNull(hAlign);
    this.verticalAlign    = Objects.requireNonNull(vAlign);
    this.childFlags       = childFlags;
    this.horizontal       = horizontal;
  }

  public AlignmentKind getHorizontalAlign() {
    return horizontalAlign;
  }

  public AlignmentKind getVerticalAlign() {
    return verticalAlign;
  }

  boolean isHorizontal() { return horizontal; }

  @Override
  protected Map<DiagramElement, DataTypeEObject> computeElements(Map<String, List<DiagramElement>> layoutDataMap, Bounds groupBounds
          , EdgeLayoutContext ropx, Class<? extends DataTypeEObject> clazz) {
    Map<DiagramElement, DataTypeEObject> map = new LinkedHashMap<>();
    // The Point pass needs sizes to know how far each element pushes the next, so Dimension values
    // for the same groups are resolved first.
    if (clazz == Point.class) {
      Map<DiagramElement, DataTypeEObject> sizeMap = resolveElements(layoutDataMap, groupBounds, ropx, Dimension.class);

      for (AbstractLayout childLayout : children.values()) {
        map.putAll(childLayout.resolveElements(layoutDataMap, groupBounds, ropx, Point.class));
      }

      Rectangle2D originalBounds = null;
      double diff = 0;
      // Iteration follows the map's insertion order: children in order, and each child's elements
      // in the order its map yields them. diff is the running offset along the flow axis and grows
      // once per element, not once per child.
      for (DiagramElement data : map.keySet()) {
        Point p = (Point) map.get(data);
        Dimension d = (Dimension) sizeMap.get(data);
        String groupId = findGroupKey(data, layoutDataMap);
        AbstractLayout theChildLayout = getChild(groupId);
        // Horizontal example: a child with left 2 and right 3 whose element is 10 wide shifts the
        // next element's x by 15.
        if (horizontal) {
          p.setX(p.getX() + diff);
          diff += theChildLayout.getLeft() + d.getWidth() + theChildLayout.getRight();
        } else {
          // In vertical flow a fill-width element's x is rebuilt from the group's left edge plus
          // child padding plus measureElement, replacing the x its child chose.
          SlotFlags flags = childFlags.get(groupId);
          if (flags.isFillWidth()) {
            p.setX(groupBounds.getX()
                + theChildLayout.getLeft()
                + theChildLayout.measureElement(data));
          }
          p.setY(p.getY() + diff);
          // A fill-height element's top padding is left out of the offset; only its height and
          // bottom padding are added.
          if (!flags.isFillHeight()) {
            diff += theChildLayout.getTop();
          }
          diff += d.getHeight() + theChildLayout.getBottom();
        }
        // Each element's box is widened by its child's padding, and the union of these boxes is
        // the block that alignPoints positions.
        Rectangle2D childBounds = new GeomRectangle(
            p.getX() - theChildLayout.getLeft()
            , p.getY() - theChildLayout.getTop()
            , d.getWidth() + theChildLayout.getLeft() + theChildLayout.getRight()
            , d.getHeight() + theChildLayout.getTop() + theChildLayout.getBottom());
        if (originalBounds == null) {
          originalBounds = childBounds;
        } else {
          originalBounds.add(childBounds);
        }
      }
      // Null means the children returned no points, so there is nothing to align.
      if (originalBounds != null) {
        alignPoints(map, BoundsConverter.toRectangle(groupBounds), originalBounds);
      }
    } else {
      // The Dimension pass collects children's sizes, then fill slots are overwritten in place in
      // those same Dimension objects.
      for (AbstractLayout childLayout : children.values()) {
        map.putAll(childLayout.resolveElements(layoutDataMap, groupBounds, ropx, Dimension.class));
      }
      if (hasFillWidthChild()) {
        applyWidths(groupBounds, layoutDataMap, map);
      }
      if (hasFillHeightChild()) {
        applyHeights(groupBounds, layoutDataMap, map);
      }
    }
    return map;
  }

  private void alignPoints(Map<DiagramElement, DataTypeEObject> map, GeomRectangle paddedBounds
      , Rectangle2D originalBounds) {
    // Offsets default to this layout's left and top padding, and END or CENTER replace that
    // default rather than adding to it. Example: group right edge 200 and block right edge 140
    // give a shift of 60 for END and 30 for CENTER. A block reaching or passing the edge keeps the
    // padding offset.
    double xAdjust = left;
    double yAdjust = top;
    switch (horizontalAlign) {
    case START:
      break;
    case END:
      if (originalBounds.getMaxX() < paddedBounds.getMaxX()) {
        xAdjust = paddedBounds.getMaxX() - originalBounds.getMaxX();
      }
      break;
    case CENTER:
      if (originalBounds.getMaxX() < paddedBounds.getMaxX()) {
        xAdjust = (paddedBounds.getMaxX() - originalBounds.getMaxX()) / 2;
      }
      break;
    default:
      LOG.warn("unsupported horizontalAlign. {}", horizontalAlign);
      break;
    }

    switch (verticalAlign) {
    case START:
      break;
    case END:
      if (originalBounds.getMaxY() < paddedBounds.getMaxY()) {
        yAdjust = paddedBounds.getMaxY() - originalBounds.getMaxY();
      }
      break;
    case CENTER:
      if (originalBounds.getMaxY() < paddedBounds.getMaxY()) {
        yAdjust = (paddedBounds.getMaxY() - originalBounds.getMaxY()) / 2;
      }
      break;
    default:
      LOG.warn("unsupported verticalAlign. {}", verticalAlign);
      break;
    }
    // Every point receives the same shift, so the spacing produced by the flow pass is preserved.
    if (xAdjust != 0 || yAdjust != 0) {
      for (DataTypeEObject point : map.values()) {
        Point p = (Point)point;
        if (xAdjust != 0) {
          p.setX(p.getX() + xAdjust);
        }
        if (yAdjust != 0) {
          p.setY(p.getY() + yAdjust);
        }
      }
    }
  }

  /**
   * One fill-width slot among the children is enough to trigger applyWidths.
   */
  private boolean hasFillWidthChild() {
    return children.values().stream()
        .map(c -> childFlags.get(c.getId()))
        .anyMatch(f -> f.isFillWidth());
  }

  private boolean hasFillHeightChild() {
    return children.values().stream()
        .map(c -> childFlags.get(c.getId()))
        .anyMatch(f -> f.isFillHeight());
  }

  private void applyWidths(Bounds groupBounds, Map<String, List<DiagramElement>> layoutDataMap
      , Map<DiagramElement, DataTypeEObject> sizeMap) {
    // Space inside this layout's own padding; each child's padding is subtracted per element
    // below.
    Bounds paddedBounds = DCFactory.eINSTANCE.createBounds(groupBounds.getX() + left
        , groupBounds.getY() + top
        , groupBounds.getWidth() - left - right
        , groupBounds.getHeight() - top - bottom);
    if (horizontal) {
      // border padding も含めて計算する
      double consumedWidth = 0;
      for (DiagramElement element : sizeMap.keySet()) {
        String key = findGroupKey(element, layoutDataMap);
        AbstractLayout childLayout = getChild(key);
        if (!childFlags.get(key).isFillWidth()) {
          Dimension s = (Dimension) sizeMap.get(element);
          consumedWidth += childLayout.getLeft() + s.getWidth() + childLayout.getRight();
        }
      }
      // Only the first fill-width element in map order is stretched; the break leaves any later
      // one at its own size. Example: padded width 300, consumed 120 and fill child padding 5 and
      // 5 give a width of 170.
      for (DiagramElement element : sizeMap.keySet()) {
        String key = findGroupKey(element, layoutDataMap);
        if (childFlags.get(key).isFillWidth()) {
          Dimension s = (Dimension) sizeMap.get(element);
          AbstractLayout childLayout = getChild(key);
          s.setWidth(paddedBounds.getWidth() - consumedWidth
              - childLayout.getLeft() - childLayout.getRight());
          // fill 子は 1 つだけという前提
          break;
        }
      }
    } else {
      // border padding も含めて計算する
      for (DiagramElement element : sizeMap.keySet()) {
        // Across the flow, each fill-width element independently takes the full padded width minus
        // its own child padding.
        String key = findGroupKey(element, layoutDataMap);
        if (childFlags.get(key).isFillWidth()) {
          Dimension s = (Dimension) sizeMap.get(element);
          AbstractLayout childLayout = getChild(key);
          s.setWidth(paddedBounds.getWidth()
              - childLayout.getLeft() - childLayout.getRight());
        }
      }
    }
  }

  /**
   * Mirror of applyWidths with the axes swapped: in vertical flow the first fill-height element
   * takes the leftover height, in horizontal flow each fill-height element takes the full padded
   * height.
   */
  private void applyHeights(Bounds groupBounds, Map<String, List<DiagramElement>> layoutDataMap
      , Map<DiagramElement, DataTypeEObject> sizeMap) {
    Bounds paddedBounds = DCFactory.eINSTANCE.createBounds(groupBounds.getX() + left
        , groupBounds.getY() + top
        , groupBounds.getWidth() - left - right
        , groupBounds.getHeight() - top - bottom);
    if (!horizontal) {
      // border padding も含めて計算する
      double consumedHeight = 0;
      for (DiagramElement element : sizeMap.keySet()) {
        String key = findGroupKey(element, layoutDataMap);
        AbstractLayout childLayout = getChild(key);
        if (!childFlags.get(key).isFillHeight()) {
          Dimension s = (Dimension) sizeMap.get(element);
          consumedHeight += s.getHeight()
              + childLayout.getTop() + childLayout.getBottom();
        }
      }
      for (DiagramElement element : sizeMap.keySet()) {
        String key = findGroupKey(element, layoutDataMap);
        if (childFlags.get(key).isFillHeight()) {
          Dimension s = (Dimension) sizeMap.get(element);
          AbstractLayout childLayout = getChild(key);
          s.setHeight(paddedBounds.getHeight() - consumedHeight
              - childLayout.getTop() - childLayout.getBottom());
          // fill 子は 1 つだけという前提
          break;
        }
      }
    } else {
      // border padding も含めて計算する
      for (DiagramElement element : sizeMap.keySet()) {
        String key = findGroupKey(element, layoutDataMap);
        if (childFlags.get(key).isFillHeight()) {
          Dimension s = (Dimension) sizeMap.get(element);
          AbstractLayout childLayout = getChild(key);
          s.setHeight(paddedBounds.getHeight()
              - childLayout.getTop() - childLayout.getBottom());
        }
      }
    }
  }

  /**
   * Returns the first group, in layoutDataMap's iteration order, whose list contains the element,
   * or null if none does; each call scans every group's list.
   */
  private String findGroupKey(DiagramElement element, Map<String, List<DiagramElement>> layoutDataMap){
    return layoutDataMap.keySet().stream().filter(k -> layoutDataMap.get(k).contains(element)).findFirst().orElse(null);
  }

  @Override
  protected void computeBounds(DiagramElement rootElement, Shape node, Map<String, List<DiagramElement>> elementGroups
      , EdgeLayoutContext ropx, Bounds groupBounds) {
    // rect accumulates the union of the bounds each child leaves in groupBounds, which is one
    // mutable object shared by every child and rewritten between them.
    GeomRectangle rect = null;
    for (String key : children.keySet()) {
      // Children with no group in elementGroups are skipped and take up no space.
      if (!elementGroups.containsKey(key)) {
        continue;
      }

      AbstractLayout childLayout = children.get(key);
      // From the second laid-out child on, when the node has an explicit Location, the width
      // handed to the next child is the distance from that location's x to the right edge of the
      // union so far.
      if (rect != null && node != null) {
        LocationConstraint loc = EdgeConstraintLookup.getShapeLocationConstraint(node, ropx);
        if (loc instanceof Location) {
          double d1 = ((Location) loc).getX();
          double d2 = rect.getWidth() + rect.getX();
          groupBounds.setWidth(d2 - d1);
        }
      }

      // 順番に各レイアウトオブジェクトに w,h を計算させる
      childLayout.layoutBounds(rootElement, null, elementGroups, ropx, groupBounds);

      // This runs after the child has computed its bounds: later children are moved to start at
      // the right edge (horizontal) or bottom edge (vertical) of the union so far.
      if (rect != null) {
        if (horizontal) {
          groupBounds.setX(rect.getX() + rect.getWidth());
        } else {
          groupBounds.setY(rect.getY() + rect.getHeight());
        }
      }

      // 幅が 0 の場合は集計から省く
      if (groupBounds.getWidth() != 0) {
        GeomRectangle currentBounds = BoundsConverter.toRectangle(groupBounds);
        if (rect == null) {
          rect = currentBounds;
        } else {
          rect.add(currentBounds);
        }
      }
    }

    // childrenBounds は group 単独（shape マージ前）の Bounds をセットする。
    Bounds childrenBounds = null;
    // Only width and height gain this layout's padding; x and y stay at the union's origin.
    if (rect != null) {
      childrenBounds = BoundsConverter.toBounds(rect);
      childrenBounds.setWidth(childrenBounds.getWidth() + left + right);
      childrenBounds.setHeight(childrenBounds.getHeight() + top + bottom);
    }

    // 自身のサイズと最小幅・高さとの比較を実施
    Bounds shapeBounds = node != null ? computeShapeBounds(node, rootElement, ropx) : null;
    // A node with a Location lets its stored size, or its default size, enlarge the children's
    // bounds.
    if (shapeBounds != null) {

      // A stored width of 0 (no Size constraint, see computeShapeBounds) falls back to the default
      // size, but the width is not widened when the first grouped element resolves to this same
      // node.
      if (shapeBounds.getWidth() == 0 && node.getDefaultSize() != null) {
        if (childrenBounds != null) {
          if (childrenBounds.getWidth() < node.getDefaultSize().getWidth()
              && firstElement(elementGroups, ropx) != node) {
            childrenBounds.setWidth(node.getDefaultSize().getWidth());
          }
          childrenBounds.setHeight(Math.max(shapeBounds.getHeight(), childrenBounds.getHeight()));
        } else {
          childrenBounds = DCFactory.eINSTANCE.createBounds(shapeBounds.getX(), shapeBounds.getY()
                        , node.getDefaultSize().getWidth()
                        , node.getDefaultSize().getHeight());
        }
      } else {
        if (childrenBounds != null) {
          if (childrenBounds.getWidth() < shapeBounds.getWidth()) {
            childrenBounds.setWidth(shapeBounds.getWidth());
          }
          if (childrenBounds.getHeight() < shapeBounds.getHeight()) {
            childrenBounds.setHeight(shapeBounds.getHeight());
          }
        } else {
          childrenBounds = shapeBounds;
        }
      }
    }
    // Nothing was laid out and the node gives no bounds, so groupBounds keeps its current values.
    if (childrenBounds == null) {
      return;
    }

    // The inherited width and height act as lower bounds for the final size.
    if (childrenBounds.getWidth() < width) {
      childrenBounds.setWidth(width);
    }
    if (childrenBounds.getHeight() < height) {
      childrenBounds.setHeight(height);
    }
    // The result is copied field by field into the caller's groupBounds object.
    groupBounds.setX(childrenBounds.getX());
    groupBounds.setY(childrenBounds.getY());
    groupBounds.setWidth(childrenBounds.getWidth());
    groupBounds.setHeight(childrenBounds.getHeight());
  }

  /**
   * Takes the first element of the first group in iteration order and resolves it to its shape. It
   * expects at least one group holding at least one element, otherwise the iterator or list access
   * throws.
   */
  private DiagramElement firstElement(Map<String, List<DiagramElement>> elementGroups
          , EdgeLayoutContext ropx) {
    DiagramElement el = elementGroups.values().iterator().next().get(0);
    return ropx.resolveShape(el);
  }

  /** group の shapeBounds (location + size) を計算する。location が Location でなければ null。 */
  private Bounds computeShapeBounds(Shape node, DiagramElement rootElement, EdgeLayoutContext ropx) {
    // The Location is translated by the node's origin relative to rootElement into absolute
    // coordinates. Without a Size constraint the result is 0 by 0, which computeBounds treats as
    // having no stored size.
    LocationConstraint loc = EdgeConstraintLookup.getShapeLocationConstraint(node, ropx);
    if (!(loc instanceof Location)) {
      return null;
    }
    Point abs = EdgeLayoutContext.translate(
        DCFactory.eINSTANCE.createPoint(((Location) loc).getX(), ((Location) loc).getY())
        , ropx.getOrigin(node, rootElement));
    SizeConstraint size = EdgeConstraintLookup.getShapeSizeConstraint(node, ropx);
    double width = 0;
    double height = 0;
    if (size instanceof Size) {
      width = ((Size)size).getWidth();
      height = ((Size)size).getHeight();
    }
    return DCFactory.eINSTANCE.createBounds(abs.getX(), abs.getY(), width, height);
  }

  /**
   * Collects padding, minimum size, alignments and children, giving each added child a SlotFlags
   * entry under its id; build passes flexible on as the horizontal flag.
   */
  public static class AlignedBuilder extends LayoutBuilder {
    protected AlignmentKind horizontalAlign = AlignmentKind.START;
    protected AlignmentKind verticalAlign = AlignmentKind.START;
    /**
     * Null until the first slot is added, so a builder with no children hands null flags to the
     * layout.
     */
    protected Map<String, SlotFlags> childFlags;
    protected boolean flexible;

    public AlignedBuilder(String layoutId) {
      this.id = layoutId;
    }

    public AlignedBuilder setHorizontalAlign(AlignmentKind align) {
      this.horizontalAlign = align;
      return this;
    }

    public AlignedBuilder setVerticalAlign(AlignmentKind align) {
      this.verticalAlign = align;
      return this;
    }

    public AlignedBuilder addBuilderSlot(LayoutBuilder<?> builder) {
      return addBuilderSlotWith(builder, false, false);
    }

    public AlignedBuilder addSlot(AbstractLayout child) {
      return addSlotWith(child, false, false);
    }

    public AlignedBuilder addBuilderSlotWith(LayoutBuilder<?> builder, boolean fillWidth, boolean fillHeight) {
      return addSlotWith(builder.build(), fillWidth, fillHeight);
    }

    public AlignedBuilder addSlotWith(AbstractLayout child, boolean fillWidth, boolean fillHeight) {
      super.addChild(child);
      if (childFlags == null) {
        childFlags = new LinkedHashMap<>();
      }
      // Adding a second child with the same id replaces the earlier flags.
      childFlags.put(child.getId(), new SlotFlags(fillWidth, fillHeight));
      return this;
    }

    /** true にすると子を横に並べる */
    public AlignedBuilder setFlexible(boolean flexible) {
      this.flexible = flexible;
      return this;
    }

    public AlignedLayout build() {
      return new AlignedLayout(id, top, bottom, left, right
          , horizontalAlign, verticalAlign, width, height, children, childFlags
          , flexible);
    }

    /**
     * Routes plain addChild through addSlot so that every child gets a SlotFlags entry.
     * addSlotWith calls super.addChild to avoid recursing back here.
     */
    @Override
    public LayoutBuilder addChild(AbstractLayout child) {
      return addSlot(child);
    }

    @Override
    public LayoutBuilder addChildFrom(LayoutBuilder builder) {
      return addBuilderSlot(builder);
    }
  }
}
