/*
 * Reports whether optional product features are switched on by looking up one key per feature in
 * the environment's message bundle.
 */
package validation;

public class FeatureAvailability {

    public static boolean isReadOnlyAvailable() {
        return isFeatureAvailable("read_only.available");
    }

    public static boolean isPrimaryKeyAvailable() {
        return isFeatureAvailable("primary_key.available");
    }
    
    public static boolean isSpecifiedTaggedValueAvailable() {
        return isFeatureAvailable("specified_tagged_value.available");
    }
    
    public static boolean isMultiLanguageAvailable() {
        return isFeatureAvailable("multi_language.available");
    }
    
    private static boolean isFeatureAvailable(String key) {
        final MessageBundle bundle = DalvavoEnvironment.getMessageBundle();
        try {
            // Only the exact string "true" enables a feature; any other value, a null result or a
            // lookup that throws counts as disabled.
            if (!"true".equals(bundle.getString(key))) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
