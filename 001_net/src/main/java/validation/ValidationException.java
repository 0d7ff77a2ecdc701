/*
 * Checked validation exception whose toString shows only the message, or the default class-name
 * form when no message is set.
 */
package validation;

public class ValidationException extends Exception {

	private static final long serialVersionUID = 672288911307252226L;

	public ValidationException() {
	}

	public ValidationException(String message) {
		super(message);
	}

	@Override
	public String toString() {
		String message = getMessage();
		if (message != null) {
			return message;
		}
		return super.toString();
	}
}
