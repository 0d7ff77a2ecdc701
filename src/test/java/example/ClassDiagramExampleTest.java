/*
 * Runs the example program's main with a project file in a temporary directory, swapping
 * System.out for a buffer and restoring it in a finally block so later output is not lost even if
 * main throws. It then checks that the file was written and that the printout names the diagram,
 * the Order shape and its location, and the association.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** S01: README's example saves a class diagram as a project file and prints what it loaded back. */
class ClassDiagramExampleTest {

	@Test
	void savesLoadsAndPrintsTheDiagram(@TempDir Path dir) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			ClassDiagramExample.main(new String[] { dir.resolve("shop.axmi").toString() });
		} finally {
			System.setOut(out);
		}
		String text = printed.toString();
		assertTrue(dir.resolve("shop.axmi").toFile().length() > 0);
		assertTrue(text.contains("diagram Orders of Shop"), text);
		assertTrue(text.contains("ClassifierPresentation Order at (40.0, 40.0)"), text);
		assertTrue(text.contains("AssociationPresentation places"), text);
	}
}
