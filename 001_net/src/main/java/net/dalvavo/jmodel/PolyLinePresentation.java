/*
 * Declares a line presentation whose route is a list of points.
 */
package net.dalvavo.jmodel;

import java.util.List;

public interface PolyLinePresentation extends LinePresentation {

  public List<net.dalvavo.golf.geom2D.Point2> getPoints();

  /**
   * Parameters come as both X values, then both Y values, not as point pairs.
   */
  public void setCoordinates(double startX, double endX, double startY, double endY);

}
