package net.dalvavo.dd.dg;

import net.dalvavo.dd.dc.Bounds;

/**
 * A representation of the model object '<em><b>Text</b></em>': a text drawn in bounds.
 *
 * @see net.dalvavo.dd.dg.DGPackage#getText()
 * @model
 */
public interface Text extends GraphicalElement {

	String getText();

	void setText(String value);

	Bounds getBounds();

	void setBounds(Bounds value);
}
