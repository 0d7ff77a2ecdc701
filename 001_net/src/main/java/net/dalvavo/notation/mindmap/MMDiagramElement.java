package net.dalvavo.notation.mindmap;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.notation.DiagramElement;

/**
 * A representation of the model object '<em><b>MMDiagram Element</b></em>'.
 *
 * @see net.dalvavo.notation.mindmap.MMNotationPackage#getMMDiagramElement()
 * @model abstract="true"
 * @generated
 */
public interface MMDiagramElement extends DiagramElement {
	/**
	 * Returns the bounds the element takes in the diagram, or null.
	 *
	 * @generated NOT
	 */
	Bounds getElementBounds();
}
