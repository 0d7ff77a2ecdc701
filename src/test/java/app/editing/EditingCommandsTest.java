/*
 * Runs the presentation editing commands against a class diagram that the base class builds fresh
 * for each test instance. Each test starts from classes A and B in package p, with one classifier
 * presentation bound to each. Commands go through run, so every change lands on the domain's
 * command stack, and undo is checked against presentation lists copied beforehand. The compare
 * test builds its Comparison by hand and uses no domain.
 */
package app.editing;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.dalvavo.emf.compare.diagram.DiagramCompareOptions;
import net.dalvavo.emf.edit.ClippedFragment;
import net.dalvavo.golf.model.Model2;
import net.dalvavo.golf.model.ModelRoot;
import net.dalvavo.jmodel.*;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.CompareFactory;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.ConflictKind;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Activity;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.Test;

/** E02 and C06 (deleting a note anchor or the box it is drawn to), E04–E07: copy and paste, the maintenance commands (with the submachine diagrams), the presenter switch and the compare support. */
class EditingCommandsTest extends EditingDomainTest {
	/**
	 * Field initializers run after the base constructor, so pkg and the resource already exist
	 * when the diagram is created here.
	 */
	final UMLClassDiagram diagram = classDiagram();
	final Class a = pkg.createOwnedClass("A", false), b = pkg.createOwnedClass("B", false);
	final ClassifierPresentation pa = bind(F.createClassifierPresentation(), a, diagram), pb = bind(F.createClassifierPresentation(), b, diagram);

	@Test
	void e04_selectionCopiedAndPastedAsNewPresentationsOfTheSameElements() {
		// This association joins the two selected boxes, so the copy should carry it along.
		Association ab = a.createAssociation(true, AggregationKind.NONE_LITERAL, "b", 1, 1, b, false, AggregationKind.NONE_LITERAL, "a", 0, -1);
		AssociationPresentation edge = bind(F.createAssociationPresentation(), ab, diagram);
		edge.setSourcePresentation(pa);
		edge.setTargetPresentation(pb);
		Class c = pkg.createOwnedClass("C", false);
		// This association runs from A to C, and C's presentation is not in the selection.
		AssociationPresentation toC = bind(F.createAssociationPresentation(), a.createAssociation(true, AggregationKind.NONE_LITERAL, "c", 1, 1, c, false, AggregationKind.NONE_LITERAL, "a", 0, 1), diagram);
		toC.setSourcePresentation(pa);
		toC.setTargetPresentation(bind(F.createClassifierPresentation(), c, diagram));
		DiagramLookup lookup = new DiagramLookup();
		diagram.eAdapters().add(lookup);
		List<Presentation> before = List.copyOf(diagram.getPresentations());
		// The diagram now holds five presentations: pa, pb, edge, toC and C's box. The command
		// copies pa and pb to the clipboard and pastes them.
		assertTrue(run(new DiagramPasteCommand(domain, diagram, lookup, List.of(pa, pb))));
		assertTrue(domain.getClipboard().iterator().next() instanceof ClippedFragment);
		// The pasted presentations follow the five originals, so they start at index 5.
		List<Presentation> pasted = List.copyOf(diagram.getPresentations().subList(5, diagram.getPresentations().size()));
		// Three presentations are pasted: A, B and the A–B association. toC is left out because C
		// was not selected.
		assertEquals(List.of(a, b, ab), pasted.stream().map(Presentation::getModelElement).toList());
		AssociationPresentation pastedEdge = (AssociationPresentation) pasted.get(2);
		// The pasted edge is reconnected to the pasted boxes, not to the originals.
		assertSame(pasted.get(0), pastedEdge.getSourcePresentation());
		assertSame(pasted.get(1), pastedEdge.getTargetPresentation());
		// A single undo removes the whole paste.
		domain.getCommandStack().undo();
		assertEquals(before, List.copyOf(diagram.getPresentations()));
	}

