package net.dalvavo.golf.model;

import java.util.Iterator;

import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A loaded project document: its name, its editing domain and its model.
 */
public interface ModelRoot {
	String getName();

	EditingDomain getDomain();

	Model2 getModel();

	Iterator<?> allObjectIterator();
}
