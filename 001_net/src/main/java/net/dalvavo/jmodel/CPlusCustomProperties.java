/*
 * Supplies the C++ custom property definitions through one shared instance built when the class
 * loads; values come from a resource bundle, overlaid by a properties file under the base location
 * when that file can be read.
 */
package net.dalvavo.jmodel;

import validation.DalvavoEnvironment;

import java.util.ResourceBundle;

public class CPlusCustomProperties extends CustomPropertyDefinitions2 {
	
	private static final long serialVersionUid2 = 5121722948251936609L;

	private static final String BUNDLE_NAME = "net.dalvavo.jomt.resource.jude_customproperty_def_c_plus";

	private static CustomPropertyDefinitions2 instance = new CPlusCustomProperties();

	private CPlusCustomProperties() {
		DalvavoEnvironment.ensureInitialized();
		bundle = ResourceBundle.getBundle(BUNDLE_NAME);
		bundlePath = getLocation() + "/jude_customproperty_def_c_plus" + ".properties";
		// The flag is static on the base class and shared with the Java and C# definitions, so
		// this file is skipped once any of them has loaded.
		if (!loaded) {
			loadProperties(bundlePath);
		}
	}

	public static void reset() {
		loaded = false;
		instance = new CPlusCustomProperties();
	}

	public static CustomPropertyDefinitions2 getInstance() {
		if (instance == null) {
			instance = new CPlusCustomProperties();
		}
		return instance;
	}
}