	@Test
	void e05_presentationsReorderedNoteLinkedAndDiagramRenamedAfterItsBehavior() {
		// This depth is overwritten by the reorder below.
		pa.setDepth(2);
		// Integer.MIN_VALUE + 3 is the move kind that brings the selection to the front, as listed
		// in the reorder test below.
		assertTrue(run(new ReorderPresentationsCommand(domain, diagram, diagram, List.of(pb), Integer.MIN_VALUE + 3)));
		// Both presentations are renumbered, not only the moved one. pb ends one above pa, and a
		// higher depth is nearer the front.
		assertEquals(List.of(-11, -10), List.of(pa.getDepth(), pb.getDepth()));

		// The comment starts out annotating A, but its anchor is drawn to B's box.
		Comment comment = pkg.createOwnedComment();
		comment.getAnnotatedElements().add(a);
		NotePresentation note = bind(F.createNotePresentation(), comment, diagram);
		NoteAnchorPresentation anchor = bind(F.createNoteAnchorPresentation(), null, diagram);
		anchor.setSourcePresentation(note);
		anchor.setTargetPresentation(pb);
		// The command makes the comment's annotated elements match its anchors, so A is replaced
		// by B. Once they match, a second command cannot execute.
		assertTrue(run(new NoteLinkCommand(domain, note)));
		assertEquals(List.of(b), comment.getAnnotatedElements());
		assertFalse(new NoteLinkCommand(domain, note).canExecute());

		UMLActivityDiagram activityDiagram = diagram(F.createUMLActivityDiagram());
		activityDiagram.setActivity((Activity) pkg.createPackagedElement("Flow", UMLPackage.Literals.ACTIVITY));
		// The diagram takes its name from its activity and starts with no name. Once the names
		// agree, the sync cannot execute again.
		assertTrue(run(new DiagramNameSyncCommand(domain, activityDiagram)));
		assertEquals("Flow", activityDiagram.getName());
		assertFalse(new DiagramNameSyncCommand(domain, activityDiagram).canExecute());
		// Undo puts the null name back.
		domain.getCommandStack().undo();
		assertNull(activityDiagram.getName());

		// The Pay state of Order has PaymentFlow as its submachine, and PaymentFlow has no diagram
		// yet.
		StateMachine order = (StateMachine) pkg.createPackagedElement("Order", UMLPackage.Literals.STATE_MACHINE);
		State pay = (State) order.createRegion("r").createSubvertex("Pay", UMLPackage.Literals.STATE);
		StateMachine payment = (StateMachine) pkg.createPackagedElement("PaymentFlow", UMLPackage.Literals.STATE_MACHINE);
		pay.setSubmachine(payment);
		UMLStateChartDiagram stateDiagram = diagram(F.createUMLStateChartDiagram());
		stateDiagram.setStateMachine(order);
		bind(F.createStatePresentation(), pay, stateDiagram);
		// This sets shared state on Workspace.INSTANCE that stays after the test ends. Only
		// getName and getDomain give real values; the model and the iterator are null.
		Workspace.INSTANCE.getModel().golfModel = new ModelRoot() {
			public String getName() { return "project"; }
			public EditingDomain getDomain() { return domain; }
			public Model2 getModel() { return null; }
			public Iterator<?> allObjectIterator() { return null; }
		};
		// The number of resource roots is taken before the diagram is created.
		int diagrams = resource.getContents().size();
		// The new diagram is named after the submachine, owned by pkg and placed in the same
		// resource as the rest.
		assertTrue(run(new CreateSubmachineDiagramsCommand(domain, stateDiagram)));
		UMLStateChartDiagram paymentDiagram = (UMLStateChartDiagram) validation.StateMachineDiagramFinder.findStateChartDiagram(payment);
		assertEquals("PaymentFlow", paymentDiagram.getName());
		assertSame(pkg, paymentDiagram.getOwner());
		assertSame(resource, paymentDiagram.eResource());
		// A second run still executes, but it adds no second diagram, so the root count grows by
		// only one in all.
		assertTrue(run(new CreateSubmachineDiagramsCommand(domain, stateDiagram)));
		assertEquals(diagrams + 1, resource.getContents().size());
	}

