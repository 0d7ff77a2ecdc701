/*
 * Declares the default size and per-edge minimum sizes of an activity final node.
 */
package net.dalvavo.jmodel;

public interface ActivityFinalNodePresentation extends ControlNodePresentation {


    double getDefaultWidth();

    double getDefaultHeight();

    double getMinWidthFromRight();

    double getMinHeightFromBottom();

    double getMinWidthFromLeft();

    double getMinHeightFromTop();
}
