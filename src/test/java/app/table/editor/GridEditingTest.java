/*
 * Tests row commands and property descriptors of a grid. Each test starts from a fresh domain
 * whose adapter factory is GridAdapterFactory, and a grid whose definition has the fields name and
 * type, two datasets, and one row per dataset in that order. Row additions and deletions go
 * through the domain's command stack and are undone in reverse order. Descriptors come either from
 * adapting a row to IItemPropertySource or from a GridPropertyDescriptorProvider built on the same
 * adapter factory.
 */
package app.table.editor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.dalvavo.table.CellDescriptor;
import net.dalvavo.table.Dataset;
import net.dalvavo.table.Definition;
import net.dalvavo.table.Grid;
import net.dalvavo.table.TableFactory;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** T01 and T02: rows added and deleted through the editing domain; property descriptors of a row. */
class GridEditingTest {

	private final TableFactory f = TableFactory.INSTANCE;
	private AdapterFactoryEditingDomain domain;
	private Grid grid;
	private Dataset first, second;

	@BeforeEach
	void setUp() {
		GridAdapterFactory adapters = new GridAdapterFactory();
		domain = new AdapterFactoryEditingDomain(adapters, new BasicCommandStack());
		grid = f.createGrid();
		Definition definition = f.createDefinition();
		definition.getFields().addAll(List.of("name", "type"));
		first = f.createDataset();
		second = f.createDataset();
		definition.getDatasets().addAll(List.of(first, second));
		grid.setDefinition(definition);
		grid.getRows().add(row(first));
		grid.getRows().add(row(second));
	}

	/**
	 * The tuple gets only a dataset and no cells. It serves as a column as well as a row.
	 */
	private Tuple row(Dataset dataset) {
		Tuple t = f.createTuple();
		t.setDataset(dataset);
		return t;
	}

	/**
	 * The descriptor is appended to the dataset's descriptors and maps a field to a display name.
	 */
	private CellDescriptor descriptor(Dataset dataset, String field, String name) {
		CellDescriptor d = f.createCellDescriptor();
		d.setField(field);
		d.setName(name);
		dataset.getDescriptors().add(d);
		return d;
	}

	@Test
	void rowIsAddedAtIndexWithNeighbourDatasetAndDeletedWithUndo() {
		// Index 1 holds the row of the second dataset, so the new tuple takes that dataset. With
		// two fields and no columns, it gets two cells.
		Tuple added = AddRowCommand.newRowTuple(grid, 1);
		assertSame(second, added.getDataset());
		assertEquals(2, added.getCells().size());

		// The command inserts the tuple at index 1, between the two existing rows.
		Command add = AddRowCommand.create(domain, grid, List.of(added), 1);
		assertTrue(add instanceof AddRowCommand && add.canExecute());
		domain.getCommandStack().execute(add);
		assertSame(added, grid.getRows().get(1));
		assertEquals(3, grid.getRows().size());

		// This is the first dataset's row.
		Tuple removed = grid.getRows().get(0);
		Command delete = DeleteRowCommand.create(domain, grid, List.of(removed));
		assertTrue(delete instanceof DeleteRowCommand && delete.canExecute());
		domain.getCommandStack().execute(delete);
		// After the deletion, the added row comes first and the second dataset's row follows.
		assertEquals(List.of(added, grid.getRows().get(1)), grid.getRows());

		// The delete is undone first, then the add, which brings back the two original rows.
		domain.getCommandStack().undo();
		domain.getCommandStack().undo();
		assertEquals(2, grid.getRows().size());
		assertSame(removed, grid.getRows().get(0));
		assertFalse(grid.getRows().contains(added));
	}

	@Test
	void newRowOutsideTheRowsTakesTheFirstDataset() {
		// An index below zero or past the last row falls back to the first dataset.
		assertSame(first, AddRowCommand.newRowTuple(grid, -1).getDataset());
		assertSame(first, AddRowCommand.newRowTuple(grid, 7).getDataset());
	}

	@Test
	void rowHasOneDescriptorPerColumnAndEmptyOneWhereNoCellDescriptor() {
		// The first dataset describes the name field only.
		descriptor(first, "name", "Name");
		// Two columns give two descriptors.
		grid.getColumns().add(row(first));
		grid.getColumns().add(row(first));
		Tuple row = grid.getRows().get(0);
		// The row gets one cell per column, and only the first cell has a value.
		row.getCells().addAll(List.of(f.createCell(), f.createCell()));
		row.getCells().get(0).setValue("Order");

		IItemPropertySource source = (IItemPropertySource) domain.getAdapterFactory().adapt(row, IItemPropertySource.class);
		List<IItemPropertyDescriptor> descriptors = source.getPropertyDescriptors(row);
		assertEquals(2, descriptors.size());
		// The descriptor id is the column position as text.
		assertEquals("0", descriptors.get(0).getId(row));
		assertEquals("Name", descriptors.get(0).getDisplayName(row));
		// The value of the descriptor is itself a property source, whose editable value is the
		// cell's value.
		assertEquals("Order", ((IItemPropertySource) descriptors.get(0).getPropertyValue(row)).getEditableValue(row));
		// The second position has no cell descriptor, so its descriptor can neither set nor read a
		// value.
		assertFalse(descriptors.get(1).canSetProperty(row));
		assertNull(descriptors.get(1).getPropertyValue(row));

		// Setting the value through the descriptor writes the cell.
		descriptors.get(0).setPropertyValue(row, "Item");
		assertEquals("Item", row.getCells().get(0).getValue());
	}

	@Test
	void descriptorRulesForDatasetsAndAmbiguity() {
		Tuple column = row(first);
		grid.getColumns().add(column);
		Tuple row = grid.getRows().get(1);
		// The provider is used here without adapting the row.
		GridPropertyDescriptorProvider provider = new GridPropertyDescriptorProvider(domain.getAdapterFactory());

		// the row's dataset serves when the column's is not available; no cell at the position gives the empty one
		first.setAvailable(false);
		descriptor(second, "name", "Second");
		IItemPropertyDescriptor d = provider.getPropertyDescriptors(row).get(0);
		// Row 1 has no cells yet, so the value cannot be set.
		assertFalse(d.canSetProperty(row));
		// The same descriptor object now reads the new cell, so it looks up the row's state on
		// each call.
		row.getCells().add(f.createCell());
		assertEquals("Second", d.getDisplayName(row));

		// a tuple outside a grid has no properties
		assertTrue(provider.getPropertyDescriptors(row(first)).isEmpty());

		// two descriptors for one field are refused
		descriptor(second, "name", "Again");
		// With two descriptors for the name field, the next lookup through the same descriptor
		// throws.
		assertThrows(UnsupportedOperationException.class, () -> d.getDisplayName(row));
	}
}
