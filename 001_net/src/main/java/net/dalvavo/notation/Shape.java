package net.dalvavo.notation;

/**
 * A representation of the model object '<em><b>Shape</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getShape()
 * @model
 * @generated
 */
public interface Shape extends net.dalvavo.dd.di.Shape, DiagramElement {
	boolean isVisible();

	void setVisible(boolean value);

	LocationConstraint getLocationConstraint();

	void setLocationConstraint(LocationConstraint value);

	SizeConstraint getSizeConstraint();

	void setSizeConstraint(SizeConstraint value);

	/**
	 * Returns the size this shape falls back to when it has no size of its own, or null.
	 *
	 * @generated NOT
	 */
	Size getDefaultSize();
}
