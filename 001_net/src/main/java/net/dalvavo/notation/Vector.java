package net.dalvavo.notation;

/**
 * A representation of the model object '<em><b>Vector</b></em>'.
 * A location relative to the current one: an offset.
 *
 * @see net.dalvavo.notation.NotationPackage#getVector()
 * @model
 * @generated
 */
public interface Vector extends LocationConstraint {
	double getX();

	void setX(double value);

	double getY();

	void setY(double value);
}
