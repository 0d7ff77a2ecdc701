package net.dalvavo.notation.mindmap;

import net.dalvavo.dd.dc.Point;
import net.dalvavo.notation.Edge;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>MMEdge</b></em>'.
 *
 * @see net.dalvavo.notation.mindmap.MMNotationPackage#getMMEdge()
 * @model
 * @generated
 */
public interface MMEdge extends Edge, MMDiagramElement {
	/**
	 * Returns the points of the edge's line constraint; empty when it has none.
	 *
	 * @generated NOT
	 */
	EList<Point> getPoints();
}
