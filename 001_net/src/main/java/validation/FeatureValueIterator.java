package validation;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Iterates the current values of a feature of an object: the items of a list, a single value, or
 * nothing.
 */
public class FeatureValueIterator<T> implements Iterator<T> {
    private final Iterator<T> values;

    @SuppressWarnings("unchecked")
    public FeatureValueIterator(EObject object, EStructuralFeature feature, boolean resolve) {
        Object value = object.eGet(feature, resolve);
        if (value instanceof List) {
            values = ((List<T>) value).iterator();
        } else if (value != null) {
            values = Collections.singletonList((T) value).iterator();
        } else {
            values = Collections.emptyIterator();
        }
    }

    @Override
    public boolean hasNext() {
        return values.hasNext();
    }

    @Override
    public T next() {
        return values.next();
    }
}
