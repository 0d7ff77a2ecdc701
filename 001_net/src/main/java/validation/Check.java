package validation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Checks of states the code does not expect.
 */
public class Check {
    private static final Logger LOG = LoggerFactory.getLogger(Check.class);

    /** A state that must not occur: throws IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A state that should not occur but is survived: it is logged and processing goes on. */
    public static void report(String message) {
        LOG.warn(message);
    }
}
