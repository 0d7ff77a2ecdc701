/*
 * Tests DocumentUndoManager, ItemList and RecentFileManager's recent-file and template lists. Each
 * test gets its own OpenProjectFixture, which registers the manager globally, and the AfterEach
 * method closes it. recorder logs every property event as name=value into events, so each test can
 * compare the exact order of notifications.
 */
package net.dalvavo.jmodel;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.AbstractUndoableEdit;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** C14 undo and redo per document, C15 recent-file lists. */
class UndoAndRecentFilesTest {

	private final Model model = UMLFactory.eINSTANCE.createModel();
	private final OpenProjectFixture open = new OpenProjectFixture("/work/p.axmi", model);
	private final List<String> events = new ArrayList<>();
	private final PropertyChangeListener recorder = e -> events.add(e.getPropertyName() + "=" + e.getNewValue());

	@AfterEach
	void close() {
		open.close();
	}

	@Test
	void editUndoneAndRedone() {
		org.eclipse.uml2.uml.Class c = model.createOwnedClass("A", false);
		DocumentUndoManager manager = open.undoManager;
		// The registry finds the manager by its hashCode; the default limit is 100 edits.
		assertSame(manager, RecentFileManager.getInstance().getUndoManager(manager.hashCode()));
		assertEquals(100, manager.getLimit());
		manager.addPropertyChangeListener(recorder);
		Command rename = SetCommand.create(open.domain, c, UMLPackage.Literals.NAMED_ELEMENT__NAME, "B");
		open.domain.getCommandStack().execute(rename);
		// The Swing edit forwards undo and redo to the EMF command, so the manager's history
		// drives the model.
		manager.undoableEditHappened(new UndoableEditEvent(this, new AbstractUndoableEdit() {
			public void undo() { super.undo(); rename.undo(); }
			public void redo() { super.redo(); rename.redo(); }
		}));
		manager.undo();
		assertEquals("A", c.getName());
		manager.redo();
		assertEquals("B", c.getName());
		// Traced: the edit enables undo, undo disables undo and enables redo, and redo reverses
		// both.
		assertEquals(List.of("canUndo=true", "canUndo=false", "canRedo=true", "canUndo=true", "canRedo=false"), events);
		manager.clearHistory();
		assertFalse(manager.canUndo());
	}

	@Test
	void itemListMovesWithinItsBounds() {
		ItemList list = new ItemList("styles");
		for (String key : List.of("a", "b", "c")) {
			list.addItem(new LabelEntry(key, key, key));
		}
		// Moves at index size and moving index 0 up change nothing. Moving index 2 up gives a c b,
		// and moving the last item down changes nothing, leaving acb.
		list.moveItemUp(list.size());
		list.moveItemUp(0);
		list.moveItemUp(2);
		list.moveItemDown(2);
		assertEquals("acb", "" + list.getItem(0).getKey2() + list.getItem(1).getKey2() + list.getItem(2).getKey2());
	}

	@Test
	void documentEventsReachTheUndoManager() {
		open.undoManager.addPropertyChangeListener(recorder);
		// A readonly event produces no manager event but sets isReadOnly.
		open.documentEvents.firePropertyChange("modified", false, true);
		open.documentEvents.firePropertyChange("readonly", false, true);
		assertEquals(List.of("modified=true"), events);
		assertTrue(open.undoManager.isReadOnly());
	}

	@Test
	void projectFilesAreUndoable() {
		// The extension check ignores case.
		assertTrue(DocumentUndoManager.isUndoableFile(new File("/work/Model.AXMI")));
		assertFalse(DocumentUndoManager.isUndoableFileName("notes.txt"));
	}

	@Test
	void recentFilesAddedCappedAndAnnounced() {
		RecentFileManager recent = RecentFileManager.getInstance();
		// The manager is a singleton, so its lists are cleared to drop entries left by other
		// tests.
		recent.getRecentFiles().clear();
		recent.getRecentFileDiagrams().clear();
		recent.setMaxRecentFiles(2);
		recent.addPropertyChangeListener(recorder);
		try {
			recent.addRecentFile("/work/a.axmi", "d1");
			recent.addRecentFile("/work/b.axmi", "d2");
			// x/../a.axmi resolves to a.axmi, so that entry moves to the front with diagram d3.
			// The cap of 2 then drops b when c arrives.
			recent.addRecentFile("/work/x/../a.axmi", "d3");
			recent.addRecentFile("/work/c.axmi", "d4");
			assertEquals(List.of(path("/work/c.axmi"), path("/work/a.axmi")), recent.getRecentFiles());
			assertEquals(List.of("d4", "d3"), recent.getRecentFileDiagrams());
			events.clear();
			// Adding the file already at the front, with the same diagram, fires no event.
			recent.addRecentFile("/work/c.axmi", "d4");
			assertEquals(List.of(), events);
			recent.cleanRecentFiles();
			assertEquals(List.of(), recent.getRecentFiles());
			assertEquals(List.of("recentFileName=[]", "recentFileDgm=[]"), events);
		} finally {
			recent.removePropertyChangeListener(recorder);
		}
	}

	private static String path(String name) {
		return new File(name).getAbsolutePath();
	}

	@Test
	void templateListsKeepNewestFirstWithinTheirLimit() {
		RecentFileManager recent = RecentFileManager.getInstance();
		recent.getRecentTemplateProjects().clear();
		recent.setMaxRecentTemplateProjects(2);
		// Adding t1 again moves it to the front instead of duplicating it; t3 then pushes out t2.
		recent.addRecentTemplateProject("t1");
		recent.addRecentTemplateProject("t2");
		recent.addRecentTemplateProject("t1");
		recent.addRecentTemplateProject("t3");
		assertEquals(List.of("t3", "t1"), recent.getRecentTemplateProjects());
	}
}
