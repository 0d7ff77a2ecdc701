/*
 * Pseudo-state presentation contract exposing its UML Pseudostate and its default width and
 * height.
 */
package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Pseudostate;

public interface ShallowHistoryPresentation extends PseudoStatePresentation {
  Pseudostate getShallowHistory();

    double getDefaultWidth();

    double getDefaultHeight();
}
