package validation;

import java.util.Comparator;

import org.eclipse.emf.ecore.EObject;

/**
 * Filters source elements based on their type.
 * 
 *
 */
public interface ElementFilter<T extends EObject> {

    /**
     * Determines whether the given element is accepted by this filter.
     * 
     * @return true iff the filter accepts the given element.
     */
    boolean accepts(EObject eObject);
    
    /**
     * The type of elements accepted by this filter.
     * @return the type of elements accepted by this filter.
     */
    Class<T> getElementType();

    /**
     * Determines a sorted order for the list of accepted elements.
     * @return a comparator to use to sort, or null for no sorting.
     */
    default Comparator<T> getComparator() {
        // Null means the accepted elements stay in their found order.
        return null;
    }

    /**
     * Accepts every EObject, whatever its type, and keeps the found order.
     */
    final static class AcceptAllFilter implements ElementFilter<EObject> {
        @Override
        public boolean accepts(EObject eObject) {
            return true;
        }
        
        @Override
        public Class<EObject> getElementType() {
            return EObject.class;
        }
    }
    
    /**
     * Interface fields are implicitly public, static and final. The filter holds no state, so one
     * shared instance suffices.
     */
    static ElementFilter<EObject> ACCEPT_ALL = new AcceptAllFilter();
}
