/*
 * Tests the diagram-definition model through Ecore. A notation diagram with shapes, an edge and a
 * style is saved as XMI and loaded back, DC values are compared and copied, containment drives
 * owned and owning elements, and each package is looked up in the registry. saveAndLoad is public
 * and static; it writes with one resource set and reads with another, so the loaded objects are
 * parsed from the file rather than being the originals held in a cache.
 */
package net.dalvavo.dd;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.Color;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.notation.Diagram;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.Style;
import net.dalvavo.notation.mindmap.MMNotationPackage;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** C01, C23: the DI/DC model saved and loaded, DC values, ownership, package registration. */
public class DiagramDefinitionTest {

	private final NotationFactory nf = NotationFactory.eINSTANCE;
	private final DCFactory dc = DCFactory.eINSTANCE;

	/** Saves the root to an XMI file in the directory and loads it back in a fresh resource set. */
	public static EObject saveAndLoad(EObject root, Path dir) throws IOException {
		// The file name is fixed, so a second call with the same directory overwrites the first
		// save.
		URI uri = URI.createFileURI(dir.resolve("model.xmi").toString());
		Resource resource = resourceSet().createResource(uri);
		resource.getContents().add(root);
		// The root has to be in the resource's contents before saving, because a resource writes
		// only what it contains; null means default save options.
		resource.save(null);
		// A second resourceSet() call gives a new set with an empty cache, so getResource(uri,
		// true) parses the file instead of returning the resource just saved; get(0) relies on
		// there being one root.
		return resourceSet().getResource(uri, true).getContents().get(0);
	}

	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		// The "*" key maps every extension to the XMI factory, so the file is read and written as
		// XMI whatever its extension.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return set;
	}

	@Test
	void diagramWithBoundsWaypointsAndStyleRoundTrips(@TempDir Path dir) throws IOException {
		Diagram diagram = nf.createDiagram();
		diagram.setName("overview");
		Shape a = nf.createShape(), b = nf.createShape();
		a.setBounds(dc.createBounds(10, 20, 80, 40));
		b.setBounds(dc.createBounds(200, 20, 80, 40));
		Style style = nf.createStyle();
		style.setFillColor(dc.createColor(0x336699));
		style.setFontBold(true);
		a.setLocalStyle(style);
		Edge edge = nf.createEdge();
		edge.setSourceElement(a);
		edge.setTargetElement(b);
		edge.getWaypoints().addAll(List.of(dc.createPoint(90, 40), dc.createPoint(200, 40)));
		diagram.getChildren().addAll(List.of(a, b, edge));

		// The cast succeeds only because the notation Diagram is a DI Diagram, which lets the
		// checks below use the DI view of owned elements and edge ends.
		net.dalvavo.dd.di.Diagram loaded = (net.dalvavo.dd.di.Diagram)saveAndLoad(diagram, dir);

		// EcoreUtil.equals compares attribute values and referenced objects structurally, so
		// bounds, waypoints, the style and its colour must all survive the round trip.
		assertTrue(EcoreUtil.equals(diagram, loaded));
		List<net.dalvavo.dd.di.DiagramElement> owned = loaded.getOwnedElements();
		// Index 2 is the edge because the children were added in the order a, b, edge; assertSame
		// then shows that the edge's references point at the loaded shapes themselves.
		net.dalvavo.dd.di.Edge loadedEdge = (net.dalvavo.dd.di.Edge)owned.get(2);
		assertSame(owned.get(0), loadedEdge.getSource());
		assertSame(owned.get(1), loadedEdge.getTarget());
	}

	@Test
	void dcValuesCompareByValueAndCopiesAreIndependent() {
		Bounds bounds = dc.createBounds(1, 2, 3, 4);
		Bounds copy = dc.copyBounds(bounds);
		assertNotSame(bounds, copy);
		assertTrue(bounds.valueEquals(copy));
		assertEquals(bounds.valueHash(), copy.valueHash());
		// Only the copy's width changes to 5; the original must stay at 3, which shows that the
		// copy holds its own values.
		copy.setWidth(5);
		assertFalse(bounds.valueEquals(copy));
		assertEquals(3, bounds.getWidth());

		Point point = dc.createPoint(1, 2);
		Point copiedPoint = dc.copyPoint(point);
		assertNotSame(point, copiedPoint);
		assertTrue(point.valueEquals(copiedPoint));
		assertFalse(point.valueEquals(dc.createPoint(2, 1)));
		// Comparing a Point with Bounds must answer false rather than throw.
		assertFalse(point.valueEquals(bounds));

		// The top byte is set, yet the expected red, green and blue are 0x33, 0x66 and 0x99, taken
		// from the lower three bytes.
		Color color = dc.createColor(0xFF336699);
		assertEquals(List.of(0x33, 0x66, 0x99), List.of(color.getRed(), color.getGreen(), color.getBlue()));
	}

	@Test
	void owningAndOwnedElementsFollowContainment() {
		Diagram diagram = nf.createDiagram();
		Shape a = nf.createShape(), b = nf.createShape();
		diagram.getChildren().addAll(List.of(a, b));
		assertEquals(List.of(a, b), diagram.getOwnedElements());
		assertSame(diagram, b.getOwningElement());

		// A containment reference holds an object in one container at a time, so adding b to a's
		// children takes it out of the diagram; owned and owning elements follow that move.
		a.getChildren().add(b);
		assertEquals(List.of(a), diagram.getOwnedElements());
		assertEquals(List.of(b), a.getOwnedElements());
		assertSame(a, b.getOwningElement());
		// The diagram is not contained by any element, so it has no owning element.
		assertNull(diagram.getOwningElement());
	}

	@Test
	void packagesRegisterUnderTheirNsUri() {
		EPackage.Registry registry = EPackage.Registry.INSTANCE;
		// assertAll reports every failing registration instead of stopping at the first; each
		// registry lookup must return the package's own singleton.
		assertAll(
			() -> assertSame(DCPackage.eINSTANCE, registry.getEPackage("http://www.omg.org/spec/DD/20131001/DC")),
			() -> assertSame(DGPackage.eINSTANCE, registry.getEPackage("http://www.omg.org/spec/DD/20131001/DG")),
			() -> assertSame(DIPackage.eINSTANCE, registry.getEPackage("http://www.omg.org/spec/DD/20131001/DI")),
			() -> assertSame(NotationPackage.eINSTANCE, registry.getEPackage("http://dalvavo.net/notation/1.0.0/Notation")),
			() -> assertSame(MMNotationPackage.eINSTANCE, registry.getEPackage("http://dalvavo.net/notation/1.0.0/MindMap")));
	}
}
