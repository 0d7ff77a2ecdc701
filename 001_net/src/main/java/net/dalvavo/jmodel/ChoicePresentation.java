/*
 * Declares a choice pseudostate shape together with its minimum size.
 */
package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Pseudostate;

public interface ChoicePresentation extends PseudoStatePresentation {
	Pseudostate getPseudostate();

	double getMinWidth9();

	double getMinHeight9();
}
