/*
 * A fork pseudostate view that is swimlane independent and exposes its UML Pseudostate.
 */
package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Pseudostate;

public interface ForkPresentation extends PseudoStatePresentation,
        SwimlaneIndependable {

    public abstract Pseudostate getPseudostate();

}
