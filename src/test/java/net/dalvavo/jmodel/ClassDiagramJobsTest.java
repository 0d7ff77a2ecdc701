/*
 * Builds a UML package with classes A and B, drawn on a class diagram in an editing domain, and
 * checks the jobs done on it: metamodel registration, the factory, diagram contents, layout,
 * connector routing, finding and deleting presentations, selection and frame helpers, z-order,
 * member text and model queries. Presentations are tied to their elements and to the diagram
 * through bind, and layOut places a classifier and has it size itself. c16 installs a proxied
 * document as the current project through openDocument and removes it again in a finally block,
 * because that state is static.
 */
package net.dalvavo.jmodel;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.List;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.golf.geom2D.Geom2DPackage;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.model.Model2;
import net.dalvavo.golf.model.ModelPackage;
import net.dalvavo.golf.model.ObserverSupport;
import net.dalvavo.golf.widget.WidgetPackage;
import net.dalvavo.jmodel.impl.DiagramElementSorter;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.util.ECrossReferenceAdapter;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.uml2.uml.Activity;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.PrimitiveType;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;
import org.junit.jupiter.api.Test;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import validation.ElementFilter;
import validation.PresentationModelUtil;
import validation.PresentationValidator;
import validation.SessionState;

/** Jobs C01-C08, C11, C16 on a class diagram built as the program builds one. */
public class ClassDiagramJobsTest {
	/**
	 * JUnit creates a new test instance for each method, so each test builds and changes its own
	 * Fixture.
	 */
	private final Fixture f = new Fixture();

	@Test
	void c01MetamodelsAreRegisteredAndWired() {
		for (EPackage p : List.of(JmodelPackage.eINSTANCE, Geom2DPackage.eINSTANCE, ModelPackage.eINSTANCE,
				WidgetPackage.eINSTANCE)) {
			// The registry must return the very package instance, keyed by the package's own
			// namespace URI.
			assertSame(p, EPackage.Registry.INSTANCE.getEPackage(p.getNsURI()), p.getName());
		}
		// PresentationValidator has to be the validator registered for the jmodel package, so
		// validating jmodel objects goes through it.
		assertSame(PresentationValidator.INSTANCE, EValidator.Registry.INSTANCE.get(JmodelPackage.eINSTANCE));
		// Presentation must inherit the DI DiagramElement class, which ties presentations into the
		// diagram-definition model.
		assertTrue(DIPackage.Literals.DIAGRAM_ELEMENT.isSuperTypeOf(JmodelPackage.Literals.PRESENTATION));
		assertSame(JmodelPackage.eINSTANCE.getPresentation_Model(), JmodelPackage.Literals.PRESENTATION__MODEL);
	}

	@Test
	void c02FactoryCreatesEveryKindAndBindsIt() {
		for (EClassifier c : JmodelPackage.eINSTANCE.getEClassifiers()) {
			// The factory cannot create abstract classes or interfaces, so they are skipped.
			if (c instanceof EClass && !((EClass) c).isAbstract() && !((EClass) c).isInterface()) {
				EObject o = JmodelFactory.eINSTANCE.create((EClass) c);
				assertSame(c, o.eClass());
				for (EStructuralFeature sf : o.eClass().getEAllStructuralFeatures()) {
					// Derived and volatile features are computed on access and are skipped; every
					// stored feature of a freshly created object must be readable without
					// throwing.
					if (!sf.isDerived() && !sf.isVolatile()) {
						assertDoesNotThrow(() -> o.eGet(sf), c.getName() + "." + sf.getName());
					}
				}
			}
		}
		assertSame(f.a, f.pa.getModelElement());
		assertSame(f.diagram, f.pa.getDiagram());
		assertEquals("A", f.pa.getName());
		// Re-pointing the model moves the observer registration from the old element to the new
		// one, and setting null removes it entirely.
		f.pa.setModel(f.b);
		assertFalse(ObserverSupport.observers(f.a).contains(f.pa));
		assertTrue(ObserverSupport.observers(f.b).contains(f.pa));
		f.pa.setModel(null);
		assertFalse(ObserverSupport.observers(f.b).contains(f.pa));
	}

