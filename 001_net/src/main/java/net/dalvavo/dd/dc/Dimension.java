package net.dalvavo.dd.dc;

import net.dalvavo.emf.common.ecore.DataTypeEObject;

/**
 * A representation of the model object '<em><b>Dimension</b></em>': a width and a height.
 *
 * @see net.dalvavo.dd.dc.DCPackage#getDimension()
 * @model
 */
public interface Dimension extends DataTypeEObject {

	double getWidth();

	void setWidth(double value);

	double getHeight();

	void setHeight(double value);
}
