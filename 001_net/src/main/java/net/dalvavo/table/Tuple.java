package net.dalvavo.table;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A row or a column of a grid.
 */
public interface Tuple extends EObject {
	Dataset getDataset();

	void setDataset(Dataset value);

	EList<Cell> getCells();

	/**
	 * The index of this tuple in the grid list that holds it, or -1 when it is not in a grid.
	 */
	int getPosition();
}
