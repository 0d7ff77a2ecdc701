/*
 * Marks an activity edge as a control flow without adding members.
 */
package net.dalvavo.jmodel;

public interface ControlFlowPresentation extends ActivityEdgePresentation {
}
