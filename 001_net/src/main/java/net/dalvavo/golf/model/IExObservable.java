package net.dalvavo.golf.model;

import org.eclipse.emf.ecore.EObject;

/**
 * An object that others observe; the "IExObservable" class of the golf model.
 */
public interface IExObservable extends EObject {
	void addObserver(IExObserver observer);

	void removeObserver(IExObserver observer);

	@Deprecated
	void detach();
}
