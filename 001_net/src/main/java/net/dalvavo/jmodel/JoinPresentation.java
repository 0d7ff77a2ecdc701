package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Pseudostate;

/**
 * Represents a Join in UML State Machine diagram.
 *
 */
public interface JoinPresentation extends PseudoStatePresentation, SwimlaneIndependable {
    /**
     * Returns the UML Pseudostate model element of this join.
     */
    Pseudostate getPseudostate();

    double getDefaultSymbolWidth();

    double getDefaultSymbolHeight();

    void setIndependent(boolean independent);
}
