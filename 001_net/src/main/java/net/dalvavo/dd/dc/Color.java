package net.dalvavo.dd.dc;

import net.dalvavo.emf.common.ecore.DataTypeEObject;

/**
 * A representation of the model object '<em><b>Color</b></em>': red, green and blue components,
 * each from 0 to 255.
 *
 * @see net.dalvavo.dd.dc.DCPackage#getColor()
 * @model
 */
public interface Color extends DataTypeEObject {

	int getRed();

	void setRed(int value);

	int getGreen();

	void setGreen(int value);

	int getBlue();

	void setBlue(int value);
}
