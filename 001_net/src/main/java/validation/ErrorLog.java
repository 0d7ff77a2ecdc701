package validation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reports inconsistencies found in the model.
 */
public class ErrorLog {
    private static final Logger LOG = LoggerFactory.getLogger(ErrorLog.class);

    public void report(String message) {
        LOG.error(message);
    }
}
