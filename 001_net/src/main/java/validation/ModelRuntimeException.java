/*
 * Unchecked model exception whose toString yields only the message, falling back to the standard
 * class-name form when the message is null.
 */
package validation;

public class ModelRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1882962277741446991L;

	public ModelRuntimeException() {
	}

	public ModelRuntimeException(String message) {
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
