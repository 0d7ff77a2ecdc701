package net.dalvavo.dd.dg;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Group</b></em>': a graphical element that groups
 * others.
 *
 * @see net.dalvavo.dd.dg.DGPackage#getGroup()
 * @model
 */
public interface Group extends GraphicalElement {

	EList<GraphicalElement> getMembers();
}
