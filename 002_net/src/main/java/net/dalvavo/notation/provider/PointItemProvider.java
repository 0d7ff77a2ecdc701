/*
 * Item provider for DC points that resolves an edge point from the element's edge constraint when
 * a value is given.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.EdgeLayoutContext;
import app.diagram.commands.EdgeLayoutProvider;
import app.diagram.commands.ElementKinds;

import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.provider.DiagramElementItemProvider;

import org.eclipse.emf.common.notify.AdapterFactory;

public class PointItemProvider extends DiagramElementItemProvider implements EdgeLayoutProvider, ElementKinds {

    public PointItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public Point getPoint(Object element, Object value, EdgeLayoutContext context) {
        if (value != null) {
            return EdgeConstraintLookup.findPoint(getEdgeConstraint(element, context), value);
        }
        return super.getPoint(element, value, context);
    }
}
