/*
 * Exercises the namespace helpers in NamespaceRows on a small UML model with packages P/Q holding
 * class C, P2 holding D, and class E owned directly by the model. The model is opened as a project
 * through OpenProjectFixture for the whole test, and the fixture is closed in a finally block. The
 * test checks depth alignment, root-package lookup, package counting, descendant checks and the
 * table rows that getPresentations adds to a recording document.
 */
package net.dalvavo.table;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import net.dalvavo.golf.model.Presentation2;
import net.dalvavo.golf.model.PresentationDocument;
import net.dalvavo.jmodel.OpenProjectFixture;
import net.dalvavo.jmodel.TableRowPresentation;

/** C21: namespaces placed relative to the project model of the open project. */
class NamespaceRowsJobTest {

	@Test
	void namespacesAlignedAndCountedUnderTheProjectModel() {
		Model model = UMLFactory.eINSTANCE.createModel();
		Package p = model.createNestedPackage("P");
		Package q = p.createNestedPackage("Q");
		org.eclipse.uml2.uml.Class c = q.createOwnedClass("C", false);
		Package p2 = model.createNestedPackage("P2");
		org.eclipse.uml2.uml.Class d = p2.createOwnedClass("D", false);
		// The helpers are expected to see this model as the project model only while the fixture
		// is open, so every call below sits inside the try.
		OpenProjectFixture open = new OpenProjectFixture("/work/p.axmi", model);
		try {
			// C is passed at depth 3 and D at depth 2, and both are expected to align to the
			// packages directly below the model: P and P2.
			assertArrayEquals(new Object[] { p, p2 }, NamespaceRows.alignToSameLevel(c, 3, d, 2));
			assertSame(p, NamespaceRows.findRootPackage(c));
			org.eclipse.uml2.uml.Class e = model.createOwnedClass("E", false);
			// A class owned directly by the model has no package between it and the model, so no
			// root package is expected.
			assertNull(NamespaceRows.findRootPackage(e));
			assertArrayEquals(new int[] { 2, 0 }, NamespaceRows.countPackages(c));
			assertTrue(NamespaceRows.isDescendantOf(p, c));
			assertFalse(NamespaceRows.isDescendantOf(p2, c));
			assertNull(NamespaceRows.asPackage(c));
			List<Presentation2> rows = new ArrayList<>();
			// The anonymous document records each presentation it is handed, so the test can count
			// how many rows getPresentations adds.
			PresentationDocument document = new PresentationDocument() {
				public void addPresentation(Presentation2 presentation) { rows.add(presentation); }
				public void removePresentation(Presentation2 presentation) { rows.remove(presentation); }
			};
			assertEquals(List.of(c, d, e), NamespaceRows.getPresentations(document, model, true, true).stream()
					.map(TableRowPresentation::getModelElement).toList());
			// The three classes give three rows, so each presentation returned is also expected to
			// have been added to the document once.
			assertEquals(3, rows.size());
			assertEquals(List.of(e), NamespaceRows.collectNamespaces(document, model, true, false, true, -1));
		} finally {
			open.close();
		}
	}
}