	@Test
	void e02_noteAnchorAndTheClassBoxItIsDrawnToDeletedOnceOnTheStackAndUndone() {
		// The anchor is the only link between the note and B's box.
		Comment comment = pkg.createOwnedComment();
		comment.getAnnotatedElements().add(b);
		NotePresentation note = bind(F.createNotePresentation(), comment, diagram);
		NoteAnchorPresentation anchor = bind(F.createNoteAnchorPresentation(), null, diagram);
		anchor.setSourcePresentation(note);
		anchor.setTargetPresentation(pb);
		List<Presentation> all = List.copyOf(diagram.getPresentations());
		// Deleting the anchor also removes B from the comment's annotated elements.
		PresentationUtils2.deleteFromDomain(anchor);
		assertEquals(List.of(pa, pb, note), diagram.getPresentations());
		assertEquals(List.of(), comment.getAnnotatedElements());
		// The deletion is recorded as a command on the domain's stack.
		assertTrue(domain.getCommandStack().getMostRecentCommand().getAffectedObjects().contains(diagram));
		// One undo empties the stack and restores the anchor, its source and the annotation, so
		// the deletion was a single command.
		domain.getCommandStack().undo();
		assertFalse(domain.getCommandStack().canUndo());
		assertEquals(all, diagram.getPresentations());
		assertEquals(List.of(b), comment.getAnnotatedElements());
		assertSame(note, anchor.getSourcePresentation());
		// deleteAll unlinks the comment in the same way, and the undo that follows leaves the
		// stack empty again.
		PresentationUtils2.deleteAll(List.of(anchor));
		assertEquals(List.of(), comment.getAnnotatedElements());
		domain.getCommandStack().undo();

		// Deleting the box the anchor points at removes the anchor as well, leaving pa and the
		// note.
		PresentationUtils2.deleteFromDomain(pb);
		assertEquals(List.of(pa, note), diagram.getPresentations());
		// The removed anchor's target is cleared.
		assertNull(anchor.getTargetPresentation());
		domain.getCommandStack().undo();
		// A single undo again restores the box, the anchor's target and the annotation.
		assertFalse(domain.getCommandStack().canUndo());
		assertEquals(all, diagram.getPresentations());
		assertSame(pb, anchor.getTargetPresentation());
		assertEquals(List.of(b), comment.getAnnotatedElements());
	}

	@Test
	void reorderMovesTheSelectionToEitherEndOrPastOneNeighbour() {
		// Three more classes are added, giving five presentations indexed 0 to 4.
		List<JomtPresentation> all = new ArrayList<>(List.of(pa, pb));
		for (String name : List.of("C", "D", "E")) {
			all.add(bind(F.createClassifierPresentation(), pkg.createOwnedClass(name, false), diagram));
		}
		// Depths 5 down to 1 put index 0 at the front and index 4 at the back.
		for (int i = 0; i < 5; i++) {
			all.get(i).setDepth(5 - i);
		}
		// the kinds: selection to the back, past its next neighbour, past its previous one, to the front
		List<List<Integer>> expected = List.of(List.of(0, 1, 3, 4, 2), List.of(0, 1, 3, 2, 4), List.of(0, 2, 1, 3, 4),
				List.of(2, 0, 1, 3, 4));
		// Kind k is passed as Integer.MIN_VALUE + k. Each kind moves presentation 2 and is undone
		// before the next kind is tried.
		for (int kind = 0; kind < 4; kind++) {
			assertTrue(run(new ReorderPresentationsCommand(domain, diagram, diagram, List.of(all.get(2)), Integer.MIN_VALUE + kind)));
			List<Integer> order = new ArrayList<>(List.of(0, 1, 2, 3, 4));
			// Sorting by descending depth lists the indices from front to back. For example, after
			// kind 0 the order is 0, 1, 3, 4, 2.
			order.sort((x, y) -> all.get(y).getDepth() - all.get(x).getDepth());
			assertEquals(expected.get(kind), order, "kind " + kind);
			domain.getCommandStack().undo();
		}
	}

