/*
 * Marker subtype of DependencyPresentation declaring no members of its own.
 */
package net.dalvavo.jmodel;

public abstract interface UsagePresentation extends DependencyPresentation {
}