	@Test
	void c03DiagramHoldsAndEditsItsContents() {
		assertSame(f.pkg, f.diagram.getOwner());
		assertTrue(f.diagram.getPresentations().containsAll(List.of(f.pa, f.pb, f.pas, f.note, f.anchor)));
		assertEquals("pkg", f.diagram.getDiagramType());
		UMLClassDiagram other = JmodelFactory.eINSTANCE.createUMLClassDiagram();
		// Adding the presentation to another diagram takes it out of the first one, so a
		// presentation belongs to one diagram at a time.
		other.addPresentation(f.pb);
		assertSame(other, f.pb.getDiagram());
		assertFalse(f.diagram.getPresentations().contains(f.pb));
		// The frame flag follows a frame presentation's visibility: false with no frame, true once
		// a frame is added and made visible, and setting the flag writes back to the frame.
		assertFalse(f.diagram.isFrameVisible());
		FramePresentation frame = PresentationUtils.createFrame();
		f.diagram.addPresentation(frame);
		frame.setVisibility(true);
		assertTrue(f.diagram.isFrameVisible());
		f.diagram.setFrameVisible(false);
		assertFalse(frame.isVisibility());
		f.diagram.removePresentation(f.pa);
		assertNull(f.pa.getDiagram());
		f.diagram.clearPresentations();
		assertTrue(f.diagram.getPresentations().isEmpty());
		UMLActivityDiagram activityDiagram = JmodelFactory.eINSTANCE.createUMLActivityDiagram();
		Activity repair = (Activity) f.pkg.createPackagedElement("Repair", UMLPackage.Literals.ACTIVITY);
		// For an activity diagram the context element is the activity it was given.
		activityDiagram.setActivity(repair);
		assertSame(repair, activityDiagram.getContextElement());
	}

	@Test
	void c04PresentationLaysOutItsElement() {
		GeomRectangle box = f.pa.getBounds();
		assertEquals(new Point2(10, 10), f.pa.getLocation2());
		// The laid-out box must be at least as large as the minimum the presentation computes for
		// its contents.
		assertTrue(box.width >= f.pa.computeMinimumWidth() && box.height >= f.pa.computeMinimumHeight(), box.toString());
		f.a.createOwnedAttribute("label", f.integer);
		// A new attribute followed by the notification makes the box grow to fit the extra row.
		f.pa.handleNotification(f.a, null);
		assertTrue(f.pa.getHeight() > box.height, f.pa.getBounds().toString());
		assertTrue(ObserverSupport.observers(f.a).contains(f.pa));
		f.pa.updateLayout();
		assertNull(f.pa.getModelElement());
		assertFalse(ObserverSupport.observers(f.a).contains(f.pa));
	}

	@Test
	void c04LineColorAndEndPointUnsetToTheirDefaults() {
		LinePresentation line = JmodelFactory.eINSTANCE.createLinePresentation();
		// The value read before any set is the default, and unsetting after setting red must
		// restore exactly that value.
		Object white = line.getBaseColor();
		line.eSet(JmodelPackage.eINSTANCE.getLinePresentation_BaseColor(), java.awt.Color.RED);
		line.eUnset(JmodelPackage.eINSTANCE.getLinePresentation_BaseColor());
		assertEquals(white, line.getBaseColor());
		// Unsetting the end location must not throw, even though it was never set.
		assertDoesNotThrow(() -> line.eUnset(JmodelPackage.eINSTANCE.getLinePresentation_EndLocation()));
	}

