/*
 * Shape contract that exposes two string getters, getName3 and getText.
 */
package net.dalvavo.jmodel;

import net.dalvavo.dd.di.Shape;

public interface TableRowPresentation extends Shape, JomtPresentation {
	String getName3();

	public abstract String getText();
}
