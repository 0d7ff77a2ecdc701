/*
 * Creates an edge once on execute, with the container as its source and the given element as its
 * target; undo and redo only remove it from and re-add it to the container's children.
 */
package app.diagram.commands;

import java.util.Collection;
import java.util.Collections;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.NotationFactory;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Creates an edge from an edge to an element; the new edge is a child of the edge it starts at.
 */
public class CreateEdgeCommand extends AbstractCommand {

	protected final Object target;

	protected final Edge container;

	protected Edge edge;

	public CreateEdgeCommand(EditingDomain domain, Object target, Edge container) {
		this.target = target;
		this.container = container;
	}

	@Override
	protected boolean prepare() {
		// A target that is not a diagram element, null included, makes the command unexecutable.
		return container != null && target instanceof DiagramElement;
	}

	@Override
	public void execute() {
		edge = NotationFactory.eINSTANCE.createEdge();
		edge.setSourceElement(container);
		edge.setTargetElement((DiagramElement) target);
		container.getChildren().add(edge);
	}

	@Override
	public void undo() {
		container.getChildren().remove(edge);
	}

	@Override
	public void redo() {
		// Redo re-adds the same edge made in execute, which keeps its source and target.
		container.getChildren().add(edge);
	}

	@Override
	public Collection<?> getResult() {
		return edge == null ? Collections.emptyList() : Collections.singletonList(edge);
	}
}
