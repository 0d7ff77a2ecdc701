/*
 * A state presentation that exposes its UML FinalState model element.
 */
package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.FinalState;

public interface FinalStatePresentation extends StatePresentation {

    public abstract FinalState getFinalState();

}
