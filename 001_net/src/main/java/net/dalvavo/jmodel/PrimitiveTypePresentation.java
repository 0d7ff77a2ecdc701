/*
 * Subtype of DataTypePresentation that adds no members of its own.
 */
package net.dalvavo.jmodel;

public interface PrimitiveTypePresentation extends DataTypePresentation  {
}
