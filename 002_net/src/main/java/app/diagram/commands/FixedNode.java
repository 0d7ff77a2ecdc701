/*
 * Implements a leaf layout of fixed size. It reports its configured width and height as bounds at
 * the origin. For the first element registered under its id, it yields a point or a dimension
 * value. Margins stored by the base class are not used here.
 */
package app.diagram.commands;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.DataTypeEObject;
import net.dalvavo.notation.Shape;

public class FixedNode extends AbstractLayout {
    FixedNode(String id, double top, double right, double bottom, double left, double width, double height, Map<String, AbstractLayout> children) {
        super(id, top, right, bottom, left, width, height, children);
    }

    @Override
    protected Map<DiagramElement, DataTypeEObject> computeElements(Map<String, List<DiagramElement>> table, Bounds bounds, EdgeLayoutContext associatedLayoutContext, Class<? extends DataTypeEObject> klass) {
        Map<DiagramElement, DataTypeEObject> map = new HashMap<>();

        // Only the first element listed under this id gets a value; the list is expected to be
        // non-empty.
        if (table.containsKey(id)) {
            DataTypeEObject value;
            // Compared by exact class, so only a request for Point yields the bounds origin; any
            // other class gets a Dimension of the fixed size.
            if (klass == net.dalvavo.dd.dc.Point.class) {
                value = DCFactory.INSTANCE.createPoint(bounds.getX(), bounds.getY());
            } else {
                value = DCFactory.INSTANCE.createDimension(width, height);
            }
            map.put(table.get(id).get(0), value);
        }
        return map;
    }

    @Override
    protected void computeBounds(DiagramElement diagramElement, Shape shape, Map<String, List<DiagramElement>> table, EdgeLayoutContext associatedLayoutContext, Bounds out) {
        // Without an entry for this id, out keeps the values it came in with, and layoutBounds
        // caches those.
        if (!table.containsKey(id)) {
            return;
        }
        out.setX(0);
        out.setY(0);
        out.setWidth(width);
        out.setHeight(height);
    }

    public static class FixedNodeBuilder extends AbstractLayout.LayoutBuilder<FixedNodeBuilder> {
        /**
         * The id is fixed here, though setId on the builder can still replace it.
         */
        public FixedNodeBuilder(String id) {
            this.id = id;
        }

        public FixedNode buildFixed() {
            return new FixedNode(id, top, right, bottom, left, width, height, children);
        }

        @Override
        public AbstractLayout build() {
            return buildFixed();
        }
    }
}
