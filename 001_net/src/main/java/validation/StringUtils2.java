package validation;

/**
 * Line handling of label text.
 */
public class StringUtils2 {

    /** The lines of the text, split at \r\n, \r or \n; null gives no lines. */
    public static String[] splitLines(String text) {
        if (text == null) {
            return new String[0];
        }
        return text.split("\r\n|\r|\n", -1);
    }
}
