package app.editing;

/**
 * Keys that ask an item provider for a text other than a feature's name
 * (getFeatureText(object, key)).
 */
public enum FeatureKeys {
    /** The name of the object itself. */
    NAME
}
