package net.dalvavo.dd.dg;

import net.dalvavo.dd.dc.Bounds;

/**
 * A representation of the model object '<em><b>Image</b></em>': an image read from a source
 * location and drawn in bounds.
 *
 * @see net.dalvavo.dd.dg.DGPackage#getImage()
 * @model
 */
public interface Image extends GraphicalElement {

	String getSource();

	void setSource(String value);

	Bounds getBounds();

	void setBounds(Bounds value);

	boolean isAspectRatioPreserved();

	void setAspectRatioPreserved(boolean value);
}
