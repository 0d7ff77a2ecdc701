/*
 * A control node view that is swimlane independent and declares an initialize step.
 */
package net.dalvavo.jmodel;

public interface ForkNodePresentation
        extends ControlNodePresentation, SwimlaneIndependable {


    void initialize();
}
