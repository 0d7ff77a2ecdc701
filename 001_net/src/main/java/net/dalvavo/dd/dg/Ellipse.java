package net.dalvavo.dd.dg;

import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;

/**
 * A representation of the model object '<em><b>Ellipse</b></em>': an ellipse given by its center
 * and radii.
 *
 * @see net.dalvavo.dd.dg.DGPackage#getEllipse()
 * @model
 */
public interface Ellipse extends GraphicalElement {

	Point getCenter();

	void setCenter(Point value);

	Dimension getRadii();

	void setRadii(Dimension value);
}
