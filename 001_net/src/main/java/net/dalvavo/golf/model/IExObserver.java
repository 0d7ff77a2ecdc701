package net.dalvavo.golf.model;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;

/**
 * An object told of changes to what it observes; the "IExObserver" class of the golf model.
 */
public interface IExObserver extends EObject {
	void handleNotification(Notifier notifier, Object arg);
}
