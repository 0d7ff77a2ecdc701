/*
 * Builds the table model's metadata at run time and registers it: six classes (Grid, Definition,
 * Dataset, Tuple, Cell and CellDescriptor) with their references and attributes. init runs
 * createPackageContents, which makes the classes and features in ID order, then
 * initializePackageContents, which names, types and bounds them. It then freezes the package and
 * puts it in the global registry. The feature getters fetch by list position, so they rely on that
 * creation order. Apart from Ecore's own data types, it draws on no other package.
 */
package net.dalvavo.table.impl;

import net.dalvavo.table.Cell;
import net.dalvavo.table.CellDescriptor;
import net.dalvavo.table.Dataset;
import net.dalvavo.table.Definition;
import net.dalvavo.table.Grid;
import net.dalvavo.table.TableFactory;
import net.dalvavo.table.TablePackage;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class TablePackageImpl extends EPackageImpl implements TablePackage {
	private EClass gridEClass = null;

	private EClass definitionEClass = null;

	private EClass datasetEClass = null;

	private EClass tupleEClass = null;

	private EClass cellEClass = null;

	private EClass cellDescriptorEClass = null;

	/**
	 * The factory comes from TableFactory.eINSTANCE, so creating the package also sets up the
	 * factory it hands out through getTableFactory.
	 */
	private TablePackageImpl() {
		super(eNS_URI, TableFactory.eINSTANCE);
	}

	/**
	 * Static, so one build runs per loaded class; it is set before building, so a nested init
	 * during the build gets the registry entry instead of starting a second build.
	 */
	private static boolean isInited = false;

	public static TablePackage init() {
		if (isInited) return (TablePackage)EPackage.Registry.INSTANCE.getEPackage(TablePackage.eNS_URI);

		Object registeredTablePackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// A TablePackageImpl already registered under the namespace URI is reused; anything else
		// found there leads to a new instance.
		TablePackageImpl theTablePackage = registeredTablePackage instanceof TablePackageImpl ? (TablePackageImpl)registeredTablePackage : new TablePackageImpl();

		isInited = true;

		theTablePackage.createPackageContents();
		theTablePackage.initializePackageContents();
		theTablePackage.freeze();

		EPackage.Registry.INSTANCE.put(TablePackage.eNS_URI, theTablePackage);
		return theTablePackage;
	}

	public EClass getGrid() {
		return gridEClass;
	}

	/**
	 * Index 0 because createPackageContents creates rows first for the grid; each getter's index
	 * equals its feature ID, for example GRID__DEFINITION = 2 and get(2).
	 */
	public EReference getGrid_Rows() {
		return (EReference)gridEClass.getEStructuralFeatures().get(0);
	}

	public EReference getGrid_Columns() {
		return (EReference)gridEClass.getEStructuralFeatures().get(1);
	}

	public EReference getGrid_Definition() {
		return (EReference)gridEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDefinition() {
		return definitionEClass;
	}

	public EReference getDefinition_Datasets() {
		return (EReference)definitionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDefinition_Fields() {
		return (EAttribute)definitionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDataset() {
		return datasetEClass;
	}

	public EAttribute getDataset_Available() {
		return (EAttribute)datasetEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDataset_Descriptors() {
		return (EReference)datasetEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTuple() {
		return tupleEClass;
	}

	public EReference getTuple_Dataset() {
		return (EReference)tupleEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTuple_Cells() {
		return (EReference)tupleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTuple_Position() {
		return (EAttribute)tupleEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCell() {
		return cellEClass;
	}

	public EAttribute getCell_Value() {
		return (EAttribute)cellEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCellDescriptor() {
		return cellDescriptorEClass;
	}

	public EAttribute getCellDescriptor_Name() {
		return (EAttribute)cellDescriptorEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCellDescriptor_Field() {
		return (EAttribute)cellDescriptorEClass.getEStructuralFeatures().get(1);
	}

	public TableFactory getTableFactory() {
		return (TableFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates bare classes and features in the order of the TablePackage IDs. Each create call
	 * appends to the class's feature list, which is what the positional getters read back, so
	 * reordering these lines without changing the IDs breaks every getter.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		gridEClass = createEClass(GRID);
		createEReference(gridEClass, GRID__ROWS);
		createEReference(gridEClass, GRID__COLUMNS);
		createEReference(gridEClass, GRID__DEFINITION);

		definitionEClass = createEClass(DEFINITION);
		createEReference(definitionEClass, DEFINITION__DATASETS);
		createEAttribute(definitionEClass, DEFINITION__FIELDS);

		datasetEClass = createEClass(DATASET);
		createEAttribute(datasetEClass, DATASET__AVAILABLE);
		createEReference(datasetEClass, DATASET__DESCRIPTORS);

		tupleEClass = createEClass(TUPLE);
		createEReference(tupleEClass, TUPLE__DATASET);
		createEReference(tupleEClass, TUPLE__CELLS);
		createEAttribute(tupleEClass, TUPLE__POSITION);

		cellEClass = createEClass(CELL);
		createEAttribute(cellEClass, CELL__VALUE);

		cellDescriptorEClass = createEClass(CELL_DESCRIPTOR);
		createEAttribute(cellDescriptorEClass, CELL_DESCRIPTOR__NAME);
		createEAttribute(cellDescriptorEClass, CELL_DESCRIPTOR__FIELD);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// The flags read as concrete, not an interface, with a generated Java class.
		initEClass(gridEClass, Grid.class, "Grid", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// rows and columns both contain zero to many Tuple objects (the -1 upper bound). They are
		// ordered, unique, stored and changeable, and proxies are not resolved.
		initEReference(getGrid_Rows(), this.getTuple(), null, "rows", null, 0, -1, Grid.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getGrid_Columns(), this.getTuple(), null, "columns", null, 0, -1, Grid.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// definition is a containment of at most one Definition; GridImpl keeps the container link
		// in step in setDefinition.
		initEReference(getGrid_Definition(), this.getDefinition(), null, "definition", null, 0, 1, Grid.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(definitionEClass, Definition.class, "Definition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDefinition_Datasets(), this.getDataset(), null, "datasets", null, 0, -1, Definition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// fields is a many-valued string attribute and not unique, so a field name may be listed
		// twice.
		initEAttribute(getDefinition_Fields(), ecorePackage.getEString(), "fields", null, 0, -1, Definition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(datasetEClass, Dataset.class, "Dataset", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The default literal true must agree with AVAILABLE_EDEFAULT in DatasetImpl, which the
		// generated accessors use.
		initEAttribute(getDataset_Available(), ecorePackage.getEBoolean(), "available", "true", 0, 1, Dataset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDataset_Descriptors(), this.getCellDescriptor(), null, "descriptors", null, 0, -1, Dataset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tupleEClass, Tuple.class, "Tuple", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// dataset is a plain reference, not a containment, and proxies are resolved, so a tuple
		// points at a dataset owned elsewhere, such as in a definition's datasets.
		initEReference(getTuple_Dataset(), this.getDataset(), null, "dataset", null, 0, 1, Tuple.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTuple_Cells(), this.getCell(), null, "cells", null, 0, -1, Tuple.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// position is transient, volatile, derived and not changeable. It is neither stored nor
		// serialized and has to be computed by the Tuple implementation on each read.
		initEAttribute(getTuple_Position(), ecorePackage.getEInt(), "position", null, 0, 1, Tuple.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(cellEClass, Cell.class, "Cell", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// value and both CellDescriptor attributes are optional single strings with no default, so
		// null is their initial value.
		initEAttribute(getCell_Value(), ecorePackage.getEString(), "value", null, 0, 1, Cell.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cellDescriptorEClass, CellDescriptor.class, "CellDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCellDescriptor_Name(), ecorePackage.getEString(), "name", null, 0, 1, CellDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCellDescriptor_Field(), ecorePackage.getEString(), "field", null, 0, 1, CellDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Places the package in a resource named by its namespace URI.
		createResource(eNS_URI);
	}
}
