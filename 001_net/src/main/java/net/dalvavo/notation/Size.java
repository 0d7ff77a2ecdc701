package net.dalvavo.notation;

/**
 * A representation of the model object '<em><b>Size</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getSize()
 * @model
 * @generated
 */
public interface Size extends SizeConstraint, net.dalvavo.emf.common.ecore.ExtendedEObject {
	double getWidth();

	void setWidth(double value);

	double getHeight();

	void setHeight(double value);
}