	@Test
	void c05AssociationIsRoutedAtRightAnglesAndRepaired() {
		// The line.shape style set to line_right_angle makes reroute produce only horizontal and
		// vertical segments.
		f.pas.addStyleMap("line.shape", "line_right_angle");
		f.pas.reroute();
		List<Point2> route = f.pas.getSegments();
		// The route starts at the source anchor point and ends at the target anchor point, with
		// the bends in between.
		assertEquals(f.pas.getSourceAnchorPoint(), route.get(0));
		assertEquals(f.pas.getTargetAnchorPoint(), route.get(route.size() - 1));
		for (int i = 1; i < route.size(); i++) {
			assertTrue(ConnectorRouting.isHorizontalSegment(route.get(i - 1), route.get(i))
					|| ConnectorRouting.isVerticalSegment(route.get(i - 1), route.get(i)), route.toString());
		}
		// A point 5 to the left of the route's end must map to index size - 1, and a point 3 off
		// diagonally from the first bend maps to index 1.
		Point2 nearLast = new Point2(route.get(route.size() - 1).x - 5, route.get(route.size() - 1).y);
		assertEquals(route.size() - 1, EdgeSegmentLocator.findSegmentIndexOf(nearLast, f.pas));
		assertEquals(1, EdgeSegmentLocator.findSegmentIndexOf(new Point2(route.get(1).x + 3, route.get(1).y + 3), f.pas));
		// The anchor here attaches the note to the association itself, not to a box; with the
		// association's source unlocked, syncNoteAnchor leaves the anchor's target unlocked.
		NoteAnchorPresentation onEdge = f.bind(JmodelFactory.eINSTANCE.createNoteAnchorPresentation(), null);
		onEdge.setSourcePresentation(f.note);
		onEdge.setTargetPresentation(f.pas);
		f.pas.setSourceLocked(false);
		PresentationUtils.syncNoteAnchor(f.pas);
		assertFalse(onEdge.isTargetLocked());
	}

	@Test
	void c05TargetEndLabelsStayAtTheTargetWhenTheLastSegmentIsEmpty() {
		AssociationPresentation line = JmodelFactory.eINSTANCE.createAssociationPresentation();
		// The last two bend points coincide, so the final segment has zero length and no
		// direction; the end and label points must stay at the target (100, 0).
		line.getBendPoints().addAll(List.of(new Point2(0, 0), new Point2(100, 0), new Point2(100, 0)));
		assertEquals(new Point2(100, 0), line.computeTargetEndPoint(27, 18));
		assertEquals(new Point2(100, 0), line.computeTargetLabelPoint(18, 1));
	}

	@Test
	void c06PresentationsAreFoundByElementAndDeleted() {
		// A is shown only by its classifier box, the association only by its line, and the anchor
		// between the note and A is found both from A alone and from the comment together with A.
		assertEquals(List.of(f.pa), PresentationUtils2.getPresentations(f.a));
		assertSame(f.pas, PresentationUtils2.getPresentationOfType(f.assoc, AssociationPresentation.class));
		assertTrue(PresentationUtils2.getBinaryRelations(f.pa).containsAll(List.of(f.pas, f.anchor)));
		assertEquals(List.of(f.anchor), List.copyOf(PresentationUtils2.getNoteAnchors(f.a)));
		assertEquals(List.of(f.anchor), List.copyOf(PresentationUtils2.getNoteAnchorsFor(f.comment, f.a)));
		// Deleting the anchor from the domain also removes A from the comment's annotated
		// elements, the model side of that link.
		PresentationUtils2.deleteFromDomain(f.anchor);
		assertFalse(f.diagram.getPresentations().contains(f.anchor));
		assertTrue(f.comment.getAnnotatedElements().isEmpty());
		// Deleting B's box and the association leaves A and the note in their original order and
		// clears A's outgoing relations, the anchor being gone already.
		PresentationUtils2.deleteAll(List.of(f.pb, f.pas));
		assertEquals(List.of(f.pa, f.note), f.diagram.getPresentations());
		assertTrue(f.pa.getSourceRelations().isEmpty());
	}

