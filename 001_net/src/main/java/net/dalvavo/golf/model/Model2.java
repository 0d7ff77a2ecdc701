package net.dalvavo.golf.model;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 * The "Model" class of the golf model: the objects of one project model.
 */
public interface Model2 extends EObject {
	Iterator<?> objectIterator();

	EObject getNamedObject(String name) throws ObjectNotFoundException;
}
