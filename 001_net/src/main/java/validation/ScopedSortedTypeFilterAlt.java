package validation;

import java.util.Comparator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Type;

/**
 * A filter for {@link Type}s relative to the scope set by
 * {@link #setScope(EObject)}, sorted by name.
 * 
 *
 */
public final class ScopedSortedTypeFilterAlt implements ElementFilter<Type> {
	/**
	 * Null until setScope. The scope is read on every accepts call.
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
	
	@Override
	public Comparator<Type> getComparator() {
		// Sorts by name ignoring case, with null names placed last.
		return Comparator.comparing(NamedElement::getName
				, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
	}

	public void setScope(EObject scope) {
		this.scope = scope;
	}
}
