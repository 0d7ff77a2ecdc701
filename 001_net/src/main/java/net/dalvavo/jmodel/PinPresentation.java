/*
 * Declares a pin shape on an object node presentation: name and multiplicity labels, clamping a
 * point, computing an anchor point against an executable node rectangle, and setting bounds from
 * two rectangles. It also exposes margins and a size reset.
 */
package net.dalvavo.jmodel;

public interface PinPresentation extends ObjectNodePresentation {

  public static final double PIN_SIZE = 15.0;

  public LabelPresentation getNameLabel();

  public void setNameLabel(LabelPresentation nameLabel);

  public LabelPresentation getMultiplicityLabel();

  public void setMultiplicityLabel(LabelPresentation multiplicityLabel);

  public net.dalvavo.golf.geom2D.Point2 clampPoint(net.dalvavo.golf.geom2D.Point2 pnt);

  public net.dalvavo.golf.geom2D.Point2 computeAnchorPoint(net.dalvavo.golf.geom2D.Point2 location, RectPresentation transformedExecutableNodePresentation);

  public void setBounds(net.dalvavo.golf.geom2D.GeomRectangle transformedExecutableNodePresentation, net.dalvavo.golf.geom2D.GeomRectangle pinSize);


    /**
     * Margins come as one general X and Y pair plus separate X and Y values for each of the four
     * corners.
     */
    double getMarginX();

    double getMarginY();

    double getTopLeftMarginX();

    double getTopLeftMarginY();

    double getTopRightMarginX();

    double getTopRightMarginY();

    double getBottomLeftMarginX();

    double getBottomRightMarginX();

    double getBottomLeftMarginY();

    double getBottomRightMarginY();

    void resetSize();
}
