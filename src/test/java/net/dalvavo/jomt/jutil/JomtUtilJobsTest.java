/*
 * Checks utility services: text width, height and wrapping with a cached 12-point Dialog font,
 * font spec parsing with fallbacks, bold toggling on a label, default sizes read from application
 * settings, project view icons, hyperlinks on UML elements, and file name helpers. Each test
 * builds its own UML model. The two tests that touch shared state, the application settings and an
 * open project fixture, undo that in finally blocks so test order does not matter.
 */
package net.dalvavo.jomt.jutil;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import java.io.File;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.OpenProjectFixture;
import net.dalvavo.jmodel.StyleMapUtil;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jomt.jview.ProjectViewIcons;
import net.dalvavo.model.extension.Hyperlink;
import net.dalvavo.model.extension.HyperlinkUtil;
import net.dalvavo.project.Facet;
import net.dalvavo.project.Project;
import net.dalvavo.project.ProjectFactory;
import validation.ApplicationSettings;

/** C12 text measurement, C13 default sizes, C18 icons, C19 hyperlinks, C24 small services. */
class JomtUtilJobsTest {

	/**
	 * Built from the same spec that textMeasured expects as the default, so the measurements use
	 * the default font.
	 */
	private final Font font = FontUtil.getCachedFont(FontSpec.fromString("Dialog,PLAIN,12"));

	@Test
	void textMeasured() {
		assertEquals(new FontSpec("Dialog", "PLAIN", 12), FontUtils.getDefaultFontSpec());
		// The width of four characters is the unit that the later width and wrap checks are scaled
		// from.
		double one = FontUtils.measureTextWidth(font, "abcd");
		assertTrue(one > 0);
		// The one-pixel tolerance allows for rounding when eight characters are measured as a
		// whole instead of as two halves.
		assertEquals(2 * one, FontUtils.measureTextWidth(font, "abcdabcd"), 1.0);
		// Null text is expected to measure zero wide rather than throw.
		assertEquals(0, FontUtils.measureTextWidth(font, null));
		double line = FontUtils.measureTextHeight(font, "m");
		assertTrue(line > 0);
		// The expected height of text with an embedded newline is one line's height, the same as a
		// single "m".
		assertEquals(line, FontUtils.measureTextHeight(font, "abcd\nabcd"));
		// A limit one pixel wider than "abcd" fits each half of "abcdabcd", which is about 2 * one
		// wide, but not the whole, so it wraps to exactly 2 lines.
		assertEquals(2, FontUtils.countWrappedLines(font, "abcdabcd", one + 1));
		// With a width of 0 the newline text is still expected to take one line's height.
		assertEquals(line, FontUtils.measureWrappedHeight(font, "abcd\nabcd", 0, 0));
		// Two wrapped lines must exceed 1.5 line heights; the margin avoids depending on exact
		// line spacing.
		assertTrue(FontUtils.measureWrappedHeight(font, "abcdabcd", one + 1, 0) > 1.5 * line);
	}

	@Test
	void fontSpecsParseWithDefaults() {
		// A full spec round-trips unchanged; with two tokens the missing style becomes PLAIN.
		assertEquals("Arial,BOLD,14", FontSpec.fromString("Arial,BOLD,14").toSpecString());
		assertEquals("Arial,PLAIN,14", FontSpec.fromString("Arial,14").toSpecString());
		// A single token is not enough: the whole spec falls back to Dialog,PLAIN,12 and "Arial"
		// is dropped.
		assertEquals("Dialog,PLAIN,12", FontSpec.fromString("Arial").toSpecString());
		// Even with an unparseable size, the BOLDITALIC style maps to the AWT bits BOLD | ITALIC.
		assertEquals(Font.BOLD | Font.ITALIC, FontUtil.createFont(FontSpec.fromString("Arial,BOLDITALIC,x")).getStyle());
	}

	@Test
	void boldIsRemovedAndItalicKept() {
		LabelPresentation label = JmodelFactory.eINSTANCE.createLabelPresentation();
		StyleMapUtil.setStyleValue(label, StyleMapUtil.fontStyle, "BOLDITALIC");
		// setBold(false) clears only the bold bit of BOLDITALIC, and setBold(true) yields both
		// bits again.
		assertEquals(Font.ITALIC, FontUtils.setBold(label, false).getStyle());
		assertEquals(Font.BOLD | Font.ITALIC, FontUtils.setBold(label, true).getStyle());
	}