	@Test
	void c07SelectionAndFrameHelpers() {
		// The clones share the original model elements and keep the bounds, and the cloned
		// association is wired to the cloned ends; A's own relations stay unchanged.
		Presentation[] clones = PresentationUtils.clonePresentations(new Presentation[] { f.pa, f.pb, f.pas }, false);
		assertSame(f.pa.eClass(), clones[0].eClass());
		assertSame(f.a, clones[0].getModelElement());
		assertEquals(f.pa.getBounds(), ((ClassifierPresentation) clones[0]).getBounds());
		assertSame(clones[0], ((AssociationPresentation) clones[2]).getSourcePresentation());
		assertSame(clones[1], ((AssociationPresentation) clones[2]).getTargetPresentation());
		assertEquals(List.of(f.pas), f.pa.getSourceRelations());
		GeomRectangle union = PresentationUtils.unionBounds(List.of(f.pa, f.pb), false);
		assertTrue(union.contains(f.pa.getBounds()) && union.contains(f.pb.getBounds()), union.toString());
		AssociationPathPresentation half = f.bind(JmodelFactory.eINSTANCE.createAssociationPathPresentation(), null);
		half.setSourcePresentation(f.pa);
		half.setTargetPresentation(f.pb);
		// A path presentation is kept only when both of its ends are in the selection; without B
		// the path is dropped and only A remains.
		assertArrayEquals(new Object[] { f.pa, f.pb, half }, PresentationUtils.excludeDanglingPaths(new Presentation[] { f.pa, f.pb, half }));
		assertArrayEquals(new Object[] { f.pa }, PresentationUtils.excludeDanglingPaths(new Presentation[] { f.pa, half }));
		FramePresentation frame = PresentationUtils.createFrame();
		f.diagram.addPresentation(frame);
		// After relayout the frame must enclose at least the union of A's and B's bounds.
		PresentationUtils.relayoutFrame(f.diagram);
		assertTrue(frame.getBounds().contains(union), frame.getBounds() + " " + union);
		// B's centre sits at x = cx, the right edge of an old area cx wide; relocating into an
		// area 2 * cx wide moves the centre to 2 * cx, while y keeps its value because both
		// heights are 400.
		double cx = f.pb.getCenterX2(), cy = f.pb.getCenterY();
		PresentationUtils.relocatePresentation(f.pb, new GeomRectangle(0, 0, cx, 400), new GeomRectangle(0, 0, 2 * cx, 400));
		assertEquals(new Point2(2 * cx, cy), new Point2(f.pb.getCenterX2(), f.pb.getCenterY()));
	}

	@Test
	void c08ZOrder() {
		// After updateDepth on A, the association, which was deeper at 9, takes A's depth of 5,
		// while the anchor at 2 is left as it was.
		f.pa.setDepth(5);
		f.pb.setDepth(7);
		f.pas.setDepth(9);
		f.anchor.setDepth(2);
		f.note.setDepth(6);
		PresentationUtils2.updateDepth(f.pa);
		assertEquals(List.of(5, 2), List.of(f.pas.getDepth(), f.anchor.getDepth()));
		// normalizeDepths puts the given presentation, B, beneath all the others, and the owned
		// elements come out in depth order from lowest to highest.
		PresentationDepthUtils.normalizeDepths(f.diagram, new Presentation[] { f.pb });
		assertTrue(f.pb.getDepth() < PresentationDepthUtils.getMinDepth(List.of(f.pa, f.pas, f.anchor, f.note)));
		assertEquals(List.of(f.pb, f.anchor, f.pa, f.pas, f.note), f.diagram.getOwnedElements());
		// Raising B to 10, above every other depth, moves it straight to the end of the owned
		// list.
		f.pb.setDepth(10);
		assertSame(f.pb, f.diagram.getOwnedElements().get(4));
		// The sorter orders A at depth 5 before the note at depth 6.
		assertTrue(DiagramElementSorter.INSTANCE.compare(f.pa, f.note) < 0);
	}

