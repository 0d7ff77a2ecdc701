package net.dalvavo.notation.mindmap;

import net.dalvavo.notation.GraphicalShape;

/**
 * A representation of the model object '<em><b>MMGraphical Shape</b></em>'.
 *
 * @see net.dalvavo.notation.mindmap.MMNotationPackage#getMMGraphicalShape()
 * @model
 * @generated
 */
public interface MMGraphicalShape extends GraphicalShape, MMDiagramElement {
}
