package validation;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Type;

/**
 * A filter for {@link Type}s relative to the scope set by
 * {@link #setScope(EObject)}.
 * 
 *
 */
public final class ScopedTypeFilter implements ElementFilter<Type> {
    /**
     * Null until setScope. Each instance holds one scope at a time, and that scope is read on
     * every accepts call.
     */
    private EObject scope = null;
    
    @Override
    public boolean accepts(EObject eObject) {
        return TypeMatcher.isSelectableTypeInScope(scope, eObject);
    }

    @Override
    public Class<Type> getElementType() {
        return Type.class;
    }

    public void setScope(EObject scope) {
        this.scope = scope;
    }
}
