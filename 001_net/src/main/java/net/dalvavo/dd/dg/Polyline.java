package net.dalvavo.dd.dg;

import net.dalvavo.dd.dc.Point;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Polyline</b></em>': a line through a sequence of
 * points.
 *
 * @see net.dalvavo.dd.dg.DGPackage#getPolyline()
 * @model
 */
public interface Polyline extends MarkedElement {

	EList<Point> getPoints();
}
