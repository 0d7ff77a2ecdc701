/*
 * Keeps elements where they already are. The Point pass places each element of this layout's own
 * group relative to the group origin, and the Dimension pass reports the elements' existing sizes.
 * computeBounds sizes the group to the union of its elements plus padding, no smaller than the
 * minimum size. Only elements listed under this layout's own id are handled.
 */
package app.diagram.commands;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.DataTypeEObject;
import net.dalvavo.notation.Shape;

public class FixedLayout extends AbstractLayout{
  protected FixedLayout(String layoutId, double topPadding, double bottomPadding
          , double leftPadding, double rightPadding, double minWidth, double minHeight
          , Map<String, AbstractLayout> layoutMap) {
    super(layoutId, topPadding, rightPadding, bottomPadding, leftPadding, minWidth, minHeight, layoutMap);
  }

  @Override
  protected Map<DiagramElement, DataTypeEObject> computeElements(Map<String, List<DiagramElement>> layoutDataMap, Bounds groupBounds
          , EdgeLayoutContext ropx, Class<? extends DataTypeEObject> clazz) {
    // Returns an empty map when this layout's id has no group or when clazz is neither Point nor
    // Dimension; being a HashMap, it gives callers no ordering.
    Map<DiagramElement, DataTypeEObject> map = new HashMap<>();
    if (layoutDataMap.containsKey(id)) {
      List<DiagramElement> dataList = layoutDataMap.get(id);

      if (clazz == Point.class) {
        placeListAt(dataList, groupBounds, ropx, map);
      } else if (clazz == Dimension.class) {
        sizeList(dataList, ropx, map);
      }
    }
    return map;
  }

  private void placeListAt(List<DiagramElement> dataList, Bounds groupBounds
          , EdgeLayoutContext ropx, Map<DiagramElement, DataTypeEObject> map) {
    // Every element is given the group's top-left corner as the reference point for locationOf.
    Point fixedPoint = DCFactory.eINSTANCE.createPoint(groupBounds.getX(), groupBounds.getY());
    for (DiagramElement element : dataList) {
      map.put(element, ropx.locationOf(element, fixedPoint));
    }
  }

  private void sizeList(List<DiagramElement> dataList, EdgeLayoutContext ropx
          , Map<DiagramElement, DataTypeEObject> map) {
    for (DiagramElement element : dataList) {
      map.put(element, ropx.getSize(element));
    }
  }

  @Override
  protected void computeBounds(DiagramElement element, Shape node, Map<String, List<DiagramElement>> elementGroups
          , EdgeLayoutContext ropx, Bounds groupBounds) {
    // An absent group leaves groupBounds untouched.
    if (!elementGroups.containsKey(id)) {
      return;
    }

    // 固定レイアウトの場合は、その内容に合わせて group の幅、高さを決定する
    Bounds childrenBounds = ropx.unionBounds(elementGroups.get(id), element);
    // Padding extends the union outward on every side. Example: union (10, 20, 100, 50) with
    // padding 5 all round gives (5, 15, 110, 60). The inherited width and height then act as lower
    // bounds, so a minimum width of 150 would widen the result to 150.
    double x = childrenBounds.getX() - left;
    double y = childrenBounds.getY() - top;
    double width = childrenBounds.getWidth() + left + right;
    double height = childrenBounds.getHeight() + top + bottom;

    groupBounds.setX(x);
    groupBounds.setY(y);
    groupBounds.setWidth(Math.max(width, this.width));
    groupBounds.setHeight(Math.max(height, this.height));
  }

  public static class FixedBuilder extends LayoutBuilder<FixedBuilder> {

    public FixedBuilder(String layoutId) {
      this.id = layoutId;
    }

    public FixedLayout build() {
      return new FixedLayout(id, top, bottom, left, right, width, height, children);
    }
  }
}
