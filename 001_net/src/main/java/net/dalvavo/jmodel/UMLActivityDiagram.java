package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Activity;

/**
 * Diagram bound to one UML Activity, with partition counts given per direction.
 */
public abstract interface UMLActivityDiagram extends UMLDiagram {
	public abstract Activity getActivity();

	public abstract void setActivity(Activity activity);

	public abstract int getHorizontalPartitionCount();

	public abstract int getVerticalPartitionCount();

	public abstract String getActivityName();
}
