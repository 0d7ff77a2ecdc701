/*
 * Unchecked exception for illegal model states; toString returns just the message when one is set,
 * otherwise the default class-name form.
 */
package validation;

public class ModelIllegalStateException extends RuntimeException {

    private static final long serialVersionUID = -5403311304188140943L;

    public ModelIllegalStateException() {
    }

    public ModelIllegalStateException(String message) {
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
