/*
 * Builds and maintains the header cells, value cells and total headers of a matrix diagram, and
 * turns the CRUD letters found in cells into labels. Headers of kind 0 form columns and headers of
 * kind 1 form rows. createHeaders flattens a map of diagrams to presentations into diagram
 * headers, each followed by its element headers and linked to them as parent and children. Value
 * cells are looked up through the diagram by row and column header; when one is missing it is
 * created and added to the PresentationDocument, and getOrCreateCell also places it in the
 * diagram. A total header, when present, is the last row or column header and is reused before a
 * new one is made, and diagram settings are boolean flags read from the diagram's style map.
 */
package net.dalvavo.matrix;

import validation.DalvavoEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.dalvavo.golf.model.IStyleMapOwner;
import net.dalvavo.golf.model.PresentationDocument;
import net.dalvavo.jmodel.HeaderCellPresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.TotalHeaderCellPresentation;
import net.dalvavo.jmodel.UMLActivityDiagram;
import net.dalvavo.jmodel.UMLClassDiagram;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLUseCaseDiagram;
import net.dalvavo.jmodel.ValueCellPresentation;
import net.dalvavo.jmodel.StyleMapUtil;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.Element;

/**
 * ヘッダ作成やアイテム作成
 * 
 */
public class CrudMatrixHelper {

    public static String relationText(Element element, Element element2) {
        return "";
    }

    public static Presentation[] createColumnHeaders(PresentationDocument model, Map<UMLDiagram, Collection<Presentation>> map) {
        HeaderCellPresentation[] result = createHeaders(model, map, 0);
        return result;
    }

    public static HeaderCellPresentation[] toHeaderArray(PresentationDocument model,
            List<HeaderCellPresentation> headers, boolean isTotal) {
        List<HeaderCellPresentation> dragHeaders = headers;
        // The array keeps the list's order, so a total header appended by addTotalHeader stays
        // last.
        return dragHeaders.toArray(new HeaderCellPresentation[dragHeaders.size()]);
    }

    public static List<HeaderCellPresentation> addTotalHeader(PresentationDocument model, UMatrixDiagram diagram,
            List<HeaderCellPresentation> headers, boolean isTotal) {

        List<HeaderCellPresentation> dragHeaders = headers;
        // An empty list gets no total header, because the total's kind is taken from the first
        // header. A non-empty list is changed in place and the same list is returned.
        if (!dragHeaders.isEmpty()) {
            HeaderCellPresentation totalPresentation = getOrCreateTotalHeader(model, diagram,
                    dragHeaders.get(0).getKind());
            // The total header is appended even when hidden; isTotal only sets its visibility, so
            // its place as the last header does not change.
            totalPresentation.setVisible(isTotal);
            dragHeaders.add(totalPresentation);
        }
        return dragHeaders;
    }

    private static HeaderCellPresentation getOrCreateTotalHeader(PresentationDocument model,
            UMatrixDiagram diagram, int kind) {
        HeaderCellPresentation result = null;
        // UOクラス
        if (kind == 0 && diagram != null && diagram.getColumnCount() > 0) {
            // データストア・プロセスボックスと、混在していたら崩れる
            HeaderCellPresentation tmp = diagram.getColumnHeaderAt(diagram.getColumnCount() - 1);
            // An existing total is reused only if it is already the last header on its axis. Kind
            // 0 is checked against columns and kind 1 against rows, matching createColumnHeaders
            // and createRowHeaders.
            if (tmp instanceof TotalHeaderCellPresentation) {
                result = tmp;
            }
            // データストア・プロセスボックス
        } else if (kind == 1 && diagram != null && diagram.getRowCount() > 0) {
            // UOクラスと混在していたら崩れる
            HeaderCellPresentation tmp = diagram.getRowHeaderAt(diagram.getRowCount() - 1);
            if (tmp instanceof TotalHeaderCellPresentation) {
                result = tmp;
            }
        }
        // With nothing to reuse, a new total is labelled from the resource bundle and registered
        // in the document, but it is not placed into the diagram here.
        if (result == null) {
            result = JmodelFactory.eINSTANCE.createTotalHeaderCellPresentation();
            result.setLabel(DalvavoEnvironment.getResources()
                    .getString("matrix.total.label"));
            result.setKind(kind);
            model.addPresentation(result);
        }
        return result;
    }

