package net.dalvavo.notation;

import net.dalvavo.dd.dg.GraphicalElement;

/**
 * A representation of the model object '<em><b>Graphical Shape</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getGraphicalShape()
 * @model
 * @generated
 */
public interface GraphicalShape extends Shape {
	GraphicalElement getGraphicalElement();

	void setGraphicalElement(GraphicalElement value);
}
