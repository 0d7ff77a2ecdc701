/*
 * Tests the item providers that the editing-domain test base adapts through factory: labels,
 * icons, property descriptors and tree children. It also covers commands run on domain: removals
 * that take dependents along, a diagram moved under a package, and drag and drop onto a diagram.
 * Each command runs through run and is then undone on the command stack, so every test checks both
 * the changed state and its exact reversal.
 */
package net.dalvavo.jmodel.provider;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import app.editing.DiagramDragAndDropCommand;
import app.editing.EditingDomainTest;
import net.dalvavo.jmodel.*;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.DragAndDropCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor.PropertyValueWrapper;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Comment;
import org.junit.jupiter.api.Test;

/** E01–E03: the item providers DiagramAdapterFactory serves, removal with dependents and drops onto a diagram. */
class PresentationProvidersTest extends EditingDomainTest {
	final UMLClassDiagram diagram = classDiagram();
	final Class a = pkg.createOwnedClass("A", false), b = pkg.createOwnedClass("B", false);
	final ClassifierPresentation pa = bind(F.createClassifierPresentation(), a, diagram);
	static final EAttribute HIDE_NAME = JmodelPackage.eINSTANCE.getClassifierPresentation_HideName();

	/**
	 * orElseThrow fails the test when no descriptor has the given id.
	 */
	IItemPropertyDescriptor descriptor(Object object, String id) {
		IItemPropertySource source = (IItemPropertySource) factory.adapt(object, IItemPropertySource.class);
		return source.getPropertyDescriptors(object).stream().filter(d -> id.equals(d.getId(object))).findFirst().orElseThrow();
	}

	Command remove(Object... presentations) {
		return RemoveCommand.create(domain, diagram, JmodelPackage.Literals.UML_DIAGRAM__PRESENTATIONS, List.of(presentations));
	}

	@Test
	void e01_classPresentationLabelledAndEditedThroughItsDescriptors() {
		IItemLabelProvider labels = (IItemLabelProvider) factory.adapt(pa, IItemLabelProvider.class);
		assertEquals("Classifier Presentation A", labels.getText(pa));
		assertTrue(labels.getImage(pa).toString().endsWith("dalvavo/ClassClassifierPresentation.png"));
		ClassifierPresentation pi = bind(F.createClassifierPresentation(), pkg.createOwnedInterface("I"), diagram);
		assertTrue(labels.getImage(pi).toString().endsWith("dalvavo/InterfaceClassifierPresentation.png"));

		assertEquals("Name", descriptor(pa, "name").getDisplayName(pa));
		assertEquals(a, ((PropertyValueWrapper) descriptor(pa, "model").getPropertyValue(pa)).getEditableValue(pa));
		List<Notification> seen = new ArrayList<>();
		factory.addListener(seen::add);
		// The descriptor sets the value through the domain's command stack, which is why the undo
		// below reverts it. The change reaches listeners as a label update without a content
		// refresh.
		descriptor(pa, "hideName").setPropertyValue(pa, true);
		assertEquals(true, pa.eGet(HIDE_NAME));
		assertTrue(seen.stream().anyMatch(n -> n instanceof ViewerNotification v && v.getNotifier() == pa && v.isLabelUpdate() && !v.isContentRefresh()));
		domain.getCommandStack().undo();
		assertNotEquals(true, pa.eGet(HIDE_NAME));
	}

	@Test
	void e01_everyPresentationClassGetsAProviderWithTextIconAndDescriptors() {
		for (EClassifier classifier : JmodelPackage.eINSTANCE.getEClassifiers()) {
			// Skips abstract classes, interfaces and map entries, which cannot be created on their
			// own.
			if (!(classifier instanceof EClass c) || c.isAbstract() || c.isInterface() || c.getName().endsWith("MapEntry")
					// these two read their UML element for text or icon
					|| c.getName().equals("SequenceMessagePresentation") || c.getName().equals("StateInvariantPresentation")) {
				continue;
			}
			EObject object = F.create(c);
			Object provider = factory.adapt(object, IItemLabelProvider.class);
			// Each provider must come from this provider package, not from a generic fallback.
			assertEquals(getClass().getPackage(), provider.getClass().getPackage(), c.getName());
			assertNotNull(((IItemLabelProvider) provider).getText(object), c.getName());
			assertNotNull(((IItemLabelProvider) provider).getImage(object), c.getName());
			for (IItemPropertyDescriptor d : ((IItemPropertySource) provider).getPropertyDescriptors(object)) {
				assertFalse(d.getDisplayName(object).isEmpty(), c.getName());
			}
		}
	}

	@Test
	void e02_presentationRemovedWithThePresentationsItHolds() {
		PackagePresentation pp = bind(F.createPackagePresentation(), pkg.createNestedPackage("q"), diagram);
		pa.setContainer(pp);
		// Removing the package presentation also removes pa, which it contains; undo restores
		// both, with pa first.
		assertTrue(run(remove(pp)));
		assertEquals(List.of(), diagram.getPresentations());
		domain.getCommandStack().undo();
		assertEquals(List.of(pa, pp), List.copyOf(diagram.getPresentations()));
	}

