package validation;

/**
 * Switches for the way the application runs.
 */
public class RuntimeFlags {
    /** Set while UI tests run; the installed path may then come from a system property. */
    public static boolean festTestMode = false;
}
