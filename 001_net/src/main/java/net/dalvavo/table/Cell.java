/*
 * One grid cell, whose content is a single string value.
 */
package net.dalvavo.table;

import org.eclipse.emf.ecore.EObject;

public interface Cell extends EObject {
	String getValue();

	void setValue(String value);
}
