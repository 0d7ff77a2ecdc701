/*
 * Declares one sizing update for an accept-time-event action shape.
 */
package net.dalvavo.jmodel;

public interface AcceptTimeEventActionPresentation extends ExecutableNodePresentation {


    void updateSize();
}
