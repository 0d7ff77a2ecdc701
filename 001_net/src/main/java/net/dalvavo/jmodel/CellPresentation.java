package net.dalvavo.jmodel;

import net.dalvavo.dd.di.Shape;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Cell Presentation</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link CellPresentation#getLabel <em>Label</em>}</li>
 * </ul>
 * </p>
 */
public interface CellPresentation extends Shape, JomtPresentation {
	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * @return the value of the '<em>Label</em>' attribute.
	 * @see #setLabel(String)
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link CellPresentation#getLabel <em>Label</em>}' attribute.
	 * @param value the new value of the '<em>Label</em>' attribute.
	 * @see #getLabel()
	 */
	void setLabel(String value);

}
