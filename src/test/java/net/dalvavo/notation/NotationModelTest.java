/*
 * Checks the notation model in two ways. First, a diagram with two shapes and an edge carrying a
 * right-angle line, a side anchor and a ratio anchor must come back structurally equal after
 * DiagramDefinitionTest.saveAndLoad writes it to a temporary directory. Second, the factory and
 * model must derive values: anchor ratios from a point, a centred default anchor, a default size
 * taken from a graphical element's bounds, and the edges linked to a shape.
 */
package net.dalvavo.notation;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import net.dalvavo.dd.DiagramDefinitionTest;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dg.DGFactory;
import net.dalvavo.dd.dg.Rectangle;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** C23: a notation diagram saved and loaded; the factory's and model's derived values. */
class NotationModelTest {

	private final NotationFactory nf = NotationFactory.eINSTANCE;
	private final DCFactory dc = DCFactory.eINSTANCE;

	/**
	 * Every shape is 80 by 40, so a shape at (10, 20) has its right edge at 90 and its vertical
	 * middle at 40, the first point of the line.
	 */
	private Shape shape(double x, double y) {
		Shape shape = nf.createShape();
		shape.setLocationConstraint(nf.createLocation(x, y));
		shape.setSizeConstraint(nf.createSize(80, 40));
		return shape;
	}

	@Test
	void diagramWithConstraintsAndAnchorsRoundTrips(@TempDir Path dir) throws IOException {
		Diagram diagram = nf.createDiagram();
		Shape a = shape(10, 20), b = shape(200, 20);
		Edge edge = nf.createEdge();
		edge.setSourceElement(a);
		edge.setTargetElement(b);
		RightAngleLine line = nf.createRightAngleLine();
		line.getPoints().addAll(List.of(dc.createPoint(90, 40), dc.createPoint(200, 40)));
		edge.setLineConstraint(line);
		SideAnchor side = nf.createSideAnchor();
		side.setSide(SideKind.RIGHT);
		side.setPosition(0.25);
		edge.setSourceAnchor(side);
		edge.setTargetAnchor(nf.createRatioAnchor(0, 0.5));
		diagram.getChildren().addAll(List.of(a, b, edge));

		// EcoreUtil.equals compares structure and values rather than identity, so the loaded
		// edge's source, target and anchors must point at the matching loaded objects.
		assertTrue(EcoreUtil.equals(diagram, DiagramDefinitionTest.saveAndLoad(diagram, dir)));
	}

	@Test
	void factoryAndModelDeriveAnchorsSizesAndLinks() {
		// With bounds x 10, y 20, width 100, height 50, the point (35, 45) gives (35 - 10) / 100 =
		// 0.25 and (45 - 20) / 50 = 0.5.
		RatioAnchor anchor = nf.createAnchor(dc.createBounds(10, 20, 100, 50), dc.createPoint(35, 45));
		assertEquals(List.of(0.25, 0.5), List.of(anchor.getXRatio(), anchor.getYRatio()));
		RatioAnchor centre = nf.createDefaultAnchor();
		assertEquals(List.of(0.5, 0.5), List.of(centre.getXRatio(), centre.getYRatio()));

		GraphicalShape graphical = nf.createGraphicalShape();
		Rectangle rectangle = DGFactory.eINSTANCE.createRectangle();
		rectangle.setBounds(dc.createBounds(0, 0, 30, 20));
		graphical.setGraphicalElement(rectangle);
		// The default size comes from the rectangle's 30 by 20 bounds; valueEquals compares
		// values, not identity.
		assertTrue(nf.createSize(30, 20).valueEquals(graphical.getDefaultSize()));
		// A shape without a graphical element has no default size.
		assertNull(nf.createShape().getDefaultSize());

		Diagram diagram = nf.createDiagram();
		Shape a = shape(0, 0), b = shape(100, 0), alone = shape(0, 100);
		Edge edge = nf.createEdge();
		edge.setSourceElement(a);
		edge.setTargetElement(b);
		diagram.getChildren().addAll(List.of(a, b, alone, edge));
		// A shape's linked elements are the edges that start or end at it, so the unconnected
		// shape has none.
		assertEquals(List.of(edge), a.getLinkedElements());
		assertEquals(List.of(edge), b.getLinkedElements());
		assertTrue(alone.getLinkedElements().isEmpty());
	}
}
