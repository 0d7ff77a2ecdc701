/*
 * Writes a spreadsheet report by filling a JXLS template with one map of beans and saving it to
 * filePath, then optionally renaming the first sheet. fill2 does the fill, preferring templateUrl
 * over templatePath, and then calls renameSheet. renameSheet reads the saved file back, rewrites
 * it to a temporary file and swaps that file in. Unchecked POI and JXLS failures become the
 * checked exceptions the methods declare.
 */
package app.table.editor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.poi.EmptyFileException;
import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.jxls.builder.JxlsOutputFile;
import org.jxls.builder.JxlsTemplateFillException;
import org.jxls.common.JxlsException;
import org.jxls.transform.poi.JxlsPoiTemplateFillerBuilder;
import org.jxls.transform.poi.PoiTransformer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcelReportWriter {
	private final Logger logger = LoggerFactory.getLogger(ExcelReportWriter.class);

	private final String filePath;

	private final URL templateUrl;
	private final String templatePath;

	public ExcelReportWriter(String filePath, URL templateUrl, String templatePath) {
		this.filePath = filePath;
		this.templateUrl = templateUrl;
		this.templatePath = templatePath;
	}

	public void fill2(List<String> dataList, List<Map<String, Object>> beansList) throws IOException, InvalidFormatException {

		// With no bean maps nothing is written and only an error is logged; when there are
		// several, only the first map is used.
		if(beansList.isEmpty()) {
			logger.error("beansList is empty");
			return;
		}

		Map<String, Object> beans = beansList.get(0);

		JxlsOutputFile out = new JxlsOutputFile(new File(filePath));
		try {
			if(templateUrl != null) {
				JxlsPoiTemplateFillerBuilder.newInstance().withTemplate(templateUrl).build().fill(beans, out);
			}else {
				JxlsPoiTemplateFillerBuilder.newInstance().withTemplate(templatePath).build().fill(beans, out);
			}
		} catch (EmptyFileException | EncryptedDocumentException e) {
			throw new InvalidFormatException(e.getMessage(), e);
		} catch (JxlsTemplateFillException | JxlsException e) {
			// JxlsTemplateFillException and JxlsException (a missing template) are not checked exceptions,
			// thus they cannot be handled by method signature.
			FileNotFoundException fileNotFoundException = new FileNotFoundException(e.getMessage());
			fileNotFoundException.initCause(e);
			throw fileNotFoundException;
		}

		// The first entry of dataList, if any, becomes the name of the first sheet; further
		// entries are not used.
		if(!dataList.isEmpty()) {
			renameSheet(dataList.get(0));
		}
	}

	private void renameSheet(String sheetName) throws IOException, InvalidFormatException {
		// The file cannot be rewritten while it is being read, so the result goes to a sibling
		// file with a .tmp suffix.
		String savedFile = filePath + ".tmp";
		try  (
				FileOutputStream fileOutputStream = new FileOutputStream(savedFile);
				InputStream inputStream = new FileInputStream(filePath);
				Workbook workbook = WorkbookFactory.create(inputStream)
		) {
			workbook.setSheetName(0, sheetName);
			PoiTransformer transformer    = new PoiTransformer(workbook, false);
			transformer.setOutputStream(fileOutputStream);
			transformer.write();
		} catch (EmptyFileException | EncryptedDocumentException e) {
			throw new InvalidFormatException(e.getMessage(), e);
		}

		// The try block has closed all three streams by here, so the original can be deleted and
		// replaced by the temporary file; a failed rename is reported as an IOException.
		File originalFile = new File(filePath);
		originalFile.delete();

		File tempFile = new File(savedFile);
		boolean isRenameSuccessful = tempFile.renameTo(originalFile);
		if (!isRenameSuccessful) {
			throw new IOException("Failed to rename temporary file '" + savedFile + "' to target file '" + filePath + "'.");
		}

	}
}
