package net.dalvavo.notation;

/**
 * A representation of the model object '<em><b>Diagram</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getDiagram()
 * @model
 * @generated
 */
public interface Diagram extends net.dalvavo.dd.di.Diagram, DiagramElement {
}
