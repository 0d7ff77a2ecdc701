/*
 * Answers geometry questions about diagram items within an edge layout context: their bounds,
 * location, size and anchor points, and which shape an element resolves to.
 */
package app.diagram.commands;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;

/**
 * The geometry of an item in a layout context.
 */
public interface ItemLayoutProvider {

	Bounds getBounds(Object element, EdgeLayoutContext context);

	Point getLocation(Object element, EdgeLayoutContext context);

	Dimension getSize(Object element, EdgeLayoutContext context);

	Point getAnchorPoint(Object element, Object anchor, EdgeLayoutContext context);

	Object resolveShape(Object element, EdgeLayoutContext context);
}
