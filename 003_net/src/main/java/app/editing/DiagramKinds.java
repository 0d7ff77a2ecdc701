package app.editing;

/**
 * The kinds a diagram can be stored under ({@link DiagramLookup#findKind}).
 */
public final class DiagramKinds {

    private DiagramKinds() {
    }

    public enum Kind {
        /** A diagram whose dropped elements also go into a state machine. */
        SPECIAL
    }
}
