package net.dalvavo.dd.dg;

import net.dalvavo.dd.dc.Point;

/**
 * A representation of the model object '<em><b>Line</b></em>': a straight line from a start point
 * to an end point.
 *
 * @see net.dalvavo.dd.dg.DGPackage#getLine()
 * @model
 */
public interface Line extends MarkedElement {

	Point getStart();

	void setStart(Point value);

	Point getEnd();

	void setEnd(Point value);
}
