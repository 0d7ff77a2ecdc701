/*
 * Checks NotationDiagramPostProcessor on an EMF Compare comparison built by hand. One match has a
 * notation Diagram on its right side and a shape submatch; a sibling top-level match holds a shape
 * outside any diagram. Each match carries one AttributeChange, and the test expects only the
 * diagram match to be picked and only its own differences and those of its submatches to reach the
 * registry.
 */
package net.dalvavo.notation.compare;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.google.common.collect.Lists;

import app.diagram.commands.NotationDiffStep;

import net.dalvavo.emf.compare.diagram.DiffRegistry;
import net.dalvavo.notation.NotationFactory;

import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.CompareFactory;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Match;
import org.junit.jupiter.api.Test;

/** Job N17: the diagram post-processing of a comparison. */
class NotationDiagramPostProcessorTest {

	static final CompareFactory CF = CompareFactory.eINSTANCE;

	@Test
	void n17_diagramMatchesGiveTheRegistryAndSteps() {
		Comparison comparison = CF.createComparison();
		Match diagramMatch = CF.createMatch(), shapeMatch = CF.createMatch(), otherMatch = CF.createMatch();
		// Only the right side is set, and the match still counts as a diagram match.
		diagramMatch.setRight(NotationFactory.eINSTANCE.createDiagram());
		shapeMatch.setLeft(NotationFactory.eINSTANCE.createShape());
		otherMatch.setLeft(NotationFactory.eINSTANCE.createShape());
		diagramMatch.getSubmatches().add(shapeMatch);
		// otherMatch comes first, so the diagram match cannot be picked just for being the first
		// match.
		comparison.getMatches().addAll(List.of(otherMatch, diagramMatch));
		AttributeChange inDiagram = CF.createAttributeChange(), inShape = CF.createAttributeChange(), outside = CF.createAttributeChange();
		diagramMatch.getDifferences().add(inDiagram);
		shapeMatch.getDifferences().add(inShape);
		otherMatch.getDifferences().add(outside);

		NotationDiagramPostProcessor processor = new NotationDiagramPostProcessor();
		assertEquals(List.of(diagramMatch), Lists.newArrayList(processor.getDiagramMatches(comparison)));
		DiffRegistry registry = processor.createDiffRegistry(comparison);
		// The shape submatch's difference follows the diagram match's own difference, and the
		// change outside the diagram is left out.
		assertEquals(List.of(inDiagram, inShape), registry.getDifferences());
		assertTrue(processor.getDiffSteps(registry).stream().anyMatch(NotationDiffStep.class::isInstance));
		// The registry yields diff steps, including a NotationDiffStep, but no change factories.
		assertTrue(processor.getChangeFactories(registry).isEmpty());
	}
}
