/*
 * Lets TypeMatcher.isSelectableType decide acceptance, names Classifier as element type, and keeps
 * the default null comparator, meaning unsorted results.
 */
package validation;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Classifier;

/**
 * A filter for {@link Classifier}s.
 * 
 *
 */
public class ClassifierFilterImpl implements ElementFilter<Classifier> {

	@Override
	public boolean accepts(EObject eObject) {
		return TypeMatcher.isSelectableType(eObject);
	}
	
	@Override
	public Class<Classifier> getElementType() {
		return Classifier.class;
	}

}
