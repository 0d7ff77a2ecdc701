package net.dalvavo.model.extension;

import org.eclipse.emf.ecore.EObject;

/**
 * A small icon shown on a model element, by its path under the icon base.
 */
public interface MiniIcon extends EObject {
	String getIconPath();

	void setIconPath(String value);
}
