package app.editing;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Finds the diagram of the place a command works at (a diagram, an element on it, or the lookup
 * of a diagram) and keeps the properties that the commands built for one diagram share, such as
 * its kind. A lookup is an adapter of its diagram; setting a property attaches one when needed.
 */
public class DiagramLookup extends AdapterImpl {

    private final Map<Class<?>, Object> properties = new HashMap<Class<?>, Object>();

    @Override
    public boolean isAdapterForType(Object type) {
        return type == DiagramLookup.class;
    }

    /**
     * The diagram of the place: the target of a lookup, else the first diagram among the object
     * and its containers; null when there is none.
     */
    public static Diagram findDiagram(Object source) {
        Object object = source instanceof DiagramLookup ? ((DiagramLookup) source).getTarget() : source;
        for (; object instanceof EObject; object = ((EObject) object).eContainer()) {
            if (object instanceof Diagram) {
                return (Diagram) object;
            }
        }
        return null;
    }

    public static Diagram getDiagram(Object source) {
        return findDiagram(source);
    }

    /**
     * The element at the place: the diagram of a lookup, else the place itself.
     */
    public static Object getContext(Object source) {
        return source instanceof DiagramLookup ? ((DiagramLookup) source).getTarget() : source;
    }

    /**
     * The model elements at the place: the element shown by a diagram element or the place itself
     * when it is another model object; none on the bare diagram.
     */
    public static Collection<EObject> findElements(Object location) {
        Object context = getContext(location);
        EObject element = null;
        if (context instanceof DiagramElement && !(context instanceof Diagram)) {
            element = ((DiagramElement) context).getModelElement();
        } else if (context instanceof EObject && !(context instanceof Diagram)) {
            element = (EObject) context;
        }
        return element == null ? Collections.<EObject>emptyList() : Collections.singletonList(element);
    }

    /**
     * The kind of the diagram of the place, as stored under the type; null when none is stored.
     */
    public static <T> T findKind(Object location, Class<T> type) {
        return getProperty(location, type);
    }

    /**
     * The property stored under the type for the diagram of the place, or null.
     */
    public static <T> T getProperty(Object source, Class<T> type) {
        DiagramLookup lookup = lookupOf(source, false);
        return lookup == null ? null : type.cast(lookup.properties.get(type));
    }

    /**
     * Stores the property under the type for the diagram of the place. Without a diagram nothing is
     * stored.
     */
    public static <T> void setProperty(Object source, Class<T> type, T value) {
        DiagramLookup lookup = lookupOf(source, true);
        if (lookup != null) {
            lookup.properties.put(type, value);
        }
    }

    public static <T> void store(Object source, Class<T> type, T value) {
        setProperty(source, type, value);
    }

    private static DiagramLookup lookupOf(Object source, boolean create) {
        Diagram diagram = findDiagram(source);
        if (diagram == null) {
            return source instanceof DiagramLookup ? (DiagramLookup) source : null;
        }
        DiagramLookup lookup = (DiagramLookup) EcoreUtil.getExistingAdapter(diagram, DiagramLookup.class);
        if (lookup == null && create) {
            lookup = source instanceof DiagramLookup ? (DiagramLookup) source : new DiagramLookup();
            diagram.eAdapters().add(lookup);
        }
        return lookup;
    }
}
