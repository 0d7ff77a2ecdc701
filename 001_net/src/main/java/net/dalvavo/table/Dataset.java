package net.dalvavo.table;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A source of tuples, with the cell descriptors that present its fields.
 */
public interface Dataset extends EObject {
	boolean isAvailable();

	void setAvailable(boolean value);

	EList<CellDescriptor> getDescriptors();
}
