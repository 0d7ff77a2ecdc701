package net.dalvavo.notation;

/**
 * A representation of the model object '<em><b>Edge Label</b></em>': an edge created as a child
 * kind beside plain edges.
 *
 * @see net.dalvavo.notation.NotationPackage#getEdgeLabel()
 * @model
 * @generated
 */
public interface EdgeLabel extends Edge {
}
