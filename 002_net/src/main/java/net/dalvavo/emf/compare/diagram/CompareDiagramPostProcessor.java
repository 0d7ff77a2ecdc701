package net.dalvavo.emf.compare.diagram;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.internal.postprocessor.factories.IChangeFactory;

/**
 * Post-processing of a comparison for the diagrams in it: the matches of the diagrams give a
 * {@link DiffRegistry} of their differences, for which the change factories and the diff steps
 * are made.
 *
 * @param <S> the type of the diff steps
 */
public abstract class CompareDiagramPostProcessor<S> {

	/**
	 * The registry of the differences of the diagrams of the comparison.
	 */
	public DiffRegistry createDiffRegistry(Comparison comparison) {
		return new DiffRegistry(comparison, getDiagramMatches(comparison));
	}

	/**
	 * The change factories for the registry, by the kind of difference they create.
	 */
	protected abstract Map<Class<? extends Diff>, IChangeFactory> getChangeFactories(DiffRegistry diffRegistry);

	/**
	 * The steps to run on the registry; a new set that subclasses add their steps to.
	 */
	protected Set<S> getDiffSteps(DiffRegistry diffRegistry) {
		return new LinkedHashSet<S>();
	}

	/**
	 * The matches of the diagrams in the comparison.
	 */
	protected abstract Iterable<Match> getDiagramMatches(Comparison comparison);
}
