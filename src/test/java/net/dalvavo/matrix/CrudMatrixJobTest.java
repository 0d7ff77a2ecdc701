/*
 * Checks the CRUD matrix helper: column and row headers built from a class diagram and a use case
 * diagram, a total column added once, value cells found by header pair or grid position, label
 * formatting, and removal of a column with its cells. An anonymous PresentationDocument records
 * every presentation the helper adds in documentContents, so the test can check what was
 * registered. The model collects every class and use case created through diagramOf.
 */
package net.dalvavo.matrix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.Test;

import net.dalvavo.golf.model.Presentation2;
import net.dalvavo.golf.model.PresentationDocument;
import net.dalvavo.jmodel.HeaderCellPresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.StyleMapUtil;
import net.dalvavo.jmodel.TotalHeaderCellPresentation;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLUseCaseDiagram;
import net.dalvavo.jmodel.ValueCellPresentation;
import net.dalvavo.matrix.impl.UMatrixDiagramImpl;

/** C20: a CRUD matrix of two classes against two use cases. */
class CrudMatrixJobTest {

	/**
	 * JUnit 5 makes a new test instance for each method by default, so each test starts with an
	 * empty list and a fresh model.
	 */
	private final List<Presentation2> documentContents = new ArrayList<>();
	private final PresentationDocument document = new PresentationDocument() {
		public void addPresentation(Presentation2 presentation) { documentContents.add(presentation); }
		public void removePresentation(Presentation2 presentation) { documentContents.remove(presentation); }
	};
	private final Model model = UMLFactory.eINSTANCE.createModel();

	/**
	 * Returns a one-entry map from the diagram to its presentations, the form that
	 * createColumnHeaders and createRowHeaders take. A use case diagram gets use case
	 * presentations over UML use cases, and any other diagram gets classifier presentations over
	 * UML classes.
	 */
	private Map<UMLDiagram, Collection<Presentation>> diagramOf(UMLDiagram diagram, String... classes) {
		List<Presentation> presentations = new ArrayList<>();
		for (String name : classes) {
			boolean useCase = diagram instanceof UMLUseCaseDiagram;
			Presentation p = useCase ? JmodelFactory.eINSTANCE.createUseCasePresentation()
					: JmodelFactory.eINSTANCE.createClassifierPresentation();
			p.setModel(model.createPackagedElement(name, useCase ? UMLPackage.Literals.USE_CASE : UMLPackage.Literals.CLASS));
			diagram.addPresentation(p);
			presentations.add(p);
		}
		return Map.of(diagram, presentations);
	}

