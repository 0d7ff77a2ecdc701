/*
 * Memberless subtype of UMLDiagramWithAssociations that the class, object, package and composite
 * structure diagrams extend.
 */
package net.dalvavo.jmodel;

public abstract interface UMLStructureDiagram extends UMLDiagramWithAssociations {
}
