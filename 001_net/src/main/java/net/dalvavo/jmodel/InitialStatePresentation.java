/*
 * A pseudostate view for an initial state that exposes its UML Pseudostate.
 */
package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Pseudostate;

public interface InitialStatePresentation extends PseudoStatePresentation {

    public abstract Pseudostate getPseudostate();

}