    public static HeaderCellPresentation[] createRowHeaders(PresentationDocument model, Map<UMLDiagram, Collection<Presentation>> map) {
        HeaderCellPresentation[] result = createHeaders(model, map, 1);
        return result;
    }

    private static HeaderCellPresentation[] createHeaders(PresentationDocument model,
            Map<UMLDiagram, Collection<Presentation>> map, int kind) {
        List<HeaderCellPresentation> list = new ArrayList<>();
        // Output is flat: each diagram header is followed by its element headers. For example, a
        // map {D1: [p1, p2]} yields [D1, p1, p2], with p1 and p2 as children of D1. Diagram order
        // follows the map's key iteration.
        for (UMLDiagram diagram : map.keySet()) {
            HeaderCellPresentation hPresentation = createHeaderCell(model, diagram, kind);
            list.add(hPresentation);

            // A diagram whose value is not a collection, such as null, still gets its header, just
            // without children.
            if (!(map.get(diagram) instanceof Collection)) {
                continue;
            }
            for (Presentation presentation : (Collection<Presentation>) map.get(diagram)) {
                HeaderCellPresentation header = createHeaderCell(model,
                        (Element) presentation.getModelElement(), kind);
                // Each element header copies the fill colour of the presentation it was built
                // from.
                StyleMapUtil.setFillColor((IStyleMapOwner) header, StyleMapUtil.getFillColor(presentation));
                // Both directions of the parent link are set, so getParent and
                // getChildPresentations agree.
                hPresentation.getChildPresentations().add(header);
                header.setParent(hPresentation);
                list.add(header);
            }
        }
        return list.toArray(new HeaderCellPresentation[list.size()]);
    }

    public static HeaderCellPresentation createHeaderCell(PresentationDocument model, EObject element,
            int kind) {
        HeaderCellPresentation header = JmodelFactory.eINSTANCE.createHeaderCellPresentation();
        header.setKind(kind);
        // The header is registered in the document before its model element is attached.
        model.addPresentation(header);
        attachElement(header, element);
        return header;
    }

    public static void attachElement(Presentation header, EObject element) {
        header.setModel(element);
    }

    public static void initHeader(HeaderCellPresentation header) {
    }

    public static ValueCellPresentation[] createValueCells(PresentationDocument model, Presentation[] rows,
            Presentation[] columns) {
        List<ValueCellPresentation> list = new ArrayList<>();
        // The outer loop walks columns and the inner loop walks rows, so cells are listed column
        // by column. With 2 rows and 3 columns the result has 6 cells, starting (row0,col0),
        // (row1,col0).
        for (int row = 0; row < columns.length; row++) {
            for (int column = 0; column < rows.length; column++) {
                list.add(createPresentationValueCell(model, rows[column], columns[row]));
            }
        }
        return list.toArray(new ValueCellPresentation[list.size()]);
    }

    public static ValueCellPresentation[] createDiagramValueCells(PresentationDocument model,
            UMatrixDiagram diagram, HeaderCellPresentation[] rows, HeaderCellPresentation[] columns) {
        List<ValueCellPresentation> list = new ArrayList<>();
        // Same order as createValueCells, but cells the diagram already holds for a header pair
        // are reused.
        for (int row = 0; row < columns.length; row++) {
            for (int column = 0; column < rows.length; column++) {
                list.add(getOrCreateValueCell(model, diagram, rows[column], columns[row]));
            }
        }
        return list.toArray(new ValueCellPresentation[list.size()]);
    }

    public static ValueCellPresentation createPresentationValueCell(PresentationDocument model,
            Presentation rowHeader, Presentation columnHeader) {
        // Each call creates a fresh cell and adds it to the document; no existing cell is looked
        // up.
        ValueCellPresentation cp = JmodelFactory.eINSTANCE.createValueCellPresentation();
        model.addPresentation(cp);
        return cp;
    }

