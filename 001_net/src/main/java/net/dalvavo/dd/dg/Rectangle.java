package net.dalvavo.dd.dg;

import net.dalvavo.dd.dc.Bounds;

/**
 * A representation of the model object '<em><b>Rectangle</b></em>': a rectangle with optionally
 * rounded corners.
 *
 * @see net.dalvavo.dd.dg.DGPackage#getRectangle()
 * @model
 */
public interface Rectangle extends GraphicalElement {

	Bounds getBounds();

	void setBounds(Bounds value);

	double getCornerRadius();

	void setCornerRadius(double value);
}
