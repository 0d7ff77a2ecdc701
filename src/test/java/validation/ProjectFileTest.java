/*
 * Saves a project, its UML model and a class diagram to a temporary .axmi file, reloads them into
 * a separate resource set and compares them structurally. The diagram's presentations cover
 * bounds, a color, a style map, polyline points, a movement box, an image reference and a
 * hyperlink. A second test gives the loader a file that is not a project and checks that nothing
 * is loaded and no project is found. Both tests register the program's file resource factory
 * first, and the plain ResourceSetImpl save and load rely on it.
 */
package validation;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.widget.ColorValue;
import net.dalvavo.golf.widget.ColorValueFactory;
import net.dalvavo.jmodel.*;
import net.dalvavo.model.extension.ExtensionFactory;
import net.dalvavo.model.extension.Hyperlink;
import net.dalvavo.project.Facet;
import net.dalvavo.project.Project;
import net.dalvavo.project.ProjectFactory;
import net.dalvavo.project.ProjectUtil;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** C23: a project saved as a .axmi file and loaded back. */
public class ProjectFileTest {

	@Test
	void diagramWithEveryValueTypeReadsBackEqual(@TempDir Path dir) throws Exception {
		// The factory is registered before any resource is created for the .axmi URI.
		ResourceFactoryRegistrar.registerFileFactory();
		Model model = UMLFactory.eINSTANCE.createModel();
		Class a = model.createOwnedClass("A", false), b = model.createOwnedClass("B", false);
		// The association's end b has multiplicity 1..1 and end a has 0..*, where -1 stands for no
		// upper bound.
		Association ab = a.createAssociation(true, AggregationKind.NONE_LITERAL, "b", 1, 1, b, false,
				AggregationKind.NONE_LITERAL, "a", 0, -1);
		UMLClassDiagram diagram = JmodelFactory.eINSTANCE.createUMLClassDiagram();
		diagram.setOwner(model);
		ClassifierPresentation pa = JmodelFactory.eINSTANCE.createClassifierPresentation();
		ClassifierPresentation pb = JmodelFactory.eINSTANCE.createClassifierPresentation();
		AssociationPresentation pab = JmodelFactory.eINSTANCE.createAssociationPresentation();
		PolyLinePresentation line = JmodelFactory.eINSTANCE.createPolyLinePresentation();
		ImagePresentation icon = JmodelFactory.eINSTANCE.createImagePresentation();
		FrameSupport.addPresentation(diagram, pa, a);
		FrameSupport.addPresentation(diagram, pb, b);
		FrameSupport.addPresentation(diagram, pab, ab);
		// The polyline and the image are added with no model element behind them.
		FrameSupport.addPresentation(diagram, line, null);
		FrameSupport.addPresentation(diagram, icon, null);
		pa.setLocation(10, 20);
		pa.setSize(120, 60);
		pb.setLocation(300, 150);
		pab.setSourcePresentation(pa);
		pab.setTargetPresentation(pb);
		// The association is rerouted only after both of its ends are set.
		pab.reroute();
		ColorValue orange = ColorValueFactory.getInstance().create(255, 128, 0);
		pa.setFillStyle(orange);
		pb.addStyleMap("font.color", "#0000FF");
		line.getPoints().addAll(List.of(new Point2(1, 2), new Point2(30.5, -4)));
		line.setLocalMovement(new Box(3, 4));
		line.setPaint(ColorValueFactory.getInstance().create(1, 2, 3));
		// A 5 by 7 image is written next to where the project file will be, and the icon refers to
		// it by the relative name icon.png.
		ImageIO.write(new BufferedImage(5, 7, BufferedImage.TYPE_INT_ARGB), "png", dir.resolve("icon.png").toFile());
		icon.setFileName("icon.png");
		Hyperlink link = ExtensionFactory.INSTANCE.createHyperlink();
		link.setUri(URI.createURI("http://example.org/spec"));
		link.setComment("spec");
		link.setOwner(pa);
		Project project = ProjectFactory.eINSTANCE.createProject();
		Facet facet = ProjectFactory.eINSTANCE.createFacet();
		project.getFacets().add(facet);
		// The facet lists the model as a root, which is a reference across two of the file's
		// contents.
		facet.getRoots().add(model);

		URI uri = URI.createFileURI(dir.resolve("project.axmi").toString());
		// The save uses one resource set and the load another, so the loaded objects cannot be the
		// saved instances themselves.
		Resource saved = new ResourceSetImpl().createResource(uri);
		// The roots are saved in the order project, model, diagram, and get(2) below relies on
		// that order.
		saved.getContents().addAll(List.of(project, model, diagram));
		saved.save(null);
		Resource loaded = new ResourceSetImpl().getResource(uri, true);

		// every attribute value, style map, hyperlink and reference, the project's facet included
		assertTrue(new EcoreUtil.EqualityHelper().equals(saved.getContents(), loaded.getContents()));
		UMLClassDiagram back = (UMLClassDiagram) loaded.getContents().get(2);
		ClassifierPresentation pa2 = (ClassifierPresentation) back.getPresentations().get(0);
		// The bounds are compared as values: location 10, 20 and size 120 by 60.
		assertEquals(pa.getBounds(), pa2.getBounds());
		assertEquals(orange, pa2.getFillStyle());
		// The XMI ID that pa had on save resolves to pa2 in the loaded resource, so IDs survive
		// the round trip.
		assertSame(pa2, loaded.getEObject(((XMLResource) saved).getID(pa)));
		// the icon file is found next to the loaded project file
		assertEquals(7, ImageAdapter.getImageAdapter(back.getPresentations().get(4)).getImage().getHeight());
		// the shipped edition's feature filter keeps a customized icon out of the file
		pa.eSet(JmodelPackage.eINSTANCE.getJomtPresentation_CustomizedIcon(), model.createOwnedStereotype("s", false).createIcon("icon.png"));
		// The file is saved again after a customized icon has been set on pa.
		saved.save(null);
		// The file's text is searched directly, so this checks what was written, not the loaded
		// model.
		assertFalse(Files.readString(dir.resolve("project.axmi")).contains("customizedIcon"));
	}

	/**
	 * A file holding plain text is refused as a project, and the resource set is left with an
	 * empty resource that records the error.
	 */
	@Test
	void fileThatIsNotAProjectIsRefused(@TempDir Path dir) throws IOException {
		ResourceFactoryRegistrar.registerFileFactory();
		Path file = Files.writeString(dir.resolve("notes.axmi"), "not a project");
		ResourceSet set = new ResourceSetImpl();
		URI uri = URI.createFileURI(file.toString());
		// With loading requested, the parse failure surfaces as a RuntimeException.
		assertThrows(RuntimeException.class, () -> set.getResource(uri, true));
		// With loading off, the set returns the resource that the failed attempt left behind.
		Resource resource = set.getResource(uri, false);
		assertFalse(resource.getErrors().isEmpty());
		assertTrue(resource.getContents().isEmpty());
		// No project can be found in the set afterwards.
		assertNull(ProjectUtil.getProject(set));
	}
}
