package validation;

import net.dalvavo.jmodel.PathVisibilityChangeable;
import net.dalvavo.jmodel.PresentationUtils2;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.NamedElement;

/**
 * Keeps, for a model element, whether its namespace path is shown by its presentations. The
 * state is held by an adapter on the element; an element with that adapter is managed.
 */
public class ElementVisibilityUpdater {

    private static class PathState extends AdapterImpl {
        boolean pathVisible;

        @Override
        public boolean isAdapterForType(Object type) {
            return type == PathState.class;
        }
    }

    public static boolean isManaged(NamedElement element) {
        return EcoreUtil.getExistingAdapter(element, PathState.class) != null;
    }

    /** Manages the element; its path is visible while one of its presentations shows it. */
    public static void update(NamedElement element) {
        state(element).pathVisible = PresentationUtils2.getPresentations(element).stream()
                .anyMatch(p -> p instanceof PathVisibilityChangeable && ((PathVisibilityChangeable) p).getVisibility() != 0);
    }

    public static void updatePathVisible(NamedElement element) {
        state(element).pathVisible = true;
    }

    public static void updatePathHidden(NamedElement element) {
        state(element).pathVisible = false;
    }

    private static PathState state(NamedElement element) {
        PathState state = (PathState) EcoreUtil.getExistingAdapter(element, PathState.class);
        if (state == null) {
            state = new PathState();
            element.eAdapters().add(state);
        }
        return state;
    }
}
