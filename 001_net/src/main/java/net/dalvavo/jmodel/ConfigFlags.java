package net.dalvavo.jmodel;

/**
 * Holds a global flag.
 *
 */
public class ConfigFlags extends PresentationUtils {
    /**
     * Flag value, false by default.
     */
    private static boolean enabled = false;

    /**
     * Returns the flag value.
     *
     * @return enabled
     */
    public static boolean isEnabled() {
        // The flag is static, so a single value is shared by every caller in the process.
        return enabled;
    }
    /**
     * Sets the flag value.
     *
     * @param enabled
     */
    public static void setEnabled(boolean enabled) {
        // The change applies globally to all readers of isEnabled.
        ConfigFlags.enabled = enabled;
    }

}
