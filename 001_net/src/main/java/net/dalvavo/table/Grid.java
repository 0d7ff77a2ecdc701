package net.dalvavo.table;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A table: row and column tuples over one definition.
 */
public interface Grid extends EObject {
	EList<Tuple> getRows();

	EList<Tuple> getColumns();

	Definition getDefinition();

	void setDefinition(Definition value);
}
