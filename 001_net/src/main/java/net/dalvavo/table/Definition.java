package net.dalvavo.table;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The datasets a grid draws on and the names of its fields; a row holds one cell per field.
 */
public interface Definition extends EObject {
	EList<Dataset> getDatasets();

	EList<String> getFields();
}
