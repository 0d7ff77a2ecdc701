/*
 * Marker subtype of CellPresentation declaring no members of its own.
 */
package net.dalvavo.jmodel;

public abstract interface ValueCellPresentation extends CellPresentation {
}
