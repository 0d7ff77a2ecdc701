package net.dalvavo.dd.di;

import net.dalvavo.dd.dc.Bounds;

/**
 * A representation of the model object '<em><b>Shape</b></em>': a diagram element with bounds.
 *
 * @see net.dalvavo.dd.di.DIPackage#getShape()
 * @model abstract="true"
 */
public interface Shape extends DiagramElement {

	/**
	 * Returns the value of the '<em><b>Bounds</b></em>' containment reference. The accessor is not
	 * named <code>getBounds</code> so that it does not clash with presentations that have bounds
	 * of their own type.
	 *
	 * @model containment="true"
	 */
	Bounds getShapeBounds();

	void setBounds(Bounds value);
}
