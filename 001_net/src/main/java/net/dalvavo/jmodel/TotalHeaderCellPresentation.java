/*
 * Marker subtype of HeaderCellPresentation that declares no members of its own.
 */
package net.dalvavo.jmodel;

public abstract interface TotalHeaderCellPresentation extends HeaderCellPresentation {
}
