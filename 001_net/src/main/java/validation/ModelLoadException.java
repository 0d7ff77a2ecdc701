/*
 * Checked exception for a failure while loading a model, with an optional message.
 */
package validation;

public class ModelLoadException extends Exception {

	private static final long serialVersionUID = 1910489069617999951L;

	public ModelLoadException() {
	}

	public ModelLoadException(String message) {
		super(message);
	}

}