	@Test
	void crudMatrixBuiltForTwoClassesAndTwoUseCases() {
		UMatrixDiagram matrix = new UMatrixDiagramImpl();
		matrix.addStyleMap(StyleMapUtil.crudValueUpdateAuto, "false");
		HeaderCellPresentation[] columns = (HeaderCellPresentation[]) CrudMatrixHelper.createColumnHeaders(document,
				diagramOf(JmodelFactory.eINSTANCE.createUMLClassDiagram(), "Order", "Item"));
		HeaderCellPresentation[] rows = CrudMatrixHelper.createRowHeaders(document,
				diagramOf(JmodelFactory.eINSTANCE.createUMLUseCaseDiagram(), "Buy", "Cancel"));
		// Two classes give three columns: a header for the diagram at index 0 whose children are
		// the class headers at 1 and 2. The rows follow the same layout, with the use case diagram
		// at 0 and Buy and Cancel at 1 and 2.
		assertEquals(3, columns.length);
		assertEquals(List.of(columns[1], columns[2]), columns[0].getChildPresentations());
		assertSame(columns[0], columns[2].getParent());
		assertTrue(columns[1].isColumnHeader());
		assertFalse(rows[1].isColumnHeader());
		List.of(columns).forEach(matrix::addColumnHeader);
		List.of(rows).forEach(matrix::addRowHeader);
		assertEquals("Item", columns[2].getName());
		// The use case diagram row paired with a class column counts as a diagram pair, while the
		// use case row Buy paired with the same column does not.
		assertTrue(CrudMatrixHelper.isDiagramPair(rows[0], columns[1]));
		assertFalse(CrudMatrixHelper.isDiagramPair(rows[1], columns[1]));

		// The header list is passed as a mutable copy; the returned list has a
		// TotalHeaderCellPresentation named "Total" at index 3.
		List<HeaderCellPresentation> withTotal = CrudMatrixHelper.addTotalHeader(document, matrix,
				new ArrayList<>(List.of(columns)), true);
		HeaderCellPresentation total = withTotal.get(3);
		assertInstanceOf(TotalHeaderCellPresentation.class, total);
		assertEquals("Total", total.getName());
		matrix.addColumnHeader(total);
		// Once the total is in the matrix, a second call returns that same header instead of
		// creating another one.
		assertSame(total, CrudMatrixHelper.addTotalHeader(document, matrix, new ArrayList<>(List.of(columns)), true).get(3));

		// The cell for Cancel (row 2) and Order (column 1) is created and attached to the matrix
		// that owns the headers.
		ValueCellPresentation cell = CrudMatrixHelper.getOrCreateCell(document, rows[2], columns[1]);
		assertSame(matrix, cell.getDiagram());
		assertSame(cell, matrix.getValueCell(rows[2], columns[1]));
		assertSame(cell, matrix.getCellAt(2, 1));
		assertSame(cell, CrudMatrixHelper.getOrCreateCell(document, rows[2], columns[1]));
		// createDiagramValueCells returns a flat array indexed column * rowCount + row, so column
		// 1 with 3 rows and row 2 gives index 5.
		assertSame(cell, CrudMatrixHelper.createDiagramValueCells(document, matrix, rows, columns)[1 * 3 + 2]);
		// The stub document recorded the headers, the total and the cell.
		assertTrue(documentContents.containsAll(List.of(columns[0], rows[2], total, cell)));
		cell.setModel(org.eclipse.uml2.uml.UMLFactory.eINSTANCE.createDependency());
		cell.setModel(null);
		assertNull(cell.getModelElement());

		assertTrue(CrudMatrixHelper.isCrudMatrix(matrix));
		// Column 3 is the total column added above and column 2 is an ordinary class column.
		assertTrue(CrudMatrixHelper.isTotalCell(matrix, 1, 3));
		assertFalse(CrudMatrixHelper.isTotalCell(matrix, 1, 2));
		// The letters go into a fixed 2 by 2 grid, C R over U D, whatever order they arrive in.
		// Missing letters become spaces and other characters such as 'x' are dropped, so "DxR"
		// gives " R" over " D".
		assertEquals(" R\n D", CrudMatrixHelper.formatCrudLabel("DxR"));
		assertEquals("CR\nUD", CrudMatrixHelper.formatCrudLabel("DURC"));
	}

	@Test
	void removingAHeaderDropsItsCells() {
		// The headers here are plain ones, not built by the helper, so the matrix has a single row
		// and a single column.
		UMatrixDiagram matrix = new UMatrixDiagramImpl();
		HeaderCellPresentation row = JmodelFactory.eINSTANCE.createHeaderCellPresentation();
		HeaderCellPresentation column = JmodelFactory.eINSTANCE.createHeaderCellPresentation();
		matrix.addRowHeader(row);
		matrix.addColumnHeader(column);
		ValueCellPresentation cell = CrudMatrixHelper.getOrCreateCell(document, row, column);
		// Removing the only column also removes its cell from the value lookup and from the matrix
		// presentations, and index 0 then gives null instead of an exception.
		matrix.removeColumnHeader(0);
		assertNull(matrix.getValueCell(row, column));
		assertFalse(matrix.getPresentations().contains(cell));
		assertNull(matrix.getColumnHeaderAt(0));
		// A null column yields no cell.
		assertNull(CrudMatrixHelper.getOrCreateCell(document, row, null));
	}
}
