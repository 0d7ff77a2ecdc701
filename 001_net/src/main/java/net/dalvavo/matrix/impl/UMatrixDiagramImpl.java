/*
 * Keeps a matrix diagram as two ordered header lists and a two-level cell map, keyed first by row
 * header and then by column header. Index-based methods turn a row and column number into headers
 * through getRowHeaderAt and getColumnHeaderAt, then look in the cell map. Adding a header also
 * registers it with addPresentation. Removing a header drops every cell in its row or column and
 * passes each of them, then the header, to removePresentation. Cells stored with setCellOf are not
 * registered by it; addCell does that separately.
 */
package net.dalvavo.matrix.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.dalvavo.jmodel.HeaderCellPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.ValueCellPresentation;
import net.dalvavo.jmodel.impl.DiagramImpl;
import net.dalvavo.matrix.UMatrixDiagram;

/**
 * A matrix diagram: its row and column headers in display order, and the value cell at each pair
 * of a row header and a column header. Headers and cells are presentations of the diagram.
 */
public class UMatrixDiagramImpl extends DiagramImpl implements UMatrixDiagram {

	/**
	 * Column headers in display order; a header's index in this list is its column number.
	 */
	protected final List<HeaderCellPresentation> columnHeaders = new ArrayList<>();

	protected final List<HeaderCellPresentation> rowHeaders = new ArrayList<>();

	/** The cells by row header, then by column header. */
	protected final Map<Presentation, Map<Presentation, ValueCellPresentation>> cells = new HashMap<>();

	/**
	 * Extra settings kept in the order their keys were first put; a later applyProperties with the
	 * same key overwrites the value but keeps its position.
	 */
	protected final Map<String, Object> properties = new LinkedHashMap<>();

	public UMatrixDiagramImpl() {
		super();
	}

	public int getColumnCount() {
		return columnHeaders.size();
	}

	public int getHeaderColumnCount() {
		return getColumnCount();
	}

	public int getRowCount() {
		return rowHeaders.size();
	}

	public int getHeaderRowCount() {
		return getRowCount();
	}

	public List<HeaderCellPresentation> getColumnHeaders() {
		return columnHeaders;
	}

	public List<HeaderCellPresentation> getRowHeaders() {
		return rowHeaders;
	}

	public List<HeaderCellPresentation> getColumnHeaderList() {
		return getColumnHeaders();
	}

	public List<HeaderCellPresentation> getRowHeaderList() {
		return getRowHeaders();
	}

	/** Null when there is no column at that index. */
	public HeaderCellPresentation getColumnHeaderAt(int number) {
		// With three columns, indexes 0 to 2 give headers while -1 and 3 give null, so callers
		// such as getCellAt get null instead of an exception.
		return number >= 0 && number < columnHeaders.size() ? columnHeaders.get(number) : null;
	}

	/** Null when there is no row at that index. */
	public HeaderCellPresentation getRowHeaderAt(int number) {
		return number >= 0 && number < rowHeaders.size() ? rowHeaders.get(number) : null;
	}

	public HeaderCellPresentation getColumnHeaderCell(int number) {
		return getColumnHeaderAt(number);
	}

	public HeaderCellPresentation getRowHeaderCell(int number) {
		return getRowHeaderAt(number);
	}

	public void addColumnHeader(HeaderCellPresentation header) {
		// Appends by inserting at the current size, so appending also goes through
		// insertColumnHeader and registers the header.
		insertColumnHeader(columnHeaders.size(), header);
	}

	public void insertColumnHeader(int column, HeaderCellPresentation header) {
		// List.add throws IndexOutOfBoundsException when column is below zero or above the count,
		// and the header is then not registered.
		columnHeaders.add(column, header);
		addPresentation(header);
	}

	public void addRowHeader(HeaderCellPresentation header) {
		insertRowHeader(rowHeaders.size(), header);
	}

	public void insertRowHeader(int row, HeaderCellPresentation header) {
		rowHeaders.add(row, header);
		addPresentation(header);
	}

	/** Removes the header with the cells of its column. */
	public void removeColumnHeader(int column) {
		HeaderCellPresentation header = columnHeaders.remove(column);
		// Cells are keyed by row header first, so a column's cells sit one in each row map; a row
		// with no cell in this column gives null, which removeCell skips.
		for (Map<Presentation, ValueCellPresentation> row : cells.values()) {
			removeCell(row.remove(header));
		}
		removePresentation(header);
	}

	/** Removes the header with the cells of its row. */
	public void removeRowHeader(int row) {
		HeaderCellPresentation header = rowHeaders.remove(row);
		// The row's whole inner map goes at once; a row that never had a cell has no map, hence
		// the null check.
		Map<Presentation, ValueCellPresentation> removed = cells.remove(header);
		if (removed != null) {
			removed.values().forEach(this::removeCell);
		}
		removePresentation(header);
	}

	private void removeCell(ValueCellPresentation cell) {
		if (cell != null) {
			removePresentation(cell);
		}
	}

	public Presentation getCellAt(int row, int column) {
		return getValueCell(getRowHeaderAt(row), getColumnHeaderAt(column));
	}

	public ValueCellPresentation getValueCell(HeaderCellPresentation rowHeader, HeaderCellPresentation columnHeader) {
		Map<Presentation, ValueCellPresentation> row = cells.get(rowHeader);
		return row == null ? null : row.get(columnHeader);
	}

	public void setCellAt(int row, int column, Presentation value) {
		setCellOf(getRowHeaderAt(row), getColumnHeaderAt(column), value);
	}

	public void addCell(ValueCellPresentation cell) {
		addPresentation(cell);
	}

	public void setCellOf(Presentation rowHeader, Presentation columnHeader, Presentation value) {
		// Creates the row's map on first use; value must be a ValueCellPresentation or the cast
		// throws ClassCastException.
		cells.computeIfAbsent(rowHeader, key -> new HashMap<>()).put(columnHeader, (ValueCellPresentation) value);
	}

	/** Makes the second header a child of the first, linked both ways. */
	public void linkPresentations(Presentation element1, Presentation element2) {
		((HeaderCellPresentation) element1).getChildPresentations().add((HeaderCellPresentation) element2);
		((HeaderCellPresentation) element2).setParent((HeaderCellPresentation) element1);
	}

	public void clearCells() {
		// Each stored cell is passed to removePresentation before the map is emptied; the headers
		// stay.
		for (Map<Presentation, ValueCellPresentation> row : cells.values()) {
			row.values().forEach(this::removeCell);
		}
		cells.clear();
	}

	public void applyProperties(Map<String, Object> properties) {
		this.properties.putAll(properties);
	}

	public Map<String, Object> getProperties() {
		return properties;
	}
}
