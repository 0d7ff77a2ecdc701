/*
 * Tests style lookup, mind-map styles and the Java custom-property definitions. The style tests
 * build a class presentation inside a class diagram and a project, then layer values at the
 * project, diagram and presentation levels to show which value wins. The mind-map tests write into
 * DalvavoEnvironment's config directory and read MindMap.properties back. The tagged-value tests
 * go through the JavaCustomProperties singleton, which the loading test resets afterwards.
 */
package net.dalvavo.jmodel;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.dalvavo.jomt.jutil.ProfileRegistry;
import net.dalvavo.model.extension.ExtensionFactory;
import net.dalvavo.project.Project;
import net.dalvavo.project.ProjectFactory;
import validation.ColorValueImpl;
import validation.DalvavoEnvironment;

/** C09 styles with fallback, C10 mind-map styles, C17 language tagged values. */
class StyleAndSettingsJobsTest {

	private final Model model = UMLFactory.eINSTANCE.createModel();
	private final Project project = ProjectFactory.eINSTANCE.createProject();
	private final UMLClassDiagram diagram = JmodelFactory.eINSTANCE.createUMLClassDiagram();
	private final ClassifierPresentation presentation = JmodelFactory.eINSTANCE.createClassifierPresentation();

	/**
	 * Every test starts with an empty preferences style map on the project.
	 */
	StyleAndSettingsJobsTest() {
		presentation.setModel(model.createOwnedClass("A", false));
		diagram.addPresentation(presentation);
		project.setStyleMap(ExtensionFactory.INSTANCE.createPreferences());
	}

	@Test
	void styleReadThroughPresentationDiagramAndProject() {
		// Putting project, model and diagram in one resource is what lets the presentation find
		// the project's style map.
		Resource resource = new ResourceImpl(URI.createURI("p.axmi"));
		new ResourceSetImpl().getResources().add(resource);
		resource.getContents().addAll(List.of(project, model, diagram));
		// Precedence traced: no entry gives 1, the project's value gives 3, the diagram's
		// "rect."-prefixed entry overrides it with 2, and the presentation's own value overrides
		// that with 4.
		assertEquals(1, StyleMapUtil.getLineWidth(presentation));
		project.getStyleMap().setString(StyleMapUtil.lineWidth, "3");
		assertEquals(3, StyleMapUtil.getLineWidth(presentation));
		diagram.addStyleMap("rect." + StyleMapUtil.lineWidth, "2");
		assertEquals(2, StyleMapUtil.getLineWidth(presentation));
		StyleMapUtil.setStyleValue(presentation, StyleMapUtil.lineWidth, "4");
		assertEquals(4, StyleMapUtil.getLineWidth(presentation));
		assertEquals("2", StyleLookup.getDiagramStyleValue(diagram, "rect." + StyleMapUtil.lineWidth));
	}

	@Test
	void presentationOutsideAProjectFallsBackToTheOpenProject() {
		// Here the presentation shares no resource with the project, so the line type is found
		// only through the open project's editing domain.
		OpenProjectFixture open = new OpenProjectFixture("/work/p.axmi", model);
		try {
			Resource resource = new ResourceImpl(URI.createURI("p.axmi"));
			open.domain.getResourceSet().getResources().add(resource);
			resource.getContents().add(project);
			project.getStyleMap().setString(StyleMapUtil.lineType, StyleMapUtil.dash1);
			assertEquals(StyleMapUtil.dash1, StyleMapUtil.getLineType(presentation));
		} finally {
			open.close();
		}
	}

	@Test
	void fillColourKeepsItsAlpha() {
		// The alpha is kept in its own style key as two hex digits, so 0x80 reads back as "80".
		StyleMapUtil.setFillColor(presentation, new ColorValueImpl(new Color(0x33, 0x66, 0x99, 0x80)));
		assertEquals("80", presentation.getStyleMapFromKey(StyleMapUtil.fillColorAlpha));
		assertEquals(new Color(0x33, 0x66, 0x99, 0x80), toColor(StyleMapUtil.getElementFillColor(presentation)));
	}

