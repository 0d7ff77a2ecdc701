package validation;

/**
 * Values of features as they are written when a model is saved.
 */
public class FeatureValues {

    /** One value of a feature. */
    public static class Value {
        private final Object value;

        public Value(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
