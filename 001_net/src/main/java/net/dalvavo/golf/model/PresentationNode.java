package net.dalvavo.golf.model;

/**
 * A presenter that draws one kind of model element.
 */
public interface PresentationNode {
}
