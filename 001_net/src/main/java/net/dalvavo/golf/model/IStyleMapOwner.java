/*
 * Declares style handling for model objects: a string-to-string style map with whole-map access,
 * per-key lookup, add, remove and clear, and methods that map a key to its diagram, project or
 * system form or to that level's default. ModelPackageImpl registers the interface as the
 * IStyleMapOwner metaclass, with matching attributes and operations.
 */
package net.dalvavo.golf.model;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public interface IStyleMapOwner extends EObject {
	
	public Map<String, String> getStyleMap();
	public void setStyleMap(Map<String, String> styleMap);

	public boolean isBindedByUMLNotation();
	public Map<String, String> getAllStylesWithAuto();
	public String getStyleMapFromKey(String key);
	public void addStyleMap(String key, String value);
	public void removeStyleMap(String key);
	public void clearStyleMap();
	public boolean isSupportedStyleKey(String key);
	public String getValueStringWithAuto(String key);
	public String getStyleKeyForDiagram(String key);
	public String getStyleKeyForProject(String key);
	public String getStyleKeyForSystem(String key);
	public String getDefaultStyleFromDiagram(String key);
	public String getDefaultStyleFromProject(ProjectModel p, String key);
	public String getDefaultStyleFromSystem(String key);
	public void setStyles(Map<String, String> newStyleMap);

}
