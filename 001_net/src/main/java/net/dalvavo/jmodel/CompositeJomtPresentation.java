/*
 * Joins the diagram-interchange Shape with JomtPresentation for a presentation built from a list
 * of sub-presentations.
 */
package net.dalvavo.jmodel;

import java.util.List;

import net.dalvavo.dd.di.Shape;

public interface CompositeJomtPresentation
		extends Shape, JomtPresentation {

	List<JomtPresentation> getSubPresentations();
}
