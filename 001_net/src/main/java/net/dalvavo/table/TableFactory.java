/*
 * Factory contract for the six table model classes; eINSTANCE and its alias INSTANCE both hold the
 * factory returned by TableFactoryImpl.init.
 */
package net.dalvavo.table;

import net.dalvavo.table.impl.TableFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface TableFactory extends EFactory {
	TableFactory eINSTANCE = TableFactoryImpl.init();

	TableFactory INSTANCE = eINSTANCE;

	Grid createGrid();

	Definition createDefinition();

	Dataset createDataset();

	Tuple createTuple();

	Cell createCell();

	CellDescriptor createCellDescriptor();

	TablePackage getTablePackage();
}
