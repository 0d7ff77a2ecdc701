/*
 * Declares a deep history pseudostate presentation that exposes its UML Pseudostate and its
 * default size.
 */
package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Pseudostate;

public interface DeepHistoryPresentation extends PseudoStatePresentation {
	Pseudostate getPseudostate();

	double getDefaultWidth();

	double getDefaultHeight();
}
