/*
 * Marks object flows as activity edge presentations, adding no members.
 */
package net.dalvavo.jmodel;

public interface ObjectFlowPresentation extends ActivityEdgePresentation {
}
