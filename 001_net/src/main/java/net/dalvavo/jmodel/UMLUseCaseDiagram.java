/*
 * Marker subtype of UMLDiagramWithAssociations declaring no members of its own.
 */
package net.dalvavo.jmodel;

public abstract interface UMLUseCaseDiagram extends UMLDiagramWithAssociations {
}
