package net.dalvavo.jomt.jutil;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the resource bundles named by a short name, such as "uml", under net/dalvavo/jomt/resource.
 */
public class ResourceBundleUtil {
	private static final String BASE = "net.dalvavo.jomt.resource.";

	/** The text of key in the named bundle; the key itself when the bundle or the key is missing. */
	public static String getString(String bundleName, String key) {
		try {
			return ResourceBundle.getBundle(BASE + bundleName).getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
