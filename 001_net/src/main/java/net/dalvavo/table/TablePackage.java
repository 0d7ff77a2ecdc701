/*
 * Declares the numeric IDs and metadata accessors of the table model for EMF. Classifier IDs 0 to
 * 5 stand for Grid, Definition, Dataset, Tuple, Cell and CellDescriptor. Each class's feature IDs
 * count from 0, and each class has a feature count. The implementation builds the features in this
 * same order, so the positional getters and the switch statements in the impl classes depend on
 * these numbers matching it.
 */
package net.dalvavo.table;

import net.dalvavo.table.impl.TablePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The package of the table model: a grid of row and column tuples over a definition of datasets
 * and fields.
 */
public interface TablePackage extends EPackage {
	String eNAME = "table";

	String eNS_URI = "http://dalvavo.net/table/1.0.0/table";

	String eNS_PREFIX = "table";

	/**
	 * Reading eINSTANCE, or any member of Literals, runs TablePackageImpl.init and so builds and
	 * registers the package. The int and String constants are compile-time constants, so reading
	 * them does not trigger that.
	 */
	TablePackage eINSTANCE = TablePackageImpl.init();

	int GRID = 0;

	int GRID__ROWS = 0;

	int GRID__COLUMNS = 1;

	int GRID__DEFINITION = 2;

	/**
	 * Equals the number of grid features: rows 0, columns 1 and definition 2 give 3.
	 */
	int GRID_FEATURE_COUNT = 3;

	int DEFINITION = 1;

	int DEFINITION__DATASETS = 0;

	int DEFINITION__FIELDS = 1;

	int DEFINITION_FEATURE_COUNT = 2;

	int DATASET = 2;

	int DATASET__AVAILABLE = 0;

	int DATASET__DESCRIPTORS = 1;

	int DATASET_FEATURE_COUNT = 2;

	int TUPLE = 3;

	int TUPLE__DATASET = 0;

	int TUPLE__CELLS = 1;

	int TUPLE__POSITION = 2;

	int TUPLE_FEATURE_COUNT = 3;

	int CELL = 4;

	int CELL__VALUE = 0;

	int CELL_FEATURE_COUNT = 1;

	int CELL_DESCRIPTOR = 5;

	int CELL_DESCRIPTOR__NAME = 0;

	int CELL_DESCRIPTOR__FIELD = 1;

	int CELL_DESCRIPTOR_FEATURE_COUNT = 2;

	EClass getGrid();

	EReference getGrid_Rows();

	EReference getGrid_Columns();

	EReference getGrid_Definition();

	EClass getDefinition();

	EReference getDefinition_Datasets();

	EAttribute getDefinition_Fields();

	EClass getDataset();

	EAttribute getDataset_Available();

	EReference getDataset_Descriptors();

	EClass getTuple();

	EReference getTuple_Dataset();

	EReference getTuple_Cells();

	EAttribute getTuple_Position();

	EClass getCell();

	EAttribute getCell_Value();

	EClass getCellDescriptor();

	EAttribute getCellDescriptor_Name();

	EAttribute getCellDescriptor_Field();

	TableFactory getTableFactory();

	/**
	 * Each literal is read once from eINSTANCE when Literals is first used, so these fields are
	 * the same objects the package getters return.
	 */
	interface Literals {
		EClass GRID = eINSTANCE.getGrid();

		EReference GRID__ROWS = eINSTANCE.getGrid_Rows();

		EReference GRID__COLUMNS = eINSTANCE.getGrid_Columns();

		EReference GRID__DEFINITION = eINSTANCE.getGrid_Definition();

		EClass DEFINITION = eINSTANCE.getDefinition();

		EReference DEFINITION__DATASETS = eINSTANCE.getDefinition_Datasets();

		EAttribute DEFINITION__FIELDS = eINSTANCE.getDefinition_Fields();

		EClass DATASET = eINSTANCE.getDataset();

		EAttribute DATASET__AVAILABLE = eINSTANCE.getDataset_Available();

		EReference DATASET__DESCRIPTORS = eINSTANCE.getDataset_Descriptors();

		EClass TUPLE = eINSTANCE.getTuple();

		EReference TUPLE__DATASET = eINSTANCE.getTuple_Dataset();

		EReference TUPLE__CELLS = eINSTANCE.getTuple_Cells();

		EAttribute TUPLE__POSITION = eINSTANCE.getTuple_Position();

		EClass CELL = eINSTANCE.getCell();

		EAttribute CELL__VALUE = eINSTANCE.getCell_Value();

		EClass CELL_DESCRIPTOR = eINSTANCE.getCellDescriptor();

		EAttribute CELL_DESCRIPTOR__NAME = eINSTANCE.getCellDescriptor_Name();

		EAttribute CELL_DESCRIPTOR__FIELD = eINSTANCE.getCellDescriptor_Field();
	}
}
