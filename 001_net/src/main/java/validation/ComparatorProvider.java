package validation;

import java.util.Comparator;

/**
 * An adapter that tells how objects like the adapted one are sorted.
 */
public interface ComparatorProvider {
    Comparator<Object> getComparator(Object object);
}