    public static ValueCellPresentation getOrCreateValueCell(PresentationDocument model,
            UMatrixDiagram diagram, HeaderCellPresentation rowHeader, HeaderCellPresentation columnHeader) {
        if (diagram.getValueCell(rowHeader, columnHeader) != null) {
            return diagram.getValueCell(rowHeader, columnHeader);
        }
        // A newly created cell is only added to the document. Unlike getOrCreateCell, it is not
        // placed in the diagram or mapped to the header pair.
        ValueCellPresentation cp = JmodelFactory.eINSTANCE.createValueCellPresentation();
        model.addPresentation(cp);
        return cp;
    }

    public static Presentation createChildHeader(PresentationDocument model,
            HeaderCellPresentation parent, Element element) {
        HeaderCellPresentation hPresentation = JmodelFactory.eINSTANCE.createHeaderCellPresentation();
        attachElement(hPresentation, element);
        // A child header takes its parent's kind, so it stays on the same axis. A header without a
        // parent goes to the column axis only for a class diagram.
        if (parent != null) {
            // 子ヘッダの場合
            parent.getChildPresentations().add(hPresentation);
            hPresentation.setParent(parent);
            hPresentation.setKind(parent.getKind());
        } else {
            // 親ヘッダの場合
            if (isClassDiagram(element)) {
                hPresentation.setKind(0);
            } else {
                hPresentation.setKind(1);
            }
        }
        // The header is added to the document only after its kind and parent link are set.
        model.addPresentation(hPresentation);
        return hPresentation;
    }

    public static void removeHeader(PresentationDocument model, HeaderCellPresentation header) {
        // The header is removed from its domain before the document drops it.
        PresentationUtils2.deleteFromDomain(header);
        model.removePresentation(header);
    }

    public static boolean isClassDiagram(Element element) {
        // Only a class diagram yields true. Use case diagrams, activity diagrams, other diagrams
        // and non-diagram elements all yield false, so createChildHeader puts them on the row
        // axis.
        if (element instanceof UMLDiagram) {
            if (element instanceof UMLUseCaseDiagram) {
                return false;
            } else if (element instanceof UMLActivityDiagram) {
                return false;
            } else if (element instanceof UMLClassDiagram) {
                return true;
            }
        }
        return false;
    }

    public static void removeDependencyCells(PresentationDocument model, Collection<Object> dependencies) {
        // Null or empty input does nothing.
        if (model == null || dependencies == null || dependencies.isEmpty()) {
            return;
        }
        // Sets drop cells reached through more than one dependency, so each cell is updated once.
        Collection<ValueCellPresentation> targetCells = new HashSet<ValueCellPresentation>();
        Collection<ValueCellPresentation> crudOwnerCells = new HashSet<ValueCellPresentation>();

        // Works on an array copy of the collection. Entries that are not presentations of a
        // Dependency are skipped.
        Object[] objects = dependencies.toArray();
        for (int i = 0; i < objects.length; i++) {
            Object object = (Object) objects[i];
            if (object instanceof Presentation) {
                Presentation dependency = (Presentation) object;
                if (dependency != null
                        && dependency.getModelElement() instanceof Dependency) {
                    crudOwnerCells.addAll(collectSourceCells(model, dependency));
                    targetCells.addAll(collectTargetCells(model, dependency));
                }
            }
        }
        // Source-side cells are updated before target-side cells, each with a null column header.
        for (ValueCellPresentation cell : crudOwnerCells) {
            updateCell(cell, null);
        }
        for (ValueCellPresentation cell : targetCells) {
            updateCell(cell, null);
        }
    }

    private static Collection<ValueCellPresentation> collectSourceCells(PresentationDocument model,
            Presentation dependency) {
        throw new UnsupportedOperationException("未対応");
    }

    private static Collection<ValueCellPresentation> collectTargetCells(PresentationDocument model,
            Presentation dependency) {
        throw new UnsupportedOperationException("未対応");
    }

