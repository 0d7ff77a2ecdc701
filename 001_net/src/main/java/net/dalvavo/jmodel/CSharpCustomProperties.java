/*
 * Supplies the C# custom property definitions through one shared instance built when the class
 * loads; values come from a resource bundle, overlaid by a properties file under the base location
 * when that file can be read.
 */
package net.dalvavo.jmodel;

import validation.DalvavoEnvironment;

import java.util.ResourceBundle;

public class CSharpCustomProperties extends CustomPropertyDefinitions2 {
	
	private static final long serialVersionUid3 = -6103842408076241893L;

	private static final String BUNDLE_NAME = "net.dalvavo.jomt.resource.jude_customproperty_def_c_sharp";

	private static CustomPropertyDefinitions2 instance = new CSharpCustomProperties();

	private CSharpCustomProperties() {
		DalvavoEnvironment.ensureInitialized();
		bundle = ResourceBundle.getBundle(BUNDLE_NAME);
		bundlePath = getLocation() + "/jude_customproperty_def_c_sharp" + ".properties";
		if (!loaded) {
			loadProperties(bundlePath);
		}
	}

	public static void reset() {
		// The shared flag is cleared first so the new instance reads the file again; left true,
		// the constructor would skip it.
		loaded = false;
		instance = new CSharpCustomProperties();
	}

	public static CustomPropertyDefinitions2 getInstance() {
		if (instance == null) {
			instance = new CSharpCustomProperties();
		}
		return instance;
	}
}
