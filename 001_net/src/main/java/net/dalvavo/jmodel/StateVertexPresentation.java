/*
 * Label presentation contract for a UML Vertex, adding text, a location setter, a layout and
 * afterLayout pair, four insets and a maximum width and height.
 */
package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Vertex;

public abstract interface StateVertexPresentation extends LabelPresentation {
  public abstract Vertex getVertex();

  String getTextLabel();

  void setLocation(double x, double y, boolean forceAfterLayout);

  void layout();

    void afterLayout();

    double getLeftInset();

    double getTopInset();

    double getRightInset();

    double getBottomInset();

    double getMaximumWidth();

    double getMaximumHeight();
}
