/*
 * Checks the presentation model's geometric and structural rules. The routing test calls
 * ConnectorRouting's static helpers on small rectangles and point lists. The other tests build
 * presentations through the shared ClassDiagramJobsTest.Fixture's bind, set depths, containers or
 * anchors, then read back what the model derived. JUnit creates a new instance for each test, so
 * each test gets a new fixture. The helpers p, r, containment and anchor only shorten
 * construction, and anchor starts every anchor at the fixture's note.
 */
package net.dalvavo.jmodel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;

import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.Test;

/** The rules behind jobs C05, C06 and C08: routing corner cases, depth order, containment, note anchors. */
public class RoutingAndDepthRulesTest {
	private final ClassDiagramJobsTest.Fixture f = new ClassDiagramJobsTest.Fixture();

	private static Point2 p(double x, double y) {
		return new Point2(x, y);
	}

	private static GeomRectangle r(double x, double y, double w, double h) {
		return new GeomRectangle(x, y, w, h);
	}

	@Test
	void rerouteBendsAroundObstaclesAndOnlyWhenNeeded() {
		// With right-angle lines and a new classifier laid out at 50,150, reroute needs one
		// corner: x from pb's centre and y from pa's centre.
		f.pas.addStyleMap("line.shape", "line_right_angle");
		ClassifierPresentation pc = f.bind(JmodelFactory.eINSTANCE.createClassifierPresentation(), f.pkg.createOwnedClass("C", false));
		ClassDiagramJobsTest.Fixture.layOut(pc, 50, 150);
		f.pas.reroute();
		assertEquals(List.of(p(f.pb.getCenterX2(), f.pa.getCenterY())), f.pas.getControlPoints());
		f.pas.getControlPoints().clear();
		// Placing pb so that its vertical centre equals pa's puts both ends on one horizontal
		// line, so reroute adds no bend.
		ClassDiagramJobsTest.Fixture.layOut(f.pb, 300, f.pa.getCenterY() - f.pb.getHeight() / 2);
		f.pas.reroute();
		assertEquals(List.of(), f.pas.getControlPoints());
		// Under the curve shape, reroute keeps (200, 0) and (240, 0) and drops the middle point
		// (220, 300).
		f.pas.addStyleMap("line.shape", "curve");
		f.pas.getControlPoints().addAll(List.of(p(200, 0), p(220, 300), p(240, 0)));
		f.pas.reroute();
		assertEquals(List.of(p(200, 0), p(240, 0)), f.pas.getControlPoints());
	}

	@Test
	void routeGeometryCornerCases() {
		GeomRectangle s = r(0, 0, 10, 10), t = r(100, 100, 10, 10), below = r(0, 100, 10, 10);
		// trimRoute drops (5, 5), which lies inside s, and (105, 105), which lies inside t. It
		// also drops (50, 50), which lies on the straight run from (50, 5) to (50, 105).
		assertEquals(List.of(p(50, 5), p(50, 105)),
				ConnectorRouting.trimRoute(s, t, new Point2[] { p(5, 5), p(50, 5), p(50, 50), p(50, 105), p(105, 105) }));
		// s and below share the x range 0 to 10, and every point has x 5, so the route is one
		// straight line with nothing to keep.
		assertEquals(List.of(), ConnectorRouting.trimRoute(s, below, new Point2[] { p(5, 5), p(5, 50), p(5, 105) }));
		// Three points simplify to the single corner (20, 0), which takes the last point's x and
		// the first point's y; with two points there is no corner, so the result is empty.
		assertArrayEquals(new Point2[] { p(20, 0) }, ConnectorRouting.simplifyRoute(new Point2[] { p(0, 0), p(10, 8), p(20, 20) }));
		assertArrayEquals(new Point2[0], ConnectorRouting.simplifyRoute(new Point2[] { p(0, 0), p(20, 20) }));
		// fixEndSegments moves (10, 5) to (10, 0) so that the first segment from (0, 0) runs
		// horizontally.
		assertArrayEquals(new Point2[] { p(0, 0), p(10, 0), p(10, 50), p(60, 50) },
				ConnectorRouting.fixEndSegments(new Point2[] { p(0, 0), p(10, 5), p(10, 50), p(60, 50) }));
		GeomRectangle top = r(0, 0, 20, 20), bottom = r(0, 100, 20, 20);
		// The centres (10, 10) and (15, 110) differ in x, so the route jogs across at y 60,
		// halfway between 10 and 110. With equal x there is no jog, and diagonal boxes get the
		// single corner (10, 110).
		assertEquals(List.of(p(10, 60), p(15, 60)), ConnectorRouting.computeRoute(top, bottom, List.of(p(10, 10), p(15, 110)), List.of()));
		assertEquals(List.of(), ConnectorRouting.computeRoute(top, bottom, List.of(p(10, 10), p(10, 110)), List.of()));
		assertEquals(List.of(p(10, 110)), ConnectorRouting.computeRoute(top, r(100, 100, 20, 20), List.of(p(10, 10), p(110, 110)), List.of()));
		// Ranges 0 to 10 and 10 to 20 count as overlapping on x when they only touch; on y, 0 to
		// 10 and 50 to 60 do not overlap.
		assertTrue(ConnectorRouting.overlapsX(r(0, 0, 10, 10), r(10, 50, 10, 10)));
		assertFalse(ConnectorRouting.overlapsY(r(0, 0, 10, 10), r(10, 50, 10, 10)));
		assertEquals(p(0.01, 0.99), ConnectorRouting.clampToRect(p(-5, 30), r(0, 0, 10, 10)));
		// routeBetween bends at x 55, halfway between the anchor x values 5 and 105.
		assertEquals(List.of(p(55, 5), p(55, 105)), ConnectorRouting.routeBetween(s, p(5, 5), t, p(105, 105), new Point2[0]));
	}

