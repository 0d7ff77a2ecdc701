package net.dalvavo.table;

import org.eclipse.emf.ecore.EObject;

/**
 * How a dataset presents one field: the field it applies to and the name it is shown under.
 */
public interface CellDescriptor extends EObject {
	String getName();

	void setName(String value);

	String getField();

	void setField(String value);
}
