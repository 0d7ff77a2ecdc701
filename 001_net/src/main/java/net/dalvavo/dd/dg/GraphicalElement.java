package net.dalvavo.dd.dg;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>GraphicalElement</b></em>': the base of all
 * graphical elements: a styled element of a graphical tree.
 *
 * @see net.dalvavo.dd.dg.DGPackage#getGraphicalElement()
 * @model abstract="true"
 */
public interface GraphicalElement extends EObject {

	EList<Style> getLocalStyles();

	EList<Style> getSharedStyles();

	/**
	 * The graphical elements contained in this one, such as the members of a group.
	 */
	EList<GraphicalElement> getOwnedElements();
}
