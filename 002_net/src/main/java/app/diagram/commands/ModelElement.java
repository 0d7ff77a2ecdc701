package app.diagram.commands;

import org.eclipse.uml2.uml.Element;

/**
 * An item that stands for a model element, such as a node of a model tree.
 */
public interface ModelElement {

	/**
	 * The object the item shows.
	 */
	Object getTarget();

	Element getUmlElement();
}
