/*
 * Exercises the diagram command and layout classes against a small notation model that
 * NotationFixture builds afresh in each test, with an editing domain whose command stack runs and
 * undoes the commands. The helpers build DG texts, rectangles and graphical shapes with given
 * bounds. Assertions compare bounds and points by value through valueEquals, not by identity. Most
 * tests execute a command on the stack and check the geometry left in the model; others call
 * static NotationCommands helpers and check their boolean results. The later tests check the
 * refusals and edge cases that the numbered jobs rely on.
 */
package app.diagram.commands;

import static app.diagram.commands.NotationFixture.DC;
import static app.diagram.commands.NotationFixture.NF;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.dg.DGFactory;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Polyline;
import net.dalvavo.dd.dg.Rectangle;
import net.dalvavo.dd.dg.Style;
import net.dalvavo.dd.dg.Text;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.DataTypeEObject;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.GraphicalShape;
import net.dalvavo.notation.Line;
import net.dalvavo.notation.Location;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.RatioAnchor;
import net.dalvavo.notation.RightAngleLine;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.Size;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.jupiter.api.Test;

/** Jobs N01–N16 of 002_net through app.diagram.commands. */
class DiagramCommandsJobsTest {

	/**
	 * Shared DG factory for the helpers; DC and NF come statically from NotationFixture.
	 */
	static final DGFactory DG = DGFactory.eINSTANCE;

	/**
	 * Returns a detached text with the given string and bounds; callers attach it to the diagram
	 * through graphical or through a group.
	 */
	static Text text(String value, double x, double y, double w, double h) {
		Text text = DG.createText();
		text.setText(value);
		text.setBounds(DC.createBounds(x, y, w, h));
		return text;
	}

	static Rectangle rectangle(double x, double y, double w, double h) {
		Rectangle rectangle = DG.createRectangle();
		rectangle.setBounds(DC.createBounds(x, y, w, h));
		return rectangle;
	}

	/**
	 * Wraps a DG element in a new GraphicalShape added to the fixture diagram's children; n14
	 * relies on this containment to reach the diagram from the text's container.
	 */
	static GraphicalShape graphical(NotationFixture f, net.dalvavo.dd.dg.GraphicalElement element) {
		GraphicalShape shape = NF.createGraphicalShape();
		shape.setGraphicalElement(element);
		f.diagram.getChildren().add(shape);
		return shape;
	}

	/**
	 * Bounds are compared by value because each one is a separate data-type instance; the message
	 * supplier builds its text only when the check fails.
	 */
	static void assertBounds(double x, double y, double w, double h, Bounds actual) {
		assertTrue(DC.createBounds(x, y, w, h).valueEquals(actual), () -> "bounds " + actual);
	}

	/**
	 * In a column with margin 5, name is placed at (5, 5) and body directly under it at (5, 5 +
	 * 20). The owner's expected 60 x 40 matches the widest child (50) and the heights 20 + 10,
	 * each plus a margin of 5 on both sides.
	 */
	@Test
	void n01_layoutTreePlacesAColumnAndSizesTheShape() {
		NotationFixture f = new NotationFixture();
		// Name and body start at zero size, so the asserted points and sizes can only come from
		// the layout tree.
		Shape owner = f.addShape(0, 0, 20, 20), name = f.addShape(0, 0, 0, 0), body = f.addShape(0, 0, 0, 0);
		AbstractLayout column = new AlignedLayout.AlignedBuilder("root").setMargin(5)
				.addChild(new FixedNode.FixedNodeBuilder("name").setWidth(50).setHeight(20).build())
				.addChild(new FixedNode.FixedNodeBuilder("body").setWidth(30).setHeight(10).build()).build();
		Map<String, List<DiagramElement>> table = Map.of("name", List.of(name), "body", List.of(body));
		EdgeLayoutContext context = new EdgeLayoutContext();

		// The same tree answers with positions or with sizes, depending on the requested class,
		// keyed by the diagram elements in the table.
		Map<DiagramElement, DataTypeEObject> points = column.resolveElements(table, DC.createBounds(0, 0, 100, 100), context, Point.class);
		assertTrue(DC.createPoint(5, 5).valueEquals(points.get(name)));
		assertTrue(DC.createPoint(5, 25).valueEquals(points.get(body)));
		Map<DiagramElement, DataTypeEObject> sizes = column.resolveElements(table, DC.createBounds(0, 0, 100, 100), context, Dimension.class);
		assertTrue(DC.createDimension(30, 10).valueEquals(sizes.get(body)));

		Bounds out = DC.createBounds();
		column.layoutBounds(owner, owner, table, context, out);
		assertBounds(0, 0, 60, 40, out);
		// getChild and the type-checked findChild must agree on the same node.
		assertSame(column.getChild("body"), column.findChild("body", FixedNode.class));

		// A square label on a shape whose style names no font is measured with the default font.
		Bounds square = DC.createBounds();
		new LabelNode.LabelNodeBuilder().setId("label").setSquare(true).addChildFrom(new FixedNode.FixedNodeBuilder("name").setWidth(50).setHeight(20))
				.build().layoutBounds(owner, owner, table, context, square);
		assertEquals(square.getWidth(), square.getHeight());
	}

