/*
 * Memberless UMLDiagram subtype that UMLStructureDiagram and UMLUseCaseDiagram both extend.
 */
package net.dalvavo.jmodel;

public abstract interface UMLDiagramWithAssociations extends UMLDiagram {
}
