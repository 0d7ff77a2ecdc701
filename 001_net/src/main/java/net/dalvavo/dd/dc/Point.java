package net.dalvavo.dd.dc;

import net.dalvavo.emf.common.ecore.DataTypeEObject;

/**
 * A representation of the model object '<em><b>Point</b></em>'.
 *
 * @see net.dalvavo.dd.dc.DCPackage#getPoint()
 * @model
 */
public interface Point extends DataTypeEObject {

	double getX();

	void setX(double value);

	double getY();

	void setY(double value);
}
