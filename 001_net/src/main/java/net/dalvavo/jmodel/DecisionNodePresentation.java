/*
 * Declares a decision node control symbol that supplies its default width and height.
 */
package net.dalvavo.jmodel;

public interface DecisionNodePresentation extends ControlNodePresentation {

    double getDefaultWidth();

    double getDefaultHeight();
}
