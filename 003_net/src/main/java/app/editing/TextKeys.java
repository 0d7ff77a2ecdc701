package app.editing;

/**
 * The kinds of text TypeTextUtil gives for a model element.
 */
public enum TextKeys {
    /** The name of the element's kind, such as "Class" or "Comment". */
    TYPE
}
