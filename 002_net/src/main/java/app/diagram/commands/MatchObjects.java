package app.diagram.commands;

import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EObject;

public class MatchObjects {

	/**
	 * The object a match is about: its left side, else its right, else its origin.
	 */
	public static EObject getObject(Match match) {
		if (match.getLeft() != null) {
			return match.getLeft();
		}
		return match.getRight() != null ? match.getRight() : match.getOrigin();
	}
}