	@Test
	void depthRules() {
		f.pa.setDepth(1);
		f.pb.setDepth(4);
		f.note.setDepth(0);
		f.pas.setDepth(3);
		f.anchor.setDepth(8);
		// Normalizing only the note leaves its depth at 0. Normalizing pb and pas then gives -1
		// and -2 in the order the array lists them.
		PresentationDepthUtils.normalizeDepths(f.diagram, new Presentation[] { f.note });
		assertEquals(0, f.note.getDepth());
		PresentationDepthUtils.normalizeDepths(f.diagram, new Presentation[] { f.pb, f.pas });
		assertEquals(List.of(-1, -2), List.of(f.pb.getDepth(), f.pas.getDepth()));
		// getMinDepth gives -2 although pb holds Integer.MIN_VALUE, and an empty list gives
		// Integer.MAX_VALUE - 10.
		f.pb.setDepth(Integer.MIN_VALUE);
		assertEquals(-2, PresentationDepthUtils.getMinDepth(List.of(f.pb, f.pas)));
		assertEquals(Integer.MAX_VALUE - 10, PresentationDepthUtils.getMinDepth(List.of()));
		assertEquals(-2, PresentationDepthUtils.getMinDepthExcludingNotes(List.of(f.note, f.anchor, f.pas)));
		assertEquals(1, PresentationDepthUtils.getMinDepthExcludingText(List.of(f.pa, JmodelFactory.eINSTANCE.createTextPresentation())));
		// clampDepths acts as an upper bound of 2: the anchor drops from 8 to 2 and pas stays at
		// -2.
		PresentationUtils2.clampDepths(2, List.of(f.pas, f.anchor));
		assertEquals(List.of(-2, 2), List.of(f.pas.getDepth(), f.anchor.getDepth()));
		LifelinePresentation front = JmodelFactory.eINSTANCE.createLifelinePresentation(),
				back = JmodelFactory.eINSTANCE.createLifelinePresentation();
		// Both lifelines cover the same 40 by 200 box, so only depth decides the hit: front at -1
		// wins at (20, 100), and x 60 lies outside both boxes.
		for (LifelinePresentation l : List.of(back, front)) {
			l.setLocation2(p(0, 0));
			l.setSize(40, 200);
		}
		front.setDepth(-1);
		assertSame(front, PresentationUtils.findLifelineAt(List.of(back, front), p(20, 100)));
		assertNull(PresentationUtils.findLifelineAt(List.of(back, front), p(60, 100)));
	}

	@Test
	void instanceDepthCarriesTheNotesOfItselfAndItsChildren() {
		JmodelFactory F = JmodelFactory.eINSTANCE;
		org.eclipse.uml2.uml.Element is = f.pkg.createPackagedElement("n", UMLPackage.Literals.INSTANCE_SPECIFICATION);
		// Runs the same check for node instance, component instance and node presentations, each
		// used as pb's container.
		for (JomtPresentation node : List.<JomtPresentation>of(f.bind(F.createNodeInstancePresentation(), is),
				f.bind(F.createComponentInstancePresentation(), is),
				f.bind(F.createNodePresentation(), f.pkg.createPackagedElement("d", UMLPackage.Literals.NODE)))) {
			f.pb.setContainer((PresentationContainer) node);
			NoteAnchorPresentation onNode = anchor(f.a, node), onChild = anchor(f.a, f.pb);
			onNode.setDepth(-20);
			onChild.setDepth(-20);
			// Setting the container's depth to 5 pulls the anchor on the container to 5 and the
			// anchor on its child pb to 4, whatever depth they held before.
			node.setDepth(5);
			assertEquals(List.of(5, 4), List.of(onNode.getDepth(), onChild.getDepth()), node.toString());
		}
	}

