/*
 * Wraps a UML NamedElement and a possibly null collection of child EObjects, together with a map
 * of extra values keyed by their class, so one object can carry typed side data. The static
 * overloads accept any Object and act only when it is an ElementContext. Otherwise they return
 * null, or an empty collection for children, so callers can pass an untyped context without
 * checking its type first.
 */
package validation;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.NamedElement;

public class ElementContext {
    /**
     * Holds one value per class key; putting a second value under the same class replaces the
     * first.
     */
    protected final Map<Class<?>, Object> attachments = new HashMap<>();
    protected final NamedElement element;
    protected final Collection<? extends EObject> children;

    public ElementContext(NamedElement element, Collection<? extends EObject> children) {
        this.element = element;
        this.children = children;
    }

    public <T> T getAttachment(Class<T> type) {
        Object obj = attachments.get(type);
        // isInstance is false for null, so a missing key yields null rather than an exception from
        // the cast.
        if (type.isInstance(obj)) {
            return type.cast(obj);
        }
        return null;
    }

    public <T> T putAttachment(Class<T> type, T value) {
        // Returns the value that was stored under this class before, or null if there was none.
        Object obj = attachments.put(type, value);
        if (type.isInstance(obj)) {
            return type.cast(obj);
        }
        return null;
    }

    public NamedElement getElement() {
        return element;
    }

    public Collection<? extends EObject> getChildren() {
        // A null children collection given to the constructor reads as an empty list, so callers
        // can iterate without a null check.
        return children != null ? children : Collections.emptyList();
    }

    public static <T> T getAttachment(Object object, Class<T> type) {
        if (object instanceof ElementContext) {
            return ((ElementContext) object).getAttachment(type);
        }
        return null;
    }

    public static <T> T putAttachment(Object object, Class<T> type, T value) {
        if (object instanceof ElementContext) {
            return ((ElementContext) object).putAttachment(type, value);
        }
        return null;
    }

    public static NamedElement getElement(Object object) {
        if (object instanceof ElementContext) {
            return ((ElementContext) object).getElement();
        }
        return null;
    }

    public static Collection<? extends EObject> getChildren(Object object) {
        if (object instanceof ElementContext) {
            return ((ElementContext) object).getChildren();
        }
        // Objects that are not contexts, null included, give an empty list, the same as the
        // instance getter gives for null children.
        return Collections.emptyList();
    }
}