	/**
	 * Each call makes a fresh Model holding a class "A". The kind of diagram passed in decides
	 * which default_size settings apply, as the state chart case in the clamping test shows.
	 */
	private ClassifierPresentation classOn(UMLDiagram diagram) {
		Model model = UMLFactory.eINSTANCE.createModel();
		ClassifierPresentation p = JmodelFactory.eINSTANCE.createClassifierPresentation();
		p.setModel(model.createOwnedClass("A", false));
		diagram.addPresentation(p);
		return p;
	}

	@Test
	void defaultSizesRead() {
		ClassifierPresentation p = classOn(JmodelFactory.eINSTANCE.createUMLClassDiagram());
		JomtDefaultSizeUtilities sizes = new JomtDefaultSizeUtilities(p);
		// With untouched settings a class on a class diagram defaults to 80 by 40, with the use
		// flag off.
		assertEquals(80, sizes.getDefaultWidth());
		assertEquals(40, sizes.getDefaultHeight());
		assertFalse(sizes.isUseDefault());
	}

	@Test
	void defaultSizeSettingsOutOfRangeAreClamped() {
		ClassifierPresentation p = classOn(JmodelFactory.eINSTANCE.createUMLClassDiagram());
		// The settings object is shared across tests, which is why the finally block resets every
		// key changed here.
		ApplicationSettings settings = ApplicationSettings.MessageBundle;
		try {
			// 600 is above the allowed width and is expected back as 500; a height of 0 falls back
			// to the presentation's minimum height.
			settings.setString("default_size.class.default_width", "600");
			settings.setString("default_size.class.default_height", "0");
			settings.setString("default_size.class.default_use", "TRUE");
			JomtDefaultSizeUtilities sizes = new JomtDefaultSizeUtilities(p);
			assertEquals(500, sizes.getDefaultWidth());
			assertEquals(p.getMinHeight(), sizes.getDefaultHeight());
			assertTrue(sizes.isUseDefault());
			// The class-diagram use flag does not carry over to a class shown on a state chart
			// diagram.
			assertFalse(new JomtDefaultSizeUtilities(classOn(JmodelFactory.eINSTANCE.createUMLStateChartDiagram())).isUseDefault());
		} finally {
			// Each of the three keys is set back to its default value, so defaultSizesRead still
			// sees 80, 40 and false whichever test runs first.
			for (String key : List.of("width", "height", "use")) {
				String name = "default_size.class.default_" + key;
				settings.setString(name, settings.getDefaultValue(name));
			}
		}
	}

	@Test
	void projectViewIconsLoaded() {
		assertNotNull(ProjectViewIcons.getIcon("projectview.icon.attribute_icon"));
		assertNotNull(ProjectViewIcons.getHyperlinkIcon());
		// An unknown key gives null rather than an exception.
		assertNull(ProjectViewIcons.getIcon("projectview.icon.unknown"));
	}

	@Test
	void hyperlinkResolvedRelativeToTheProjectFile() {
		Model model = UMLFactory.eINSTANCE.createModel();
		org.eclipse.uml2.uml.Class c = model.createOwnedClass("A", false);
		// getAbsolutePath makes the expected paths match on any platform. Relative hyperlinks then
		// resolve against the project directory /work/proj.
		OpenProjectFixture open = new OpenProjectFixture(new File("/work/proj/p.axmi").getAbsolutePath(), model);
		try {
			// The relative URI is stored on c as its only hyperlink: the directory part goes into
			// the path as an absolute directory, and the file name becomes the display name.
			Hyperlink link = HyperlinkUtils.createHyperlinkWithUri(c, URI.createURI("docs/readme.txt"));
			assertEquals(List.of(link), HyperlinkUtil.getHyperlinks(c));
			assertEquals("file", link.getType());
			assertEquals("readme.txt", HyperlinkUtil.getDisplayName(link));
			assertEquals(new File("/work/proj/docs").getAbsolutePath(), link.getPath());
			// The reverse mapping gives back the relative form, using the platform separator.
			assertEquals("docs" + File.separator + "readme.txt",
					HyperlinkUtils.toRelativePath(new File("/work/proj/docs/readme.txt").getAbsolutePath()));
			// ".." climbs from /work/proj to /work before "other/x.txt" is appended.
			assertEquals(new File("/work/other/x.txt").getAbsolutePath(), HyperlinkUtils.resolveFromDefaultDir("../other/x.txt"));
			// The project's parent directory is expected as ".." followed by a trailing separator.
			assertEquals(".." + File.separator, HyperlinkUtils.toRelativePath(new File("/work").getAbsolutePath()));
		} finally {
			// Closing in finally keeps the open project from leaking into later tests.
			open.close();
		}
	}

