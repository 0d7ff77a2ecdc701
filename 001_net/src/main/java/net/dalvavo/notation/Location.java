package net.dalvavo.notation;

/**
 * A representation of the model object '<em><b>Location</b></em>'.
 * An absolute location.
 *
 * @see net.dalvavo.notation.NotationPackage#getLocation()
 * @model
 * @generated
 */
public interface Location extends LocationConstraint, net.dalvavo.emf.common.ecore.ExtendedEObject {
	double getX();

	void setX(double value);

	double getY();

	void setY(double value);
}
