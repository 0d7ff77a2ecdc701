package validation;

/**
 * Switches for optional file formats.
 */
public class FeatureFlags {
    /** Whether ".axmp" files are offered besides the project file extensions. */
    public static boolean axmpEnabled = false;
}