    private static Collection<ValueCellPresentation> collectRelatedCells(PresentationDocument model,
            HeaderCellPresentation rowHeader, HeaderCellPresentation columnHeader) {
        Collection<ValueCellPresentation> cells = new ArrayList<ValueCellPresentation>();

        // Example: with row child r under R and column child c under C, the result holds (R,c),
        // (r,C) and (R,C). It also holds (r,c), added first, if r or c shows a diagram.
        if (rowHeader.getModelElement() instanceof UMLDiagram
                || columnHeader.getModelElement() instanceof UMLDiagram) {
            cells.add(getOrCreateCell(model, rowHeader, columnHeader));
        }

        HeaderCellPresentation rowParent = rowHeader.getParent();
        HeaderCellPresentation columnParent = columnHeader.getParent();

        if (rowParent != null) {
            cells.add(getOrCreateCell(model, rowParent, columnHeader));
        }
        if (columnParent != null) {
            cells.add(getOrCreateCell(model, rowHeader, columnParent));
        }
        if (rowParent != null && columnParent != null) {
            cells.add(getOrCreateCell(model, rowParent, columnParent));
        }
        return cells;
    }

    private static Collection<ValueCellPresentation> collectTotalCells(PresentationDocument model,
            HeaderCellPresentation rowHeader, HeaderCellPresentation columnHeader) {
        Collection<ValueCellPresentation> cells = new ArrayList<ValueCellPresentation>();

        HeaderCellPresentation rowParent = rowHeader.getParent();
        HeaderCellPresentation columnParent = columnHeader.getParent();

        // The diagram is taken from the row header. The totals are its last row header and last
        // column header, and they count only when they are TotalHeaderCellPresentation instances.
        UMatrixDiagram diagram = (UMatrixDiagram) rowHeader.getDiagram();

        HeaderCellPresentation rowTotalCell = diagram.getRowHeaderAt(diagram.getRowCount() - 1);
        HeaderCellPresentation columnTotalCell = diagram.getColumnHeaderAt(diagram
                .getColumnCount() - 1);

        // A total row is paired with both the column header and its parent, so the total covers
        // the element and its diagram.
        if (rowTotalCell instanceof TotalHeaderCellPresentation) {
            cells.add(getOrCreateCell(model, rowTotalCell, columnHeader));
            cells.add(getOrCreateCell(model, rowTotalCell, columnParent));
        }
        if (columnTotalCell instanceof TotalHeaderCellPresentation) {
            cells.add(getOrCreateCell(model, rowHeader, columnTotalCell));
            cells.add(getOrCreateCell(model, rowParent, columnTotalCell));
        }
        // The corner cell where both totals meet is added only when both totals exist.
        if (rowTotalCell instanceof TotalHeaderCellPresentation
                && columnTotalCell instanceof TotalHeaderCellPresentation) {
            cells.add(getOrCreateCell(model, rowTotalCell, columnTotalCell));
        }
        return cells;
    }

    public static ValueCellPresentation getOrCreateCell(PresentationDocument model,
            HeaderCellPresentation rowHeader, HeaderCellPresentation columnHeader) {
        // Returns null if either header is null.
        if (rowHeader == null || columnHeader == null) {
            return null;
        }
        // The diagram comes from the row header, so both headers are taken to belong to it.
        UMatrixDiagram diagram = (UMatrixDiagram) rowHeader.getDiagram();
        ValueCellPresentation cell = diagram.getValueCell(rowHeader, columnHeader);

        // A new cell is registered in the document, linked to the diagram, added to its cell list
        // and mapped to the header pair. The mapping is what lets the next lookup find this cell
        // instead of creating another.
        if (cell == null) {
            cell = JmodelFactory.eINSTANCE.createValueCellPresentation();
            model.addPresentation(cell);// documentに追加
            cell.setDiagram(diagram);
            diagram.addCell(cell);// 追加
            diagram.setCellOf(rowHeader, columnHeader, cell);
        }
        return cell;
    }

    public static void updateCell(ValueCellPresentation cell, HeaderCellPresentation columnHeader) {
        throw new UnsupportedOperationException("未対応");
    }

