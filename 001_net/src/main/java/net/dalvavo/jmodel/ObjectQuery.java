package net.dalvavo.jmodel;

import validation.ElementFilter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Query objects.
 */
public interface ObjectQuery {

	<T extends EObject> List<EObject> listAllObjects();

	<T extends EObject> List<T> findObjects(ElementFilter<T> filter);

}
