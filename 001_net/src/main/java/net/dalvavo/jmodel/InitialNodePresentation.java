/*
 * Marker type for an initial node view; it declares nothing beyond ControlNodePresentation.
 */
package net.dalvavo.jmodel;

public interface InitialNodePresentation extends ControlNodePresentation {

}
