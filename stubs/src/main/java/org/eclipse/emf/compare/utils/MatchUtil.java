// Stand-in for EMF Compare (not served by any registry here): only the members this project calls.
package org.eclipse.emf.compare.utils;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EObject;

public final class MatchUtil {
	private MatchUtil() {
	}

	/** The object that holds the changed feature, on the side of the difference (the origin when that side has none). */
	public static EObject getContainer(Comparison comparison, Diff difference) {
		Match match = difference.getMatch();
		EObject container = difference.getSource() == DifferenceSource.RIGHT ? match.getRight() : match.getLeft();
		return container != null ? container : match.getOrigin();
	}
}
