package net.dalvavo.dd.dg;

/**
 * A representation of the model object '<em><b>MarkedElement</b></em>': a graphical element that
 * can carry markers at its ends.
 *
 * @see net.dalvavo.dd.dg.DGPackage#getMarkedElement()
 * @model abstract="true"
 */
public interface MarkedElement extends GraphicalElement {

	Marker getStartMarker();

	void setStartMarker(Marker value);

	Marker getEndMarker();

	void setEndMarker(Marker value);
}
