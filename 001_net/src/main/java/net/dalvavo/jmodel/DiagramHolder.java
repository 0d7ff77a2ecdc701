/*
 * Exposes a diagram together with the view widget that displays it.
 */
package net.dalvavo.jmodel;

import net.dalvavo.dd.di.Diagram;

public interface DiagramHolder {
    public Diagram getDiagram();
    public net.dalvavo.golf.widget.DiagramView getWidget();

}
