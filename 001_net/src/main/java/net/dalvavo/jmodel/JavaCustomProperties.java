/*
 * Supplies the Java custom property definitions through one shared instance built when the class
 * loads; values come from a resource bundle, overlaid by a properties file under the base location
 * when that file can be read.
 */
package net.dalvavo.jmodel;

import validation.DalvavoEnvironment;

import java.util.ResourceBundle;

public class JavaCustomProperties extends CustomPropertyDefinitions2 {
	
	private static final long serialVersionUid4 = -3425629910626750923L;

	private static final String BUNDLE_NAME = "net.dalvavo.jomt.resource.jude_customproperty_def_java";

	/**
	 * Building the instance here ties the bundle lookup and file read to class initialisation, so
	 * a missing bundle makes that initialisation fail.
	 */
	private static CustomPropertyDefinitions2 instance = new JavaCustomProperties();

	private JavaCustomProperties() {
		DalvavoEnvironment.ensureInitialized();
		bundle = ResourceBundle.getBundle(BUNDLE_NAME);
		bundlePath = getLocation() + "/jude_customproperty_def_java" + ".properties";
		if (!loaded) {
			loadProperties(bundlePath);
		}
	}

	public static void reset() {
		loaded = false;
		instance = new JavaCustomProperties();
	}

	public static CustomPropertyDefinitions2 getInstance() {
		if (instance == null) {
			instance = new JavaCustomProperties();
		}
		return instance;
	}
}