	@Test
	void newNodeSizesItselfToItsMinimum() {
		NodePresentation node = f.bind(JmodelFactory.eINSTANCE.createNodePresentation(), f.pkg.createPackagedElement("d", UMLPackage.Literals.NODE));
		ClassDiagramJobsTest.Fixture.layOut(node, 10, 20);
		// updateSize keeps the location 10,20 and takes the node's minimum width and height.
		node.updateSize();
		assertEquals(r(10, 20, node.getMinWidth(), node.getMinHeight()), node.getBounds9());
	}

	@Test
	void containmentEndsReadBackAsSet() {
		ContainmentPresentation c = JmodelFactory.eINSTANCE.createContainmentPresentation();
		c.setFirstPresentation(f.pa);
		c.setSecondPresentation(f.pb);
		assertEquals(List.of(f.pa, f.pb), List.of(c.getFirstPresentation(), c.getSecondPresentation()));
		// The first presentation also reads back as the source.
		assertSame(f.pa, c.getSourcePresentation());
	}

	@Test
	void canContainRefusesWhatTheModelCannotHold() {
		// nesting runs from pa to pb. Each refused case below names its reason in the assertion
		// message.
		ContainmentPresentation nesting = containment(f.pa, f.pb);
		PackagePresentation pp = f.bind(JmodelFactory.eINSTANCE.createPackagePresentation(), f.pkg);
		PackagePresentation inner = f.bind(JmodelFactory.eINSTANCE.createPackagePresentation(), f.pkg.createNestedPackage("q"));
		assertTrue(PresentationUtils2.canContain(nesting, null, null));
		assertTrue(PresentationUtils2.canContain(nesting, pp, null));
		assertFalse(PresentationUtils2.canContain(nesting, f.pb, null), "both ends on one presentation");
		assertFalse(PresentationUtils2.canContain(nesting, inner, pp), "a package inside its own nested package");
		assertFalse(PresentationUtils2.canContain(nesting, pp, f.bind(JmodelFactory.eINSTANCE.createPackagePresentation(),
				org.eclipse.uml2.uml.UMLFactory.eINSTANCE.createModel())), "a model inside a plain package");
		ClassifierPresentation activity = f.bind(JmodelFactory.eINSTANCE.createClassifierPresentation(),
				f.pkg.createOwnedClass("x", false).createOwnedBehavior("act", UMLPackage.Literals.ACTIVITY));
		assertFalse(PresentationUtils2.canContain(nesting, activity, null), "an activity as container");
		ComponentPresentation component = f.bind(JmodelFactory.eINSTANCE.createComponentPresentation(),
				f.pkg.createPackagedElement("k", UMLPackage.Literals.COMPONENT));
		assertFalse(PresentationUtils2.canContain(nesting, component, null), "a component as container");
		// With a containment from pp to pb already in place, a second one for the same pair is
		// refused.
		containment(pp, f.pb);
		assertFalse(PresentationUtils2.canContain(nesting, pp, null), "a second containment of the same pair");
		f.pb.setContainer(inner);
		assertFalse(PresentationUtils2.canContain(nesting, inner, null), "a container that already holds the target");
	}

	@Test
	void packageDropsContainmentsOfElementsItNoLongerOwns() {
		PackagePresentation pp = f.bind(JmodelFactory.eINSTANCE.createPackagePresentation(), f.pkg);
		DependencyPresentation dependency = f.bind(JmodelFactory.eINSTANCE.createDependencyPresentation(), null);
		dependency.setSourcePresentation(pp);
		dependency.setTargetPresentation(f.pa);
		ContainmentPresentation stale = containment(pp, f.bind(JmodelFactory.eINSTANCE.createClassifierPresentation(),
				f.model.createOwnedClass("Z", false)));
		// Z is owned by the model, not by pkg, so the package notification drops that containment
		// but keeps the unrelated dependency.
		pp.handleNotification(f.pkg, null);
		assertFalse(pp.getSourceRelations().contains(stale));
		assertTrue(pp.getSourceRelations().contains(dependency));
	}

