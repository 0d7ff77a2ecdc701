/*
 * Declares an activity control node that reports the width and height of its symbol.
 */
package net.dalvavo.jmodel;

public interface ControlNodePresentation extends ActivityNodePresentation {
	double getSymbolWidth();
	double getSymbolHeight();
}
