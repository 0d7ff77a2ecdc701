// Stand-in for EMF Compare (not served by any registry here): only the members this project calls.
package org.eclipse.emf.compare;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/** The result of a comparison, built by its caller: the matches with their differences, and the conflicts. */
public class Comparison extends DynamicEObjectImpl {
	protected Comparison() {
		super(CompareModel.COMPARISON);
	}

	@SuppressWarnings("unchecked")
	public EList<Match> getMatches() {
		return (EList<Match>)eGet(CompareModel.COMPARISON__MATCHES);
	}

	@SuppressWarnings("unchecked")
	public EList<Conflict> getConflicts() {
		return (EList<Conflict>)eGet(CompareModel.COMPARISON__CONFLICTS);
	}

	/** Every difference of every match, submatches included. */
	public EList<Diff> getDifferences() {
		EList<Diff> result = new BasicEList<>();
		collect(getMatches(), result);
		return result;
	}

	/** The differences whose changed feature or value is the given object. */
	public EList<Diff> getDifferences(EObject element) {
		EList<Diff> result = new BasicEList<>();
		for (Diff diff : getDifferences()) {
			if (diff instanceof AttributeChange a ? a.getAttribute() == element || a.getValue() == element
					: diff instanceof ReferenceChange r && (r.getReference() == element || r.getValue() == element)) {
				result.add(diff);
			}
		}
		return result;
	}

	private static void collect(EList<Match> matches, EList<Diff> result) {
		for (Match match : matches) {
			result.addAll(match.getDifferences());
			collect(match.getSubmatches(), result);
		}
	}
}
