/*
 * Builds a small jxls template in a per-test temporary directory, fills it through
 * ExcelReportWriter with bean maps, and checks the output either with POI directly or through
 * ExcelSheetReader keyed by the same template. Each test writes its own template first, because
 * the directory is new for every test.
 */
package app.table.editor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** T03 and T04: export to Excel from a jxls template, and read the result back by the template's keys. */
class ExcelReportTest {

	/**
	 * JUnit creates this directory for each test and deletes it afterwards.
	 */
	@TempDir
	Path dir;

	/** A jxls template: a title cell, a header row holding the keys, and one repeated data row. */
	private File template() throws Exception {
		// The title sits in A1, the keys in row 2 and the row expressions in row 3.
		File file = dir.resolve("template.xlsx").toFile();
		try (Workbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
			Sheet sheet = wb.createSheet("Template");
			sheet.createRow(0).createCell(0).setCellValue("${title}");
			Row header = sheet.createRow(1);
			header.createCell(0).setCellValue("name");
			header.createCell(1).setCellValue("count");
			Row data = sheet.createRow(2);
			data.createCell(0).setCellValue("${r.name}");
			data.createCell(1).setCellValue("${r.count}");
			// The area comment on A1 spans the template up to B3.
			comment(wb, sheet, 0, "jx:area(lastCell=\"B3\")");
			// The each command on row 3 repeats that row once for each item in "rows", with each
			// item bound to r.
			comment(wb, sheet, 2, "jx:each(items=\"rows\" var=\"r\" lastCell=\"B3\")");
			wb.write(out);
		}
		return file;
	}

	/**
	 * The anchor only sets the size and place of the comment box. The comment is attached to
	 * column A of a row that must already exist, which is why it is added after the rows are
	 * created.
	 */
	private static void comment(Workbook wb, Sheet sheet, int row, String text) {
		CreationHelper helper = wb.getCreationHelper();
		Drawing<?> drawing = sheet.createDrawingPatriarch();
		ClientAnchor anchor = helper.createClientAnchor();
		anchor.setRow1(row);
		anchor.setCol1(0);
		anchor.setRow2(row + 2);
		anchor.setCol2(3);
		Comment c = drawing.createCellComment(anchor);
		c.setString(helper.createRichTextString(text));
		sheet.getRow(row).getCell(0).setCellComment(c);
	}

	private static Map<String, Object> beans() {
		Map<String, Object> beans = new HashMap<>();
		beans.put("title", "Classes");
		// Two rows, with an integer count of 3 and a decimal count of 2.5.
		beans.put("rows", List.of(Map.of("name", "Order", "count", 3), Map.of("name", "Item", "count", 2.5)));
		return beans;
	}

	@Test
	void fillsTemplateAndRenamesSheet() throws Exception {
		File template = template();
		File out = dir.resolve("out.xlsx").toFile();
		// The single template sheet is filled with one bean map and renamed to the one given name.
		new ExcelReportWriter(out.getPath(), null, template.getPath()).fill2(List.of("Report"), List.of(beans()));

		try (Workbook wb = WorkbookFactory.create(new FileInputStream(out))) {
			Sheet sheet = wb.getSheetAt(0);
			assertEquals("Report", sheet.getSheetName());
			assertEquals("Classes", sheet.getRow(0).getCell(0).getStringCellValue());
			assertEquals("Order", sheet.getRow(2).getCell(0).getStringCellValue());
			assertEquals("Item", sheet.getRow(3).getCell(0).getStringCellValue());
		}
		// No temporary file is left next to the output.
		assertFalse(new File(out.getPath() + ".tmp").exists());
	}

	@Test
	void emptyBeansWritesNoFileAndEmptyNamesKeepTemplateSheet() throws Exception {
		File template = template();
		File none = dir.resolve("none.xlsx").toFile();
		// With an empty list of bean maps, no output file is written.
		new ExcelReportWriter(none.getPath(), null, template.getPath()).fill2(List.of("X"), List.of());
		assertFalse(none.exists());
		// A template path that does not exist throws FileNotFoundException.
		assertThrows(FileNotFoundException.class,
				() -> new ExcelReportWriter(none.getPath(), null, dir.resolve("missing.xlsx").toString()).fill2(List.of(), List.of(beans())));

		File kept = dir.resolve("kept.xlsx").toFile();
		// The template path does not exist, yet the file is written from the URL given here. With
		// no names given, the sheet keeps the template's name.
		new ExcelReportWriter(kept.getPath(), template.toURI().toURL(), "missing.xlsx").fill2(List.of(), List.of(beans()));
		try (Workbook wb = WorkbookFactory.create(new FileInputStream(kept))) {
			assertEquals("Template", wb.getSheetAt(0).getSheetName());
		}
	}

	@Test
	void readsValuesAndRowsByTemplateKeys() throws Exception {
		File template = template();
		File out = dir.resolve("data.xlsx").toFile();
		new ExcelReportWriter(out.getPath(), null, template.getPath()).fill2(List.of(), List.of(beans()));

		// The reader takes the same template, so it can find the keys' positions.
		ExcelSheetReader reader = new ExcelSheetReader(out.getPath(), null, template.getPath());
		// the header row of the template holds the keys; the data sheet holds the same header there
		assertEquals("name", reader.findValue("name"));
		// A key that is not in the template gives null.
		assertNull(reader.findValue("absent"));

		// Three rows come back, and the first is not checked here.
		List<HashMap<String, String>> rows = reader.readRows(List.of("name", "count"));
		assertEquals(3, rows.size());
		// Values come back as text: the integer 3 as "3" and the decimal as "2.5".
		assertEquals(Map.of("name", "Order", "count", "3"), rows.get(1));
		assertEquals(Map.of("name", "Item", "count", "2.5"), rows.get(2));
	}
}