	@Test
	void c11OperationAndPropertyText() {
		f.count.setVisibility(VisibilityKind.PRIVATE_LITERAL);
		f.count.setDefault("0");
		// With every part shown, the operation gets a + for public visibility, its parameter types
		// and its return type, and the now private property gets a - and its default value.
		assertEquals("+ run(n : int) : int", f.pa.getOperationFormatter().formatOperation(f.pa, f.run));
		assertEquals("- count : int = 0", f.pa.getPropertyFormatter().formatProperty(f.pa, f.count));
		f.pa.setParameterTypeVisible(false);
		f.pa.setReturnTypeVisible(false);
		f.pa.setVisibilityKindVisible(false);
		f.pa.setAttributeInitValueVisible(false);
		// With the four flags turned off, visibility, parameter and return types and the initial
		// value disappear, though the property still shows its type; new formatter instances read
		// the flags from the presentation.
		assertEquals("run(n)", new OperationFormatter2().formatOperation(f.pa, f.run));
		assertEquals("count : int", new PropertyFormatter().formatProperty(f.pa, f.count));
		Enumeration status = f.pkg.createOwnedEnumeration("Status");
		EnumerationPresentation pe = f.bind(JmodelFactory.eINSTANCE.createEnumerationPresentation(), status);
		// Literals added after the layout still get bounds, and each row starts where the previous
		// one ends, so the bottom of NEW is the top of PAID.
		Fixture.layOut(pe, 10, 300);
		GeomRectangle fresh = pe.getElementBounds(status.createOwnedLiteral("NEW"));
		GeomRectangle paid = pe.getElementBounds(status.createOwnedLiteral("PAID"));
		assertTrue(fresh.height > 0, fresh.toString());
		assertEquals(fresh.y + fresh.height, paid.y);
	}

	@Test
	void c16ModelQueries() {
		// B is found in p, where it is declared, but not from the model that contains p.
		assertSame(f.b, ModelLookup.findClassifier(f.pkg, "B"));
		assertNull(ModelLookup.findClassifier(f.model, "B"));
		// The lookups below go through the current project that openDocument installs, and the
		// finally block undoes it so that other tests never see it.
		ProjectModelAccess document = openDocument();
		try {
			ClassifierFinder finder = new ClassifierFinder(document);
			assertEquals(List.of(f.a), ImmutableList.copyOf(finder.findClassifiers("A")));
			assertEquals(List.of(f.assoc, f.a, f.b, f.integer), finder.getSortedClassifiers());
			assertSame(f.b, ModelLookup.findTypeByName("B"));
			// The qualified form is a name, " - " and a package name: B is found with p but not
			// with q, while int is still found with q, for which the document's findType answers
			// by name alone.
			assertSame(f.b, ModelLookup.findClassifierByQualifiedName("B - p"));
			assertNull(ModelLookup.findClassifierByQualifiedName("B - q"));
			assertSame(f.integer, ModelLookup.findClassifierByQualifiedName("int - q"));
		} finally {
			RecentFileManager.getInstance().unregisterUndoManager(document.getProjectRoot());
			SessionState.currentProject = null;
		}
	}

	@Test
	void classifierShowsSettingsAsSetAndKeepsItsMembersOnBottomResize() {
		f.pa.setInterfaceNameShown(false);
		f.pa.setPrimaryKeyShown(true);
		f.pa.setPrimaryKeyShown(false);
		// Setting a flag to true and then to false must leave it false.
		assertEquals(List.of(false, false), List.of(f.pa.isInterfaceNameShown(), f.pa.isPrimaryKeyShown()));
		// Resizing from the bottom may not shrink the box below the height its members need, which
		// exceeds the plain minimum height.
		assertEquals(f.pa.computeMinimumHeight(), f.pa.getMinimumHeightForBottomResize());
		assertTrue(f.pa.getMinimumHeightForBottomResize() > f.pa.getMinHeight());
	}