    private static String collectCrudCodes(HeaderCellPresentation startRowHeader,
            HeaderCellPresentation startColumnHeader, HeaderCellPresentation endColumnHeader) {
        String crudCodes = "";
        // Column-side candidates drive the outer loop and row-side candidates drive the inner
        // loop. The row-side list does not depend on the outer header, yet it is rebuilt on each
        // pass.
        List<JomtPresentation> headers = collectCandidates(startColumnHeader, startRowHeader, endColumnHeader);

        for (Iterator<JomtPresentation> iterator = headers.iterator(); iterator.hasNext();) {
            HeaderCellPresentation rowHeader = (HeaderCellPresentation) iterator.next();

            if (!rowHeader.isVisible()) {
                continue;
            }
            UMatrixDiagram diagram = (UMatrixDiagram) rowHeader.getDiagram();

            List<JomtPresentation> headers2 = collectCandidates(startRowHeader, startColumnHeader, endColumnHeader);
            for (Iterator<JomtPresentation> iterator2 = headers2.iterator(); iterator2.hasNext();) {
                HeaderCellPresentation columnHeader = (HeaderCellPresentation) iterator2.next();
                if (!columnHeader.isVisible()) {
                    continue;
                }
                // The starting intersection itself is skipped, so its own value does not feed into
                // the result.
                if (columnHeader == startRowHeader && rowHeader == startColumnHeader) {
                    continue;
                }
                // The inner, row-side header is passed first, as the row argument.
                ValueCellPresentation cell = diagram.getValueCell(columnHeader, rowHeader);
                if (cell != null) {
                    String text = cell.getName();
                    // Letters are merged without duplicates. For example, cells named "CR" and
                    // "RD" give "CRD".
                    for (int i = 0; i < text.length(); i++) {
                        String text2 = String.valueOf(text.charAt(i));
                        if (crudCodes.indexOf(text2) == -1) {
                            crudCodes = crudCodes + text2;
                        }
                    }
                }
            }
        }
        return orderCrudLetters(crudCodes);
    }

    private static String orderCrudLetters(String crudCodes2) {
        // Keeps only C, R, U and D, in that fixed order, and drops any other character. For
        // example, "DxR" becomes "RD".
        StringBuilder cBuffer = new StringBuilder();
        if (crudCodes2.indexOf("C") != -1) {
            cBuffer.append("C");
        }
        if (crudCodes2.indexOf("R") != -1) {
            cBuffer.append("R");
        }
        if (crudCodes2.indexOf("U") != -1) {
            cBuffer.append("U");
        }
        if (crudCodes2.indexOf("D") != -1) {
            cBuffer.append("D");
        }
        return cBuffer.toString();
    }

    private static List<JomtPresentation> collectCandidates(HeaderCellPresentation header,
            HeaderCellPresentation startRowHeader, HeaderCellPresentation endColumnHeader) {
        List<JomtPresentation> headers2 = new ArrayList<JomtPresentation>();
        UMatrixDiagram diagram = ((UMatrixDiagram) header.getDiagram());
        // When both the header and the start row header show diagrams, the candidates are the
        // header's children.
        if (header.getModelElement() instanceof UMLDiagram
                && startRowHeader.getModelElement() instanceof UMLDiagram) {
            // 図
            headers2.addAll(header.getChildPresentations());
        } else if (header instanceof TotalHeaderCellPresentation) {
            // Total
            if (header.isColumnHeader()) {
                headers2.addAll(diagram.getColumnHeaders());
            } else {
                headers2.addAll(diagram.getRowHeaders());
            }
            // A total header's candidates are all headers on its own axis except itself.
            headers2.remove(header);
        } else if (startRowHeader instanceof TotalHeaderCellPresentation) {
            // 要素選択中で、Totalの場合
            headers2.add(header);
        } else {
            // 要素選択中で、Total以外の場合
            headers2.add(header);
            // For an ordinary element header, the candidates are the header itself and its
            // children.
            headers2.addAll(header.getChildPresentations());
        }

        // The end column header is excluded from the candidates whichever branch ran.
        headers2.remove(endColumnHeader);

        return headers2;
    }

    public static String formatCrudLabel(String crudCodes) {
        // Builds a fixed 2x2 grid with a space for each missing letter, so cells keep the same
        // width. For example, "RD" gives " R\n D" and "CRUD" gives "CR\nUD".
        StringBuilder labelBuilder = new StringBuilder();
        if (crudCodes.indexOf("C") < 0) {
            labelBuilder.append(" ");
        } else {
            labelBuilder.append("C");
        }
        if (crudCodes.indexOf("R") < 0) {
            labelBuilder.append(" ");
        } else {
            labelBuilder.append("R");
        }
        // Line break between the C/R line and the U/D line.
        labelBuilder.append("\n");
        if (crudCodes.indexOf("U") < 0) {
            labelBuilder.append(" ");
        } else {
            labelBuilder.append("U");
        }
        if (crudCodes.indexOf("D") < 0) {
            labelBuilder.append(" ");
        } else {
            labelBuilder.append("D");
        }
        return labelBuilder.toString();
    }