	@Test
	void e06_presenterChosenForAProperty() {
		// The attribute is created with a null type.
		Property count = a.createOwnedAttribute("count", null);
		// Without a presentation or user object, the switch returns a plain PropertyPresenter that
		// carries the context it was given.
		UmlPresentationSwitch presenters = new UmlPresentationSwitch(F);
		PresentationContext context = new PresentationContext() {
		};
		presenters.setContext(context);
		PropertyPresenter plain = (PropertyPresenter) presenters.doSwitch(count);
		assertEquals(PropertyPresenter.class, plain.getClass());
		assertSame(context, plain.getContext());

		PropertyPresenter own = new PropertyPresenter();
		// This adapter answers only for the PropertyPresenterFactory type and hands out the same
		// presenter every time.
		class Supplier extends AdapterImpl implements PropertyPresenterFactory {
			public PropertyPresenter create(Presentation presentation) {
				return own;
			}

			public boolean isAdapterForType(Object type) {
				return type == PropertyPresenterFactory.class;
			}
		}
		// Once the adapter is on pa and pa is the switch's presentation, the adapter's presenter
		// is returned and gets pa as its presentation.
		pa.eAdapters().add(new Supplier());
		presenters.setPresentation(pa);
		assertSame(own, presenters.doSwitch(count));
		assertSame(pa, own.getPresentation());
		// The user object "Multiplicity" gives a MultiplicityPresenter even with the factory
		// adapter still on pa.
		presenters.setUserObject("Multiplicity");
		assertTrue(presenters.doSwitch(count) instanceof MultiplicityPresenter);
	}

	@Test
	void e07_frameHiddenOnOneSideConflictsWithAParameterNodeAddedOnTheOther() {
		// The comparison is built by hand: a match for the left diagram with a submatch for its
		// frame.
		CompareFactory compare = CompareFactory.eINSTANCE;
		UMLActivityDiagram left = F.createUMLActivityDiagram();
		FramePresentation frame = F.createFramePresentation();
		Comparison comparison = compare.createComparison();
		Match diagramMatch = compare.createMatch(), frameMatch = compare.createMatch();
		diagramMatch.setLeft(left);
		frameMatch.setLeft(frame);
		comparison.getMatches().add(diagramMatch);
		diagramMatch.getSubmatches().add(frameMatch);
		// On the left side, the frame's flag attribute is changed to false.
		AttributeChange hidden = compare.createAttributeChange();
		hidden.setAttribute(JmodelPackage.FeatureIds.FRAME_PRESENTATION__FLAG);
		hidden.setValue(false);
		hidden.setSource(DifferenceSource.LEFT);
		frameMatch.getDifferences().add(hidden);
		// Both changes add a parameter node presentation to the diagram's children. One comes from
		// the right side and one from the left.
		ReferenceChange added = compare.createReferenceChange(), sameSide = compare.createReferenceChange();
		for (ReferenceChange change : List.of(added, sameSide)) {
			change.setReference(JmodelPackage.FeatureIds.PRESENTATION__CHILDREN);
			change.setValue(F.createActivityParameterNodePresentation());
			change.setKind(DifferenceKind.ADD);
			diagramMatch.getDifferences().add(change);
		}
		added.setSource(DifferenceSource.RIGHT);
		sameSide.setSource(DifferenceSource.LEFT);
		// The second argument is passed as null.
		new FrameConflictDetector().detect(comparison, null);
		// Only the right-side add conflicts with hiding the frame. The left-side add comes from
		// the same side as the hide, so it joins no conflict.
		assertEquals(1, comparison.getConflicts().size());
		assertEquals(ConflictKind.REAL, comparison.getConflicts().get(0).getKind());
		// The conflict lists the frame change first, then the add.
		assertEquals(List.of(hidden, added), comparison.getConflicts().get(0).getDifferences());

		DiagramCompareOptions options = new DiagramCompareOptions();
		// With default options, eight change factories are created; ignoring requests leaves five.
		assertEquals(8, ChangeFactoryRegistry.createChangeFactories(options).size());
		options.setRequestIgnored(true);
		Map<?, ?> factories = ChangeFactoryRegistry.createChangeFactories(options);
		assertEquals(5, factories.size());
		// The returned map cannot be modified.
		assertThrows(UnsupportedOperationException.class, factories::clear);
	}
}
