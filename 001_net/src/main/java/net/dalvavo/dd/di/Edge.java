package net.dalvavo.dd.di;

import net.dalvavo.dd.dc.Point;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Edge</b></em>': a diagram element that connects a
 * source and a target through waypoints.
 *
 * @see net.dalvavo.dd.di.DIPackage#getEdge()
 * @model abstract="true"
 */
public interface Edge extends DiagramElement {

	/**
	 * The '<em><b>Source</b></em>' derived union.
	 *
	 * @model transient="true" changeable="false" volatile="true" derived="true"
	 */
	DiagramElement getSource();

	/**
	 * The '<em><b>Target</b></em>' derived union.
	 *
	 * @model transient="true" changeable="false" volatile="true" derived="true"
	 */
	DiagramElement getTarget();

	/**
	 * @model containment="true"
	 */
	EList<Point> getWaypoints();
}