	private ContainmentPresentation containment(JomtPresentation container, JomtPresentation contained) {
		ContainmentPresentation c = f.bind(JmodelFactory.eINSTANCE.createContainmentPresentation(), null);
		c.setSourcePresentation(container);
		c.setTargetPresentation(contained);
		return c;
	}

	@Test
	void noteAnchorsFollowTheirCommentsAndFeatures() throws Exception {
		NoteAnchorPresentation onCount = anchor(f.count, f.pa), second = anchor(f.a, f.pa);
		assertEquals(List.of(onCount), List.copyOf(PresentationUtils2.getNoteAnchors(f.count)));
		assertThrows(IllegalArgumentException.class, () -> PresentationUtils2.getNoteAnchors(null));
		// f.a stays annotated while f.anchor still shows it; the comment loses f.a only when its
		// last anchor is deleted.
		PresentationUtils2.deleteFromDomain(second);
		assertEquals(List.of(f.a), f.comment.getAnnotatedElements());
		PresentationUtils2.deleteFromDomain(f.anchor);
		assertEquals(List.of(), f.comment.getAnnotatedElements());
		// The message's signature ties the operation run to an interaction, which the relinking
		// below relies on.
		Message message = (Message) ((org.eclipse.uml2.uml.Interaction) f.a.createOwnedBehavior("i",
				UMLPackage.Literals.INTERACTION)).createMessage("m");
		message.setSignature(f.run);
		NoteAnchorPresentation onRun = anchor(f.run, f.pa);
		f.comment.getAnnotatedElements().add(f.run);
		// relinkNotes moves the anchor shown for run from pa to pb, the presentation of b.
		NoteAnchorUpdater.relinkNotes(f.run, f.b);
		assertSame(f.pb, onRun.getTargetPresentation());
		// Once pb has moved into another diagram, relinking finds no target for run and removes
		// run from the comment, leaving it empty.
		JmodelFactory.eINSTANCE.createUMLClassDiagram().addPresentation(f.pb);
		anchor(f.run, f.pa);
		NoteAnchorUpdater.relinkNotes(f.run, f.b);
		assertEquals(List.of(), f.comment.getAnnotatedElements());
	}

	/** Each server lists its client among its children (the rule validateServers checks). */
	@Test
	void serversAndChildrenAreInverse() {
		JmodelFactory F = JmodelFactory.eINSTANCE;
		SequenceMessagePresentation message = F.createSequenceMessagePresentation();
		TimeConstraintPresentation constraint = F.createTimeConstraintPresentation();
		constraint.setMessagePresentation(message);
		ConnectorPresentation connector = F.createConnectorPresentation();
		CommunicationMessagePresentation sent = F.createCommunicationMessagePresentation();
		sent.setLinkPresentation(connector);
		InteractionFragmentPresentation fragment = F.createSequenceDestructionPresentation();
		LifelinePresentation lifeline = F.createLifelinePresentation();
		fragment.getLifelines().add(lifeline);
		CompositeJomtPresentation group = F.createCompositeJomtPresentation();
		group.getSubPresentations().addAll(List.of(constraint, sent, fragment));
		ContainmentPresentation containment = F.createContainmentPresentation();
		containment.setSourcePresentation(group);
		// Each pair lists a server first and its client second. The loop checks both directions:
		// the client links the server, and the server lists the client among its children.
		List<List<Presentation>> pairs = List.of(List.of(message, constraint), List.of(connector, sent),
				List.of(lifeline, fragment), List.of(group, constraint), List.of(group, sent), List.of(group, fragment),
				List.of(group, containment));
		for (List<Presentation> pair : pairs) {
			assertTrue(pair.get(1).getLinkedPresentations().contains(pair.get(0)), pair.get(1).toString());
			assertTrue(pair.get(0).getChildren().contains(pair.get(1)), pair.get(0).toString());
		}
	}

	/**
	 * Sets the annotated element after both ends are in place, on an anchor bound to no model
	 * element.
	 */
	private NoteAnchorPresentation anchor(org.eclipse.uml2.uml.Element annotated, JomtPresentation target) {
		NoteAnchorPresentation a = f.bind(JmodelFactory.eINSTANCE.createNoteAnchorPresentation(), null);
		a.setSourcePresentation(f.note);
		a.setTargetPresentation(target);
		a.setAnnotatedElement(annotated);
		return a;
	}
}
