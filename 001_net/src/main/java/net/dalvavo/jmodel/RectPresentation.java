/*
 * Declares a rectangle shape's edges, size, minimum size, fill style, center and location, plus
 * grid snapping and conversion of positions to relative ones.
 */
package net.dalvavo.jmodel;

import net.dalvavo.dd.di.Shape;
import net.dalvavo.golf.geom2D.Point2;

public interface RectPresentation extends Shape, JomtPresentation {

  public double getLeft();

  public double getTop();

  public double getRight();

  public double getBottom();

  public double getWidth();

  public void setWidth(double width);

  public double getHeight();

  public void setHeight(double height);

  public double getMinWidth();

  public double getMinHeight();

  /**
   * Despite the name, returns a GeomRectangle rather than a point.
   */
  public net.dalvavo.golf.geom2D.GeomRectangle getLocation();

  public net.dalvavo.golf.widget.ColorValue getFillStyle();

  public void setFillStyle(net.dalvavo.golf.widget.ColorValue style);

  double getCenterX2();

  public double getCenterY();

  public void setLocation(double x,double  y);

  public void setLocationPoint(net.dalvavo.golf.geom2D.Point2 point);

  void setSizePoint(Point2 point);

  /**
   * Each axis has its own snap and relative-conversion method; X and Y are handled separately.
   */
  public double snapToGridX(double xdim);

  double toRelativeX(double posX);

  public double snapToGridY(double ydim);

  double toRelativeY(double posY);




  public void updateBounds();

    void applyDefaultFillStyle();

    void setSize(double width, double height);
}
