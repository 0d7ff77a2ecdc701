/*
 * Declares symbol width and height, plus minimum-size getters, for a state vertex presentation.
 */
package net.dalvavo.jmodel;

public interface PseudoStatePresentation extends StateVertexPresentation {

  public double getSymbolWidth();

  public double getSymbolHeight();


    double getMinimumWidth2();

    double getMinimumHeight2();
}
