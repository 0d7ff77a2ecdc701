/*
 * Accepts any element TypeMatcher.isSelectableType allows, names Type as element type, and leaves
 * results unsorted through the default null comparator.
 */
package validation;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Type;

/**
 * A filter for {@link Type}s.
 * 
 *
 */
public final class TypeFilter implements ElementFilter<Type> {
    @Override
    public boolean accepts(EObject eObject) {
        return TypeMatcher.isSelectableType(eObject);
    }
    @Override
    public Class<Type> getElementType() {
        return Type.class;
    }
}
