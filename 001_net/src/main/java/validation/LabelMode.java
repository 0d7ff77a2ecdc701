package validation;

/**
 * How an element's label is built.
 */
public enum LabelMode {
    /** The display name, through the project's alias template. */
    DEFAULT
}
