/*
 * Declares a UML diagram laid out as a grid, with row and column header cells and value cells in
 * between. A cell can be reached in two ways: by row and column index through getCellAt and
 * setCellAt, or by a pair of headers through getValueCell and setCellOf. Adding, inserting and
 * removing headers changes the grid's size. The properties map lets settings be read and applied
 * as one group.
 */
package net.dalvavo.matrix;

import java.util.List;
import java.util.Map;

import net.dalvavo.jmodel.HeaderCellPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.ValueCellPresentation;

import org.eclipse.emf.common.util.EList;

public interface UMatrixDiagram extends UMLDiagram{

	public int getColumnCount();

	public int getHeaderColumnCount();

	public int getRowCount();

	public int getHeaderRowCount();

	public List<HeaderCellPresentation> getColumnHeaders();

	public List<HeaderCellPresentation> getRowHeaders();

	public List<HeaderCellPresentation> getColumnHeaderList();

	public List<HeaderCellPresentation> getRowHeaderList();

	public HeaderCellPresentation getColumnHeaderAt(int number);

	public HeaderCellPresentation getRowHeaderAt(int number);

	public HeaderCellPresentation getColumnHeaderCell(int number);

	public HeaderCellPresentation getRowHeaderCell(int number);

	public void addColumnHeader(HeaderCellPresentation header);

	public void insertColumnHeader(int column, HeaderCellPresentation header);

	public void addRowHeader(HeaderCellPresentation header);

	public void insertRowHeader(int row, HeaderCellPresentation header);

	public void removeColumnHeader(int column);

	public void removeRowHeader(int row);

	/**
	 * Row comes before column here, and the header-based methods below follow the same order.
	 */
	public Presentation getCellAt(int row, int column);

	/**
	 * Takes the row header first, then the column header, in the order of getCellAt.
	 */
	public ValueCellPresentation getValueCell(HeaderCellPresentation rowHeader,
	        HeaderCellPresentation columnHeader);

	public void setCellAt(int row, int column, Presentation value);

	public void addCell(ValueCellPresentation cell);

	/**
	 * Takes the row header, then the column header, then the value, in the order of setCellAt.
	 */
	public void setCellOf(Presentation rowHeader, Presentation columnHeader, Presentation value);

	public void linkPresentations(Presentation element1, Presentation element2);

	public void clearCells();

	public void applyProperties(Map<String, Object> properties);

	public Map<String, Object> getProperties();

	/**
	 * Returns an EMF EList of the diagram's presentations, not a plain java.util.List.
	 */
	public EList<Presentation> getPresentations();

}