    /**
     * A CRUD matrix carries its CRUD settings in its own style map.
     */
    public static boolean isCrudMatrix(UMatrixDiagram diagram) {
        // Only the presence of the key is tested, not its value.
        return diagram.getStyleMapFromKey(StyleMapUtil.crudValueUpdateAuto) != null;
    }

    public static boolean isReadOnlyElement(Element element) {
        return false;
    }

    /**
     * 列の合計ヘッダが有効かチェックする。
     * 
     * @param diagram
     *            図
     * @return 有効か
     */
    public static boolean isColumnSummaryVisible(UMatrixDiagram diagram) {
        // Reads the flag stored under this literal key in the diagram's style map.
        return StyleMapUtil.getBooleanStyle(diagram, "crud.column.summary.visibility");
    }

    /**
     * 行の合計ヘッダが有効かチェックする。
     * 
     * @param diagram
     *            図
     * @return 有効か
     */
    public static boolean isRowSummaryVisible(UMatrixDiagram diagram) {
        // Same lookup as the column flag, under the row key.
        return StyleMapUtil.getBooleanStyle(diagram, "crud.row.summary.visibility");
    }

    /**
     * プロセスID表示が有効かチェックする。
     * 
     * @param diagram
     *            図
     * @return 有効か
     */
    public static boolean isProcessBoxIdVisible(UMatrixDiagram diagram) {
        // Same style-map lookup, under the process box ID key.
        return StyleMapUtil.getBooleanStyle(diagram, "crud.row.dfd.processbox.id.visibility");
    }

    /**
     * 値の自動更新（連動）が有効かチェックする。
     * 
     * @param diagram
     *            図
     * @return 有効か
     */
    public static boolean isValueAutoUpdate(UMatrixDiagram diagram) {
        // This returns the flag's value under a literal key, while isCrudMatrix only tests whether
        // the crudValueUpdateAuto constant key exists.
        return StyleMapUtil.getBooleanStyle(diagram, "crud.value.update.auto");
    }

    /**
     * 合計の交差になっているかチェックする。
     * 
     * @param diagram
     *            図
     * @param rowIndex
     *            行のインデックス
     * @param columnIndex
     *            列のインデックス
     * @return 合計のセルであればtrue
     */
    public static boolean isTotalCell(UMatrixDiagram diagram, int rowIndex, int columnIndex) {

        // Indices are resolved to headers first. Any intersection with a total row or column
        // counts, and when auto update is on, any intersection with a diagram header counts too.
        HeaderCellPresentation rowHeader = diagram.getRowHeaderCell(rowIndex);
        HeaderCellPresentation columnHeader = diagram.getColumnHeaderCell(columnIndex);
        return isTotalPair(rowHeader, columnHeader)
                || (isValueAutoUpdate(diagram) && isDiagramPair(rowHeader,
                        columnHeader));// 連動を考慮
    }

    /**
     * 合計の交差になっているかチェックする。
     * 
     * @param rowHeader
     *            ヘッダ
     * @param columnHeader
     *            ヘッダ
     * @return 合計のペアであればtrue
     */
    private static boolean isTotalPair(Presentation rowHeader, Presentation columnHeader) {
        // Either side being a total is enough, so a whole total row or column matches.
        return rowHeader instanceof TotalHeaderCellPresentation
                || columnHeader instanceof TotalHeaderCellPresentation;
    }

    /**
     * 図の交差になっているかチェックする。
     * 
     * @param rowHeader
     *            ヘッダ
     * @param columnHeader
     *            ヘッダ
     * @return 図のペアであればtrue
     */
    public static boolean isDiagramPair(Presentation rowHeader, Presentation columnHeader) {
        // && binds tighter than ||, so each null check guards only its own side. A diagram on
        // either side is enough.
        return rowHeader != null && rowHeader.getModelElement() instanceof UMLDiagram
                || columnHeader != null && columnHeader.getModelElement() instanceof UMLDiagram;
    }
}