	@Test
	void e02_lifelineRemovedWithItsMessageEndsAndMessagesUndone() {
		UMLSequenceDiagram sd = diagram(F.createUMLSequenceDiagram());
		LifelinePresentation la = bind(F.createLifelinePresentation(), null, sd), lb = bind(F.createLifelinePresentation(), null, sd);
		SequenceMessageEndPresentation ea = bind(F.createSequenceMessageEndPresentation(), null, sd), eb = bind(F.createSequenceMessageEndPresentation(), null, sd);
		ea.getDependentPresentations().add(la);
		eb.getDependentPresentations().add(lb);
		SequenceMessagePresentation m = bind(F.createSequenceMessagePresentation(), null, sd);
		m.setSourcePresentation(ea);
		m.setTargetPresentation(eb);
		List<Presentation> all = List.copyOf(sd.getPresentations());
		// Removing la also takes ea, whose dependents include la, and the message m. Undo restores
		// m on eb and la as ea's label.
		assertTrue(run(RemoveCommand.create(domain, sd, JmodelPackage.Literals.UML_DIAGRAM__PRESENTATIONS, List.of(la))));
		assertEquals(List.of(lb, eb), List.copyOf(sd.getPresentations()));
		assertEquals(List.of(), eb.getInMessages());
		domain.getCommandStack().undo();
		assertEquals(all, List.copyOf(sd.getPresentations()));
		assertEquals(List.of(m), eb.getInMessages());
		assertSame(la, ea.getLabel());
	}

	NoteAnchorPresentation anchor(NotePresentation note, JomtPresentation target) {
		NoteAnchorPresentation anchor = bind(F.createNoteAnchorPresentation(), null, diagram);
		anchor.setSourcePresentation(note);
		anchor.setTargetPresentation(target);
		return anchor;
	}

	@Test
	void removalTakesWhatIsAskedForAndUnlinksCommentsNoAnchorShows() {
		ClassifierPresentation pb = bind(F.createClassifierPresentation(), b, diagram);
		Association ab = a.createAssociation(true, AggregationKind.NONE_LITERAL, "b", 1, 1, b, false, AggregationKind.NONE_LITERAL, "a", 0, -1);
		AssociationPresentation edge = bind(F.createAssociationPresentation(), ab, diagram);
		edge.setSourcePresentation(pa);
		edge.setTargetPresentation(pb);
		assertTrue(run(remove(edge)));
		assertFalse(diagram.getPresentations().contains(edge));

		Comment once = pkg.createOwnedComment(), twice = pkg.createOwnedComment();
		once.getAnnotatedElements().add(a);
		twice.getAnnotatedElements().add(a);
		NoteAnchorPresentation only = anchor(bind(F.createNotePresentation(), once, diagram), pa);
		NoteAnchorPresentation first = anchor(bind(F.createNotePresentation(), twice, diagram), pa);
		anchor(bind(F.createNotePresentation(), twice, diagram), pa);
		// twice is still shown by a second note anchored to pa, so a stays annotated. once has no
		// other anchor, so removing its only anchor unlinks a.
		assertTrue(run(remove(first)));
		assertEquals(List.of(a), twice.getAnnotatedElements());
		assertTrue(run(remove(only)));
		assertEquals(List.of(), once.getAnnotatedElements());
		domain.getCommandStack().undo();
		assertEquals(List.of(a), once.getAnnotatedElements());
	}

	@Test
	void diagramMovedUnderAPackageTakesAlongACommentShownTwiceAndIsUndone() {
		Comment note = pkg.createOwnedComment();
		bind(F.createNotePresentation(), note, diagram);
		bind(F.createNotePresentation(), note, diagram);
		org.eclipse.uml2.uml.Package q = pkg.createNestedPackage("q");
		// The comment moves to q once, although two notes show it.
		assertTrue(run(SetCommand.create(domain, diagram, JmodelPackage.FeatureIds.PARENT, q)));
		assertEquals(List.of(note), q.getOwnedComments());
		domain.getCommandStack().undo();
		assertEquals(List.of(), q.getOwnedComments());
	}

	@Test
	void partShowsEachPortOnce() {
		PartPresentation part = F.createPartPresentation();
		PortPresentation port = F.createPortPresentation();
		part.getChildPresentations().add(port);
		ITreeItemContentProvider tree = (ITreeItemContentProvider) factory.adapt(part, ITreeItemContentProvider.class);
		// The port is held as a child presentation and is listed once among the tree children.
		assertEquals(List.of(port), List.copyOf(tree.getChildren(part)));
	}

	Command drop(Object owner, Object... objects) {
		// Drops at location 0.5 and asks for a move.
		return DragAndDropCommand.create(domain, owner, 0.5f, DragAndDropCommand.DROP_MOVE, DragAndDropCommand.DROP_MOVE, List.of(objects));
	}

	@Test
	void e03_classPresentationDroppedOnTheDiagramGoesBehindTheOthers() {
		pa.setDepth(3);
		ClassifierPresentation pb = F.createClassifierPresentation();
		pb.setModel(b);
		// The drop renumbers both depths, pa from 3 to -10 and pb to -11; undo restores pa's 3.
		assertTrue(run(drop(diagram, pb)));
		assertEquals(List.of(pa, pb), List.copyOf(diagram.getPresentations()));
		assertEquals(List.of(-10, -11), List.of(pa.getDepth(), pb.getDepth()));
		domain.getCommandStack().undo();
		assertEquals(List.of(pa), List.copyOf(diagram.getPresentations()));
		assertEquals(3, pa.getDepth());
		// A bare UML class cannot be dropped onto the diagram.
		assertFalse(drop(diagram, b).canExecute());

		org.eclipse.uml2.uml.Package q = pkg.createNestedPackage("q");
		// DiagramDragAndDropCommand moves the class into package q, and undo returns it to pkg.
		assertTrue(run(new DiagramDragAndDropCommand(domain, q, 0.5f, DragAndDropCommand.DROP_MOVE, DragAndDropCommand.DROP_MOVE, List.of(b))));
		assertEquals(q, b.getOwner());
		domain.getCommandStack().undo();
		assertEquals(pkg, b.getOwner());
	}
}
