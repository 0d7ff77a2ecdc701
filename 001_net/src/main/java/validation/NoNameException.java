/*
 * Unchecked exception for an element without a name; toString gives the bare message if present,
 * else the default form.
 */
package validation;

public class NoNameException extends RuntimeException {

    private static final long serialVersionUID = -2179164811873804934L;

    /**
     * Message key exposed to callers; this class itself never reads it.
     */
    public static String noNameMessageKey = "model_element_no_name_error.message";

    public NoNameException() {}

    public NoNameException(String message) {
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
