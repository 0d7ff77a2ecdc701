/*
 * Marker subtype of UMLStructureDiagram declaring no members of its own.
 */
package net.dalvavo.jmodel;

public abstract interface UMLCompositeStructureDiagram extends UMLStructureDiagram {
}
