/*
 * Checked exception for model errors, with an optional message.
 */
package validation;

public class ModelException extends Exception {

	private static final long serialVersionUID = -1944067557399492912L;

	public ModelException() {
	}

	public ModelException(String message) {
		super(message);
	}

}
