package net.dalvavo.golf.model;

import org.eclipse.emf.ecore.EObject;

/**
 * The "ProjectModel" class of the golf model: the model of a project.
 */
public interface ProjectModel extends EObject {
	ModelRoot getRootModel();

	String getStyleMapFromKey(String key);
}
