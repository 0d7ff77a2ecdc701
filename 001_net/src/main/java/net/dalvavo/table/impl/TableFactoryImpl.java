/*
 * Creates the objects of the table model. init looks up the factory registered for the table
 * namespace URI and falls back to a new instance. create maps an EClass to one of six create
 * methods by its classifier ID.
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class TableFactoryImpl extends EFactoryImpl implements TableFactory {
	public static TableFactory init() {
		try {
			// The registry lookup can load the package. Any failure there, including a registered
			// factory of another type failing the cast, is logged through EcorePlugin and replaced
			// by a new factory.
			TableFactory theTableFactory = (TableFactory)EPackage.Registry.INSTANCE.getEFactory(TablePackage.eNS_URI);
			if (theTableFactory != null) {
				return theTableFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new TableFactoryImpl();
	}

	public TableFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case TablePackage.GRID: return createGrid();
			case TablePackage.DEFINITION: return createDefinition();
			case TablePackage.DATASET: return createDataset();
			case TablePackage.TUPLE: return createTuple();
			case TablePackage.CELL: return createCell();
			case TablePackage.CELL_DESCRIPTOR: return createCellDescriptor();
			default:
				// Any ID not among the six TablePackage class IDs ends here with an
				// IllegalArgumentException naming the class.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Grid createGrid() {
		return new GridImpl();
	}

	public Definition createDefinition() {
		return new DefinitionImpl();
	}

	public Dataset createDataset() {
		return new DatasetImpl();
	}

	public Tuple createTuple() {
		return new TupleImpl();
	}

	public Cell createCell() {
		return new CellImpl();
	}

	public CellDescriptor createCellDescriptor() {
		return new CellDescriptorImpl();
	}

	public TablePackage getTablePackage() {
		return (TablePackage)getEPackage();
	}
}
