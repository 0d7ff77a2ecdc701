package app.diagram.commands;

import net.dalvavo.dd.di.DiagramElement;

/**
 * Resolves how an element takes part in the layout of edges.
 */
public interface EdgeLayoutProvider {

	/**
	 * The element the given one is attached to: its owner, or null for a detached element.
	 */
	default Object resolveEndpoint(Object element, EdgeLayoutContext context) {
		return element instanceof DiagramElement ? context.getOwner((DiagramElement) element) : null;
	}
}
