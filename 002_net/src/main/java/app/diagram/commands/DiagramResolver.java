package app.diagram.commands;

import net.dalvavo.dd.di.DiagramElement;

/**
 * An abstract base of {@link DiagramLookup} that finds the owning diagram of an element.
 */
public abstract class DiagramResolver<Diagram extends net.dalvavo.dd.di.Diagram> implements DiagramLookup<Diagram> {

	protected final Class<? extends Diagram> diagramClass;

	protected DiagramResolver(Class<? extends Diagram> diagramClass) {
		this.diagramClass = diagramClass;
	}

	/**
	 * Find the diagram which is an container ancestor of a given element.
	 * 
	 * @param e
	 *            the given element.
	 * @return The diagram if it has owner diagram, otherwise null.
	 */
	public Diagram findDiagram(Object e) {
		// An object that is already of the diagram class is returned as is. Otherwise the
		// owning-element chain is climbed. Null is returned once the chain reaches null or
		// something other than a DiagramElement.
		if (diagramClass.isInstance(e))
			return diagramClass.cast(e);

		if (e instanceof DiagramElement) {
			return findDiagram(((DiagramElement) e).getOwningElement());
		}

		return null;
	}

	@Override
	public Object resolveDiagram(Object context) {
		// Accepts any context; objects that are neither the diagram class nor DiagramElements
		// yield null.
		return findDiagram(context);
	}

}
