/*
 * Builds an open project document for tests without a running application. A dynamic proxy
 * implements ProjectModelAccess: it answers the file name, the editing domain and a Model2 proxy
 * that yields the given project model, and it hands addPropertyChangeListener on to documentEvents
 * so tests can fire document events themselves. The constructor builds a DocumentUndoManager on
 * that document, makes the RecentFileManager singleton the current project and registers the
 * manager there. SessionState.currentProject and that registration are global, so every instance
 * must be closed after use or later tests see a leftover project.
 */
package net.dalvavo.jmodel;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.Proxy;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

import net.dalvavo.golf.model.Model2;
import validation.SessionState;

/**
 * A project document as the application opens it: the document (which the application supplies)
 * answers its file name, editing domain and project model; its undo manager is registered as the
 * active one of the current project.
 */
public final class OpenProjectFixture {
	public final AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(new ComposedAdapterFactory(),
			new BasicCommandStack(), new ResourceSetImpl());
	public final PropertyChangeSupport documentEvents = new PropertyChangeSupport(this);
	public final DocumentUndoManager undoManager;

	public OpenProjectFixture(String fileName, EObject projectModel) {
		// Only getNamedObject is answered with the project model; every other call on this Model2
		// returns null.
		Model2 model = (Model2) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Model2.class },
				(self, method, args) -> method.getName().equals("getNamedObject") ? projectModel : null);
		ProjectModelAccess document = (ProjectModelAccess) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ProjectModelAccess.class }, (self, method, args) -> {
					switch (method.getName()) {
					case "getName": return fileName;
					case "getDomain": return domain;
					case "getModel": return model;
					case "addPropertyChangeListener":
						documentEvents.addPropertyChangeListener((String) args[0], (PropertyChangeListener) args[1]);
						return null;
					// Boolean methods answer false because a proxy handler that returns null for a
					// primitive return type throws; other unlisted methods answer null.
					default: return method.getReturnType() == boolean.class ? false : null;
					}
				});
		undoManager = new DocumentUndoManager(document);
		SessionState.currentProject = RecentFileManager.getInstance();
		RecentFileManager.getInstance().registerUndoManager(undoManager);
	}

	/**
	 * Undoes the constructor's two global steps, so the next test starts with no active project
	 * and no registered manager.
	 */
	public void close() {
		RecentFileManager.getInstance().unregisterUndoManager(undoManager);
		SessionState.currentProject = null;
	}
}
