package app.editing;

import org.eclipse.emf.ecore.EObject;

/**
 * Support types for copying diagram elements.
 */
public final class CopySupport {

    private CopySupport() {
    }

    /**
     * A copy helper that keeps the copies which could not be copied completely, such as an edge
     * whose ends were left out of the copy.
     */
    public interface TrackingHelper {
        void addIncompleteCopy(EObject copy);
    }
}
