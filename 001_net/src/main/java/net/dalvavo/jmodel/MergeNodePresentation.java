package net.dalvavo.jmodel;

/**
 * Abstract base interface for merge node presentations of Activity diagram.
 *
 */
public interface MergeNodePresentation extends ControlNodePresentation {

    boolean isStyleKey(String styleKey);

    double getDefaultWidth();

    double getDefaultHeight();
}
