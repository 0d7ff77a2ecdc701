/*
 * Diagram bound to a replaceable UML Activity, reporting partition counts along two directions,
 * left and right levels, notation, contained elements and a context element.
 */
package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Activity;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;

public abstract interface UMLActivityDiagram extends UMLDiagram {
	public abstract Activity getActivity();

	public abstract void setActivity(Activity activity);

	public abstract int getHorizontalPartitionCount();

	int getLeftLevel();

	public abstract int getVerticalPartitionCount();

	int getRightLevel();

	public abstract String getActivityName();

	String getNotation();

	EList<EObject> getElements();

	Element getContextElement();
}