	private static Color toColor(net.dalvavo.golf.widget.ColorValue value) {
		return new Color(value.getRed(), value.getGreen(), value.getBlue(), value.getAlpha());
	}

	@Test
	void customMindMapStyleIsSavedAndApplied() throws Exception {
		// Deleting the config directory removes styles saved by earlier runs, so the saved file
		// read below comes from this test alone.
		FileUtils.deleteDirectory(new File(DalvavoEnvironment.getConfigDirectory()));
		MindmapStyle builtIn = MindmapStyle.getDefaultStyle();
		assertEquals("Default", builtIn.getName());
		MindmapStyle mine = new MindmapStyle("Mine", builtIn);
		((MindmapStyleItem) mine.getItem(0)).setInitialValue("#FF0000");
		mine.save();
		mine.applyStyle();

		MindmapStyle applied = MindmapStyle.getAppliedStyle();
		assertEquals(mine.getKey(), applied.getKey());
		assertEquals("Mine", applied.getName());
		assertEquals("#FF0000", applied.getItemValue("topic.fill.color"));
		assertEquals("#FFFFFF", MindmapStyle.getDefaultStyle().getItemValue("topic.fill.color"));
		// Stored colours are keyed by the style key followed by the item name.
		assertEquals(Color.RED, toColor(MindMapProperties.getInstance().getColor(mine.getKey() + ".topic.fill.color")));
		Properties saved = new Properties();
		try (FileInputStream in = new FileInputStream(new File(DalvavoEnvironment.getConfigDirectory(), "MindMap.properties"))) {
			saved.load(in);
		}
		assertEquals(mine.getKey(), saved.getProperty("mindmap_style.applied"));
		assertTrue(MindmapStyle.getAllStyles().stream().anyMatch(s -> mine.getKey().equals(s.getKey())));
	}

	@Test
	void savingTheBuiltInStyleKeepsTheCustomizedOnes() {
		MindmapStyle mine = new MindmapStyle("Mine", MindmapStyle.getDefaultStyle());
		mine.save();
		// Saving the built-in style afterwards must not drop the saved custom style from
		// getAllStyles.
		MindmapStyle.getDefaultStyle().save();
		assertTrue(MindmapStyle.getAllStyles().stream().anyMatch(s -> mine.getKey().equals(s.getKey())));
	}

	@Test
	void javaTaggedValuesOfAnAttribute() {
		CustomPropertyDefinitions2 java = JavaCustomProperties.getInstance();
		assertArrayEquals(new String[] { "transient", "volatile" }, java.getTagsForTarget("Attribute"));
		assertArrayEquals(new String[] { "enum" }, java.getStereotypesForTarget("Class"));
		assertEquals("boolean", java.getText("tag.transient.type"));
		List<?> names = ProfileRegistry.getInstance().getTagNames(model.createOwnedClass("B", false)
				.createOwnedAttribute("count", null), ProfileRegistry.JAVA_PROFILE, false);
		assertEquals(2, names.size());
		assertTrue(names.containsAll(List.of("transient", "volatile")));
	}

	@Test
	void userDefinedStereotypeAndTagWithoutTargetAreSkipped(@TempDir Path dir) throws Exception {
		// entity and audit have no target entries in this file, so the lists keep only the
		// built-in enum and transient.
		Path file = Files.writeString(dir.resolve("java.properties"), "stereotypes=enum,entity\ntags=transient,audit\n");
		try {
			CustomPropertyDefinitions2 java = JavaCustomProperties.getInstance();
			java.loadProperties(file.toString());
			assertArrayEquals(new String[] { "enum" }, java.getStereotypesForTarget("Class"));
			assertArrayEquals(new String[] { "transient" }, java.getTagsForTarget("Attribute"));
		} finally {
			// reset keeps the loaded file from leaking into other tests that use the singleton.
			JavaCustomProperties.reset();
		}
	}
}
