package validation;

import java.util.Iterator;

import net.dalvavo.dd.dg.Marker;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Finds marker definitions (such as arrowheads) by their id.
 */
public class MarkerFinder {

    /** The marker with the id in the model that holds the element; null when there is none. */
    public static Marker find(EObject element, String id) {
        EObject root = EcoreUtil.getRootContainer(element);
        if (root instanceof Marker && id.equals(EcoreUtil.getID(root))) {
            return (Marker) root;
        }
        for (Iterator<EObject> contents = root.eAllContents(); contents.hasNext();) {
            EObject object = contents.next();
            if (object instanceof Marker && id.equals(EcoreUtil.getID(object))) {
                return (Marker) object;
            }
        }
        return null;
    }
}
