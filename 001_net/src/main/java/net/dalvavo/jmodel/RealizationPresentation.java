/*
 * Subtype of DependencyPresentation that declares no members of its own.
 */
package net.dalvavo.jmodel;

public interface RealizationPresentation extends DependencyPresentation {

}
