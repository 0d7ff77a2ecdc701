package net.dalvavo.dd.dc;

import net.dalvavo.emf.common.ecore.DataTypeEObject;

/**
 * A representation of the model object '<em><b>Bounds</b></em>': a rectangle given by its
 * top-left corner and its size.
 *
 * @see net.dalvavo.dd.dc.DCPackage#getBounds()
 * @model
 */
public interface Bounds extends DataTypeEObject {

	double getX();

	void setX(double value);

	double getY();

	void setY(double value);

	double getWidth();

	void setWidth(double value);

	double getHeight();

	void setHeight(double value);
}