	@Test
	void interfaceInNotation1WithABoundClassIsCountedOnceAsOwner() {
		org.eclipse.uml2.uml.Interface port = f.pkg.createOwnedInterface("Port");
		ClassifierPresentation pi = f.bind(Fixture.F.createClassifierPresentation(), port);
		pi.setNotationType(1);
		org.eclipse.uml2.uml.Dependency provided = f.a.createDependency(port), used = f.a.createDependency(f.b);
		DependencyPresentation dpi = f.bind(Fixture.F.createDependencyPresentation(), provided);
		DependencyPresentation dpa = f.bind(Fixture.F.createDependencyPresentation(), used);
		DependencyPresentation link = f.bind(Fixture.F.createDependencyPresentation(), provided.createDependency(used));
		dpi.setSourcePresentation(pi);
		dpa.setSourcePresentation(f.pa);
		link.setSourcePresentation(dpi);
		link.setTargetPresentation(dpa);
		// A is found as the class bound to the interface through the dependency that links the two
		// dependency presentations; each presentation must count exactly one owner, and the
		// timeout fails the test if counting does not finish.
		assertEquals(List.of(f.pa), pi.getBoundClassifierPresentations());
		assertTimeoutPreemptively(java.time.Duration.ofSeconds(5),
				() -> assertEquals(List.of(1, 1), List.of(pi.getOwnerCount(), f.pa.getOwnerCount())));
	}

	@Test
	void valueTemplateParameterIsDescribedWithoutNameOrBound() {
		f.a.createOwnedTemplateSignature().createOwnedParameter(UMLPackage.Literals.CONNECTABLE_ELEMENT_TEMPLATE_PARAMETER)
				.createOwnedParameteredElement(UMLPackage.Literals.PROPERTY);
		// A value template parameter whose element is an unnamed property without a bound is
		// described by three null strings.
		assertArrayEquals(new String[3], ClassifierUtils.getTemplateParameterStrings(f.a).get(0));
	}

	@Test
	void constraintTextOfANewlineKeepsIt() {
		// A newline becomes the two characters backslash and n.
		assertEquals("\\n", PresentationUtils.escapeNewlines("\n"));
	}

