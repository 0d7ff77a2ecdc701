/*
 * Reads values by position from the first sheet of a data workbook, using the first sheet of a
 * template workbook to find where each key sits. Both sheets are loaded together on the first call
 * and kept for the life of the instance, so later changes to either file are not seen. findValue
 * returns one cell at a key's position. readRows treats the row holding the keys as a header and
 * collects one map per data row.
 */
package app.table.editor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class ExcelSheetReader {
	private final String filePath;

	private final URL templateUrl;
	private final String templatePath;

	private Sheet dataSheet = null;
	private Sheet templateSheet = null;

	public ExcelSheetReader(String filePath, URL templateUrl, String templatePath) {
		this.filePath = filePath;
		this.templateUrl = templateUrl;
		this.templatePath = templatePath;
	}

	public String findValue(String key) throws InvalidFormatException, IOException {
		loadSheets();

		// Scans the template top to bottom and left to right, and the first string cell equal to
		// key fixes the position; for example, a key found at row index 2, column index 1 reads
		// data cell B3.
		int lastRowNum = templateSheet.getFirstRowNum();
		int maxCellNum = templateSheet.getLastRowNum();
		int tmpRowNum = -1;
		int tmpColNum = -1;

		for (int rowNum = lastRowNum; rowNum <= maxCellNum; rowNum++) {
			Row row = templateSheet.getRow(rowNum);
			
			if (row == null) {
				continue;
			}
			
			for (int colNum = row.getFirstCellNum(); colNum < row.getLastCellNum(); colNum++) {
				Cell cell = row.getCell(colNum);
				if (cell == null) {
					continue;
				}

				if (cell.getCellType() == CellType.STRING) {
					if (key.equals(cellToString(cell))) {
						tmpRowNum = rowNum;
						tmpColNum = colNum;
						break;
					}
				}
			}
			
			if(tmpRowNum != -1) {
				break;
			}
		}

		// null means the key is not in the template or the data sheet lacks that row; a missing
		// data cell, or one that is neither text nor numeric, gives an empty string instead.
		if(tmpRowNum == -1 || tmpColNum == -1) {
			return null;
		}
		Row row = dataSheet.getRow(tmpRowNum);
		if(row == null) {
			return null;
		}
		Cell cell = row.getCell(tmpColNum);
		return cellToString(cell);
	}

	public List<HashMap<String, String>> readRows(List<String> keyList) throws InvalidFormatException, IOException {
		loadSheets();

		int lastRowNum = templateSheet.getFirstRowNum();
		int maxCellNum = templateSheet.getLastRowNum();
		int titleRowNum = -1;
		HashMap<String, Integer> keyColNumMap = new HashMap<String, Integer>();

		for (int rowNum = lastRowNum; rowNum <= maxCellNum; rowNum++) {
			Row row = templateSheet.getRow(rowNum);
			if (row == null) {
				continue;
			}

			for (int colNum = row.getFirstCellNum(); colNum < row.getLastCellNum(); colNum++) {
				Cell cell = row.getCell(colNum);
				if (cell == null) {
					continue;
				}

				String cellText = cellToString(cell);
				for(String key : keyList) {
					if(key.equals(cellText)) {
						// If a key appears in several template cells, the last one scanned sets
						// its column, and titleRowNum ends as the last row holding any key.
						keyColNumMap.put(key,colNum);
					}
				}

				if (keyList.contains(cellText)) {
					titleRowNum = rowNum;
				}
			}
		}

		int lastDataRow = dataSheet.getLastRowNum();
		List<HashMap<String, String>> hashMapList = new ArrayList<HashMap<String, String>>();
		// The range starts at the title row itself, so that row of the data sheet is read as data
		// too.
		for (int rowNum = titleRowNum; rowNum <= lastDataRow; rowNum++) {
			Row row = dataSheet.getRow(rowNum);
			HashMap<String, String> map = new HashMap<String, String>();

			if (row == null) {
				continue;
			}

			for(String key : keyList) {
				String value = "";
				if(keyColNumMap.containsKey(key)) {
					value = cellToString(row.getCell(keyColNumMap.get(key).intValue()));

				}
				// Keys absent from the template or with empty cells are left out of the map, and a
				// row with no values at all is dropped.
				if(value != null && !value.isEmpty()) {
					map.put(key, value);
				}
			}

			if(!map.isEmpty()) {
				hashMapList.add(map);
			}
		}

		return hashMapList;
	}

	private void loadSheets() throws InvalidFormatException, IOException {
		if (dataSheet != null && templateSheet != null) {
			return;
		}

		try(
				InputStream templateInputStream = openTemplateStream();
				Workbook templateWorkBook = WorkbookFactory.create(templateInputStream);

				FileInputStream inp = new FileInputStream(filePath);
				Workbook wb = WorkbookFactory.create(inp);
		){
			dataSheet = wb.getSheetAt(0);
			templateSheet = templateWorkBook.getSheetAt(0);
		}
	}

	/**
	 * Strings give their text, and numbers lose a zero fraction, so 3.0 gives "3" and 2.5 gives
	 * "2.5"; 3e10 overflows int, fails the comparison and gives "3.0E10". Formula, boolean, blank
	 * and error cells give an empty string.
	 */
	private String cellToString(Cell cell) {
		String tmpCellValue = "";
		if (cell != null) {
			if (cell.getCellType() == CellType.STRING) {
				tmpCellValue = cell.getRichStringCellValue().getString();
			} else if (cell.getCellType() == CellType.NUMERIC) {
				double dVal = cell.getNumericCellValue();

				int iVal = Double.valueOf(dVal).intValue();
				if (iVal == dVal) {
					tmpCellValue = String.valueOf(iVal);
				}else {
					tmpCellValue = "" + dVal;
				}
			}
		}
		return tmpCellValue;
	}

	private InputStream openTemplateStream() throws IOException {
		if (templateUrl != null) {
			return templateUrl.openStream();
		}
		return new FileInputStream(templatePath);

	}
}
