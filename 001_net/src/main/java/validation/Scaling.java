package validation;

import java.util.Set;

/**
 * Scale factors applied to images.
 */
public class Scaling {

    /** One factor by which an image is scaled. */
    public interface ScaleRule {
        double getScale();
    }

    public static class ScaleRuleSet {
        /** The product of the rules' factors; no rules give 1.0. */
        public static double getScale(Set<ScaleRule> rules) {
            double scale = 1.0;
            if (rules != null) {
                for (ScaleRule rule : rules) {
                    scale *= rule.getScale();
                }
            }
            return scale;
        }
    }
}
