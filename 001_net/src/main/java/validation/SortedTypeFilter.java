/*
 * Accepts what TypeMatcher.isSelectableType allows and sorts accepted types by name ignoring case,
 * with null names after all named ones; for example "alpha" comes before "Beta" and an unnamed
 * type comes last.
 */
package validation;

import java.util.Comparator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Type;

/**
 * A filter for {@link Type}s, sorted by name.
 * 
 *
 */
public final class SortedTypeFilter implements ElementFilter<Type> {
	@Override
	public boolean accepts(EObject eObject) {
		return TypeMatcher.isSelectableType(eObject);
	}
	@Override
	public Class<Type> getElementType() {
		return Type.class;
	}
	
	@Override
	public Comparator<Type> getComparator() {
		return Comparator.comparing(NamedElement::getName
				, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
	}
}
