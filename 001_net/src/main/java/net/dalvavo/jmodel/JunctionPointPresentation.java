package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Pseudostate;

/**
 * Abstract base interface for Junction Point presentation in State Machine Diagram.
 *
 */

public interface JunctionPointPresentation extends PseudoStatePresentation {
	
	/**
	 * Returns the UML Pseudostate model element of this junction point.
	 */
	Pseudostate getPseudostate();

	double getDefaultSymbolWidth();

	double getDefaultSymbolHeight();
}
