/*
 * Specializes diagram compare post-processing for notation diagrams. It supplies the notation
 * change factories and appends a NotationDiffStep to the inherited diff steps. It also limits
 * diagram matches to those whose matched object is a Diagram.
 */
package net.dalvavo.notation.compare;

import app.diagram.commands.DiagramDiffStep;
import app.diagram.commands.MatchObjects;
import app.diagram.commands.NotationChangeFactories;
import app.diagram.commands.NotationDiffStep;

import com.google.common.collect.Iterables;

import java.util.Map;
import java.util.Set;

import net.dalvavo.emf.compare.diagram.CompareDiagramPostProcessor;
import net.dalvavo.emf.compare.diagram.DiffRegistry;
import net.dalvavo.notation.Diagram;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.internal.postprocessor.factories.IChangeFactory;

public final class NotationDiagramPostProcessor extends CompareDiagramPostProcessor<DiagramDiffStep> {

    protected Map<Class<? extends Diff>, IChangeFactory> getChangeFactories(DiffRegistry diffRegistry) {
        return NotationChangeFactories.create(diffRegistry);
    }

    @Override
    protected Set<DiagramDiffStep> getDiffSteps(
            DiffRegistry diffRegistry) {
        // Keeps every step the superclass returns and adds the notation step to that same set,
        // which must therefore accept additions.
        Set<DiagramDiffStep> postProcessors = super.getDiffSteps(diffRegistry);
        postProcessors.add(new NotationDiffStep());
        return postProcessors;
    }

    protected Iterable<Match> getDiagramMatches(Comparison comparison) {
        // Lazy filtered view: a match is kept only when MatchObjects.getObject yields a Diagram,
        // so a match whose object is null is skipped because instanceof is false for null.
        return Iterables.filter(comparison.getMatches(),
                m -> MatchObjects.getObject(m) instanceof Diagram);
    }
}