	/**
	 * Moving the group by (5, 7) shifts every member: the rectangle goes from (0, 0) to (5, 7) and
	 * the text from (2, 2) to (7, 9), with sizes unchanged.
	 */
	@Test
	void n02_moveAndRelocateGraphics() {
		NotationFixture f = new NotationFixture();
		Group group = DG.createGroup();
		Rectangle rectangle = rectangle(0, 0, 10, 10);
		Text text = text("a", 2, 2, 6, 6);
		group.getMembers().addAll(List.of(rectangle, text));
		graphical(f, group);

		Command move = new MoveCommandBuilder(f.domain, null, NF.createVector(5, 7)).buildCommand(group);
		f.domain.getCommandStack().execute(move);
		assertBounds(5, 7, 10, 10, rectangle.getBounds());
		assertBounds(7, 9, 6, 6, text.getBounds());

		// A second command places the rectangle at (40, 50) absolutely; undoing both commands in
		// reverse order brings it back to (0, 0).
		f.domain.getCommandStack().execute(new DiagramCommandBuilder(f.domain, null, DC.createPoint(40, 50)).buildCommand(rectangle));
		assertBounds(40, 50, 10, 10, rectangle.getBounds());
		f.domain.getCommandStack().undo();
		f.domain.getCommandStack().undo();
		assertBounds(0, 0, 10, 10, rectangle.getBounds());
	}

	/**
	 * Each NotationCommands helper returns true when it changed the model. Shape a at (10, 20)
	 * moved by (5, -5) ends at (15, 15). Shape b ends at the absolute position and size set on it,
	 * and the edge's source anchor holds the ratios 1 and 0.5 as given.
	 */
	@Test
	void n08_notationCommandsEditShapesAndEdges() {
		NotationFixture f = new NotationFixture();
		Shape a = f.addShape(10, 20, 80, 40), b = f.addShape(200, 20, 80, 40);
		Edge edge = f.addEdge(a, b);
		edge.setLineConstraint(NF.createLine());

		assertTrue(NotationCommands.moveShapeBy(a, 5, -5));
		assertTrue(NotationCommands.setShapePosition(b, 300, 50));
		assertTrue(NotationCommands.setShapeSize(b, 120, 60));
		assertTrue(NotationCommands.setEdgePoint(edge, 0, 150, 35));
		assertTrue(NotationCommands.setSourceAnchorAt(edge, 1, 0.5));

		Location la = (Location) a.getLocationConstraint(), lb = (Location) b.getLocationConstraint();
		assertEquals(List.of(15.0, 15.0, 300.0, 50.0), List.of(la.getX(), la.getY(), lb.getX(), lb.getY()));
		Size size = (Size) b.getSizeConstraint();
		assertEquals(List.of(120.0, 60.0), List.of(size.getWidth(), size.getHeight()));
		Line line = (Line) edge.getLineConstraint();
		assertTrue(DC.createPoint(150, 35).valueEquals(line.getPoints().get(0)));
		RatioAnchor anchor = (RatioAnchor) edge.getSourceAnchor();
		assertEquals(List.of(1.0, 0.5), List.of(anchor.getXRatio(), anchor.getYRatio()));
		// edgeClassOf maps a style name to the class of line constraint to create.
		assertEquals(NotationPackage.Literals.RIGHT_ANGLE_LINE, NotationCommands.edgeClassOf("line_right_angle"));
	}

