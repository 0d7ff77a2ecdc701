package net.dalvavo.jmodel;

/**
 * Composite presentation with no members of its own.
 */
public interface GroupPresentation extends CompositeJomtPresentation {

}