	/** The current project's document, answering as the program's document does from the fixture's model. */
	private ProjectModelAccess openDocument() {
		// All model objects are collected once, so every iteration and search answered by the
		// proxy works on the same list.
		List<EObject> all = Lists.newArrayList(f.model.eAllContents());
		// A one-slot array lets the lambda keep the root passed to setProjectRoot and return it
		// from getProjectRoot.
		DocumentUndoManager[] root = new DocumentUndoManager[1];
		// The proxied Model2 answers getNamedObject with the fixture's model and every other
		// method with null.
		Model2 model = (Model2) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Model2.class },
				(proxy, m, args) -> m.getName().equals("getNamedObject") ? f.model : null);
		ProjectModelAccess document = (ProjectModelAccess) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ProjectModelAccess.class, ObjectQuery.class, TypeLookup.class }, (proxy, m, args) -> {
					switch (m.getName()) {
					case "allObjectIterator": return all.iterator();
					// findObjects keeps only the objects that the given ElementFilter accepts.
					case "findObjects": return all.stream().filter(((ElementFilter<?>) args[0])::accepts).toList();
					case "getModel": return model;
					case "findType": return "int".equals(args[0]) ? f.integer : null;
					case "setProjectRoot": return root[0] = (DocumentUndoManager) args[0];
					case "getProjectRoot": return root[0];
					default: return m.getReturnType() == boolean.class ? false : null;
					}
				});
		RecentFileManager.getInstance().registerUndoManager(new DocumentUndoManager(document));
		SessionState.currentProject = RecentFileManager.getInstance();
		return document;
	}

	/**
	 * A package with classes A and B, an association, an operation and a property of A and a comment
	 * on A, drawn on a class diagram in an editing domain whose resource set indexes cross references.
	 */
	static class Fixture {
		static final JmodelFactory F = JmodelFactory.eINSTANCE;

		/**
		 * A reflective item provider factory and a basic command stack are enough to give the
		 * fixture a working editing domain.
		 */
		final AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(
				new ReflectiveItemProviderAdapterFactory(), new BasicCommandStack());
		/**
		 * The resource lives in memory only; the fixture never saves it.
		 */
		final Resource resource = new ResourceImpl(URI.createURI("mem:/project.xmi"));
		final Model model = UMLFactory.eINSTANCE.createModel();
		final org.eclipse.uml2.uml.Package pkg = model.createNestedPackage("p");
		final org.eclipse.uml2.uml.Class a = pkg.createOwnedClass("A", false);
		final org.eclipse.uml2.uml.Class b = pkg.createOwnedClass("B", false);
		final PrimitiveType integer = pkg.createOwnedPrimitiveType("int");
		final Property count = a.createOwnedAttribute("count", integer);
		/**
		 * The operation has one parameter, n, of type int, and it returns int.
		 */
		final Operation run = a.createOwnedOperation("run", new BasicEList<>(List.of("n")),
				new BasicEList<Type>(List.of(integer)), integer);
		/**
		 * The arguments come in two groups, one per association end: navigability, aggregation,
		 * name, lower bound and upper bound, where an upper bound of -1 means unbounded.
		 */
		final Association assoc = a.createAssociation(true, AggregationKind.NONE_LITERAL, "b", 1, 1, b, false,
				AggregationKind.NONE_LITERAL, "a", 0, -1);
		final Comment comment = pkg.createOwnedComment();
		final UMLClassDiagram diagram = F.createUMLClassDiagram();
		final ClassifierPresentation pa, pb;
		final AssociationPresentation pas;
		final NotePresentation note;
		final NoteAnchorPresentation anchor;

		Fixture() {
			// The cross reference adapter on the resource set indexes inverse references of
			// everything the set holds, so elements can be traced back to the objects that refer
			// to them.
			domain.getResourceSet().eAdapters().add(new ECrossReferenceAdapter());
			domain.getResourceSet().getResources().add(resource);
			model.setName("m");
			comment.setBody("note");
			comment.getAnnotatedElements().add(a);
			diagram.setOwner(pkg);
			// Model and diagram are both roots of the same resource, so the presentations and the
			// UML elements they point to are in one resource set.
			resource.getContents().add(model);
			resource.getContents().add(diagram);
			pa = bind(F.createClassifierPresentation(), a);
			pb = bind(F.createClassifierPresentation(), b);
			note = bind(F.createNotePresentation(), comment);
			pas = bind(F.createAssociationPresentation(), assoc);
			pas.setSourcePresentation(pa);
			pas.setTargetPresentation(pb);
			// The anchor has no model element, so it is bound with null and defined only by its
			// two ends, the note and A.
			anchor = bind(F.createNoteAnchorPresentation(), null);
			anchor.setSourcePresentation(note);
			anchor.setTargetPresentation(pa);
			layOut(pa, 10, 10);
			layOut(pb, 300, 200);
		}

		<T extends Presentation> T bind(T presentation, Element element) {
			// The element comes first and the presentation second, and a null element is passed
			// through as it is, as for the note anchor.
			PresentationModelUtil.attachModel(element, presentation, diagram);
			return presentation;
		}

		/** Places the presentation and lets it lay itself out as it does when its element changes. */
		static void layOut(ClassifierPresentation p, double x, double y) {
			p.setLocation2(new Point2(x, y));
			p.handleNotification(p.getModelElement(), null);
		}
	}
}
