package net.dalvavo.dd.dg;

/**
 * A representation of the model object '<em><b>Marker</b></em>': a group drawn at the end of a
 * marked element, such as an arrowhead.
 *
 * @see net.dalvavo.dd.dg.DGPackage#getMarker()
 * @model
 */
public interface Marker extends Group {
}