	@Test
	void hyperlinksToARemovedElementAndToAFacetRootAreNamed() {
		Model model = UMLFactory.eINSTANCE.createModel();
		org.eclipse.uml2.uml.Class a = model.createOwnedClass("A", false);
		org.eclipse.uml2.uml.Class b = model.createOwnedClass("B", false);
		// The facet named "uml" has the model as a root, which is what gives a link to the model
		// the display name "uml".
		Project project = ProjectFactory.eINSTANCE.createProject();
		Facet facet = ProjectFactory.eINSTANCE.createFacet();
		facet.setSymbolicName("uml");
		project.getFacets().add(facet);
		facet.getRoots().add(model);
		OpenProjectFixture open = new OpenProjectFixture("/work/p.axmi", model);
		try {
			// An EditingDomainProvider adapter on the resource set lets EMF's
			// AdapterFactoryEditingDomain.getEditingDomainFor find the domain from any object in
			// the resource.
			Resource resource = new ResourceImpl(URI.createURI("p.axmi"));
			open.domain.getResourceSet().getResources().add(resource);
			open.domain.getResourceSet().eAdapters().add(new AdapterFactoryEditingDomain.EditingDomainProvider(open.domain));
			resource.getContents().addAll(List.of(project, model));
			Hyperlink toB = HyperlinkUtils.createHyperlinkTo(a, b);
			assertEquals("B", HyperlinkUtil.getDisplayName(toB));
			// After B is removed from the model, the link is still expected to show "B".
			model.getPackagedElements().remove(b);
			assertEquals("B", HyperlinkUtil.getDisplayName(toB));
			assertEquals("uml", HyperlinkUtil.getDisplayName(HyperlinkUtils.createHyperlinkTo(a, model)));
		} finally {
			open.close();
		}
	}

	@Test
	void hyperlinkListIsReorderedAndCopied() {
		Model model = UMLFactory.eINSTANCE.createModel();
		org.eclipse.uml2.uml.Class c = model.createOwnedClass("A", false);
		// Four URL links named after their URIs, in the order a, b, c, d at indices 0 to 3.
		for (String name : List.of("a", "b", "c", "d")) {
			HyperlinkUtils.createHyperlinkWithUri(c, URI.createURI("http://example.org/" + name));
		}
		// Indices 0 and 1 are already at the top and stay; only d at 3 moves up, giving a, b, d,
		// c, with the moved items now at 0, 1, 2.
		assertArrayEquals(new int[] { 0, 1, 2 }, HyperlinkUtils.moveHyperlinksUp(c, new int[] { 0, 1, 3 }));
		// In a, b, d, c, index 3 is last and stays while b moves from 1 to 2, giving a, d, b, c,
		// with the moved items now at 2 and 3.
		assertArrayEquals(new int[] { 2, 3 }, HyperlinkUtils.moveHyperlinksDown(c, new int[] { 1, 3 }));
		// Removing indices 0 and 1 drops a and d, which leaves b then c.
		HyperlinkUtils.removeHyperlinks(c, new int[] { 0, 1 });
		org.eclipse.uml2.uml.Class copy = model.createOwnedClass("B", false);
		// Applying b to another class gives a link of type "url" for an http URI.
		HyperlinkUtils.applyHyperlink(copy, HyperlinkUtil.getHyperlinks(c).get(0));
		assertEquals("url", HyperlinkUtil.getHyperlinks(copy).get(0).getType());
		assertEquals(List.of("http://example.org/b", "http://example.org/c"),
				HyperlinkUtil.getHyperlinks(c).stream().map(Hyperlink::getName).toList());
	}

	@Test
	void fileNameServices() {
		// Both ':' and '/' are replaced by '_'.
		assertEquals("a_b_c", PathUtilities.replaceInvalidPathChars("a:b/c"));
		// toSafeName keeps '/' and the inner space but replaces '?' and the final trailing space,
		// so "a/b?  " becomes "a/b_ _".
		assertEquals("a/b_ _", PathUtilities.toSafeName("a/b?  "));
		// "a/b" passes as a name but not as a path.
		assertTrue(PathUtilities.isValidName("a/b"));
		assertFalse(PathUtilities.isValidPath("a/b"));
		// The extension starts at the last dot and includes the dot; removeExtension cuts at the
		// same dot, and a name without a dot has a null extension.
		assertEquals(".gz", PathUtilities.getExtension("a.tar.gz"));
		assertEquals("a.tar", PathUtilities.removeExtension("a.tar.gz"));
		assertNull(PathUtilities.getExtension("readme"));
		assertNotNull(PathUtilities.getImageIcon("projectview/copy_icon.png"));
	}

	@Test
	void classFactoryGivesNullForAKeyNamingNoClass() {
		// A key that names no loadable class gives null rather than an exception.
		assertNull(ClassFactory.createInstance("product.file_extention"));
	}
}
