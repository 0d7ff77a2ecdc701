package net.dalvavo.emf.compare.diagram;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;

/**
 * The differences of the diagrams of a comparison: those of the diagram matches and of all their
 * submatches.
 */
public class DiffRegistry {

	protected final Comparison comparison;

	protected final List<Diff> differences = new ArrayList<Diff>();

	public DiffRegistry(Comparison comparison, Iterable<Match> diagramMatches) {
		this.comparison = comparison;
		for (Match match : diagramMatches) {
			addDifferences(match);
		}
	}

	private void addDifferences(Match match) {
		differences.addAll(match.getDifferences());
		for (Match submatch : match.getSubmatches()) {
			addDifferences(submatch);
		}
	}

	public Comparison getComparison() {
		return comparison;
	}

	public List<Diff> getDifferences() {
		return differences;
	}
}
