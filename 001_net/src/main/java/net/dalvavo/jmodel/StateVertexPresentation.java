package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Vertex;

/**
 * Labelled presentation of a UML Vertex. moveTo takes an extra flag for children.
 */
public abstract interface StateVertexPresentation extends LabelPresentation {
  public abstract Vertex getVertex();

  public abstract String getVertexName();

  public abstract void moveTo(double x, double y, boolean moveChildren);

  public abstract void updateSize();
}
