package net.dalvavo.notation;

/**
 * A representation of the model object '<em><b>Image Shape</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getImageShape()
 * @model
 * @generated
 */
public interface ImageShape extends Shape {
	String getSource();

	void setSource(String value);

	boolean isAspectRatioPreserved();

	void setAspectRatioPreserved(boolean value);
}
