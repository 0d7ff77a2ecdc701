package net.dalvavo.jmodel;

/**
 * Abstract base interface for join node presentations of Activity diagram.
 *
 */
public interface JoinNodePresentation extends ControlNodePresentation, SwimlaneIndependable {

    void layoutChildren();

    double getWidth7();

    double getHeight6();

    double getDefaultMinWidth();

    double getDefaultMinHeight();

    double getMinWidth7();

    double getMinHeight7();
}
