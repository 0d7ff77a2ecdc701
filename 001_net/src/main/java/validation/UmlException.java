/*
 * Checked exception for UML errors; the two-argument form prefixes the message with text looked up
 * by key in the "uml" resource bundle.
 */
package validation;

import net.dalvavo.jomt.jutil.ResourceBundleUtil;

public class UmlException extends Exception {

	private static final long serialVersionUID = 2560282683346740418L;

	public UmlException() {
	}

	public UmlException(String message) {
		super(message);
	}

	public UmlException(String key, String message) {
		super(ResourceBundleUtil.getString("uml", key) + message);
	}

}