	/**
	 * Resizing a rectangle of corner radius 5 to 40 x 30 also changes its radius, to 15, while the
	 * later bounds command sets position and size together.
	 */
	@Test
	void n03_resizeFitToTextAndGrowWithTheFont() throws Exception {
		NotationFixture f = new NotationFixture();
		Rectangle rectangle = rectangle(0, 0, 10, 10);
		Text text = text("Hello world", 0, 0, 10, 10);
		Group group = DG.createGroup();
		group.getMembers().addAll(List.of(rectangle, text));
		graphical(f, group);

		rectangle.setCornerRadius(5);
		f.domain.getCommandStack().execute(new ResizeCommandFactory(f.domain, null, DC.createDimension(40, 30)).buildCommand(rectangle));
		assertBounds(0, 0, 40, 30, rectangle.getBounds());
		assertEquals(15, rectangle.getCornerRadius());
		f.domain.getCommandStack().execute(new ResizeCommandBuilder(f.domain, null, DC.createBounds(5, 6, 50, 20)).buildCommand(rectangle));
		assertBounds(5, 6, 50, 20, rectangle.getBounds());

		// AUTO_SIZE fits the text to its measure; the expected size is the natural measure less 18
		// in width and 8 in height. A command built with textSizeMarker cannot execute.
		f.domain.getCommandStack().execute(new ResizeCommandFactory(f.domain, null, DimensionSentinels.AUTO_SIZE).buildCommand(text));
		Dimension natural = ResizeCommandFactory.measureText(ResizeCommandFactory.fontOf(text), "Hello world", 0, 0);
		assertBounds(0, 0, natural.getWidth() - 18, natural.getHeight() - 8, text.getBounds());
		assertFalse(new ResizeCommandFactory(f.domain, null, ResizeCommandFactory.textSizeMarker).buildCommand(text).canExecute());

		// The listener runs before a transaction commits; its domain is the fixture's behind the transactional interface.
		TransactionalEditingDomain transactional = (TransactionalEditingDomain) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { TransactionalEditingDomain.class }, (proxy, method, args) -> method.invoke(f.domain, args));
		// Setting the font size on a local style records one notification in changes, which the
		// event below carries as the transaction's changes.
		Style style = DG.createStyle();
		text.getLocalStyles().add(style);
		List<Notification> changes = new ArrayList<>();
		style.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification notification) {
				changes.add(notification);
			}
		});
		style.setFontSize(30);
		// transactionAboutToCommit returns a command that the test runs itself; afterwards the
		// text must be taller than its natural size at the default font.
		f.domain.getCommandStack().execute(new TextAutoFitListener().transactionAboutToCommit(new ResourceSetChangeEvent(transactional, null, changes)));
		assertTrue(text.getBounds().getHeight() > natural.getHeight(), () -> "grown " + text.getBounds());
	}

	/**
	 * A horizontal polyline at y = 5, from x 0 to 20, resized to 40 x 30 doubles in width. Its
	 * zero height is not stretched to 30, so both points stay at y = 5.
	 */
	@Test
	void horizontalPolylineResizedKeepsItsHeight() {
		NotationFixture f = new NotationFixture();
		Polyline polyline = DG.createPolyline();
		polyline.getPoints().addAll(List.of(DC.createPoint(0, 5), DC.createPoint(20, 5)));
		graphical(f, polyline);
		f.domain.getCommandStack().execute(new ResizeCommandFactory(f.domain, null, DC.createDimension(40, 30)).buildCommand(polyline));
		List<Point> points = polyline.getPoints();
		assertTrue(DC.createPoint(0, 5).valueEquals(points.get(0)) && DC.createPoint(40, 5).valueEquals(points.get(1)), points::toString);
	}

	/**
	 * Inner's bounds (10, 20, 30, 40) are relative to outer, whose origin (100, 100) the context
	 * reports separately.
	 */
	@Test
	void n05_geometryOfShapesGraphicsAndDiagram() {
		NotationFixture f = new NotationFixture();
		Shape outer = f.addShape(100, 100, 200, 200), other = f.addShape(400, 50, 10, 10);
		Shape inner = NotationFixture.shape(10, 20, 30, 40);
		outer.getChildren().add(inner);
		EdgeLayoutContext context = new EdgeLayoutContext();
		assertBounds(10, 20, 30, 40, context.getBounds(inner));
		assertTrue(DC.createPoint(100, 100).valueEquals(context.getOrigin(inner)));
		// A location set in the context's layout store replaces the model's, giving (15, 25) for
		// the vector (5, 5). A fresh context has its own store and still reports (10, 20).
		context.getLayoutStore().set(inner, NotationPackage.Literals.SHAPE__LOCATION_CONSTRAINT, NF.createVector(5, 5));
		assertBounds(15, 25, 30, 40, context.getBounds(inner));
		assertBounds(10, 20, 30, 40, new EdgeLayoutContext().getBounds(inner));

		Group group = DG.createGroup();
		group.getMembers().addAll(List.of(rectangle(0, 0, 10, 10), rectangle(20, 5, 10, 10)));
		// Two rectangles spanning x 0 to 30 and y 0 to 15 give group bounds of 30 x 15. The
		// diagram union of outer (100 to 300 on both axes) and other (x 400 to 410, y 50 to 60)
		// runs from x 100 to 410 and y 50 to 300, hence 310 x 250.
		assertBounds(0, 0, 30, 15, BoundsCalculator.INSTANCE.boundsOf(group));
		assertEquals(new net.dalvavo.golf.geom2D.GeomRectangle(100, 50, 310, 250), DiagramBounds.unionBounds(List.of(outer, other), true));
		assertSame(f.diagram, DiagramBounds.getDiagram(inner));
	}

	/**
	 * The shape at (20, 100) stands between a and b; before rerouting, the route holds only its
	 * two end points.
	 */
	@Test
	void n06_edgeReroutedOrthogonallyAroundAnObstacle() {
		NotationFixture f = new NotationFixture();
		Shape a = f.addShape(0, 0, 40, 40), b = f.addShape(200, 200, 40, 40);
		f.addShape(20, 100, 40, 40);
		Edge edge = f.addEdge(a, b);
		Line line = NF.createLine();
		edge.setLineConstraint(line);
		assertEquals(2, new EdgeLayoutContext().getRoutePoints(edge, null).size());

		// After rerouting, a single bend remains at (200, 40), which is the x of b's left side and
		// the y of a's bottom side.
		Command reroute = new EdgeRerouteCommand(f.domain, null, line, List.of(edge));
		f.domain.getCommandStack().execute(reroute);
		List<Point> points = ((Line) edge.getLineConstraint()).getPoints();
		assertEquals(1, points.size(), points::toString);
		assertTrue(DC.createPoint(200, 40).valueEquals(points.get(0)), points::toString);
	}

	/**
	 * A text too narrow for its content makes the whole-diagram command non-null and makes it
	 * touch the text's shape. After the command runs nothing is left to fit, so a second request
	 * returns null.
	 */
	@Test
	void n14_oneCommandForAWholeDiagram() {
		NotationFixture f = new NotationFixture();
		Text text = text("a text that does not fit", 0, 0, 10, 10);
		GraphicalShape shape = graphical(f, text);
		assertSame(f.diagram, DiagramCommand.DIAGRAM.findDiagram(text.eContainer()));
		Command command = DiagramCommand.DIAGRAM.createDiagramCommand(f.domain, f.diagram);
		assertNotNull(command);
		assertTrue(command.getAffectedObjects().contains(shape));
		f.domain.getCommandStack().execute(command);
		assertTrue(text.getBounds().getWidth() > 10);
		assertNull(DiagramCommand.DIAGRAM.createDiagramCommand(f.domain, f.diagram));
	}

	/**
	 * forNotifier returns the same adapter each time for one notifier, and once a current class is
	 * set it replaces the requested LINE. Asking a fresh diagram's adapter for SHAPE gives null.
	 */
	@Test
	void n16_lineConstraintTypeRememberedPerNotifier() {
		NotationFixture f = new NotationFixture();
		LineConstraintAdapter adapter = LineConstraintAdapter.forNotifier(f.diagram);
		assertSame(adapter, LineConstraintAdapter.forNotifier(f.diagram));
		assertTrue(adapter.getLineConstraint(NotationPackage.Literals.LINE) instanceof Line);
		adapter.setCurrentLineConstraint(NotationPackage.Literals.RIGHT_ANGLE_LINE);
		assertTrue(adapter.getLineConstraint(NotationPackage.Literals.LINE) instanceof RightAngleLine);
		assertNull(LineConstraintAdapter.forNotifier(NF.createDiagram()).getLineConstraint(NotationPackage.Literals.SHAPE));
	}

	// Rules and error paths the jobs rest on.

	@Test
	void notationCommandsRefuseBadArgumentsAndReadPreferenceSizes() {
		NotationFixture f = new NotationFixture();
		Shape a = f.addShape(0, 0, 10, 10);
		Edge edge = f.addEdge(a, f.addShape(50, 0, 10, 10));
		// An edge without a line constraint has no points to set, so the call fails.
		assertFalse(NotationCommands.setEdgePoint(edge, 0, 1, 1));
		Line line = NF.createLine();
		// With one point (5, 5), index 1 is accepted as an append, but 2 and -1 are refused; the
		// refusals leave the same line object on the edge.
		line.getPoints().add(DC.createPoint(5, 5));
		edge.setLineConstraint(line);
		assertFalse(NotationCommands.setEdgePoint(edge, 2, 1, 1));
		assertFalse(NotationCommands.setEdgePoint(edge, -1, 1, 1));
		assertSame(line, edge.getLineConstraint());
		assertTrue(NotationCommands.setEdgePoint(edge, 1, 7, 7));
		assertTrue(NotationCommands.moveEdgePointBy(edge, 0, 1, 1));
		assertFalse(NotationCommands.moveEdgePointBy(edge, 2, 1, 1));
		List<Point> points = ((Line) edge.getLineConstraint()).getPoints();
		// Point 0 moved by (1, 1) reads (6, 6), yet the original line still holds x = 5, because
		// the accepted edits put a new line on the edge instead of changing this one.
		assertTrue(DC.createPoint(6, 6).valueEquals(points.get(0)) && DC.createPoint(7, 7).valueEquals(points.get(1)));
		assertEquals(5.0, line.getPoints().get(0).getX());

		// resetShapeSize removes the size constraint. An unknown edge name gives null unless a
		// default class is passed, and only a known preference key yields a default size, here 80
		// x 40.
		assertTrue(NotationCommands.resetShapeSize(a));
		assertNull(a.getSizeConstraint());
		assertNull(NotationCommands.edgeClassOf("zigzag"));
		assertEquals(NotationPackage.Literals.LINE, NotationCommands.edgeClassOf(null, NotationPackage.Literals.LINE));
		Size size = NotationCommands.loadDefaultSize("default_size.action_state");
		assertEquals(List.of(80.0, 40.0), List.of(size.getWidth(), size.getHeight()));
		assertNull(NotationCommands.loadDefaultSize("default_size.none"));
	}

	@Test
	void selfLoopInsideItsShapeIsLaidAroundIt() {
		// A loop on a 100 x 50 shape with its one point at the centre (50, 25); a command given
		// the shape instead of an edge cannot execute.
		NotationFixture f = new NotationFixture();
		Shape a = f.addShape(0, 0, 100, 50);
		Edge loop = f.addEdge(a, a);
		Line line = NF.createLine();
		line.getPoints().add(DC.createPoint(50, 25));
		loop.setLineConstraint(line);
		assertFalse(new EdgeLayoutCommand(f.domain, null, line, List.of(a)).canExecute());

		// Once laid out, the loop has three points outside the shape: (115, 25) lies 15 beyond the
		// right side at x = 100, and (50, 65) lies 15 below the bottom at y = 50.
		f.domain.getCommandStack().execute(new EdgeLayoutCommand(f.domain, null, line, List.of(loop)));
		List<Point> points = ((Line) loop.getLineConstraint()).getPoints();
		assertEquals(3, points.size(), points::toString);
		assertTrue(DC.createPoint(115, 25).valueEquals(points.get(0)) && DC.createPoint(50, 65).valueEquals(points.get(2)), points::toString);
	}

	@Test
	void n06_edgeLaidOutInItsNewOwner() {
		// The store records the edge's former owner, container at (100, 50), so the command reads
		// the old point in that frame and rewrites it for newOwner at (10, 20).
		NotationFixture f = new NotationFixture();
		Shape container = f.addShape(100, 50, 200, 200), newOwner = f.addShape(10, 20, 300, 300);
		Edge edge = f.addEdge(f.addShape(0, 0, 20, 20), f.addShape(400, 0, 20, 20));
		newOwner.getChildren().add(edge);
		Line line = NF.createLine();
		line.getPoints().add(DC.createPoint(30, 40));
		edge.setLineConstraint(line);
		EdgeLayoutStore store = new EdgeLayoutStore();
		store.set(edge, net.dalvavo.dd.di.DIPackage.Literals.DIAGRAM_ELEMENT__OWNING_ELEMENT, container);
		// The store reaches the command through an AdapterLookup keyed by the store's class.
		AdapterLookup target = new AdapterLookup(null);
		target.put(EdgeLayoutStore.class, store);

		f.domain.getCommandStack().execute(new EdgeLayoutCommand(f.domain, target, line, List.of(edge)));
		// (30, 40) in the container is (130, 90) on the diagram and (120, 70) in the new owner.
		List<Point> points = ((Line) edge.getLineConstraint()).getPoints();
		assertTrue(DC.createPoint(120, 70).valueEquals(points.get(0)), points::toString);
	}
}
