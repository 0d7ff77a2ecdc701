/*
 * Unchecked model-state exception; toString gives the bare message, or the default class-name form
 * when no message was supplied.
 */
package validation;

public class ModelStateException extends RuntimeException {

	private static final long serialVersionUID = -1668788780511112750L;

	public ModelStateException() {
	}

	public ModelStateException(String message) {
		super(message);
	}

	@Override
	public String toString() {
		// Just message will be enough.
		String message = getMessage();
		if (message != null) {
			return message;
		}
		return super.toString();
	}
}
